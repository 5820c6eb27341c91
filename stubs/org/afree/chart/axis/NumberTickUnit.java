// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

public class NumberTickUnit {

	private final double size;

	public NumberTickUnit(double size) {
		this.size = size;
	}
}
