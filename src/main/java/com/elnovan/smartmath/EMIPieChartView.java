/*
 * Shows a pie chart of principal against total interest. The constructor calls createDataset
 * first: it fills the dataset and stores the localized section keys in the static fields
 * str_principal and str_interest. createChart then reads those keys to explode and colour the
 * matching sections, so the two calls must stay in this order. The fields are static, so every
 * instance shares them.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.labels.StandardPieSectionLabelGenerator;
import org.afree.chart.plot.PiePlot;
import org.afree.data.general.DefaultPieDataset;
import org.afree.data.general.PieDataset;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;

public class EMIPieChartView extends DemoView {
		
	private static double principal = 0;
	private static double interest = 0;
	private static String str_principal = "";
	private static String str_interest  = "";
	
	/**
	 * datasetValues[0] is the principal and datasetValues[1] is the interest; an array shorter
	 * than two elements throws ArrayIndexOutOfBoundsException in createDataset.
	 */
	public EMIPieChartView(Context context, double[] datasetValues) {
		super(context);
		PieDataset dataset = createDataset(datasetValues, context);
		AFreeChart chart = createChart(dataset, context);		
		this.setChart(chart);
	}
	
	private static AFreeChart createChart(PieDataset dataset, Context context) {
		
		// The three booleans request a legend and tooltips but no URLs.
		AFreeChart chart = ChartFactory.createPieChart(context.getString(R.string.break_up_of_total_payment), dataset,
				true, true, false);		
		chart.setBackgroundPaintType(new SolidColor(Commons.VERY_LIGHT_BLUE));
		chart.setBorderPaintType(new SolidColor(Commons.VERY_LIGHT_BLUE));
		
		chart.getTitle();

		PiePlot plot = (PiePlot) chart.getPlot();
		
		plot.setLabelFont(new Font("SansSerif", Typeface.NORMAL, 20));
		plot.setNoDataMessage("No data available");
		plot.setCircular(true);
		plot.setLabelGap(0.02);

		// The keys must equal those passed to dataset.setValue, or the explode and colour settings
		// match no section.
		plot.setExplodePercent(EMIPieChartView.str_interest, 0.30);
		plot.setSectionPaintType(EMIPieChartView.str_principal, new SolidColor(Color.parseColor("#FF525E")));
		plot.setSectionPaintType(EMIPieChartView.str_interest, new SolidColor(Color.parseColor("#20B7A4")));
		// "{2}" labels each slice with its percentage of the total, while the legend pairs the key
		// with that percentage.
		plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}"));

		plot.setLegendLabelGenerator(new StandardPieSectionLabelGenerator("{0}: {2}"));

		return chart;
	}
	
	/**
	 * Creates the principal / total interest dataset.
	 * 
	 * @return The dataset.
	 */
	private static PieDataset createDataset(double[] datasetValues, Context context) {
		
		principal = datasetValues[0];
		interest = datasetValues[1];
		
		DefaultPieDataset dataset = new DefaultPieDataset();
		
		str_principal = context.getString(R.string.principal);
		dataset.setValue(str_principal, principal);		
		str_interest = context.getString(R.string.total_interest);
		dataset.setValue(str_interest, interest);		
		
		return dataset;
	}
}
