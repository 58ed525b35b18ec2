/*
 * Simplifies the conjunction of two already-simplified boolean subtrees. simplifyANDNode looks at
 * the runtime node types of the two operands (variable, constant, NOT, AND, OR) and hands the pair
 * to a helper that applies a matching identity: idempotence, constant absorption, contradiction,
 * or absorption over OR. When no branch matches, the helper finds nothing to reduce, or a helper
 * throws, the two operands are wrapped in a new ANDmod. Several helpers work on the string form of
 * subtrees through CommonFunctions. The OR cases distribute the AND and pass the halves to
 * SimplifyORNodeFunctions.simplifyORNode, so the AND and OR simplifiers can call each other.
 */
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

public class SimplifyANDNodeFunctions{
	
	/**
	 * Most dispatch branches and some helpers log, at debug level, which pair of node types they
	 * matched.
	 */
	static Logger logger=Logger.getLogger(SimplifyANDNodeFunctions.class.getSimpleName());

	/**
	 * The order of the tests matters. VAR/VAR and CONST/CONST are tested before the
	 * single-constant case, so any pair involving a constant is settled before the NOT, AND and OR
	 * cases are reached. Pairs with no branch, such as OR/OR, AND/OR, NOT/OR, OR/NOT or any pair
	 * with an OR and a constant-free non-variable, fall through to the plain AND at the end.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> simplifyANDNode(
			AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,	AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult) {

		// Several helpers declare throws Exception. Any exception is printed and control drops to
		// the unsimplified AND below, so the caller always gets a node back.
		try {

			if(leftTermResult instanceof Variablemod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult + " VAR<--AND-->VAR " + rightTermResult );
				return checkLeafVariables(leftTermResult,rightTermResult);
			}
			else if(leftTermResult instanceof Constantmod && rightTermResult instanceof Constantmod){
				logger.debug(leftTermResult + " CONST<--AND-->CONST " + rightTermResult );
				// Both constants are folded to one, for example true AND false gives
				// Constantmod(false).
				boolean constantValueLeft=CommonFunctions.checkConstantBooleanValue((Constantmod)leftTermResult);
				boolean constantValueRight=CommonFunctions.checkConstantBooleanValue((Constantmod)rightTermResult);
				return new Constantmod(new BooleanValue(constantValueLeft && constantValueRight));
			}
			else if(leftTermResult instanceof Constantmod || rightTermResult instanceof Constantmod){
				logger.debug(leftTermResult + " " + leftTermResult.getClass() + "<--AND-->" + rightTermResult.getClass() +" " + rightTermResult);
				return checkNodeWithBooleanConstant(leftTermResult,rightTermResult);
			}
			else if ((leftTermResult instanceof NOTmod && rightTermResult instanceof Variablemod)||(leftTermResult instanceof Variablemod && rightTermResult instanceof NOTmod))
				return compareVarLeafWithLeafNOT(leftTermResult, rightTermResult);

			else if(leftTermResult instanceof ANDmod && rightTermResult instanceof NOTmod){
				logger.debug(leftTermResult + " AND<--AND-->NOT " + rightTermResult );
				return checkANDleftNOTRight(leftTermResult,rightTermResult);
			}
			else if (leftTermResult instanceof NOTmod && rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult + " NOT<--AND-->AND " + rightTermResult );
				return checkNOTleftANDRight(leftTermResult,rightTermResult);
			}
			else if (leftTermResult instanceof NOTmod && rightTermResult instanceof NOTmod){
				logger.debug(leftTermResult + " NOT<--AND-->NOT " + rightTermResult );
				return checkNotnodeWithNotnode(leftTermResult,rightTermResult);
			}
			else if(leftTermResult instanceof ANDmod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult + " AND<--AND-->VAR " + rightTermResult );
				return checkNodeWithRightVar(leftTermResult, rightTermResult);
			}
			else if(leftTermResult instanceof Variablemod && rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult + " VAR<--AND-->AND " + rightTermResult );
				return checkNodeWithLeftVar(leftTermResult, rightTermResult);
			}
			else if(leftTermResult instanceof ANDmod && rightTermResult instanceof ANDmod){
				logger.debug(leftTermResult + " AND<--AND-->AND " + rightTermResult );
				return checkNodeWithANDS(leftTermResult, rightTermResult);
			}
			else if(leftTermResult instanceof Variablemod && rightTermResult instanceof ORmod){
				logger.debug(leftTermResult + " VAR<--AND-->OR " + rightTermResult );
				return checkVARleftORRight(leftTermResult, rightTermResult);
			}
			else if(leftTermResult instanceof ORmod && rightTermResult instanceof Variablemod){
				logger.debug(leftTermResult + " OR<--AND-->VAR " + rightTermResult );
				return checkORleftVARRight(leftTermResult, rightTermResult);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Fallback: the operands themselves, not copies, become the children of the new AND.
		return new ANDmod(leftTermResult,rightTermResult);
	}


	/**
	 * Idempotence: A AND A returns a fresh Variablemod with the same ID, and A AND B stays an AND
	 * of the original nodes.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkLeafVariables(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  throws Exception{
		if(CommonFunctions.isSameVariableID(((Variablemod)leftTermResult),((Variablemod)rightTermResult)))
			return new Variablemod(((Variablemod)leftTermResult).getVariableID());

		return new ANDmod(leftTermResult,rightTermResult);
	}

	/**
	 * Constant absorption with the left constant checked first. true AND X returns X itself, not a
	 * copy. false AND X, or X AND false, returns a new false constant. The final AND is reached
	 * only if neither side is a Constantmod, which the dispatcher never passes.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNodeWithBooleanConstant(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  throws Exception{

		if(leftTermResult instanceof Constantmod){
			boolean trueValue=CommonFunctions.checkConstantBooleanValue((Constantmod)leftTermResult);

			if (trueValue)
				return rightTermResult;
			else
				return new Constantmod(new BooleanValue(false));

		}
		else if(rightTermResult instanceof Constantmod){
			boolean trueValue=CommonFunctions.checkConstantBooleanValue((Constantmod)rightTermResult);

			if (trueValue)
				return leftTermResult;
			else
				return new Constantmod(new BooleanValue(false));
		}

		return new ANDmod(leftTermResult,rightTermResult);
	}
	/**
	 * Handles an AND subtree on the left and a single variable on the right. The variable is
	 * dropped when it already occurs among the left tree's terms. It becomes false when the left
	 * tree negates it.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNodeWithRightVar(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		String rightTermResultvarid=((Variablemod)rightTermResult).getVariableID();

		//special case where we can have A and B and B and C only needs to check for childs and remove the leaf
		if(leftTermResult.getChildAt(0) instanceof Variablemod && leftTermResult.getChildAt(1) instanceof Variablemod){
			// Both children of the left AND are plain variables, so (A AND B) AND B, or (A AND B)
			// AND A, rebuilds A AND B from fresh nodes, dropping the repeated leaf.
			String left=((Variablemod) leftTermResult.getChildAt(0)).getVariableID();
			String right=((Variablemod) leftTermResult.getChildAt(1)).getVariableID();

			if(rightTermResultvarid.equals(left)) return new ANDmod(new Variablemod(left),new Variablemod(right));
			if(rightTermResultvarid.equals(right)) return new ANDmod(new Variablemod(left),new Variablemod(right));

		}
		//A and B and C and D AND A
		else{
			// The cast relies on the dispatcher sending only ANDmod here as the left operand. This
			// branch acts only when getTotalNumberChildrens reports more than two.
			if( ((ANDmod) leftTermResult).getTotalNumberChildrens() > 2){

				String left=leftTermResult.toString();

				// An all-AND left tree is merged with the variable through the term-set reduction,
				// with the tree string passed first.
				if(CommonFunctions.expressionhaveOnlyAnds(left))
					return tryreduceAndTreeByRegulatoryExpressions(left,rightTermResultvarid);
				else if( (!CommonFunctions.expressionhaveORnodes(left)) && CommonFunctions.expressionhaveNotNodes(left)){
					// The tree has no ORs but does contain NOTs. If the right variable appears
					// negated on the left, for example a tree holding NOT B ANDed with B, the
					// conjunction is a contradiction and becomes false.
					LinkedHashSet<String> notelems=CommonFunctions.extractNotElements(left);
					if(notelems.contains(rightTermResultvarid)) return new Constantmod(new BooleanValue(false));
				}
			}
		}

		// Nothing reduced, so both operands are kept under a new AND.
		return new ANDmod(leftTermResult, rightTermResult);
	}

	/**
	 * Mirror of checkNodeWithRightVar for a variable on the left and an AND subtree on the right.
	 * Only the all-AND case of a larger tree is reduced here; the NOT contradiction check is not
	 * repeated.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNodeWithLeftVar(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {
		String leftTermResultvarid=((Variablemod)leftTermResult).getVariableID();

		//special case where we can have A and B and B and C only needs to check for childs and remove the leaf
		if(rightTermResult.getChildAt(0) instanceof Variablemod && rightTermResult.getChildAt(1) instanceof Variablemod){
			String left=((Variablemod) rightTermResult.getChildAt(0)).getVariableID();
			String right=((Variablemod) rightTermResult.getChildAt(1)).getVariableID();
			// The repeated variable is placed first in the rebuilt pair. For example, A AND (B AND
			// A) gives A AND B.
			if(leftTermResultvarid.equals(left)) return new ANDmod(new Variablemod(leftTermResultvarid),new Variablemod(right));
			if(leftTermResultvarid.equals(right)) return new ANDmod(new Variablemod(leftTermResultvarid),new Variablemod(left));

		}
		else{
			//the right node is a larger AND tree
			if( ((ANDmod) rightTermResult).getTotalNumberChildrens() > 2){
				String right=rightTermResult.toString();

				if(CommonFunctions.expressionhaveOnlyAnds(right))
					return tryreduceAndTreeByRegulatoryExpressions(leftTermResultvarid,right);

			}
		}


		return new ANDmod(leftTermResult, rightTermResult);
	}

	/**
	 * Joins two AND subtrees. When both contain only ANDs, their terms are merged. When neither
	 * contains an OR, the result is false if a variable negated on one side appears as a plain AND
	 * element on the other. For example, (A AND NOT B) AND (B AND C) gives false.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNodeWithANDS(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		String left=leftTermResult.toString();
		String right=rightTermResult.toString();

		//check if does not have ORs, so we can reduce
		if( (CommonFunctions.expressionhaveOnlyAnds(left)) && (CommonFunctions.expressionhaveOnlyAnds(right)))
			return tryreduceAndTreeByRegulatoryExpressions(left,right);

		else if( (!CommonFunctions.expressionhaveORnodes(left)) && (!CommonFunctions.expressionhaveORnodes(right))){

			// Each side's negated variables are checked against the other side's plain terms.
			if(CommonFunctions.expressionhaveNotNodes(left)){
				// The left side's negated variables are tested against the right side's plain
				// elements.
				LinkedHashSet<String> notelems=CommonFunctions.extractNotElements(left);

				// A null or empty set of extracted elements skips the check, and the pair is kept
				// as an AND.
				if(notelems != null ){
					LinkedHashSet<String> andelems=CommonFunctions.extractAndElementsLeft(right);
					if(andelems.size() > 0){
						//if exists not element inside AND elements then return constant false
						for(String notelem : notelems) if(andelems.contains(notelem)) return new Constantmod(new BooleanValue(false));
					}
				}
			}
			// The symmetric check: the right side's negated variables are tested against the left
			// side's plain elements. Both checks are needed because a contradiction can sit on
			// either side.
			if(CommonFunctions.expressionhaveNotNodes(right)){
				LinkedHashSet<String> notelems=CommonFunctions.extractNotElements(right);

				if(notelems != null ){
					LinkedHashSet<String> andelems=CommonFunctions.extractAndElementsLeft(left);
					if(andelems.size() > 0){
						for(String notelem : notelems) if(andelems.contains(notelem)) return new Constantmod(new BooleanValue(false));
					}
				}
			}
		}
		return new ANDmod(leftTermResult, rightTermResult);
	}

	//AND<--AND-->NOT case, return constant false if the negated var exists among the AND elements of the left, or the left node if it is already negated there
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkANDleftNOTRight(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		// Only a NOT subtree whose AbstractSyntaxTreemod size is 2 is handled. Its child at index
		// 0 is then cast to Variablemod.
		int sizenotnode=new AbstractSyntaxTreemod(rightTermResult).size();
		String left=leftTermResult.toString();

		if( (sizenotnode==2) && (!CommonFunctions.expressionhaveORnodes(left))){
			String notvarid=((Variablemod)rightTermResult.getChildAt(0)).getVariableID();

			LinkedHashSet<String> leftANDelems=CommonFunctions.extractAndElementsLeft(left);
			LinkedHashSet<String> leftNotelems=CommonFunctions.extractNotElements(left);
			// A AND C AND NOT A is a contradiction and gives false. If the left tree already holds
			// NOT A, the extra NOT A is redundant, and a copy of the left node is returned
			// instead.
			if(leftANDelems.contains(notvarid)) return new Constantmod(new BooleanValue(false));
			else if(leftNotelems.contains(notvarid)) return (AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getCopyNode();

		}

		return new ANDmod(leftTermResult, rightTermResult);
	}

	//NOT<--AND-->AND case, return constant false if the Not var exists among the AND elements of the right
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNOTleftANDRight(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {
		// Mirror of checkANDleftNOTRight with the NOT on the left, but only the contradiction case
		// is reduced; a repeated negation is kept.
		int sizenotnode=new AbstractSyntaxTreemod(leftTermResult).size();
		String right=rightTermResult.toString();

		if(sizenotnode==2){

			if( (!CommonFunctions.expressionhaveORnodes(right))){
				String notvarid=((Variablemod)leftTermResult.getChildAt(0)).getVariableID();
	
				LinkedHashSet<String> rightelems=CommonFunctions.extractAndElementsLeft(right);
				// NOT A AND (A AND B) gives false.
				if(rightelems.contains(notvarid)) return new Constantmod(new BooleanValue(false));
			}
		}
		return new ANDmod(leftTermResult, rightTermResult);
	}


	/**
	 * Compare leftTermResult (VAR) with rightTermResult(NOT VAR), of check if exists a case with same VarLeaf node, when a special rule should be applied
	 * 1.So if the 2 variables are the same leaf node from these 2 AND nodes
	 * then return a Constantmod(new BooleanValue) with Constantmod(new BooleanValue(false)).
	 *
	 * examples
	 * 1. A and not A  should be constantnode false
	 * 2. varleaf var and NOT varleaf var should be constantnode false independent of the children position
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> compareVarLeafWithLeafNOT(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		//check if we have the varleaft nodes x and NOT x and they are in either side of AND node
		if( (leftTermResult instanceof Variablemod)){
			logger.debug(leftTermResult + " VAR<-AND->NOT VAR " + rightTermResult );
			// The dispatcher enters here only for a NOT/VAR pair, so the other operand can be cast
			// to NOTmod.
			if(CommonFunctions.isNotleafAndVariableleafsameVarTerm( ((NOTmod) rightTermResult),(Variablemod)leftTermResult))
				return new Constantmod(new BooleanValue(false));
		}
		else if(rightTermResult instanceof Variablemod){
			logger.debug(leftTermResult + " NOT VAR<-AND->VAR " + rightTermResult );
			if(CommonFunctions.isNotleafAndVariableleafsameVarTerm( ((NOTmod)leftTermResult),(Variablemod)rightTermResult))
				return new Constantmod(new BooleanValue(false));
		}
		// Different variables, for example A AND NOT B, stay as an AND of the original nodes.
		return new ANDmod(leftTermResult, rightTermResult);
	}

	/**
	 * NOT A AND NOT A collapses to a fresh NOT A. Different variables, or NOTs over non-variable
	 * children, stay as an AND.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkNotnodeWithNotnode(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		if(leftTermResult.getChildAt(0) instanceof Variablemod && rightTermResult.getChildAt(0) instanceof Variablemod){
			Variablemod left=(Variablemod) leftTermResult.getChildAt(0);
			Variablemod right=(Variablemod) rightTermResult.getChildAt(0);
			if(CommonFunctions.isSameVariableID(left, right)) return new NOTmod(new Variablemod(left.getVariableID()));
		}

		return new ANDmod(leftTermResult, rightTermResult);
	}

	/**
	 * Both strings are split by CommonFunctions.getOrderedTerms into ordered term sets, and
	 * removeduplicates is applied to the pair. The tree is then rebuilt from the first set only,
	 * so the result is whatever removeduplicates leaves in lefterms.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> tryreduceAndTreeByRegulatoryExpressions(String left, String right){

		LinkedHashSet<String> lefterms=CommonFunctions.getOrderedTerms(left);
		LinkedHashSet<String> righterms=CommonFunctions.getOrderedTerms(right);
		CommonFunctions.removeduplicates(lefterms, righterms);

		return CommonFunctions.buildTree(lefterms);
	}

	/**
	 *  There are 2 cases:
	 * A and (C OR D)
	 * or
	 * A and (B and C OR D and F)
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkVARleftORRight(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		String leftVarID=((Variablemod)leftTermResult).getVariableID();

		AbstractSyntaxTreemod tree=new AbstractSyntaxTreemod(rightTermResult);

		// A tree size of 3 is the simple case. Absorption applies when both OR children are
		// variables and one of them equals the left variable. For example, A AND (A OR B) gives A.
		if(tree.size()==3){
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orleft=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) rightTermResult.getChildAt(0);
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orright=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) rightTermResult.getChildAt(1);

			if(orleft instanceof Variablemod && orright instanceof Variablemod){
				String leftname=((Variablemod)orleft).getVariableID();
				String rightname=((Variablemod)orright).getVariableID();

				if(leftVarID.equals(leftname) ||  leftVarID.equals(rightname))
					return new Variablemod(leftVarID);
			}


			// A simple OR that does not contain the variable, for example A AND (C OR D), is left
			// as an AND.
			return new ANDmod(leftTermResult, rightTermResult);
		}
		else{
			// For a larger OR, the AND is distributed: A AND (X OR Y) becomes (A AND X) OR (A AND
			// Y). Each OR child is copied, while the same left variable node is placed in both new
			// AND nodes.
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orleft=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) rightTermResult.getChildAt(0);
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orright=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) rightTermResult.getChildAt(1);

			//A deep copy is performed 2 times.
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> newleftnode=new ANDmod(leftTermResult,(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> )orleft.getCopyNode());
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> newrightnode=new ANDmod(leftTermResult,(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> )orright.getCopyNode());

			// Each half is simplified first, and then the two are combined by the OR simplifier.
			// That simplifier may again call back into this class.
			return SimplifyORNodeFunctions.simplifyORNode(newleftnode.simplifynode(), newrightnode.simplifynode());
		}

	}

	/**
	 * Mirror of checkVARleftORRight for an OR on the left. For example, (A OR B) AND B gives B. A
	 * larger OR is distributed as (X AND B) OR (Y AND B), with B first in each half.
	 */
	public static AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> checkORleftVARRight(AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> leftTermResult,AbstractSyntaxTreeNodemod<DataTypeEnum,IValue> rightTermResult)  {

		String rightVarID=((Variablemod)rightTermResult).getVariableID();

		AbstractSyntaxTreemod tree=new AbstractSyntaxTreemod(leftTermResult);

		if(tree.size()==3){
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orleft=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getChildAt(0);
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orright=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getChildAt(1);

			if(orleft instanceof Variablemod && orright instanceof Variablemod){
				String leftname=((Variablemod)orleft).getVariableID();
				String rightname=((Variablemod)orright).getVariableID();

				if(rightVarID.equals(leftname) || rightVarID.equals(rightname) )
					return new Variablemod(rightVarID);
			}

			return new ANDmod(leftTermResult, rightTermResult);
		}
		else{
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orleft=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getChildAt(0);
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> orright=(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue>) leftTermResult.getChildAt(1);

			//A deep copy is performed 2 times.
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> newleftnode=new ANDmod(rightTermResult,(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> )orleft.getCopyNode());
			AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> newrightnode=new ANDmod(rightTermResult,(AbstractSyntaxTreeNodemod<DataTypeEnum, IValue> )orright.getCopyNode());

			// Both distributed halves are simplified before they are combined with OR, as in the
			// VAR-left case.
			return SimplifyORNodeFunctions.simplifyORNode(newleftnode.simplifynode(), newrightnode.simplifynode());
		}

	}
}
