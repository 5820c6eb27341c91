// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics.geom;

public class RectShape implements Shape {

	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public RectShape(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public Shape translated(double dx, double dy) {
		return new RectShape(x + dx, y + dy, width, height);
	}
}
