/*
 * Stand-in for mew's conjunction node (not served by any registry): two children, true when both
 * evaluate to true.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node;

import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

/**
 * Conjunction node: evaluate casts each child's value to Boolean and skips the right child when
 * the left is false; typeCheck always returns true.
 */
public class And extends AbstractSyntaxTreeNode<DataTypeEnum, IValue> {

	private static final long serialVersionUID = 1L;

	public And(AbstractSyntaxTreeNode<DataTypeEnum, IValue> left, AbstractSyntaxTreeNode<DataTypeEnum, IValue> right) {
		super(DataTypeEnum.BOOLEAN);
		addChild(left);
		addChild(right);
	}

	public IValue evaluate(IEnvironment<IValue> environment) {
		boolean left = (Boolean) getChildAt(0).evaluate(environment).getValue();
		return new BooleanValue(left && (Boolean) getChildAt(1).evaluate(environment).getValue());
	}

	public boolean typeCheck() {
		return true;
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		return new And(getChildAt(0), getChildAt(1));
	}

	public String toString() {
		return "( " + getChildAt(0) + " and " + getChildAt(1) + " )";
	}
}
