// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics;

public class SolidColor {

	private final int color;

	/**
	 * @param color
	 *            an Android ARGB colour.
	 */
	public SolidColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
