// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.plot;

/**
 * Common type of the plots a chart holds.
 */
public abstract class Plot {
}
