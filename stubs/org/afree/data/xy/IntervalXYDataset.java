// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.xy;

/**
 * An XYDataset whose x values stand for intervals, such as months.
 */
public interface IntervalXYDataset extends XYDataset {
}
