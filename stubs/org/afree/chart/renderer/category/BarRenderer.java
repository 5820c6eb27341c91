// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.renderer.category;

import java.util.HashMap;
import java.util.Map;

import org.afree.chart.labels.StandardCategoryItemLabelGenerator;
import org.afree.graphics.SolidColor;

/**
 * Stores the series settings by index without firing the change events the library's renderer
 * sends.
 */
public class BarRenderer {

	private boolean drawBarOutline;
	private final Map<Integer, StandardCategoryItemLabelGenerator> seriesItemLabelGenerators =
			new HashMap<>();
	private final Map<Integer, Boolean> seriesItemLabelsVisible = new HashMap<>();
	private final Map<Integer, SolidColor> seriesPaintTypes = new HashMap<>();

	public void setDrawBarOutline(boolean draw) {
		drawBarOutline = draw;
	}

	public void setSeriesItemLabelGenerator(int series,
			StandardCategoryItemLabelGenerator generator) {
		seriesItemLabelGenerators.put(series, generator);
	}

	public void setSeriesItemLabelsVisible(int series, boolean visible) {
		seriesItemLabelsVisible.put(series, visible);
	}

	public void setSeriesPaintType(int series, SolidColor paintType) {
		seriesPaintTypes.put(series, paintType);
	}
}
