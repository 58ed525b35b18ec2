/*
 * Reads a comma-separated table, splits one column of each row into a set of knockouts, and builds
 * a tree that greedily branches on the most frequent knockout among the remaining rows. The tree
 * is then drawn with box-drawing connectors. Each branch takes all rows containing the chosen
 * knockout and removes it from them. Recursion continues until a single row with no knockouts left
 * is reached, and that row's ID labels the leaf.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.solution;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.rentelor.ceb.biosystems.mcslibrary.utilities.Pair;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.collection.CollectionUtils;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.tree.generictree.TreeNode;
import pt.rentelor.ceb.biosystems.mew.utilities.io.FileUtils;

public class TreeAnalysis {
	
	public TreeNode<String> treeResults(String file, int kosIds) throws IOException{
		Map<String, String[]> info = FileUtils.readTableFileFormat(new File(file), ",", 0);
		// Drops the entry keyed "ID" so that it is not parsed as a knockout set.
		info.remove("ID");
		Map<String, Set<String>> kos = createKosSet(info, kosIds, " ");
		TreeNode<String> node = new TreeNode<String>();
		// The root's label is empty. Leaf IDs are appended after a tab.
		node.setElement("");
		constructGeneric(node, kos, info);
		// The tree is printed to standard output before it is returned.
		printNode(node, "",true);
		return node;
	}
	
	private Map<String, Set<String>> createKosSet(Map<String, String[]> info, int i, String delim){
		Map<String, Set<String>> ret = new HashMap<String, Set<String>>();
		for(String id : info.keySet())
			ret.put(id, CollectionUtils.parseSeparetedStringSet(info.get(id)[i], delim));
		return ret;
	}
	
	// Repeatedly branches on the most frequent knockout among the remaining sets
	private void constructGeneric(TreeNode<String> node, Map<String, Set<String>> kos, Map<String, String[]> info){
		Map<String, Set<String>> kosaus = copy(kos);
		// A leaf is reached only when exactly one row remains and its set is empty.
		if(kos.size() == 1 && kos.values().iterator().next().size() == 0){
			String id = kos.keySet().iterator().next();
			node.setElement(node.getElement() +"\t" + id);
			System.out.println();
			return;
		}
		// Example: A={x,y}, B={x,z}, C={w} counts x twice. The child "x [2]" takes A={y} and
		// B={z}. Then C alone gives "w [1]" and the leaf "w [1]\tC".
		boolean flag = !kosaus.isEmpty();
		while(flag){
			Map<String, Integer> count = getCount(kosaus);
			Pair<String, Integer> max = max(count);
			Map<String, Set<String>> toIterate = copy(kosaus);
			Set<String> rem = removeSets(toIterate, max.getA());
			// retainAll on the key-set view limits the copy to the rows that held the chosen
			// knockout.
			toIterate.keySet().retainAll(rem);
			TreeNode<String> child = new TreeNode<String>();
			child.setElement(max.getA() + " [" +max.getB() +"]");
			node.addChildNode(child);
			if(max.getB() >0)
				constructGeneric(child, toIterate, info);
			// Rows placed under this child are removed from later siblings, so each row sits under
			// one child of this node.
			kosaus.keySet().removeAll(rem);
			// When every remaining set is empty, the count is empty and max returns null and -1.
			// The loop ends after that pass.
			flag = !kosaus.isEmpty() && !count.isEmpty(); 
		}
	}
	
	
	/**
	 * Deep-copies each set, so removeSets on the copy does not change the caller's sets.
	 */
	public static Map<String, Set<String>> copy(Map<String, Set<String>> info){
		Map<String, Set<String>> ret = new HashMap<String, Set<String>>();
		for(String id : info.keySet())
			ret.put(id, new HashSet<String>(info.get(id)));
		return ret;
	}
	
	
	/**
	 * Counts, for each knockout, how many sets contain it.
	 */
	public static Map<String, Integer> getCount(Map<String, Set<String>> info){
		Map<String, Integer> ret = new HashMap<String, Integer>();
		for(Set<String> s : info.values())
			for(String id : s){
				Integer count = ret.get(id);
				count = count == null ? 1 : count+1;
				ret.put(id, count);
			}
		return ret;
	}
	
	public Pair<String, Integer> max(Map<String, Integer> info){
		int max = -1;
		String ret = null;
		for(String id : info.keySet()){
			// The comparison is strict, so among tied counts the first in HashMap iteration order
			// wins, and that order is unspecified. An empty map yields null and -1.
			if(info.get(id) > max){
				max = info.get(id);
				ret = id;
			}
		}
		return new Pair<String, Integer>(ret, max);
	}
	
	/**
	 * Removes the knockout from each set that holds it, changing info, and returns the IDs of
	 * those sets.
	 */
	public static Set<String> removeSets(Map<String, Set<String>> info, String toRemoveS){
		Set<String> toRemove = new HashSet<String>();
		for(String id : info.keySet()){
			if(info.get(id).contains(toRemoveS)){
				info.get(id).remove(toRemoveS);
				toRemove.add(id);
			}
		}
		return toRemove;
	}
	
	/**
	 * Connector pieces: a tee, a corner for the last child, a vertical bar that continues a
	 * parent's line, and blanks below a last child.
	 */
	private static final String TEE_AL = "\u251c\u2500\u2500 ";
	private static final String ANG_AL = "\u2514\u2500\u2500 ";
	private static final String VER_AL = "\u2502   ";
	private static final String HOR_AL = "    ";
	
	public static void printNode(TreeNode<String> node, String prefix,boolean isTail) throws IOException{
		// A new writer wraps standard output on each call. It is flushed but not closed.
		writeNode(node, prefix, isTail,new OutputStreamWriter(System.out));
	}
	
	public static void printChilds(List<TreeNode<String>> childs, String prefix, boolean isTail) throws IOException{
		writeChilds(childs, prefix, isTail,new OutputStreamWriter(System.out));
	}
	
	public static Writer writeNode(TreeNode<String> node, String prefix, boolean isTail, Writer builder) throws IOException{
		// A last child gets the corner connector, and every other child gets the tee.
		builder.append(prefix).append(isTail ? ANG_AL : TEE_AL).append(node.getElement()).append("\n");
		builder.flush();
		return writeChilds(node.getChildNodeList(),prefix,isTail,builder);
	}
	
	public static Writer writeChilds(List<TreeNode<String>> childs, String prefix, boolean isTail, Writer builder) throws IOException{
		// Every child except the last is drawn as a non-tail. Below a tail parent, the prefix is
		// extended with blanks instead of a vertical bar.
		for (int i = 0; i < childs.size()-1; i++) {
			writeNode(childs.get(i), prefix+(isTail ? HOR_AL : VER_AL), false,builder);
		}
		if (childs.size() > 0) {
			writeNode(childs.get(childs.size() - 1),prefix+(isTail ? HOR_AL : VER_AL), true,builder);
		}
		builder.flush();
		return builder;
	}
	
}
