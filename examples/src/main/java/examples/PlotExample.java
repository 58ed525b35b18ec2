/*
 * A single XYPlotGral holds both series and all their properties. The same object supplies the
 * Swing component for the window and then writes the PDF, so every property set before those calls
 * shows in both. Axis names, insets and legend are given to every series, while the point renderer
 * and the red colour go to the linear series only.
 */
package examples;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.JFrame;

import com.ixrito.PlotUtilities.gral.Abstract2AxisPlot;
import com.ixrito.PlotUtilities.gral.XYPlotGral;

import de.erichseifert.gral.graphics.Insets2D;
import de.erichseifert.gral.plots.points.DefaultPointRenderer2D;

/**
 * Plots two series in a window and saves the same plot as PDF to the file named by the first
 * argument.
 */
public class PlotExample {

	public static void main(String[] args) throws Exception {
		XYPlotGral plot = new XYPlotGral();
		plot.addSeries("squares", new Double[]{1.0, 2.0, 3.0, 4.0}, new Double[]{1.0, 4.0, 9.0, 16.0});
		plot.addSeries("linear", new Double[]{1.0, 2.0, 3.0, 4.0}, new Double[]{2.0, 4.0, 6.0, 8.0});

		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_AXISRENDER_X_NAME, "time");
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_AXISRENDER_Y_NAME, "value");
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_INSETS, new Insets2D.Double(20.0, 80.0, 60.0, 20.0));
		plot.addToAllSeriesProperty(Abstract2AxisPlot.PLOT_ISLEGENDVISIBLE, true);
		plot.addSeriesProperty("linear", Abstract2AxisPlot.PLOT_POINTRENDEDER, new DefaultPointRenderer2D());
		plot.addSeriesProperty("linear", Abstract2AxisPlot.PLOT_POINTRENDEDER_COLOR_PAINTER, Color.RED);

		JFrame frame = new JFrame("PlotUtilities example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(plot.plotGUIComponent());
		frame.setSize(800, 500);
		frame.setVisible(true);

		// The first argument must be given; by this point the window is already showing, and
		// try-with-resources closes the stream even if savePlot throws.
		try (OutputStream out = new FileOutputStream(args[0])) {
			plot.savePlot(out, "application/pdf");
		}
		System.out.println("Saved " + args[0]);
	}
}
