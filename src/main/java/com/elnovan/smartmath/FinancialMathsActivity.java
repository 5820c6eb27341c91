/*
 * Financial maths menu screen. Each onClick handler starts one calculator activity with an
 * explicit Intent. doAfterOnCreate sets up a full-screen ad and a banner in
 * financialmaths_adlayout. setCurrentViewById swaps the content view and records its id, which
 * getCurrentViewById returns, or -1 before any swap.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

@SuppressLint("DefaultLocale")
public class FinancialMathsActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private int currentViewId = -1;

	public FinancialMathsActivity() {
		super(R.layout.financialmaths);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void onClickCurrencyConversionButton(View aView) {
		Intent myIntent = new Intent(FinancialMathsActivity.this,
				CurrencyConversionActivity.class);
		startActivity(myIntent);
	}

	public void onClickEMICalculatorButton(View aView) {
		Intent myIntent = new Intent(FinancialMathsActivity.this,
				EMICalculatorActivity.class);
		startActivity(myIntent);
	}

	public void onClickFDCalculatorButton(View aView) {
		Intent myIntent = new Intent(FinancialMathsActivity.this,
				FDCalculatorActivity.class);
		startActivity(myIntent);
	}

	public void onClickRDCalculatorButton(View aView) {
		Intent myIntent = new Intent(FinancialMathsActivity.this,
				RDCalculatorActivity.class);
		startActivity(myIntent);
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(FinancialMathsActivity.this);
		createAdSenseBanner(R.id.financialmaths_adlayout);

	}
}
