/*
 * Checks that each serializer writes its project element into a temporary workspace, that
 * reloading the saved project folder restores the element, and that removing it deletes its file.
 * setUp points the shared SaveLoadManager at the workspace and fills the sample data. roundTrip
 * registers the builder, saves, reloads, removes and hands back the first reloaded element. Each
 * test builds an element from the shared fields and compares what comes back with those same
 * fields. JUnit makes a new instance for every test method, so the fields start fresh each time.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;
import pt.rentelor.ceb.biosystems.mew.core.model.components.*;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.*;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components.*;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.*;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.projectelements.PROMDatasetSerializer;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.serializers.results.integrated.*;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.*;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini.*;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.prom.PromSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.RegulatoryModelSimulationResult;

/** Each serializer saves, loads (through the host's load path) and removes its element. */
public class SerializersRoundTripTest {

	/**
	 * JUnit creates a fresh directory for each test and deletes it afterwards, so saved files
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder workspace = new TemporaryFolder();

	/**
	 * The same model is wrapped in a ModelBox in setUp and passed to each result constructor.
	 */
	private final IntegratedSteadyStateModel model = new IntegratedSteadyStateModel("toy");
	private final Project project = new Project("saved project");
	private final EnvironmentalConditions env = new EnvironmentalConditions();
	/**
	 * Two gene names and two condition names over a 2x2 matrix; the PROM dataset test compares the
	 * matrix back value by value.
	 */
	private final ExpressionData data = new ExpressionData(list("g1", "g2"), list("c1", "c2"), new double[][] { { 1, 2 }, { 3, 4 } });
	private final FluxValueMap fluxes = new FluxValueMap();
	/**
	 * Maps the regulator Mlc to the shared flux map; the PROM and GEMINI results take it twice,
	 * and checkProm expects it back whole.
	 */
	private final LinkedHashMap<String, FluxValueMap> fluxesByTF = new LinkedHashMap<>();
	/**
	 * Multimap equality compares keys with their value lists, so the reloaded map must hold
	 * exactly Mlc to glk.
	 */
	private final Multimap<String, String> targets = ArrayListMultimap.create();

	@Before
	public void setUp() {
		// This must run before any save, so the project folder is created under the temporary root
		// where roundTrip looks for it.
		SaveLoadManager.getInstance().setWorkspace(workspace.getRoot().getPath());
		// The box is built against the project for its side effect; the reference is not kept.
		new ModelBox<>(project, model);
		// The upper limit of 10 is read back in criticalRegulatoryGenesRoundTrip.
		env.addReactionConstraint("R_GLC_UP", new ReactionConstraint(0, 10));
		fluxes.put("R_BIO", 8.0);
		fluxesByTF.put("Mlc", fluxes);
		targets.put("Mlc", "glk");
	}

