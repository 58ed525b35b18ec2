package pt.rentelor.ceb.biosystems.mcslibrary.datastructures;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A tree node holding a value, its parent (null for the root) and its children.
 */
public abstract class AbstractTree<T> {

	private T value;
	private AbstractTree<T> parent;
	private List<AbstractTree<T>> children = new ArrayList<AbstractTree<T>>();

	public T getValue(){
		return value;
	}

	public void setValue(T value){
		this.value = value;
	}

	public AbstractTree<T> getParent(){
		return parent;
	}

	public void setParent(AbstractTree<T> parent){
		this.parent = parent;
	}

	public void addChild(AbstractTree<T> child){
		children.add(child);
	}

	public AbstractTree<T> getChild(int i){
		return children.get(i);
	}

	public int getNumberOfChildren(){
		return children.size();
	}

	public void removeAllChildren(Collection<AbstractTree<T>> toRemove){
		children.removeAll(toRemove);
	}

	/**
	 * The nodes from the root's child down to this node. The root itself (the node with no parent)
	 * is left out, so the root's path is empty.
	 */
	public List<AbstractTree<T>> getPath(){
		List<AbstractTree<T>> path = new ArrayList<AbstractTree<T>>();
		for(AbstractTree<T> node = this; node.getParent() != null; node = node.getParent())
			path.add(0, node);
		return path;
	}
}
