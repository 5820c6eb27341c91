/*
 * Builds marker shapes for plotted points, each centred on the given point and reaching size/2
 * from it in each direction. BasePointShapeFactory stores the size, taken from DEFAULT_SIZE when
 * none is given, and the six subclasses differ only in the outline their createPoint draws.
 * Outlines made of line segments are returned as PathShape, while Square and Circle build
 * RectShape and OvalShape from a top-left corner. Each call builds a new shape, and the factories
 * keep no state beyond size.
 */
package com.elnovan.smartmath;

import android.graphics.Path;
import android.graphics.PointF;

import org.afree.graphics.geom.OvalShape;
import org.afree.graphics.geom.PathShape;
import org.afree.graphics.geom.RectShape;
import org.afree.graphics.geom.Shape;

public interface PointShapeFactory {
	
	public Shape createPoint(PointF point);
	
	abstract class BasePointShapeFactory implements PointShapeFactory {
		
		/**
		 * Not final, so changing it affects only factories built afterwards with a no-argument
		 * constructor; existing ones keep the size they were given.
		 */
		public static double DEFAULT_SIZE = 3.0;

		protected double size;
		
		public BasePointShapeFactory() {
			this(DEFAULT_SIZE);
		}
		
		public BasePointShapeFactory(double size) {
			this.size = size;
		}
	}
	
	class X extends BasePointShapeFactory {

		public X() {
			super();
		}

		public X(double size) {
			super(size);
		}

		public Shape createPoint(PointF point) {
			Path path = new Path();
			// Twelve vertices trace a diagonal cross: each arm ends size/2 from the point on both
			// axes, and the notches between arms sit size/8 from the centre. With size 8 at (0,0)
			// the path starts at (0,-1), runs to (2,-4) and (4,-4), then back in to (1,0).
			path.moveTo(point.x, (float) (point.y - ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x + ((size * 2.0) / 8.0)), (float) (point.y - (size / 2.0)));
			path.lineTo((float) (point.x + (size / 2.0)), (float) (point.y - (size / 2.0)));
			path.lineTo((float) (point.x + ((size * 1.0) / 8.0)), point.y);
			path.lineTo((float) (point.x + (size / 2.0)), (float) (point.y + (size / 2.0)));
			path.lineTo((float) (point.x + ((size * 2.0) / 8.0)), (float) (point.y + (size / 2.0)));
			path.lineTo(point.x, (float) (point.y + ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x - ((size * 2.0) / 8.0)), (float) (point.y + (size / 2.0)));
			path.lineTo((float) (point.x - (size / 2.0)), (float) (point.y + (size / 2.0)));
			path.lineTo((float) (point.x - ((size * 1.0) / 8.0)), point.y);
			path.lineTo((float) (point.x - (size / 2.0)), (float) (point.y - (size / 2.0)));
			path.lineTo((float) (point.x - ((size * 2.0) / 8.0)), (float) (point.y - (size / 2.0)));
			path.close();
			return new PathShape(path);
		}
	}

	class Cross extends BasePointShapeFactory {

		public Cross() {
			super();
		}
		
		public Cross(double size) {
			super(size);
		}

		public Shape createPoint(PointF point) {
			// The four x and four y values split the box into quarters, so the arms are size/2
			// wide and reach size/2 from the centre. With size 4 at (0,0) they are -2, -1, 1 and 2
			// on each axis. The path ends on its starting vertex instead of calling close().
			float x1 = (float) (point.x - (size / 2.0));
			float x2 = (float) (point.x - (size / 4.0));
			float x3 = (float) (point.x + (size / 4.0));
			float x4 = (float) (point.x + (size / 2.0));
			float y1 = (float) (point.y - (size / 2.0));
			float y2 = (float) (point.y - (size / 4.0));
			float y3 = (float) (point.y + (size / 4.0));
			float y4 = (float) (point.y + (size / 2.0));
			Path path = new Path();
			path.moveTo(x2, y1);
			path.lineTo(x3, y1);
			path.lineTo(x3, y2);
			path.lineTo(x4, y2);
			path.lineTo(x4, y3);
			path.lineTo(x3, y3);
			path.lineTo(x3, y4);
			path.lineTo(x2, y4);
			path.lineTo(x2, y3);
			path.lineTo(x1, y3);
			path.lineTo(x1, y2);
			path.lineTo(x2, y2);
			path.lineTo(x2, y1);
			return new PathShape(path);
		}
	}

	class Star extends BasePointShapeFactory {

		public Star() {
			super();
		}
		
		public Star(double size) {
			super(size);
		}

		public Shape createPoint(PointF point) {
			Path path = new Path();
			// Five outer tips alternate with five inner vertices. The top tip is size/2 above the
			// point, the side tips are size/2 out, and the bottom tips are size/2 below at
			// 3*size/8 left and right. The inner vertices sit size/8 or size/4 from the centre.
			path.moveTo(point.x, (float) (point.y - (size / 2.0)));
			path.lineTo((float) (point.x + ((size * 1.0) / 8.0)), (float) (point.y - ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x + (size / 2.0)), (float) (point.y - ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x + ((size * 2.0) / 8.0)), (float) (point.y + ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x + ((size * 3.0) / 8.0)), (float) (point.y + (size / 2.0)));
			path.lineTo(point.x, (float) (point.y + ((size * 2.0) / 8.0)));
			path.lineTo((float) (point.x - ((size * 3.0) / 8.0)), (float) (point.y + (size / 2.0)));
			path.lineTo((float) (point.x - ((size * 2.0) / 8.0)), (float) (point.y + ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x - (size / 2.0)), (float) (point.y - ((size * 1.0) / 8.0)));
			path.lineTo((float) (point.x - ((size * 1.0) / 8.0)), (float) (point.y - ((size * 1.0) / 8.0)));
			path.close();
			return new PathShape(path);
		}
	}

	class Square extends BasePointShapeFactory {

		public Square() {
			super();
		}
		
		public Square(double size) {
			super(size);
		}

		/**
		 * Square and Circle use the same anchor, the top left corner at size/2 left of and above
		 * the point, so equal-size markers of both kinds are centred on it.
		 */
		public Shape createPoint(PointF point) {
			float x = (float) (point.x - (size / 2.0));
			float y = (float) (point.y - (size / 2.0));
			return new RectShape(x, y, size, size);
		}
	}

	class Circle extends BasePointShapeFactory {

		public Circle() {
			super();
		}
		
		public Circle(double size) {
			super(size);
		}

		/**
		 * The bounding box is size by size, so the circle's diameter equals size.
		 */
		public Shape createPoint(PointF point) {
			float x = (float) (point.x - (size / 2.0));
			float y = (float) (point.y - (size / 2.0));
			return new OvalShape(x, y, size, size);
		}
	}

	class Triangle extends BasePointShapeFactory {

		public Triangle() {
			super();
		}
		
		public Triangle(double size) {
			super(size);
		}

		public Shape createPoint(PointF point) {
			Path triangle = new Path();
			// The apex is size/2 above the point and the base size/2 below and size wide. The last
			// lineTo returns to the apex instead of calling close().
			triangle.moveTo(point.x, (float) (point.y - (size / 2.0)));
			triangle.lineTo((float) (point.x + (size / 2.0)), (float) (point.y + (size / 2.0)));
			triangle.lineTo((float) (point.x - (size / 2.0)), (float) (point.y + (size / 2.0)));
			triangle.lineTo(point.x, (float) (point.y - (size / 2.0)));

			return new PathShape(triangle);
		}
	}
}
