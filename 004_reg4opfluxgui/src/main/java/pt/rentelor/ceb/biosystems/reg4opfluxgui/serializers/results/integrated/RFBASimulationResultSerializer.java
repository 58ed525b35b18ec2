/*
 * Saves and restores an integrated RFBA simulation result box as a structure file in the project's
 * datatype folder. buildAndSerialize stores the model as a linked field and everything else as
 * contained fields under string keys. That covers the conditions, fluxes, solver output,
 * objective, regulatory results and the time-course data (substrate concentrations, biomass, time
 * step, step count and profiles). deserializeAndBuild resolves those keys through ss.getUID
 * against the map of already loaded objects and passes most of them to the RFBASimulationResult
 * constructor, setting the rest afterwards. putInProject wraps the load and registers the box, and
 * remove deletes the file at the path used on save.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.InvalidElementListException;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;
import org.optflux.core.operations.GenericOperation;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.SerializeOptFluxStructure;
import org.optflux.core.saveloadproject.SerializerNotRegistered;
import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.core.saveloadproject.abstractions.ISerializer;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.mew.utilities.io.FileUtils;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.RFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.components.IntegratedNetworkInitialStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.IRegulatoryModelSimulationResult;

/**
 * Typed on RFBASimulationResultsBox, so the inherited save and load entry points take and return
 * that box type.
 */
public class RFBASimulationResultSerializer extends AbstractBuilder<RFBASimulationResultsBox>{

	
	/**
	 * Leading part of the saved file name, returned by getPrefix() and shared by buildAndSerialize
	 * and remove.
	 */
	private static final String PREFIX = "RFBASIM";
	
	/**
	 * Keys for the time-course and state fields. The same constants serve save and load, so
	 * renaming one breaks reading of files written with the former name.
	 */
	public static final String InitialSubstrateConcentrations ="InitialSubstrateConcentrations";
	public static final String InitialBiomass ="InitialBiomass";
	public static final String timestep = "timestep";
	public static final String numbersteps = "numbersteps";
	public static final String biomassprofile= "biomassprofile";
	public static final String timevector="timevector";
	public static final String concentrationsresults="concentrationsresults";
	public static final String CONCENTRATIONPROFILES = "concentrationsprofile";
	public static final String INITIALVARSTATECONTAINER = "initialvarsstatecontainer";
	public static final String rfbasolutiontype = "rfbasolutiontype";
	public static final String EXCLUDEDUPTAKEREACTIONS = "excludeduptakereactions";

	/**
	 * Passes null to setSerializer; buildAndSerialize writes through getSerializer(), so a working
	 * serializer must be supplied before saving.
	 */
	public RFBASimulationResultSerializer() {
		this(null);
	}
	
