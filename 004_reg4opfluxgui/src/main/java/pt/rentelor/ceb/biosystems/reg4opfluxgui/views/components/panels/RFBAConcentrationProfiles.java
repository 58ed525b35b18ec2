/*
 * Shows the outcome of an RFBA simulation as a panel with a small info strip above two line plots:
 * biomass over time on the left and substrate concentrations on the right.
 * loadConcentrationProfiles copies the result's time, biomass and per-substrate series into double
 * arrays keyed by substrate name. It then derives a second map that keeps only profiles with some
 * positive value, and draws both plots. Afterwards, actionPerformed reacts to the combo box, the
 * exclude-zero check box and the export button, choosing between the full and the filtered map by
 * the check box state. The loaded flag holds back combo box and export events until data exists,
 * and while the combo box is being refilled.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import es.uvigo.ei.aibench.workbench.Workbench;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.math.plot.Plot2DPanel;

import pt.ornrocha.excelutils.ExcelVersion;
import pt.ornrocha.excelutils.MTUExcelWriterUtils;
import pt.ornrocha.swingutils.jfilechooser.JFileChooserWithLastDirMemory;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;

/**
 * Swing panel that acts as its own ActionListener; the three action command strings below route
 * events from the combo box, the check box and the button to the matching branch in
 * actionPerformed.
 */
public class RFBAConcentrationProfiles extends JPanel implements ActionListener {


	private static final long serialVersionUID = 1L;
	private Plot2DPanel panel_plot_biomass;
	private Plot2DPanel  panel_plot_substrate;
	private JPanel panel_info;
	private JLabel lblFinalBiomassConcentration;
	private JLabel lblNumberConcentrationProfiles;
	private JTextField textFieldNumberConcentrationProfiles;
	private JTextField textFieldFinalBiomassConcentration;
	private JLabel lblRfbaSolutionType;
	private JComboBox comboBox;
	private JTextField textFieldRfbaSolutionType;
	
	/**
	 * Raw series copied from the simulation result; the size of timevector sets the length of
	 * every converted plot vector.
	 */
	private ArrayList<Double> timevector;
	private ArrayList<Double> biomassprofile;
	private IndexedHashMap<String,ArrayList<Double>> concentrationprofiles;
	/**
	 * Plot-ready arrays: the time points, every substrate profile by name, and the subset of
	 * profiles that have at least one value above zero.
	 */
	private double[] timeplotvector;
	private IndexedHashMap<String,double[]> concentrationvectormap;
	private IndexedHashMap<String,double[]> concentrationvectormapexcludedzeroprofiles;
	/**
	 * Stays false until the first load finishes, and is set back to false while the check box
	 * handler refills the combo box, so the selection events fired by that refill do not redraw
	 * the plot.
	 */
	private boolean loaded = false;
	private JCheckBox chckbxExcludeConstantZero;
	private JPanel panelPlots;
	private JPanel panelBiomass;
	private JPanel panelSubstrate;
	/**
	 * Name of the profile currently drawn in the substrate plot, or "All"; it is compared with the
	 * combo box selection to skip redrawing the same choice.
	 */
	private String currentprofile = null;
	private JButton btnExportProfiles;
	
