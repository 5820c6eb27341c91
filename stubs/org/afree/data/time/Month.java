// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.data.time;

public class Month {

	private final int month;
	private final int year;

	/**
	 * @param month
	 *            1 to 12.
	 */
	public Month(int month, int year) {
		this.month = month;
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public int getYearValue() {
		return year;
	}
}
