// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.xy;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

	private final Comparable<?> key;
	/** The points as {x, y}, in the order added. */
	final List<double[]> items = new ArrayList<>();

	public XYSeries(Comparable<?> key) {
		this.key = key;
	}

	public void add(double x, double y) {
		items.add(new double[] { x, y });
	}
}
