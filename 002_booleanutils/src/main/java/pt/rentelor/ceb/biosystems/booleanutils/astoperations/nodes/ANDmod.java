/*
 * Represents a binary boolean conjunction as a node of an expression tree, with exactly two child
 * nodes at list positions 0 and 1. Evaluation, printing, deep copying and simplification all
 * recurse into those two children first and then combine their results. Simplification rebuilds
 * the children bottom-up and hands them to SimplifyANDNodeFunctions, which decides which node
 * replaces this one.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import java.util.ArrayList;
import java.util.logging.Logger;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreeNodemod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreemod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.SimplifyANDNodeFunctions;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class ANDmod extends AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>{
	private static final long serialVersionUID = 1L;
	static Logger logger = Logger.getLogger(ANDmod.class.getSimpleName());
	/**
	 * Fills the child list and its parallel type list at positions 0 and 1; every other method
	 * reads children by those indices, so both must be set.
	 */
	public ANDmod(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> left, AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> right) {
		super(DataTypeEnum.BOOLEAN);		
		this.childNodeArray = new ArrayList<AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>>();
		this.childNodeArray.add(0,left);
		this.childNodeArray.add(1,right);
		this.childNodeArrayType = new ArrayList<DataTypeEnum>();
		this.childNodeArrayType.add(0,DataTypeEnum.BOOLEAN);
		this.childNodeArrayType.add(1,DataTypeEnum.BOOLEAN);
	}

	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> getCopyNode() {
		
		// Copies each child recursively, so the new node gets its own child nodes rather than
		// sharing these.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) this.childNodeArray.get(0).getCopyNode();
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult= (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) this.childNodeArray.get(1).getCopyNode();
		return new ANDmod(leftTermResult,rightTermResult);
	}

	public IValue evaluate(IEnvironment<IValue> environment) {
		// Both children are evaluated before the result is formed, so a false left side does not
		// skip evaluating the right side; each value must hold a Boolean or the cast below fails.
		IValue leftTermResultValue = this.childNodeArray.get(0).evaluate(environment);
		IValue rightTermResultValue = this.childNodeArray.get(1).evaluate(environment);

		boolean resultValue = (Boolean) leftTermResultValue.getValue()&& (Boolean) rightTermResultValue.getValue();

		return new BooleanValue(resultValue);
	}

	
	public boolean typeCheck() {
		return true;
	}

	
	public String toString() {
		String leftTermString = null;
		String rightTermString =  null; 
		if(this.childNodeArray.get(0)!=null)
			leftTermString= this.childNodeArray.get(0).toString();
		if(this.childNodeArray.get(1)!=null)
			rightTermString=this.childNodeArray.get(1).toString();
		// Wraps the operands in spaced parentheses: children a and b give "( a and b )", and a
		// null child prints as "null".
		return "( " + leftTermString + " "
				+ "and" + " " + rightTermString + " )";
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		// Unlike getCopyNode, this passes the existing children, so the new node shares them with
		// this one.
		return new ANDmod(this.childNodeArray.get(0), this.childNodeArray.get(1));
	}
	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifynode() {
		// Children are simplified first, so the combining step sees operands that are already
		// reduced.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult =this.childNodeArray.get(0).simplifynode();
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult = this.childNodeArray.get(1).simplifynode();
		return SimplifyANDNodeFunctions.simplifyANDNode(leftTermResult,rightTermResult);
	}
	
	public int getTotalNumberChildrens() {
		// Counts by building a tree rooted at this node and returning that tree's size.
		AbstractSyntaxTreemod<DataTypeEnum, IValue> tree = new AbstractSyntaxTreemod<DataTypeEnum, IValue>(this);
		
		return tree.size();
	}
	
}
