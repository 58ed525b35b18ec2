/*
 * Tests parsing, evaluating and simplifying Boolean rules with ParseBooleanRule, together with
 * RuleDecoder and the tree-walking helpers. The evaluate helper binds every variable RuleDecoder
 * finds to false, then binds the listed names to true, and evaluates the parsed tree in that
 * environment. The simplify tests match the exact text simplifyRule returns, spaces included, so
 * any change to how nodes print breaks them. simplifyRule also appends the original and simplified
 * rule to Simplify_rule.log in the working directory, and returns null when the rule does not
 * parse.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

import pt.rentelor.ceb.biosystems.booleanutils.astutils.RuleDecoder;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.Environment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node.And;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node.Variable;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.parser.ParseException;

public class BooleanRulesTest {

	/**
	 * Binding every rule variable to false first means each one has a value before evaluation. A
	 * listed name that the rule does not contain is still bound.
	 */
	private static boolean evaluate(String rule, String... trueVariables) throws ParseException {
		Environment<IValue> env = new Environment<IValue>();
		for (String var : RuleDecoder.decodeAndGetRuleVariables(rule))
			env.associate(var, new BooleanValue(false));
		for (String var : trueVariables)
			env.associate(var, new BooleanValue(true));
		// The cast assumes that the rule's value is a Boolean.
		return (Boolean) ParseBooleanRule.parseBooleanRule(rule).evaluate(env).getValue();
	}

	@Test
	public void parsesAndEvaluatesRules() throws ParseException {
		// ArcA is false and RpoD is true, so NOT false AND true gives true.
		assertTrue(evaluate("NOT (ArcA) AND RpoD", "RpoD"));
		// With ArcA and Cra true, NOT ArcA OR NOT Cra is false, so the whole AND is false and the
		// test negates it.
		assertTrue(!evaluate("( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))", "ArcA", "Cra"));
		// The comparison text R_o2_e_>0 is bound under that whole string and set true, so the OR
		// branch makes the rule true.
		assertTrue(evaluate("((NOT ExuR AND NOT UxuR) OR (R_o2_e_>0))", "ExuR", "R_o2_e_>0"));
		// NOT before AND before OR, binary operators to the left
		assertEquals(" ( (a or ( b and  not ( c ) )) or d)", ParseBooleanRule.parseBooleanRule("a or b and not c or d").toString());
	}

	@Test
	public void simplifiesRuleAndLogs() throws Exception {
		File log = new File("Simplify_rule.log");
		// Removing any old log first means the text read afterwards comes only from this call. The
		// boolean that delete returns is ignored, so a missing file does no harm.
		log.delete();
		assertEquals("(  not ( ArcA ) and RpoD )", ParseBooleanRule.simplifyRule("NOT (ArcA) AND RpoD"));
		String logged = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(logged.contains("Original rule: NOT (ArcA) AND RpoD"));
		assertTrue(logged.contains("Simplified Rule: (  not ( ArcA ) and RpoD )"));
	}

	@Test
	public void variableAndItsNegationIsFalse() {
		assertEquals("false", ParseBooleanRule.simplifyRule("A AND NOT A"));
		assertEquals("false", ParseBooleanRule.simplifyRule("NOT A AND A"));
	}

	@Test
	public void repeatedVariableIsKeptOnce() {
		assertEquals("A", ParseBooleanRule.simplifyRule("A AND A"));
	}

	@Test
	public void absorption() {
		assertEquals("A", ParseBooleanRule.simplifyRule("A OR (A AND B)"));
		assertEquals("A", ParseBooleanRule.simplifyRule("(A AND B) OR A"));
	}

	@Test
	public void deMorgan() {
		assertEquals(" ( not ( A ) or  not ( B ))", ParseBooleanRule.simplifyRule("NOT (A AND B)"));
		assertEquals("(  not ( A ) and  not ( B ) )", ParseBooleanRule.simplifyRule("NOT (A OR B)"));
	}

	@Test
	public void constantsReduceLaterOperators() {
		// A AND NOT A reduces to false, and false OR B leaves B, whichever side the constant is
		// on.
		assertEquals("B", ParseBooleanRule.simplifyRule("(A AND NOT A) OR B"));
		assertEquals("B", ParseBooleanRule.simplifyRule("B OR (A AND NOT A)"));
		// Trace: false AND B is false, whichever side the constant is on.
		assertEquals("false", ParseBooleanRule.simplifyRule("(A AND NOT A) AND B"));
		assertEquals("false", ParseBooleanRule.simplifyRule("B AND (A AND NOT A)"));
		assertEquals("A", ParseBooleanRule.simplifyRule("A AND TRUE"));
	}

	@Test
	public void andOfAndsKeepsEachTermOnce() {
		// B occurs in both halves but is printed once, and the terms keep their left-to-right
		// order.
		assertEquals("( ( A and B ) and C )", ParseBooleanRule.simplifyRule("(A AND B) AND (B AND C)"));
		// Rand contains the letters of the operator "and", yet it must stay one variable.
		assertEquals("( ( ( Rand and B ) and C ) and D )", ParseBooleanRule.simplifyRule("(Rand AND B) AND (C AND D)"));
	}

	@Test
	public void termsBetweenOrsAreAllTaken() {
		// Of a, b, c and d, only b and c stand between two ORs; the first and last terms are left
		// out.
		assertEquals(new LinkedHashSet<String>(Arrays.asList("b", "c")), CommonFunctions.extractVarbetweenORElementsLeft("a or b or c or d"));
	}

	@Test
	public void treeWalksKeepWhatTheyCollect() {
		// one node per operator: OR, AND, NOT
		assertEquals(3, new AbstractSyntaxTreemod<DataTypeEnum, IValue>(ParseBooleanRule.parseBooleanRule("(A AND B) OR NOT C")).getStackNodesLevel().size());
		And both = new And(new And(new Variable("a"), new Variable("b")), new And(new Variable("c"), new Variable("d")));
		assertEquals(2, Testepars.getANDNODEPOSITION(both).size());
	}

	@Test
	public void ruleThatDoesNotParse() {
		// An unbalanced parenthesis gives null from both parseBooleanRule and simplifyRule.
		assertNull(ParseBooleanRule.parseBooleanRule("A AND (B"));
		assertNull(ParseBooleanRule.simplifyRule("A AND (B"));
		try {
			// RuleDecoder throws ParseException where parsing yields no tree, instead of returning
			// an empty list.
			RuleDecoder.decodeAndGetRuleVariables("A # B");
			throw new AssertionError("no ParseException");
		} catch (ParseException e) {
		}
	}
}
