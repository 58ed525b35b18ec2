/*
 * Shows the solutions of a strain optimization with regulatory constraints as a scatter plot, with
 * two combo boxes choosing which series is drawn on each axis. The constructor stores the results
 * box and builds the panel. initAndBuildPlotPanel turns each solution's attributes into named
 * value arrays in mapSeries, computes a {min, max} pair per series in mapIntervalSeries and draws
 * the first plot; only then can buildComboPanel fill the combo boxes from the keys of mapSeries. A
 * change in either combo box goes to updateAxis, which swaps the plot panel for one rebuilt by
 * buildPlotPanel from the same two maps. The main method loads a saved project and shows its first
 * optimization result in a Pareto view dialog.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.results.optimization;

import com.ixrito.PlotUtilities.gral.XYPlotGral;

import de.erichseifert.gral.plots.XYPlot;
import de.erichseifert.gral.plots.axes.Axis;
import de.erichseifert.gral.plots.axes.AxisRenderer;
import de.erichseifert.gral.plots.axes.LinearRenderer2D;
import de.erichseifert.gral.plots.points.DefaultPointRenderer2D;
import de.erichseifert.gral.plots.points.PointRenderer;
import de.erichseifert.gral.ui.InteractivePanel;
import de.erichseifert.gral.graphics.Insets2D;
import de.erichseifert.gral.graphics.Label;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.saveloadproject.CorruptProjectFileException;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.SerializerNotRegistered;
import org.optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;
import org.optflux.optimization.datatypes.StrainOptimizationResultDatatype;
import org.optflux.optimization.serializers.StrainOptimizationSerializer;
import org.optflux.optimization.views.multiobjective.StrainOptimizationParetoView;
import org.optflux.simulation.datatypes.EnvironmentalConditionsDataType;
import org.optflux.simulation.datatypes.ReferenceFluxDistributionDatatype;
import org.optflux.simulation.datatypes.algorithm.fva.FVASolutionDataType;
import org.optflux.simulation.datatypes.algorithm.fva.FluxLimitsSolutionDataType;
import org.optflux.simulation.datatypes.criticality.CriticalGenesDataType;
import org.optflux.simulation.datatypes.criticality.CriticalReactionsDataType;
import org.optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;
import org.optflux.simulation.saveload.serializers.CriticalGenesSerializer;
import org.optflux.simulation.saveload.serializers.CriticalReactionsSerializer;
import org.optflux.simulation.saveload.serializers.EConditionsSerializator;
import org.optflux.simulation.saveload.serializers.FVASolutionSerializer;
import org.optflux.simulation.saveload.serializers.FluxLimitsSolutionSerializer;
import org.optflux.simulation.saveload.serializers.ReferenceFluxDistributionSerializer;
import org.optflux.simulation.saveload.serializers.SimulationResultSerializer;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.AbstractSolution;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.StrainOptimizationWithRegulatoryEffectResultsBox;

public class StrainOptimizationWithRegulatoryConstraintsResultPlotPanel extends JPanel{
	
	/**
	 * Results box whose optimization result supplies both the solution list and the
	 * objective-function map that the series are built from.
	 */
	protected StrainOptimizationWithRegulatoryEffectResultsBox dt;
	protected JPanel plotPanel;
	protected JPanel comboPanel;
	/**
	 * Axis selectors; each lists every key of mapSeries in the same order, so index 0 is the
	 * solution number and index 1 the first objective series.
	 */
	protected JComboBox<String> xAxis;
	protected JComboBox<String> yAxis;
	
	/**
	 * Series name to one value per solution, in solution order; every array has the same length,
	 * the number of solutions, and all are filled by initAndBuildPlotPanel before any plot or
	 * combo box reads them.
	 */
	protected LinkedHashMap<String, Double[]> mapSeries;
	/**
	 * Series name to the {min, max} pair from getMaxMinValues, computed once and reused each time
	 * the axes change.
	 */
	protected LinkedHashMap<String, Double[]> mapIntervalSeries;

	public StrainOptimizationWithRegulatoryConstraintsResultPlotPanel(StrainOptimizationWithRegulatoryEffectResultsBox dt) {
		this.dt = dt;
		initPanel();
	
	}

	protected void initPanel()
	{
		// Row 0 holds the plot and takes all spare height (weight 1.0); row 1 holds the combo
		// boxes at their preferred height. The plot panel must be built first because
		// buildComboPanel takes its items from mapSeries.
		GridBagLayout thisLayout = new GridBagLayout();
		thisLayout.rowWeights = new double[] {1.0, 0.0};
		thisLayout.rowHeights = new int[] {};
		thisLayout.columnWeights = new double[] {0.0};
		thisLayout.columnWidths = new int[] {};
		this.setLayout(thisLayout);
		
		initAndBuildPlotPanel();
		add(plotPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		
		buildComboPanel();
		add(comboPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		
	}
	
	protected void initAndBuildPlotPanel()
	{
		// The result list must be an ArrayList for this cast; each solution's attributes become
		// one column of values across the series.
		ArrayList<AbstractSolution> solution = (ArrayList<AbstractSolution>) dt.getOptimizationResult().getResultList();
		
		@SuppressWarnings("unchecked")
		IndexedHashMap<IObjectiveFunction, String> mapOF2Sim = (IndexedHashMap<IObjectiveFunction, String>) dt.getOptimizationResult().getBaseConfiguration().getProperty("generic.mapof2sim");
		// Name 0 is the solution-number series; name j+1 belongs to objective j and is formed from
		// its ID, an underscore and the text mapOF2Sim gives for it, so attribute j of each
		// solution must line up with the j-th key of mapOF2Sim.
		ArrayList<String> generatedNamesList = new ArrayList<String>();
		generatedNamesList.add("Solution");
		for(IObjectiveFunction objFunc : mapOF2Sim.keySet())
		{
			generatedNamesList.add(objFunc.getID()+"_"+mapOF2Sim.get(objFunc));
		}
		
		// Keys are 0-based solution positions in list order; each value is a new list copied from
		// that solution's attributes.
		LinkedHashMap<Integer, ArrayList<Double>> map = new LinkedHashMap<Integer, ArrayList<Double>>();
		int i = 0;
		for(AbstractSolution sol : solution)
		{
			map.put(i++, new ArrayList<Double>(sol.getAttributes()));
		}
		
		// The series count is one more than the attribute count of the first solution, which covers
		// the leading "Solution" series; with no solutions, one more than the objective count.
		int numObjFunc = map.isEmpty() ? generatedNamesList.size() : map.get(0).size() + 1;
		// Every series array has one slot per solution. With no solutions each series is an empty
		// array, which buildPlotPanel checks before adding points.
		mapSeries = new LinkedHashMap<String, Double[]>();
		mapSeries.put(generatedNamesList.get(0), new Double[map.size()]);
		for(int j=1;j<numObjFunc;j++)
			mapSeries.put(generatedNamesList.get(j), new Double[map.size()]);
			
		int index = 0;
		// Fills one index of every series per solution: the second solution (key 1) with
		// attributes {0.4, 12.0} writes 2.0 into Solution and 0.4 and 12.0 into the first and
		// second objective series at index 1. Each solution may have at most as many attributes as
		// there are objective names.
		for(Integer sol : map.keySet())
		{
			mapSeries.get(generatedNamesList.get(0))[index] = sol+1.0;
			for(int j = 0; j<map.get(sol).size();j++)
			{
				mapSeries.get(generatedNamesList.get(j+1))[index] = map.get(sol).get(j);
			}
			index++;
		}
		
		
		// interval
		mapIntervalSeries = new LinkedHashMap<String, Double[]>();
		for(String serie : mapSeries.keySet())
		{
			mapIntervalSeries.put(serie, getMaxMinValues(mapSeries.get(serie)));
		}
		
		// The first plot puts the solution number on X and the first objective series on Y, the
		// same pair buildComboPanel selects.
		buildPlotPanel(generatedNamesList.get(0), generatedNamesList.get(1));
		
	}
	
	protected void buildComboPanel()
	{
		comboPanel = new JPanel();
		GridBagLayout thisLayout = new GridBagLayout();
		thisLayout.rowWeights = new double[] {0.0};
		thisLayout.rowHeights = new int[] {};
		thisLayout.columnWeights = new double[] {0.0, 0.0};
		thisLayout.columnWidths = new int[] {};
		comboPanel.setLayout(thisLayout);
		
		xAxis = new JComboBox<String>();
		yAxis = new JComboBox<String>();
		
		for(String item : mapSeries.keySet())
		{
			xAxis.addItem(item);
			yAxis.addItem(item);
		}
		// The initial selections are made before the listeners are attached, so they do not
		// trigger a rebuild of the plot already drawn by initAndBuildPlotPanel.
		xAxis.setSelectedIndex(0);
		yAxis.setSelectedIndex(1);
		
		
		// Both listeners read both boxes, so changing either one redraws with the current pair;
		// choosing the same series for X and Y plots it against itself.
		xAxis.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				updateAxis((String)xAxis.getSelectedItem(), (String)yAxis.getSelectedItem());
				
			}
		});
		
		yAxis.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				updateAxis((String)xAxis.getSelectedItem(), (String)yAxis.getSelectedItem());
				
			}
		});
		
		xAxis.setBorder(BorderFactory.createTitledBorder(null, "Define X Axis", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		yAxis.setBorder(BorderFactory.createTitledBorder(null, "Define Y Axis", TitledBorder.LEADING, TitledBorder.BELOW_TOP));
		
		comboPanel.add(xAxis,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		comboPanel.add(yAxis,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		
	}
	
	
	/**
	 * The parameters shadow the combo-box fields and hold the selected series names. The old plot
	 * panel is removed before plotPanel is reassigned, since afterwards the field no longer refers
	 * to it; the new one goes into the same grid cell with the constraints initPanel used, and
	 * updateUI makes the panel refresh with it.
	 */
	protected void updateAxis(String xAxis, String yAxis)
	{
		this.remove(plotPanel);
		buildPlotPanel(xAxis, yAxis);
		this.add(plotPanel,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		this.updateUI();
	}

	
	protected void buildPlotPanel(String xAxis, String yAxis)
	{
		// A new panel and chart are made on every call; only the two series maps carry over from
		// earlier plots.
		plotPanel = new JPanel();
		plotPanel.setLayout(new GridBagLayout());
		XYPlotGral chart = new XYPlotGral();
		chart.addToAllSeriesProperty(XYPlotGral.PLOT_INSETS, new Insets2D.Double( 15.0,  15.0,  30.0,  15.0 ));
		chart.addToAllSeriesProperty(XYPlotGral.PLOT_AXISRENDER_X_NAME, xAxis);
		chart.addToAllSeriesProperty(XYPlotGral.PLOT_AXISRENDER_Y_NAME, yAxis);
		
		chart.addToAllSeriesProperty(XYPlotGral.PLOT_ISLEGENDVISIBLE, false);
		
		// With no solutions there is no series, only the axes.
		boolean hasPoints = mapSeries.get(xAxis).length > 0;
		if(hasPoints)
			chart.addSeries("Series", new Double[][]{mapSeries.get(xAxis), mapSeries.get(yAxis)});
		
		// Negating half the size centres the circle on each point: a size of 10 gives an ellipse
		// spanning -5 to 5 on both axes.
		double shapeSize = 10.0;
		double shapeCoord = shapeSize /(-2);
		PointRenderer point = new DefaultPointRenderer2D();
		point.setColor(Color.BLACK);
		point.setShape(new Ellipse2D.Double(shapeCoord,shapeCoord,shapeSize,shapeSize));
		
		if(hasPoints)
			chart.addSeriesProperty("Series", XYPlotGral.PLOT_POINTRENDEDER, point);
		
		// The axes set below go onto the drawable plot inside this panel, so the visible range
		// comes from mapIntervalSeries.
		InteractivePanel panel = (InteractivePanel) chart.plotGUIComponent();
		panel.setPreferredSize(new Dimension(100, 100));
		// Get the drawable plot from the panel
		XYPlot plot = (XYPlot) panel.getDrawable();
        
		Double[] xInterval = mapIntervalSeries.get(xAxis);
		Double[] yInterval = mapIntervalSeries.get(yAxis);
        
		// Pad the axis ranges by 10% of the maximum's size, so a negative maximum widens them too
		double minX = xInterval[0] != 0?xInterval[0]-Math.abs(xInterval[1])*0.1:-Math.abs(xInterval[1])*0.1;
		// For example the Solution series of three solutions has interval {0.0, 3.0}, giving a
		// range of -0.3 to 3.3; an interval of {-2.0, 1.0} gives -2.1 to 1.1.
		double maxX = xInterval[1] +Math.abs(xInterval[1])*0.1;
		double minY = yInterval[0] != 0?yInterval[0]-Math.abs(yInterval[1])*0.1:-(Math.abs(yInterval[1])*0.1);
		double maxY = yInterval[1] +Math.abs(yInterval[1])*0.1;
		
		// A series of only zeros, or an empty one, has the interval {0.0, 0.0} and so a zero-width
		// range after padding; such an axis is widened to -0.5 to 0.5. This check sets both axes
		// at once, and the two after it handle each axis on its own.
		if(minX == 0 && maxX== 0 && minY ==0 && maxY==0)
		{
			minX = -0.5;
			maxX = 0.5;
			minY = -0.5;
			maxY = 0.5;
		} 
		
		if(minX ==0 && maxX==0)
		{
			minX= -0.5;
			maxX=0.5;
		}
		
		if(minY == 0 && maxY==0)
		{
			minY = -0.5;
			maxY= 0.5;
		}
		
		// Create the axes
		Axis axis_x = new Axis(minX, maxX);
		Axis axis_y = new Axis(minY, maxY);
		
		axis_x.addAxisListener(plot);
		axis_y.addAxisListener(plot);
		// Set axis renderers
		AxisRenderer axis_x_renderer = new LinearRenderer2D();
		axis_x_renderer.setLabel(new Label(xAxis));
		axis_x_renderer.setShapeVisible(true);
		AxisRenderer axis_y_renderer = new LinearRenderer2D();
		axis_y_renderer.setLabel(new Label(yAxis));
		axis_y_renderer.setShapeVisible(true);
		// Add axes to the plot
		plot.setAxis(XYPlot.AXIS_X, axis_x);
		plot.setAxis(XYPlot.AXIS_Y, axis_y);
		// Add renderers to the plot
		plot.setAxisRenderer(XYPlot.AXIS_X, axis_x_renderer);
		plot.setAxisRenderer(XYPlot.AXIS_Y, axis_y_renderer);
		
		// Fills the whole plotPanel without insets; the outer margin comes from the constraints
		// used when plotPanel itself is added.
		plotPanel.add(panel,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
	}

	/**
	 * Loads a project saved in a fixed folder and shows its first strain optimization result in a
	 * StrainOptimizationParetoView inside a 600 by 600 dialog.
	 */
	public static void main(String[] args) throws Exception {
		Project p = null;
		// Each data type the project may hold needs its serializer registered with the
		// SaveLoadManager singleton before loading; a failed registration is only printed, and
		// loading is still tried.
		EConditionsSerializator ecs = new EConditionsSerializator();
		SimulationResultSerializer srs = new SimulationResultSerializer();
		CriticalGenesSerializer cgs = new CriticalGenesSerializer();
		CriticalReactionsSerializer crs = new CriticalReactionsSerializer();
		FluxLimitsSolutionSerializer fls = new FluxLimitsSolutionSerializer();
		FVASolutionSerializer fvas = new FVASolutionSerializer();
		ReferenceFluxDistributionSerializer fmSer = new ReferenceFluxDistributionSerializer();
		StrainOptimizationSerializer optSer = new StrainOptimizationSerializer();
		try {
			SaveLoadManager.getInstance().registerBuilder(EnvironmentalConditionsDataType.class, ecs);
			SaveLoadManager.getInstance().registerBuilder(SteadyStateSimulationResultBox.class, srs);
			SaveLoadManager.getInstance().registerBuilder(CriticalGenesDataType.class, cgs);
			SaveLoadManager.getInstance().registerBuilder(CriticalReactionsDataType.class, crs);
			SaveLoadManager.getInstance().registerBuilder(FluxLimitsSolutionDataType.class, fls);
			SaveLoadManager.getInstance().registerBuilder(FVASolutionDataType.class, fvas);
			SaveLoadManager.getInstance().registerBuilder(ReferenceFluxDistributionDatatype.class, fmSer);
			SaveLoadManager.getInstance().registerBuilder(StrainOptimizationResultDatatype.class, optSer);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// If loading fails, there is nothing to show.
		try {
			p = SaveLoadManager.getInstance().getProjectFromFolder(new File("/home/user/Desktop/ToDelete/Serialized/core"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			e.printStackTrace();
			return;
		}

		// Takes element 0 of the project's strain optimization results, so the project must hold
		// at least one.
		StrainOptimizationResultDatatype dt = (StrainOptimizationResultDatatype)p.getOptimizationResultListByClass(StrainOptimizationResultDatatype.class).getElement(0);
		
		StrainOptimizationParetoView view = new StrainOptimizationParetoView(dt);
		
		JDialog dialog = new JDialog();
		dialog.setLayout(new GridBagLayout());
		dialog.setPreferredSize(new Dimension(600, 600));
		dialog.add(view,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		// pack sizes the dialog from its preferred size before it is shown; closing it disposes
		// the dialog.
		dialog.pack();
		dialog.setVisible(true);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
	}
	
	/**
	 * Receives x and y axis series points, gives the minimum and maximum values in the series. Double Array is a vector, while Double[][] are two vectors
	 * @param xArray 
	 * @param yArray
	 * @return minimum position 0, maximum position 1, x values is the array position 0 and y is array position 1
	 *
	 */
	
	protected Double[][] getMaxMinValues(Double[] xArray, Double[] yArray)
	{
		
		Double[] xInterval = new Double[2];
		Double[] yInterval = new Double[2];
		// As in the single-array version, each minimum starts at 0.0 and each maximum at the first
		// element, so both arrays must be non-empty, and yArray must be at least as long as
		// xArray, whose length sets the loop count. For x {1, 2} and y {-4, 3} the result is
		// {{0.0, 2.0}, {-4.0, 3.0}}.
		xInterval[0] = 0.0;
		xInterval[1] = xArray[0];
		yInterval[0] = 0.0;
		yInterval[1] = yArray[0];
		for(int i=0;i<xArray.length;i++)
		{
			Double actualXValue = xArray[i];
			if(actualXValue<xInterval[0])
				xInterval[0]=actualXValue;
			else if (actualXValue>xInterval[1])
				xInterval[1]=actualXValue;
			Double actualYValue = yArray[i];
			if(actualYValue < yInterval[0])
				yInterval[0] = actualYValue;
			else if (actualYValue>yInterval[1])
				yInterval[1]=actualYValue;	
		}
		return new Double[][]{xInterval,yInterval};
	}
	
	/**
	 * Returns {min, max}. The minimum starts at 0.0, so it is never above zero, while the maximum
	 * starts at the first element. For {3, 5, 4} the result is {0.0, 5.0}. For {-2, 1} it is
	 * {-2.0, 1.0}. An empty array gives {0.0, 0.0}, and a null element throws when it is unboxed.
	 */
	protected Double[] getMaxMinValues(Double[] array)
	{
		
		Double[] interval = new Double[2];
		interval[0] = 0.0;
		// The length check keeps an empty series, from a result with no solutions, from reading
		// array[0]; its {0.0, 0.0} interval then becomes the -0.5 to 0.5 axis in buildPlotPanel.
		interval[1] = array.length > 0 ? array[0] : 0.0;
		
		for(int i=0;i<array.length;i++)
		{
			Double actualXValue = array[i];
			// A value reaches the maximum branch only when it is not below the current minimum; no
			// new maximum is missed, because after the first element the maximum is never below
			// the minimum.
			if(actualXValue<interval[0])
				interval[0]=actualXValue;
			else if(actualXValue>interval[1])
				interval[1]=actualXValue;
		}
		return interval;
	}

}
