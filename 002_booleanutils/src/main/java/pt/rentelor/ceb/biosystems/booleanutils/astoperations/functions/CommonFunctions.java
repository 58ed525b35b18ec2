package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ANDmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Constantmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.NOTmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Variablemod;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

public class CommonFunctions {
	/*
	 * Method to verify if exists a NOT node with a Variable node of the same variable id
	 */
	public static boolean isNotleafAndVariableleafsameVarTerm(NOTmod notnode, Variablemod varnode){
		// Only a NOT whose child is a leaf Variable can match; a NOT over any other subtree gives
		// false.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> childnotnode = (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) notnode.getChildAt(0);
		if(childnotnode.getNumberOfChildren() == 0 && childnotnode instanceof Variablemod){
			String childnotname = ((Variablemod) childnotnode).getVariableID();
			String varnodename = varnode.getVariableID();
			if(childnotname.equals(varnodename)){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * This method is intended to verify if the Variables nodes have the same Variable ID
	 * true if the two leaf are equal, false otherwise
	 */
	public static boolean isSameVariableID(Variablemod node1, Variablemod node2){
			String leftvar = node1.getVariableID();
			String rightvar = node2.getVariableID();
			return leftvar.equals(rightvar);
	}
	
	/*
	 * This method is intended to  check if a node of type Constant has an value of type Boolean
	 * true if have a true constant false otherwise
	 */
	 public static boolean checkConstantBooleanValue(Constantmod<IValue> value) throws Exception{
	        // Any non-boolean constant value ends the check with an exception instead of a
	        // default.
	        IValue val = value.getValue();
	        if (val instanceof BooleanValue) {
		          return (Boolean)((BooleanValue) val).getValue();
		        }else{
		            throw new Exception("Invalid Constant In Boolean expression");
		        }
	     }
	 
	 
	 public static boolean expressionhaveOnlyAnds(String expression){
		 boolean res = true;
		 // Keywords count only when whitespace surrounds them, so a name that merely contains "or"
		 // does not turn the result false.
		 if(expression.toLowerCase().matches(".*\\s+or\\s+.*") || expression.toLowerCase().matches(".*\\s+not[\\s+|(\\(\\s+)].*") ){
			 res = false;
		 }
		 return res;
	 }
	 
	 public static boolean expressionhaveANDNodes(String expression){
		 boolean res = false;
		 if(expression.toLowerCase().matches(".*\\s+and\\s+.*")){
			 res = true;
		 }
		 return res;
	 }
	 
	 public static boolean expressionhaveNotNodes(String expression){
		 boolean res = false;
		 if(expression.toLowerCase().matches(".*\\s+not[\\s+|(\\(\\s+)].*")){
			 res = true;
		 }
		 return res;
	 }
	 
	 public static boolean expressionhaveORnodes(String expression){
		 boolean res = false;
		 if(expression.toLowerCase().matches(".*\\s+or\\s+.*")){
			 res = true;
		 }
		 return res;
	 }
	 
	 public static LinkedHashSet<String> extractAndElementsLeft(String expression){
		 LinkedHashSet<String> andelems = new LinkedHashSet<String>();
		 // Each operand pattern holds five groups, so group 1 is the first operand and group 6 the
		 // second. An operand is a word, optionally joined to more words by '-', ',' or '_', and
		 // optionally followed by "(x)" parts and '<' or '>' with a word. Spaces are required
		 // inside the parentheses.
		 Pattern patbothtree = Pattern.compile("\\(\\s+((\\w+([-,_]\\w+)*((\\(\\w\\))*[<>]\\w+)*))\\s+and\\s+((\\w+([-,_]\\w+)*((\\(\\w\\))*[<>]\\w+)*))\\s+\\)");
		 Matcher m = patbothtree.matcher(expression);
		 while(m.find()){
				andelems.add(m.group(1));
				andelems.add(m.group(6));
			}
		 // Also takes the right operand of an AND that follows a closing parenthesis.
		 Pattern patrighttree = Pattern.compile("\\)\\s+and\\s+((\\w+([-,_]\\w+)*((\\(\\w\\))*[<>]\\w+)*))\\s+\\)");
		 Matcher mright = patrighttree.matcher(expression);
		 while(mright.find()){
			 andelems.add(mright.group(1));
		 }
		 return andelems;
	 }
	 
	 public static LinkedHashSet<String> extractVarbetweenORElementsLeft(String expression){
		 LinkedHashSet<String> orelems = new LinkedHashSet<String>();
		 // Only terms that have "or" on both sides are taken; the trailing "or" is not consumed, so it
		 // can lead the next term.
		 Pattern patorelem = Pattern.compile("or\\s+((\\w+([-,_]\\w+)*((\\(\\w\\))*[<>]\\w+)*))(?=\\s+or)");
		 Matcher m = patorelem.matcher(expression);
		 while (m.find()){
			 orelems.add(m.group(1));
		 }
		 return orelems;
	 }
	 
	 public static LinkedHashSet<String> extractNotElements(String expression){
		 LinkedHashSet<String> tempnotelems = new LinkedHashSet<String>();
		 LinkedHashSet<String> notelems = null; // only initiated if need
		 boolean onlysimplenotvar = true;
		 // Only a single term wrapped as " not ( x ) ", with whitespace on both ends, is captured.
		 Pattern patnot = Pattern.compile("\\s+not\\s+\\(\\s+((\\w+([-,_]\\w+)*((\\(\\w\\))*[<>]\\w+)*))\\s+\\)\\s+");
		 Matcher mnot = patnot.matcher(expression);
		 // put all the simple variable terms between not in an array
		 while(mnot.find()){
				tempnotelems.add(mnot.group(1));
		}
		 // dont forget to check if all the not elements are not variables, if they are an simple variables with notations continue else deliver null
		 for(String elem : tempnotelems){
			 if(expressionhaveNotNodes(elem) || expressionhaveORnodes(elem) || expressionhaveANDNodes(elem)){
				 onlysimplenotvar = false;
			 }
		 }
		 // An empty set means no NOT terms were found. Null means at least one captured term held
		 // and, or, or not.
		 if(onlysimplenotvar){
			 notelems = new LinkedHashSet<String>();
			 for(String elem : tempnotelems){
				 notelems.add(elem);
			 }
		 }
		 return notelems; // returns null if the expression have not simple variables, else return a linkedhashset with the not nodes parsed
	 }
	 
	 
	 /*
	  * Verify if a expression have duplicated nodes, if have duplicated remove it
	  */
	
	 	public static LinkedHashSet<String> getOrderedTerms(String str) {
	        LinkedHashSet<String> res = new LinkedHashSet<String>();
	        // Example: "( a and b ) and a" splits into "( a", "b )" and "a". After removing
	        // parentheses and trimming, the result is {a, b}, with the duplicate dropped and
	        // first-seen order kept. Only the whitespace-separated keyword splits, not "and" inside a name.
	        String[] terms = str.split("\\s+and\\s+");
	        for (int i=0; i<terms.length; ++i) {
	            String term = terms[i];
	            term = term.replace("(","");
	            term = term.replace(")","");
	            res.add(term.trim());
	        }
	        return res;
	    }
	 
	 	/**
	 	 * Adds every term of right into left, changing left in place; right is not changed.
	 	 */
	 	public static void removeduplicates(LinkedHashSet<String> left,LinkedHashSet<String> right){
	 		for(String val : right){
	 			left.add(val);
	 		}
	 	}
		 

	 	public static LinkedHashSet<String> getCommonTerms(LinkedHashSet<String> left,LinkedHashSet<String> right){
	 		LinkedHashSet<String> common = null;
	 		boolean allleftinright = true;
	 		// test for the smallest set to test if all elements is contained int the other set
	 		if(left.size() < right.size()){
	 			for(String leftelem : left){
	 				if(!right.contains(leftelem)){
	 					allleftinright &= false;
	 				}
	 			}
	 		}else{
	 				for(String rightelem : right){
	 					if(!left.contains(rightelem)){
	 						allleftinright &= false;
	 					}
	 				}
	 			}
	 		
	 		if(allleftinright){
	 			 for(String elem : left){
	 				if(right.contains(elem)){
	 					if(common == null){
	 						common = new LinkedHashSet<String>();
	 					}
	 					common.add(elem);
	 				}
	 			}
	 		}
			// Null unless one set is contained in the other, so an empty result is never returned.
			return common;
	 	}

	 	/*
	 	 * Methods for build tree
	 	 */
	 	
	 	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> buildTree(LinkedHashSet<String> elems){
	 		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> tree = null;
	 		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> initleft = null;
	 		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> iniright = null;
	 		int n = 0;
	 		for(String elem : elems){
	 			if(n == 0){
	 				initleft = new Variablemod(elem);
	 			}
	 			if(n == 1){
	 				iniright = new Variablemod(elem);
	 				tree = new ANDmod(initleft,iniright);
	 			}
	 			if(n >1){
	 				tree = new ANDmod(tree,new Variablemod(elem));
	 			}
	 			
	 			n++;
	 		}
	 		if(initleft != null && iniright == null){
	 			return initleft;
	 		}else if(initleft != null && iniright != null && tree == null){
	 			return new ANDmod(initleft,iniright);
	 		}else{
	 			return tree;
	 		}
	 	}
	
}
