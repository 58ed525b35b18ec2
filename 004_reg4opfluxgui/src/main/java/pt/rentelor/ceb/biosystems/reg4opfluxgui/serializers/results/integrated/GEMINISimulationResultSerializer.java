/*
 * Saves GEMINI simulation results to a structure file inside the project folder and rebuilds them
 * from that file. buildAndSerialize writes the model as a linked field and every other result
 * value as a contained field, each under a key constant. It then hands the structure to the
 * serializer at workspace/project/base-datatype-folder/PREFIX.name.ss. deserializeAndBuild reads
 * the structure and looks up each value through its key's UID in the referenced-objects map. From
 * these it rebuilds the expression dataset and the results, and wraps them in a box. putInProject
 * runs that load and registers the box, while remove deletes the file at the path the save step
 * uses.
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
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.GeminiSimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini.GeminiMetricType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini.GeminiSimulationResults;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini.TypePhenotypeKnockout;

/**
 * Builder for GeminiSimulationResultsBox; keys written by buildAndSerialize must be the same
 * strings read back by deserializeAndBuild, since loading finds each value through ss.getUID(key).
 */
public class GEMINISimulationResultSerializer extends  AbstractBuilder<GeminiSimulationResultsBox>
{


	/**
	 * First part of the saved file name, so a box named x is stored as
	 * GEMINISIM.<convertName(x)>.ss.
	 */
	private static final String PREFIX = "GEMINISIM";

	/**
	 * Field keys; renaming one makes the matching field of files saved under the old key
	 * unreachable on load.
	 */
	public static final String NAME = "NAME";
	public static final String MODEL = "MODEL";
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
	 * Per-regulator result maps, keyed by regulator name as the LinkedHashMap casts on load
	 * expect.
	 */
	private static final String PROMSIMULATEDBIOMASSFORTF = "PROMSIMULATEDBIOMASSFORTF";
	private static final String PROMSIMULATEDFLUXESFORTF  = "PROMSIMULATEDFLUXESFORTF";
	private static final String PROMSIMULATEDGROWTHFORTFKOEFFECT = "PROMSIMULATEDGROWTHFORTFKOEFFECT";
	private static final String PROMSIMULATEDFLUXESFORTFKOEFFECT = "PROMSIMULATEDFLUXESFORTFKOEFFECT";
	private static final String MAPREGULATORTOTARGETS = "regulatortotargetsmap";
	private static final String PROMPROBABILITYTFAFFECTINGGENE = "promTFAffectGeneProbability";
	private static final String STATEOFREACTIONINFLUENCEDBYTF = "reactionstatesinfluencedbytf";
	private static final String INTERACTIONSREMOVEDFOREACHTF = "interactionsremovedforeachtf";
	private static final String GEMINIMETRIC = "geminimetric";	
	private static final String GEMINIPHENOTYPEKNOCKOUTTYPE = "geminiphenotypeknockouttype";	
	/**
	 * Optional user inputs; on load they are applied only when present.
	 */
	private static final String PROMUSEREGULATORSUBSET = "PROMUSEREGULATORSUBSET";
	private static final String PROMUSERPROBABILITIES = "PROMUSERPROBABILITIES";

	public GEMINISimulationResultSerializer()
	{
		// Passes a null serializer, so one has to be supplied through setSerializer before
		// buildAndSerialize calls getSerializer().
		this(null);
	}

