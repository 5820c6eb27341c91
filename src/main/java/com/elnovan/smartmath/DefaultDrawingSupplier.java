package com.elnovan.smartmath;

import android.graphics.PointF;

import org.afree.graphics.geom.Shape;

/**
 * Supplies the point markers of the line charts.
 */
public class DefaultDrawingSupplier {

	/**
	 * @return the markers X, Cross, Star, Square, Circle and Triangle, in that order, each made
	 *         at (0, 0) with PointShapeFactory's default size.
	 */
	public static Shape[] createStandardSeriesShapes() {
		PointF origin = new PointF(0, 0);
		return new Shape[] {
				new PointShapeFactory.X().createPoint(origin),
				new PointShapeFactory.Cross().createPoint(origin),
				new PointShapeFactory.Star().createPoint(origin),
				new PointShapeFactory.Square().createPoint(origin),
				new PointShapeFactory.Circle().createPoint(origin),
				new PointShapeFactory.Triangle().createPoint(origin) };
	}
}
