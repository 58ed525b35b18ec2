/*
 * Keeps the added series and their property maps, and turns them into a GRAL plot on demand.
 * addSeries converts each set of column arrays into a DataTable-backed source. plotGUIComponent
 * and savePlot each build a fresh plot from all sources in insertion order through the subclass's
 * createPlotInstance, store it in plot, and then apply properties series by series. Properties are
 * looked up per series, falling back to the map under DEFAULT_SERIES, which the constructor
 * creates and the default-setting methods write to.
 */
package com.ixrito.PlotUtilities.gral;

import com.ixrito.PlotUtilities.IPlot2Axis;

import de.erichseifert.gral.data.DataSeries;
import de.erichseifert.gral.data.DataSource;
import de.erichseifert.gral.data.DataTable;
import de.erichseifert.gral.io.plots.DrawableWriter;
import de.erichseifert.gral.io.plots.DrawableWriterFactory;
import de.erichseifert.gral.plots.AbstractPlot;
import de.erichseifert.gral.ui.InteractivePanel;

import java.awt.Component;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Simple implementation for GRAL plots. 
 */
public abstract class AbstractGralPlot<P extends AbstractPlot> implements IPlot2Axis {
	
	public static final Object IS_SAME_X = "IS_SAME_X";

	public static final String DEFAULT_SERIES = "defaultSeries";
	protected Map<String,Map<String,Object>> mapProps;
	protected Set<String> saveFiles;
	
	protected LinkedHashMap<String,Comparable<?>[][]> seriesMap;
	protected LinkedHashMap<String,DataSource> dataSourceMap;

	protected P plot;
	
	public AbstractGralPlot() {
		mapProps = new HashMap<String, Map<String,Object>>();
		saveFiles = new HashSet<String>();
		saveFiles.add("application/pdf");
		seriesMap = new LinkedHashMap<String, Comparable<?>[][]>();
		dataSourceMap =  new LinkedHashMap<String, DataSource>(); 

		Map<String,Object> defaultSeriesMap = new HashMap<String,Object>();
		mapProps.put(DEFAULT_SERIES, defaultSeriesMap);
	}
	
	/**
	 * Method that creates the plot 
	 * 
	 * @param tables
	 * @return
	 */
	protected abstract P createPlotInstance(DataSource... tables);
	
	protected abstract void addPropertiesToPlot(P plot, String id);
	
	/**
	 * Each varargs array is one column, typed by its first element, so every array must be
	 * non-empty and as long as the first. For example, {1,2,3} and {4,5,6} give the rows (1,4),
	 * (2,5) and (3,6).
	 */
	protected DataSource createData(String id, Comparable<?>[]... series){
		int numTypes = series.length;
		Class[] types = new Class[numTypes];
		for(int i=0; i < series.length; i++){
			types[i]=series[i][0].getClass();
		}
		DataTable dataTable = new DataTable(types);
		Comparable<?>[][] transpose = new Comparable<?>[series[0].length][series.length];
			
		// each input series is a column; the table is filled row by row
		for( int i = 0 ; i < series.length ; i ++)
		{
			for( int j = 0; j < series[i].length ; j ++)
			{
				transpose[j][i]=series[i][j];							
			}
		}
		for( int i = 0 ; i < transpose.length; i ++ )
		dataTable.add(transpose[i]);												
		
		return new DataSeries(id, dataTable, new int[]{});
	}
	
	/**
	 * Replaces the plot field on every call, so removeSeries acts only on the most recently built
	 * plot.
	 */
	private AbstractPlot createPlot(){
		DataSource[] tables = new DataSource[dataSourceMap.size()];
		int i = 0;
		for(String seriesID : dataSourceMap.keySet()){
			tables[i] = dataSourceMap.get(seriesID);
			i++;
		}
		plot = createPlotInstance(tables);
		addAllPropertiesToPlot(plot);
		return plot;
	}
	
	protected void addAllPropertiesToPlot(P plot) {
		for(String id : dataSourceMap.keySet())
			addPropertiesToPlot(plot, id);
	}
	
	/**
	 * IS_SAME_X is read from the defaults map only, and an absent value counts as true.
	 */
	private boolean getIsSameX(){
		Boolean isSame = (Boolean)mapProps.get(DEFAULT_SERIES).get(IS_SAME_X);
		if(isSame==null)
			isSame = true;
		return isSame;
	}

	@Override
	public void addSeries(String id, Comparable<?>[]... serie) {
		seriesMap.put(id, serie);
		dataSourceMap.put(id, createData(id,serie));
		// Re-adding an existing id clears its properties, and the linked maps keep the id at its
		// original position.
		mapProps.put(id, new HashMap<String, Object>());
	}

	@Override
	public void removeSeries(String id) {
		// Needs a plot built earlier by plotGUIComponent or savePlot.
		plot.remove(dataSourceMap.get(id));
		seriesMap.remove(id);
		dataSourceMap.remove(id);
		mapProps.remove(id);
	}
	
	@Override
	public Component plotGUIComponent() {
		return new InteractivePanel(createPlot());
	}

	@Override
	public void savePlot(OutputStream stream, String fileType) throws IOException {
		AbstractPlot plot = createPlot();
		DrawableWriterFactory factory = DrawableWriterFactory.getInstance();
		DrawableWriter writer = factory.get(fileType);
		// fileType goes to the writer factory as given, such as the "application/pdf" entry from
		// getFileTypes, and the output is 900 by 500.
		writer.write(plot, stream, 900, 500);
	}

	@Override
	public Set<String> getFileTypes() {
		return saveFiles;
	}

	@Override
	public void setProperties(Map<String, Map<String, Object>> props) {
		mapProps.putAll(props);
	}

	
	@Override
	public void addToAllSeriesProperty(String propID, Object prop) {
		// Removing the key from every map first, the default included, keeps per-series values
		// from shadowing the new default in getProperty.
		removeAllSP(propID);
		mapProps.get(DEFAULT_SERIES).put(propID, prop);
	}
	
	protected void removeAllSP(String propID) {
		for(String seriesID : mapProps.keySet()){
			mapProps.get(seriesID).remove(propID);
		}	
	}

	@Override
	public void addSeriesProperty(String seriesID, String propID, Object prop) {
		// seriesID must already have a map, created by addSeries or setProperties; getProperty has
		// the same requirement.
		mapProps.get(seriesID).put(propID, prop);
	}
	
	protected Object getProperty(String seriesID,String propID) {
		Object ret = mapProps.get(seriesID).get(propID);
		if(ret == null)
			ret = mapProps.get(DEFAULT_SERIES).get(propID);
		return ret;
	}
	
	@Override
	public void updateProperties(Component component) {
		// The component must be the InteractivePanel returned by plotGUIComponent; current
		// settings are reapplied to its plot without rebuilding the data.
		addAllPropertiesToPlot((P)((InteractivePanel)component).getDrawable());
	}

}
