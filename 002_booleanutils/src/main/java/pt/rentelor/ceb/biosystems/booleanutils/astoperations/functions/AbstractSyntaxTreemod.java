/*
 * Flattens a boolean syntax tree, level by level, into a stack of small operator nodes whose
 * operands are only the variables found directly under each operator. getStackNodesLevel drives
 * the walk. createNextLevelNodeStackmod pops one level and hands each node to insertnodesInStack,
 * which builds the reduced node through getnewNodeToStack and pushes it onto one accumulator stack
 * shared by every level. It also gathers that node's children through insertNewNodesmod into the
 * next level. Progress is traced to standard output.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.io.Serializable;
import java.util.Stack;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ANDmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.NOTmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ORmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Variablemod;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTree;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;

/**
 * It represents the Mathematical Expression Syntax Tree
 *
 * @param <T> - The class that represents the classification of the return type of Nodes.
 * @param <S> - The class that represents the return type of Nodes.
 */
public class AbstractSyntaxTreemod <T, S> extends AbstractSyntaxTree<T, S> implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Creates a new empty AbstractSyntaxTree
	 */
	public AbstractSyntaxTreemod() {
		this.root = null;
		this.size = 0;
	}
	
	/**
	 * Creates a new AbstractSyntaxTree with the specified root Node
	 * 
	 * @param node - the root of the new tree
	 */
	public AbstractSyntaxTreemod(AbstractSyntaxTreeNode<T, S> node) {
		
		// The size is counted from the given node, so passing null gives a tree whose root is
		// null.
		this.root = node;
		this.size = countNodes(node);
		
	}
	
	@Override
	public AbstractSyntaxTreeNodemod<T, S> getRootNode() {
		// The root must be an AbstractSyntaxTreeNodemod, or this cast throws ClassCastException.
		return (AbstractSyntaxTreeNodemod<T, S>) root;
	}
	
	public AbstractSyntaxTreeNode<T, S> getParent(AbstractSyntaxTreeNode<T, S> node) {
		return (AbstractSyntaxTreeNodemod<T, S>) node.getParent();
	}
	
	public AbstractSyntaxTreeNode<T, S> getChildAt(AbstractSyntaxTreeNode<T, S> node, int index) {
		return (AbstractSyntaxTreeNodemod<T, S>) node.getChildAt(index);
	}
	
	/**
	 * Counts nodes depth first: each popped node adds one and has its children pushed by the
	 * inherited insertNewNodes, so a tree AND(a, b) gives 3.
	 */
	public int countNodesmod(AbstractSyntaxTreeNode<T, S> node){
		
		int currentNumberOfNodes = 0;
		
		Stack<AbstractSyntaxTreeNode<T, S>> nodeStack = new Stack<AbstractSyntaxTreeNode<T, S>>();
		
		nodeStack.push(node);

		while(nodeStack.size()!=0){
			AbstractSyntaxTreeNode<T, S> currentNode = nodeStack.pop();

			insertNewNodes(nodeStack, currentNode);

			currentNumberOfNodes += 1;
			System.out.println("Number: "+currentNumberOfNodes+" --> "+currentNode.getClass()+" --> "+currentNode);
		}
		
		return currentNumberOfNodes;
	}
	
	/**
	 * Walks the tree one level at a time from the root. Each level's stack is replaced by the
	 * stack of its children until a level has none; the returned stack holds, for every operator
	 * node met, the node built by getnewNodeToStack.
	 */
	protected Stack<AbstractSyntaxTreeNode<T, S>> getStackNodesLevel(){
		
		AbstractSyntaxTreeNode<T, S> currentNode = this.root;
		
		Stack<AbstractSyntaxTreeNode<T, S>> levelStackNode = new Stack<AbstractSyntaxTreeNode<T, S>>();
		
		Stack<AbstractSyntaxTreeNode<T, S>> nextLevelStackNode = new Stack<AbstractSyntaxTreeNode<T, S>>();
		
		System.out.println("############### 1 #####################");
		
		// An empty tree skips the walk and yields an empty stack.
		if(currentNode != null){
			nextLevelStackNode.push(currentNode);
				while(nextLevelStackNode.size()!= 0){
					// Each pass consumes the whole current level and returns the next; the loop
					// ends when a level has no non-null children, that is, when it holds only
					// leaves.
					Stack<AbstractSyntaxTreeNode<T, S>> newLevelStackNode = createNextLevelNodeStackmod(nextLevelStackNode,levelStackNode);
					nextLevelStackNode = newLevelStackNode;
				}
		}
		return levelStackNode;
	}
	
	protected Stack<AbstractSyntaxTreeNode<T, S>> createNextLevelNodeStackmod(Stack<AbstractSyntaxTreeNode<T, S>> nextLevelStackNode,Stack<AbstractSyntaxTreeNode<T, S>> levelStackNode){
		System.out.println("#==#==#==# 2 #==#==#==#==#");

		Stack<AbstractSyntaxTreeNode<T, S>> newLevelStackNode = new Stack<AbstractSyntaxTreeNode<T, S>>();
		
		System.out.println("begin new Create Next Level: "+nextLevelStackNode);
		while(nextLevelStackNode.size()!= 0){
			System.out.println("In method createNextLevelNodeStackmod: "+nextLevelStackNode);
			System.out.println("nodeStack In createNextLevelNodeStackmod: "+newLevelStackNode);
			// Popping takes the last-added node first, so within a level nodes are handled in
			// reverse of the order they were added.
			AbstractSyntaxTreeNode<T, S> node = nextLevelStackNode.pop();
			
			// The cast needs every node in the tree to be an AbstractSyntaxTreeNodemod.
			insertnodesInStack((AbstractSyntaxTreeNodemod<T, S>) node,levelStackNode);
			
			insertNewNodesmod(newLevelStackNode, node);
			
		}
		
		System.out.println("to return: "+newLevelStackNode);
		return newLevelStackNode;
		
	}
	
	/**
	 * Appends the non-null children in index order, so child 0 sits deepest and the last child is
	 * popped first on the next level.
	 */
	protected void insertNewNodesmod(Stack<AbstractSyntaxTreeNode<T, S>> nodeStack, AbstractSyntaxTreeNode<T, S> node) {
		System.out.println("********* 3 *******");
		System.out.println("node stack in "+nodeStack);
		System.out.println("node type "+node.getClass());
		System.out.println("node inside "+node);
		
		for(int i = 0; i<node.getNumberOfChildren(); i++){
			AbstractSyntaxTreeNode<T, S> childNode = node.getChildAt(i);
			
			if(childNode != null){
				if(i == 0){
					System.out.println("child left: "+childNode);
				}else{
					System.out.println("child right: "+childNode);
				}
				nodeStack.add(childNode);
				
			}
		}
		System.out.println("nodeStack out "+nodeStack);
	}
	
	/**
	 * Empties origstack and returns its nodes in reverse: a stack with c on top of b on top of a
	 * comes back with a on top.
	 */
	protected Stack<AbstractSyntaxTreeNodemod<T,S>> invertStack(Stack<AbstractSyntaxTreeNodemod<T, S>> origstack){
		Stack<AbstractSyntaxTreeNodemod<T, S>> inverted = new Stack<AbstractSyntaxTreeNodemod<T, S>>();
		while(origstack.size() != 0){
			inverted.push(origstack.pop());
		}
		return inverted;
	}
	
	/**
	 * Any node that is not a Variablemod is read as an operator. A NOT needs one child, and every
	 * other operator needs at least two, because getChildAt indexes the child list directly.
	 */
	protected void insertnodesInStack(AbstractSyntaxTreeNodemod<T, S> node,Stack<AbstractSyntaxTreeNode<T, S>> levelStackNode){
		
		if(!(node instanceof Variablemod)){
			AbstractSyntaxTreeNodemod<T, S> left = (AbstractSyntaxTreeNodemod<T, S>) node.getChildAt(0);
			AbstractSyntaxTreeNodemod<T, S> right = null;
			if(!(node instanceof NOTmod)){
				right = (AbstractSyntaxTreeNodemod<T, S>) node.getChildAt(1);
			}
			// Worked example: for AND(a, OR(b, c)), the root yields ANDmod(a, null). The next
			// level pops OR first and yields ORmod(b, c), and the leaves add nothing. The
			// accumulator ends as [ANDmod(a, null), ORmod(b, c)].
			levelStackNode.push(getnewNodeToStack(node,left,right));
		}
		
	}
	
	/**
	 * Keeps only the Variablemod operands of node and puts null in the place of any other operand,
	 * so AND(x, NOT(y)) becomes ANDmod(x, null).
	 */
	protected AbstractSyntaxTreeNodemod<T,S> getnewNodeToStack(AbstractSyntaxTreeNodemod<T, S> node,AbstractSyntaxTreeNodemod<T, S> left,AbstractSyntaxTreeNodemod<T, S> right){
			if(node instanceof ANDmod){
				// For AND and OR, the four branches together cover every mix of variable and
				// non-variable operands.
				if(left != null && right != null && left instanceof Variablemod && right instanceof Variablemod){
					
				return (AbstractSyntaxTreeNodemod<T, S>) new ANDmod((Variablemod)left,(Variablemod)right);
				
				}else if(left instanceof Variablemod && (right == null || !(right instanceof Variablemod))){
				return (AbstractSyntaxTreeNodemod<T, S>) new ANDmod((Variablemod)left,null);
				
				}else if((left == null || !(left instanceof Variablemod)) && right instanceof Variablemod){
				return (AbstractSyntaxTreeNodemod<T, S>) new ANDmod(null,(Variablemod)right);
				
				}else if(!(left instanceof Variablemod) && !(right instanceof Variablemod)){
				return (AbstractSyntaxTreeNodemod<T, S>) new ANDmod(null,null);
				
				}
			}else if(node instanceof ORmod){
				if(left != null && right != null && left instanceof Variablemod && right instanceof Variablemod){
					return (AbstractSyntaxTreeNodemod<T, S>) new ORmod((Variablemod)left,(Variablemod)right);
				}else if(left instanceof Variablemod && (right == null || !(right instanceof Variablemod))){
				return (AbstractSyntaxTreeNodemod<T, S>) new ORmod((Variablemod)left,null);
				}else if((left == null || !(left instanceof Variablemod)) && right instanceof Variablemod){
				return (AbstractSyntaxTreeNodemod<T, S>) new ORmod(null,(Variablemod)right);
				}else if(!(left instanceof Variablemod) && !(right instanceof Variablemod)){
				return (AbstractSyntaxTreeNodemod<T, S>) new ORmod(null,null);
				}
			}else if(node instanceof NOTmod){
				// A NOT keeps its operand only if that operand is a variable, so NOT(AND(a, b))
				// becomes NOTmod(null).
				if(left != null && left instanceof Variablemod){
				return (AbstractSyntaxTreeNodemod<T, S>) new NOTmod((Variablemod)left);
				}else if(left == null || !(left instanceof Variablemod)){
				return (AbstractSyntaxTreeNodemod<T, S>) new NOTmod(null);
				}
			}
			// A node that is not an AND, OR or NOT reaches here, and the null result is pushed
			// onto the accumulator as it is.
			return null;
	
	}
	
}
