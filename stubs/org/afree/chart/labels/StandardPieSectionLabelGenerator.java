// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.labels;

public class StandardPieSectionLabelGenerator {

	private final String labelFormat;

	public StandardPieSectionLabelGenerator(String labelFormat) {
		this.labelFormat = labelFormat;
	}
}
