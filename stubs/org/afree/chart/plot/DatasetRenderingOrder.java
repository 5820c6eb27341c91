// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.plot;

public enum DatasetRenderingOrder {
	FORWARD
}
