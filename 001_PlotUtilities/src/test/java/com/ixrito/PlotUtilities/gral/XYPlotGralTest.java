/*
 * Tests that XYPlotGral turns two series and their properties into a GRAL XYPlot inside an
 * InteractivePanel, and that later property changes and series removal reach the plot already on
 * screen. Each test builds series "a" and "b" with twoSeries, sets properties, calls
 * plotGUIComponent and reads the XYPlot back from the panel's drawable. The color helper finds a
 * series by its data source name and reads its first point renderer's color.
 */
package com.ixrito.PlotUtilities.gral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import de.erichseifert.gral.data.DataSource;
import de.erichseifert.gral.plots.XYPlot;
import de.erichseifert.gral.plots.colors.SingleColor;
import de.erichseifert.gral.ui.InteractivePanel;

public class XYPlotGralTest {

	private XYPlotGral twoSeries() {
		XYPlotGral plot = new XYPlotGral();
		plot.addSeries("a", new Double[]{1.0, 2.0}, new Double[]{3.0, 4.0});
		plot.addSeries("b", new Double[]{1.0, 2.0}, new Double[]{5.0, 6.0});
		return plot;
	}

	/**
	 * Returns null when no data source has that name. The cast assumes the renderer's color is a
	 * SingleColor and throws ClassCastException otherwise.
	 */
	private static Object color(XYPlot plot, String series) {
		for (DataSource source : plot.getData())
			if (source.getName().equals(series))
				return ((SingleColor) plot.getPointRenderers(source).get(0).getColor()).getColor();
		return null;
	}

	@Test
	public void showsPropertiesUpdatesAndRemovesSeries() {
		XYPlotGral plot = twoSeries();
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_AXISRENDER_X_NAME, "time");
		plot.addSeriesProperty("b", Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.RED);
		Component component = plot.plotGUIComponent();
		XYPlot shown = (XYPlot) ((InteractivePanel) component).getDrawable();
		assertEquals("time", shown.getAxisRenderer("x").getLabel().getText());
		assertEquals(Color.RED, color(shown, "b"));
		assertFalse(Color.RED.equals(color(shown, "a")));

		plot.addSeriesProperty("a", Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.GREEN);
		// The same component is passed back and colors are then read from the same XYPlot object,
		// so the update must change the existing plot in place.
		plot.updateProperties(component);
		assertEquals(Color.GREEN, color(shown, "a"));

		plot.removeSeries("a");
		// The removal shows on the plot fetched before it, so the displayed plot shares its data
		// with XYPlotGral.
		assertEquals(1, shown.getData().size());
		assertEquals("b", shown.getData().get(0).getName());
	}

	@Test
	public void seriesValueWinsUntilAllSeriesValueClearsIt() {
		XYPlotGral plot = twoSeries();
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.BLUE);
		plot.addSeriesProperty("b", Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.RED);
		XYPlot shown = (XYPlot) ((InteractivePanel) plot.plotGUIComponent()).getDrawable();
		assertEquals(Color.BLUE, color(shown, "a"));
		assertEquals(Color.RED, color(shown, "b"));

		// An all-series value set after a per-series value replaces it: "b" turns green here
		// although it was red.
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.GREEN);
		shown = (XYPlot) ((InteractivePanel) plot.plotGUIComponent()).getDrawable();
		assertEquals(Color.GREEN, color(shown, "b"));
	}

	@Test
	public void savesPdf() throws Exception {
		XYPlotGral plot = twoSeries();
		assertTrue(plot.getFileTypes().contains("application/pdf"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		plot.savePlot(out, "application/pdf");
		// ISO-8859-1 maps every byte to one character, so the binary PDF decodes without error and
		// its "%PDF" header can be matched.
		assertTrue(out.toString("ISO-8859-1").startsWith("%PDF"));
	}
}
