/*
 * Stand-in for mew's CollectionUtils (not served by any registry): splits a separated string into
 * a set.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.datastructures.collection;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class CollectionUtils {

	/**
	 * The trimmed, non-empty parts of text between occurrences of the separator (taken literally),
	 * in order of first appearance.
	 */
	public static Set<String> parseSeparetedStringSet(String text, String separator) {
		Set<String> set = new LinkedHashSet<String>();
		for (String part : text.split(Pattern.quote(separator))) {
			part = part.trim();
			if (!part.isEmpty())
				set.add(part);
		}
		return set;
	}
}
