/*
 * The SaveLoadManager singleton is pointed at the workspace and given a serializer per box class
 * before anything is saved or loaded. The two serializers kept in locals are the ones later used
 * to name the result lists and to remove the saved elements. The project gets a model box, a
 * critical genes box added as a project result and an rFBA box added as a simulation result, each
 * under its serializer's list name. After saveProject, the project folder is read into a new
 * Project and each element list is walked. The two box types built here are printed field by
 * field, so the values that came back can be compared with the ones set here.
 */
package examples;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.operations.GenericOperation;
import org.optflux.core.saveloadproject.SaveLoadManager;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneChangesList;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components.PromDataBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.CriticalRegulatotyGenesBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.GeminiSimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.PROMSimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.RFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.projectelements.PROMDatasetSerializer;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated.CriticalRegulatoryGenesResultsSerializer;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated.GEMINISimulationResultSerializer;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated.PROMSimulationResultSerializer;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated.RFBASimulationResultSerializer;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;

/**
 * Does the host workbench's part for saving and loading: registers the plug-in's serializers,
 * saves a project holding a critical regulatory genes list and an rFBA result (made-up time
 * course) into a workspace folder, loads the project folder back, prints what came back, then
 * removes the saved elements and prints the files left.
 * Argument: the workspace folder (default: a new temporary folder).
 */
public class SaveLoadHostExample {

