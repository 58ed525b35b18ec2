/*
 * Tests that the two JBool wrappers reduce a rule to small, sum-of-products or product-of-sums
 * form while restoring the rule's own variable names, including dotted names and comparisons. The
 * expected strings are exact, spaces included.
 */
package pt.rentelor.ceb.biosystems.booleanutils.wrappers.jbool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JBoolWrappersTest {

	@Test
	public void reducesRuleKeepingNames() throws Exception {
		JBoolExpressionWrapper wrapper = new JBoolExpressionWrapper("( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))");
		assertEquals("( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))", wrapper.getSmallReducedExpression());
		assertEquals("(( NOT IclR  AND   NOT ArcA) OR ( NOT IclR  AND   NOT Cra))", wrapper.getSOPReducedExpression());
		// Absorption: Glc AND (Glc OR Xyl_2) reduces to Glc.
		assertEquals("Glc", new JBoolExpressionWrapper("Glc AND (Glc OR Xyl_2)").getSmallReducedExpression());
		// A is also a substring of ArcA, and both names must come back intact.
		assertEquals("(ArcA  AND  A)", new JBoolExpressionWrapper("ArcA AND A").getSmallReducedExpression());
		assertEquals("(x.1 OR xa1)", new JBoolExpressionWrapper("x.1 OR xa1").getSmallReducedExpression());
	}

	@Test
	public void reducesRuleWithComparisons() {
		JBoolExpressionWrapper2 wrapper = new JBoolExpressionWrapper2("((NOT ExuR AND NOT UxuR) OR (R_o2_e_>0))");
		assertEquals("(R_o2_e_>0 OR ( NOT ExuR  AND   NOT UxuR))", wrapper.getSmallReducedExpression());
		assertEquals("((R_o2_e_>0 OR  NOT ExuR)  AND  (R_o2_e_>0 OR  NOT UxuR))", wrapper.getPOSReducedExpression());
		// two comparisons of one word stay two variables
		assertEquals("(A>0  AND  A<5)", new JBoolExpressionWrapper2("A>0 AND A<5").getSmallReducedExpression());
		// a word is restored whole, and only from the current rule
		assertEquals("(BA OR A>0)", new JBoolExpressionWrapper2("A>0 OR BA").getSmallReducedExpression());
		// setRule reuses the wrapper built for the first rule. The plain name R_o2_e_, now without
		// a comparison, must still come back as written.
		wrapper.setRule("R_o2_e_ AND B");
		assertEquals("(R_o2_e_  AND  B)", wrapper.getSmallReducedExpression());
	}
}
