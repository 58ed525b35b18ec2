/*
 * Builds the negation of a boolean subtree. A variable is wrapped in a new NOTmod. An AND or OR
 * whose AbstractSyntaxTreemod size is 3 is rewritten with De Morgan's law into the opposite
 * operator over negated children. Every other node is wrapped in a NOTmod unchanged.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import org.apache.log4j.Logger;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ANDmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.NOTmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ORmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Variablemod;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class SimplifyNOTNodefunctions{
	
	static Logger logger=Logger.getLogger(SimplifyNOTNodefunctions.class.getSimpleName());

	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>  simplifyNotNode(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> node){

		// The tree is built only to read its size, which decides whether De Morgan's law is
		// applied.
		AbstractSyntaxTreemod tree=new AbstractSyntaxTreemod(node);
		
		if(node instanceof Variablemod){
			return new NOTmod(node);	
		}
		else if(node instanceof ANDmod){
			logger.debug("Not with AND: " + node);
			if(tree.size()==3)
				return applyDemorganRuleToAndNode(node);
		}
		else if(node instanceof ORmod){
			logger.debug("Not with OR: " + node);
			if(tree.size()==3)
				return applyDemorganRuleToORNode(node);
		}

		return new NOTmod(node);
	}

	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>  applyDemorganRuleToAndNode(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> node){

		// Both children are cast to Variablemod, so a child of any other type throws
		// ClassCastException. For example, NOT(A AND B) becomes NOT A OR NOT B.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> left=(Variablemod) node.getChildAt(0);
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> right=(Variablemod)node.getChildAt(1);

		logger.debug(left + " NOT<--DeMorgan AND-->NOT " + right );
		return new ORmod(new NOTmod(left), new NOTmod(right) );
		
	}

	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>  applyDemorganRuleToORNode(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> node){

		// Same precondition as the AND case. NOT(A OR B) becomes NOT A AND NOT B.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> left=(Variablemod) node.getChildAt(0);
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> right=(Variablemod)node.getChildAt(1);

		logger.debug(left + " NOT<--DeMorgan OR-->NOT " + right );
		return new ANDmod(new NOTmod(left), new NOTmod(right) );

	}
}