	public GEMINISimulationResultSerializer(ISerializer<SerializeOptFluxStructure> serializer) 
	{
		setSerializer(serializer);
	}

	 
	@Override
	public void buildAndSerialize(GeminiSimulationResultsBox obj)throws Exception 
	{		
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// Path relative to the workspace; it starts with the separator so prefixing getWorkspace()
		// at the write yields the full path, the same layout remove builds.
		String file = SaveLoadManager.SYSTEM_SEPARATOR+projectId+SaveLoadManager.SYSTEM_SEPARATOR+SaveLoadManager.BASE_DATATYPE_FOLDER+SaveLoadManager.SYSTEM_SEPARATOR+getPrefix()+"."+convertName(obj.getName())+".ss";
		// Cast requires the box to hold GeminiSimulationResults; any other result type throws
		// ClassCastException here.
		GeminiSimulationResults res = (GeminiSimulationResults) obj.getResults();
		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		// The model is linked rather than embedded, so on load it is taken from the MODEL_BOX
		// entry instead of from this structure.
		ss.putLinkedField(MODEL, res.getModel());
		ss.putContainedField(NAME, obj.getName());
		ss.putContainedField(ENVCOND, res.getEnvironmentalConditions());
		// The expression dataset is stored as three parts, matrix, gene names and conditions, and
		// reassembled into an ExpressionData on load.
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
		ss.putContainedField(INTERACTIONSREMOVEDFOREACHTF, res.getInteractionsRemovedForEachTF());
		ss.putContainedField(GEMINIMETRIC, res.getUsedMetric());
		ss.putContainedField(GEMINIPHENOTYPEKNOCKOUTTYPE, res.getUsedPhenotypeOptimalThreshold());
		ss.putContainedField(PROMUSEREGULATORSUBSET, res.getUserRegulatorsSubset());
		ss.putContainedField(PROMUSERPROBABILITIES, res.getUserTFAffectGeneProbability());

		getSerializer().serialize(ss, new File(getWorkspace()+file));

	}

