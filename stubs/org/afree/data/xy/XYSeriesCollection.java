// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.xy;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesCollection implements XYDataset {

	private final List<XYSeries> series = new ArrayList<>();

	public void addSeries(XYSeries series) {
		this.series.add(series);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public int getItemCount(int series) {
		return this.series.get(series).items.size();
	}

	@Override
	public double getXValue(int series, int item) {
		return this.series.get(series).items.get(item)[0];
	}

	@Override
	public double getYValue(int series, int item) {
		return this.series.get(series).items.get(item)[1];
	}
}
