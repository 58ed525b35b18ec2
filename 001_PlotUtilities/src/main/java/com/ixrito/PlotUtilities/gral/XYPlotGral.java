/*
 * Supplies an XYPlot built over all the series' data sources to the shared styling logic.
 */
package com.ixrito.PlotUtilities.gral;

import de.erichseifert.gral.data.DataSource;
import de.erichseifert.gral.plots.XYPlot;

public class XYPlotGral extends Abstract2AxisPlot<XYPlot> {

	@Override
	protected XYPlot createPlotInstance(DataSource... tables) {
		return new XYPlot(tables);
	}

}