	/**
	 * Returns a mutable ArrayList, not the fixed-size view from Arrays.asList, so callers can pass
	 * it where an ArrayList is required.
	 */
	private static <T> ArrayList<T> list(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/**
	 * One-entry map from Mlc to the value; checkProm uses growth(0.5) for the biomass with the
	 * regulator and growth(0.1) for the knockout effect.
	 */
	private static LinkedHashMap<String, Double> growth(double value) {
		LinkedHashMap<String, Double> map = new LinkedHashMap<>();
		map.put("Mlc", value);
		return map;
	}

	/**
	 * Saves the project with box and a simulation result that has no serializer (skipped), loads its
	 * folder, checks the list name; remove must leave no file.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private IProjectElement roundTrip(AbstractBuilder builder, IProjectElement box) throws Exception {
		SaveLoadManager manager = SaveLoadManager.getInstance();
		// The manager is a singleton, so the builder is registered again in every test for the
		// element's own class.
		manager.registerBuilder(box.getClass(), builder);
		project.addElement(box.getClass(), box, "saved");
		// Added with null results beside the tested box; the count of one below shows it adds
		// nothing to the datatype folder.
		project.addElement(SRFBASimulationResultsBox.class, new SRFBASimulationResultsBox("unsaved", project, null), "simulations");
		manager.saveProject(project);
		File folder = new File(workspace.getRoot(), project.getProjectFolderName());
		File datatypes = new File(folder, SaveLoadManager.BASE_DATATYPE_FOLDER);
		// Exactly one entry is expected: the file written for the tested box.
		assertEquals(1, datatypes.list().length);

		// Loading builds a new project from the folder, so the element is fetched by class from
		// that copy, not from the saved project.
		IElementList<IProjectElement> loaded = manager.getProjectFromFolder(folder).getProjectElementListByClass(box.getClass());
		assertEquals(builder.getListName(), loaded.getName());
		// Removal is called with the original box and must delete the file it wrote, leaving the
		// datatype folder empty.
		builder.remove(box);
		assertEquals(0, datatypes.list().length);
		// Index 0 is the only element saved under this class.
		return loaded.getElement(0);
	}

	@Test
	public void promDatasetRoundTrip() throws Exception {
		// The container holds the data, then g2 and g1; the assertions below read g2 back as
		// targets and g1 as regulators.
		PromDataBox box = new PromDataBox("expression: set 1", project, new PromDataContainer(data, list("g2"), list("g1")));
		PromDataContainer back = ((PromDataBox) roundTrip(new PROMDatasetSerializer(), box)).getData();
		// deepEquals compares the nested double arrays element by element rather than by
		// reference.
		assertTrue(Arrays.deepEquals(data.getexpressionDataMatrix(), back.getDataset().getexpressionDataMatrix()));
		assertEquals(list("g1", "g2"), back.getDataset().getGeneNamesList());
		assertEquals(list("g2"), back.getTargets());
		assertEquals(list("g1"), back.getRegulators());
	}

	@Test
	public void criticalRegulatoryGenesRoundTrip() throws Exception {
		IntegratedSimulationOptionsContainer settings = new IntegratedSimulationOptionsContainer();
		settings.setSolver("CLP");
		// The order Mlc, ArcA is kept and checked after reload, together with the CLP solver
		// setting.
		CriticalRegulatoryGenesResults genes = new CriticalRegulatoryGenesResults(list("Mlc", "ArcA"), model, settings);
		genes.setEnvConditions(env);
		CriticalRegulatotyGenesBox back = (CriticalRegulatotyGenesBox) roundTrip(new CriticalRegulatoryGenesResultsSerializer(), new CriticalRegulatotyGenesBox("critical", genes, project));
		assertEquals(list("Mlc", "ArcA"), back.getCriticalGenes().getCriticalRegulatoryGeneList());
		assertEquals("CLP", back.getCriticalGenes().getSimulationSettings().getSolver());
		// the linked conditions come back from disk, a copy rather than the object saved
		assertNotSame(env, back.getCriticalGenes().getEnvConditions());
		// A delta of 0 works because 10 is stored and read back exactly.
		assertEquals(10, back.getCriticalGenes().getEnvConditions().get("R_GLC_UP").getUpperLimit(), 0);
	}

	/**
	 * Casts the loaded results to PromSimulationResult, so the same checks serve the PROM test and
	 * the GEMINI test.
	 */
	private PromSimulationResult checkProm(AbstractBuilder<?> builder, AbstractDataBox<?> box) throws Exception {
		AbstractDataBox<?> loaded = (AbstractDataBox<?>) roundTrip(builder, box);
		PromSimulationResult back = (PromSimulationResult) loaded.getResults();
		assertEquals(box.getName(), loaded.getName());
		// The four scalars are compared as one list, in the order of the last four constructor
		// arguments: kappa 1, user threshold 0.2, p-value 0.05 and data threshold 0.3.
		assertEquals(Arrays.asList(1.0, 0.2, 0.05, 0.3), Arrays.asList(back.getKappa(), back.getUserdataThreshold(), back.getpvalue(), back.getDataThreshold()));
		assertEquals(growth(0.5), back.getPromSimulatedBiomassWithTF());
		assertEquals(growth(0.1), back.getPromGrowthSimulationWithTFKoEffect());
		assertEquals(fluxesByTF, back.getPromSimulatedFluxValuesWithTF());
		assertEquals(targets, back.getRegulatortotargetsmap());
		assertEquals(list("Mlc"), back.getUserRegulatorsSubset());
		return back;
	}

	@Test
	public void promResultRoundTrip() throws Exception {
		PromSimulationResult res = new PromSimulationResult(model, "PROM", targets, growth(0.5), fluxesByTF, growth(0.1), fluxesByTF, null, null, data, env, 1, 0.2, 0.05, 0.3);
		// The subset is set after construction, and checkProm expects it to survive the save.
		res.setUserRegulatorSubset(list("Mlc"));
		checkProm(new PROMSimulationResultSerializer(), new PROMSimulationResultsBox("prom run", project, res));
	}

	@Test
	public void geminiResultRoundTrip() throws Exception {
		LinkedHashMap<String, ArrayList<String>> removed = new LinkedHashMap<>();
		removed.put("Mlc", list("glk"));
		// Besides the PROM fields, this adds the removed interactions (Mlc to glk), a metric and a
		// phenotype type, which are checked after checkProm.
		GeminiSimulationResults res = new GeminiSimulationResults(model, "GEMINI", targets, growth(0.5), fluxesByTF, growth(0.1), fluxesByTF, null, null, removed, data, env, 1, 0.2, 0.05,
				0.3, GeminiMetricType.SENSITIVITY, TypePhenotypeKnockout.LETHAL);
		res.setUserRegulatorSubset(list("Mlc"));
		GeminiSimulationResults back = (GeminiSimulationResults) checkProm(new GEMINISimulationResultSerializer(), new GeminiSimulationResultsBox("gemini run", project, res));
		assertEquals(removed, back.getInteractionsRemovedForEachTF());
		assertEquals(GeminiMetricType.SENSITIVITY, back.getUsedMetric());
		assertEquals(TypePhenotypeKnockout.LETHAL, back.getUsedPhenotypeOptimalThreshold());
	}

	@Test
	public void rfbaResultRoundTrip() throws Exception {
		IndexedHashMap<String, ArrayList<Double>> profiles = new IndexedHashMap<>();
		profiles.put("glc", list(10.0, 6.0, 1.0));
		HashMap<String, Boolean> initialStates = new HashMap<>();
		initialStates.put("Mlc", true);
		// Among the arguments, 0.01, 0.5 and 3 come back as initial biomass, time step and step
		// count, and the list 0.01, 0.02, 0.04 comes back as the biomass profile.
		RFBASimulationResult res = new RFBASimulationResult(model, env, null,
				new RegulatoryGeneticConditions(new GeneChangesList(list("glk")), new GeneChangesList(list("Mlc"))), fluxes, "solved", 8.0, "max R_BIO",
				LPSolutionType.OPTIMAL, new RegulatoryModelSimulationResult(initialStates, 2, true), null, 0.01, 0.5, 3, list(0.01, 0.02, 0.04),
				list(0.0, 0.5, 1.0), new ArrayList<>(Arrays.asList(list(10.0, 6.0, 1.0))), profiles, RFBASolutionType.FEASIBLESOLUTION, list("R_O2"));
		// Set after construction; the reload must keep its knockout gene glk.
		res.setInitialVariablesStateContainer(new VariablesStateContainer(list("glk"), initialStates));
		RFBASimulationResultsBox box = (RFBASimulationResultsBox) roundTrip(new RFBASimulationResultSerializer(), new RFBASimulationResultsBox("rfba run", project, res));
		RFBASimulationResult back = box.getResults();
		assertEquals("rfba run", box.getName());
		assertEquals(fluxes, back.getFluxValues());
		// The step count is cast to double so all three values compare in one list.
		assertEquals(Arrays.asList(0.01, 0.5, 3.0), Arrays.asList(back.getInitialBiomass(), back.getTimeStep(), (double) back.getNumberSteps()));
		assertEquals(list(0.01, 0.02, 0.04), back.getBiomassProfileResult());
		assertEquals(profiles, back.getConcentrationsprofile());
		assertEquals(list("R_O2"), back.getUptakeReactionsExcluded());
		assertEquals(list("glk"), back.getInitialVariablesStateContainer().getKnockoutgenes());
		// Only the keys of the regulatory gene change list are checked; the conditions were built
		// with Mlc as the second list.
		assertEquals(Collections.singleton("Mlc"), ((RegulatoryGeneticConditions) back.getGeneticConditions()).getRegulatoryGenechangeList().keySet());
		assertEquals(RFBASolutionType.FEASIBLESOLUTION, back.getRFBASolutionType());
	}
}
