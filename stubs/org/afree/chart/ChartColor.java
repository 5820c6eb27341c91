// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart;

public final class ChartColor {

	public static final int LIGHT_BLUE = 0xFF8080FF;

	private ChartColor() {
	}
}
