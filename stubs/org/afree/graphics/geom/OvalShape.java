// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics.geom;

/**
 * The oval inscribed in the rectangle at x, y of the given width and height.
 */
public class OvalShape implements Shape {

	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public OvalShape(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public Shape translated(double dx, double dy) {
		return new OvalShape(x + dx, y + dy, width, height);
	}
}
