/*
 * Fractions menu screen. Each button handler starts one fraction activity with an explicit Intent,
 * and doAfterOnCreate sets up a full-screen ad and a banner in fractions_adlayout.
 * setCurrentViewById swaps the layout and records its id for getCurrentViewById.
 */
package com.elnovan.smartmath;

import android.content.Intent;
import android.view.View;

public class FractionsActivity extends BaseActivity implements
		AnimationLayout.Listener {

	/**
	 * Unlike the other menu screens this starts at 0, not -1, until setCurrentViewById runs.
	 */
	private int currentViewId;

	public FractionsActivity() {
		super(R.layout.fractions);
	}

	public void btnFractionCombine(View v) {
		Intent myIntent = new Intent(FractionsActivity.this,
				FractionsCombineActivity.class);
		startActivity(myIntent);
	}

	public void btnFractionDecimal(View v) {
		Intent myIntent = new Intent(FractionsActivity.this,
				FractionsDecimalActivity.class);
		startActivity(myIntent);
	}

	public void btnFractionSimplifier(View v) {
		Intent myIntent = new Intent(FractionsActivity.this,
				FractionsSimplifierActivity.class);
		startActivity(myIntent);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(FractionsActivity.this);
		createAdSenseBanner(R.id.fractions_adlayout);
	}
}
