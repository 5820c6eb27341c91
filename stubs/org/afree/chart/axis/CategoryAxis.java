// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

public class CategoryAxis extends Axis {

	private CategoryLabelPositions categoryLabelPositions;

	public CategoryAxis(String label) {
		super(label);
	}

	public void setCategoryLabelPositions(CategoryLabelPositions positions) {
		categoryLabelPositions = positions;
	}
}
