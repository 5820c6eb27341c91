/*
 * Line-equation screen: parses two points from four text fields, derives the line through them and
 * shows its equation in the form "ay = bx + c" with HTML working. btnCalculateCogeoLine first
 * resets the points and the calculated flag, then picks one of three cases: vertical (equal x),
 * horizontal (equal y) or sloped. It leaves the equation text in lineEquation. btnShowLineGraph
 * reruns that calculation and, when it succeeded, hands lineEquation and the points to
 * LineEquationActivity. The result view and graph button are hidden by doAfterOnCreate until a
 * calculation succeeds.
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
public class CoordinateGeometryEquationActivity extends BaseActivity implements
		AnimationLayout.Listener {
	/**
	 * Intent extra keys; the same strings are declared in the other coordinate geometry
	 * activities.
	 */
	public static final String	LINEEQUATION	= "com.elnovan.smartmath.lineequation";
	public static final String	DISTANCEEQUATION	= "com.elnovan.smartmath.distanceequation";
	public static final String	COORDS			= "com.elnovan.smartmath.coords";
	private int					currentViewId	= -1;
	private EditText			showResult;
	private String				input			= "";
	private TextView			cgLineResult;
	/**
	 * Last parsed points, zeroed before each parse and sent to the graph screen as {x1, y1, x2,
	 * y2}.
	 */
	private double				nX1, nY1, nX2, nY2;
	/**
	 * Equation text from the last successful calculation; a failed parse returns before it is
	 * assigned, so the previous text remains.
	 */
	private String				lineEquation;
	/**
	 * True once the line has been calculated from four coordinates.
	 */
	private boolean				calculated;
	
	public void btnbackspaceClicked(View view) {
		int length = input.length();
		if (length > 0) {
			input = input.substring(0, length - 1);
			showResult.setText(input);
			if (!input.equals(""))
				Double.valueOf(input);
		}
	}
	
	public CoordinateGeometryEquationActivity() {
		super(R.layout.coordinategeometry_line);
	}
	
	public void btnBackToCogeo(View view) {
		setCurrentViewById(R.layout.coordinategeometry);
	}
	
	public void btnCalculateCogeoLine(View view) {
		resetLineCoordinates();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard from the tapped button's window before the fields are read.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
		String lX1 = ((EditText) findViewById(R.id.cgLX1)).getText().toString();
		String lY1 = ((EditText) findViewById(R.id.cgLY1)).getText().toString();
		String lX2 = ((EditText) findViewById(R.id.cgLX2)).getText().toString();
		String lY2 = ((EditText) findViewById(R.id.cgLY2)).getText().toString();
		if (!"".equals(lX1) && !"".equals(lY1) && !"".equals(lX2) && !"".equals(lY2)) {
			// Text like "-" or "." makes Double.valueOf throw, and leaves the line not calculated.
			try {
				nX1 = Double.valueOf(lX1);
				nY1 = Double.valueOf(lY1);
				nX2 = Double.valueOf(lX2);
				nY2 = Double.valueOf(lY2);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, "Enter proper coordinates.");
				return;
			}
			calculated = true;
			double slope = 0.0d;
			String lResultString = "Slope = ";
			// Checked before any division, so equal x values never reach (nY2 - nY1) / (nX2 -
			// nX1).
			boolean validSlope = (nX2 - nX1 != 0);
			
			if (validSlope) {
				slope = (nY2 - nY1) / (nX2 - nX1);
				// Rounded to three decimals: (1,1) and (4,3) give 2/3 = 0.6666..., times 1000
				// rounds to 667, so 0.667.
				slope = Math.round(slope * 1000) / 1000d;
				lResultString += slope;
			} else {
				lResultString += "undefined, line joining 2 points is a vertical line.";
			}
			double sign = 1.0;
			if (validSlope) {
				// Only equal y values give a horizontal line; a slope that rounds to 0 still gets
				// its equation below. The horizontal equation shows the raw double, e.g. "y = 3.0".
				if (nY2 - nY1 == 0) {
					lineEquation = "y = " + nY1;
					lResultString = Commons.getColoredText("Equation of line is : ", "#000") + Commons.lineBreak + Commons.getBoldText(lineEquation);
				} else {
					// The slope's sign is saved and the slope made positive; the working below
					// multiplies by sign to show the signed value again.
					if (slope < 0) {
						sign = -1.0;
						slope = sign * slope;
					}
					
					// Reduce the slope to nume/deno, keeping any minus sign on the numerator
					double gcd = FractionsSimplifierActivity.gcd((nY2 - nY1), (nX2 - nX1));
					double nume = (nY2 - nY1) / gcd;
					double deno = (nX2 - nX1) / gcd;
					if (sign == -1) {
						if (nume < 0)
							;
						else
							nume = sign * nume;
						if (deno < 0)
							deno = sign * deno;
					} else {
						// With a positive slope nume and deno share a sign, so two negatives are
						// both flipped to positive.
						if ((nume < 0) && (deno < 0)) {
							nume = -1.0 * nume;
							deno = -1.0 * deno;
						}
					}
					// c comes from rearranging deno(y - y1) = nume(x - x1): for (1,1) and (4,3),
					// with nume 2 and deno 3, c = -(2 * 1) + 1 * 3 = 1, so the line is 3y = 2x +
					// 1; for (0,2) and (2,0), nume -1 and deno 1 give c = 2 and y = -x + 2.
					double c = (-1 * (nume * nX1)) + (nY1 * deno);
					// A denominator or numerator of 1 is left out, and -1 becomes "-". A c of
					// zero or more gets an explicit "+ ".
					lineEquation = ((deno == 1.0) ? "" : Commons.formatIfInt(deno)) + "y = "
							+ ((nume == 1.0) ? "" : (nume == -1.0) ? "-" : Commons.formatIfInt(nume)) + "x "
							+ ((c >= 0) ? "+ " + Commons.formatIfInt(c) : Commons.formatIfInt(c)
							);
					
					lResultString = Commons.getColoredText("Equation of line is : ", "#000") + Commons.lineBreak + Commons.getBoldText(lineEquation);
					
					lResultString = lResultString + Commons.doublelineBreak
							+ Commons.getColoredText("Formula for equation of line : ", "#000") + Commons.lineBreak
							+ "y - y1 = m(x - x1) or" + Commons.lineBreak
							+ "y - y2 = m(x - x2)" + Commons.lineBreak
							+ Commons.getColoredText("where m is the slope of the line.", "#000");
					lResultString = lResultString + Commons.doublelineBreak
							+ Commons.getColoredText("Slope Formula : ", "#000")
							+ Commons.lineBreak
							+ "(Y2 - Y1) / (X2 - X1)"
							+ Commons.doublelineBreak
							+ Commons.getColoredText("So, ", "#000")
							+ "(" + Commons.formatIfInt(nY2) + " - " + Commons.formatIfInt(nY1) + ")" + " / "
							+ "(" + Commons.formatIfInt(nX2) + " - " + Commons.formatIfInt(nX1) + ") "
							+ Commons.getColoredText("simplifies to ", "#000")
							+ Commons.lineBreak
							+ Commons.formatIfInt((nY2 - nY1)) + " / " + Commons.formatIfInt((nX2 - nX1))
							+ " = "
							+ ((nX2 - nX1 == 0.0) ? "undefined" : Commons.formatIfInt(sign * slope))
							;
					// The working shows the point-slope form with the rounded signed slope, then
					// the same line with nume/deno, multiplied through by deno, and finally ay =
					// bx + c, whose constant is recomputed here from nX1, nY1, nume and deno.
					lResultString = lResultString + Commons.doublelineBreak
							+ Commons.getColoredText("So, Equation becomes:", "#000")
							+ Commons.lineBreak
							+ "y" + " - " + Commons.formatIfInt(nY1) + " = " + Commons.formatIfInt(sign * slope) + "("
							+ "x " + Commons.getSignedValue((-1 * nX1)) + ")"
							+ Commons.lineBreak
							+ Commons.getColoredText("which is :", "#000")
							+ Commons.lineBreak
							+ "y" + " - " + Commons.formatIfInt(nY1) + " = "
							+ "(" + Commons.formatIfInt(nume) + "/" + Commons.formatIfInt(deno) + ")"
							+ " * " + "(" + "x " + Commons.getSignedValue((-1 * nX1)) + ")"
							+ Commons.lineBreak
							
							+ Commons.formatIfInt(deno) + " * " + "(" + "y" + " - " + Commons.formatIfInt(nY1) + ")"
							+ " = "
							+ Commons.formatIfInt(nume) + " * " + "(" + "x " + Commons.getSignedValue((-1 * nX1)) + ")"
							+ Commons.lineBreak
							
							
							+ ((deno == 1.0) ? "" : Commons.formatIfInt(deno)) + "y" + " - " + Commons.formatIfInt(nY1 * deno) + " = "
							+ ((nume == 1.0) ? "" : Commons.formatIfInt(nume)) + "x " + Commons.getSignedValue((-1 * nX1 * nume))
							+ Commons.lineBreak
							+ Commons.getBoldText(((deno == 1.0) ? "" : Commons.formatIfInt(deno)) + "y" + " = "
									+ ((nume == 1.0) ? "" : Commons.formatIfInt(nume)) + "x "
									+ Commons.getSignedValue((-1 * nX1 * nume) + (nY1 * deno))
							)
							+ Commons.doublelineBreak;
				}
			} else {
				// Vertical line: a whole x1 such as 2.0 prints as "x = 2"; otherwise the double
				// prints as is, e.g. "x = 2.5".
				lineEquation = ("x = " + ((nX1 == Math.rint(nX1)) ? String.format("%d", (int) nX1) : nX1));
				lResultString = Commons.getColoredText("Equation of line is : ", "#000") + Commons.lineBreak + Commons.getBoldText(lineEquation);
			}
			// The result text and graph button become visible only after a successful parse and
			// stay visible after later failed attempts.
			findViewById(R.id.cgLineResult).setVisibility(View.VISIBLE);
			findViewById(R.id.btnShowLineGraph).setVisibility(View.VISIBLE);
			cgLineResult = (TextView) findViewById(R.id.cgLineResult);
			cgLineResult.setText(Html.fromHtml(lResultString));
		}
	}
	
	public void btnShowLineGraph(View view) {
		// The line is calculated again from the fields as they are now. The graph opens for any
		// calculated line. After an incomplete entry, resetLineCoordinates has marked it not
		// calculated.
		btnCalculateCogeoLine(view);
		if (calculated) {
			Intent myIntent = new Intent(this, LineEquationActivity.class);
			myIntent.putExtra(LINEEQUATION, lineEquation);
			myIntent.putExtra(COORDS, new double[] {nX1, nY1, nX2, nY2});
			startActivity(myIntent);
		} else {
			Commons.makeToast(this, "Enter proper coordinates.");
		}
	}
	
	
	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}
	
	public int getCurrentViewById() {
		return currentViewId;
	}
	
	public void setCurrentViewById(int pLayoutId) {
		setContentView(pLayoutId);
		this.currentViewId = pLayoutId;
	}
	
	@Override
	protected void doAfterOnCreate() {
		// Both stay hidden until btnCalculateCogeoLine finishes a calculation.
		findViewById(R.id.cgLineResult).setVisibility(View.GONE);
		findViewById(R.id.btnShowLineGraph).setVisibility(View.GONE);
	}
	
	/**
	 * Clears the points and the flag at the start of each calculation, so a later failure cannot
	 * leave an earlier line marked calculated.
	 */
	private void resetLineCoordinates() {
		nX1 = 0.0;
		nY1 = 0.0;
		nX2 = 0.0;
		nY2 = 0.0;
		calculated = false;
	}
}
