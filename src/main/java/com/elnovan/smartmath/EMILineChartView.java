package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.afree.chart.AFreeChart;
import org.afree.chart.axis.DateAxis;
import org.afree.chart.axis.DateTickMarkPosition;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.plot.DatasetRenderingOrder;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.StandardXYBarPainter;
import org.afree.chart.renderer.xy.XYBarRenderer;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.data.time.Month;
import org.afree.data.time.TimeSeries;
import org.afree.data.time.TimeSeriesCollection;
import org.afree.data.xy.IntervalXYDataset;
import org.afree.data.xy.XYDataset;
import org.afree.graphics.SolidColor;

/**
 * 
 * A Line Chart View to draw two timeseries charts namely Principal Balance and Total Amount
 * 
 */
public class EMILineChartView extends DemoView {

	/**
	 * These statics are shared by every instance. Each constructor overwrites them, so building a
	 * second chart changes the inputs of the first.
	 */
	private static double principal_amount = 0;
	private static int time_in_months = 0;
	private static double rate_of_interest = 0;
	private static double emi_amount = 0;
	private static TimeSeriesCollection balanceDataset;
	private static TimeSeriesCollection totalAmountDataset;
	
	/**
	 * Reset to 1 at the start of each createDataset, because the static would otherwise carry the
	 * year offset over from the previous chart.
	 */
	static int year_offset = 1; // Year offset (starting at 1 for the current
									// year) of the month being plotted.
									// Incremented each time the months roll
									// over into a new year.

	public EMILineChartView(Context context, double p, double r, int time,
			double e) {

		super(context);
		
		principal_amount = p;
		rate_of_interest = r;
		time_in_months = time;
		emi_amount = e;

		AFreeChart chart = createChart(context);
				
		this.setChart(chart);
	}

	private static AFreeChart createChart(Context context) {

		final DateAxis xAxis = new DateAxis(context.getString(R.string.time_range));
		xAxis.setTickMarkPosition(DateTickMarkPosition.MIDDLE);
		final NumberAxis yAxis = new NumberAxis(context.getString(R.string.amount));
				
		// createDataset must run before the plot is built, because it also fills balanceDataset, which is
		// read as dataset 1 below.
		XYDataset amortizationDataset = createDataset(getAmortizationTable(context), context);
		
		// Static setting that applies to XYBarRenderers created afterwards, so it comes before
		// renderer1 is constructed.
		XYBarRenderer.setDefaultBarPainter(new StandardXYBarPainter());
		XYBarRenderer renderer1 = new XYBarRenderer(0.20);
		renderer1.setSeriesPaintType(0, new SolidColor(Color.parseColor("#FF525E")));

		XYPlot plot = new XYPlot(amortizationDataset, xAxis, yAxis,
				renderer1);

		// Dataset 0 is the cumulative total amount, drawn as bars; dataset 1 is the balance, drawn
		// as a line.
		plot.setDataset(1, balanceDataset);

		XYLineAndShapeRenderer renderer2 = new XYLineAndShapeRenderer();
		renderer2.setSeriesPaintType(0, new SolidColor(Color.parseColor("#20B7A4")));
		plot.setRenderer(1, renderer2);
		plot.getRenderer(1).setSeriesStroke(0, 2.0f);
		
		// FORWARD draws dataset 0 first, so the balance line is painted on top of the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		plot.setOrientation(PlotOrientation.VERTICAL);
		
		return new AFreeChart(context.getString(R.string.emi_timeline_chart), plot);

	}

	/**
	 * Builds the balance series (kept in balanceDataset) and the cumulative total
	 * amount series (kept in totalAmountDataset) from the amortization table.
	 * 
	 * @return The total amount dataset.
	 */
	private static IntervalXYDataset createDataset(List<Amortization> amortization, Context context) {

		TimeSeries balanceSeries = new TimeSeries(context.getString(R.string.balance));
		TimeSeries totalAmountSeries = new TimeSeries(context.getString(R.string.total_amount));

		// Months are plotted starting from the current month and year
		Calendar calendar = GregorianCalendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);

		// Must be reset here: the field is static and was advanced by any earlier call.
		year_offset = 1;

		for (int i = 1; i < (time_in_months + 1); i++) {

			// Needs at least time_in_months entries; getAmortizationTable builds exactly that
			// many.
			Amortization row = amortization.get(i - 1);

			// Calendar months are 0-based, so month % 12 + 1 gives 1..12 while month itself keeps
			// counting past 11.
			balanceSeries.add(new Month((month % 12) + 1, year_offset + year - 1), row.getBalance());
			// Cumulative amount paid so far, e.g. emi 1000 at i = 3 gives 3000.
			totalAmountSeries.add(new Month((month % 12) + 1, year_offset + year - 1), i
					* emi_amount);

			month = month + 1;
			// The next month starts a new year once December has been added.
			if (month % 12 == 0) {
				year_offset++;
			}

		}

		balanceDataset = new TimeSeriesCollection(balanceSeries);
		totalAmountDataset = new TimeSeriesCollection(totalAmountSeries);

		return totalAmountDataset;

	}

	private static List<Amortization> getAmortizationTable(Context context) {

		double r = rate_of_interest;
		double emi = emi_amount;
		double p = principal_amount;

		ArrayList<Amortization> amor = new ArrayList<Amortization>();
		double interest = 0.0;
		double principalPaid = 0.0;
		double balance = 0.0;
		for (int i = 1; i < (time_in_months+1); i++) {

			// r is applied as a per-month rate, e.g. r = 0.01, p = 100000 gives interest 1000;
			// with emi 2000, 1000 goes to principal and the balance becomes 99000.
			interest = r * p;
			// Caps the payment at what is owed so the balance stops at 0. Later months then have 0
			// interest, 0 payment and 0 balance.
			if (emi > p + interest) {
				emi = p + interest;
			}
			principalPaid = emi - interest;
			p -= principalPaid;
			balance = p;

			amor.add(new Amortization(context.getString(R.string.month_) + i, interest, principalPaid,
					balance));
		}
		return amor;
	}
}
