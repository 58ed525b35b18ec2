/*
 * Tests that TreeAnalysis.treeResults reads a CSV of solution ids with space-separated knockouts
 * and prints a tree to standard output. Solutions that share leading knockouts share a branch,
 * each node shows its count in brackets, and each leaf is followed by its solution id. Standard
 * output is swapped for a buffer and restored in finally, so a failing call does not leave it
 * redirected.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.solution;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;

public class TreeAnalysisTest {

	@Test
	public void printsTheTreeOfSharedKnockouts() throws Exception {
		File csv = File.createTempFile("solutions", ".csv");
		csv.deleteOnExit();
		// Trace: a starts s1, s2 and s3, giving [3]; a then b covers s1 and s2, giving [2]; f
		// alone is s4.
		Files.write(csv.toPath(), "ID,kos\ns1,a b c\ns2,a b d\ns3,a e\ns4,f\n".getBytes("UTF-8"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			new TreeAnalysis().treeResults(csv.getPath(), 1);
		} finally {
			System.setOut(old);
		}
		String expected = "\u2514\u2500\u2500 \n"
				+ "    \u251c\u2500\u2500 a [3]\n"
				+ "    \u2502   \u251c\u2500\u2500 b [2]\n"
				+ "    \u2502   \u2502   \u251c\u2500\u2500 c [1]\ts1\n"
				+ "    \u2502   \u2502   \u2514\u2500\u2500 d [1]\ts2\n"
				+ "    \u2502   \u2514\u2500\u2500 e [1]\ts3\n"
				+ "    \u2514\u2500\u2500 f [1]\ts4\n";
		// The tree is written in the platform charset, so the expectation goes through it too. Each
		// leaf first prints an empty line.
		Charset cs = Charset.defaultCharset();
		assertEquals("\n\n\n\n" + new String(expected.getBytes(cs), cs), new String(out.toByteArray(), cs));
	}
}