	public RFBASimulationResultSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		super();
		this.setSerializer(serializer);        
	}

	@Override
	public void buildAndSerialize(RFBASimulationResultsBox obj) throws Exception {

		// Path relative to the workspace, e.g. separator "/" and folder "p1" give /p1/<datatype
		// folder>/RFBASIM.<convertName(name)>.ss, which getWorkspace() prefixes at the File below.
		String projectId = obj.getOwnerProject().getProjectFolderName();
		String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "." 
				+ convertName(obj.getName()) + ".ss";

		

		RFBASimulationResult res = obj.getResults();

		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		
		// The keys from here to REGULATORYSIMULATIONRESULTS are inline literals, and each must be
		// spelled identically in deserializeAndBuild. The model is linked rather than contained,
		// and on load it comes from the supplied ModelBox instead.
		ss.putLinkedField("MODEL", res.getModel());
		ss.putContainedField("ENVCOND", res.getEnvironmentalConditions());
		// Initial and final genetic conditions use separate keys; on load the initial one is cast
		// to GeneticConditions and the final one to RegulatoryGeneticConditions.
		ss.putContainedField("INITGENCOND", res.getInitialGeneticConditions());
		ss.putContainedField("FINALGENCOND", res.getGeneticConditions());
		ss.putContainedField("METHOD", res.getMethod());
		ss.putContainedField("FLUXVALUES", res.getFluxValues());
		ss.putContainedField("REACTIONINFO", res.getComplementaryInfoReactions());
		ss.putContainedField("METABOLITEINFO", res.getComplementaryInfoMetabolites());
		ss.putContainedField("SOLVEROUT", res.getSolverOutput());
		ss.putContainedField("OFVALUE", res.getOFvalue());
		ss.putContainedField("OFSTRING", res.getOFString());
		ss.putContainedField("NAME", obj.getName());
		ss.putContainedField("LPSOLUTIONTYPE", res.getSolutionType());
		ss.putContainedField("INTEGRATEDMETHOD", res.getIntegratedSimulationMethod());
		ss.putContainedField("REGULATORYSIMULATIONRESULTS", res.getRegulatorySimulationResults());
		ss.putContainedField(InitialSubstrateConcentrations, res.getInitialSubstrateConcentrations());
		ss.putContainedField(InitialBiomass, res.getInitialBiomass());
		ss.putContainedField(timestep, res.getTimeStep());
		ss.putContainedField(numbersteps, res.getNumberSteps());
		ss.putContainedField(biomassprofile, res.getBiomassProfileResult());
		ss.putContainedField(timevector, res.getTimeVectorResult());
		ss.putContainedField(concentrationsresults, res.getConcentrationMatrixResult());
		ss.putContainedField(CONCENTRATIONPROFILES, res.getConcentrationsprofile());
		ss.putContainedField(INITIALVARSTATECONTAINER, res.getInitialVariablesStateContainer());
		ss.putContainedField(rfbasolutiontype, res.getRFBASolutionType());
		ss.putContainedField(EXCLUDEDUPTAKEREACTIONS, res.getUptakeReactionsExcluded());

		this.getSerializer().serialize(ss, new File(getWorkspace() + file));
	}

	@SuppressWarnings("unchecked")
	@Override
	public RFBASimulationResultsBox deserializeAndBuild(File file, Map<String, Object> referencedObjects) throws Exception {
		// Each field is found by the UID the structure recorded for its key, and the caller must
		// already have resolved those objects into referencedObjects.
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());

		// The model is not read by UID but taken from the ModelBox stored under
		// SaveLoadManager.MODEL_BOX, which also supplies the owner project at the end.
		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.MODEL_BOX);
		ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();

		// Environmental conditions are optional: any failure is printed, envCond stays null, and
		// the result is still built.
		EnvironmentalConditions envCond=null;
		try { envCond = (EnvironmentalConditions) referencedObjects.get(ss.getUID("ENVCOND")); }
			  catch(Exception e) {
				  e.printStackTrace();
			  }
		
		GeneticConditions genCond = (GeneticConditions) referencedObjects.get(ss.getUID("INITGENCOND"));
		RegulatoryGeneticConditions finalgeneconds = (RegulatoryGeneticConditions) referencedObjects.get(ss.getUID("FINALGENCOND"));
		FluxValueMap values = (FluxValueMap) referencedObjects.get(ss.getUID("FLUXVALUES"));
		Map<String,MapStringNum> compRI  = (Map<String,MapStringNum>) referencedObjects.get(ss.getUID("REACTIONINFO"));
		Map<String,MapStringNum> compMI  = (Map<String,MapStringNum>) referencedObjects.get(ss.getUID("METABOLITEINFO"));
		String solverOut = (String) referencedObjects.get(ss.getUID("SOLVEROUT"));		
		String ofString = (String) referencedObjects.get(ss.getUID("OFSTRING"));
		// Read as a boxed Double, so a missing entry just yields null here instead of throwing,
		// unlike the primitive casts below.
		Double OFvalue = (Double) referencedObjects.get(ss.getUID("OFVALUE"));
		String id = (String) referencedObjects.get(ss.getUID("NAME"));
		LPSolutionType st = (LPSolutionType) referencedObjects.get(ss.getUID("LPSOLUTIONTYPE"));
		IRegulatoryModelSimulationResult regresults =(IRegulatoryModelSimulationResult) referencedObjects.get(ss.getUID("REGULATORYSIMULATIONRESULTS"));
		IntegratedNetworkInitialStateContainer initvarsstate = (IntegratedNetworkInitialStateContainer) referencedObjects.get(ss.getUID("INITIALVARIABLESSTATE"));
		IndexedHashMap<String, Double> initsubstrateconcentrations = (IndexedHashMap<String, Double>) referencedObjects.get(ss.getUID(InitialSubstrateConcentrations));
		// Unboxing casts to double and int throw NullPointerException when an entry is missing.
		// numbersteps must have been stored as an Integer, or the cast throws ClassCastException;
		// either way the load aborts and putInProject skips the file.
		double initbiomass = (double) referencedObjects.get(ss.getUID(InitialBiomass));
		double timestepz = (double) referencedObjects.get(ss.getUID(timestep));
		int  numberstepsz= (int) referencedObjects.get(ss.getUID(numbersteps));
		ArrayList<Double> biomassprofilez= (ArrayList<Double>) referencedObjects.get(ss.getUID(biomassprofile));
		ArrayList<Double> timevectorz= (ArrayList<Double>) referencedObjects.get(ss.getUID(timevector));
		ArrayList<ArrayList<Double>> concentrationsresultsz = (ArrayList<ArrayList<Double>>) referencedObjects.get(ss.getUID(concentrationsresults));
		IndexedHashMap<String, ArrayList<Double>> concentrationsprofile= (IndexedHashMap<String, ArrayList<Double>>) referencedObjects.get(ss.getUID(CONCENTRATIONPROFILES));
		VariablesStateContainer varscont = (VariablesStateContainer) referencedObjects.get(ss.getUID(INITIALVARSTATECONTAINER));
		RFBASolutionType rfbasolutiontypez =(RFBASolutionType) referencedObjects.get(ss.getUID(rfbasolutiontype));
		ArrayList<String> excludeduptakereactions = (ArrayList<String>) referencedObjects.get(ss.getUID(EXCLUDEDUPTAKEREACTIONS));
		
		
		// Arguments follow the constructor's own order, which is not the write order.
		RFBASimulationResult res =new   RFBASimulationResult(model, 
				   envCond, genCond, finalgeneconds, 
				   values, solverOut, OFvalue, ofString, st, regresults,initsubstrateconcentrations,
				   initbiomass,timestepz,numberstepsz,
				   biomassprofilez,timevectorz,concentrationsresultsz,concentrationsprofile,rfbasolutiontypez, excludeduptakereactions);
		
		// Complementary reaction and metabolite info and the variables-state container are not
		// constructor arguments, so they are applied through setters once the result exists.
		res.setComplementaryInfoMetabolites(compMI);
		res.setComplementaryInfoReactions(compRI);
		res.setInitialVariablesStateContainer(varscont);

		
		// The owner project comes from the model box, not from the file.
		return new RFBASimulationResultsBox(id, modelBox.getOwnerProject(), res); 
	}

	@Override
	public void remove(RFBASimulationResultsBox obj) {
		// Must give the same path as buildAndSerialize; here the workspace is joined into the
		// string directly.
		String projectId = obj.getOwnerProject().getProjectFolderName();
		String file = getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR + projectId  + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "." + convertName(obj.getName()) + ".ss";
		
		FileUtils.remove(file);
		
	}

	/**
	 * Name of the project list that putInProject registers the loaded box under.
	 */
	public String getListName() {
		return "Integrated RFBA";
	}

	/**
	 * Any exception from loading is printed and swallowed, which leaves res null. A broken file is
	 * then skipped rather than stopping the caller, and only a successfully built box reaches the
	 * project.
	 */
	public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {
		
		ISimulationResult res =null;
		  try
		  {
			  res = deserializeAndBuild(file, dependentObjects );
		  } catch (IOException e1)
		  {
			  e1.printStackTrace();
		  } catch (ClassNotFoundException e1)
		  {
			  e1.printStackTrace();
		  } catch (SerializerNotRegistered e)
		  {
			  e.printStackTrace();
		  } catch (Exception e)
		  {
			  e.printStackTrace();
		  }
		  
		  try 
		  {
			  // A rejection from the project list is printed and not rethrown.
			  if(res!=null)
				  GenericOperation.addSimulationResult(p, RFBASimulationResultsBox.class, res , getListName());
		  } 
		  catch (InvalidElementListException e)
		  {
			  e.printStackTrace();
		  }
		
	}

	public String getPrefix() {
		return PREFIX;
	}

}
