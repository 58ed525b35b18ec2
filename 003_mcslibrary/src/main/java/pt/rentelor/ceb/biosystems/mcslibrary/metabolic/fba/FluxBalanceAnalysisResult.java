package pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.Reaction;

/**
 * The fluxes of one flux balance analysis. An infeasible problem gives a result with no fluxes, in
 * which every flux reads 0.0, so a knockout that cannot meet its constraints scores 0.
 */
public class FluxBalanceAnalysisResult {

	private double[] fluxes;

	/** fluxes is null for an infeasible problem. */
	public FluxBalanceAnalysisResult(double[] fluxes){
		this.fluxes = fluxes;
	}

	public double getFluxValue(Reaction reaction){
		return fluxes == null ? 0.0 : fluxes[reaction.getIndex()];
	}
}
