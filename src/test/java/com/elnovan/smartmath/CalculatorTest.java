package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	private static String keys(Activity calculator, String... keys) {
		for (String key : keys) {
			press(calculator, key);
		}
		return text(calculator, R.id.showResult);
	}

	@Test
	public void keypadArithmeticWithBackspace() {
		Activity calculator = open("Calculator");
		assertEquals("12", keys(calculator, "1", "2"));
		assertEquals("1", keys(calculator, "Back"));
		// each operator applies to the running value: (15 - 3) * 2 / 8
		assertEquals("3", keys(calculator, "5", "-", "3", "*", "2", "/", "8", "="));
		assertEquals("", keys(calculator, "C"));
	}

	@Test
	public void pointAndRepeatedOperatorKeys() {
		Activity calculator = open("Calculator");
		assertEquals("0.5", keys(calculator, ".", "5", "."));
		// a second operator key replaces the first: 0.5 * 4
		assertEquals("2", keys(calculator, "+", "*", "4", "="));
		// an operator after "=" goes on from the result: 2 + 1.5
		assertEquals("3.5", keys(calculator, "+", "1", ".", "5", "="));
		// 12 significant digits, without binary rounding noise or trailing zeros
		assertEquals("0.3", keys(calculator, "C", ".", "1", "+", ".", "2", "="));
		assertEquals("0.666666666667", keys(calculator, "C", "2", "/", "3", "="));
		assertEquals("Infinity", keys(calculator, "C", "7", "/", "0", "="));
	}
}
