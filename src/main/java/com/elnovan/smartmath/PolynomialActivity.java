/*
 * Menu screen for the polynomial tools: three buttons each start their own activity with an
 * Intent, and two call underDevelopement instead. doAfterOnCreate only sets up the full-screen and
 * banner ads.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

@SuppressLint("DefaultLocale")
public class PolynomialActivity extends BaseActivity implements
		AnimationLayout.Listener {

	/**
	 * Stays -1 until setCurrentViewById records a layout id after setContentView.
	 */
	private int currentViewId = -1;

	public PolynomialActivity() {
		super(R.layout.polynomials);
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

	public void onClickGetFactorsButton(View v) {
		underDevelopement();
	}

	public void onClickQuadraticExpressionsButton(View v) {
		Intent myIntent = new Intent(this, PolynomialQuadraticActivity.class);
		startActivity(myIntent);
	}

	public void onClickRootTestingButton(View v) {
		underDevelopement();
	}

	public void onClickSyntheticDivisionButton(View v) {
		Intent myIntent = new Intent(this, PolynomialSyntheticActivity.class);
		startActivity(myIntent);
	}

	public void onClickvertexButton(View v) {
		Intent myIntent = new Intent(this, PolynomialVertexActivity.class);
		startActivity(myIntent);
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.polynomial_adlayout);
	}
}
