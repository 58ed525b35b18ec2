/*
 * Stand-in for mew's generic TreeNode (not served by any registry): a node holding an element and
 * an ordered list of child nodes.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.datastructures.tree.generictree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {

	private T element;
	private List<TreeNode<T>> children = new ArrayList<TreeNode<T>>();

	public T getElement() {
		return element;
	}

	public void setElement(T element) {
		this.element = element;
	}

	public void addChildNode(TreeNode<T> child) {
		children.add(child);
	}

	public List<TreeNode<T>> getChildNodeList() {
		return children;
	}
}
