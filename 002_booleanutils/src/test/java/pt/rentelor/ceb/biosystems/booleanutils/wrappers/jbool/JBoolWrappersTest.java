package pt.rentelor.ceb.biosystems.booleanutils.wrappers.jbool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JBoolWrappersTest {

	@Test
	public void reducesRuleKeepingNames() throws Exception {
		JBoolExpressionWrapper wrapper = new JBoolExpressionWrapper("( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))");
		assertEquals("( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))", wrapper.getSmallReducedExpression());
		assertEquals("(( NOT IclR  AND   NOT ArcA) OR ( NOT IclR  AND   NOT Cra))", wrapper.getSOPReducedExpression());
		assertEquals("Glc", new JBoolExpressionWrapper("Glc AND (Glc OR Xyl_2)").getSmallReducedExpression());
		assertEquals("(ArcA  AND  A)", new JBoolExpressionWrapper("ArcA AND A").getSmallReducedExpression());
		assertEquals("(x.1 OR xa1)", new JBoolExpressionWrapper("x.1 OR xa1").getSmallReducedExpression());
	}

	@Test
	public void reducesRuleWithComparisons() {
		JBoolExpressionWrapper2 wrapper = new JBoolExpressionWrapper2("((NOT ExuR AND NOT UxuR) OR (R_o2_e_>0))");
		assertEquals("(R_o2_e_>0 OR ( NOT ExuR  AND   NOT UxuR))", wrapper.getSmallReducedExpression());
		assertEquals("((R_o2_e_>0 OR  NOT ExuR)  AND  (R_o2_e_>0 OR  NOT UxuR))", wrapper.getPOSReducedExpression());
	}
}
