/*
 * Represents boolean negation as a tree node with one child at list position 0. Evaluation inverts
 * the child's Boolean result, while simplification passes the child, without simplifying it here,
 * to SimplifyNOTNodefunctions, which decides what node replaces this negation.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreeNodemod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.SimplifyNOTNodefunctions;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class NOTmod  extends AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>{
	private static final long serialVersionUID = 1L;
	/**
	 * Leaves the child list empty while still declaring one BOOLEAN child type; a child must be
	 * added at index 0 before evaluate, toString or getCopyNode is called, since each reads
	 * get(0).
	 */
	public NOTmod(){
		super(DataTypeEnum.BOOLEAN);
		this.childNodeArray = new ArrayList<AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>>();
		this.childNodeArrayType =new ArrayList<DataTypeEnum>();
		this.childNodeArrayType.add(0,DataTypeEnum.BOOLEAN);
	}

	public NOTmod(AbstractSyntaxTreeNode node) {
		super(DataTypeEnum.BOOLEAN);
		this.childNodeArray = new ArrayList<AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>>();
		// The argument is cast to the modified node type, so it must be an
		// AbstractSyntaxTreeNodemod.
		this.childNodeArray.add(0,(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>) node);
		this.childNodeArrayType = new ArrayList<DataTypeEnum>();
		this.childNodeArrayType.add(0,DataTypeEnum.BOOLEAN);

	}
	public IValue evaluate(IEnvironment<IValue> environment) {
		IValue node = this.childNodeArray.get(0).evaluate(environment);

		// The child's value must hold a Boolean for this cast and unboxing to succeed.
		boolean resultValue = !(Boolean) node.getValue();

		return new BooleanValue(resultValue);
	}

	@Override
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		 // Returns a negation with no child yet, unlike getCopyNode, which copies the child.
		 return new NOTmod();
	}

	@Override
	public String toString(){
		String node = this.childNodeArray.get(0).toString();
		// For a child a this yields " not ( a )", with a leading space.
		return " not" + " " + "( " + node + " )";
	}

	@Override
	public boolean typeCheck() {
		return true;
	}
	@Override
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> getCopyNode() {
		
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> node=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) this.childNodeArray.get(0).getCopyNode();
		return new NOTmod(node);
	}

	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifynode() {
		return SimplifyNOTNodefunctions.simplifyNotNode(this.childNodeArray.get(0));
	}

}
