/*
 * Saves and restores a PROM dataset entry of a project. buildAndSerialize splits the box into an
 * expression matrix, gene names, condition names, targets, regulators and a name, puts each under
 * a string key in one structure, and writes it into the project's datatype folder.
 * deserializeAndBuild loads that structure, turns each key into a UID, reads the value for that
 * UID from the map it is given, and rebuilds the expression data, container and box. putInProject
 * wraps that rebuild and adds the result to a project list. The file path must come out the same
 * in buildAndSerialize and remove.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.projectelements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;

import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.InvalidElementListException;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.operations.GenericOperation;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.SerializeOptFluxStructure;
import org.optflux.core.saveloadproject.SerializerNotRegistered;
import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.core.saveloadproject.abstractions.ISerializer;

import pt.rentelor.ceb.biosystems.mew.utilities.io.FileUtils;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components.PromDataBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components.PromDataContainer;

public class PROMDatasetSerializer extends AbstractBuilder<PromDataBox>{

	
	
	
	/**
	 * PREFIX begins the saved file name. The other constants are field keys that save and load
	 * both use, so a key changed on one side only no longer matches.
	 */
	private static final String PREFIX = "PROMdata";
	private static final String EXPRESSIONMATRIX = "expressionmatrix";
	private static final String EXPRESSIONGENES = "expressiongenes";
	private static final String EXPRESSIONCONDITIONS = "expressionconditions";
	private static final String PROMTARGETS = "promtargets";
	private static final String PROMREGULATORS ="promregulators";
	private static final String NAMEDATATYPE = "namedatatype";
	
	
	
	
	
	
	/**
	 * Leaves the serializer null, so setSerializer must be called before buildAndSerialize, which
	 * calls getSerializer().serialize.
	 */
	public PROMDatasetSerializer(){
		this(null);
	}
	
	public PROMDatasetSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		super();
		this.setSerializer(serializer);
	}
	
	
	
	public void buildAndSerialize(PromDataBox obj) throws Exception {
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// This path is relative to the workspace, which is prepended when serializing. With
		// project folder "p1" and name "ds" it is SEP p1 SEP datatype-folder SEP
		// PROMdata.<converted ds>.ss.
		String file = SaveLoadManager.SYSTEM_SEPARATOR+ projectId
		+ SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER
		+ SaveLoadManager.SYSTEM_SEPARATOR + this.getPrefix() + "."
		+ this.convertName(obj.getName()) + ".ss";
		
		SerializeOptFluxStructure ss = SerializeOptFluxStructure.createEmptyStructure();
		// The ExpressionData object is not stored whole; its matrix, gene list and condition list
		// are stored apart, and deserializeAndBuild rebuilds it from those three.
		ss.putContainedField(EXPRESSIONMATRIX, obj.getData().getDataset().getexpressionDataMatrix());
		ss.putContainedField(EXPRESSIONGENES, obj.getData().getDataset().getGeneNamesList());
		ss.putContainedField(EXPRESSIONCONDITIONS, obj.getData().getDataset().getConditionsList());
		ss.putContainedField(PROMTARGETS, obj.getData().getTargets());
		ss.putContainedField(PROMREGULATORS, obj.getData().getRegulators());
		
		ss.putContainedField(NAMEDATATYPE, obj.getName());
		
		this.getSerializer().serialize(ss, new File(this.getWorkspace()+file));
	}

	@SuppressWarnings("unchecked")
	public PromDataBox deserializeAndBuild(File file,
			Map<String, Object> referencedObjects) throws Exception {

		// The structure only maps each key to a UID, and the values themselves are read from
		// referencedObjects under those UIDs.
		SerializeOptFluxStructure ss = this.loadStructure(file.getAbsolutePath());
		
		// Only the owner project is taken from the model box. If the map has no model box entry,
		// the getOwnerProject call below throws a NullPointerException.
		ModelBox<?> modelBox = (ModelBox<?>)referencedObjects.
		get(SaveLoadManager.MODEL_BOX);
		
		
		double[][] matrix = (double[][])
				referencedObjects.get(ss.getUID(EXPRESSIONMATRIX));
		
		ArrayList<String> genenames = (ArrayList<String>)
				referencedObjects.get(ss.getUID(EXPRESSIONGENES));
		
		ArrayList<String> conditionnames = (ArrayList<String>)
				referencedObjects.get(ss.getUID(EXPRESSIONCONDITIONS));

		ArrayList<String> promtargets = (ArrayList<String>)
				referencedObjects.get(ss.getUID(PROMTARGETS));
		
		ArrayList<String> promregulators = (ArrayList<String>)
				referencedObjects.get(ss.getUID(PROMREGULATORS));
		
		String name = (String)
				referencedObjects.get(ss.getUID(NAMEDATATYPE));

		ExpressionData expdata = new ExpressionData(genenames, conditionnames, matrix);
		// loadData is called on the rebuilt expression data before it is wrapped in the container.
		expdata.loadData();
		
		PromDataContainer container = new PromDataContainer(expdata, promtargets, promregulators);
		
		return new PromDataBox(name, 
				modelBox.getOwnerProject(), 
				container);
	}

	public void remove(PromDataBox obj) {
		String projectId = obj.getOwnerProject().getProjectFolderName();
		// The same path as in buildAndSerialize, but the workspace is added here rather than at
		// the call that uses it.
		String file =   this.getWorkspace()+ SaveLoadManager.SYSTEM_SEPARATOR+ projectId
		+ SaveLoadManager.SYSTEM_SEPARATOR + SaveLoadManager.BASE_DATATYPE_FOLDER
		+ SaveLoadManager.SYSTEM_SEPARATOR + this.getPrefix() + "."
		+ this.convertName(obj.getName()) + ".ss";
		FileUtils.remove(file);
	}

	public String getListName() {
		return "Prom Datasets";
	}

	public void putInProject(Project p, File file,
			Map<String, Object> dependentObjects) {

		// Any exception from deserializeAndBuild is printed and not rethrown; elem stays null and
		// nothing is added to the project.
		IProjectElement elem = null; 
		
		try {
			elem = deserializeAndBuild(file, dependentObjects);
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (SerializerNotRegistered e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The element goes into the project p passed in, under the "Prom Datasets" list name.
			if(elem != null)
				GenericOperation.addProjectResult(p, PromDataBox.class, elem, this.getListName());
		} catch (InvalidElementListException e) {
			e.printStackTrace();
		}
	}
	
	

	public String getPrefix() {
		return PREFIX;
	}

}
