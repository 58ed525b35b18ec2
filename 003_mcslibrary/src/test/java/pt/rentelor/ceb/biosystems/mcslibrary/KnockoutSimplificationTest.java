/*
 * Tests the FBA solver and the knockout scoring and tree built on it. The network has six
 * reactions: uptake R_up feeds A, and biomass can be reached through R_alt alone or through
 * R_coupled, which also makes product P. setUp wires BiomassProductScorer to the solver, an empty
 * array of environmental conditions and a settings map naming the biomass and target reactions
 * with their relaxation factors. Other tests pin the scores, the accept rule and the subsets that
 * SubtractiveKnockoutTree keeps.
 */
package pt.rentelor.ceb.biosystems.mcslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.MetabolicNetwork;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.Reaction;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.constraints.FluxBound;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba.CPLEXFluxBalanceAnalysis;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba.FluxBalanceAnalysisResult;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.SimplificationParameters;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.implementation.resources.SubtractiveKnockoutTree;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScoreUnit;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.implementation.BiomassProductScorer;

public class KnockoutSimplificationTest {

	// R_up: -> A (at most 10), R_alt: A -> B, R_coupled: A -> B + P, R_waste: A ->, R_biomass: B ->, R_product: P ->
	private MetabolicNetwork net = new MetabolicNetwork(new String[] {"A", "B", "P"},
			new String[] {"R_up", "R_alt", "R_coupled", "R_waste", "R_biomass", "R_product"},
			new double[][] {{1, -1, -1, -1, 0, 0}, {0, 1, 1, 0, -1, 0}, {0, 0, 1, 0, 0, -1}},
			new double[6], new double[] {10, 1000, 1000, 1000, 1000, 1000});
	/**
	 * new double[6] gives every lower bound 0, so every reaction is irreversible, and R_up is
	 * capped at 10.
	 */
	private CPLEXFluxBalanceAnalysis fba = new CPLEXFluxBalanceAnalysis(net);
	private Map<String, Object> parameters = new HashMap<String, Object>();
	private BiomassProductScorer scorer;

	@Before
	public void setUp() {
		Map<String, Object> settings = new HashMap<String, Object>();
		settings.put(SimplificationParameters.BIOMASS_REACTION, "R_biomass");
		settings.put(SimplificationParameters.BIOMASS_RELAXATION, 0.99);
		settings.put(SimplificationParameters.TARGET_REACTION, "R_product");
		settings.put(SimplificationParameters.TARGET_RELAXATION, 0.95);
		parameters.put(SimplificationParameters.FBA_INSTANCE, fba);
		parameters.put(SimplificationParameters.ENVIRONMENTAL_CONDITIONS, new FluxBound[0]);
		// The biomass and target settings sit under PARAMETER_MAP, beside the solver and the
		// conditions at the top level.
		parameters.put(SimplificationParameters.PARAMETER_MAP, settings);
		scorer = new BiomassProductScorer(parameters);
	}

	@Test
	public void fbaFindsTheOptimumUnderGivenBoundsAndKnockouts() throws Exception {
		// Uptake limited to 4 by a FluxBound; with R_alt out all biomass goes through R_coupled.
		FluxBalanceAnalysisResult r = fba.solveReactionKnockoutFBA(new FluxBound[] {new FluxBound(net.getReaction("R_up"), 0, 4)},
				new Reaction[] {net.getReaction("R_alt")}, net.getReaction("R_biomass"), "max");
		// Trace: uptake is at most 4 and R_alt is zero, so biomass can only use R_coupled, giving
		// 4. The P row then forces R_product to equal R_coupled, also 4.
		assertEquals(4.0, r.getFluxValue(net.getReaction("R_biomass")), 1e-6);
		assertEquals(4.0, r.getFluxValue(net.getReaction("R_product")), 1e-6);
	}

