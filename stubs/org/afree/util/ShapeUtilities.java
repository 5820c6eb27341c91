// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.util;

import org.afree.graphics.geom.Shape;

public final class ShapeUtilities {

	private ShapeUtilities() {
	}

	/**
	 * @return a copy of the shape moved by dx, dy.
	 */
	public static Shape createTranslatedShape(Shape shape, double dx, double dy) {
		return shape.translated(dx, dy);
	}
}
