// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.labels;

import java.text.NumberFormat;

public class StandardCategoryItemLabelGenerator extends AbstractCategoryItemLabelGenerator {

	public StandardCategoryItemLabelGenerator(String labelFormat, NumberFormat formatter) {
		super(labelFormat, formatter);
	}
}
