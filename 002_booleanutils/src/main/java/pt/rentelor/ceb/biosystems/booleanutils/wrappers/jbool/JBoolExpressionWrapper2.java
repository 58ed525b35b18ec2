/*
 * Simplifies NOT/AND/OR rules through jbool_expressions, as the other wrapper does, but renames
 * only words that carry a < or > comparison, such as "name>0". Conversion clears mapofwords,
 * rewrites each such token into an underscore form, then turns NOT, AND and OR into !, & and |,
 * and stores the result in rule. The getters parse and simplify that string, render it in SOP or
 * CNF form, undo the operators and restore each comparison token from mapofwords. The map must
 * therefore come from the conversion that produced rule.
 */
package pt.rentelor.ceb.biosystems.booleanutils.wrappers.jbool;

import com.bpodgursky.jbool_expressions.Expression;
import com.bpodgursky.jbool_expressions.parsers.ExprParser;
import com.bpodgursky.jbool_expressions.rules.RuleSet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JBoolExpressionWrapper2 {

	private String rule;
	private boolean debug = false;
	/**
	 * The words of the current rule only; each conversion starts it anew.
	 */
	private LinkedHashMap<String, String> mapofwords = new LinkedHashMap<>();

	public JBoolExpressionWrapper2(String expr)
	{
		if(debug)
			System.out.println("Original rule: "+expr);
		rule = convertToJBoolFormat(expr);
	}
	
	
	
	public JBoolExpressionWrapper2() {
	
	}



	public void setRule(String expr)
	{
		rule = convertToJBoolFormat(expr);
	}
	
	protected String convertToJBoolFormat(String expr)
	{
		mapofwords.clear();
		// Only comparison tokens are renamed here, before operator conversion; plain words reach
		// jbool unchanged.
		String modexp = changeandmapWordswithSpecialChars(expr);
		modexp = convertNotOperatorToJBoolNot(modexp);
		modexp = convertAndOperatorToJBoolAnd(modexp);
		modexp = convertOrOperatorToJBoolOr(modexp);
		
		if(debug)
			System.out.println("JBool Format: "+modexp);
		
		return modexp;
	}
	
	protected String reconvertToBooleanFormat(String rule)
	{
		String modrule = convertJBoolNotOperatorToNot(rule);
		modrule = convertJBoolAndOperatorToAnd(modrule);
		modrule = convertJBoolOrOperatorToOr(modrule);
			
		return getWordsWithInvalidChars(modrule);
	}
	
	protected Expression<String> reduceExpression()
	{
		// Requires rule to have been set first by the string constructor or by setRule; each call
		// parses and simplifies it again.
		return RuleSet.simplify(ExprParser.parse(this.rule));
	}
	
	public String getSmallReducedExpression()
	{
		String res = null;
		Expression<String> reduced = this.reduceExpression();
		String sopForm = RuleSet.toSop(reduced).toString();
		String posForm = RuleSet.toCNF(reduced).toString();
		// The choice is made by string length, and a tie goes to SOP.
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
	
	protected String changeandmapWordswithSpecialChars(String expr)
	{
		// matches words followed by a comparison such as "name>0"; the comparison becomes part of the name and is restored later
		String pattern = "(\\()*((\\w+([-.]+\\w+)*)([<>]\\w+))";
		Pattern pat = Pattern.compile(pattern);
		String mod = null;
		Matcher m = pat.matcher(expr);
		while(m.find())
		{
			// Group 2 leaves out the leading parentheses held by group 1. For "EX_glc-D>5", \w+
			// takes "EX_glc", the repeated group takes "-D" and [<>]\w+ takes ">5".
			String withchar = m.group(2);
			String withourchar = replacecharstoUnderScore(withchar); 
			// The key is the full token with "-" and "." turned to "_" and "<", ">" to "_lt_", "_gt_",
			// and the value is the full token. For "R_o2_e_>0" the key is "R_o2_e__gt_0".
			mapofwords.put(withourchar,withchar);
			
			// Each find runs on the unchanged expr, while replacements build up in mod;
			// String.replace is literal and swaps every occurrence, and a repeated token just
			// writes the same map entry again.
			if(mod == null)
				mod = expr.replace(withchar,withourchar);
			else
				mod = mod.replace(withchar,withourchar);

		}
		// With no comparison token found, the input is returned unchanged.
		return mod==null ? expr: mod;
	}
	
	protected String replacecharstoUnderScore(String exp)
	{
		// Example: "a.b-c<1" becomes "a_b_c_lt_1".
		String res = exp.replace("-", "_");
		res = res.replace(".", "_");
		res = res.replace("<", "_lt_");
		res = res.replace(">", "_gt_");
		return res;
	}
	
	protected String getWordsWithInvalidChars(String rule)
	{
		// An empty map means no token was renamed, so the rule is returned as it is.
		if(mapofwords.size()>0)
		{
			String res = null;
			// Keys are replaced only as whole words, not inside a longer name or an operator word.
			for(Map.Entry<String, String> map : mapofwords.entrySet())
			{
				String key = "(?<![\\w.,-])"+Pattern.quote(map.getKey())+"(?![\\w.,-])";
				if(res==null)
					res = rule.replaceAll(key, Matcher.quoteReplacement(map.getValue()));
				else
					res = res.replaceAll(key, Matcher.quoteReplacement(map.getValue()));
			}
			return res;
		}
		else
			return rule;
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
	
	


	public static void main(String[] args) {
		
		// The comparison token is renamed to "R_o2_e__gt_0" for jbool and restored in the printed
		// results.
		String rule = "((NOT ExuR AND NOT UxuR) OR (R_o2_e_>0))";
		
		JBoolExpressionWrapper2 e = new JBoolExpressionWrapper2(rule);
		System.out.println(e.getSmallReducedExpression());
		System.out.println(e.getSOPReducedExpression());
		System.out.println(e.getPOSReducedExpression());
	}
}
