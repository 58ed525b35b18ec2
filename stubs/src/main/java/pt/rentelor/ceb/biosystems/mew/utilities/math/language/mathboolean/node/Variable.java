/*
 * Stand-in for mew's Boolean variable node (not served by any registry): evaluates to the value
 * the environment holds for its id.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node;

import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class Variable extends AbstractSyntaxTreeNode<DataTypeEnum, IValue> {

	private static final long serialVersionUID = 1L;

	protected String variableId;

	public Variable(String variableId) {
		super(DataTypeEnum.BOOLEAN);
		this.variableId = variableId;
	}

	public IValue evaluate(IEnvironment<IValue> environment) {
		return environment.find(variableId);
	}

	public boolean typeCheck() {
		return true;
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		return new Variable(variableId);
	}

	public String toString() {
		return variableId;
	}
}
