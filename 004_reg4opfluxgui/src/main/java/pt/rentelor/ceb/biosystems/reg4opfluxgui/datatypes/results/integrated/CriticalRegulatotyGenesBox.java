/*
 * Project element for CriticalRegulatoryGenesResults. The constructor takes the results before the
 * project, the reverse of AbstractDataBox's order, and passes them on in the superclass's order.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;

public class CriticalRegulatotyGenesBox extends AbstractDataBox<CriticalRegulatoryGenesResults> {

	public CriticalRegulatotyGenesBox(String name, CriticalRegulatoryGenesResults criticalgenes, Project project) {
		super(name, project, criticalgenes);
	}

	public CriticalRegulatoryGenesResults getCriticalGenes() {
		return getResults();
	}
}
