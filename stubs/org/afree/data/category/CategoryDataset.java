// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.category;

/**
 * Common type of the datasets a CategoryPlot holds.
 */
public interface CategoryDataset {
}
