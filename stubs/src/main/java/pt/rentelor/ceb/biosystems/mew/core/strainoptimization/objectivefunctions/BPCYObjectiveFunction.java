/*
 * Stand-in for mew's biomass-product coupled yield objective function (not served by any
 * registry): the reaction ids it is defined on.
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions;

public class BPCYObjectiveFunction implements IObjectiveFunction {

	private static final long serialVersionUID = 1L;

	private String biomassId;
	private String productId;
	private String substrateId;

	public BPCYObjectiveFunction(String biomassId, String productId, String substrateId) {
		this.biomassId = biomassId;
		this.productId = productId;
		this.substrateId = substrateId;
	}

	public String getID() {
		return "BPCY";
	}

	public String toString() {
		return "BPCY (" + biomassId + " * " + productId + " / " + substrateId + ")";
	}
}
