/*
 * Covers the quadratic formula, synthetic division and vertex of a parabola screens, plus two
 * Polynomials menu entries that only show a notice. abc fills the a, b and c fields and presses
 * Calculate. assertGraph presses Show Graph, requires the graph screen to open and compares the
 * plotted series point by point. Points come in a fixed order: the two roots, then one point on
 * each side of the first root, then of the second, and last the vertex. The same seven-point
 * pattern holds when the roots are imaginary, with two points on the curve taking the roots'
 * place.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.afree.chart.AFreeChart;
import org.afree.chart.plot.XYPlot;
import org.afree.data.xy.XYSeriesCollection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolynomialTest {

	/**
	 * All three fields are overwritten, even with empty text, so each call works from exactly the
	 * given coefficients.
	 */
	private static void abc(Activity screen, String a, String b, String c) {
		type(screen, R.id.coefficienta, a);
		type(screen, R.id.coefficientb, b);
		type(screen, R.id.coefficientc, c);
		press(screen, "Calculate");
	}

	/** Opens the graph and checks its title and its points (x1, y1, x2, y2, ...). */
	private static void assertGraph(Activity screen, String title, double... points) {
		press(screen, "Show Graph");
		Activity graph = nextScreen(screen);
		// The graph must be a QuadraticEquationActivity whether it is opened from the quadratic
		// screen or the vertex screen.
		assertEquals(QuadraticEquationActivity.class, graph.getClass());
		AFreeChart chart = chart(graph);
		assertEquals(title, chart.getTitle().getText());
		XYSeriesCollection data = (XYSeriesCollection) ((XYPlot) chart.getPlot()).getDataset();
		// The item count must equal half the varargs length, so a missing or extra point fails
		// before any value is compared. The 1e-9 tolerance allows only floating-point error.
		assertEquals(points.length / 2, data.getItemCount(0));
		for (int i = 0; i < points.length / 2; i++) {
			assertEquals(points[2 * i], data.getXValue(0, i), 1e-9);
			assertEquals(points[2 * i + 1], data.getYValue(0, i), 1e-9);
		}
	}

	/** The cells of one row of the synthetic division table, separated by spaces. */
	private static String tableRow(Activity screen, int row) {
		// Row 0 holds the typed coefficients, row 1 the products and row 2 the quotient
		// coefficients followed by the remainder.
		ViewGroup cells = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tableLayout)).getChildAt(row);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < cells.getChildCount(); i++) {
			text.append(((TextView) cells.getChildAt(i)).getText()).append(' ');
		}
		// Trimming drops the space appended after the last cell.
		return text.toString().trim();
	}

	@Test
	public void quadraticFormulaGivesRootsWithStepsAndGraphsThem() {
		Activity quad = open("Polynomials", "Quadratic Formula");
		abc(quad, "1", "-3", "2"); // x² - 3x + 2 = (x - 2)(x - 1)
		String result = text(quad, R.id.quadraticResult);
		// The header shows roots as "2" and "1", while the steps further on show them as doubles
		// such as "2.0".
		assertTrue(result, result.startsWith("Equation: 1x2 - 3x + 2\n\nRoot 1 = 2\nRoot 2 = 1\n"));
		// steps: -b/2a = 1.5, √(9 - 8)/2 = 0.5
		assertTrue(result, result.contains("(1.5) ± (0.5)"));
		assertTrue(result, result.contains("Root 1 = 2.0\n\nRoot 2 = 1.0"));
		// roots on the x axis, x = 3, 1, 0, 2 around them (y = 2, 0, 2, 0), vertex (1.5, 2.25 - 4.5 + 2)
		assertGraph(quad, "1x^2 - 3x  + 2", 2, 0, 1, 0, 3, 2, 1, 0, 0, 2, 2, 0, 1.5, -0.25);
	}

	@Test
	public void quadraticFormulaGivesImaginaryAndDoubleRootsAndRefusesZeroAOrAWrongOrEmptyField() {
		Activity quad = open("Polynomials", "Quadratic Formula");
		abc(quad, "1", "2", "5"); // b² - 4ac = 4 - 20 = -16: -1 ± 2i
		String result = text(quad, R.id.quadraticResult);
		assertTrue(result, result.contains("Roots are imaginiry\n\nRoot 1 = -1.0 + 2.0i\nRoot 2 = -1.0 - 2.0i"));
		abc(quad, "-1", "2", "-5"); // 4 - 20 = -16: -2/-2 ± 4/2 i = 1 ± 2i
		result = text(quad, R.id.quadraticResult);
		assertTrue(result, result.contains("Root 1 = 1.0 - 2.0i\nRoot 2 = 1.0 + 2.0i"));

		// after imaginary roots, on the same screen
		abc(quad, "4", "4", "1"); // 16 - 16 = 0: -4/8 twice
		result = text(quad, R.id.quadraticResult);
		assertTrue(result, result.contains("Root 1 = -0.5\nRoot 2 = -0.5"));
		assertFalse(result, result.contains("imaginiry"));

		abc(quad, "0", "2", "1");
		assertEquals("Value of 'a' cannot be zero for a quadratic equation.", toast());
		// A decimal coefficient is refused with the same toast as an empty field.
		abc(quad, "1", "2.5", "1");
		assertEquals("Enter proper values.", toast());
		abc(quad, "1", "", "1");
		assertEquals("Enter proper values.", toast());
	}

	@Test
	public void quadraticGraphFollowsTheFieldsAndPlotsPointsOnTheCurveForImaginaryRoots() {
		Activity quad = open("Polynomials", "Quadratic Formula");
		abc(quad, "1", "-3", "2");
		// Changing fields without pressing Calculate shows that the graph is built from the
		// current field text, not from the last calculation.
		type(quad, R.id.coefficientb, "2"); // changed, not calculated: x² + 2x + 5, roots -1 ± 2i
		type(quad, R.id.coefficientc, "5");
		// x = -1 ± 4/2 at y = 8, x = 2, 0 and -4, -2 next to them, vertex (-1, 4)
		assertGraph(quad, "1x^2 + 2x  + 5", 1, 8, -3, 8, 2, 13, 0, 5, -4, 13, -2, 5, -1, 4);
	}

	@Test
	public void syntheticDivisionOfADegreeFourPolynomialGivesQuotientRemainderAndTable() {
		Activity syn = open("Polynomials", "Synthetic Division");
		// Index 1 brings up the degree-four coefficient fields used below.
		choose(syn, R.id.degree, 1);
		int[] fields = { R.id.degree4x4, R.id.degree4x3, R.id.degree4x2, R.id.degree4x, R.id.degree4c };
		String[] coefficients = { "2", "-3", "0", "4", "-1" };
		for (int i = 0; i < fields.length; i++) {
			type(syn, fields[i], coefficients[i]);
		}
		// A divisor of -2 means dividing by x + 2, as the "(47/(x+2))" remainder term shows.
		type(syn, R.id.divisor, "-2");
		press(syn, "Calculate");
		assertEquals("Equation : 2x4 - 3x3 + 0x2 + 4x - 1", text(syn, R.id.syntheticResult1));
		// 2; -3 + 2(-2) = -7; 0 + (-7)(-2) = 14; 4 + 14(-2) = -24; -1 + (-24)(-2) = 47
		// (check: 2·16 - 3·(-8) + 0 + 4·(-2) - 1 = 47)
		assertEquals("Quotient : 2x3 - 7x2 + 14x - 24 + (47/(x+2))", text(syn, R.id.syntheticResult3));
		assertEquals("-2", text(syn, R.id.divisorEntered));
		assertEquals("2 -3 0 4 -1", tableRow(syn, 0));
		// Each product is the previous bottom-row value times -2 (2·-2 = -4, -7·-2 = 14, and so
		// on). The row has one cell fewer because the leading coefficient drops down unchanged.
		assertEquals("-4 14 -28 48", tableRow(syn, 1));
		assertEquals("2 -7 14 -24 47", tableRow(syn, 2));
	}

	@Test
	public void syntheticDivisionTakesDegreeThreeAndFiveAndRefusesAnEmptyOrWrongField() {
		Activity syn = open("Polynomials", "Synthetic Division");
		String[] cubic = { "1", "-6", "11", "-6" };
		int[] cubicFields = { R.id.degree3x3, R.id.degree3x2, R.id.degree3x, R.id.degree3c };
		for (int i = 0; i < 4; i++) {
			type(syn, cubicFields[i], cubic[i]);
		}
		// No degree is chosen, so the degree-three fields are the preset. Calculate with the
		// divisor still empty must be refused.
		press(syn, "Calculate");
		assertEquals("Enter proper values.", toast());
		type(syn, R.id.divisor, "4");
		press(syn, "Calculate");
		// 1; -6 + 4 = -2; 11 - 8 = 3; -6 + 12 = 6
		assertEquals("Quotient : 1x2 - 2x + 3 + (6/(x-4))", text(syn, R.id.syntheticResult3));
		// Clearing recorded toasts makes sure the next toast read comes from the next press and
		// not the previous one.
		ShadowToast.reset();
		type(syn, R.id.divisor, "-");
		press(syn, "Calculate");
		assertEquals("Enter proper values.", toast());
		ShadowToast.reset();
		type(syn, R.id.divisor, "4");
		type(syn, R.id.degree3x2, "-");
		press(syn, "Calculate");
		assertEquals("Enter proper values.", toast());

		// Index 2 switches to degree five, and the degree-three group must no longer be shown.
		choose(syn, R.id.degree, 2);
		assertFalse(syn.findViewById(R.id.degree3).isShown());
		int[] fields = { R.id.degree5x5, R.id.degree5x4, R.id.degree5x3, R.id.degree5x2, R.id.degree5x,
				R.id.degree5c };
		for (int i = 0; i < 6; i++) {
			// The leading coefficient is -1, the constant 1, and all middle coefficients 0.
			type(syn, fields[i], i == 0 ? "-1" : i == 5 ? "1" : "0");
		}
		type(syn, R.id.divisor, "1");
		press(syn, "Calculate");
		// -x⁵ + 1 = (x - 1)(-x⁴ - x³ - x² - x - 1)
		assertEquals("Equation : -x5 + 0x4 + 0x3 + 0x2 + 0x + 1", text(syn, R.id.syntheticResult1));
		// The last cell is the remainder, 0, because 1 is a root of -x⁵ + 1.
		assertEquals("-1 -1 -1 -1 -1 0", tableRow(syn, 2));
	}

	@Test
	public void vertexOfAParabolaWithStepsAndItsGraph() {
		Activity vertex = open("Polynomials", "Vertex of Parabola");
		abc(vertex, "1", "-4", "3"); // x = 4/2 = 2, y = 4 - 8 + 3 = -1
		String result = text(vertex, R.id.vertexResult);
		assertTrue(result, result.startsWith("Equation: 1x2 - 4x + 3\n\nVertex = (2.0 , -1.0)"));
		assertTrue(result, result.contains("x = (2.0)") && result.endsWith("y = -1.0"));
		// roots 3 and 1, x = 4, 2 around 3 (y = 3, -1), x = 0, 2 around 1 (y = 3, -1), vertex (2, -1)
		assertGraph(vertex, "1x^2 - 4x  + 3", 3, 0, 1, 0, 4, 3, 2, -1, 0, 3, 2, -1, 2, -1);
		type(vertex, R.id.coefficientb, "2"); // changed, not calculated: roots -1 ± 2i
		type(vertex, R.id.coefficientc, "5");
		assertGraph(vertex, "1x^2 + 2x  + 5", 1, 8, -3, 8, 2, 13, 0, 5, -4, 13, -2, 5, -1, 4);
	}

	@Test
	public void vertexRefusesZeroAOrAWrongOrEmptyField() {
		Activity vertex = open("Polynomials", "Vertex of Parabola");
		abc(vertex, "0", "1", "1");
		assertEquals("Value of 'a' cannot be zero for a quadratic equation.", toast());
		abc(vertex, "1", "-", "1");
		assertEquals("Enter proper values.", toast());
		abc(vertex, "", "1", "1");
		assertEquals("Enter proper values.", toast());
		// Each refused input must leave the result view hidden.
		assertFalse(vertex.findViewById(R.id.vertexResult).isShown());
	}

	@Test
	public void factorsAndRootTestingShowTheUnderDevelopmentNotice() {
		Activity menu = open("Polynomials");
		press(menu, "Get Factors");
		assertEquals("This feature is under development.", toast());
		ShadowToast.reset();
		press(menu, "Root Testing");
		assertEquals("This feature is under development.", toast());
		// Neither press may start another screen; both only show the notice.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
