/*
 * Robolectric tests of the coordinate geometry screens: slope, equation of a line and distance.
 * Each test fills the four coordinate fields in the order x1, y1, x2, y2 and presses Calculate,
 * then checks the step-by-step text shown. Where a screen has a graph, the test presses Show Graph
 * and reads the chart from the next activity as its title followed by the points of its first
 * series. Further cases check that the graph uses the fields as they are at that moment, and that
 * a lone sign, a lone point or a blank field brings up the "Enter proper coordinates." toast.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.afree.chart.AFreeChart;
import org.afree.chart.plot.XYPlot;
import org.afree.data.xy.XYSeriesCollection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoordinateGeometryTest {

	/**
	 * Only the first four ids are used, so the fields array must hold at least four, in x1, y1,
	 * x2, y2 order.
	 */
	private static void enter(Activity screen, int[] fields, String... values) {
		for (int i = 0; i < 4; i++) {
			type(screen, fields[i], values[i]);
		}
		press(screen, "Calculate");
	}

	/** The chart's title and the points of its first series. */
	private static String chartPoints(Activity chartScreen) {
		// Reads series 0 of the XYPlot dataset. Chart values are doubles, so each coordinate
		// prints with ".0", as in "(1.0, 3.0)".
		AFreeChart chart = chart(chartScreen);
		XYSeriesCollection data = (XYSeriesCollection) ((XYPlot) chart.getPlot()).getDataset();
		String shown = chart.getTitle().getText();
		for (int i = 0; i < data.getItemCount(0); i++) {
			shown += " (" + data.getXValue(0, i) + ", " + data.getYValue(0, i) + ")";
		}
		return shown;
	}

	/**
	 * Ids in the order enter() fills them, shared by several tests.
	 */
	private static final int[] LINE = { R.id.cgLX1, R.id.cgLY1, R.id.cgLX2, R.id.cgLY2 };
	private static final int[] DISTANCE = { R.id.cgDX1, R.id.cgDY1, R.id.cgDX2, R.id.cgDY2 };

	@Test
	public void slopeOfTwoPointsAndUndefinedForAVerticalLine() {
		Activity slope = open("Coordinate Geometry", "Slope");
		int[] fields = { R.id.cgSX1, R.id.cgSY1, R.id.cgSX2, R.id.cgSY2 };
		enter(slope, fields, "1", "2", "3", "6");
		// (6 - 2) / (3 - 1) = 2, shown without a decimal part.
		assertTrue(text(slope, R.id.cgSlopeResult).startsWith("Slope = 2\n"));
		assertTrue(text(slope, R.id.cgSlopeResult).contains("(6 - 2) / (3 - 1) simplifies to \n4 / 2 = 2"));
		// Equal x values make the run zero, so the step text reads "4 / 0 = undefined" instead of
		// a number.
		enter(slope, fields, "2", "1", "2", "5");
		assertTrue(text(slope, R.id.cgSlopeResult).startsWith("Slope = Undefined, line joining 2 points is a vertical line."));
		assertTrue(text(slope, R.id.cgSlopeResult).contains("4 / 0 = undefined"));
	}

	@Test
	public void equationOfLineWithStepsAndItsGraph() {
		Activity line = open("Coordinate Geometry", "Equation of Line");
		enter(line, LINE, "1", "3", "2", "5"); // slope (5-3)/(2-1) = 2, y - 3 = 2(x - 1)
		String shown = text(line, R.id.cgLineResult).trim();
		// From the point (1, 3) with slope 2: y - 3 = 2x - 2, so y = 2x + 1.
		assertTrue(shown, shown.startsWith("Equation of line is : \ny = 2x + 1\n"));
		assertTrue(shown, shown.contains("y - 3 = 2(x - 1)\n"));
		assertTrue(shown, shown.endsWith("y - 3 = 2x - 2\ny = 2x + 1"));
		press(line, "Show Graph");
		Activity graph = nextScreen(line);
		assertEquals(LineEquationActivity.class, graph.getClass());
		// The chart title is the equation, and the series holds exactly the two points entered.
		assertEquals("y = 2x + 1 (1.0, 3.0) (2.0, 5.0)", chartPoints(graph));
	}

	@Test
	public void distanceWithStepsAndItsGraph() {
		Activity distance = open("Coordinate Geometry", "Distance");
		enter(distance, DISTANCE, "1", "2", "4", "6");
		String shown = text(distance, R.id.cgDistanceResult);
		assertTrue(shown, shown.startsWith("Distance = 5\n"));
		assertTrue(shown, shown.contains("= Sqrt((-3)2 + (-4)2)\n= Sqrt(9 + 16)\n= Sqrt(25)\n= 5"));
		press(distance, "Show Graph");
		Activity graph = nextScreen(distance);
		assertEquals(DistanceEquationActivity.class, graph.getClass());
		assertEquals("Distance = 5 (1.0, 2.0) (4.0, 6.0)", chartPoints(graph));
	}

	@Test
	public void graphsFollowTheFieldsAndALoneSignOrPointAsksForProperCoordinates() {
		Activity slope = open("Coordinate Geometry", "Slope");
		// A lone "-" cannot be parsed as a number, so Calculate gives the toast and no result.
		enter(slope, new int[] { R.id.cgSX1, R.id.cgSY1, R.id.cgSX2, R.id.cgSY2 }, "1", "-", "3", "6");
		assertEquals("Enter proper coordinates.", toast());

		Activity line = open("Coordinate Geometry", "Equation of Line");
		enter(line, LINE, "1", "3", "2", "5");
		// The graph reads the fields when the button is pressed, so the unsaved edit counts: (1,
		// 3) to (2, 4) gives slope 1 and intercept 3 - 1 = 2.
		type(line, R.id.cgLY2, "4"); // changed, not calculated
		press(line, "Show Graph");
		assertEquals("y = x + 2 (1.0, 3.0) (2.0, 4.0)", chartPoints(nextScreen(line)));
		// Clears earlier toasts so toast() reports only the one from the next entry.
		ShadowToast.reset();
		enter(line, LINE, ".", "3", "2", "4");
		assertEquals("Enter proper coordinates.", toast());

		Activity distance = open("Coordinate Geometry", "Distance");
		enter(distance, DISTANCE, "1", "2", "4", "6");
		// The legs are 13 - 1 = 12 and 7 - 2 = 5, and sqrt(144 + 25) = 13.
		type(distance, R.id.cgDX2, "13"); // changed, not calculated: 12 along and 5 up
		type(distance, R.id.cgDY2, "7");
		press(distance, "Show Graph");
		assertEquals("Distance = 13 (1.0, 2.0) (13.0, 7.0)", chartPoints(nextScreen(distance)));
		ShadowToast.reset();
		enter(distance, DISTANCE, "1", "-", "13", "7");
		assertEquals("Enter proper coordinates.", toast());
	}

	@Test
	public void pointsWithZeroCoordinatesGraphButAnIncompleteEntryDoesNot() {
		Activity line = open("Coordinate Geometry", "Equation of Line");
		enter(line, LINE, "0", "0", "3", "4");
		// A slope of 4/3 is kept as a fraction by multiplying both sides by the run 3. The
		// intercept 0 is still written out.
		assertTrue(text(line, R.id.cgLineResult).startsWith("Equation of line is : \n3y = 4x + 0\n"));
		press(line, "Show Graph");
		assertEquals("3y = 4x + 0 (0.0, 0.0) (3.0, 4.0)", chartPoints(nextScreen(line)));
		// One blank field is enough for Show Graph to refuse with the toast instead of opening a
		// chart.
		enter(line, LINE, "0", "0", "3", "");
		press(line, "Show Graph");
		assertEquals("Enter proper coordinates.", toast());

		Activity distance = open("Coordinate Geometry", "Distance");
		enter(distance, DISTANCE, "0", "0", "3", "4");
		press(distance, "Show Graph");
		assertEquals("Distance = 5 (0.0, 0.0) (3.0, 4.0)", chartPoints(nextScreen(distance)));
		// Zero coordinates are valid, as the case before shows, so the refusal here comes from the
		// blank x2 alone.
		enter(distance, DISTANCE, "0", "0", "", "4");
		press(distance, "Show Graph");
		assertEquals("Enter proper coordinates.", toast());
	}
}
