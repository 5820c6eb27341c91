/*
 * Draws the points passed from PolynomialVertexActivity as one smoothed curve titled with the
 * equation. The coordinates arrive as a flat array of (x, y) pairs. The x axis range comes from
 * the first two x values and the y axis range from the first two y values, each widened by 2.
 * Every point is drawn with a marker and an "(x, y)" label made by CustomLabelGenerator.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import java.text.NumberFormat;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.axis.NumberTickUnit;
import org.afree.chart.labels.AbstractCategoryItemLabelGenerator;
import org.afree.chart.labels.XYItemLabelGenerator;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.chart.renderer.xy.XYSplineRenderer;
import org.afree.chart.title.TextTitle;
import org.afree.data.xy.XYDataset;
import org.afree.data.xy.XYSeries;
import org.afree.data.xy.XYSeriesCollection;
import org.afree.graphics.SolidColor;
import org.afree.util.ShapeUtilities;

@SuppressLint("ViewConstructor")
public class QuadraticChartView extends DemoView {

	public QuadraticChartView(Context context, String aLineEquation,
			double[] aCoords) {
		super(context);
		AFreeChart chart = createChart(aLineEquation, aCoords);
		setChart(chart);
	}

	private static AFreeChart createChart(String aLineEquation,
			double[] aCoords) {
		// Raw data
		XYSeries series = new XYSeries("Line");
		XYSeriesCollection data = new XYSeriesCollection();
		// The series is filled below from aCoords read as (x, y) pairs; the length - 1 bound skips
		// an unpaired last value.
		data.addSeries(series);

		// Load points
		for (int i = 0; i < aCoords.length - 1; i += 2)
			series.add(aCoords[i], aCoords[i + 1]);

		// Legend off, tooltips on, URLs off. The title created here is replaced next by one in the
		// bold graph font.
		AFreeChart chart = ChartFactory.createXYLineChart(aLineEquation,
				"X-Axis", "Y-Axis", data, PlotOrientation.VERTICAL, false,
				true, false);

		// Load title
		TextTitle title = new TextTitle(aLineEquation, Commons.FONT_GRAPH_BOLD);
		chart.setTitle(title);

		chart.setBackgroundPaintType(new SolidColor(Color.parseColor("#FEFEFE")));

		XYPlot plot = (XYPlot) chart.getPlot();
		// The crosshairs snap to plotted points, and the zero baselines draw lines through x=0 and
		// y=0.
		plot.setDomainCrosshairVisible(true);
		plot.setDomainCrosshairLockedOnData(true);
		plot.setRangeCrosshairVisible(true);
		plot.setRangeCrosshairLockedOnData(true);
		plot.setDomainZeroBaselineVisible(true);
		plot.setRangeZeroBaselineVisible(true);
		plot.setWeight(20);

		NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
		// The x range spans the first two x values (the roots) plus 2 on each side. Roots 1 and 2
		// give -1 to 4, which holds the neighbour points at 0 and 3 and the vertex at 1.5.
		domainAxis.setRange(Math.min(aCoords[0], aCoords[2]) - 2,
				Math.max(aCoords[0], aCoords[2]) + 2);
		domainAxis.setTickUnit(new NumberTickUnit(1));
		domainAxis.setLabelFont(Commons.FONT_GRAPH_NORMAL);

		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		// The y range uses indices 1 and 3. Both are 0 for real roots, giving -2 to 2.
		rangeAxis.setRange(Math.min(aCoords[1], aCoords[3]) - 2,
				Math.max(aCoords[1], aCoords[3]) + 2);
		rangeAxis.setTickUnit(new NumberTickUnit(1));
		rangeAxis.setLabelFont(Commons.FONT_GRAPH_NORMAL);

		XYItemRenderer r = new XYSplineRenderer();

		// Series 0 is drawn with the sixth standard series shape, shifted by 2, 2.
		r.setSeriesShape(
				0,
				ShapeUtilities.createTranslatedShape(
						DefaultDrawingSupplier.createStandardSeriesShapes()[5], 2.0, 2.0));
		r.setBasePaintType(new SolidColor(Commons.VERY_DARK_GREEN));
		r.setSeriesPaintType(0, new SolidColor(Commons.VERY_DARK_GREEN));
		r.setBaseStroke(2f);

		// This spline renderer, styled above, becomes the plot's renderer at setRenderer below,
		// drawing a smooth curve through the few points.
		XYSplineRenderer renderer = (XYSplineRenderer) r;
		renderer.setBaseShapesVisible(true);
		renderer.setBaseItemLabelsVisible(true);
		renderer.setBaseItemLabelGenerator(new CustomLabelGenerator());
		renderer.setBaseItemLabelFont(Commons.FONT_GRAPH_NORMAL);
		// customise the spline renderer...
		renderer.setBaseStroke(40f);

		plot.setRenderer(renderer);

		return chart;
	}

	/**
	 * Supplies point labels to the XY renderer.
	 */
	static class CustomLabelGenerator extends AbstractCategoryItemLabelGenerator
			implements XYItemLabelGenerator {

		/**
		 * Creates a new instance with default attributes.
		 */
		public CustomLabelGenerator() {
			super("", NumberFormat.getInstance());
		}

		@Override
		public String generateLabel(XYDataset dataset, int series, int item) {
			Number xvalue = dataset.getXValue(series, item);
			Number yvalue = dataset.getYValue(series, item);
			return "(" + xvalue.doubleValue() + ", " + yvalue.doubleValue()
					+ ")";
		}

	}
}
