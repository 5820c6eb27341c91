/*
 * Robolectric tests that drive the convertor screens the way a user would, through the UserSteps
 * helpers: open through the side menu and a button label, type, choose a spinner item, press, then
 * read a field or the last toast. They check unit conversion and swapping for each unit type, both
 * percent answers, and prime factorisation with its out-of-range refusal.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertorTest {

	private static Spinner spinner(Activity screen, int id) {
		return (Spinner) screen.findViewById(id);
	}

	@Test
	public void unitConvertorConvertsLengthAndSwapsTheUnits() {
		Activity units = open("Convertor", "Unit Convertor");
		assertEquals(UnitConvertorActivity.class, units.getClass());
		type(units, R.id.ucLengthFrom, "2");
		// Both length spinners open at position 0, so the typed value passes through unchanged and
		// prints as a Double.
		assertEquals("2.0", text(units, R.id.ucLengthTo)); // meter to meter
		choose(units, R.id.ucLFromType, 1);
		// From-spinner position 1 multiplies by 1000.
		assertEquals("2000.0", text(units, R.id.ucLengthTo)); // 2 km = 2000 m
		press(units, "Swap units");
		// Swap exchanges the two spinner positions and recomputes without retyping, so 2 is now
		// divided by 1000.
		assertEquals(0, spinner(units, R.id.ucLFromType).getSelectedItemPosition());
		assertEquals(1, spinner(units, R.id.ucLToType).getSelectedItemPosition());
		assertEquals("0.002", text(units, R.id.ucLengthTo)); // 2 m = 0.002 km
	}

	@Test
	public void eachUnitTypeShowsOnlyItsPanelAndConvertsByItsOwnTable() {
		Activity units = open("Convertor", "Unit Convertor");
		// Indexed like the unitsType spinner, so a chosen type should show only the panel with the
		// same index.
		int[] panels = { R.id.lengthLayout, R.id.areaLayout, R.id.volumeLayout, R.id.speedLayout, R.id.massLayout };
		// { from field, from spinner, to spinner, to field } of area, volume, speed, mass
		int[][] views = { { R.id.ucAreaFrom, R.id.ucAFromType, R.id.ucAToType, R.id.ucAreaTo },
				{ R.id.ucVolumeFrom, R.id.ucVFromType, R.id.ucVToType, R.id.ucVolumeTo },
				{ R.id.ucSpeedFrom, R.id.ucSFromType, R.id.ucSToType, R.id.ucSpeedTo },
				{ R.id.ucMassFrom, R.id.ucMFromType, R.id.ucMToType, R.id.ucMassTo } };
		// acre -> square foot (43560), UK gallon -> UK fluid ounce (160), m/s -> km/h (3.6),
		// stone -> pound (14)
		int[][] fromTo = { { 2, 5 }, { 3, 4 }, { 2, 3 }, { 2, 3 } };
		// For example, 2 acres × 43560 = 87120.0, and 10 m/s × 3.6 = 36.0.
		String[] expected = { "87120.0", "320.0", "36.0", "28.0" };
		String[] typed = { "2", "2", "10", "2" };
		// After the swap each factor divides instead of multiplying. The comparison allows 1e-4 of
		// the expected value, so a rounded display of a value like 10 / 3.6 = 2.777… still passes.
		double[] swapped = { 2 / 43560.0, 2 / 160.0, 10 / 3.6, 2 / 14.0 };
		// Starts at 1 because the length panel is checked by the test above, which is why the rows
		// of views and fromTo are read at type - 1.
		for (int type = 1; type < 5; type++) {
			choose(units, R.id.unitsType, type);
			for (int panel = 0; panel < 5; panel++) {
				assertEquals(type + "/" + panel, type == panel, units.findViewById(panels[panel]).isShown());
			}
			int[] v = views[type - 1];
			choose(units, v[1], fromTo[type - 1][0]);
			choose(units, v[2], fromTo[type - 1][1]);
			type(units, v[0], typed[type - 1]);
			assertEquals(expected[type - 1], text(units, v[3]));
			press(units, "Swap units");
			assertEquals(fromTo[type - 1][1], spinner(units, v[1]).getSelectedItemPosition());
			double shown = Double.parseDouble(text(units, v[3]));
			assertEquals(swapped[type - 1], shown, swapped[type - 1] * 1e-4);
		}
	}

	@Test
	public void percentCalculatorGivesXPercentOfYAndXAsAPercentOfY() {
		Activity percent = open("Convertor", "Percent Calculator");
		assertEquals(PercentConversionActivity.class, percent.getClass());
		type(percent, R.id.whatisx, "20");
		// Until both fields hold numbers the result field stays blank, and no error appears.
		assertEquals("", text(percent, R.id.whatisresult)); // Y not typed yet
		type(percent, R.id.whatisy, "50");
		assertEquals("Answer : 10.0", text(percent, R.id.whatisresult)); // 20% of 50
		type(percent, R.id.iswhatx, "25");
		type(percent, R.id.iswhaty, "200");
		assertEquals("Answer : 12.5", text(percent, R.id.iswhatresult)); // 25 / 200 = 1/8
	}

	@Test
	public void primeFactorsOfAWholeNumber() {
		Activity primes = open("Convertor", "Prime Factors");
		assertEquals(PrimeFactorActivity.class, primes.getClass());
		// The result lists every factor with repeats, then each distinct prime once.
		type(primes, R.id.numberToBeFactored, "360"); // 360 = 8 × 45 = 2³ × 3² × 5
		press(primes, "Calculate");
		assertEquals("Prime Factors for 360 is : \n2 x 2 x 2 x 3 x 3 x 5 = 360\n\n2, 3, 5 is (are) the prime factor(s).",
				text(primes, R.id.primeFactorResult));
		// Integer.MAX_VALUE is 2,147,483,647, so this 11-digit entry is refused with a toast
		// instead of being factored.
		type(primes, R.id.numberToBeFactored, "99999999999"); // past the int range
		press(primes, "Calculate");
		assertEquals("Enter proper values.", toast());
	}
}
