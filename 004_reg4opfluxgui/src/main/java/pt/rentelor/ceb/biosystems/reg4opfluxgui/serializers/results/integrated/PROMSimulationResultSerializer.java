/*
 * Saves and restores a PROM simulation result box as a structure file inside the project's
 * datatype folder. buildAndSerialize copies several things into a SerializeOptFluxStructure under
 * fixed keys: the model link, the name, the environmental conditions, the expression dataset's
 * parts, the thresholds and the per-regulator outcome maps. deserializeAndBuild reads the same
 * keys back from a map of already resolved objects and rebuilds the result and its box.
 * putInProject wraps that load and registers the box in a project. remove deletes the file at a
 * path built the same way as on save, so the key constants, the path scheme and the prefix must
 * change together.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated;

import com.google.common.collect.Multimap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;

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
import pt.rentelor.ceb.biosystems.mew.utilities.io.FileUtils;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.PROMSimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.prom.PromSimulationResult;

/**
 * Typed on PROMSimulationResultsBox, so the inherited save and load entry points take and return
 * that box type.
 */
public class PROMSimulationResultSerializer extends AbstractBuilder<PROMSimulationResultsBox>{

	/**
	 * Leading part of the saved file name, returned by getPrefix(); buildAndSerialize and remove
	 * both build names from it, which keeps them pointing at the same file.
	 */
	private static final String PREFIX = "PROMSIM";
	public static final String NAME = "NAME";
	public static final String MODEL = "MODEL";
	
	/**
	 * Keys for the stored parts; deserializeAndBuild resolves each one through ss.getUID with the
	 * same constant, so renaming a key makes that field unreadable in files saved under the former
	 * key. The expression dataset is kept as three parts (matrix, gene names, condition names),
	 * not as one object.
	 */
	private static final String EXPRESSIONMATRIX = "expressionmatrix";
	private static final String EXPRESSIONGENES = "expressiongenes";
	private static final String EXPRESSIONCONDITIONS = "expressionconditions";
	private static final String KAPPA = "kappa";
	private static final String USERTHRESHOLD = "threshold";
	private static final String DATATHRESHOLD = "datathreshold";
	private static final String PVALUE = "pvalue";
	public static final String ENVCOND = "ENVCOND";
	public static final String GENCOND = "GENCOND";
	
	/**
	 * Per-regulator simulation outcomes; on load they are cast back to LinkedHashMap, and a stored
	 * object of another class throws ClassCastException.
	 */
	private static final String PROMSIMULATEDBIOMASSFORTF = "PROMSIMULATEDBIOMASSFORTF";
	private static final String PROMSIMULATEDFLUXESFORTF = "PROMSIMULATEDFLUXESFORTF";
	private static final String PROMSIMULATEDGROWTHFORTFKOEFFECT = "PROMSIMULATEDGROWTHFORTFKOEFFECT";
	private static final String PROMSIMULATEDFLUXESFORTFKOEFFECT = "PROMSIMULATEDFLUXESFORTFKOEFFECT";
	private static final String MAPREGULATORTOTARGETS = "regulatortotargetsmap";
	private static final String PROMPROBABILITYTFAFFECTINGGENE = "promTFAffectGeneProbability";
	private static final String STATEOFREACTIONINFLUENCEDBYTF = "reactionstatesinfluencedbytf";
	
	/**
	 * Optional user inputs; deserializeAndBuild applies them only when they are found.
	 */
	private static final String PROMUSEREGULATORSUBSET = "PROMUSEREGULATORSUBSET";
	private static final String PROMUSERPROBABILITIES = "PROMUSERPROBABILITIES";

	
	/**
	 * Passes null to setSerializer; buildAndSerialize writes through getSerializer(), so a working
	 * serializer has to be supplied before saving.
	 */
	public PROMSimulationResultSerializer() {
		this(null);
	}
	
