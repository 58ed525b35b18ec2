/*
 * Supplies the simulation options for SRFBA in the integrated optimization. The panel has no
 * controls of its own, and each call to getSimulationOptions builds a new container set to SRFBA,
 * with the solver looked up for the MILP problem formulation.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc;

import es.uvigo.ei.aibench.workbench.Workbench;

import org.javatuples.Pair;
import org.optflux.core.utils.InvalidFormulationException;
import org.optflux.simulation.propertiesmanager.utils.SimulationPropUtils;

import pt.rentelor.ceb.biosystems.mew.solvers.lp.MILPProblem;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.SimulationOptionJPanel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;

public class SRFBASimulationsOptionsPanel extends SimulationOptionJPanel {

	private static final long serialVersionUID = 1L;

	@Override
	protected void initGUI() {

	}

	@Override
	public IntegratedSimulationOptionsContainer getSimulationOptions() {
		
		IntegratedSimulationOptionsContainer options = new IntegratedSimulationOptionsContainer();
		options.setSimulationMethod(IntegratedSimulationMethod.SRFBA);
		try {
			// If no solver is found for the MILP formulation, the error is shown through the
			// workbench and the container is still returned, without a solver set.
			options.setSolver(SimulationPropUtils.getSolverFromFormulationClass(MILPProblem.class));
		} catch (InvalidFormulationException e) {
			Workbench.getInstance().error(e);
		}
		return options;
	}

	@Override
	public Pair<Boolean, String> validateSimulationParameters() {
		

		// There is no user input to check, so validation always succeeds and carries no message.
		return new Pair<Boolean,String>(true, null);
	}

}
