/*
 * Runs a two-stage integrated simulation that couples a regulatory simulation method with a
 * metabolic one, then stores the result in the project. The first nine input ports only fill
 * fields. The tenth, stopfirstattractor, also calls run, so the rest must be set first. run
 * derives regulatory genetic conditions from knockout genes, builds a one-entry objective and
 * finds the solver from the problem type of the chosen metabolic method. It then configures an
 * IntegratedSimulationControlCenter with initial states, iteration limit, attractor stopping and
 * genes initially off, and adds the boxed result to the project under a numbered, timestamped id.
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
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SimulationSteadyStateControlCenter;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.TwoStageIntegratedSimulationResultBox;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter.IntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;

/**
 * 
 * This operation perform integrated simulation with different combinations of
 * regulatory and metabolic simulation methods.
 * 
 *
 */
@Operation(description="Perform a Simulation with Integrated Model", name="Integrated Simulation", enabled=false)
public class TwoStageIntegratedModelSimulation {
	
	private Project project;
	private IIntegratedStedystateModel model;
	private VariablesStateContainer variables;
	private EnvironmentalConditions envconds;
	private String objfunction;
	private boolean ismaximization=true;
	private RegulatorySimulationMethod regulatorymethod;
	/**
	 * Selects both the problem formulation, and so the solver, and the metabolic method the
	 * control center runs.
	 */
	private String metabolicmethod;
	/**
	 * Limit for the regulatory stage, 100 unless the numberiterations port sets it.
	 */
	private int numberiterations=100;
	/**
	 * Whether the regulatory stage ends at the first attractor; defaults to true.
	 */
	private boolean stopfirstattractor=true;
	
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
	
	@Port(name="ismaximization", direction = Direction.INPUT,order=6)
	public void isMaximization(boolean ismaximization){
		this.ismaximization=ismaximization;
	}
	
	@Port(name="regulatorysimulation", direction = Direction.INPUT,order=7)
	public void setRegulatoryMethod(RegulatorySimulationMethod regmethod){
		this.regulatorymethod=regmethod;
	}
	
	@Port(name="metabolicsimulation", direction = Direction.INPUT,order=8)
	public void setMetabolicMethod(String metabmethod){
		this.metabolicmethod=metabmethod;
	}
	
	@Port(name="numberiterations", direction = Direction.INPUT,order=9)
	public void setNumberIterations(int niter){
		this.numberiterations=niter;
	}
	
	/**
	 * Last port and the only one that starts run, so all nine earlier inputs must already be
	 * stored.
	 */
	@Port(name="stopfirstattractor", direction = Direction.INPUT,order=10)
	public void setStopFirstAttractor(boolean stop){
		this.stopfirstattractor=stop;
		this.run();
	}
	
	/**
	 * Exceptions anywhere in the pipeline, including a wrong result type, are handed to the
	 * AIBench exception manager rather than thrown.
	 */
	public void run(){
		try {
			
			RegulatoryGeneticConditions geneconditions=null;
			
			// Without a knockout list the genetic conditions stay null.
			if(variables.getKnockoutgenes()!=null){
				geneconditions = AbstractIntegratedSimulationControlCenter.getRegulatoryGeneticConditionsFromGeneList(model, variables.getKnockoutgenes());
			}
			
			HashMap<String, Double> objectiveFunction=new HashMap<String, Double>();
			objectiveFunction.put(objfunction, 1.0);
			
			// The problem type class of the metabolic method is looked up first, then the solver
			// configured for that class.
			Class<?> clazz=SimulationSteadyStateControlCenter.getProblemTypeFromMethod(metabolicmethod);
			String solver=SimulationPropUtils.getSolverFromFormulationClass(clazz);
			
			IntegratedSimulationControlCenter controlcenter=null;
			
			// Only the asynchronous BDD method with coupled metabolic simulation uses the
			// constructor that also takes the asynchronous integrated simulation method name;
			// every other regulatory method uses the shorter constructor. regulatorymethod must be
			// set, since equals is called on it.
			if(regulatorymethod.equals(RegulatorySimulationMethod.BDDASYNCHRONOUSWITHCOUPLEDMETABOLICSIMULATION))
				controlcenter = new IntegratedSimulationControlCenter(model, envconds,geneconditions,IntegratedSimulationMethod.ASYNCHINTEGRATEDSIMULATION.toString(), ismaximization, solver,metabolicmethod, regulatorymethod);
			else
				controlcenter = new IntegratedSimulationControlCenter(model, envconds,geneconditions,ismaximization, solver,metabolicmethod, regulatorymethod);
			
			controlcenter.setObjectiveFunction(objectiveFunction);
			controlcenter.setComponentsBooleanInitialState(variables.getInitialStateOfAllVariables());
			
			// Passes the iteration limit from the port to the regulatory stage and tells it
			// whether to stop at the first attractor.
			controlcenter.setMaxNumberIterationsRegulatorySimulation(numberiterations);
			controlcenter.stopRegulatorySimulationOnFirstAttractor(stopfirstattractor);
			
			// A list of genes that start OFF is applied only when the variables define one.
			if(variables.getInitialGenesOFF()!=null)
				controlcenter.setGeneInitialStateAsOFF(variables.getInitialGenesOFF());
			

			OptfluxIntegratedSimulationResult results = (OptfluxIntegratedSimulationResult) controlcenter.simulate();
			System.out.println("Results: "+results.getOFvalue());
			
			
			// Numbering counts only existing two-stage result boxes: three stored gives SIMUL_4, a
			// null list gives SIMUL_1, followed by a space and the current date-time.
			IElementList<ISimulationResult> elems=project.getSimulationResultListByClass(TwoStageIntegratedSimulationResultBox.class);
			
			int nelems=0;
			if(elems!=null)
				nelems=elems.size();
			nelems++;
			
			String dataid="SIMUL_"+nelems+" "+MTUTimeUtils.getCurrentDateAndTime("yyyy-MM-dd_HH.mm.ss");
			
			TwoStageIntegratedSimulationResultBox solutionbox = new TwoStageIntegratedSimulationResultBox(dataid, project, results);
			
			GenericOperation.addSimulationResult(project, TwoStageIntegratedSimulationResultBox.class, solutionbox,"Integrated Two stages");
			
		} catch (Exception e) {
			AIBenchExceptionManager.getInstance().handleException(e);
		}
	}

}
