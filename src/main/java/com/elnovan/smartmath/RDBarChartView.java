/*
 * Charts the running total of a recurring deposit, with one bar per month grouped into one series
 * per year. The constructor calls createDataset before createChart. createDataset raises the
 * static no_of_series counter, and createChart then styles series 0 up to that count, so the order
 * of the two calls matters. Each bar carries its value as a label.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.CategoryLabelPositions;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.labels.StandardCategoryItemLabelGenerator;
import org.afree.chart.plot.CategoryPlot;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.data.category.CategoryDataset;
import org.afree.data.category.DefaultCategoryDataset;
import org.afree.graphics.SolidColor;

public class RDBarChartView extends DemoView {

	private final Context context;
	/**
	 * Static and only ever increased by createDataset, once per year started. Starting from 1, 24
	 * months bring it to 3.
	 */
	static int no_of_series = 1;
        
    /**
     * Creates a new instance.
     *
     * @param context  the activity.
     */
    public RDBarChartView(Context context, double p, double r, int time) {
        super(context);
        // Kept so createChart can fetch the number format for bar labels.
        this.context = context;
        CategoryDataset dataset = createDataset(p, r, time);
        AFreeChart chart = createChart(dataset);
        setChart(chart);
    }

    private AFreeChart createChart(CategoryDataset dataset)
    {
    	AFreeChart chart = ChartFactory.createBarChart(
            "Your recurring deposit benefit",
            "Deposit",
            "Amount",
            dataset,
            PlotOrientation.VERTICAL,
            true,
            true,
            false
        );
        
        chart.setBackgroundPaintType(new SolidColor(Color.WHITE));

        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        
        
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        renderer.setDrawBarOutline(false);
             
        // Each series shows its value on the bars. Even-indexed series take the first colour and
        // odd ones the second, so colours alternate year by year.
        for(int i = 0; i < no_of_series; i++) {
            renderer.setSeriesItemLabelGenerator(i, new StandardCategoryItemLabelGenerator("{2}", BaseActivity.getNumberFormat(context)));
            renderer.setSeriesItemLabelsVisible(i, true);

	        if(i % 2 == 0)
	        	renderer.setSeriesPaintType(i, new SolidColor(Color.parseColor("#FF525E")));
	        else
	        	renderer.setSeriesPaintType(i, new SolidColor(Color.parseColor("#20B7A4")));
	    }
         
        CategoryAxis domainAxis = plot.getDomainAxis();
        // Month labels are tilted up by π/6 (30 degrees).
        domainAxis.setCategoryLabelPositions(
            CategoryLabelPositions.createUpRotationLabelPositions(
                Math.PI / 6.0
            )
        );
        
        return chart;

    }
    
	private static CategoryDataset createDataset(double p, double r, int time) {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		double total_amt = 0;
		String yearSeries = "Year 1";
		for (int i = 1; i < time + 1; i++) {
			// A new year series starts at months 1, 13, 25 and so on. (i+12)/12 gives its number,
			// so i=13 names "Year 2".
			if ((i-1) % 12 == 0) {
				yearSeries = "Year " + ((i+12)/12);
				no_of_series++;
			}
			total_amt += p;
			// Quarterly compounding: an annual rate of r percent is r/400 per quarter, and i
			// months make 4i/12 = i/3 quarters. With p=1000, r=8 and i=3 this gives 1000*1.02 -
			// 1000 = 20.
			double interest = (p *  Math.pow((1 + (r / 400)), (((double)4 * i) / 12)))
					- p;	
			// The total is cumulative: each month adds a fresh deposit p plus that month's
			// interest figure. With the numbers above, month 1 comes to about 1006.62.
			total_amt += interest;
			dataset.addValue(total_amt, yearSeries, "Month "+ i);
		}
		
		return dataset;		

	}
}
