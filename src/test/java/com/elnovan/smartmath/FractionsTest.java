/*
 * Exercises the combine, decimal-to-fraction and simplify screens by typing into their fields,
 * pressing their action buttons and reading the result text or the latest toast. Results are
 * checked in the "input -> answer" form each screen writes, reduced to lowest terms. The error
 * cases separate two paths: a zero denominator is reported in the result view, while a field that
 * cannot be read as a number raises a toast.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FractionsTest {

	@Test
	public void combineTwoFractionsWithEachOperator() {
		Activity combine = open("Fractions", "Combine Fractions");
		type(combine, R.id.cfNumerator1, "1");
		type(combine, R.id.cfDenominator1, "2");
		type(combine, R.id.cfNumerator2, "1");
		type(combine, R.id.cfDenominator2, "3");
		// 3/6 + 2/6, 1/6, 3/6 - 2/6, (1/2)·(3/1)
		String[] shown = { "(1/2) + (1/3) -> 5/6", "(1/2) * (1/3) -> 1/6", "(1/2) - (1/3) -> 1/6", "(1/2) / (1/3) -> 3/2" };
		// Operator index i pairs with shown[i], which fixes the spinner order as add, multiply,
		// subtract, divide. The four fields stay filled across all four presses.
		for (int i = 0; i < shown.length; i++) {
			choose(combine, R.id.cfOperator, i);
			press(combine, "Calculate");
			assertEquals(shown[i], text(combine, R.id.cfResult));
		}
	}

	@Test
	public void combineRefusesAZeroResultDenominatorAndAWrongField() {
		Activity combine = open("Fractions", "Combine Fractions");
		type(combine, R.id.cfNumerator1, "0");
		type(combine, R.id.cfDenominator1, "2");
		type(combine, R.id.cfNumerator2, "0");
		type(combine, R.id.cfDenominator2, "3");
		choose(combine, R.id.cfOperator, 3); // (0/2) / (0/3) = (0·3)/(2·0)
		press(combine, "Calculate");
		assertEquals("Denominator cannot be '0'.", text(combine, R.id.cfResult));
		// Eleven nines are beyond the int range, and the screen must refuse the field with the
		// toast rather than show a fraction.
		type(combine, R.id.cfNumerator2, "99999999999");
		press(combine, "Calculate");
		assertEquals("Enter proper values.", toast());
	}

	@Test
	public void decimalToFraction() {
		Activity decimal = open("Fractions", "Decimal to Fraction");
		type(decimal, R.id.fdDecimal, "0.75");
		press(decimal, "Convert");
		assertEquals("0.75 -> 3/4", text(decimal, R.id.fdResult));
	}

	@Test
	public void decimalsThatFloatingPointMissesGiveTheirExactFraction() {
		Activity decimal = open("Fractions", "Decimal to Fraction");
		type(decimal, R.id.fdDecimal, "0.29"); // 0.29·100 is 28.999999999999996 in a double
		press(decimal, "Convert");
		assertEquals("0.29 -> 29/100", text(decimal, R.id.fdResult));
		type(decimal, R.id.fdDecimal, "0.1234567891"); // a denominator past the int range
		press(decimal, "Convert");
		assertEquals("0.1234567891 -> 1234567891/10000000000", text(decimal, R.id.fdResult));
		// A lone point holds no digits, so it must be refused with the decimal-specific toast.
		type(decimal, R.id.fdDecimal, ".");
		press(decimal, "Convert");
		assertEquals("Enter proper decimal.", toast());
	}

	@Test
	public void simplifyAFractionAndRefuseAZeroDenominatorOrAWrongField() {
		Activity simplify = open("Fractions", "Simplify Fraction");
		type(simplify, R.id.fsNumerator, "12");
		type(simplify, R.id.fsDenominator, "18");
		press(simplify, "Simplify");
		assertEquals("12/18 -> 2/3", text(simplify, R.id.fsResult));
		// Only the denominator changes; the numerator 12 stays in its field from the first case.
		type(simplify, R.id.fsDenominator, "0");
		press(simplify, "Simplify");
		assertEquals("Denominator cannot be '0'.", text(simplify, R.id.fsResult));
		// A bare minus sign is not a number, so this case must reach the toast rather than the
		// result view.
		type(simplify, R.id.fsNumerator, "-");
		press(simplify, "Simplify");
		assertEquals("Enter proper values.", toast());
	}
}
