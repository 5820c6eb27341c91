// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics.geom;

import android.graphics.Typeface;

public class Font {

	private final Typeface typeface;
	private final int size;

	/**
	 * @param style
	 *            a Typeface style, such as Typeface.BOLD.
	 */
	public Font(Typeface typeface, int style, int size) {
		this.typeface = Typeface.create(typeface, style);
		this.size = size;
	}

	public Font(String family, int style, int size) {
		this.typeface = Typeface.create(family, style);
		this.size = size;
	}

	/**
	 * @return the typeface in the given style.
	 */
	public Typeface getTypeface() {
		return typeface;
	}

	public int getSize() {
		return size;
	}
}
