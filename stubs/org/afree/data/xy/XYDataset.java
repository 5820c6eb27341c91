// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.xy;

public interface XYDataset {

	double getXValue(int series, int item);

	double getYValue(int series, int item);
}
