// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.time;

import java.util.GregorianCalendar;
import java.util.List;

import org.afree.data.xy.IntervalXYDataset;

public class TimeSeriesCollection implements IntervalXYDataset {

	private final List<TimeSeries> series;

	public TimeSeriesCollection(TimeSeries series) {
		this.series = List.of(series);
	}

	public TimeSeries getSeries(int series) {
		return this.series.get(series);
	}

	/**
	 * @return the first millisecond of the item's month, in the default time zone.
	 */
	@Override
	public double getXValue(int series, int item) {
		Month month = getSeries(series).getTimePeriod(item);
		return new GregorianCalendar(month.getYearValue(), month.getMonth() - 1, 1)
				.getTimeInMillis();
	}

	@Override
	public double getYValue(int series, int item) {
		return getSeries(series).getValue(item);
	}
}
