/*
 * Stand-in for mew's constant node (not served by any registry): evaluates to its value.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node;

import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

/**
 * Leaf node that returns its stored value unchanged; its type is always BOOLEAN, and typeCheck
 * always returns true.
 */
public class Constant<E extends IValue> extends AbstractSyntaxTreeNode<DataTypeEnum, IValue> {

	private static final long serialVersionUID = 1L;

	protected E value;

	public Constant(E value) {
		super(DataTypeEnum.BOOLEAN);
		this.value = value;
	}

	public IValue evaluate(IEnvironment<IValue> environment) {
		return value;
	}

	public boolean typeCheck() {
		return true;
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		return new Constant<E>(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
