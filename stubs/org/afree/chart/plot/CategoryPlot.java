// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.plot;

import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.data.category.CategoryDataset;

/**
 * Stores the dataset, axes and renderer and does nothing else with them. The library's plot also
 * registers itself as the plot of its axes and renderer and listens for their changes.
 */
public class CategoryPlot extends Plot {

	private final CategoryDataset dataset;
	private final CategoryAxis domainAxis;
	private final NumberAxis rangeAxis;
	private final BarRenderer renderer;

	public CategoryPlot(CategoryDataset dataset, CategoryAxis domainAxis, NumberAxis rangeAxis,
			BarRenderer renderer) {
		this.dataset = dataset;
		this.domainAxis = domainAxis;
		this.rangeAxis = rangeAxis;
		this.renderer = renderer;
	}

	public CategoryDataset getDataset() {
		return dataset;
	}

	public CategoryAxis getDomainAxis() {
		return domainAxis;
	}

	public NumberAxis getRangeAxis() {
		return rangeAxis;
	}

	public BarRenderer getRenderer() {
		return renderer;
	}
}
