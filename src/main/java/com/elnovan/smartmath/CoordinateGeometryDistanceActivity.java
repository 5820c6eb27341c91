/*
 * Distance screen: reads two points from four text fields, computes the straight-line distance
 * between them and shows it with step-by-step HTML working. btnCalculateCogeoDistance first resets
 * the coordinate fields and the calculated flag, then parses the points into nDX1..nDY2 and builds
 * the heading in distance. btnShowDistanceGraph reruns that calculation and passes those values to
 * DistanceEquationActivity. The result view and graph button are hidden by doAfterOnCreate until a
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
public class CoordinateGeometryDistanceActivity extends BaseActivity implements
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
	private TextView			cgDistanceResult;
	/**
	 * The nD fields hold the last parsed distance points and are zeroed by resetLineCoordinates
	 * before each parse.
	 */
	private double				nX1, nY1, nX2, nY2, nDX1, nDY1, nDX2, nDY2;
	/**
	 * distance holds the "Distance = ..." heading that is sent as an extra to the graph screen.
	 */
	private String				lineEquation, distance;
	/**
	 * True once the distance has been calculated from four coordinates.
	 */
	private boolean				calculated;
	
	public CoordinateGeometryDistanceActivity() {
		super(R.layout.coordinategeometry_distance);
	}
	
	public void btnbackspaceClicked(View view) {
		int length = input.length();
		if (length > 0) {
			input = input.substring(0, length - 1);
			showResult.setText(input);
			if (!input.equals(""))
				Double.valueOf(input);
		}
	}
	
	public void btnBackToCogeo(View view) {
		setCurrentViewById(R.layout.coordinategeometry);
	}
	
	public void btnCalculateCogeoDistance(View view) {
		// Resetting first means an incomplete entry leaves the distance not calculated.
		resetLineCoordinates();
		// Hides the soft keyboard from the tapped button's window before the fields are read.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
		String lX1 = ((EditText) findViewById(R.id.cgDX1)).getText().toString();
		String lY1 = ((EditText) findViewById(R.id.cgDY1)).getText().toString();
		String lX2 = ((EditText) findViewById(R.id.cgDX2)).getText().toString();
		String lY2 = ((EditText) findViewById(R.id.cgDY2)).getText().toString();
		// All four fields must be non-empty, or nothing is parsed and the shown result stays as it
		// was. Text like "-" or "." makes Double.valueOf throw, and leaves the distance not
		// calculated.
		if (!"".equals(lX1) && !"".equals(lY1) && !"".equals(lX2) && !"".equals(lY2)) {
			try {
				nDX1 = Double.valueOf(lX1);
				nDY1 = Double.valueOf(lY1);
				nDX2 = Double.valueOf(lX2);
				nDY2 = Double.valueOf(lY2);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, "Enter proper coordinates.");
				return;
			}
			calculated = true;
			
			// Euclidean distance rounded to four decimals: for (0,0) and (1,1), sqrt(2) =
			// 1.41421356..., times 10000 rounds to 14142, giving 1.4142; for (1,2) and (4,6),
			// sqrt(9 + 16) gives exactly 5.
			double dValue = Math.sqrt(Math.pow((nDX1 - nDX2), 2) + Math.pow((nDY1 - nDY2), 2));
			dValue = Math.round(dValue * 10000) / 10000d;
			
			distance = "Distance = " + Commons.formatIfInt(dValue);
			
			// The working repeats each step from the raw coordinates, so only the heading and the
			// final line use the rounded value; for (1,2) and (4,6) it shows differences -3 and
			// -4, squares 9 and 16, and their sum 25.
			String lResultString = Commons.getBoldText(distance)
					+ Commons.doublelineBreak
					+ Commons.getColoredText("Given the coordinates of 2 points, the distance D between the points is given by:", "#000");
			lResultString = lResultString + Commons.lineBreak
					+ Commons.getColoredText("D = Sqrt(dx<sup>2</sup> + dy<sup>2</sup>)", "#000")
					+ Commons.lineBreak
					+ Commons.getColoredText("where dx is the difference between the x-coordinates of the points.", "#000")
					+ Commons.lineBreak
					+ Commons.getColoredText("and  dy is the difference between the y-coordinates of the points", "#000")
					+ Commons.doublelineBreak
					+ Commons.getColoredText("So, distance", "#000")
					+ Commons.lineBreak
					+ "Sqrt((" + Commons.formatIfInt(nDX1) + " - " + Commons.formatIfInt(nDX2) + ")<sup>2</sup> + (" + Commons.formatIfInt(nDY1) + " - "
					+ Commons.formatIfInt(nDY2) + ")<sup>2</sup>)"
					+ Commons.lineBreak
					+ "= Sqrt((" + Commons.formatIfInt(nDX1 - nDX2) + ")<sup>2</sup> + (" + Commons.formatIfInt(nDY1 - nDY2) + ")<sup>2</sup>)"
					+ Commons.lineBreak
					+ "= Sqrt(" + Commons.formatIfInt(Math.pow((nDX1 - nDX2), 2)) + " + " + Commons.formatIfInt(Math.pow((nDY1 - nDY2), 2))
					+ ")"
					+ Commons.lineBreak
					+ "= Sqrt(" + Commons.formatIfInt((Math.pow((nDX1 - nDX2), 2) + Math.pow((nDY1 - nDY2), 2)))
					+ ")"
					+ Commons.lineBreak + "= " + Commons.getBoldText("" + Commons.formatIfInt(dValue))
					+ Commons.doublelineBreak
					;
			
			// The result text and graph button become visible only on this success path; after a
			// later failed attempt they stay visible, still showing the previous result.
			findViewById(R.id.cgDistanceResult).setVisibility(View.VISIBLE);
			findViewById(R.id.btnShowDistanceGraph).setVisibility(View.VISIBLE);
			cgDistanceResult = (TextView) findViewById(R.id.cgDistanceResult);
			cgDistanceResult.setText(Html.fromHtml(lResultString));
		}
	}
	
	public void btnShowDistanceGraph(View view) {
		// The distance is calculated again from the fields as they are now. Any calculated pair
		// of points can be graphed, zero coordinates included.
		btnCalculateCogeoDistance(view);
		if (calculated) {
			Intent myIntent = new Intent(this, DistanceEquationActivity.class);
			// The graph screen receives the heading text and the points as {x1, y1, x2, y2} in
			// that order.
			myIntent.putExtra(DISTANCEEQUATION, distance);
			myIntent.putExtra(COORDS, new double[] {nDX1, nDY1, nDX2, nDY2});
			startActivity(myIntent);
		} else {
			Commons.makeToast(this, "Enter proper coordinates.");
		}
	}
	
	public void btnShowLineGraph(View view) {
		if ((nX1 != 0.0) && (nY1 != 0.0) && (nX2 != 0.0) && (nY2 != 0.0)) {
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
		// Both stay hidden until btnCalculateCogeoDistance finishes a calculation.
		findViewById(R.id.cgDistanceResult).setVisibility(View.GONE);
		findViewById(R.id.btnShowDistanceGraph).setVisibility(View.GONE);
	}
	
	/**
	 * Zeroes both coordinate sets and clears calculated, so a parse failure cannot leave
	 * calculated true from an earlier tap; values parsed before the failing field keep their new
	 * values.
	 */
	private void resetLineCoordinates() {
		nX1 = 0.0;
		nY1 = 0.0;
		nX2 = 0.0;
		nY2 = 0.0;
		nDX1 = 0.0;
		nDY1 = 0.0;
		nDX2 = 0.0;
		nDY2 = 0.0;
		calculated = false;
	}
}
