/*
 * Shows the solutions of a strain optimization with regulatory effects as a table, with one row
 * per solution and one fitness column per objective, next to a plot panel and a text area. Picking
 * a row lists that solution's gene changes in the text area, split into metabolic and regulatory
 * genes. The button copies the simulation results of the selected rows into the owner project as
 * simulation result boxes. Whether a result becomes an RFBA, SR-FBA or two-stage box depends on
 * its class. Only the constructor that takes a result fills orderedsolutions, and both the
 * selection handler and addSolutions look rows up there by their index in the table's original
 * model.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.results.optimization;

import es.uvigo.ei.aibench.workbench.Workbench;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.optflux.core.datatypes.project.InvalidElementListException;
import org.optflux.core.gui.genericpanel.tablesearcher.TableSearchPanel;
import org.optflux.core.operations.GenericOperation;
import org.optflux.optimization.gui.subcomponents.SelectStringsDialog;

import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.AbstractSolution;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.pair.Pair;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.RFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.SRFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.StrainOptimizationWithRegulatoryEffectResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.TwoStageIntegratedSimulationResultBox;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.results.RegulatorySolution;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;

/**
 * Pareto view for strain optimization results with regulatory constraints
 *  
 */
public class StrainOptimizationWithRegulatoryConstraintsParetoView extends JPanel  implements ActionListener, ListSelectionListener, ChartMouseListener{

	private static final long serialVersionUID=1L;

	public static final String ADD_SIMULATION_ACTION_COMMAND="addSimulationActionCommand";
	
	/**
	 * Source of the solutions, and of the owner project and name used when naming copied
	 * simulations.
	 */
	protected StrainOptimizationWithRegulatoryEffectResultsBox result;

	/**
	 * Keyed by the generated row name such as "Solution_1"; each value maps a simulation method
	 * name to that solution's result for the method.
	 */
	protected Map<String,Map<String, SteadyStateSimulationResult>> solutionSimMap;

	protected TableSearchPanel solutionsTable;
	protected JScrollPane decodedSolutionsScrollPane;
	protected JSplitPane verticalSplit;
	protected JSplitPane horizontalSplit;

	protected JTextArea decodedSolutionField;

	protected JButton grabSimulationResultButton;

	protected BorderLayout thisLayout;

	protected JToggleButton toogle3D;
	
	protected StrainOptimizationWithRegulatoryConstraintsResultPlotPanel plotPanel;
	
	/**
	 * Kept in the order of the optimization result list, the same order as the model rows, so
	 * model row k is solution k.
	 */
	protected ArrayList<RegulatorySolution> orderedsolutions;

	public static final String TOOGLE3D_BUTTON_ACTION_COMMAND = "toogle3DButtonActionCommand";


	/**
	 * Builds the empty layout only: no table data, plot or decoded-solution area is added and the
	 * button gets no listener.
	 */
	public StrainOptimizationWithRegulatoryConstraintsParetoView(){
		initGUI();
	}

