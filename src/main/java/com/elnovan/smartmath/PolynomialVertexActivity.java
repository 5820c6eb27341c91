/*
 * Reads three whole-number coefficients, works out the roots and vertex of ax^2 + bx + c, and
 * shows the working as HTML text. It can also open a graph of the curve. onClickCalculateVertex
 * stores the coefficients, roots, the imaginary flag and both equation strings in fields.
 * getPointsFromEquation and startGraphActivity later read those fields, so a successful
 * calculation has to come before the graph is opened. btnShowVertexGraph keeps that order: it
 * clears lineEquation, recalculates, and starts QuadraticEquationActivity only when the equation
 * was rebuilt.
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
public class PolynomialVertexActivity extends BaseActivity implements AnimationLayout.Listener {

	public static final String QUADEQUATION = "com.elnovan.smartmath.quadequation";
	public static final String QUAD_COORDS = "com.elnovan.smartmath.quadcoords";
	/**
	 * The flag, coefficients and roots hold the result of the last successful calculation and are
	 * read again when the graph points are built.
	 */
	boolean isImaginary = false;
	int aValue, bValue, cValue;
	double sqrtOfDiscriminant, root1, root2;
	public PolynomialVertexActivity() {
		super(R.layout.polynomialsvertex);
	}

	/**
	 * Stays -1 until setCurrentViewById sets a layout.
	 */
	private int currentViewId = -1;
	private TextView vertexResult;
	private EditText coefficient_a, coefficient_b, coefficient_c;
	/**
	 * Plain-text copy of the equation, with x^2 instead of an HTML superscript, sent to the chart
	 * as its title.
	 */
	private String lineEquation_text;

	@SuppressWarnings("unused")
	public void btnShowVertexGraph(View v) {
		// The graph is drawn for the coefficients now in the fields, so they are calculated
		// first, and the graph opens only if that gives an equation.
		lineEquation = null;
		onClickCalculateVertex(v);
		if (lineEquation != null && !lineEquation.equalsIgnoreCase("")) {
			startGraphActivity();
		} else {
			Commons.makeToast(this, "Enter proper values.");
		}
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	/**
	 * HTML form of the equation. It stays null until a calculation with a nonzero a succeeds,
	 * which is how btnShowVertexGraph tells whether to open the graph.
	 */
	String lineEquation;
	public void onClickCalculateVertex(View v) {
		// hide the keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		coefficient_a = (EditText) findViewById(R.id.coefficienta);
		coefficient_b = (EditText) findViewById(R.id.coefficientb);
		coefficient_c = (EditText) findViewById(R.id.coefficientc);

		String stringa = coefficient_a.getText().toString();
		String stringb = coefficient_b.getText().toString();
		String stringc = coefficient_c.getText().toString();

		// An empty field skips calculation. Text that is not a whole number is refused too.
		if (!"".equals(stringa) && !"".equals(stringb) && !"".equals(stringc)) {
			try {
				aValue = Integer.valueOf(stringa);
				bValue = Integer.valueOf(stringb);
				cValue = Integer.valueOf(stringc);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, "Enter proper values.");
				return;
			}

			// A zero a is refused before any division by 2a.
			if (aValue == 0) {
				Commons.makeToast(this,
						"Value of 'a' cannot be zero for a quadratic equation.");
			} else {
				// Both products are doubles, so large coefficients do not overflow. Example: a=1,
				// b=-3, c=2 gives 9 - 8 = 1, so the roots are 2 and 1.
				double discriminant = ((double) bValue * bValue) - (4.0 * aValue * cValue);
				isImaginary = false;
				// A negative discriminant is made positive and flagged so the square root is real.
				// The "roots" are then (-b ± sqrt(|D|)) / 2a. Example: a=1, b=0, c=1 gives D=-4,
				// sqrt 2, roots 1 and -1.
				if (discriminant != 0d) {
					if (discriminant < 0) {
						isImaginary = true;
						discriminant = -1 * discriminant;
					}
					sqrtOfDiscriminant = Math.sqrt(discriminant);

					root1 = ((-1 * bValue) + sqrtOfDiscriminant)
							/ (2 * aValue);
					root2 = ((-1 * bValue) - sqrtOfDiscriminant)
							/ (2 * aValue);
				} else {
					// With D zero both roots are -b / 2a; for example a=1, b=-2, c=1 gives 1
					// twice, and the square root is 0.
					sqrtOfDiscriminant = Math.sqrt(discriminant);

					root1 = (-1 * bValue) / (2d * aValue);
					root2 = root1;
				}

				// A negative b or c is written as " - " followed by its absolute value. Example:
				// a=1, b=-3, c=2 gives "1x<sup>2</sup> - 3x  + 2".
				lineEquation = aValue
						+ "x<sup>2</sup>"
						+ (bValue < 0 ? " - " + bValue * -1 : " + " + bValue)
						+ "x "
						+ (cValue < 0 ? " - " + cValue * -1 : " + " + cValue);
				lineEquation_text = aValue
				+ "x^2"
				+ (bValue < 0 ? " - " + bValue * -1 : " + " + bValue)
				+ "x "
				+ (cValue < 0 ? " - " + cValue * -1 : " + " + cValue);
				String resultText = Commons
						.getBoldText("Equation: " + lineEquation)
						+ Commons.lineBreak + Commons.lineBreak;

				// Vertex x is -b / 2a and y is the polynomial at that x. For a=1, b=-3, c=2 this
				// gives x=1.5 and y = 2.25 - 4.5 + 2 = -0.25.
				double vertex_x = (-1.0 * bValue) / (2d * aValue);
				double vertex_y = (aValue * vertex_x * vertex_x) + bValue
						* vertex_x + cValue;

				resultText += Commons.getColoredText("Vertex = ("
						+ Commons.roundTo4Decimals(vertex_x) + " , "
						+ Commons.roundTo4Decimals(vertex_y) + ")", "#000")
						+ Commons.doublelineBreak;

				// The lines below spell out the same steps using the unrounded doubles, while the
				// vertex line above rounds to four places.
				resultText += "The Vertex formula to calculate the x coordinate is : -b / 2a ";
				resultText += Commons.doublelineBreak
						+ "Substitute the values in to the formula :"
						+ Commons.doublelineBreak + "(-(" + bValue
						+ ") / 2(+" + aValue + ") " + Commons.doublelineBreak;

				resultText += "x = (-(" + bValue + ") / " + (aValue * 2) + ")"
						+ Commons.doublelineBreak;
				resultText += "x = (" + ((-1.0 * bValue) / (2d * aValue)) + ")"
						+ Commons.doublelineBreak;
				resultText += "Now let's calculate y by substituting x in "
						+ lineEquation + Commons.doublelineBreak;
				resultText += "y = " + aValue + "(" + vertex_x + ")<sup>2</sup> +"
						+ bValue + "(" + vertex_x + ") + " + cValue
						+ Commons.doublelineBreak;
				resultText += "y = " + (aValue * vertex_x * vertex_x) + " + "
						+ (bValue * vertex_x) + " + " + cValue
						+ Commons.doublelineBreak;
				resultText += "y = " + vertex_y;
				

				// Both views were hidden in doAfterOnCreate and appear only after a valid
				// calculation.
				findViewById(R.id.btnShowDistanceGraph).setVisibility(View.VISIBLE);
				findViewById(R.id.vertexResult).setVisibility(View.VISIBLE);
				
				vertexResult = ((TextView) findViewById(R.id.vertexResult));
				vertexResult.setText(Html.fromHtml(resultText));

			}
		} else
			Commons.makeToast(this, "Enter proper values.");
	}

	/**
	 * Replaces the content view and records its id for getCurrentViewById.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		findViewById(R.id.btnShowDistanceGraph).setVisibility(View.GONE);
		findViewById(R.id.vertexResult).setVisibility(View.GONE);
	}

	/**
	 * Returns 7 (x, y) pairs flattened: real roots at y=0 (0-3), two points near root1 (4-7), two
	 * near root2 (8-11), and the vertex (12-13). For imaginary roots, the first two points are
	 * the curve's points at the real values computed as roots. QuadraticChartView reads them
	 * pairwise.
	 */
	private double[] getPointsFromEquation() {
		double[] quadPointArray = new double[14];
		quadPointArray[0] = Commons.roundTo4Decimals(root1);
		quadPointArray[1] = isImaginary ? Commons.roundTo4Decimals((aValue * root1 * root1)
				+ (bValue * root1) + cValue) : 0;

		quadPointArray[2] = Commons.roundTo4Decimals(root2);
		quadPointArray[3] = isImaginary ? Commons.roundTo4Decimals((aValue * root2 * root2)
				+ (bValue * root2) + cValue) : 0;
		
		double vertex = Commons.roundTo4Decimals((-1.0 * bValue)
				/ (aValue * 2));
		//Add 4 more points
		int temp;
		// A whole root gets neighbours one above and one below. Otherwise the int cast truncates
		// toward zero: root1=2.5 gives x=2 and x=1, and root1=-2.5 gives -2 and -3.
		if(Commons.isDoubleInt(root1)) {
			temp = (int)(root1+1);
			quadPointArray[4] = temp;
			quadPointArray[5] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
			temp = (int)(root1-1);
			quadPointArray[6] = temp;
			quadPointArray[7] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
		} else {
			temp = (int)root1;
			quadPointArray[4] = (long) root1;
			quadPointArray[5] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
			temp = temp - 1;
			quadPointArray[6] = temp;
			quadPointArray[7] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
		}
		
		// Works like root1, except a root that is not whole takes its truncated value and the
		// value one above. For a=1, b=-3, c=2 (roots 2 and 1) the extra points are (3,2), (1,0),
		// (0,2) and (2,0), and the vertex is (1.5,-0.25).
		if(Commons.isDoubleInt(root2)) {
			temp = (int)(root2-1);
			quadPointArray[8] = temp;
			quadPointArray[9] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
			temp = (int)(root2+1);
			quadPointArray[10] = temp;
			quadPointArray[11] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
		} else {
			temp = (int)root2;
			quadPointArray[8] = temp;
			quadPointArray[9] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
			temp = temp + 1;
			quadPointArray[10] = temp;
			quadPointArray[11] = Commons.roundTo4Decimals((aValue * temp * temp)
					+ (bValue * temp) + cValue);
		}
		
		quadPointArray[12] = vertex;
		quadPointArray[13] = Commons.roundTo4Decimals((aValue * vertex * vertex)
				+ (bValue * vertex) + cValue);

		return quadPointArray;
	}

	/**
	 * Both extras come from fields filled by a calculation. QuadraticEquationActivity reads them
	 * back under these two keys.
	 */
	private void startGraphActivity() {
		Intent myIntent = new Intent(this, QuadraticEquationActivity.class);
		myIntent.putExtra(QUADEQUATION, lineEquation_text);
		myIntent.putExtra(QUAD_COORDS, getPointsFromEquation());
		startActivity(myIntent);
	}
}
