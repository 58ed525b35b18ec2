/*
 * Leaf node that holds a fixed value and returns it on evaluation without consulting the
 * environment. Copying and simplifying both produce a new leaf around the same value object.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreeNodemod;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node.Constant;

public class Constantmod<E extends IValue> extends AbstractSyntaxTreeNodemod<DataTypeEnum,IValue>{

	protected E value;

	public Constantmod(E value){
		// The node type is BOOLEAN whatever E is.
		super(DataTypeEnum.BOOLEAN);
		this.value = value;
	}

	
	public IValue evaluate(IEnvironment<IValue> environment){
		return value;
	}
	public boolean typeCheck() {
		return true;
	}

	
	public String toString() {
		return this.value.toString();

	}
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		// Returns the library Constant type rather than a Constantmod.
		return new Constant<E>(this.value);
	}
	
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> getCopyNode() {
		return new Constantmod<E>(this.value);
	}
	/**
	 * @return the value
	 */
	public IValue getValue() {
		return value;
	}

	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifynode() {
		
		// A constant cannot be reduced further, so simplification just makes a new leaf holding
		// the same value.
		return new Constantmod<E>(this.value);
	}

}
