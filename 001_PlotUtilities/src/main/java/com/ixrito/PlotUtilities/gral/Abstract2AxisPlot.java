/*
 * Applies per-series styling to a GRAL XY plot. Each constant is a key into the property maps kept
 * by AbstractGralPlot. addPropertiesToPlot runs once per series, in insertion order, and reads
 * every key through getProperty, which checks the series' own value first and the default-series
 * value second. It applies only the keys that yield a value, casting each to the type its setter
 * needs. Renderer settings are bound to the series' own data source, while insets, axes,
 * background and legend belong to the whole plot. With several series, the last series that yields
 * a value for a plot-wide key therefore decides it.
 */
package com.ixrito.PlotUtilities.gral;

import de.erichseifert.gral.data.DataSource;
import de.erichseifert.gral.plots.XYPlot;
import de.erichseifert.gral.plots.areas.AreaRenderer;
import de.erichseifert.gral.plots.colors.ColorMapper;
import de.erichseifert.gral.plots.legends.ValueLegend;
import de.erichseifert.gral.plots.lines.LineRenderer;
import de.erichseifert.gral.plots.points.PointRenderer;
import de.erichseifert.gral.graphics.Insets2D;
import de.erichseifert.gral.graphics.Label;
import de.erichseifert.gral.graphics.Location;

import java.awt.Font;
import java.awt.Paint;
import java.awt.Shape;
import java.text.Format;

public abstract class Abstract2AxisPlot<T extends XYPlot> extends AbstractGralPlot<T>{

	// 1. Plot Attributes 
	public static final String PLOT_INSETS = "PLOT_INSERTS";
	
	// 1.1 Point series attributes 
	public static final String PLOT_AREARENDERER = "PLOT_AREARENDERER";
	public static final String PLOT_POINTRENDEDER = "PLOT_POINTRENDEDER";

	public static final String PLOT_POINTRENDEDER_COLOR_COLORMAPPER = "PLOT_POINTRENDEDER_COLOR_COLORMAPPER";
	public static final String PLOT_POINTRENDEDER_COLOR_PAINTER = "PLOT_POINTRENDEDER_COLOR_PAINTER";
	public static final String PLOT_POINTS_SHAPE = "PLOT_POINTS_SHAPE";
	public static final String PLOT_LINERENDERER = "PLOT_LINERENDERER";
	
	// 1.2 Axis attributes
	
	public static final String PLOT_AXISRENDER_X_TICKSPACING = "PLOT_AXISRENDER_X_TICKSPACING";
	public static final String PLOT_AXISRENDER_Y_TICKSPACING = "PLOT_AXISRENDER_Y_TICKSPACING";
		
	public static final String PLOT_AXISRENDER_X_NAME = "PLOT_AXISRENDER_X_NAME";
	public static final String PLOT_AXISRENDER_Y_NAME = "PLOT_AXISRENDER_Y_NAME"; 

	/**
	 * Upper bounds for the x and y axes, taking any Number; no key here sets a lower bound.
	 */
	public static final String PLOT_AXIS_X_MAX = "PLOT_AXIS_X_MAX"; 
	public static final String PLOT_AXIS_Y_MAX = "PLOT_AXIS_Y_MAX"; 
	
	/**
	 * These value-label keys act on the point renderer selected for the series and expect the type
	 * noted beside each.
	 */
	public static final String PLOT_POINTRENDEDER_VALUE_VISIBLE = "PLOT_POINTRENDEDER_VALUE_VISIBLE"; //Boolean
	public static final String PLOT_POINTRENDEDER_VALUE_COLUMN = "PLOT_POINTRENDEDER_VALUE_COLUMN"; // Integer
	public static final String PLOT_POINTRENDEDER_VALUE_LOCATION = "PLOT_POINTRENDEDER_VALUE_LOCATION"; // Location
	public static final String PLOT_POINTRENDEDER_VALUE_COLOR = "PLOT_POINTRENDEDER_VALUE_COLOR"; // Paint
	public static final String PLOT_POINTRENDEDER_VALUE_FONT = "PLOT_POINTRENDEDER_VALUE_FONT"; // Font
	
