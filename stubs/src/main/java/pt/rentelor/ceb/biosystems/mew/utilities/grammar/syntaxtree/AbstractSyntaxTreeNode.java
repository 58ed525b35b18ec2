/*
 * Stand-in for mew's syntax-tree node (not served by any registry): a typed node that holds its
 * parent and its children and evaluates itself in an environment.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSyntaxTreeNode<T, S> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected AbstractSyntaxTreeNode<T, S> parent;
	protected T returnType;
	private List<AbstractSyntaxTreeNode<T, S>> children = new ArrayList<AbstractSyntaxTreeNode<T, S>>();

	protected AbstractSyntaxTreeNode(AbstractSyntaxTreeNode<T, S> parent, T returnType) {
		this.parent = parent;
		this.returnType = returnType;
	}

	protected AbstractSyntaxTreeNode(T returnType) {
		this(null, returnType);
	}

	/**
	 * Appends a child and makes this node its parent.
	 */
	protected void addChild(AbstractSyntaxTreeNode<T, S> child) {
		children.add(child);
		if (child != null)
			child.parent = this;
	}

	public AbstractSyntaxTreeNode<T, S> getParent() {
		return parent;
	}

	public AbstractSyntaxTreeNode<T, S> getChildAt(int index) {
		return children.get(index);
	}

	public int getNumberOfChildren() {
		return children.size();
	}

	public abstract S evaluate(IEnvironment<S> environment);

	public abstract boolean typeCheck();

	public abstract AbstractSyntaxTreeNode<T, S> newInstance();
}
