/*
 * Solves ax² + bx + c = 0 from three whole-number coefficients and shows the roots with a
 * step-by-step working of the quadratic formula as HTML. onClickCalculateQuadraticFormula fills
 * the shared fields (coefficients, roots, square root of the discriminant, isImaginary and both
 * equation strings), which getPointsFromEquation later reads to build graph points. The graph
 * button reruns the calculation first. startGraphActivity then passes the plain-text equation and
 * fourteen doubles to QuadraticEquationActivity under the two extra keys. The result area and
 * graph button stay hidden until a calculation gets through its input checks.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

@SuppressLint("DefaultLocale")
public class PolynomialQuadraticActivity extends BaseActivity implements
		AnimationLayout.Listener {

	/**
	 * Intent extra keys: the first carries the plain-text equation, the second the coordinate
	 * array.
	 */
	public static final String QUADEQUATION = "com.elnovan.smartmath.quadequation";
	public static final String QUAD_COORDS = "com.elnovan.smartmath.quadcoords";

	private int currentViewId = -1;
	private EditText coefficient_a, coefficient_b, coefficient_c;
	private TextView quadraticResult;

	/**
	 * Holds the equation from the last successful calculation. The graph button calculates the
	 * fields again before it reads it.
	 */
	String lineEquation;
	/**
	 * Written by onClickCalculateQuadraticFormula and read by getPointsFromEquation. The graph is
	 * started only right after a calculation that reached the equation strings, so the points
	 * match that equation.
	 */
	int valueA, valueB, valueC;
	double root1, root2;
	double sqrtOfDiscriminant;
	boolean isImaginary = false;

	public PolynomialQuadraticActivity() {
		super(R.layout.polynomialsquadratic);
	}

	/**
	 * Calculates the coefficients now in the fields, and opens the graph if that gives an
	 * equation.
	 */
	public void btnShowQuadraticGraph(View v) {
		// Cleared first, so input rejected by any early return leaves it null and shows the toast
		// instead of graphing the previous equation.
		lineEquation = null;
		onClickCalculateQuadraticFormula(v);
		if (lineEquation == null || lineEquation.equalsIgnoreCase("")) {
			Commons.makeToast(this, "Enter proper values.");
		} else {
			startGraphActivity();
		}
	}

	/*
	 * Back Button Implementation.
	 */
	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void onClickCalculateQuadraticFormula(View v) {
		// v is the clicked view, and its window token identifies the window the keyboard is hidden
		// from.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		coefficient_a = (EditText) findViewById(R.id.coefficienta);
		coefficient_b = (EditText) findViewById(R.id.coefficientb);
		coefficient_c = (EditText) findViewById(R.id.coefficientc);

		String stringa = coefficient_a.getText().toString();
		String stringb = coefficient_b.getText().toString();
		String stringc = coefficient_c.getText().toString();

		// An empty field stops here before parsing, and lineEquation stays unset.
		if ("".equals(stringa) || "".equals(stringb) || "".equals(stringc)) {
			Commons.makeToast(this, "Enter proper values.");
			return;
		}

		// Only whole numbers are accepted. Text such as "2.5" or a lone "-" is refused.
		try {
			valueA = Integer.valueOf(stringa);
			valueB = Integer.valueOf(stringb);
			valueC = Integer.valueOf(stringc);
		} catch (NumberFormatException e) {
			Commons.makeToast(this, "Enter proper values.");
			return;
		}

		// The roots divide by 2a, and with a zero a the equation is not quadratic.
		if (valueA == 0) {
			Commons.makeToast(this,
					"Value of 'a' cannot be zero for a quadratic equation.");
			return;
		}

		// Both terms are computed in double, so large coefficients do not overflow. Example: a=1,
		// b=-3, c=2 gives 9 - 8 = 1, with roots 2 and 1.
		double discriminant = ((double) valueB * valueB) - (4.0 * valueA * valueC);

		// For a negative discriminant the sign is flipped and isImaginary is set, so sqrt gets the
		// magnitude. root1 and root2 then hold (-b ± √|D|) / 2a, real numbers later used for
		// plotting, not the complex roots. Example a=1, b=2, c=5: D = -16, √16 = 4, root1 = 1,
		// root2 = -3.
		if (discriminant != 0) {
			if (discriminant < 0) {
				isImaginary = true;
				discriminant = discriminant * -1;
			} else {
				isImaginary = false;
			}
			sqrtOfDiscriminant = Math.sqrt(discriminant);
			root1 = (-valueB + sqrtOfDiscriminant) / (valueA * 2);
			root2 = (-valueB - sqrtOfDiscriminant) / (valueA * 2);
		} else {
			isImaginary = false;
			sqrtOfDiscriminant = Math.sqrt(discriminant);
			root1 = (-valueB) / (valueA * 2.0);
			root2 = root1;
		}

		// The signs of b and c are folded into the operator, so a=1, b=-3, c=2 reads
		// "1x<sup>2</sup> - 3x  + 2".
		lineEquation = valueA
				+ "x<sup>2</sup>"
				+ (valueB < 0 ? " - " + (valueB * -1) : " + " + valueB)
				+ "x "
				+ (valueC < 0 ? " - " + (valueC * -1) : " + "
						+ valueC);

		// The same text with ^ instead of superscript tags. This plain version is what the graph
		// screen receives.
		lineEquation_text = valueA
		+ "x^2"
		+ (valueB < 0 ? " - " + (valueB * -1) : " + " + valueB)
		+ "x "
		+ (valueC < 0 ? " - " + (valueC * -1) : " + "
				+ valueC);
		
		String result = Commons.getBoldText("Equation: " + lineEquation)
				+ Commons.lineBreak + Commons.lineBreak;
		// Rebuilds the real part -b/2a and the imaginary part √|D|/2a. When a is negative the
		// operators swap and the divisor becomes -2a, so the printed magnitude stays positive. For
		// a=1, b=2, c=5 this shows "-1.0 + 2.0i" and "-1.0 - 2.0i".
		if (isImaginary) {
			result += Commons.getColoredText("Roots are imaginiry",
					"#000")
					+ Commons.doublelineBreak;
			result += Commons.getColoredText("Root 1 = "
					+ ((-1.0 * valueB) / (valueA * 2))
					+ ((valueA < 0) ? (" - " + sqrtOfDiscriminant
							/ (valueA * -2)) : (" + " + sqrtOfDiscriminant
							/ (valueA * 2))) + "i", "#000")
					+ Commons.lineBreak;
			result += Commons.getColoredText("Root 2 = "
					+ ((-1.0 * valueB) / (valueA * 2))
					+ ((valueA < 0) ? (" + " + sqrtOfDiscriminant
							/ (valueA * -2)) : (" - " + sqrtOfDiscriminant
							/ (valueA * 2))) + "i", "#000")
					+ Commons.doublelineBreak;
		} else {
			result += Commons.getColoredText(
					"Root 1 = " + Commons.formatIfInt(root1), "#000")
					+ Commons.lineBreak;
			result += Commons.getColoredText(
					"Root 2 = " + Commons.formatIfInt(root2), "#000")
					+ Commons.doublelineBreak;
		}
		// &#177 and &#8730 render as ± and √ once Html.fromHtml reads the text.
		result += "The Quadratic Formula is : " + Commons.doublelineBreak
				+ "(-b &#177 &#8730(b<sup>2</sup> - 4ac)) / 2a ";

		result += Commons.doublelineBreak + "Substitute the values in to the formula :"
				+ Commons.doublelineBreak + "(-(" + valueB
				+ ") &#177 &#8730(" + valueB + "<sup>2</sup> - 4(" + valueA
				+ ")(" + valueC + ")) / 2(+" + valueA + ") "
				+ Commons.doublelineBreak;

		// Shows the two parts of the discriminant separately: a=1, b=-3, c=2 gives √(9 - (8)) over
		// 2.
		result += "(-(" + valueB + ") &#177 &#8730("
				+ (valueB * valueB) + " - ("
				+ (valueA * 4 * valueC) + "))) / " + (valueA * 2)
				+ Commons.doublelineBreak;

		// discriminant was made positive for imaginary roots, so it is negated back here to show
		// its true sign.
		result += "(-(" + valueB + ")/" + (valueA * 2)
				+ ") &#177 &#8730(" + (isImaginary ? -discriminant : discriminant)
				+ ") /" + (valueA * 2) + Commons.doublelineBreak;

		result += "(" + (-1.0 * valueB / (2.0 * valueA)) + ") &#177 ("
				+ sqrtOfDiscriminant + (isImaginary ? "i" : "") + "/" + (valueA * 2)
				+ ")" + Commons.doublelineBreak;

		// Divided by the signed 2a, matching root1 = -b/2a + this value and root2 = -b/2a - this
		// value.
		double sqrtby2a = sqrtOfDiscriminant / (2.0 * valueA);
		result += "(" + (-1.0 * valueB / (2.0 * valueA)) + ") &#177 ("
				+ sqrtby2a + (isImaginary ? "i" : "") + ")" + Commons.doublelineBreak;

		result += "Root 1 = " + "(" + (-1.0 * valueB / (2.0 * valueA))
				+ ") + (" + sqrtby2a + (isImaginary ? "i" : "") + ")"
				+ Commons.doublelineBreak;

		result += "Root 2 = " + "(" + (-1.0 * valueB / (2.0 * valueA))
				+ ") - (" + sqrtby2a + (isImaginary ? "i" : "") + ")"
				+ Commons.doublelineBreak;

		// Only real roots get a final numeric line: for a=1, b=-3, c=2 that is 1.5 + 0.5 = 2.0 and
		// 1.5 - 0.5 = 1.0.
		if (!isImaginary) {
			result += "Root 1 = "
					+ ((-1.0 * valueB / (2.0 * valueA)) + sqrtby2a)
					+ Commons.doublelineBreak;
			result += "Root 2 = "
					+ ((-1.0 * valueB / (2.0 * valueA)) - sqrtby2a)
					+ Commons.doublelineBreak;
		}

		// Revealed only once a calculation reaches this point; doAfterOnCreate hides both at the
		// start.
		findViewById(R.id.btnShowDistanceGraph).setVisibility(
				View.VISIBLE);
		findViewById(R.id.quadraticResult).setVisibility(View.VISIBLE);
		quadraticResult = (TextView) findViewById(R.id.quadraticResult);
		quadraticResult.setText(Html.fromHtml(result));
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		findViewById(R.id.btnShowDistanceGraph).setVisibility(
				View.GONE);
		findViewById(R.id.quadraticResult).setVisibility(View.GONE);
	}

	/**
	 * Returns seven (x, y) pairs: both roots on the x axis, two integer x values next to each
	 * root, then the vertex. For a=1, b=-3, c=2 the pairs are (2,0), (1,0), (3,2), (1,0), (0,2),
	 * (2,0), (1.5,-0.25). Imaginary roots put the first two pairs on the curve at the real values
	 * computed as roots.
	 */
	private double[] getPointsFromEquation() {
		double coordinates[] = new double[14];

		coordinates[0] = Commons.roundTo4Decimals(root1);
		// Real roots lie on the x axis, so y is 0. For imaginary input the plotted x values lie
		// off the axis and y comes from the curve: a=1, b=2, c=5 with root1 = 1 gives 1 + 2 + 5 =
		// 8.
		coordinates[1] = isImaginary ? Commons.roundTo4Decimals(((valueA * root1 * root1)
				+ (valueB * root1) + valueC)) : 0;
		coordinates[2] = Commons.roundTo4Decimals(root2);
		coordinates[3] = isImaginary ? Commons.roundTo4Decimals(((valueA * root2 * root2)
				+ (valueB * root2) + valueC)) : 0;

		// The x of the vertex is -b/2a.
		double vertex = Commons.roundTo4Decimals((-1.0 * valueB) / (valueA * 2));
		int temp;
		// An integer root gets neighbours at root+1 and root-1. Otherwise the root is cut toward
		// zero, and that integer and the one below it are used: root1 = 1.5 gives x = 1 and 0.
		if (Commons.isDoubleInt(root1)) {
			temp = (int) (root1 + 1.0);
			coordinates[4] = temp;
			coordinates[5] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
			temp = (int) (root1 - 1.0);
			coordinates[6] = temp;
			coordinates[7] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
		} else {
			temp = (int) root1;
			coordinates[4] = (long) root1;
			coordinates[5] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
			temp = temp - 1;
			coordinates[6] = temp;
			coordinates[7] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
		}

		// Mirrors the root1 case in reverse order. An integer root gives root-1 then root+1, and a
		// fractional one gives the truncated value and the one above: 2.5 gives 2 and 3.
		if (Commons.isDoubleInt(root2)) {
			temp = (int) (root2 - 1.0);
			coordinates[8] = temp;
			coordinates[9] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
			temp = (int) (root2 + 1.0);
			coordinates[10] = temp;
			coordinates[11] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
		} else {
			temp = (int) root2;
			coordinates[8] = temp;
			coordinates[9] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
			temp = temp + 1;
			coordinates[10] = temp;
			coordinates[11] = Commons
					.roundTo4Decimals(((valueA * temp * temp) + (valueB * temp) + valueC));
		}

		coordinates[12] = vertex;
		coordinates[13] = Commons
				.roundTo4Decimals(((valueA * vertex * vertex) + (valueB * vertex) + valueC));

		return coordinates;
	}
	/**
	 * Plain-text form of the equation, set together with lineEquation and sent to the graph
	 * screen.
	 */
	private String lineEquation_text;

	/**
	 * getPointsFromEquation reads the coefficient and root fields, so this is called only right
	 * after a calculation has set lineEquation.
	 */
	private void startGraphActivity() {
		Intent myIntent = new Intent(this, QuadraticEquationActivity.class);
		myIntent.putExtra(PolynomialQuadraticActivity.QUADEQUATION, lineEquation_text);
		myIntent.putExtra(PolynomialQuadraticActivity.QUAD_COORDS, getPointsFromEquation());
		startActivity(myIntent);
	}
}
