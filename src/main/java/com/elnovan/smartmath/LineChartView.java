package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import java.text.NumberFormat;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.labels.AbstractCategoryItemLabelGenerator;
import org.afree.chart.labels.XYItemLabelGenerator;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.chart.title.TextTitle;
import org.afree.data.xy.XYDataset;
import org.afree.data.xy.XYSeries;
import org.afree.data.xy.XYSeriesCollection;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;
import org.afree.util.ShapeUtilities;

/**
 * Chart that plots the line through two points, titled with the line's equation.
 */
public class LineChartView extends DemoView {

	final public static int VERY_DARK_GREEN = Color.argb(255, 0, 128, 0);
	
	/**
	 * Creates a new line chart view.
	 * 
	 * @param context
	 *            the context.
	 */
	public LineChartView(Context context, String aLineEquation, double[] aCoords) {
		super(context);
		AFreeChart chart = createChart(aLineEquation, aCoords);
		this.setChart(chart);
	}

	/**
	 * Creates the chart for a line through two points.
	 * 
	 * @param aCoords
	 *            x1, y1, x2, y2 of the two points.
	 * 
	 * @return The chart.
	 */
	private static AFreeChart createChart(String aLineEquation, double[] aCoords) {

		XYSeries series = new XYSeries("Line");
		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(series);

		series.add(aCoords[0], aCoords[1]);
		series.add(aCoords[2], aCoords[3]);

		// Generate line chart with vertical plot orientation and no legend.
		AFreeChart chart = ChartFactory.createXYLineChart(aLineEquation,
				"X-Axis", "Y-Axis", dataset, PlotOrientation.VERTICAL, false, true, false);

		// Replaces the title made by the factory so that the equation uses a bold size-40 font.
		TextTitle title = new TextTitle(aLineEquation,
				new Font(Typeface.DEFAULT_BOLD, Typeface.BOLD, 40));
		chart.setTitle(title);
		chart.setBackgroundPaintType(new SolidColor(Color.parseColor("#FEFEFE")));

		// Get a reference to the plot for further customisation.
		XYPlot plot = (XYPlot) chart.getPlot();

		plot.setDomainCrosshairVisible(true);
		// Crosshairs snap to the two plotted points rather than following the pointer freely.
		plot.setDomainCrosshairLockedOnData(true);
		plot.setRangeCrosshairVisible(true);
		plot.setRangeCrosshairLockedOnData(true);
		plot.setDomainZeroBaselineVisible(true);
		plot.setRangeZeroBaselineVisible(true);
		plot.setWeight(20);

		NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
		// Pads each axis two units past the points, so both always lie inside the plot. For
		// example, x values 1 and 4 give a range of -1 to 6. Ticks are whole numbers, spaced by
		// the axis to fit the span.
		domainAxis.setRange(Math.min(aCoords[0], aCoords[2]) - 2,
				Math.max(aCoords[0], aCoords[2]) + 2);
		domainAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		domainAxis.setLabelFont(new Font(Typeface.DEFAULT, Typeface.NORMAL, 30));
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		rangeAxis.setRange(Math.min(aCoords[1], aCoords[3]) - 2,
				Math.max(aCoords[1], aCoords[3]) + 2);
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis.setLabelFont(new Font(Typeface.DEFAULT, Typeface.NORMAL, 30));

		XYItemRenderer itemRenderer = plot.getRenderer();

		// Uses standard shape 5, shifted by 2,2, as the marker for the only series.
		itemRenderer
				.setSeriesShape(
						0,
						ShapeUtilities.createTranslatedShape(
								DefaultDrawingSupplier.createStandardSeriesShapes()[5], 2, 2));

		itemRenderer.setBasePaintType(new SolidColor(VERY_DARK_GREEN));
		itemRenderer.setSeriesPaintType(0, new SolidColor(VERY_DARK_GREEN));

		itemRenderer.setBaseStroke(2);
		// The cast relies on createXYLineChart building an XYLineAndShapeRenderer. This is the
		// same object as itemRenderer, so the stroke of 40 below overrides the 2 set above.
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot
				.getRenderer();
		renderer.setBaseShapesVisible(true);
		renderer.setBaseItemLabelsVisible(true);
		renderer.setBaseItemLabelGenerator(new CustomLabelGenerator());
		renderer.setBaseItemLabelFont(new Font(Typeface.DEFAULT,
				Typeface.NORMAL, 30));
		renderer.setBaseStroke(40.0f);

		return chart;

	}

	/**
	 * Labels each point with its (x, y) coordinates.
	 */
	static class CustomLabelGenerator extends AbstractCategoryItemLabelGenerator
			implements XYItemLabelGenerator {

		/**
		 * The format string is empty because generateLabel builds its own text.
		 */
		public CustomLabelGenerator() {
			super("", NumberFormat.getInstance());
		}

		@Override
		public String generateLabel(XYDataset dataset, int series, int item) {

			Number xvalue = dataset.getXValue(series, item);
			Number yvalue = dataset.getYValue(series, item);

			return "(" + xvalue.doubleValue() + ", " + yvalue.doubleValue() + ")";
		}

	}

}
