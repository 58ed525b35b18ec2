/*
 * Stand-in for the host workbench's save/load manager (not served by any registry): saves a
 * project (its model and every element with a registered builder; elements of other classes are
 * skipped) under the workspace with Java serialization, and loads a saved project folder back.
 */
package org.optflux.core.saveloadproject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.core.saveloadproject.abstractions.ISerializer;
import org.optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

public class SaveLoadManager {

	public static final String SYSTEM_SEPARATOR = File.separator;
	public static final String BASE_DATATYPE_FOLDER = "datatypes";
	/** Key of the project's model box among the objects a builder loads from. */
	public static final String MODEL_BOX = "modelbox";
	private static final String MODEL_FILE = "model.ss";

	private static final SaveLoadManager INSTANCE = new SaveLoadManager();

	private final Map<Class<?>, AbstractBuilder<?>> builders = new LinkedHashMap<Class<?>, AbstractBuilder<?>>();
	private String workspace = System.getProperty("java.io.tmpdir") + SYSTEM_SEPARATOR + "workspace";

	private final ISerializer<SerializeOptFluxStructure> serializer = new ISerializer<SerializeOptFluxStructure>() {
		public void serialize(SerializeOptFluxStructure structure, File file) throws IOException {
			file.getParentFile().mkdirs();
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
				out.writeObject(structure);
			}
		}

		public SerializeOptFluxStructure deserialize(File file) throws IOException, ClassNotFoundException {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				return (SerializeOptFluxStructure) in.readObject();
			}
		}
	};

	public static SaveLoadManager getInstance() {
		return INSTANCE;
	}

	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}

	public ISerializer<SerializeOptFluxStructure> getSerializer() {
		return serializer;
	}

	public void registerBuilder(Class<?> elementClass, AbstractBuilder<?> builder) {
		builders.put(elementClass, builder);
	}

	/**
	 * The objects a builder reads a saved element from: the file's fields by UID, and the model
	 * box under MODEL_BOX.
	 */
	public Map<String, Object> getReferencedObjects(File file, ModelBox<?> modelBox) throws IOException, ClassNotFoundException {
		Map<String, Object> objects = new HashMap<String, Object>(serializer.deserialize(file).getContainedObjects());
		objects.put(MODEL_BOX, modelBox);
		return objects;
	}

	/**
	 * Writes the model, then every element through the builder registered for its class; elements
	 * of a class with no builder are not saved.
	 */
	@SuppressWarnings("unchecked")
	public void saveProject(Project project) throws Exception {
		SerializeOptFluxStructure model = SerializeOptFluxStructure.createEmptyStructure();
		model.putContainedField(MODEL_BOX, project.getModelBox().getModel());
		serializer.serialize(model, new File(workspace + SYSTEM_SEPARATOR + project.getProjectFolderName(), MODEL_FILE));
		for (Map.Entry<Class<?>, IElementList<IProjectElement>> list : project.getElementLists().entrySet()) {
			AbstractBuilder<IProjectElement> builder = (AbstractBuilder<IProjectElement>) builders.get(list.getKey());
			if (builder != null)
				for (IProjectElement element : list.getValue().getElementList())
					builder.buildAndSerialize(element);
		}
	}

	/**
	 * Loads a folder written by saveProject: the model, then each element file through the
	 * registered builder whose prefix starts the file name.
	 */
	public Project getProjectFromFolder(File folder) throws IOException, ClassNotFoundException, UnsuportedModelTypeException, CorruptProjectFileException, SerializerNotRegistered {
		File modelFile = new File(folder, MODEL_FILE);
		if (!modelFile.isFile())
			throw new CorruptProjectFileException("No saved model in " + folder);
		SerializeOptFluxStructure model = serializer.deserialize(modelFile);
		Object loaded = model.getContainedObjects().get(model.getUID(MODEL_BOX));
		if (loaded == null)
			throw new UnsuportedModelTypeException("The saved model in " + folder + " is empty");
		Project project = new Project(folder.getName());
		ModelBox<Object> box = new ModelBox<Object>(project, loaded);
		File[] files = new File(folder, BASE_DATATYPE_FOLDER).listFiles();
		if (files != null)
			for (File file : files)
				getBuilderForFile(file.getName()).putInProject(project, file, getReferencedObjects(file, box));
		return project;
	}

	private AbstractBuilder<?> getBuilderForFile(String fileName) throws SerializerNotRegistered {
		String prefix = fileName.substring(0, Math.max(fileName.indexOf('.'), 0));
		for (AbstractBuilder<?> builder : builders.values())
			if (builder.getPrefix().equals(prefix))
				return builder;
		throw new SerializerNotRegistered("No builder registered for the file " + fileName);
	}
}
