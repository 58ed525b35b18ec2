/*
 * Stand-in for the integrated-model library's initial-state container (not served by any
 * registry): the initial Boolean state by gene or regulatory variable id.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.components;

import java.util.LinkedHashMap;

public class IntegratedNetworkInitialStateContainer extends LinkedHashMap<String, Boolean> {

	private static final long serialVersionUID = 1L;
}
