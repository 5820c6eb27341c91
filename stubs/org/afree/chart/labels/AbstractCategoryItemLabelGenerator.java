// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.labels;

import java.text.NumberFormat;

public abstract class AbstractCategoryItemLabelGenerator {

	private final String labelFormat;
	private final NumberFormat formatter;

	protected AbstractCategoryItemLabelGenerator(String labelFormat, NumberFormat formatter) {
		this.labelFormat = labelFormat;
		this.formatter = formatter;
	}
}
