// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.general;

/**
 * Common type of the datasets a PiePlot holds.
 */
public interface PieDataset {
}