	@Test
	public void knockoutStoppingBiomassAndNeedlessKnockoutAreCut() {
		SubtractiveKnockoutTree root = new SubtractiveKnockoutTree(Arrays.asList("R_up", "R_alt", "R_waste"), parameters, scorer, -1, null);
		// In the expected tree, each child drops one reaction from its parent's knockouts. Only
		// dropping R_up survives at the root, since every other subset still knocks out uptake and
		// so biomass. Below that, only dropping R_waste survives.
		root.buildAndCut();
		assertEquals(1, root.getNumberOfChildren());
		SubtractiveKnockoutTree kept = (SubtractiveKnockoutTree) root.getChild(0);
		assertEquals(Arrays.asList("R_alt", "R_waste"), kept.getKnockout());
		assertEquals(1, kept.getNumberOfChildren());
		assertEquals(Arrays.asList("R_alt"), ((SubtractiveKnockoutTree) kept.getChild(0)).getKnockout());
		assertEquals(0, kept.getChild(0).getNumberOfChildren());
	}

	@Test
	public void acceptableBranchNeedsStrictlyMoreThanRelaxedParentScore() {
		// With TARGET_RELAXATION 0.95, the parent score 10 relaxes to 9.5. A child at 9.5 is
		// rejected and one at 9.51 is accepted.
		assertFalse(scorer.isAcceptableBranch(new AbstractScoreUnit(10, 0, 0), new AbstractScoreUnit(9.5, 0, 0)));
		assertTrue(scorer.isAcceptableBranch(new AbstractScoreUnit(10, 0, 0), new AbstractScoreUnit(9.51, 0, 0)));
	}

	@Test
	public void scoreIsTheLeastTargetAboveTheBiomassFloor() {
		// Biomass must reach 0.99 * 8, all of it through R_coupled.
		AbstractScoreUnit u = scorer.score(Arrays.asList("R_alt"), 8.0);
		// Trace: the floor is 0.99 times 8, which is 7.92. With R_alt out, all biomass runs
		// through R_coupled, which makes an equal amount of P, so the least target is 7.92. The
		// cut score of 10 matches the uptake limit.
		assertEquals(7.92, u.getScore(), 1e-6);
		assertEquals(10.0, u.getCutScore(), 1e-6);
	}

	@Test
	public void unboundedSolveIsReportedNotScored() {
		// R_up: -> B (no limit), R_biomass: B ->, R_product: P -> (reversible), R_sink: P ->; the target has no minimum
		double max = Double.MAX_VALUE;
		MetabolicNetwork open = new MetabolicNetwork(new String[] {"B", "P"}, new String[] {"R_up", "R_biomass", "R_product", "R_sink"},
				new double[][] {{1, -1, 0, 0}, {0, 0, -1, -1}}, new double[] {0, 0, -max, 0}, new double[] {max, max, max, max});
		parameters.put(SimplificationParameters.FBA_INSTANCE, new CPLEXFluxBalanceAnalysis(open));
		BiomassProductScorer unbounded = new BiomassProductScorer(parameters);
		try {
			// R_up has no limit here, so the biomass maximum is unbounded, and the scorer reports
			// it as an IllegalStateException.
			unbounded.score(Arrays.<String>asList(), 1.0);
			throw new AssertionError("not reported");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().startsWith("Max biomass"));
		}
		// with uptake limited, biomass has a maximum but the target still has no minimum
		parameters.put(SimplificationParameters.ENVIRONMENTAL_CONDITIONS, new FluxBound[] {new FluxBound(open.getReaction("R_up"), 0, 10)});
		unbounded = new BiomassProductScorer(parameters);
		try {
			unbounded.score(Arrays.<String>asList(), 1.0);
			throw new AssertionError("not reported");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().startsWith("Min target"));
		}
	}

	@Test
	public void infeasibleSolveReadsZeroFluxes() throws Exception {
		// A biomass lower bound of 11 exceeds the uptake limit of 10, so the problem is infeasible
		// and every flux reads exactly 0.0.
		FluxBalanceAnalysisResult r = fba.solveReactionKnockoutFBA(new FluxBound[] {new FluxBound(net.getReaction("R_biomass"), 11, Double.MAX_VALUE)},
				new Reaction[0], net.getReaction("R_product"), "min");
		assertEquals(0.0, r.getFluxValue(net.getReaction("R_biomass")), 0.0);
		assertEquals(0.0, r.getFluxValue(net.getReaction("R_up")), 0.0);
	}
}
