package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;

/**
 * Base for the boolean nodes of this package. Each node must give a copy of itself and a
 * simplified form, which the rule simplifier uses.
 */
public abstract class AbstractSyntaxTreeNodemod <T, S> extends AbstractSyntaxTreeNode<T, S> {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The children of this node in operand order, and the type each child position expects.
	 */
	protected ArrayList<AbstractSyntaxTreeNodemod<T, S>> childNodeArray = new ArrayList<AbstractSyntaxTreeNodemod<T, S>>();
	protected ArrayList<T> childNodeArrayType = new ArrayList<T>();
	
	/**
	 * The constructor with a parent
	 * @param parent
	 * @param returnType
	 */
	protected AbstractSyntaxTreeNodemod(AbstractSyntaxTreeNode<T, S> parent,T returnType) {
		super(parent,returnType);
	}
	
	/**
	 * Constructor method that receives the return type of this Node
	 * @param returnType
	 */
	protected AbstractSyntaxTreeNodemod(T returnType){
		super(returnType);
	}
	
	public abstract AbstractSyntaxTreeNode<T, S> getCopyNode();
	
	public abstract AbstractSyntaxTreeNodemod<T, S> simplifynode();

	@Override
	public AbstractSyntaxTreeNode<T, S> getChildAt(int index) {
		return childNodeArray.get(index);
	}

	@Override
	public int getNumberOfChildren() {
		return childNodeArray.size();
	}

	
}