	public static void main(String[] args) throws Exception {
		// With no argument a new folder under the system temporary directory is used, so such a
		// run starts from an empty workspace.
		File workspace = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("workspace").toFile();
		SaveLoadManager manager = SaveLoadManager.getInstance();
		// The saved project is later looked for as a subfolder of this workspace, named by the
		// project's folder name.
		manager.setWorkspace(workspace.getPath());
		CriticalRegulatoryGenesResultsSerializer criticalSerializer = new CriticalRegulatoryGenesResultsSerializer();
		RFBASimulationResultSerializer rfbaSerializer = new RFBASimulationResultSerializer();
		// Each registration maps a box class to the serializer that handles it; PROM and GEMINI
		// serializers are registered though no such boxes are created here.
		manager.registerBuilder(PromDataBox.class, new PROMDatasetSerializer());
		manager.registerBuilder(CriticalRegulatotyGenesBox.class, criticalSerializer);
		manager.registerBuilder(GeminiSimulationResultsBox.class, new GEMINISimulationResultSerializer());
		manager.registerBuilder(PROMSimulationResultsBox.class, new PROMSimulationResultSerializer());
		manager.registerBuilder(RFBASimulationResultsBox.class, rfbaSerializer);

		IntegratedSteadyStateModel model = SimulationHostExample.toyModel();
		Project project = new Project("Save load example");
		// The box is created only for what its constructor does with the project passed to it; the
		// reference is not kept.
		new ModelBox<IntegratedSteadyStateModel>(project, model);
		EnvironmentalConditions envconds = new EnvironmentalConditions();
		// Glucose uptake is bounded to 0..10; this upper limit of 10 is what the loaded critical
		// genes result should print back.
		envconds.addReactionConstraint("R_GLC_UP", new ReactionConstraint(0, 10));

		IntegratedSimulationOptionsContainer settings = new IntegratedSimulationOptionsContainer();
		settings.setSimulationMethod(IntegratedSimulationMethod.SRFBA);
		settings.setSolver("CLP");
		// Mlc and ArcA are given directly as the critical regulatory genes; no simulation is run
		// here to find them.
		CriticalRegulatoryGenesResults genes = new CriticalRegulatoryGenesResults(list("Mlc", "ArcA"), model, settings);
		genes.setEnvConditions(envconds);
		CriticalRegulatotyGenesBox genesBox = new CriticalRegulatotyGenesBox("Critical genes (SR-FBA)", genes, project);
		// The result list is named by the registered serializer's getListName, the same serializer
		// that is used to remove this box at the end.
		GenericOperation.addProjectResult(project, CriticalRegulatotyGenesBox.class, genesBox, criticalSerializer.getListName());

		FluxValueMap fluxes = new FluxValueMap();
		fluxes.put("R_GLC_UP", 10.0);
		fluxes.put("R_GLK", 10.0);
		fluxes.put("R_BIO", 20.0);
		IndexedHashMap<String, Double> initial = new IndexedHashMap<String, Double>();
		initial.put("glc", 10.0);
		IndexedHashMap<String, ArrayList<Double>> profiles = new IndexedHashMap<String, ArrayList<Double>>();
		profiles.put("glc", list(10.0, 7.5, 2.0));
		// Made-up values that balance on the toy model: uptake 10 through R_GLK gives 20 pyruvate,
		// so R_BIO is 20 and the objective value is 20. The time points 0, 0.5, 1.0 come with
		// biomass 0.01, 0.03, 0.09 and glucose 10, 7.5, 2.0, both as a list of lists and as the
		// named profile. The first gene change list is empty and the second holds Mlc, and R_O2_UP
		// is the excluded uptake reaction.
		RFBASimulationResult rfba = new RFBASimulationResult(model, envconds, null,
				new RegulatoryGeneticConditions(new GeneChangesList(new ArrayList<String>()), new GeneChangesList(list("Mlc"))), fluxes, "OPTIMAL", 20.0,
				"max R_BIO", LPSolutionType.OPTIMAL, null, initial, 0.01, 0.5, 3, list(0.01, 0.03, 0.09), list(0.0, 0.5, 1.0),
				new ArrayList<ArrayList<Double>>(Arrays.asList(list(10.0, 7.5, 2.0))), profiles, RFBASolutionType.FEASIBLESOLUTION, list("R_O2_UP"));
		RFBASimulationResultsBox rfbaBox = new RFBASimulationResultsBox("rFBA run 1", project, rfba);
		GenericOperation.addSimulationResult(project, RFBASimulationResultsBox.class, rfbaBox, rfbaSerializer.getListName());

		// The listing of the datatypes subfolder printed next shows what the registered
		// serializers wrote.
		manager.saveProject(project);
		File folder = new File(workspace, project.getProjectFolderName());
		File datatypes = new File(folder, SaveLoadManager.BASE_DATATYPE_FOLDER);
		System.out.println("Saved " + folder + ": " + Arrays.toString(datatypes.list()));

		// The project is read back from the folder just written, and its element lists are walked
		// class by class.
		Project loaded = manager.getProjectFromFolder(folder);
		System.out.println("Loaded project " + loaded.getName());
		for (Map.Entry<Class<?>, IElementList<IProjectElement>> list : loaded.getElementLists().entrySet())
			for (IProjectElement element : list.getValue().getElementList()) {
				System.out.println("  [" + list.getValue().getName() + "] " + element.getName());
				// Only the two box types built here are printed in detail; the model box and any
				// other element show just their list name and element name.
				if (element instanceof CriticalRegulatotyGenesBox) {
					CriticalRegulatoryGenesResults back = ((CriticalRegulatotyGenesBox) element).getCriticalGenes();
					// Each field should match a value set above: genes Mlc and ArcA, model id toy,
					// method SRFBA, solver CLP and a glucose upper limit of 10.
					System.out.println("    genes " + back.getCriticalRegulatoryGeneList() + ", model " + back.getModel().getId() + ", method "
							+ back.getSimulationSettings().getSimulationMethod() + ", solver " + back.getSimulationSettings().getSolver()
							+ ", glucose uptake limit " + back.getEnvConditions().get("R_GLC_UP").getUpperLimit());
				} else if (element instanceof RFBASimulationResultsBox) {
					RFBASimulationResult back = ((RFBASimulationResultsBox) element).getResults();
					// Fluxes, solution type, time vector, biomass, named profiles and excluded
					// uptake reactions are printed for comparison with the made-up constructor
					// values.
					System.out.println("    fluxes " + back.getFluxValues() + ", " + back.getRFBASolutionType());
					System.out.println("    time " + back.getTimeVectorResult() + ", biomass " + back.getBiomassProfileResult() + ", concentrations "
							+ back.getConcentrationsprofile() + ", uptake left out " + back.getUptakeReactionsExcluded());
				}
			}

		// Removal goes through the same serializer instances that were registered, and the
		// datatypes folder is listed again to show which files remain.
		criticalSerializer.remove(genesBox);
		rfbaSerializer.remove(rfbaBox);
		System.out.println("After removing both: " + Arrays.toString(datatypes.list()));
	}

	/**
	 * Wraps the varargs in a new ArrayList, because Arrays.asList alone is fixed-size and the
	 * constructors above take ArrayList.
	 */
	private static <T> ArrayList<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}
}
