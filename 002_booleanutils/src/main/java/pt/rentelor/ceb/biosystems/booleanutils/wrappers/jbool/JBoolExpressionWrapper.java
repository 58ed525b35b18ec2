/*
 * Simplifies a NOT/AND/OR rule over named variables by rewriting it into jbool_expressions syntax
 * and back. Conversion maps each variable reported by RuleDecoder to a numbered token such as
 * "_1_", then turns the NOT, AND and OR words (upper or lower case) into !, & and |. The result is
 * stored in rule. The getters parse and simplify that string, render it in SOP or CNF form, undo
 * the operators and map tokens back through the inverse map filled during conversion.
 */
package pt.rentelor.ceb.biosystems.booleanutils.wrappers.jbool;

import com.bpodgursky.jbool_expressions.Expression;
import com.bpodgursky.jbool_expressions.parsers.ExprParser;
import com.bpodgursky.jbool_expressions.rules.RuleSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import pt.rentelor.ceb.biosystems.booleanutils.astutils.RuleDecoder;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.parser.ParseException;

public class JBoolExpressionWrapper {

	private String rule;
	private boolean debug = false;
	/**
	 * Both maps hold the same pairs: one maps a variable name to its numbered token, the other
	 * maps the token back to the name.
	 */
	private LinkedHashMap<String, String> ruleword2jboolword = new LinkedHashMap<>();
	private LinkedHashMap<String, String> jboolword2ruleword = new LinkedHashMap<>();

	public JBoolExpressionWrapper(String expr) throws Exception
	{
		if(debug)
			System.out.println("Original rule: "+expr);
		rule = convertToJBoolFormat(expr);
	}
	
	
	
	public JBoolExpressionWrapper() {
	
	}



	public void setRule(String expr) throws Exception
	{
		rule = convertToJBoolFormat(expr);
	}
	
	protected String convertToJBoolFormat(String expr) throws Exception
	{
		// Variables are swapped for tokens before the operator patterns run, so those patterns see
		// only tokens, spaces, parentheses and operator words; for example " NOT IclR" ends as "
		// !" followed by a token.
		createMapOfWords(expr);
		String modexp = convertWordsToJBool(expr);
		modexp = convertNotOperatorToJBoolNot(modexp);
		modexp = convertAndOperatorToJBoolAnd(modexp);
		modexp = convertOrOperatorToJBoolOr(modexp);
		
		if(debug)
			System.out.println("JBool Format: "+modexp);
		
		return modexp;
	}
	
	protected void createMapOfWords(String expr) throws ParseException
	{
		ArrayList<String> varsinrule = RuleDecoder.decodeAndGetRuleVariables(expr);
		for(int i=0;i<varsinrule.size();i++)
		{
			String var = varsinrule.get(i);
			// Tokens are numbered from 1 in the order RuleDecoder returns the variables, so the
			// first becomes "_1_" and the third "_3_".
			String vartransf = "_"+(i+1)+"_";
			
			this.ruleword2jboolword.put(var, vartransf);
			this.jboolword2ruleword.put(vartransf, var);
		}
	}
	
	protected String convertWordsToJBool(String expr)
	{
		String converted = expr;
		for(String word : ruleword2jboolword.keySet())
			converted = converted.replaceAll("(?<![\\w.,-])"+Pattern.quote(word)+"(?![\\w.,-])", ruleword2jboolword.get(word));
		
		return converted;
	}
	
	protected String convertJBooltoWords(String expr)
	{
		String converted = expr;
		for(String word : jboolword2ruleword.keySet())
			converted = converted.replaceAll(word, jboolword2ruleword.get(word));
		
		return converted;
	}
	
	protected String reconvertToBooleanFormat(String rule)
	{
		String modrule = convertJBoolNotOperatorToNot(rule);
		modrule = convertJBoolAndOperatorToAnd(modrule);
		modrule = convertJBoolOrOperatorToOr(modrule);
			
		return convertJBooltoWords(modrule);
	}
	
	protected Expression<String> reduceExpression()
	{
		// Requires rule to have been set by the string constructor or by setRule; each call parses
		// and simplifies it again.
		return RuleSet.simplify(ExprParser.parse(this.rule));
	}
	
	public String getSmallReducedExpression()
	{
		String res = null;
		Expression<String> reduced = this.reduceExpression();
		String sopForm = RuleSet.toSop(reduced).toString();
		String posForm = RuleSet.toCNF(reduced).toString();
		// Compares the lengths of the two jbool strings before reconversion, and on a tie the SOP
		// form is used.
		if(sopForm.length()<=posForm.length())
			res = this.reconvertToBooleanFormat(sopForm);
		else
			res = this.reconvertToBooleanFormat(posForm);
		
		if(debug)
			System.out.println("Reduced to: "+res);
		return res;
	}
	
	public String getSOPReducedExpression()
	{
		Expression<String> reduced = this.reduceExpression();
		String sopForm =this.reconvertToBooleanFormat(RuleSet.toSop(reduced).toString());
		
		if(debug)
			System.out.println("Reduced to: "+sopForm);
		return sopForm;
	}

	public String getPOSReducedExpression()
	{
		Expression<String> reduced = this.reduceExpression();
		String posForm =this.reconvertToBooleanFormat(RuleSet.toCNF(reduced).toString());
		
		if(debug)
			System.out.println("Reduced to: "+posForm);
		return posForm;
	}
	
	protected String convertNotOperatorToJBoolNot(String rule)
	{
		return rule.replaceAll("(\\s)*(NOT|not)\\s"," !");
	}
	
	protected String convertJBoolNotOperatorToNot(String rule)
	{
		return rule.replaceAll("\\!"," NOT ");
	}
	
	protected String convertAndOperatorToJBoolAnd(String rule)
	{
		return rule.replaceAll("(\\s)*(AND|and)\\s"," & ");
	}
	
	protected String convertJBoolAndOperatorToAnd(String rule)
	{
		return rule.replaceAll("&"," AND ");
	}
	
	protected String convertOrOperatorToJBoolOr(String rule)
	{
		return rule.replaceAll("(\\s)*(OR|or)\\s"," | ");
	}
	
	protected String convertJBoolOrOperatorToOr(String rule)
	{
		// Only a | with whitespace on both sides becomes OR, which matches the " | " written by
		// the forward conversion.
		return rule.replaceAll("\\s\\|\\s"," OR ");
	}
	
	


	public static void main(String[] args) throws Exception {
		
		String rule = "( NOT IclR  AND  ( NOT ArcA OR  NOT Cra))";
		
		JBoolExpressionWrapper e = new JBoolExpressionWrapper(rule);
		System.out.println(e.getSmallReducedExpression());
		System.out.println(e.getSOPReducedExpression());
	}
}
