/*
 * Represents a binary boolean disjunction as a tree node with two children at list positions 0 and
 * 1. Evaluation, printing and deep copying recurse into both children. Simplification first
 * simplifies each child and then lets SimplifyORNodeFunctions build the replacement node from the
 * two results.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreeNodemod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.SimplifyORNodeFunctions;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class ORmod extends AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a node with an empty child list but two declared BOOLEAN child types; children must
	 * be added at indices 0 and 1 before any method that reads them.
	 */
	public ORmod() {
		super(DataTypeEnum.BOOLEAN);
		this.childNodeArray = new ArrayList<AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>>();
		this.childNodeArrayType =new ArrayList<DataTypeEnum>();	
		this.childNodeArrayType.add(0,DataTypeEnum.BOOLEAN);
		this.childNodeArrayType.add(1,DataTypeEnum.BOOLEAN);
	}

	/**
	 * Takes raw node types, so the child list accepts the arguments without a generic type check.
	 */
	public ORmod(AbstractSyntaxTreeNodemod left,AbstractSyntaxTreeNodemod right){
		super(DataTypeEnum.BOOLEAN);
		this.childNodeArray= new ArrayList<AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>>();
		this.childNodeArray.add(0,left);
		this.childNodeArray.add(1,right);
		this.childNodeArrayType =new ArrayList<DataTypeEnum>();
		this.childNodeArrayType.add(0,DataTypeEnum.BOOLEAN);
		this.childNodeArrayType.add(1,DataTypeEnum.BOOLEAN);
	}

	@Override
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> getCopyNode() {
		// Copies each child recursively, giving the new node its own subtree instead of sharing
		// these children.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) this.childNodeArray.get(0).getCopyNode();
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult= (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) this.childNodeArray.get(1).getCopyNode();
		return new ORmod(leftTermResult,rightTermResult);
	}

	public IValue evaluate(IEnvironment<IValue> environment) {
		// Both sides are evaluated before combining, so a true left side still evaluates the right
		// one; each value must hold a Boolean for the casts.
		IValue leftTermResult = this.childNodeArray.get(0).evaluate(environment);
		IValue rightTermResult = this.childNodeArray.get(1).evaluate(environment);
		boolean resultValue = (Boolean) leftTermResult.getValue() || (Boolean) rightTermResult.getValue();
		return new BooleanValue(resultValue);
	}

	
	public boolean typeCheck() {
		return true;
	}

	
	public String toString() {
		String leftTermString = null;
		String rightTermString =  null;
		if(this.childNodeArray.get(0)!=null){
			leftTermString = this.childNodeArray.get(0).toString();
		}
		if(this.childNodeArray.get(1)!=null){
			rightTermString =  this.childNodeArray.get(1).toString();
		}
		// Children a and b print as " (a or b)", and a null child prints as "null".
		return " (" + leftTermString + " or" + " " + rightTermString + ")";
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		// Returns an ORmod with no children, unlike getCopyNode.
		return new ORmod();
	}

	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifynode() {
		
		// Simplifying the children first means the combining step works on operands that are
		// already reduced.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult =this.childNodeArray.get(0).simplifynode();
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult = this.childNodeArray.get(1).simplifynode();
		
		return SimplifyORNodeFunctions.simplifyORNode(leftTermResult,rightTermResult);
	}

}
