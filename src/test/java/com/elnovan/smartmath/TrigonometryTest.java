/*
 * Tests the trigonometry section by opening screens through chains of button presses, each from a
 * fresh app. It checks which activity class each chain opens. For the calculator, it types a
 * number, presses each function button, and compares the result text, which gives the function of
 * the number read as degrees and as radians. It also checks what the calculator does with an empty
 * field and with text that is not a number.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrigonometryTest {

	@Test
	public void basicTrigonometryOpensFromTheMenuAndAsTheBasicDefinitionsTable() {
		// Two different routes both lead to TrigonometryBasicActivity.
		assertEquals(TrigonometryBasicActivity.class, open("Trigonometry", "Basic Trigonometry").getClass());
		assertEquals(TrigonometryBasicActivity.class,
				open("Trigonometry", "Trigonometry Tables", "Basic Definitions").getClass());
	}

	@Test
	public void calculatorGivesSixFunctionsOfTheNumberAsDegreesAndAsRadians() {
		Activity calc = open("Trigonometry", "Trigonometry Calculator");
		type(calc, R.id.trigValue, "60");
		// 60°: sin = √3/2, cos = 1/2, tan = √3. 60 rad = 19π + 0.3097 rad, so sin and cos flip sign:
		// sin = -sin 0.3097 = -0.3048, cos = -cos 0.3097 = -0.9524, tan = 0.3048/0.9524 = 0.3200.
		String[][] rows = { { "Sin", "0.866", "-0.3048" }, { "Cos", "0.5", "-0.9524" },
				{ "Tan", "1.7321", "0.32" }, { "Cot", "0.5774", "3.1246" }, { "Sec", "2.0", "-1.05" },
				{ "Cosec", "1.1547", "-3.2807" } };
		// Cot, Sec and Cosec are 1/Tan, 1/Cos and 1/Sin. For example, 1/1.7321 = 0.5774 and
		// 1/−0.9524 = −1.05. Values appear without trailing zeros, as in 0.32 and 2.0.
		for (String[] row : rows) {
			press(calc, row[0]);
			// The result is two lines, the degrees one first. For Sin it reads "Sin 60 Degrees =
			// 0.866", a newline, then "Sin 60 Radians = -0.3048".
			assertEquals(row[0] + " 60 Degrees = " + row[1] + "\n" + row[0] + " 60 Radians = " + row[2],
					text(calc, R.id.trigResult));
		}
	}

	@Test
	public void calculatorRefusesTextThatIsNotANumberAndIgnoresAnEmptyField() {
		Activity calc = open("Trigonometry", "Trigonometry Calculator");
		press(calc, "Sin");
		// Pressing Sin with an empty field leaves the result empty, and toast() returns null
		// because no toast was shown.
		assertEquals("", text(calc, R.id.trigResult));
		assertNull(toast());
		// A lone minus sign is not a number, so Cos shows the error toast and the result stays
		// empty.
		type(calc, R.id.trigValue, "-");
		press(calc, "Cos");
		assertEquals("Enter proper value.", toast());
		assertEquals("", text(calc, R.id.trigResult));
	}

	@Test
	public void tablesMenuOpensFunctionsConversionAndAngleShift() {
		assertEquals(TrigonometryFunctionsViewActivity.class,
				open("Trigonometry", "Trigonometry Tables", "Functions Conversion").getClass());
		assertEquals(TrigonometryAngleShiftTableActivity.class,
				open("Trigonometry", "Trigonometry Tables", "Angle Shift").getClass());
	}
}
