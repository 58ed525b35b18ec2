package pt.rentelor.ceb.biosystems.booleanutils.astoperations.functions;

import java.util.LinkedHashSet;

import org.apache.log4j.Logger;

import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ANDmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Constantmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.NOTmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.ORmod;
import pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes.Variablemod;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.DataTypeEnum;
import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.IValue;

/**
 * Set of methods implemented to simplify an {@link ORmod} node, resultant from the operation of simplification an expression 
 * of a {@link ORmod} node left and right nodes. 
 *
 */
public class SimplifyORNodeFunctions {
	
	
	/**
	 * One logger is shared by all the static methods and named by the class's simple name, so log
	 * settings must use that short name.
	 */
	static Logger logger = Logger.getLogger(SimplifyORNodeFunctions.class.getSimpleName());

	/**
	 * Function that will identify the type of node to simplify and analyse with ther respective right node.
	 * Thus, generally the pattern will follow the next steps:
	 * 1. identify the type of node of the left and right nodes;
	 * 2. check if any difference, constant, and or not nodes are presented as well as good options to try ir simplify the expressions;
	 * 3. depending on the type of nodes left and right a simplification OPERATION will be used and it will be elected according to the type of nodes sent as parameters
	 * 4. return the result of the simplification
	 * 
	 * @param leftTermResult leftnode from the boolean expression
	 * @param rightTermResult rightnode from the boolean expression
	 * 
	 * @return the result of the simplification operation of a {@link ORmod} node using the node results from left and right of an 
	 * {@link ORmod} node. 
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifyORNode(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult,
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {

		// The order of the tests below matters. CONST with CONST must come before the one-constant
		// case. NOT with AND and the two VAR/AND mixes must come before the broad AND test, which
		// uses || and takes every remaining pair that has an AND on either side.
		try{
			//			OR VAR with VAR
			if(leftTermResult instanceof Variablemod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult+" VAR<-OR->VAR "+rightTermResult);
				return checkLeafVariables(leftTermResult, rightTermResult);
			}
	

			//		 OR VAR with AND
			if(leftTermResult instanceof Variablemod && rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult+" VAR<-OR->AND "+rightTermResult);

				return checkVARleftnodeWithANDright(leftTermResult, rightTermResult);

			}


			//			OR AND with VAR
			if(leftTermResult instanceof ANDmod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult+" AND<-OR->VAR "+rightTermResult);

				return checkANDleftnodeWithVARright(leftTermResult, rightTermResult);

			}


			//			OR NOT with AND
			if(leftTermResult instanceof NOTmod && rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult+" NOT<-OR->AND "+rightTermResult);

				return checkNOTleftWithANDright(leftTermResult, rightTermResult);

			}


			//			OR CONST with CONST
			if(leftTermResult instanceof Constantmod && rightTermResult instanceof Constantmod){

				boolean constantValueLeft = CommonFunctions.checkConstantBooleanValue((Constantmod) leftTermResult);
				boolean constantValueRight = CommonFunctions.checkConstantBooleanValue((Constantmod) rightTermResult);

				logger.debug(leftTermResult+" CONST<-OR->CONST "+rightTermResult);

				// Both sides are known here, so the result is folded to a single constant: false
				// OR true gives true.
				return new Constantmod(new BooleanValue(constantValueLeft || constantValueRight));

			}


			//			OR NODE with CONST
			if(leftTermResult instanceof Constantmod || rightTermResult instanceof Constantmod ){


				/*checks if the constant true*/
				// Only one side can be a constant here, because two constants were handled above.
				return checkNodeWithBooleanConstant(leftTermResult, rightTermResult);

			}


			//			OR AND with AND
			if(leftTermResult instanceof ANDmod || rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult+" AND<-OR->AND "+rightTermResult);

				return checkWithANDNODES(leftTermResult, rightTermResult);

			}

			//			OR OR with VAR
			if(leftTermResult instanceof ORmod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult+" OR<-OR->VAR "+rightTermResult);

				return checkORleftWithVARright(leftTermResult, rightTermResult);

			}

		}
		catch (Exception e) {
			// Any exception from a helper, such as a failed cast, is printed and ignored. Control
			// then falls through to the unsimplified ORmod below, so a failed simplification still
			// returns a valid tree.
			e.printStackTrace();
		}

		// This is reached when no pattern matches, for example NOT with VAR or OR with OR. The
		// inputs are wrapped unchanged.
		return new ORmod(leftTermResult, rightTermResult);
	}


	/**
	 *	function that will check if a variable in the left node it is same in the right node. For such it will compare the same with the {@link CommonFunctions#isSameVariableID(Variablemod, Variablemod)} function; 
	 * 
	 * @param leftTermResult variable in the left node
	 * @param rightTermResult variable in the right node
	 * 
	 * @return a {@link Variablemod} node if the variables on the left term of the right term had the same name to be reduced. Otherwise returns a new {@link ORmod} node with left and right term come as parameters
	 * @throws Exception
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkLeafVariables(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult, AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) throws Exception{


		// Rule x OR x = x. A fresh Variablemod with the shared id is returned instead of reusing
		// either input node.
		if(CommonFunctions.isSameVariableID((Variablemod) leftTermResult,(Variablemod) rightTermResult)){
			return new Variablemod(((Variablemod) leftTermResult).getVariableID());
		}
		else{

			return new ORmod(leftTermResult,rightTermResult);
		}
	}

	/**
	 * function to simplify and {@link ORmod} with the left term node with a {@link Variablemod} node and the rightterm node a {@link ANDmod} node.
	 * To simplify such, the function will test the size of the {@link ANDmod} node. If its size will be three, it means that the node its an {@link ANDmod} node with two variables.
	 * So on the left and right of this node we got a node {@link Variablemod}, that can be or not the same as the variable of the left node. So, the function will test the equality
	 * of the variables associated to the  {@link Variablemod} node on the left and right associated to the variables from the  {@link ANDmod} node. If one of the variables is equal, the function 
	 * will return a {@link Variablemod} node with the same variable of the {@link Variablemod} node on the left term node.
	 * Otherwise the common terms of both sides are used to build a new tree.
	 *
	 *@remarks language Variable<-OR->AND. checks if one of the elements(variables) on the left node is contained in the right and node
	 *@param leftTermResult left node
	 *@param rightTermResult right node
	 *@return {@link Variablemod} if one of the elements of the leftTermNode is contained in the rightTermNode. Otherwise, and it can be a {@link ANDmod} or {@link ORmod} node
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkVARleftnodeWithANDright(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult, 
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {

		// The tree is built only to count nodes. A size of 3 is taken as the AND node plus two
		// children.
		AbstractSyntaxTreemod tree = new AbstractSyntaxTreemod(rightTermResult);


		/*LANGUAGE OPERATION Variable<-OR->AND */
		String leftTermResultvarid = ((Variablemod)leftTermResult).getVariableID();
		/*if the AND grammar_node it is binary... it is easy, just check variable occurence*/
		if(tree.size() == 3){





			// Absorption: a OR (a AND b) gives a. This applies only when both AND children are
			// plain variables; other children fall back to ORmod.
			if(rightTermResult.getChildAt(0) instanceof Variablemod && rightTermResult.getChildAt(1) instanceof Variablemod){

				String andleft = ((Variablemod)rightTermResult.getChildAt(0)).getVariableID();
				String andright = ((Variablemod)rightTermResult.getChildAt(1)).getVariableID();

				if(leftTermResultvarid.equals(andleft) ){
					return new Variablemod(leftTermResultvarid);
				}
				else{
					if(leftTermResultvarid.equals(andright)){
						return new Variablemod(leftTermResultvarid);
					}
					else{
						return new ORmod(leftTermResult, rightTermResult);
					}
				}

			}

			else{

				return new ORmod(leftTermResult, rightTermResult);
			}




		}


		else{


			// This path covers larger AND expressions. The left side contributes exactly one term,
			// so the common set is either empty or just that variable.
			LinkedHashSet<String> lefterms = new LinkedHashSet<String>();
			lefterms.add(leftTermResultvarid);


			String rightnodeexpr = rightTermResult.toString();





			// The test and the term extraction both work on the printed form of the right node,
			// not on its structure.
			if(CommonFunctions.expressionhaveOnlyAnds(rightnodeexpr)){

				LinkedHashSet<String> righterms = CommonFunctions.getOrderedTerms( rightnodeexpr);



				/*we check if the common elements between left and right are diferent than the terms on the right. If yes, so it means that something presented on the left/notdependent it is really here.
				 * thus we keep the currenttermresult as well as the best expression
				 */
				LinkedHashSet<String> commonterms = CommonFunctions.getCommonTerms(lefterms, righterms);



				// A non-empty common set means the variable occurs in the conjunction, so a OR (a
				// AND b AND c) is reduced to the tree of {a}, which is a.
				if(commonterms != null && commonterms.size() > 0){

					return CommonFunctions.buildTree(commonterms);



				}

				return new ORmod(leftTermResult, rightTermResult);
			}
			else{


				// Here the AND expression holds other operators, but no OR. If the variable is one
				// of its AND elements, absorption still gives just the variable.
				if(!CommonFunctions.expressionhaveORnodes(rightnodeexpr)){
					LinkedHashSet<String> rightandelems =CommonFunctions.extractAndElementsLeft(rightnodeexpr);
					if(rightandelems.contains(leftTermResultvarid)){
						return new Variablemod(leftTermResultvarid);

					}
					else{
						return new ORmod(leftTermResult, rightTermResult);
					}
				}
				
				else{
					return new ORmod(leftTermResult, rightTermResult);
				}



			}





		}


	}



	/**
	 * function to simplify and {@link ORmod} with the left term node with a {@link ANDmod} node and the rightterm node a {@link Variablemod} node.
	 * To simplify such, the function will test the size of the {@link ANDmod} node. If its size will be three, it means that the node its an {@link ANDmod} node with two variables.
	 * So on the left and right of this node we got a node {@link Variablemod}, that can be or not the same as the variable of the right node. So, the function will test the equality
	 * of the variables associated to the  {@link Variablemod} node on the right and the variables from the  {@link ANDmod} node. If one of the variables is equal, the function 
	 * will return a {@link Variablemod} node with the same variable of the {@link Variablemod} node on the right term node.
	 * Otherwise the common terms of both sides are used to build a new tree.
	 *@param leftTermResult left node
	 *@param rightTermResult right node
	 *@return {@link Variablemod} if the variable of the rightTermNode is contained in the leftTermNode. Otherwise, and it can be a {@link ANDmod} or {@link ORmod} node
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkANDleftnodeWithVARright(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult, 
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {

		// The cast holds because simplifyORNode sends only AND/VAR pairs here.
		String rightTermResultvarid = ((Variablemod)rightTermResult).getVariableID();
		// This mirrors checkVARleftnodeWithANDright with the sides swapped: (a AND b) OR a gives
		// a.
		AbstractSyntaxTreemod tree = new AbstractSyntaxTreemod(leftTermResult);
		/*if the AND grammar_node it is binary... it is easy, just check variable occurence*/
		if(tree.size() == 3){


			if(leftTermResult.getChildAt(0) instanceof Variablemod && leftTermResult.getChildAt(1) instanceof Variablemod){

				String andleft = ((Variablemod)leftTermResult.getChildAt(0)).getVariableID();
				String andright = ((Variablemod)leftTermResult.getChildAt(1)).getVariableID();

				if(rightTermResultvarid.equals(andleft) ){
					return new Variablemod(rightTermResultvarid);
				}
				else{
					if(rightTermResultvarid.equals(andright)){
						return new Variablemod(rightTermResultvarid);
					}
					else{
						return new ORmod(leftTermResult, rightTermResult);
					}
				}

			}

			else{

				return new ORmod(leftTermResult, rightTermResult);
			}




		}


		else{


			LinkedHashSet<String> rightterms = new LinkedHashSet<String>();
			rightterms.add(rightTermResultvarid);


			String leftnodeexpr = leftTermResult.toString();



			
			// The single right variable is passed first to getCommonTerms. The result is either
			// empty or just that variable.
			if(CommonFunctions.expressionhaveOnlyAnds(leftnodeexpr)){

				LinkedHashSet<String> leftterms = CommonFunctions.getOrderedTerms( leftnodeexpr);



				/*we check if the common elements between left and right are diferent than the terms on the right. If yes, so it means that something presented on the left/notdependent it is really here.
				 * thus we keep the currenttermresult as well as the best expression
				 */
				LinkedHashSet<String> commonterms = CommonFunctions.getCommonTerms(rightterms, leftterms);



				if(commonterms != null && commonterms.size() > 0){

					return CommonFunctions.buildTree(commonterms);



				}

			}

		
			// This covers the case of no common term, and also an AND expression that holds other
			// operators; this side has no element check like the VAR-left version.
			return new ORmod(leftTermResult, rightTermResult);

		}



	}


	/**
	 * function to simplify a {@link ORmod} node when one of its left or right nodes is a constant node (TRUE OR x) or (x OR TRUE), and there we calculate the values of the constant node. If it returns FALSE, then
	 * the function will return the node != constant. If it results in TRUE, then a new Constant boolean node will be returned.
	 *
	 *
	 *@param leftTermResult node/expression resulting from the simplification of the left expression
	 *@param rightTermResult node/expression resulting from the simplification of the right expression
	 *@return leftTermResult or rightTermResult according to the truth or falsity of one of the constants according to the left or right of the {@link ORmod} node
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNodeWithBooleanConstant(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult, 
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) throws Exception {


		// Rules: false OR x = x, and true OR x = true. The left constant is tested first.
		if(leftTermResult instanceof Constantmod ){





			Constantmod leftnode = (Constantmod)leftTermResult;

			boolean trueValue = CommonFunctions.checkConstantBooleanValue(leftnode);

			if(!trueValue)
				return rightTermResult;
			else{
				return new Constantmod(new BooleanValue(true));
			}

		}

		if(rightTermResult instanceof Constantmod){


			Constantmod rightnode = (Constantmod)rightTermResult;

			boolean trueValue = CommonFunctions.checkConstantBooleanValue(rightnode);

			if(!trueValue)
				return leftTermResult;
			else{
				return new Constantmod(new BooleanValue(true));
			}




		}

		else{
			return new ANDmod(leftTermResult, rightTermResult);
		}

	}


	/**
	 * function to simplify and {@link ORmod} node/expression when on the left of the same we have a NOT node wuth a variable node on the left of the latter and on the right we have an {@link ANDmod} node
	 * this function will check if the variable inside the {@link NOTmod} node is presented on the {@link ANDmod} nodes
	 * @param leftTermResult left node
	 * @param rightTermResult right node
	 * @return a {@link NOTmod} node of the variable if the negated variable is presented at the right node. otherwise returns another {@link ORmod} node with values initially from left and right
	 */
	@SuppressWarnings("unchecked")
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNOTleftWithANDright(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult, 
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {

		/*left not node generated from the left node*/
		String right = rightTermResult.toString();
		// A size of 2 is read as the NOT node with one child. The cast to Variablemod below throws
		// if that child is not a variable, and simplifyORNode then returns the plain ORmod.
		AbstractSyntaxTreemod<DataTypeEnum, IValue> notnode = new AbstractSyntaxTreemod<DataTypeEnum, IValue>(leftTermResult);

		if(notnode.size() == 2){
			String leftvar = ((Variablemod)((NOTmod)leftTermResult).getChildAt(0)).getVariableID();



			// The AND expression must be free of OR and must contain a negation. If NOT a is among
			// its negated elements, NOT a OR (NOT a AND b) is absorbed to NOT a.
			if(!CommonFunctions.expressionhaveORnodes(right) && CommonFunctions.expressionhaveNotNodes(right) ){
				LinkedHashSet<String> notelems =CommonFunctions.extractNotElements(right); 

				if(notelems.contains(leftvar)){
					return new NOTmod(new Variablemod(leftvar));
				}
				else{
					return new ORmod(leftTermResult, rightTermResult);

				}
			}
			else{
				return new ORmod(leftTermResult, rightTermResult);
			}



		}

		else{
			return new ORmod(leftTermResult, rightTermResult);
		}
	}


	/**
	 * function to simplify an {@link ORmod} node with an {@link ORmod} node on the left and a {@link Variablemod} node on the right.
	 * If the variable on the right is already a child of the left {@link ORmod} node, a copy of the left node is returned.
	 * @param leftTermResult left node
	 * @param rightTermResult right node
	 * 
	 * @return a copy of the left node if the right variable is contained in it, otherwise a new {@link ORmod} node
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkORleftWithVARright(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult,
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {

		/*obtain the child expressions from the ORnode*/
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> childorleftnode = (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>)leftTermResult.getChildAt(0);
		// Both children are read up front. The OR node is assumed to have at least two children.
		AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> childorrightnode = (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>)leftTermResult.getChildAt(1);


		// Rule (a OR b) OR a = (a OR b). The right child is compared only when the left child is
		// not a variable.
		if(childorleftnode instanceof Variablemod){
			if(CommonFunctions.isSameVariableID((Variablemod)rightTermResult,(Variablemod) childorleftnode)){
				// A copy is returned, so the result does not share nodes with the input tree.
				return  (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getCopyNode();
			}
		}
		else{

			if(childorrightnode instanceof Variablemod){
				if(CommonFunctions.isSameVariableID((Variablemod)rightTermResult,(Variablemod) childorrightnode)){
					return (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>)  leftTermResult.getCopyNode();
				}
			}
		}

		return new ORmod(leftTermResult, rightTermResult);
	}

	/**
	 * function to simplify an {@link ORmod} node where at least one of the left or right nodes is an {@link ANDmod} node.
	 * If both expressions contain only AND operations, it tries to reduce them to their common terms.
	 * @param leftTermResult
	 * @param rightTermResult
	 * 
	 * @return the reduced tree, or a new {@link ORmod} node
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkWithANDNODES(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> leftTermResult,
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> rightTermResult) {



		String left = leftTermResult.toString();
		String right  = rightTermResult.toString();




		// A reduction is tried only when both printed forms consist solely of AND operations.
		// Otherwise the pair is kept as an ORmod.
		if(CommonFunctions.expressionhaveOnlyAnds(left) && CommonFunctions.expressionhaveOnlyAnds(right)){


			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> newtree = tryreduceAndTreeByRegulatoryExpressions(left, right);
			// Null from the reducer means "no common terms", not a failure.
			if(newtree != null){
				return newtree;
			}


		}

		return new ORmod(leftTermResult, rightTermResult);

	}
	/**
	 * Builds a tree from the terms common to both expressions.
	 * @param left
	 * @param right
	 * 
	 * @return the tree of the common terms, or null if there are none
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> tryreduceAndTreeByRegulatoryExpressions(String left, String right){
		/*we reduce the terms from both sides to the minimum of terms*/
		LinkedHashSet<String> lefterms = CommonFunctions.getOrderedTerms(left);
		// Both expressions are split into terms from their printed form, keeping the order in
		// which the terms appear.
		LinkedHashSet<String> righterms =  CommonFunctions.getOrderedTerms(right);

		/*we obtain the terms that are common between both expressions*/
		LinkedHashSet<String> commonterms = CommonFunctions.getCommonTerms(lefterms, righterms);


		// Returning null rather than an empty tree leaves the choice of fallback to the caller.
		if(commonterms != null && commonterms.size() > 0){

			/*we build a tree from the common terms*/

			return CommonFunctions.buildTree(commonterms);



		}

		// Callers must check for null before using the result.
		return null;	
	}
}
