// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.title;

import android.graphics.Typeface;

import org.afree.graphics.geom.Font;

public class TextTitle {

	private final String text;
	private final Font font;
	private String toolTipText;

	/**
	 * A title in a bold size-18 font.
	 */
	public TextTitle(String text) {
		this(text, new Font(Typeface.DEFAULT_BOLD, Typeface.BOLD, 18));
	}

	public TextTitle(String text, Font font) {
		this.text = text;
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public Font getFont() {
		return font;
	}

	public void setToolTipText(String text) {
		toolTipText = text;
	}
}
