/*
 * Builds a pie chart with two slices, principal and total interest, from a two-value array and
 * hands it to the DemoView base. createDataset fills the slices, then createChart styles them by
 * the same key strings. Slices are labelled with their percentage, and the interest slice is
 * pulled out from the pie.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.labels.StandardPieSectionLabelGenerator;
import org.afree.chart.plot.PiePlot;
import org.afree.chart.title.TextTitle;
import org.afree.data.general.DefaultPieDataset;
import org.afree.data.general.PieDataset;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;

public class PrincipalInterestPieChartView extends DemoView {

    public PrincipalInterestPieChartView(Context context, double[] datasetValues) {
        super(context);
        PieDataset dataset = createDataset(datasetValues);
        AFreeChart chart = createChart(dataset);
        setChart(chart);
    }
    
	/**
	 * Needs at least two values: index 0 is the principal and index 1 the total interest. The key
	 * strings must match the ones createChart uses for the explode and colour settings.
	 */
	private static PieDataset createDataset(double[] datasetValues)
    {
		DefaultPieDataset dataset = new DefaultPieDataset();
		dataset.setValue("Principal Amount", datasetValues[0]);
		dataset.setValue("Total Interest", datasetValues[1]);
        return dataset;
    }
    
    private static AFreeChart createChart(PieDataset dataset)
    {
        // After the dataset, the flags turn the legend and tooltips on and URLs off.
        AFreeChart chart = ChartFactory.createPieChart(
            "Break-up of Total Payment",  // chart title
            dataset,                // data
            true,                   // include legend
            true,
            false
        );
        
        chart.setBackgroundPaintType(new SolidColor(Commons.VERY_LIGHT_BLUE));
        chart.setBorderPaintType(new SolidColor(Commons.VERY_LIGHT_BLUE));
        
        TextTitle title = chart.getTitle();
        title.setToolTipText("A title tooltip!");
        
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setLabelFont(new Font("SansSerif", Typeface.NORMAL, 20));
        plot.setNoDataMessage("No data available");
        plot.setCircular(true);
        plot.setLabelGap(0.02);
        
        // Pulls the interest slice out by 30% of the radius.
        plot.setExplodePercent("Total Interest", 0.30);
        
        plot.setSectionPaintType("Principal Amount", new SolidColor(Color.parseColor("#FF525E")));
        plot.setSectionPaintType("Total Interest", new SolidColor(Color.parseColor("#20B7A4")));        
        
        // In pie label patterns {0} is the section key and {2} its percentage. Slices therefore
        // show only the percentage, and the legend shows "key: percentage".
        plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}"));
        plot.setLegendLabelGenerator(new StandardPieSectionLabelGenerator("{0}: {2}"));
        
        return chart;
    }
}
