// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.axis;

public class DateAxis extends Axis {

	private DateTickMarkPosition tickMarkPosition;

	public DateAxis(String label) {
		super(label);
	}

	public void setTickMarkPosition(DateTickMarkPosition position) {
		tickMarkPosition = position;
	}
}
