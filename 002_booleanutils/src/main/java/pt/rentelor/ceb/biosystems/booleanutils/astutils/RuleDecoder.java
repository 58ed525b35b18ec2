package pt.rentelor.ceb.biosystems.booleanutils.astutils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.ParseBooleanRule;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Variablemod;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.parser.ParseException;

/**
 * Reads the variables of a Boolean rule from its syntax tree.
 */
public class RuleDecoder {

	/**
	 * @return the distinct variable names of the rule, in order of first appearance
	 * @throws ParseException if the rule does not parse
	 */
	public static ArrayList<String> decodeAndGetRuleVariables(String rule) throws ParseException{
		AbstractSyntaxTreeNode<DataTypeEnum, IValue> ast = ParseBooleanRule.parseBooleanRule(rule);
		if(ast == null)
			throw new ParseException("Invalid boolean rule: "+rule);
		LinkedHashSet<String> variables = new LinkedHashSet<String>();
		collectVariables(ast, variables);
		return new ArrayList<String>(variables);
	}

	protected static void collectVariables(AbstractSyntaxTreeNode<DataTypeEnum, IValue> node, LinkedHashSet<String> variables){
		if(node instanceof Variablemod)
			variables.add(((Variablemod) node).getVariableID());
		for(int i=0; i<node.getNumberOfChildren(); i++)
			collectVariables(node.getChildAt(i), variables);
	}
}
