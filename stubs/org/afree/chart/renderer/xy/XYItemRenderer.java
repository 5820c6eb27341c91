// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.renderer.xy;

import java.util.HashMap;
import java.util.Map;

import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Shape;

/**
 * Common type of the renderers an XYPlot holds: the settings by series index, and the base
 * settings for series that have none.
 */
public abstract class XYItemRenderer {

	private final Map<Integer, Shape> seriesShapes = new HashMap<>();
	private final Map<Integer, SolidColor> seriesPaintTypes = new HashMap<>();
	private final Map<Integer, Float> seriesStrokes = new HashMap<>();
	private SolidColor basePaintType;
	private float baseStroke;

	public void setSeriesShape(int series, Shape shape) {
		seriesShapes.put(series, shape);
	}

	public void setSeriesPaintType(int series, SolidColor paintType) {
		seriesPaintTypes.put(series, paintType);
	}

	public void setSeriesStroke(int series, float width) {
		seriesStrokes.put(series, width);
	}

	public void setBasePaintType(SolidColor paintType) {
		basePaintType = paintType;
	}

	public void setBaseStroke(float width) {
		baseStroke = width;
	}
}
