/*
 * Converts a typed decimal into a reduced fraction by scaling it by a power of ten that depends on
 * how many digits follow the decimal point. The power of ten is the denominator, and
 * FractionsSimplifierActivity.asFraction reduces the pair.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class FractionsDecimalActivity extends BaseActivity implements AnimationLayout.Listener {

	public FractionsDecimalActivity() {
		super(R.layout.fractions_decimal);
	}

	private int currentViewId;

	private EditText fdDecimal;

	private TextView fdResult;

	/**
	 * Reads the decimal, builds numerator and denominator, and shows the result. Any parse failure
	 * shows a toast instead.
	 */
	public void btnCalculatedFraction(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		fdDecimal = (EditText) findViewById(R.id.fdDecimal);

		String decimalText = fdDecimal.getText().toString();

		if (!"".equals(decimalText)) {
			try {
				double decimal = Double.valueOf(decimalText);
				// For example, "0.25" has length 4 and its point at index 1, so pow = 10^(4-1-1) =
				// 100, n = 25, and the result is 1/4. With no point, indexOf gives -1, so "12"
				// gives pow = 100 and 1200/100, reduced to 12/1.
				int integerPlaces = decimalText.indexOf('.');
				double pow = Math.pow(10, decimalText.length()
						- integerPlaces - 1);
				// Rounded, since 0.29 * 100 is 28.999999999999996 in a double. Both parts are longs,
				// so ten or more decimal places still fit.
				long n = Math.round(decimal * pow);

				findViewById(R.id.fdResult).setVisibility(View.VISIBLE);
				fdResult = (TextView) findViewById(R.id.fdResult);
				fdResult.setText(decimalText + " -> " + FractionsSimplifierActivity.asFraction(n, (long) pow));

			} catch (Exception e) {
				Commons.makeToast(this, "Enter proper decimal.");
				e.printStackTrace(); 
			}
		}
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
		findViewById(R.id.fdResult).setVisibility(View.GONE);
	}
}
