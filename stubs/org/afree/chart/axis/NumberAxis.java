// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

public class NumberAxis extends Axis {

	private double lower;
	private double upper;
	private NumberTickUnit tickUnit;
	private NumberTickUnit standardTickUnits;

	public NumberAxis(String label) {
		super(label);
	}

	public void setRange(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public void setTickUnit(NumberTickUnit unit) {
		tickUnit = unit;
	}

	public void setStandardTickUnits(NumberTickUnit units) {
		standardTickUnits = units;
	}

	/**
	 * Stands in for the set of whole-number tick units with a single unit of 1.
	 */
	public static NumberTickUnit createIntegerTickUnits() {
		return new NumberTickUnit(1);
	}
}
