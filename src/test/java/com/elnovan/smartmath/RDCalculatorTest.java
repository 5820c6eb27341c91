/*
 * Tests the recurring-deposit calculator under Robolectric, acting as a user through the UserSteps
 * helpers. The deposit helper starts the app, fills the calculator and presses Calculate, and each
 * test then reads the same screen. The first test checks the result fields and the pie chart, then
 * follows Show Graph to the bar chart on the next screen. The second test checks that a blank
 * field shows a toast and hides the results.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.afree.chart.plot.CategoryPlot;
import org.afree.data.category.DefaultCategoryDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RDCalculatorTest {

	/**
	 * Starts a fresh app, presses Financial Maths and then RD Calculator, and fills installment,
	 * rate and months in that order. It returns the calculator itself, not a new screen, so
	 * callers can read its results or press its other buttons.
	 */
	private static Activity deposit(String installment, String rate, String months) {
		Activity screen = open("Financial Maths", "RD Calculator");
		type(screen, R.id.rdPrincipal, installment);
		type(screen, R.id.rdRate, rate);
		type(screen, R.id.rdperiod, months);
		press(screen, "Calculate");
		return screen;
	}

	@Test
	public void installmentsGiveMaturityPieChartAndMonthlyBarChart() {
		Activity screen = deposit("1000", "8", "12");
		// 8% a year compounded quarterly is 2% a quarter, 1.02^(1/3) a month; a deposit k months
		// before maturity grows to 1000 * 1.02^(k/3), and the sum over k = 1..12 is 12,529.33
		assertEquals("12,529.33", text(screen, R.id.fdResult2));
		// Total deposited is 12 installments × 1000 = 12,000.00. The interest is maturity minus
		// deposits: 12,529.33 − 12,000.00 = 529.33.
		assertEquals("12,000.00", text(screen, R.id.fdResult4));
		assertEquals("529.33", text(screen, R.id.fdResult6));
		// The pie's two sections carry the same principal and interest as the text fields, to
		// within a cent.
		assertEquals(12000, pie(screen).getValue("Principal Amount").doubleValue(), 0.01);
		assertEquals(529.33, pie(screen).getValue("Total Interest").doubleValue(), 0.01);

		press(screen, "Show Graph");
		// Pressing Show Graph only records the intent, and nextScreen builds the activity from it.
		Activity chartScreen = nextScreen(screen);
		assertTrue(chartScreen instanceof RDBarChartActivity);
		DefaultCategoryDataset bars = (DefaultCategoryDataset) ((CategoryPlot) chart(chartScreen).getPlot())
				.getDataset();
		assertEquals(12, bars.getColumnCount());
		assertEquals("Month 1", bars.getColumnKey(0));
		// the balance after month i: the deposits have grown for 1..i months
		assertEquals(1006.62, bars.getValue(0, 0).doubleValue(), 0.01);
		assertEquals(12529.33, bars.getValue(0, 11).doubleValue(), 0.01);
	}

	@Test
	public void blankFieldAsksForProperValues() {
		// With months left empty, nothing is shown: there is a toast, and both the result layout
		// and the Show Graph button stay GONE.
		Activity screen = deposit("1000", "8", "");
		assertEquals("Enter proper values.", toast());
		assertEquals(View.GONE, screen.findViewById(R.id.resultLayout).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.showgraph).getVisibility());
	}
}
