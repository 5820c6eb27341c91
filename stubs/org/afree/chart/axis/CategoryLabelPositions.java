// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

public class CategoryLabelPositions {

	private final double angle;

	private CategoryLabelPositions(double angle) {
		this.angle = angle;
	}

	/**
	 * Labels rotated upwards by the angle, in radians.
	 */
	public static CategoryLabelPositions createUpRotationLabelPositions(double angle) {
		return new CategoryLabelPositions(angle);
	}
}