	public static final String PLOT_AXISRENDER_Y_TICKS_VISIBLE = "PLOT_AXISRENDER_Y_TICKS_VISIBLE"; // Boolean
	public static final String PLOT_AXISRENDER_X_TICKS_VISIBLE = "PLOT_AXISRENDER_X_TICKS_VISIBLE"; // Boolean
	
	public static final String PLOT_BACKGROUND = "PLOT_BACKGROUND"; // Paint or Color
	
	/**
	 * The stored value must be a java.text.Format; it is used to render the tick labels of that
	 * axis.
	 */
	public static final String PLOT_AXISRENDER_Y_LABEL_FORMAT = "PLOT_AXISRENDER_Y_LABEL_FORMAT"; // Format of Label DataTable
	public static final String PLOT_AXISRENDER_X_LABEL_FORMAT = "PLOT_AXISRENDER_X_LABEL_FORMAT"; // Format of Label DataTable
	
	public static final String PLOT_ISLEGENDVISIBLE = "PLOT_ISLEGENDVISIBLE";
	/**
	 * Column index in the series' data table whose values the legend, cast to ValueLegend, shows
	 * as labels.
	 */
	public static final String PLOT_DATATABLE_LABELS_IDX = "PLOT_DATATABLE_LABELS_IDX";