	@Override
	public GeminiSimulationResultsBox deserializeAndBuild(File file,Map<String,Object> referencedObjects) throws Exception 
	{
		// Structure holds only UIDs per key; actual values come from referencedObjects.
		SerializeOptFluxStructure ss = loadStructure(file.getAbsolutePath());
		// A missing MODEL_BOX entry leaves modelBox null and the next line throws
		// NullPointerException.
		ModelBox<?> modelBox = (ModelBox<?>) referencedObjects.get(SaveLoadManager.MODEL_BOX);
		ISteadyStateModel model = (ISteadyStateModel) modelBox.getModel(); 
		EnvironmentalConditions envCond = null;
		// Failure to read the environmental conditions is only printed, leaving envCond null so
		// the results are rebuilt without conditions.
		try
		{
			envCond = (EnvironmentalConditions) referencedObjects.get(ss.getUID(ENVCOND));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		double[][] datamatrix = (double[][]) referencedObjects.get(ss.getUID(EXPRESSIONMATRIX));
		ArrayList<String> expressiongenes = (ArrayList<String>) referencedObjects.get(ss.getUID(EXPRESSIONGENES));
		ArrayList<String> expressionconditions = (ArrayList<String>) referencedObjects.get(ss.getUID(EXPRESSIONCONDITIONS));
		// Unboxing to double throws NullPointerException if any of these four numeric values is
		// absent from referencedObjects.
		double kappa = (Double) referencedObjects.get(ss.getUID(KAPPA));
		double userthreshold = (Double) referencedObjects.get(ss.getUID(USERTHRESHOLD));
		double datathreshold = (Double) referencedObjects.get(ss.getUID(DATATHRESHOLD));
		double pvalue = (Double) referencedObjects.get(ss.getUID(PVALUE));
		// Unchecked casts; a wrong stored type shows up only when the map's values are later used.
		LinkedHashMap<String,Double> promSimulatedBiomassWithTF = (LinkedHashMap<String,Double>) referencedObjects.get(ss.getUID(PROMSIMULATEDBIOMASSFORTF));
		LinkedHashMap<String,FluxValueMap> promSimulatedFluxValuesWithTF = (LinkedHashMap<String,FluxValueMap>) referencedObjects.get(ss.getUID(PROMSIMULATEDFLUXESFORTF));			
		LinkedHashMap<String,Double> promGrowthSimulationWithTFKoEffect = (LinkedHashMap<String,Double>) referencedObjects.get(ss.getUID(PROMSIMULATEDGROWTHFORTFKOEFFECT));
		LinkedHashMap<String,FluxValueMap> promGrowthSimulationFluxValuesWithTFKoEffect = (LinkedHashMap<String,FluxValueMap>) referencedObjects.get(ss.getUID(PROMSIMULATEDFLUXESFORTFKOEFFECT));
		Multimap<String,String> regulatortotargetsmap = (Multimap<String,String>) referencedObjects.get(ss.getUID(MAPREGULATORTOTARGETS));
		LinkedHashMap<String,HashMap<String,Double>> promTFAffectGeneProbability = (LinkedHashMap<String,HashMap<String,Double>>) referencedObjects.get(ss.getUID(PROMPROBABILITYTFAFFECTINGGENE));
		LinkedHashMap<String,LinkedHashMap<String,Boolean>> reactionstatesinfluencedbytf = (LinkedHashMap<String,LinkedHashMap<String,Boolean>>) referencedObjects.get(ss.getUID(STATEOFREACTIONINFLUENCEDBYTF));
		LinkedHashMap<String,ArrayList<String>> interactionsremovedforTF = (LinkedHashMap<String,ArrayList<String>>) referencedObjects.get(ss.getUID(INTERACTIONSREMOVEDFOREACHTF));
		GeminiMetricType metric = (GeminiMetricType) referencedObjects.get(ss.getUID(GEMINIMETRIC));
		TypePhenotypeKnockout optimalthreshold = (TypePhenotypeKnockout) referencedObjects.get(ss.getUID(GEMINIPHENOTYPEKNOCKOUTTYPE));
		ArrayList<String> userregulatorsubsets = (ArrayList<String>) referencedObjects.get(ss.getUID(PROMUSEREGULATORSUBSET));
		HashMap<String,HashMap<String,Double>> userTFAffectGeneProbability = (HashMap<String,HashMap<String,Double>>) referencedObjects.get(ss.getUID(PROMUSERPROBABILITIES));
		// The name is read as a contained field through its UID, like the other values.
		String id = (String) referencedObjects.get(ss.getUID(NAME));
		// Gene names, conditions and matrix rows must correspond; load() runs before the dataset
		// is handed to the results.
		ExpressionData expressionset = new ExpressionData(expressiongenes, expressionconditions, datamatrix);
		expressionset.load();
		// Argument order follows the constructor: kappa, userthreshold, pvalue, datathreshold,
		// then metric and knockout type; swapping the doubles would compile but mix up the
		// thresholds.
		GeminiSimulationResults res = new GeminiSimulationResults(model, "GEMINI", regulatortotargetsmap, promSimulatedBiomassWithTF, promSimulatedFluxValuesWithTF, promGrowthSimulationWithTFKoEffect,
				promGrowthSimulationFluxValuesWithTFKoEffect, promTFAffectGeneProbability, reactionstatesinfluencedbytf, interactionsremovedforTF, expressionset, envCond, kappa, userthreshold, pvalue, datathreshold
				, metric, optimalthreshold);	
		// Setters are skipped on null so the results keep whatever the constructor set for these
		// optional fields.
		if(userregulatorsubsets!=null)
			res.setUserRegulatorSubset(userregulatorsubsets);
		if(userTFAffectGeneProbability!=null)
			res.setUserTFAffectGeneProbability(userTFAffectGeneProbability);

		// The box is owned by the same project as the model box it was loaded against.
		return new GeminiSimulationResultsBox(id, modelBox.getOwnerProject(), res);
	}

	@Override
	public void remove(GeminiSimulationResultsBox obj)
	{
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// Same path as buildAndSerialize, so the deleted file is the one written for this box's
		// name.
		String file = getWorkspace() + SaveLoadManager.SYSTEM_SEPARATOR+ projectId + SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER + SaveLoadManager.SYSTEM_SEPARATOR + getPrefix()+ "."+convertName(obj.getName())+".ss";
		FileUtils.remove(file);
	}

	/**
	 * GEMINI results 
	 */
	public String getListName() 
	{
		// Label under which putInProject registers the results in the project.
		return  "GEMINI Results";
	}

	/**
	 * Any load failure is printed and swallowed; res then stays null and nothing is added to the
	 * project.
	 */
	public void putInProject(Project p, File file,Map<String,Object> dependentObjects) 
	{
		ISimulationResult res = null;
		try 
		{
			res = deserializeAndBuild(file, dependentObjects);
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
			// Registration happens only after a successful load; an invalid element list is
			// printed, not rethrown.
			if(res!=null)
				GenericOperation.addSimulationResult(p, GeminiSimulationResultsBox.class, res, getListName());
		} 
		catch (InvalidElementListException e) 
		{
			e.printStackTrace();
		}
	}

	public String getPrefix() 
	{
		// Returned by getPrefix and used in both the save path and the remove path, so both agree
		// on the file name.
		return PREFIX;
	}
}
