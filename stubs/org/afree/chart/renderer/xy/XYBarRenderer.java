// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.renderer.xy;

public class XYBarRenderer extends XYItemRenderer {

	private static StandardXYBarPainter defaultBarPainter;

	private final double margin;

	/**
	 * @param margin
	 *            the share of each bar's width left empty, 0 to 1.
	 */
	public XYBarRenderer(double margin) {
		this.margin = margin;
	}

	public static void setDefaultBarPainter(StandardXYBarPainter painter) {
		defaultBarPainter = painter;
	}
}
