package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.util.Stack;

import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.AbstractSyntaxTreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.Environment;
import pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree.IEnvironment;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.node.And;

/**
 * this class tests the several static functions created to convert an {@link AbstractSyntaxTreemod} with nodes.
 *
 */
public class Testepars {


	/**
	 * Prints the node first and then each child subtree recursively, so recursion depth equals
	 * tree depth.
	 */
	public AbstractSyntaxTreeNode<DataTypeEnum, IValue> printNodes(AbstractSyntaxTreeNode<DataTypeEnum, IValue> node){
		System.out.println(node);
		int nodesize = node.getNumberOfChildren();

		for(int i=0; i<nodesize; i++){

			// The returned child node is printed again after its own subtree has been printed.
			System.out.println(printNodes(node.getChildAt(i)));

		}

		return node;


	}


	/**
	 * This is an iterative depth-first walk with an explicit stack, so it has no recursion limit.
	 * The root is never recorded, because only children are checked.
	 */
	public static IndexedHashMap<Integer, And> getANDNODEPOSITION(AbstractSyntaxTreeNode<DataTypeEnum, IValue> root){
		IndexedHashMap<Integer, And> total = new IndexedHashMap<Integer, And>();
		AbstractSyntaxTreeNode currentNode = root;
		Stack<AbstractSyntaxTreeNode> nodeStack = new Stack<AbstractSyntaxTreeNode>();
		int currentNumberOfNodes = 0;
		nodeStack.push(currentNode);
		while(nodeStack.size() != 0){
			currentNode = nodeStack.pop();
			checkANDNodes(nodeStack, currentNode, total, currentNumberOfNodes);
			// This counter is the pop order of the node just expanded; the root is 0.
			++currentNumberOfNodes;
		}
		return total;
	}

	/**
	 * Pushes the children of the node onto the stack and records the {@link And} children in the map, each under its own
	 * position in push order (the root is 0): every node pushed so far is either popped (curnode + 1 of them) or still on the stack.
	 * @param nodeStack
	 * @param node
	 * @param map
	 * @param curnode
	 */
	public static void checkANDNodes(Stack<AbstractSyntaxTreeNode> nodeStack , AbstractSyntaxTreeNode node, IndexedHashMap<Integer, And> map, int curnode){
		// Children are pushed in index order, so the last child is popped and numbered first.
		for(int i=0; i<node.getNumberOfChildren(); i++){

			AbstractSyntaxTreeNode childNode = node.getChildAt(i);

			// Null children are skipped, neither recorded nor pushed.
			if(childNode != null){

				if(childNode instanceof And){
					System.out.println(childNode.getChildAt(0)+" --> "+childNode.getChildAt(1));
					map.put(curnode + 1 + nodeStack.size(), (And) childNode);

				}
				nodeStack.add(childNode);
			}

		}
	}




	public static void main(String[] args) {
		// With ArcA false and RpoD true, NOT(false) AND true evaluates to true. The rule is then
		// printed in its simplified form.
		String rule = "NOT (ArcA) AND RpoD";


		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> tree = ParseBooleanRule.parseBooleanRule(rule);

		IEnvironment enviorment = new Environment();

		enviorment.associate("ArcA", new BooleanValue(false));
		enviorment.associate("RpoD", new BooleanValue(true));

		System.out.println(tree.evaluate(enviorment).getValue());

		System.out.println(ParseBooleanRule.simplifyRule(rule));

	}
}