	@Override
	protected void addPropertiesToPlot(T plot, String id) {
		
		// The series' own data source, used so that area, point and line renderers are bound to
		// this series only.
		DataSource table = dataSourceMap.get(id);
		
		// Insets belong to the whole plot, so with several series the last one in iteration order
		// that resolves a value sets them.
		Insets2D insets = (Insets2D) getProperty(id, PLOT_INSETS);
		
		if(insets!=null)
			plot.setInsets(insets);
		
		/*
		 * AreaRender
		 */
		AreaRenderer areaRenderer = (AreaRenderer) getProperty(id, PLOT_AREARENDERER);
		if(areaRenderer!=null)
			plot.setAreaRenderers(table, areaRenderer);
		
		/*
		 * Point	
		 */
		PointRenderer pointRenderer = (PointRenderer) getProperty(id, PLOT_POINTRENDEDER);
		
		if(pointRenderer!=null)
			plot.setPointRenderers(table, pointRenderer);
		
		// Whether or not a renderer was set just above, the first point renderer bound to this
		// table is fetched, so the color, shape and value keys below modify whichever renderer is
		// now in place.
		pointRenderer = plot.getPointRenderers(table).get(0);
		
		ColorMapper colormapper = (ColorMapper) getProperty(id, PLOT_POINTRENDEDER_COLOR_COLORMAPPER);
		if(colormapper!=null)
			pointRenderer.setColor(colormapper);
	
		// Applied after the color mapper, so when both keys resolve, this paint is the last
		// setColor call the renderer receives.
		Paint paint = (Paint) getProperty(id, PLOT_POINTRENDEDER_COLOR_PAINTER);
		if(paint!=null)
			pointRenderer.setColor(paint);
		
		Shape shape = (Shape) getProperty(id, PLOT_POINTS_SHAPE);
		if(shape!=null)
			pointRenderer.setShape(shape);
		
		/*
		 * Point Values
		 */
		Boolean v = (Boolean) getProperty(id, PLOT_POINTRENDEDER_VALUE_VISIBLE);
		if(v!=null)
			pointRenderer.setValueVisible(v);
		
		Integer valuec = (Integer) getProperty(id, PLOT_POINTRENDEDER_VALUE_COLUMN);
		if(valuec!=null)
			pointRenderer.setValueColumn(valuec);
		
		Location loc = (Location) getProperty(id, PLOT_POINTRENDEDER_VALUE_LOCATION);
		if(loc!=null)
			pointRenderer.setValueLocation(loc);
		
		Paint valueColor = (Paint) getProperty(id, PLOT_POINTRENDEDER_VALUE_COLOR);
		if(valueColor!=null)
			pointRenderer.setValueColor(valueColor);
		
		Font font = (Font) getProperty(id, PLOT_POINTRENDEDER_VALUE_FONT);
		if(font!=null)
			pointRenderer.setValueFont(font);
		
		/*
		 * LineRenderer
		 */
		LineRenderer lineRenderer = (LineRenderer) getProperty(id, PLOT_LINERENDERER);
		if(lineRenderer!=null)
			plot.setLineRenderers(table, lineRenderer);
		
		/*
		 * AxisRenderer Max
		 */
		Number xmax = (Number) getProperty(id, PLOT_AXIS_X_MAX);
		// Axis limits are plot-wide; a value stored only under the default series is reapplied for
		// every series with the same result.
		if(xmax!=null)
			plot.getAxis("x").setMax(xmax);
		
		Number ymax = (Number) getProperty(id, PLOT_AXIS_Y_MAX);
		if(ymax!=null)
			plot.getAxis("y").setMax(ymax);
		
		/*
		 * AxisRenderer Ticks Visable
		 */
		Boolean tvx = (Boolean) getProperty(id, PLOT_AXISRENDER_X_TICKS_VISIBLE);
		if(tvx!=null){
			plot.getAxisRenderer("x").setTicksVisible(tvx);
		}
		
		Boolean tvy = (Boolean) getProperty(id, PLOT_AXISRENDER_Y_TICKS_VISIBLE);
		if(tvy!=null)
			plot.getAxisRenderer("y").setTicksVisible(tvy);
		
		/*
		 * AxisRender Tick Spacing
		 */
		Double yTickSpacing = (Double) getProperty(id, PLOT_AXISRENDER_Y_TICKSPACING);
		// The cast requires a Double, so an Integer or other Number stored under this key throws
		// ClassCastException here; the same holds for the x spacing below.
		if(yTickSpacing!=null){
			plot.getAxisRenderer("y").setTickSpacing(yTickSpacing);
		}
		
		Double xTickSpacing = (Double) getProperty(id, PLOT_AXISRENDER_X_TICKSPACING);
		if(xTickSpacing!=null)
			plot.getAxisRenderer("x").setTickSpacing(xTickSpacing);
		
		/*
		 * AxisRender Name
		 */
		String nameX = (String) getProperty(id, PLOT_AXISRENDER_X_NAME);
		String nameY = (String) getProperty(id, PLOT_AXISRENDER_Y_NAME);
		// Axis names are wrapped in new Label objects, replacing any label the renderer had.
		if(nameX!=null)
			plot.getAxisRenderer("x").setLabel(new Label(nameX));
		
		if(nameY!=null)
			plot.getAxisRenderer("y").setLabel(new Label(nameY));

		/*
		 * AxisRender Type of Data
		 */
		Format formatx = (Format) getProperty(id, PLOT_AXISRENDER_X_LABEL_FORMAT);
		if(formatx!=null)
			plot.getAxisRenderer("x").setTickLabelFormat(formatx);
		
		Format formaty = (Format) getProperty(id, PLOT_AXISRENDER_Y_LABEL_FORMAT);
		if(formaty!=null)
			plot.getAxisRenderer("y").setTickLabelFormat(formaty);
		
		/*
		 * Background
		 */
		Paint bkgraound = (Paint) getProperty(id, PLOT_BACKGROUND);
		// The value may be any Paint, a Color included, and fills the plot background.
		if(bkgraound!=null)
			plot.setBackground(bkgraound);
		
		/*
		 * Legend
		 */
		Boolean islegend = (Boolean) getProperty(id, PLOT_ISLEGENDVISIBLE);
		if(islegend!=null)
			plot.setLegendVisible(islegend);
		
		Integer legendIndex = (Integer) getProperty(id, PLOT_DATATABLE_LABELS_IDX);
		// The legend is cast to ValueLegend, so this key only works on plots whose legend is of
		// that type.
		if(legendIndex!=null)
			((ValueLegend)plot.getLegend()).setLabelColumn(legendIndex);
	}

}
