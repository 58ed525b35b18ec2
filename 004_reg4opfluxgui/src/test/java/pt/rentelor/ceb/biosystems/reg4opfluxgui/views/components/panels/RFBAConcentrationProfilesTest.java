/*
 * Drives the rFBA concentration profiles panel through the Swing components it contains, found by
 * type. The test loads a result with three substrate profiles, one of them constant zero. It
 * checks the combo box items and the plotted series before and after the first checkbox is
 * clicked. It then presses the export button and reads the xlsx file back with POI to compare
 * every row.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.math.plot.Plot2DPanel;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.FileDialogs;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;

/** The rFBA concentration profiles view; the save dialog needs a display (run under xvfb-run). */
public class RFBAConcentrationProfilesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ArrayList<Double> list(Double... values) {
		return new ArrayList<Double>(Arrays.asList(values));
	}

	/**
	 * Depth-first search that includes the component itself; matches come in getComponents order,
	 * so the get(0) and get(1) calls below depend on the panel's layout order.
	 */
	private static <T> List<T> all(Component component, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(component))
			found.add(type.cast(component));
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				found.addAll(all(child, type));
		return found;
	}

	private static List<Object> items(JComboBox<?> combo) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++)
			items.add(combo.getItemAt(i));
		return items;
	}

	/**
	 * Collects the name of each series in plot order, which the assertions compare with profile
	 * names.
	 */
	private static List<String> plotted(Plot2DPanel plot) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < plot.getPlots().size(); i++)
			names.add(plot.getPlot(i).getName());
		return names;
	}

	@Test
	public void profilesToggledAndExportedToXlsx() throws Exception {
		IndexedHashMap<String, ArrayList<Double>> profiles = new IndexedHashMap<String, ArrayList<Double>>();
		profiles.put("glc", list(10.0, 6.0, 1.0));
		profiles.put("o2", list(0.0, 0.0, 0.0));
		profiles.put("ac", list(0.0, 2.0, 4.0));
		RFBAConcentrationProfiles view = new RFBAConcentrationProfiles();
		// Apart from the profiles, only the biomass list 0.1, 0.2, 0.4 and the time list 0, 1, 2
		// matter; both reappear as the first two export rows.
		view.loadConcentrationProfiles(new RFBASimulationResult(null, null, null, null, null, "", 0.4, "", null, null, null, 0.1, 1, 2,
				list(0.1, 0.2, 0.4), list(0.0, 1.0, 2.0), null, profiles, RFBASolutionType.FEASIBLESOLUTION, null));
		JComboBox<?> combo = all(view, JComboBox.class).get(0);
		// The second Plot2DPanel found is the one the assertions treat as the substrate plot.
		Plot2DPanel substrates = all(view, Plot2DPanel.class).get(1);
		// the first profile is kept, the constant zero one left out
		assertEquals(Arrays.asList("All", "glc", "ac"), items(combo));
		assertEquals(Arrays.asList("glc", "ac"), plotted(substrates));
		// Choosing one name narrows the plot to that single series.
		combo.setSelectedItem("ac");
		assertEquals(Arrays.asList("ac"), plotted(substrates));

		// After the click the combo lists all three profiles without "All", o2 included, and the
		// plot shows only the first, glc.
		all(view, JCheckBox.class).get(0).doClick();
		assertEquals(Arrays.asList("glc", "o2", "ac"), items(combo));
		assertEquals(Arrays.asList("glc"), plotted(substrates));
		combo.setSelectedItem("o2");
		assertEquals(Arrays.asList("o2"), plotted(substrates));

		File file = new File(folder.getRoot(), "profiles.xlsx");
		// The export below writes to this file, which the workbook read afterwards expects to
		// find.
		FileDialogs.approveNextFileDialog(file);
		// The button is found by its text, so renaming it breaks this lookup.
		for (JButton button : all(view, JButton.class))
			if ("Export profiles".equals(button.getText()))
				button.doClick();

		List<List<Object>> rows = new ArrayList<List<Object>>();
		try (Workbook workbook = WorkbookFactory.create(file)) {
			assertEquals("rfba_results", workbook.getSheetName(0));
			for (Row row : workbook.getSheetAt(0)) {
				List<Object> cells = new ArrayList<Object>();
				for (Cell cell : row)
					cells.add(cell.getCellType() == CellType.NUMERIC ? (Object) cell.getNumericCellValue() : cell.getStringCellValue());
				rows.add(cells);
			}
		}
		// Expected layout: a time row, a biomass row, then one row per profile in insertion order,
		// with the constant o2 exported even though it was hidden at first.
		assertEquals(Arrays.asList(Arrays.asList("Time steps", 0.0, 1.0, 2.0), Arrays.asList("Biomass", 0.1, 0.2, 0.4), Arrays.asList("glc", 10.0, 6.0, 1.0),
				Arrays.asList("o2", 0.0, 0.0, 0.0), Arrays.asList("ac", 0.0, 2.0, 4.0)), rows);
	}
}
