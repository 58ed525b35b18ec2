/*
 * Runs an SR-FBA simulation of an integrated regulatory-metabolic model as an AIBench operation
 * and stores the result in the project. Five of the six input ports only store their value in a
 * field. The ismaximization port also calls run, so the other inputs must be set before it. run
 * turns knockout genes into regulatory genetic conditions, builds a one-reaction objective and
 * picks the solver configured for MILP problems. It then simulates with an SRFBAControlCenter
 * seeded with the variables' initial Boolean states and adds the boxed result to the project under
 * a numbered, timestamped id.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.operations.integrated.simulation;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import exceptionmanager.handler.AIBenchExceptionManager;

import java.util.HashMap;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;
import org.optflux.core.operations.GenericOperation;
import org.optflux.simulation.propertiesmanager.utils.SimulationPropUtils;

import pt.ornrocha.timeutils.MTUTimeUtils;
import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.MILPProblem;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.SRFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter.SRFBAControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;

/**
 * Performs the SR-FBA with the integrated model.
 * This is done in an aibench operation.
 * @see {@link SRFBASimulationResults}
 * @see {@link IIntegratedStedystateModel}
 * @see {@link VariablesStateContainer}
 * @see {@link SRFBAControlCenter}
 */
@Operation(description="Perform the SR-FBA Simulation with Integrated Model", name="SR-FBA Simulation", enabled=false)
public class SRFbaSimulation {

	/**
	 * Receives the result box and supplies the count used to number it.
	 */
	private Project project;
	private IIntegratedStedystateModel model;
	private VariablesStateContainer variables;
	private EnvironmentalConditions envconds;
	private String objfunction;
	/**
	 * Stays true unless the ismaximization port passes false.
	 */
	private boolean ismaximization=true;


	@Port(name="Project", direction = Direction.INPUT,order=1)
	public void setProject(Project project){
		this.project=project;

	}

	@Port(name="integmodel", direction = Direction.INPUT,order=2)
	public void setModel(IIntegratedStedystateModel model){
		this.model=model;
	}


	@Port(name="statevars", direction = Direction.INPUT,order=3)
	public void setModelVariables(VariablesStateContainer variables){
		this.variables=variables;
	}

	@Port(name="envconds", direction = Direction.INPUT,order=4)
	public void setEnvironmentalConditions(EnvironmentalConditions envconds){
		this.envconds=envconds;
	}

	@Port(name="objfunid", direction = Direction.INPUT,order=5)
	public void setObjectiveFunction(String objfun){
		this.objfunction=objfun;
	}

	/**
	 * Highest-order port and the only setter that starts run, so project, model, variables,
	 * conditions and objective must already be stored.
	 */
	@Port(name="ismaximization", direction = Direction.INPUT,order=6)
	public void isMaximization(boolean ismaximization){
		this.ismaximization=ismaximization;
		this.run();
	}

	/**
	 * Any exception here, including a failed result cast, goes to the AIBench exception manager
	 * instead of the caller.
	 */
	public void run(){
		try {
			// Stays null when the variables list no knockout genes, and is passed to the control
			// center as is.
			RegulatoryGeneticConditions geneconditions=null;

			if(variables.getKnockoutgenes()!=null){
				geneconditions = AbstractIntegratedSimulationControlCenter.getRegulatoryGeneticConditionsFromGeneList(model, variables.getKnockoutgenes());
			}

			// One entry, weighted 1.0, keyed by the id from the objfunid port.
			HashMap<String, Double> objectiveFunction=new HashMap<String, Double>();
			objectiveFunction.put(objfunction, 1.0);

			// SR-FBA is solved as a mixed-integer problem, so the solver is the one configured for
			// the MILP formulation.
			String solver=SimulationPropUtils.getSolverFromFormulationClass(MILPProblem.class);

			SRFBAControlCenter controlcenter = new SRFBAControlCenter(this.model, this.envconds, geneconditions, ismaximization, solver);
			controlcenter.setComponentsBooleanInitialState(variables.getInitialStateOfAllVariables());
			controlcenter.setObjectiveFunction(objectiveFunction);

			SRFBASimulationResults results = (SRFBASimulationResults)controlcenter.simulate();

			System.out.println("Results: "+results.getOFvalue());

			IElementList<ISimulationResult> elems=project.getSimulationResultListByClass(SRFBASimulationResultsBox.class);

			// Id number is the count of SR-FBA boxes already in the project plus one: with 2
			// stored the id starts SIMUL_3, with a null list SIMUL_1, then a space and the current
			// date-time.
			int nelems=0;
			if(elems!=null)
				nelems=elems.size();
			nelems++;

			String dataid="SIMUL_"+nelems+" "+MTUTimeUtils.getCurrentDateAndTime("yyyy-MM-dd_HH.mm.ss");

			SRFBASimulationResultsBox solutionbox = new SRFBASimulationResultsBox(dataid, project, results);

			GenericOperation.addSimulationResult(project, SRFBASimulationResultsBox.class, solutionbox,"Integrated SR-FBA");
		} catch (Exception e) {
			AIBenchExceptionManager.getInstance().handleException(e);
		}
	}






}
