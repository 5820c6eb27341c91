/*
 * Drives the fixed-deposit calculator through user-level steps and checks its maturity, interest,
 * pie chart and month-by-month table against hand-worked compound interest. Each test builds its
 * screen with deposit, which fills principal, rate and time before any choices or presses. The
 * first test also switches the table length with the year buttons. After each switch it checks
 * that only the pressed button carries the highlighted bottom-border background.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FDCalculatorTest {

	/**
	 * Opens the calculator by its two menu labels and types the three fields in order. Period type
	 * and frequency keep their preset values, so callers that need other values must choose them
	 * after this returns.
	 */
	private static Activity deposit(String principal, String rate, String time) {
		Activity screen = open("Financial Maths", "FD Calculator");
		type(screen, R.id.fdPrincipalVal, principal);
		type(screen, R.id.fdRate, rate);
		type(screen, R.id.fdTime, time);
		return screen;
	}

	@Test
	public void depositGivesMaturityInterestPieChartAndYearTables() {
		Activity screen = deposit("10000", "8", "1"); // Years and Quarterly are preset
		press(screen, "Calculate");
		// 8% a year quarterly is 2% a quarter: 10000 * 1.02^4 = 10,824.32
		assertEquals("10,824.32", text(screen, R.id.Result2));
		assertEquals("10,000.00", text(screen, R.id.Result4));
		assertEquals("824.32", text(screen, R.id.Result6));
		assertEquals(10000, pie(screen).getValue("Principal Amount").doubleValue(), 0.01);
		assertEquals(824.32, pie(screen).getValue("Total Interest").doubleValue(), 0.01);

		ViewGroup table = screen.findViewById(R.id.tableLayout);
		// Thirteen rows are one header row plus twelve month rows for the preset one-year span, so
		// a row index equals its month number in the cell lookups below.
		assertEquals(13, table.getChildCount());
		// month 1: 10000 * 1.02^(1/3) = 10,066.23; after tax keeps 80% of the interest
		assertEquals("Month 1", cell(screen, 1, 0));
		assertEquals("66.23", cell(screen, 1, 1));
		assertEquals("10,066.23", cell(screen, 1, 2));
		// The interest of 824.32 is kept at 80%, which is 659.46, and added to the principal.
		assertEquals("10,659.46", cell(screen, 12, 3)); // 10000 + 0.8 * 824.32

		String[] buttons = { "2 Years", "5 Years", "1 Year" };
		int[] months = { 24, 60, 12 };
		// 10000 * 1.02^8 and 1.02^20 and 1.02^4
		String[] lastMaturity = { "11,716.59", "14,859.47", "10,824.32" };
		// The order ends on "1 Year", so the loop also proves that going back to the shorter span
		// rebuilds the table down to 13 rows instead of keeping the longer one.
		for (int i = 0; i < 3; i++) {
			press(screen, buttons[i]);
			assertEquals(months[i] + 1, table.getChildCount());
			assertEquals("Month " + months[i], cell(screen, months[i], 0));
			assertEquals(lastMaturity[i], cell(screen, months[i], 2));
			for (String button : buttons) {
				// Every button is checked after each press, using its label as the message. The
				// expected flag is true only for the button just pressed, so a highlight left on
				// an earlier button fails.
				int background = shadowOf(findButton(screen.getWindow().getDecorView(), button).getBackground())
						.getCreatedFromResId();
				assertEquals(button, button.equals(buttons[i]),
						background == R.drawable.button_standard_light_blue_bottom_border);
			}
		}
	}

	@Test
	public void aLonePointAsksForProperValues() {
		// A lone point holds no digits, so the rate cannot be read as a number and the screen must
		// answer with the toast instead of a result.
		Activity screen = deposit("10000", ".", "1");
		press(screen, "Calculate");
		assertEquals("Enter proper values.", toast());
	}

	@Test
	public void periodTypeAndFrequencySetTimeAndCompounding() {
		// { time, period type (Days, Months, Years), frequency (Monthly, Quarterly, Half-yearly,
		// Yearly), rate, maturity of 10000 }
		Object[][] cases = { { "365", 0, 3, "10", "11,000.00" }, // one year, once: 10000 * 1.1
				{ "6", 1, 2, "10", "10,500.00" }, // half a year, one half-yearly 5%
				{ "1", 2, 0, "12", "11,268.25" } }; // 1% a month: 10000 * 1.01^12
		// Each case opens a new screen, so a period type or frequency chosen in one case cannot
		// carry into the next.
		for (Object[] c : cases) {
			Activity screen = deposit("10000", (String) c[3], (String) c[0]);
			choose(screen, R.id.depositPeriodType, (Integer) c[1]);
			choose(screen, R.id.fdFrequencyType, (Integer) c[2]);
			press(screen, "Calculate");
			assertEquals(c[4], text(screen, R.id.Result2));
		}
	}
}
