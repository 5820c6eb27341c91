/*
 * Evaluates sine, cosine, tangent and their reciprocals for a typed angle, showing each result
 * once with the input read as degrees and once as radians, rounded by Commons.roundTo4Decimals.
 * doAfterOnCreate caches the input and result views that every button handler uses, so it must run
 * before any click. Each handler hides the keyboard, does nothing on empty text, parses the
 * number, computes both readings, reveals the result view and writes two lines into it. Parse
 * failures end in a toast.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

@SuppressLint("DefaultLocale")
public class TrigonometryCalculatorActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private int currentViewId = -1;

	/**
	 * Null until doAfterOnCreate looks them up.
	 */
	private EditText inputValue;
	private TextView trigResult;

	public TrigonometryCalculatorActivity() {
		super(R.layout.trigonometry_calculator);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return this.currentViewId;
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		this.currentViewId = id;
	}

	public void btnCalculateSine(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		// Empty input returns silently, with no toast.
		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				// Non-numeric text such as "abc" makes Double.valueOf throw NumberFormatException,
				// which the catch turns into a toast.
				double angle = Double.valueOf(angleText);
				double sin_in_radians = Math.sin(angle);
				// For input 30, the degree result is sin(π/6) = 0.5 and the radian result is
				// sin(30) ≈ -0.9880.
				double sin_in_degrees = Math.sin(Math
						.toRadians(angle));

				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);
				trigResult.setText("Sin "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(sin_in_degrees)
						+ "\nSin "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(sin_in_radians));

			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	public void btnCalculateCoSine(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				double angle = Double.valueOf(angleText);
				double cos_in_radians = Math.cos(angle);
				// For input 60, the degree result is 0.5, while the radian result treats 60 as
				// radians.
				double cos_in_degrees = Math.cos(Math
						.toRadians(angle));
				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);


				trigResult.setText("Cos "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(cos_in_degrees)
						+ "\nCos "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(cos_in_radians));
			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	public void btnCalculateTangent(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				double angle = Double.valueOf(angleText);
				double tan_in_radians = Math.tan(angle);
				// At 90 degrees, toRadians gives a value just below π/2, so tan returns a very
				// large finite number (about 1.633e16) instead of infinity.
				double tan_in_degrees = Math.tan(Math
						.toRadians(angle));
				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);

				trigResult.setText("Tan "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(tan_in_degrees)
						+ "\nTan "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(tan_in_radians));
			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	public void btnCalculateCoTangent(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				double angle = Double.valueOf(angleText);
				// At input 0, tan is 0.0 and the double division yields Infinity without throwing,
				// so the catch block does not come into play.
				double cot_in_radians = 1 / Math.tan(angle);
				double cot_in_degrees = 1 / Math.tan(Math
						.toRadians(angle));
				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);

				trigResult.setText("Cot "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(cot_in_degrees)
						+ "\nCot "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(cot_in_radians));
			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	public void btnCalculateSecant(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				double angle = Double.valueOf(angleText);
				// Secant is computed as 1/cos; at 90 degrees cos is a tiny nonzero value, so the
				// degree result is very large but finite.
				double sec_in_radians = 1 / Math.cos(angle);
				double sec_in_degrees = 1 / Math.cos(Math
						.toRadians(angle));
				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);

				trigResult.setText("Sec "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(sec_in_degrees)
						+ "\nSec "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(sec_in_radians));
			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	public void btnCalculateCoSecant(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String angleText = inputValue.getText().toString();
		if (!"".equals(angleText)) {
			try {

				double angle = Double.valueOf(angleText);
				// At 180 degrees, sin(toRadians(180)) is about 1.22e-16 rather than zero, giving a
				// huge finite cosecant; input 0 gives Infinity.
				double cosec_in_radians = 1 / Math.sin(angle);
				double cosec_in_degrees = 1 / Math.sin(Math
						.toRadians(angle));
				findViewById(R.id.trigResult).setVisibility(View.VISIBLE);
				
				trigResult.setText("Cosec "
						+ angleText
						+ " Degrees = "
						+ Commons.roundTo4Decimals(cosec_in_degrees)
						+ "\nCosec "
						+ angleText
						+ " Radians = "
						+ Commons.roundTo4Decimals(cosec_in_radians));
			} catch (Exception e) {
				Commons.makeToast(this,
						"Enter proper value.");
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void doAfterOnCreate() {
		// These lookups must finish before any button handler runs, since the handlers read both
		// fields.
		inputValue = (EditText) findViewById(R.id.trigValue);
		trigResult = (TextView) findViewById(R.id.trigResult);
		createAdSenseBannerFullScreen(TrigonometryCalculatorActivity.this);
		createAdSenseBanner(R.id.adlayout);
	}
}
