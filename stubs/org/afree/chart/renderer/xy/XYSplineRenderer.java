// Stand-in for the AFreeChart chart library: holds what the app sets; draws only background and title.
package org.afree.chart.renderer.xy;

/**
 * Joins the points with a smooth curve instead of straight lines.
 */
public class XYSplineRenderer extends XYLineAndShapeRenderer {
}
