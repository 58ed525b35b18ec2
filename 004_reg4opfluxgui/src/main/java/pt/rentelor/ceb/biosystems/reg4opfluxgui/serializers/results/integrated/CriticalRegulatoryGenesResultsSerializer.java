/*
 * Saves and restores critical regulatory gene results that are tied to an integrated model.
 * buildAndSerialize stores the gene list, simulation settings and name as contained fields and the
 * environmental conditions as a linked field, then writes the structure into the project's
 * datatype folder. deserializeAndBuild reads each value back from dependentObjects by the UID the
 * loaded structure gives for its key. It rebuilds the results against the model held by the model
 * box and puts back the environmental conditions only when they are present. putInProject adds the
 * rebuilt box to that box's own owner project.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.InvalidElementListException;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.operations.GenericOperation;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.SerializeOptFluxStructure;
import org.optflux.core.saveloadproject.SerializerNotRegistered;
import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.core.saveloadproject.abstractions.ISerializer;
import org.optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.utilities.io.FileUtils;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.CriticalRegulatotyGenesBox;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;

public class CriticalRegulatoryGenesResultsSerializer extends AbstractBuilder<CriticalRegulatotyGenesBox> {
	
	private final static String CRITICALGENESREGULATORYRESULTS = "criticalgeneresults";
	private static final String SIMULATIONSETTINGS = "simulationsettings";
	/**
	 * Unlike the other keys, this one is public.
	 */
	public final static String ENVCOND ="envconds";
	private final static String NAME = "NAME";
	
	
	private static final String PREFIX = "CritGeneRegNet";

	
	
	
	
	/**
	 * Leaves the serializer null, so one must be set before buildAndSerialize runs.
	 */
	public CriticalRegulatoryGenesResultsSerializer(){
		
		this(null);
	}
	
	
	public CriticalRegulatoryGenesResultsSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		super();
		this.setSerializer(serializer);
	}
	
	
	
	public void buildAndSerialize(CriticalRegulatotyGenesBox box) throws Exception {
		String projectName = box.getOwnerProject().getProjectFolderName();

		// A path relative to the workspace, in the form SEP project SEP datatype-folder SEP
		// CritGeneRegNet.<converted name>.ss; the workspace is prepended at serialize time.
		String file = SaveLoadManager.SYSTEM_SEPARATOR+ projectName
		+ SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER
		+ SaveLoadManager.SYSTEM_SEPARATOR + this.getPrefix() + "."
		+  this.convertName(box.getName()) + ".ss";
		
		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		
		ss.putContainedField(CRITICALGENESREGULATORYRESULTS, box.getCriticalGenes().getCriticalRegulatoryGeneList());
		ss.putContainedField(SIMULATIONSETTINGS, box.getCriticalGenes().getSimulationSettings());
		// This is the only field stored with putLinkedField. It is still read back by UID in the
		// same way as the contained fields.
		ss.putLinkedField(ENVCOND, box.getCriticalGenes().getEnvConditions());
		ss.putContainedField(NAME, box.getName());
		
		
		this.getSerializer().serialize(ss, new File(this.getWorkspace()+file));
	}

	
	public CriticalRegulatotyGenesBox deserializeAndBuild(
			File file, Map<String, Object> dependentObjects) throws IOException, ClassNotFoundException,
			UnsuportedModelTypeException, SerializerNotRegistered {
		// The model box provides both the model the results are rebuilt against and the owner
		// project of the new box.
		ModelBox<?> modelBox =(ModelBox<?>) dependentObjects.get(SaveLoadManager.MODEL_BOX);
		
		SerializeOptFluxStructure ss = this.loadStructure(file.getAbsolutePath());
		
		CriticalRegulatoryGenesResults criticalregulatoryresults = null; 
		
		// These casts are unchecked. A value of another type for a UID causes a ClassCastException
		// here.
		ArrayList<String> critialgenelist = (ArrayList<String>)dependentObjects.get(ss.getUID(CRITICALGENESREGULATORYRESULTS));
		IntegratedSimulationOptionsContainer simulationsettings = (IntegratedSimulationOptionsContainer)dependentObjects.get(ss.getUID(SIMULATIONSETTINGS));
		EnvironmentalConditions envconds = (EnvironmentalConditions) dependentObjects.get(ss.getUID(ENVCOND));
		String id = (String) dependentObjects.get(ss.getUID(NAME));
		
		
		// The box's model is cast to IIntegratedStedystateModel. If it is some other model type, a
		// ClassCastException is thrown, and putInProject does not catch it.
		criticalregulatoryresults = new CriticalRegulatoryGenesResults(critialgenelist,(IIntegratedStedystateModel)modelBox.getModel(), simulationsettings);
		
		// Environmental conditions are optional; when none are stored, the results keep whatever
		// their constructor set.
		if(envconds!= null){
			criticalregulatoryresults.setEnvConditions(envconds);
		}

		
		// id is the name saved under NAME, not a name taken from the file.
		CriticalRegulatotyGenesBox criticalgeneBox = new CriticalRegulatotyGenesBox(id, criticalregulatoryresults, modelBox.getOwnerProject());
		
		return criticalgeneBox;
	}

	
	public void remove(CriticalRegulatotyGenesBox box) {
		
		String projectName = box.getOwnerProject().getProjectFolderName();
		
		// The same path as in buildAndSerialize, with the workspace added here instead.
		String file = this.getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR
				+ projectName
				+ SaveLoadManager.SYSTEM_SEPARATOR +SaveLoadManager.BASE_DATATYPE_FOLDER
				+ SaveLoadManager.SYSTEM_SEPARATOR + this.getPrefix() + "."
				+ convertName(box.getName()) + ".ss";
		
		FileUtils.remove(file);
		
	}

	
	public String getListName() {
		
		return "Critical Regulatory Genes";
	}

	
	public void putInProject(Project proj, File file,
			Map<String, Object> dependentObjects) {
		
		// Only the four checked exceptions are caught and printed. Runtime exceptions, such as a
		// failed cast, pass out to the caller.
		CriticalRegulatotyGenesBox res = null;
		try {
			 res = this.deserializeAndBuild(file, dependentObjects);
		} catch (UnsuportedModelTypeException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (SerializerNotRegistered e) {
			e.printStackTrace();
		}
		
		try {
			// The box is added to its own owner project, which came from the model box, and not to
			// proj.
			if(res != null)
				GenericOperation.addProjectResult(res.getOwnerProject(),
					CriticalRegulatotyGenesBox.class, res, this
							.getListName());
		} catch (InvalidElementListException e) {
			e.printStackTrace();
		}

	}

	
	public String getPrefix() {
		return PREFIX;
	}

}
