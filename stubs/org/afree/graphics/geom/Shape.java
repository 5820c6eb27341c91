// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.graphics.geom;

public interface Shape {

	/**
	 * @return a copy moved by dx, dy; this shape is unchanged.
	 */
	Shape translated(double dx, double dy);
}
