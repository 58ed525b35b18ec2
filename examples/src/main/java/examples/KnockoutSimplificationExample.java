/*
 * Builds a three-metabolite, seven-reaction network, sets the biomass and product targets with
 * their relaxations, and passes both with an FBA instance to a subtractive knockout tree. The tree
 * is built and cut, then printed depth-first with each node's scores. Last, the shared-knockout
 * analysis runs on the CSV file and column given as arguments.
 */
package examples;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.MetabolicNetwork;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.constraints.FluxBound;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba.CPLEXFluxBalanceAnalysis;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.SimplificationParameters;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.implementation.resources.SubtractiveKnockoutTree;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScoreUnit;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.implementation.BiomassProductScorer;
import pt.rentelor.ceb.biosystems.mcslibrary.solution.TreeAnalysis;

/**
 * Simplifies a knockout list on a small network, then prints the tree of shared knockouts of
 * the solutions in a CSV file. Arguments: the CSV file and the column of its knockouts.
 */
public class KnockoutSimplificationExample {

	public static void main(String[] args) {
		// Exactly two arguments are needed; otherwise the program prints usage and ends.
		if (args.length != 2) {
			System.err.println("Usage: KnockoutSimplificationExample <solutions.csv> <knockouts column>");
			return;
		}

		// A is taken up and turned into B (biomass) either alone (R_alt) or together with the
		// product P (R_coupled); R_waste drains A and R_leak drains B.
		String[] metabolites = {"A", "B", "P"};
		String[] reactions = {"R_up", "R_alt", "R_coupled", "R_waste", "R_leak", "R_biomass", "R_product"};
		// Rows follow metabolites and columns follow reactions; R_coupled is the only producer of
		// P, so R_product carries flux only through it.
		double[][] s = {
				{1, -1, -1, -1, 0, 0, 0},
				{0, 1, 1, 0, -1, -1, 0},
				{0, 0, 1, 0, 0, 0, -1}};
		// Java zero-fills the array, so every lower bound is 0 and every reaction is irreversible.
		double[] lower = new double[reactions.length];
		double[] upper = {1000, 1000, 1000, 1000, 1000, 1000, 1000};
		MetabolicNetwork network = new MetabolicNetwork(metabolites, reactions, s, lower, upper);
		CPLEXFluxBalanceAnalysis fba = new CPLEXFluxBalanceAnalysis(network);

		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put(SimplificationParameters.BIOMASS_REACTION, "R_biomass");
		settings.put(SimplificationParameters.BIOMASS_RELAXATION, 0.99);
		settings.put(SimplificationParameters.TARGET_REACTION, "R_product");
		settings.put(SimplificationParameters.TARGET_RELAXATION, 0.95);
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(SimplificationParameters.FBA_INSTANCE, fba);
		// Uptake through R_up is bounded to between 0 and 10.
		parameters.put(SimplificationParameters.ENVIRONMENTAL_CONDITIONS, new FluxBound[] {new FluxBound(network.getReaction("R_up"), 0, 10)});
		parameters.put(SimplificationParameters.PARAMETER_MAP, settings);

		// These three knockouts are the list the tree simplifies.
		List<String> knockouts = Arrays.asList("R_alt", "R_waste", "R_leak");
		SubtractiveKnockoutTree tree = new SubtractiveKnockoutTree(knockouts, parameters, new BiomassProductScorer(parameters), -1, null);
		tree.buildAndCut();
		System.out.println("Kept knockouts (product score, biomass cut score):");
		print(tree, "");

		System.out.println();
		System.out.println("Shared knockouts in " + args[0] + ", column " + args[1] + ":");
		try {
			// A non-integer column argument throws NumberFormatException, which this catch for
			// IOException does not handle.
			new TreeAnalysis().treeResults(args[0], Integer.parseInt(args[1]));
		} catch (IOException e) {
			System.err.println("Cannot read " + args[0] + ": " + e.getMessage());
		}
	}

	/**
	 * Prints the node's knockout with its product score and biomass cut score, then each child
	 * four spaces deeper.
	 */
	private static void print(SubtractiveKnockoutTree node, String indent) {
		AbstractScoreUnit value = node.getValue();
		System.out.println(indent + node.getKnockout() + "  product " + value.getScore() + ", biomass " + value.getCutScore());
		for (int i = 0; i < node.getNumberOfChildren(); i++)
			print((SubtractiveKnockoutTree) node.getChild(i), indent + "    ");
	}
}
