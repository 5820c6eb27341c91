// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.renderer.xy;

import org.afree.chart.labels.XYItemLabelGenerator;
import org.afree.graphics.geom.Font;

public class XYLineAndShapeRenderer extends XYItemRenderer {

	private boolean baseShapesVisible;
	private boolean baseItemLabelsVisible;
	private XYItemLabelGenerator baseItemLabelGenerator;
	private Font baseItemLabelFont;

	public void setBaseShapesVisible(boolean visible) {
		baseShapesVisible = visible;
	}

	public void setBaseItemLabelsVisible(boolean visible) {
		baseItemLabelsVisible = visible;
	}

	public void setBaseItemLabelGenerator(XYItemLabelGenerator generator) {
		baseItemLabelGenerator = generator;
	}

	public void setBaseItemLabelFont(Font font) {
		baseItemLabelFont = font;
	}
}
