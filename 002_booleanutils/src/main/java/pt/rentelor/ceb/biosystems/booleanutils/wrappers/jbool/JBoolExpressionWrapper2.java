package pt.rentelor.ceb.biosystems.booleanutils.wrappers.jbool;

import com.bpodgursky.jbool_expressions.Expression;
import com.bpodgursky.jbool_expressions.parsers.ExprParser;
import com.bpodgursky.jbool_expressions.rules.RuleSet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Like JBoolExpressionWrapper, but only words followed by a comparison such as "name>0" are
 * renamed; other words go to jbool unchanged.
 */
public class JBoolExpressionWrapper2 {

	private String rule;
	private boolean debug = false;
	/**
	 * Entries are never removed, so after setRule they hold words from earlier rules too.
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
		return RuleSet.simplify(ExprParser.parse(this.rule));
	}
	
	public String getSmallReducedExpression()
	{
		String res = null;
		Expression<String> reduced = this.reduceExpression();
		String sopForm = RuleSet.toSop(reduced).toString();
		String posForm = RuleSet.toCNF(reduced).toString();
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
		// matches words followed by a comparison such as "name>0"; the comparison part is stripped and restored later
		String pattern = "(\\()*((\\w+([-.]*\\w+)*)([<>]\\w+))";
		Pattern pat = Pattern.compile(pattern);
		String mod = null;
		Matcher m = pat.matcher(expr);
		while(m.find())
		{
			String withchar = m.group(2);
			String withourchar = replacecharstoUnderScore(m.group(3)); 
			// The key is the word with "-" and "." turned to "_", and the value is the full token.
			// For "R_o2_e_>0" the key is "R_o2_e_" and the value is "R_o2_e_>0".
			mapofwords.put(withourchar,withchar);
			
			if(mod == null)
				mod = expr.replace(withchar,withourchar);
			else
				mod = mod.replace(withchar,withourchar);

		}
		// When nothing matched, the input comes back unchanged.
		return mod==null ? expr: mod;
	}
	
	protected String replacecharstoUnderScore(String exp)
	{
		String res = "";
		res = exp.replace("-", "_");
		res = res.replace(".", "_");
		return res;
	}
	
	protected String getWordsWithInvalidChars(String rule)
	{
		if(mapofwords.size()>0)
		{
			String res = null;
			for(Map.Entry<String, String> map : mapofwords.entrySet())
			{
				if(res==null)
					res = rule.replace(map.getKey(), map.getValue());
				else
					res = res.replace(map.getKey(), map.getValue());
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
		return rule.replaceAll("\\s\\|\\s"," OR ");
	}
	
	


	public static void main(String[] args) {
		
		String rule = "((NOT ExuR AND NOT UxuR) OR (R_o2_e_>0))";
		
		JBoolExpressionWrapper2 e = new JBoolExpressionWrapper2(rule);
		System.out.println(e.getSmallReducedExpression());
		System.out.println(e.getSOPReducedExpression());
		System.out.println(e.getPOSReducedExpression());
	}
}
