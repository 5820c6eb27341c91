// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart;

import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.plot.CategoryPlot;
import org.afree.chart.plot.PiePlot;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.data.category.CategoryDataset;
import org.afree.data.general.PieDataset;
import org.afree.data.xy.XYDataset;

/**
 * Builds charts from a title and a dataset. The orientation and the legend, tooltip and URL flags
 * are ignored.
 */
public final class ChartFactory {

	private ChartFactory() {
	}

	public static AFreeChart createXYLineChart(String title, String xAxisLabel, String yAxisLabel,
			XYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips,
			boolean urls) {
		return new AFreeChart(title, new XYPlot(dataset, new NumberAxis(xAxisLabel),
				new NumberAxis(yAxisLabel), new XYLineAndShapeRenderer()));
	}

	public static AFreeChart createPieChart(String title, PieDataset dataset, boolean legend,
			boolean tooltips, boolean urls) {
		return new AFreeChart(title, new PiePlot(dataset));
	}

	public static AFreeChart createBarChart(String title, String categoryAxisLabel,
			String valueAxisLabel, CategoryDataset dataset, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls) {
		return new AFreeChart(title, new CategoryPlot(dataset, new CategoryAxis(categoryAxisLabel),
				new NumberAxis(valueAxisLabel), new BarRenderer()));
	}
}
