/*
 * Stand-in for the integrated-model library's model interface (not served by any registry): a
 * steady-state metabolic model plus the Boolean rules of its regulatory network.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model;

import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;

public interface IIntegratedStedystateModel extends ISteadyStateModel {

	/** The Boolean rule (AND/OR/NOT or &amp;, |, !) that gives the next state of each gene or variable. */
	Map<String, String> getRegulatoryRules();
}