	private static final String CHANGECONCENTRATIONVARIABLE = "changeconcentrationvariable";
	private static final String EXCLUDEZEROPROFILES = "excludezeroprofiles";
	private static final String EXPORTPROFILES = "exportprofiles";

	
	public RFBAConcentrationProfiles() {
		initGUI();
	}

	
	private void initGUI(){
		
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{1};
		gridBagLayout.rowHeights = new int[]{1,1};
		gridBagLayout.columnWeights = new double[]{1.0};
		// The info row gets a tenth of the weight of the plot row, so extra height goes mostly to
		// the plots.
		gridBagLayout.rowWeights = new double[]{.1,1};
		setLayout(gridBagLayout);
		
		panel_info = new JPanel();
		GridBagConstraints gbc_panel_info = new GridBagConstraints();
		gbc_panel_info.insets = new Insets(0, 0, 5, 0);
		gbc_panel_info.fill = GridBagConstraints.BOTH;
		gbc_panel_info.gridx = 0;
		gbc_panel_info.gridy = 0;
		add(panel_info, gbc_panel_info);
		GridBagLayout gbl_panel_info = new GridBagLayout();
		gbl_panel_info.columnWidths = new int[]{1,1,1,1,1,1,1,1,1};
		gbl_panel_info.rowHeights = new int[]{1,1};
		gbl_panel_info.columnWeights = new double[]{1.0,0,1,1,1.0,1,0,1,1};
		gbl_panel_info.rowWeights = new double[]{1.0,1.0};
		panel_info.setLayout(gbl_panel_info);
		
		lblFinalBiomassConcentration = new JLabel("Final Biomass Concentration:");
		GridBagConstraints gbc_lblFinalBiomassConcentration = new GridBagConstraints();
		gbc_lblFinalBiomassConcentration.anchor = GridBagConstraints.EAST;
		gbc_lblFinalBiomassConcentration.insets = new Insets(0, 0, 5, 5);
		gbc_lblFinalBiomassConcentration.gridx = 0;
		gbc_lblFinalBiomassConcentration.gridy = 0;
		panel_info.add(lblFinalBiomassConcentration, gbc_lblFinalBiomassConcentration);
		
		textFieldFinalBiomassConcentration = new JTextField();
		textFieldFinalBiomassConcentration.setColumns(10);
		GridBagConstraints gbc_textFieldFinalBiomassConcentration = new GridBagConstraints();
		gbc_textFieldFinalBiomassConcentration.insets = new Insets(0, 0, 5, 5);
		gbc_textFieldFinalBiomassConcentration.fill = GridBagConstraints.HORIZONTAL;
		gbc_textFieldFinalBiomassConcentration.gridx = 1;
		gbc_textFieldFinalBiomassConcentration.gridy = 0;
		panel_info.add(textFieldFinalBiomassConcentration, gbc_textFieldFinalBiomassConcentration);
		
		lblRfbaSolutionType = new JLabel("RFBA solution type:");
		GridBagConstraints gbc_lblRfbaSolutionType = new GridBagConstraints();
		gbc_lblRfbaSolutionType.anchor = GridBagConstraints.EAST;
		gbc_lblRfbaSolutionType.insets = new Insets(0, 0, 5, 5);
		gbc_lblRfbaSolutionType.gridx = 2;
		gbc_lblRfbaSolutionType.gridy = 0;
		panel_info.add(lblRfbaSolutionType, gbc_lblRfbaSolutionType);
		
		textFieldRfbaSolutionType = new JTextField();
		GridBagConstraints gbc_textFieldRfbaSolutionType = new GridBagConstraints();
		gbc_textFieldRfbaSolutionType.gridwidth = 2;
		gbc_textFieldRfbaSolutionType.insets = new Insets(0, 0, 5, 5);
		gbc_textFieldRfbaSolutionType.fill = GridBagConstraints.HORIZONTAL;
		gbc_textFieldRfbaSolutionType.gridx = 3;
		gbc_textFieldRfbaSolutionType.gridy = 0;
		panel_info.add(textFieldRfbaSolutionType, gbc_textFieldRfbaSolutionType);
		textFieldRfbaSolutionType.setColumns(10);

		
		lblNumberConcentrationProfiles = new JLabel("Number Concentration Profiles:");
		GridBagConstraints gbc_lblNumberConcentrationProfiles = new GridBagConstraints();
		gbc_lblNumberConcentrationProfiles.anchor = GridBagConstraints.EAST;
		gbc_lblNumberConcentrationProfiles.insets = new Insets(0, 0, 0, 5);
		gbc_lblNumberConcentrationProfiles.gridx = 0;
		gbc_lblNumberConcentrationProfiles.gridy = 1;
		panel_info.add(lblNumberConcentrationProfiles, gbc_lblNumberConcentrationProfiles);
		
		textFieldNumberConcentrationProfiles = new JTextField();
		GridBagConstraints gbc_textFieldNumberConcentrationProfiles = new GridBagConstraints();
		gbc_textFieldNumberConcentrationProfiles.insets = new Insets(0, 0, 0, 5);
		gbc_textFieldNumberConcentrationProfiles.fill = GridBagConstraints.HORIZONTAL;
		gbc_textFieldNumberConcentrationProfiles.gridx = 1;
		gbc_textFieldNumberConcentrationProfiles.gridy = 1;
		panel_info.add(textFieldNumberConcentrationProfiles, gbc_textFieldNumberConcentrationProfiles);
		textFieldNumberConcentrationProfiles.setColumns(10);
		
		comboBox = new JComboBox();
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.gridwidth = 2;
		gbc_comboBox.insets = new Insets(0, 20, 0, 5);
		gbc_comboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox.gridx = 2;
		gbc_comboBox.gridy = 1;
		panel_info.add(comboBox, gbc_comboBox);
		// Selecting an item fires CHANGECONCENTRATIONVARIABLE, which actionPerformed acts on only
		// when loaded is true.
		comboBox.setActionCommand(CHANGECONCENTRATIONVARIABLE);
		comboBox.addActionListener(this);
		
		chckbxExcludeConstantZero = new JCheckBox("<html><center>exclude constant<br> zero profiles</center></html>");
		GridBagConstraints gbc_chckbxExcludeConstantZero = new GridBagConstraints();
		gbc_chckbxExcludeConstantZero.insets = new Insets(0, 0, 0, 5);
		gbc_chckbxExcludeConstantZero.gridx = 4;
		gbc_chckbxExcludeConstantZero.gridy = 1;
		panel_info.add(chckbxExcludeConstantZero, gbc_chckbxExcludeConstantZero);
		chckbxExcludeConstantZero.setActionCommand(EXCLUDEZEROPROFILES);
		chckbxExcludeConstantZero.addActionListener(this);
		chckbxExcludeConstantZero.setSelected(false);
		
		btnExportProfiles = new JButton("Export profiles");
		GridBagConstraints gbc_btnExportProfiles = new GridBagConstraints();
		gbc_btnExportProfiles.gridwidth = 3;
		gbc_btnExportProfiles.insets = new Insets(0, 0, 0, 5);
		gbc_btnExportProfiles.gridx = 5;
		gbc_btnExportProfiles.gridy = 1;
		panel_info.add(btnExportProfiles, gbc_btnExportProfiles);
		btnExportProfiles.setActionCommand(EXPORTPROFILES);
		btnExportProfiles.addActionListener(this);
		
		panelPlots = new JPanel();
		GridBagConstraints gbc_panelPlots = new GridBagConstraints();
		gbc_panelPlots.insets = new Insets(0, 0, 5, 0);
		gbc_panelPlots.fill = GridBagConstraints.BOTH;
		gbc_panelPlots.gridx = 0;
		gbc_panelPlots.gridy = 1;
		add(panelPlots, gbc_panelPlots);
		GridBagLayout gbl_panelPlots = new GridBagLayout();
		gbl_panelPlots.columnWidths = new int[]{1, 1};
		gbl_panelPlots.rowHeights = new int[]{1};
		// Extra width is split 40/60 between the biomass and substrate plots.
		gbl_panelPlots.columnWeights = new double[]{0.4, 0.6};
		gbl_panelPlots.rowWeights = new double[]{1.0};
		panelPlots.setLayout(gbl_panelPlots);
		
		panelBiomass = new JPanel();
		panelBiomass.setBorder(new TitledBorder(null, "Biomass concentration", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panelBiomass = new GridBagConstraints();
		gbc_panelBiomass.insets = new Insets(0, 0, 0, 5);
		gbc_panelBiomass.fill = GridBagConstraints.BOTH;
		gbc_panelBiomass.gridx = 0;
		gbc_panelBiomass.gridy = 0;
		panelPlots.add(panelBiomass, gbc_panelBiomass);
		GridBagLayout gbl_panelBiomass = new GridBagLayout();
		gbl_panelBiomass.columnWidths = new int[]{1};
		gbl_panelBiomass.rowHeights = new int[]{1};
		gbl_panelBiomass.columnWeights = new double[]{1.0};
		gbl_panelBiomass.rowWeights = new double[]{1.0};
		panelBiomass.setLayout(gbl_panelBiomass);
		
		panel_plot_biomass = new Plot2DPanel();
		GridBagConstraints gbc_panel_plots = new GridBagConstraints();
		gbc_panel_plots.fill = GridBagConstraints.BOTH;
		gbc_panel_plots.gridx = 0;
		gbc_panel_plots.gridy = 0;
		panelBiomass.add(panel_plot_biomass, gbc_panel_plots);
		
		panelSubstrate = new JPanel();
		panelSubstrate.setBorder(new TitledBorder(null, "Substrate Concentration", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_panelSubstrate = new GridBagConstraints();
		gbc_panelSubstrate.fill = GridBagConstraints.BOTH;
		gbc_panelSubstrate.gridx = 1;
		gbc_panelSubstrate.gridy = 0;
		panelPlots.add(panelSubstrate, gbc_panelSubstrate);
		GridBagLayout gbl_panelSubstrate = new GridBagLayout();
		gbl_panelSubstrate.columnWidths = new int[]{1};
		gbl_panelSubstrate.rowHeights = new int[]{1};
		gbl_panelSubstrate.columnWeights = new double[]{1.0};
		gbl_panelSubstrate.rowWeights = new double[]{1.0};
		panelSubstrate.setLayout(gbl_panelSubstrate);
		
		panel_plot_substrate = new Plot2DPanel();
		GridBagConstraints gbc_panel_substrate = new GridBagConstraints();
		gbc_panel_substrate.fill = GridBagConstraints.BOTH;
		gbc_panel_substrate.gridx = 0;
		gbc_panel_substrate.gridy = 0;
		panelSubstrate.add(panel_plot_substrate, gbc_panel_substrate);

	}
	
	/**
	 * Fills the text fields and both plots from one simulation result and opens in the filtered
	 * view: the check box is ticked, the combo box lists "All" plus the non-zero profiles, and all
	 * of those profiles are drawn together. The steps depend on their order: the time array comes
	 * before profile conversion, the full map before the filtered map, and the filtered map before
	 * the combo box is filled.
	 */
	public void loadConcentrationProfiles(RFBASimulationResult simulationresult){
		
		this.textFieldFinalBiomassConcentration.setText(String.valueOf(simulationresult.getFinalBiomass()));
		this.textFieldFinalBiomassConcentration.setEnabled(false);
		
		RFBASolutionType typesol = simulationresult.getRFBASolutionType();
		if(typesol.equals(RFBASolutionType.NOFEASIBLESOLUTION))
			this.textFieldRfbaSolutionType.setText("Not a feasible solution, nutrients exhausted");
		else
			this.textFieldRfbaSolutionType.setText("Feasible solution");
		this.textFieldRfbaSolutionType.setEnabled(false);
		
		this.timevector = simulationresult.getTimeVectorResult();
		convertTimeVector();
		
		this.biomassprofile = simulationresult.getBiomassProfileResult();
		this.concentrationprofiles = simulationresult.getConcentrationsprofile();
		loadAllConcentrationProfiles();
		findConstantZeroProfiles();
		
		createBiomassPlot(timeplotvector,convertConcentrationProfilesToPlotVector(biomassprofile),"Biomass");
		
		// Ticked here so that the check box state, which actionPerformed and exportProfile read
		// later, matches the filtered map used below.
		this.chckbxExcludeConstantZero.setSelected(true);
		
		fillComboboxExcludeConstantZeroProfiles();
		createplotMultiSubstrates(timeplotvector, concentrationvectormapexcludedzeroprofiles);
		
		// Matches the "All" entry selected by fillComboboxExcludeConstantZeroProfiles, so the
		// drawing done just above is recorded as the current one.
		this.currentprofile="All";
		
		// Set last, so the selection events raised while the combo box was filled above were
		// ignored by actionPerformed.
		loaded=true;
		
	}
	
	
	/**
	 * Unboxes timevector into a primitive array for the plot library, keeping the same order and
	 * length.
	 */
	private void convertTimeVector() {
		double[] res = new double[timevector.size()];
		for(int i=0;i<timevector.size();i++)
			res[i] = timevector.get(i);
		this.timeplotvector = res;
	}
	
	
	/**
	 * Copies as many values as there are time points, so each profile needs at least
	 * timevector.size() entries; with 4 time points and a 6-entry list, only the first 4 values
	 * are kept. Relies on timevector already being set.
	 */
	private double[] convertConcentrationProfilesToPlotVector(ArrayList<Double> values){
		
		double[] res= new double[timevector.size()];
		for (int i=0;i<timevector.size();i++)
			res[i] = values.get(i);
		return res;
	}
	
	/**
	 * Clears the substrate plot and draws one named line; used when a single profile is chosen.
	 */
	private void createplotSimpleSubstrate(double[] time, double[] data, String name){
		panel_plot_substrate.removeAllPlots();
		this.panel_plot_substrate.addLegend("SOUTH");
		this.panel_plot_substrate.addLinePlot(name, time, data);
		this.panel_plot_substrate.setAxisLabels(new String[]{"Time steps","Concentration (mmol/L)"});
	}

	
	/**
	 * Clears the substrate plot and draws one line per map entry against the shared time axis,
	 * with a legend at the bottom naming each line.
	 */
	private void createplotMultiSubstrates(double[] time, IndexedHashMap<String,double[]> datamap){
		panel_plot_substrate.removeAllPlots();
		this.panel_plot_substrate.addLegend("SOUTH");
		this.panel_plot_substrate.setAxisLabels(new String[]{"Time steps","Concentration (mmol/L)"});
		for(String name: datamap.keySet())
			this.panel_plot_substrate.addLinePlot(name, time, datamap.get(name));
		
	}
	
	/**
	 * Draws the biomass series in g/L, while the substrate plots use mmol/L.
	 */
	private void createBiomassPlot(double[] time, double[] data, String name){
		
		this.panel_plot_biomass.addLegend("SOUTH");
		this.panel_plot_biomass.addLinePlot(name, time, data);
		this.panel_plot_biomass.setAxisLabels(new String[]{"Time steps","Concentration (g/L)"});
	}
	
	
	/**
	 * Builds concentrationvectormap by walking the result's profiles by index and converting each
	 * list to an array cut to the length of the time vector.
	 */
	private void loadAllConcentrationProfiles(){
		this.concentrationvectormap = new IndexedHashMap<String, double[]>();
		for(int i=0;i<concentrationprofiles.size();i++){
			String id = concentrationprofiles.getKeyAt(i);
			concentrationvectormap.put(id, convertConcentrationProfilesToPlotVector(concentrationprofiles.get(id)));
		}
	}
	
	
	/**
	 * A profile is kept as soon as any value is strictly above zero, and the inner loop stops at
	 * that value. For example, [0, 0, 0.5] is kept, while [0, 0, 0] and [-1, 0] are left out. The
	 * kept arrays are the same objects as those in concentrationvectormap.
	 */
	private void findConstantZeroProfiles(){
		
		if(this.concentrationvectormapexcludedzeroprofiles==null){
			
			this.concentrationvectormapexcludedzeroprofiles = new IndexedHashMap<String, double[]>();
			for(int i=0;i<concentrationvectormap.size();i++){	
				String profileName = concentrationvectormap.getKeyAt(i);
				double[] arr = concentrationvectormap.getValueAt(i);
				for(int j=0;j<arr.length;j++){
					double value = arr[j];
					if(value>0){
						concentrationvectormapexcludedzeroprofiles.put(profileName, concentrationvectormap.get(profileName));
						break;
					}	
				}
			}
		}
	}
	
	
	/**
	 * Rebuilds the combo box with "All" first and then each non-zero profile, selects "All", and
	 * shows the count of non-zero profiles, which does not include the "All" entry.
	 */
	private void fillComboboxExcludeConstantZeroProfiles(){
		this.comboBox.removeAllItems();
		this.comboBox.addItem("All");
		for(String name : concentrationvectormapexcludedzeroprofiles.keySet())
			this.comboBox.addItem(name);
		
		this.comboBox.setSelectedIndex(0);
		this.textFieldNumberConcentrationProfiles.setText(String.valueOf(this.concentrationvectormapexcludedzeroprofiles.size()));
		this.textFieldNumberConcentrationProfiles.setEnabled(false);
	}
	
	
	
	/**
	 * Lists every profile with no "All" entry, so any selection in this mode is a single profile;
	 * the first profile is selected and the total count is shown.
	 */
	private void fillComboboxAllProfiles(){
		this.comboBox.removeAllItems();
		for(String name : concentrationvectormap.keySet())
			this.comboBox.addItem(name);
		
		this.comboBox.setSelectedIndex(0);
		this.textFieldNumberConcentrationProfiles.setText(String.valueOf(concentrationvectormap.size()));
		this.textFieldNumberConcentrationProfiles.setEnabled(false);
	}
	
	
	/**
	 * In filtered mode, "All" (matched case-insensitively) draws every non-zero profile together,
	 * and any other name draws just that profile; nothing is redrawn when the selection equals
	 * currentprofile.
	 */
	private void changeSubstrateProfileFromExcludedZero() {
		
		String name = (String)comboBox.getSelectedItem();
		if(name!=this.currentprofile){
			if(name.toLowerCase().equals("all"))
				createplotMultiSubstrates(timeplotvector, this.concentrationvectormapexcludedzeroprofiles);
			else
				createplotSimpleSubstrate(timeplotvector, this.concentrationvectormapexcludedzeroprofiles.get(name),name);

			this.currentprofile=name;
		}

		
	}
	
	
	/**
	 * In unfiltered mode every selection names one profile, which is looked up in the full map and
	 * drawn alone unless it is already the current one.
	 */
	private void changeSubstrateProfile(){

		String name = (String)comboBox.getSelectedItem();
		if(name!=this.currentprofile){	
			createplotSimpleSubstrate(timeplotvector, this.concentrationvectormap.get(name),name);
			this.currentprofile=name;
		}
				
	}
	
	
	/**
	 * Builds a row-oriented table, one row per series with its label in the first cell, and writes
	 * it to a new XLSX workbook in a sheet named "rfba_results". With 3 time points, each row
	 * holds 4 cells: the label, then 3 values. The profile rows come from the filtered or the full
	 * map according to the check box at export time. An IOException from the writer is passed up
	 * to actionPerformed.
	 */
	private void exportProfile() throws IOException{
		
		ArrayList<ArrayList<Object>> excelrows = new ArrayList<ArrayList<Object>>();

		
		ArrayList<Object> time = new ArrayList<>();
		time.add("Time steps");
		for(int i=0;i<this.timeplotvector.length;i++)
			time.add(this.timeplotvector[i]);
		excelrows.add(time);
		
		
		ArrayList<Object> biomass = new ArrayList<>();
		biomass.add("Biomass");
		// The biomass row is cut to the number of time points, matching the time row.
		for(int i=0;i<this.timeplotvector.length;i++)
			biomass.add(this.biomassprofile.get(i));
		excelrows.add(biomass);
		
		
		if(this.chckbxExcludeConstantZero.isSelected()==true){
			
			for(String name : concentrationvectormapexcludedzeroprofiles.keySet()){
				ArrayList<Object> row = new ArrayList<>();
				row.add(name);
				double[] values = concentrationvectormapexcludedzeroprofiles.get(name);
				for(int i=0;i<values.length;i++)
					row.add(values[i]);
				excelrows.add(row);
			}
				
				
		}
		else{
			for(String name : concentrationvectormap.keySet()){
				ArrayList<Object> row = new ArrayList<>();
				row.add(name);
				double[] values = concentrationvectormap.get(name);
				for(int i=0;i<values.length;i++)
					row.add(values[i]);
				excelrows.add(row);
			}
		}
		
		
		// The file is written only when the user approves the save dialog; the chosen file is also
		// stored as the last directory for the next chooser.
		JFileChooser chooser = JFileChooserWithLastDirMemory.getFileChooser();
		int tag = chooser.showSaveDialog(this);
		if (tag == JFileChooser.APPROVE_OPTION) {
			JFileChooserWithLastDirMemory.setLastDir(chooser.getSelectedFile());
			MTUExcelWriterUtils.WriteDataToNewExcelFile(chooser.getSelectedFile().getAbsolutePath(), ExcelVersion.XLSX, excelrows, "rfba_results");
		}
		
	}

	/**
	 * Dispatches by action command. Combo box changes pick the filtered or the full handler from
	 * the check box state. A check box toggle refills the combo box for the new mode and redraws.
	 * Export errors are reported through the Workbench error dialog instead of being thrown.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if(cmd.equals(CHANGECONCENTRATIONVARIABLE) && loaded==true){

			if(this.chckbxExcludeConstantZero.isSelected())
				changeSubstrateProfileFromExcludedZero();
			else
				changeSubstrateProfile();
		}
		else if (cmd.equals(EXCLUDEZEROPROFILES)) {
			// Turned off while the combo box is refilled so its selection events are ignored; the
			// handler is then called directly once the list is complete.
			this.loaded=false;
			if(this.chckbxExcludeConstantZero.isSelected()){
				fillComboboxExcludeConstantZeroProfiles();
				changeSubstrateProfileFromExcludedZero();
			}
			else{
				fillComboboxAllProfiles();
				changeSubstrateProfile();
			}

			this.loaded=true;
			
		}
		else if(cmd.equals(EXPORTPROFILES) && loaded==true){
			try {
				exportProfile();
			} catch (IOException e1) {
				Workbench.getInstance().error(e1);
			}
		}
		
	}

}