	public PROMSimulationResultSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		super();
		this.setSerializer(serializer);        
	}

	@Override
	public void buildAndSerialize(PROMSimulationResultsBox obj) throws Exception {

		// Path relative to the workspace, e.g. separator "/" and folder "p1" give /p1/<datatype
		// folder>/PROMSIM.<convertName(name)>.ss, which getWorkspace() prefixes when the File is
		// created below.
		String projectId = obj.getOwnerProject().getProjectFolderName();
		String file = SaveLoadManager.SYSTEM_SEPARATOR + projectId + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "." 
				+ convertName(obj.getName()) + ".ss";

		PromSimulationResult res = obj.getResults();

		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		
		// The model is written as a linked field, not a contained one. On load it is not read
		// through its own UID but taken from the ModelBox supplied under
		// SaveLoadManager.MODEL_BOX.
		ss.putLinkedField(MODEL, res.getModel());
		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(ENVCOND, res.getEnvironmentalConditions());
		// The dataset is split into its matrix, gene list and condition list, and
		// deserializeAndBuild reassembles these into a new ExpressionData.
		ss.putContainedField(EXPRESSIONMATRIX, res.getExpressiondataset().getexpressionDataMatrix());
		ss.putContainedField(EXPRESSIONGENES, res.getExpressiondataset().getGeneNamesList());
		ss.putContainedField(EXPRESSIONCONDITIONS, res.getExpressiondataset().getConditionsList());
		ss.putContainedField(KAPPA, res.getKappa());
		ss.putContainedField(USERTHRESHOLD, res.getUserdataThreshold());
		ss.putContainedField(DATATHRESHOLD, res.getDataThreshold());
		ss.putContainedField(PVALUE, res.getpvalue());
		
		ss.putContainedField(PROMSIMULATEDBIOMASSFORTF, res.getPromSimulatedBiomassWithTF());
		ss.putContainedField(PROMSIMULATEDFLUXESFORTF, res.getPromSimulatedFluxValuesWithTF());
		ss.putContainedField(PROMSIMULATEDGROWTHFORTFKOEFFECT, res.getPromGrowthSimulationWithTFKoEffect());
		ss.putContainedField(PROMSIMULATEDFLUXESFORTFKOEFFECT, res.getPromGrowthSimulationFluxValuesWithTFKoEffect());
		ss.putContainedField(MAPREGULATORTOTARGETS, res.getRegulatortotargetsmap());
		ss.putContainedField(PROMPROBABILITYTFAFFECTINGGENE, res.getPromTFAffectGeneProbability());
		ss.putContainedField(STATEOFREACTIONINFLUENCEDBYTF, res.getReactionStatesInfluencedByTFs());
		
		ss.putContainedField(PROMUSEREGULATORSUBSET, res.getUserRegulatorsSubset());
		ss.putContainedField(PROMUSERPROBABILITIES, res.getUserTFAffectGeneProbability());

		
		this.getSerializer().serialize(ss, new File(getWorkspace() + file));
	}

	@SuppressWarnings("unchecked")
	@Override
	public PROMSimulationResultsBox deserializeAndBuild(File file, Map<String, Object> referencedObjects) throws Exception {
		// Every field except the model is found by the UID the structure recorded for its key. The
		// caller must have already resolved those objects into referencedObjects.
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());

		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.MODEL_BOX);
		ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel();

		EnvironmentalConditions envCond=null;
		// Environmental conditions are optional on load: any failure is printed, envCond stays
		// null, and the result is still built.
		try { envCond = (EnvironmentalConditions) referencedObjects.get(ss.getUID(ENVCOND)); } catch(Exception e) { e.printStackTrace(); }
		
		double[][] datamatrix = (double[][]) referencedObjects.get(ss.getUID(EXPRESSIONMATRIX));
		ArrayList<String> expressiongenes = (ArrayList<String>) referencedObjects.get(ss.getUID(EXPRESSIONGENES));
		ArrayList<String> expressionconditions = (ArrayList<String>) referencedObjects.get(ss.getUID(EXPRESSIONCONDITIONS));
		// Unboxing casts: a missing entry makes the null throw NullPointerException and abort the
		// load. putInProject catches that, and the result is then left out of the project.
		double kappa = (double) referencedObjects.get(ss.getUID(KAPPA));
		double userthreshold = (double) referencedObjects.get(ss.getUID(USERTHRESHOLD));
		double datathreshold = (double) referencedObjects.get(ss.getUID(DATATHRESHOLD));
		double pvalue = (double) referencedObjects.get(ss.getUID(PVALUE));
		
		LinkedHashMap<String,Double> promSimulatedBiomassWithTF = (LinkedHashMap<String, Double>) referencedObjects.get(ss.getUID(PROMSIMULATEDBIOMASSFORTF));
		LinkedHashMap<String,FluxValueMap> promSimulatedFluxValuesWithTF = (LinkedHashMap<String, FluxValueMap>) referencedObjects.get(ss.getUID(PROMSIMULATEDFLUXESFORTF));
		LinkedHashMap<String,Double> promGrowthSimulationWithTFKoEffect = (LinkedHashMap<String, Double>) referencedObjects.get(ss.getUID(PROMSIMULATEDGROWTHFORTFKOEFFECT));
		LinkedHashMap<String,FluxValueMap> promGrowthSimulationFluxValuesWithTFKoEffect = (LinkedHashMap<String, FluxValueMap>) referencedObjects.get(ss.getUID(PROMSIMULATEDFLUXESFORTFKOEFFECT));
		Multimap<String, String> regulatortotargetsmap = (Multimap<String, String>) referencedObjects.get(ss.getUID(MAPREGULATORTOTARGETS));
		LinkedHashMap<String, HashMap<String, Double> > promTFAffectGeneProbability = (LinkedHashMap<String, HashMap<String, Double>>) referencedObjects.get(ss.getUID(PROMPROBABILITYTFAFFECTINGGENE));
		LinkedHashMap<String, LinkedHashMap<String, Boolean>> reactionstatesinfluencedbytf = (LinkedHashMap<String, LinkedHashMap<String, Boolean>>) referencedObjects.get(ss.getUID(STATEOFREACTIONINFLUENCEDBYTF));

		ArrayList<String> userregulatorsubsets = (ArrayList<String>) referencedObjects.get(ss.getUID(PROMUSEREGULATORSUBSET));
		HashMap<String, HashMap<String, Double>> userTFAffectGeneProbability = (HashMap<String, HashMap<String, Double>>) referencedObjects.get(ss.getUID(PROMUSERPROBABILITIES));
				
		String id = (String) referencedObjects.get(ss.getUID(NAME));

		// The rebuilt dataset has load() called on it before it is handed to the result.
		ExpressionData expressionset = new ExpressionData(expressiongenes, expressionconditions, datamatrix);
		expressionset.load();
		
		// Arguments follow the constructor's order rather than the write order: pvalue comes
		// before datathreshold here, and the fixed string "PROM" is passed in.
		PromSimulationResult res = new PromSimulationResult(model, "PROM", regulatortotargetsmap, promSimulatedBiomassWithTF, promSimulatedFluxValuesWithTF, promGrowthSimulationWithTFKoEffect, promGrowthSimulationFluxValuesWithTFKoEffect, promTFAffectGeneProbability, reactionstatesinfluencedbytf, expressionset, envCond, kappa, userthreshold, pvalue, datathreshold);

		// Set only when the lookup yields non-null, so a structure without these entries still
		// loads with whatever the constructor set.
		if (userregulatorsubsets!=null)
			res.setUserRegulatorSubset(userregulatorsubsets);

		if(userTFAffectGeneProbability!=null) 
			res.setUserTFAffectGeneProbability(userTFAffectGeneProbability);

		// The owner project comes from the model box, not from the file.
		return new PROMSimulationResultsBox(id, modelBox.getOwnerProject(), res); 
	}

	@Override
	public void remove(PROMSimulationResultsBox obj) {
		// Must give the same path as buildAndSerialize; here the workspace is joined into the
		// string directly rather than when a File is made.
		String projectId = obj.getOwnerProject().getProjectFolderName();
		String file = getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR + projectId  + SaveLoadManager.SYSTEM_SEPARATOR
				+ SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getPrefix() + "." + convertName(obj.getName()) + ".ss";
		
		FileUtils.remove(file);
	}

	/**
	 * Name of the project list that putInProject registers the loaded box under.
	 */
	public String getListName() {
		return "PROM Results";
	}

	/**
	 * Any exception from loading is printed and swallowed, which leaves res null. A broken file is
	 * therefore skipped without stopping the caller, and only a successfully built box is added.
	 */
	public void putInProject(Project p, File file, Map<String, Object> dependentObjects) {
		ISimulationResult res = null;
		try {
			res = deserializeAndBuild(file, dependentObjects);
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (SerializerNotRegistered e) {
			  e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		  
		try 
		{
			// A rejection from the project list is printed and not rethrown.
			if (res != null) 
				GenericOperation.addSimulationResult(p, PROMSimulationResultsBox.class, res, getListName());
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
