// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.labels;

import org.afree.data.xy.XYDataset;

public interface XYItemLabelGenerator {

	String generateLabel(XYDataset dataset, int series, int item);
}
