/*
 * Slope screen: parses two points from four text fields and shows the slope (y2 - y1) / (x2 - x1)
 * with a short HTML working. Every value is kept in locals of btnCalculateCogeoSlope. Unlike the
 * line and distance screens, nothing carries over between taps and the slope is not rounded. The
 * result view is hidden by doAfterOnCreate and shown after the first successful calculation.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

@SuppressLint("DefaultLocale")
public class CoordinateGeometrySlopeActivity extends BaseActivity implements
		AnimationLayout.Listener {
	public static final String	COORDS			= "com.elnovan.smartmath.coords";
	private int					currentViewId	= -1;
	private EditText			showResult;
	private String				input			= "";
	private TextView			cgSlopeResult;
	
	
	public void btnbackspaceClicked(View view) {
		int length = input.length();
		if (length > 0) {
			input = input.substring(0, length - 1);
			showResult.setText(input);
			if (!input.equals(""))
				Double.valueOf(input);
		}
	}
	
	public CoordinateGeometrySlopeActivity() {
		super(R.layout.coordinategeometry_slope);
	}
	
	public void btnBackToCogeo(View view) {
		setCurrentViewById(R.layout.coordinategeometry);
	}
	
	public void btnCalculateCogeoSlope(View view) {
		// Hides the soft keyboard from the tapped button's window before the fields are read.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
		String lX1 = ((EditText) findViewById(R.id.cgSX1)).getText().toString();
		String lY1 = ((EditText) findViewById(R.id.cgSY1)).getText().toString();
		String lX2 = ((EditText) findViewById(R.id.cgSX2)).getText().toString();
		String lY2 = ((EditText) findViewById(R.id.cgSY2)).getText().toString();
		// All four fields must be non-empty, or nothing changes. Non-numeric text such as "."
		// makes Double.valueOf throw, and only a message is shown.
		if (!"".equals(lX1) && !"".equals(lY1) && !"".equals(lX2) && !"".equals(lY2)) {
			double slope = 0.0d;
			double nX1, nY1, nX2, nY2;
			try {
				nX1 = Double.valueOf(lX1);
				nY1 = Double.valueOf(lY1);
				nX2 = Double.valueOf(lX2);
				nY2 = Double.valueOf(lY2);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, "Enter proper coordinates.");
				return;
			}
			
			String lResultString = "Slope = ";
			// Equal x values make the line vertical; slope then stays 0.0 and the heading says
			// undefined instead of dividing. For (2,1) and (6,3), 2 / 4 gives 0.5.
			if (nX2 - nX1 != 0) {
				slope = (nY2 - nY1) / (nX2 - nX1);
				lResultString += Commons.formatIfInt(slope);
			} else {
				lResultString += "Undefined, line joining 2 points is a vertical line.";
			}
			lResultString += Commons.doublelineBreak;
			
			lResultString += "Slope Formula : "
					+ Commons.lineBreak
					+ "(Y2 - Y1) / (X2 - X1)"
					+
					Commons.doublelineBreak + "So, " + "(" + Commons.formatIfInt(nY2) + " - " + Commons.formatIfInt(nY1) + ")" + " / "
					+ "(" + Commons.formatIfInt(nX2) + " - " + Commons.formatIfInt(nX1) + ") simplifies to "
					+ Commons.lineBreak
					+ Commons.formatIfInt((nY2 - nY1)) + " / " + Commons.formatIfInt((nX2 - nX1))
					+ " = "
					+ ((nX2 - nX1 == 0) ? "undefined" : Commons.formatIfInt(slope))
					+ Commons.lineBreak;
			
			// Once shown, the result view stays visible even if a later entry fails.
			findViewById(R.id.cgSlopeResult).setVisibility(View.VISIBLE);
			cgSlopeResult = (TextView) findViewById(R.id.cgSlopeResult);
			cgSlopeResult.setText(Html.fromHtml(lResultString));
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
		// Stays hidden until btnCalculateCogeoSlope finishes a calculation.
		findViewById(R.id.cgSlopeResult).setVisibility(View.GONE);
	}
	
	
}