	public StrainOptimizationWithRegulatoryConstraintsParetoView(StrainOptimizationWithRegulatoryEffectResultsBox result) throws Exception{
		this.result=result;
		initGUI();
		// The listener is attached here rather than in initGUI, so the button only acts on a view
		// built with a result.
		this.grabSimulationResultButton.addActionListener(this);
		populateTable();
		// add chart JPanel
		this.plotPanel = new StrainOptimizationWithRegulatoryConstraintsResultPlotPanel(this.result);
		horizontalSplit.setRightComponent(this.plotPanel);
		createDecodedSolutionField();
		// Gives the solutions table 30% of the height and the decoded text 60% of the lower width,
		// and keeps those shares on resize. A split pane has no size before it is laid out, so each
		// share is set again on its first resize.
		verticalSplit.setDividerLocation(0.3);
		verticalSplit.setResizeWeight(0.3);		
		horizontalSplit.setDividerLocation(0.6);
		horizontalSplit.setResizeWeight(0.6);
		// One adapter serves both split panes. It takes the pane from the event and removes itself
		// from that pane only, so each pane is reset exactly once. With a weight of 0.3 and a
		// first height of 500, the divider lands at 150.
		ComponentAdapter firstLayout = new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				JSplitPane split = (JSplitPane) e.getComponent();
				split.setDividerLocation(split.getResizeWeight());
				split.removeComponentListener(this);
			}
		};
		verticalSplit.addComponentListener(firstLayout);
		horizontalSplit.addComponentListener(firstLayout);

	}



	/**
	 * Builds the table model and fills orderedsolutions and solutionSimMap together. With no
	 * solutions it only warns, and orderedsolutions stays null.
	 */
	private void populateTable() throws Exception {
		int numberOfSolutions=this.result.getOptimizationResult().getResultList().size();
		if(numberOfSolutions>0){

			// The objective-to-method map comes from the "generic.mapof2sim" configuration
			// property, and its key order fixes the column order. With two objectives there are
			// three columns: "Solutions" plus one per objective.
			IndexedHashMap<IObjectiveFunction, String> mapOF2Sim=(IndexedHashMap<IObjectiveFunction,String>) this.result.getOptimizationResult().getBaseConfiguration().getProperty("generic.mapof2sim");
			List<IObjectiveFunction> objectiveFunctions=new ArrayList<IObjectiveFunction>(mapOF2Sim.keySet());

			int numberOfObjectives=objectiveFunctions.size();

			Object[][] strModel=new Object[numberOfSolutions][numberOfObjectives+1];

			String[] columnNames=new String[numberOfObjectives+1];
			columnNames[0]="Solutions";
			int r=1;
			// A set, so when two objectives use the same simulation method that method's result is
			// stored only once per solution.
			Set<String> simMethods=new HashSet<String>();
			this.solutionSimMap=new HashMap<String, Map<String,SteadyStateSimulationResult>>();
			
			for (IObjectiveFunction objFunc : mapOF2Sim.keySet()) {
				String generatedColumnName="Obj. Funct= "+objFunc.toString()+" Simul. Method= "+mapOF2Sim.get(objFunc);

				columnNames[r]=generatedColumnName;
				r++;
				simMethods.add(mapOF2Sim.get(objFunc));
			}
			
			int i=0;
			ArrayList<AbstractSolution> solutionList=(ArrayList<AbstractSolution>) this.result.getOptimizationResult().getResultList();
			orderedsolutions=new ArrayList<RegulatorySolution>();
			String solutionGeneratedID="Solution_";
			int solutionIndex=0;
			for(AbstractSolution solution: solutionList){
				Map<String,SteadyStateSimulationResult> simultionMap=new HashMap<String, SteadyStateSimulationResult>();
				// The counter is raised before use, so the first row is named "Solution_1",
				// matching soluid in addSolutions.
				solutionIndex++;
				strModel[i][0]=solutionGeneratedID+solutionIndex;
				int j=1;
				// Attribute k goes into column k+1, matched to the k-th objective column only by
				// position. A solution with more attributes than objectives would run past the row
				// array.
				for(Double fit:solution.getAttributes()){
					strModel[i][j]=fit;
					j++;
				}
				for(String method: simMethods){
					simultionMap.put(method,solution.getSimulationResultForMethod(method));
				}
				// Each solution must be a RegulatorySolution, or this cast throws and the table is
				// never set.
				orderedsolutions.add((RegulatorySolution)solution);
				this.solutionSimMap.put((String)strModel[i][0], simultionMap);
				i++;
			}

			TableModel solutionsTableModel=new DefaultTableModel(strModel, columnNames) {
				private static final long serialVersionUID = 1L;

				@Override
				public boolean isCellEditable(int rowIndex, int vColIndex) {
					return false;
				}

				// Uses the class of row 0's value so fitness columns are rendered and sorted as
				// numbers. Row 0 exists because this code only runs when numberOfSolutions is
				// above zero.
				@Override
				public Class<?> getColumnClass(int column) {
					return getValueAt(0, column).getClass();
				}
			};

			if(solutionsTable==null)
				Workbench.getInstance().warn("Table is null");

			solutionsTable.setModel(solutionsTableModel);
			// Row selection in the main table drives valueChanged, which decodes the chosen
			// solution.
			solutionsTable.getMainTable().getSelectionModel().addListSelectionListener(this);

		}else{
			Workbench.getInstance().warn("It seems no solutions were produced... something went wrong during the optimization process");
		}

	}


	/**
	 * Fills the left side of the lower split; the plot panel takes the right side.
	 */
	private void createDecodedSolutionField() {
		this.decodedSolutionsScrollPane=new JScrollPane();
		this.decodedSolutionsScrollPane.setBorder(BorderFactory.createTitledBorder("Decoded Solution"));
		this.decodedSolutionField=new JTextArea();
		this.decodedSolutionField.setEditable(false);
		this.decodedSolutionsScrollPane.setViewportView(decodedSolutionField);

		this.horizontalSplit.setLeftComponent(decodedSolutionsScrollPane);
		
	}

	/**
	 * The vertical split holds the table, with the add button below it, on top, and the horizontal
	 * split below.
	 */
	private void initGUI(){

		this.thisLayout= new BorderLayout();

		this.verticalSplit=new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		verticalSplit.setOneTouchExpandable(true);

		this.horizontalSplit=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		horizontalSplit.setOneTouchExpandable(true);
		
		JPanel topPanel=new JPanel();
		topPanel.setLayout(new BorderLayout());
		
		this.setLayout(thisLayout);

		this.solutionsTable=new TableSearchPanel();
		this.grabSimulationResultButton=new JButton("<< Add to simulation results");

		this.grabSimulationResultButton.setActionCommand(ADD_SIMULATION_ACTION_COMMAND);

		
		
		
		topPanel.add(solutionsTable,BorderLayout.CENTER);
		topPanel.add(grabSimulationResultButton,BorderLayout.SOUTH);

		
		this.verticalSplit.setTopComponent(topPanel);
		this.verticalSplit.setBottomComponent(horizontalSplit);
		
		add(verticalSplit,BorderLayout.CENTER);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
			// Only the add command is handled; other action commands are ignored.
			String actionCommand=e.getActionCommand();
			if(actionCommand.equals(ADD_SIMULATION_ACTION_COMMAND))
				{
					// Indices refer to the original model, so sorting or filtering in the search
					// panel does not change which solution is taken.
					int[] selected=this.solutionsTable.getSelectedRowsInOriginalModel();
					
					if(selected.length!=0){
						if(selected.length>1){
							// Asks for confirmation only when more than one row is selected. The
							// result is the index of the clicked option, where 0 means "Yes" and
							// "No" is the default. Closing the dialog gives -1, so nothing is
							// added.
							int r=getOptionDialog("Several simulations selected","Are you sure you want to add them all?",new Object[]{"Yes","No"},1);

							if(r==0){
								addSolutions(selected);
							}
						}else{
							addSolutions(selected);
						}
					}
				}
	}


	/**
	 * Lists the given method names in a SelectStringsDialog and returns the ones the user picked.
	 */
	protected ArrayList<String> buildSelectionDialog(Set<String> methodList) {

		SelectStringsDialog dialog = new SelectStringsDialog(methodList);
		dialog.setTitle("Select a Flux Distribution");
		dialog.setLabel("<html>Multiple Flux Distributions are available in the solution<br>Select at least one to add the result</html>");
		dialog.showDialog();

		return dialog.getSelectedStrings();
	}


	/* (non-Javadoc)
	 * @see org.jfree.chart.ChartMouseListener#chartMouseClicked(org.jfree.chart.ChartMouseEvent)
	 */
	@Override
	public void chartMouseClicked(ChartMouseEvent event) {
		
		
	}

	/* (non-Javadoc)
	 * @see org.jfree.chart.ChartMouseListener#chartMouseMoved(org.jfree.chart.ChartMouseEvent)
	 */
	@Override
	public void chartMouseMoved(ChartMouseEvent event) {
		
	}

	/**
	 * Copies each selected solution's simulation result into the owner project as a new result
	 * box.
	 */
	public void addSolutions(int[] selected) {
		
		for(int i=0;i<selected.length;i++){
			// Row indices start at 0 but solution names start at 1, so model row 4 is
			// "Solution_5".
			int soluid=selected[i]+1;
			RegulatorySolution sol=orderedsolutions.get(selected[i]);
			// Takes whichever result the map's iterator yields first. An empty map makes next()
			// throw NoSuchElementException.
			SteadyStateSimulationResult simResult=sol.getSimulationResultMap().values().iterator().next();
			// type: 1 = two stage integrated, 2 = SR-FBA, 3 = RFBA
			int index=0,type=0;
			if(simResult instanceof RFBASimulationResult){
				// The number is one past the count of existing boxes of the same class. With two
				// RFBA boxes already present, row 4 of result "R" becomes "SIMUL_3
				// (Solution_5_Of_R)".
				index=GenericOperation.getNumSimulationResult(this.result.getOwnerProject(), RFBASimulationResultsBox.class)+1;
				type=3;
			}
			else if(simResult instanceof SRFBASimulationResults){
				index=GenericOperation.getNumSimulationResult(this.result.getOwnerProject(), SRFBASimulationResultsBox.class)+1;
				type=2;
			}else{
				// Any result that is neither RFBA nor SR-FBA is treated as two-stage and cast to
				// OptfluxIntegratedSimulationResult below, so a result of any other class throws
				// ClassCastException.
				index=GenericOperation.getNumSimulationResult(this.result.getOwnerProject(), TwoStageIntegratedSimulationResultBox.class)+1;	
				type=1;
			}
			
			String simname="SIMUL_"+(index)+" (Solution_"+soluid+"_Of_"+this.result.getName()+")";
			if(type>0){
				try {
					if(type==1){
					TwoStageIntegratedSimulationResultBox solutionbox=new TwoStageIntegratedSimulationResultBox(simname, this.result.getOwnerProject(), (OptfluxIntegratedSimulationResult)simResult);
					GenericOperation.addSimulationResult(this.result.getOwnerProject(), TwoStageIntegratedSimulationResultBox.class, solutionbox, "Integrated Two stages");
					}else if(type==2){
						SRFBASimulationResultsBox solutionbox=new SRFBASimulationResultsBox(simname, this.result.getOwnerProject(), (SRFBASimulationResults)simResult);
						GenericOperation.addSimulationResult(this.result.getOwnerProject(), SRFBASimulationResultsBox.class, solutionbox, "Integrated SR-FBA");
					}
					else{
						RFBASimulationResultsBox solutionbox=new RFBASimulationResultsBox(simname, this.result.getOwnerProject(), (RFBASimulationResult)simResult);
						GenericOperation.addSimulationResult(this.result.getOwnerProject(), RFBASimulationResultsBox.class, solutionbox, "Integrated RFBA");
					}
				} catch (InvalidElementListException e1) {
					e1.printStackTrace();
					Workbench.getInstance().error(e1);
				}
			}
				
			validate();
			updateUI();
			
			
		}
		
	}

	/**
	 * Centers the dialog on the main frame and returns the index of the chosen option, or
	 * JOptionPane.CLOSED_OPTION when closed. defaultOpt must be a valid index into options.
	 */
	public int getOptionDialog(String title, String question,Object[] options,int defaultOpt){
		return JOptionPane.showOptionDialog(Workbench.getInstance()
				.getMainFrame(), question, title,JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, options, options[defaultOpt]);
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		
		// Only the first selected row is decoded, even when several are selected.
		int[] rows=this.solutionsTable.getSelectedRowsInOriginalModel();
		if(rows!=null && rows.length>0){
			int selected=rows[0];
			try {
				processKnockouts(selected);
			} catch (Exception e1) {
				// Decoding errors are only printed, and the text area stays as it was after being
				// cleared.
				e1.printStackTrace();
			}
		}
		
	}

	
	/**
	 * Clears the text area, then gathers the (gene, value) pairs from the gene list and from the
	 * regulatory change list, skipping either one when it is null.
	 */
	private void processKnockouts(int selected) throws Exception {
		this.decodedSolutionField.setText("");
		AbstractSolution solution=orderedsolutions.get(selected);
		RegulatoryGeneticConditions geneconds=(RegulatoryGeneticConditions)solution.getGeneticConditions();
		List<Pair<String,Double>> knocks=new ArrayList<Pair<String,Double>>();
		if(geneconds.getGeneList()!=null)
			knocks.addAll(geneconds.getGeneList().getPairsList());
		if(geneconds.getRegulatoryGenechangeList()!=null)
			knocks.addAll(geneconds.getRegulatoryGenechangeList().getPairsList());
		ArrayList<String> metabgenes=geneconds.getMetabolicGenesKnockoutList();
		// A gene counts as metabolic only if its id is in the metabolic knockout list. A pair (g1,
		// 0.0) with g1 absent from that list is written as "Regulatory Gene, g1 = 0.0".
		for(Pair<String,Double> pair:knocks){
			String geneid=pair.getValue();
			if(metabgenes.contains(geneid))
				this.decodedSolutionField.append("Metabolic Gene, "+pair.getValue()+" = "+pair.getPairValue()+"\n");
			else
				this.decodedSolutionField.append("Regulatory Gene, "+pair.getValue()+" = "+pair.getPairValue()+"\n");
		}
		
	}

	
	
}
