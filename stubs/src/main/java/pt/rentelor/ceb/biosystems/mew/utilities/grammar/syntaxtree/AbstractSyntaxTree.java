/*
 * Stand-in for mew's syntax tree (not served by any registry): a root node and the number of nodes
 * under it.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree;

import java.io.Serializable;
import java.util.Stack;

public class AbstractSyntaxTree<T, S> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected AbstractSyntaxTreeNode<T, S> root;
	protected int size;

	public AbstractSyntaxTreeNode<T, S> getRootNode() {
		return root;
	}

	public int size() {
		return size;
	}

	/**
	 * Counts the node and all nodes below it; null children are not counted.
	 */
	protected int countNodes(AbstractSyntaxTreeNode<T, S> node) {
		if (node == null)
			return 0;
		int count = 0;
		Stack<AbstractSyntaxTreeNode<T, S>> nodeStack = new Stack<AbstractSyntaxTreeNode<T, S>>();
		nodeStack.push(node);
		while (!nodeStack.isEmpty()) {
			insertNewNodes(nodeStack, nodeStack.pop());
			count++;
		}
		return count;
	}

	protected void insertNewNodes(Stack<AbstractSyntaxTreeNode<T, S>> nodeStack, AbstractSyntaxTreeNode<T, S> node) {
		for (int i = 0; i < node.getNumberOfChildren(); i++)
			if (node.getChildAt(i) != null)
				nodeStack.push(node.getChildAt(i));
	}
}
