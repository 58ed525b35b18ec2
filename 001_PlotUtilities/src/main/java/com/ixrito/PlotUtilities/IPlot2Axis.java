package com.ixrito.PlotUtilities;

import java.awt.Component;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Two-axis plot API: series are added under an id, each series and the whole plot carry
 * properties, and the result is shown as a component or written to a stream.
 */
public interface IPlot2Axis {
	
	/**
	 * This method specifies the series for the plot.
	 * @param serie data series
	 */
	public void addSeries(String idSeries, Comparable<?>[]... serie);
	
	/**
	 * Drops the series and all its per-series properties.
	 */
	public void removeSeries(String idSeries);
	
	/**
	 * Returns the plot Component
	 * @return
	 */
	public Component plotGUIComponent();
	
	/**
	 * Saves the plot in the output stream in a given format specified by the second argument.
	 * For the formats available see the getFileTypes method  
	 * @param output. OutputStream where is going to be writen the file;
	 * @param fileFormat. The file is going to be saved according to the file format.
	 * @throws IOException. If it fails with read/writes.
	 */
	public void savePlot(OutputStream output, String fileFormat) throws IOException;

	/**
	 * MIME-style format names accepted by savePlot.
	 */
	public Set<String> getFileTypes();

	/**
	 * Set the general properties for plot. All sets are replaced.
	 * @param props<br>
	 * Map of ON MAP
	 * String -> HashMap<String,Object><br> 
	 *           The first String is the name of the series. <br>
	 *           		The HashMap<String,Object> is map with the properties.<br>
	 *                      The key is an String and specifies the property and the Object the valut of the property. <br>
	 *                      The values of the properties can be found in each implementation class as constants.<br>
	 */
	public void setProperties(Map<String,Map<String,Object>> props);
	
	
	/**
	 * Sets a default that every series uses, clearing any per-series value for the same property
	 * so the default takes effect.
	 */
	public void addToAllSeriesProperty(String propID, Object prop);
	
	/**
	 * A per-series value wins over the all-series default.
	 */
	public void addSeriesProperty(String seriesID, String propID, Object prop);
	
	/**
	 * Applies the current properties to a component returned by plotGUIComponent.
	 */
	public void updateProperties(Component component);

}
