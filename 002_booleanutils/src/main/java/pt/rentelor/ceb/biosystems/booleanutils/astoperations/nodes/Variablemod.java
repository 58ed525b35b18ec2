/*
 * Leaf node naming a variable, whose value is looked up by its identifier in the environment at
 * evaluation time. Copying and simplifying both return a new leaf with the same identifier.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions.AbstractSyntaxTreeNodemod;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node.Variable;

public class Variablemod extends AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> {
	private static final long serialVersionUID = 1L;
	protected String variableId;

	public Variablemod(String inVariableId) {
		super(DataTypeEnum.DOUBLE);
		this.variableId = inVariableId;
	}

	public String getVariableID(){
		return this.variableId;
	}



	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> getCopyNode() {
		
		return new Variablemod(this.getVariableID());
	}


	public IValue evaluate(IEnvironment<IValue> environment) {


		// Returns whatever the environment maps the identifier to; no type check or default value
		// is applied here.
		return environment.find(this.variableId);
	}

	public boolean typeCheck() {

		return true;
	}


	public String toString()
	{
		return variableId;
	}

	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> newInstance() {
		// Returns the library Variable type rather than a Variablemod.
		return new Variable(this.variableId);
		
	}

	@Override
	public AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifynode() {
		// A variable cannot be reduced, so simplification only makes a fresh leaf with the same
		// identifier.
		return new Variablemod(this.variableId);
	}

}
