// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

import org.afree.graphics.geom.Font;

public abstract class Axis {

	private final String label;
	private Font labelFont;

	protected Axis(String label) {
		this.label = label;
	}

	public void setLabelFont(Font font) {
		labelFont = font;
	}
}
