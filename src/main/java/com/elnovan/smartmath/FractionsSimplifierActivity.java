/*
 * Reduces a fraction entered as whole numbers to lowest terms. The static gcd and asFraction
 * helpers also do the reducing for the combine and decimal screens. The click handler parses both
 * fields, rejects a zero denominator itself, then hands the pair to asFraction.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class FractionsSimplifierActivity extends BaseActivity implements
		AnimationLayout.Listener {

	public FractionsSimplifierActivity() {
		super(R.layout.fractions_simplifier);
	}

	private int currentViewId;
	
	private EditText fsNumerator;
	private EditText fsDenominator;
	
	private TextView fsResult;
	
	/**
	 * Does nothing while either field is empty. A non-integer entry shows a toast and leaves the
	 * result view unchanged.
	 */
	public void btnCalculateFraction(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		
		fsNumerator = (EditText) findViewById(R.id.fsNumerator);
		fsDenominator = (EditText) findViewById(R.id.fsDenominator);
		 
		String stringN = fsNumerator.getText().toString();
		String stringD = fsDenominator.getText().toString();
		
		if(!"".equals(stringN) && !"".equals(stringD)){ 
			int n, d;
			try {
				n = Integer.valueOf(stringN);
				d = Integer.valueOf(stringD);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, getString(R.string.enter_proper_values_));
				return;
			}
 
			fsResult = (TextView) findViewById(R.id.fsResult);
			fsResult.setVisibility(View.VISIBLE);
			
			// asFraction has no zero check: asFraction(5, 0) would give "1/0", and asFraction(0,
			// 0) would divide by zero.
			if(d == 0){
				fsResult.setText("Denominator cannot be '0'.");
			}else{ 
				fsResult.setText(n+"/"+d+" -> "+asFraction(n, d));
			}
		} 
	}

	/**
	 * Euclid's algorithm. For example, gcd(12, 18) becomes gcd(18, 12), then gcd(12, 6), then
	 * gcd(6, 0) = 6.
	 */
	public static double gcd(double a, double b) {
		return b == 0 ? a : gcd(b, a % b);
	}
	
	/**
	 * Same recursion as the double version, for the long values that asFraction passes in. gcd(0,
	 * 5) becomes gcd(5, 0) = 5.
	 */
	public static long gcd(long a, long b) {
		return b == 0 ? a : gcd(b, a % b);
	}
	
	/**
	 * Divides both parts by their gcd, for example 12 and 18 share 6, giving "2/3", and 0 and 5
	 * give "0/1". b must not be zero when a is zero, or the division fails.
	 */
	public static String asFraction(long a, long b) {
	    final long gcd = gcd(a, b);
	    return a/gcd + "/" + b/gcd;
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack(); 
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void setCurrentViewById(int viewId) {
		setContentView(viewId);
		currentViewId = viewId;
	}

	@Override
	protected void doAfterOnCreate() {
		findViewById(R.id.fsResult).setVisibility(View.GONE);
	}
}
