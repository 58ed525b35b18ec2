/*
 * Stand-in for the ornrocha time utilities (not served by any registry).
 */
package pt.ornrocha.timeutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MTUTimeUtils {

	/** The current date and time in a SimpleDateFormat pattern. */
	public static String getCurrentDateAndTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
