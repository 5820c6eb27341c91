// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.time;

import java.util.ArrayList;
import java.util.List;

public class TimeSeries {

	private final Comparable<?> name;
	private final List<Month> periods = new ArrayList<>();
	private final List<Double> values = new ArrayList<>();

	public TimeSeries(Comparable<?> name) {
		this.name = name;
	}

	public void add(Month period, double value) {
		periods.add(period);
		values.add(value);
	}

	public int getItemCount() {
		return periods.size();
	}

	public Month getTimePeriod(int item) {
		return periods.get(item);
	}

	public double getValue(int item) {
		return values.get(item);
	}
}
