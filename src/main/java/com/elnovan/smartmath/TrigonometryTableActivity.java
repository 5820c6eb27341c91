/*
 * Index screen for trigonometry tables whose three click handlers each start one screen by
 * explicit intent: function conversions, basic definitions or angle shifts. It sets up the same
 * full-screen ad and adlayout banner as the other trigonometry screens.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

@SuppressLint("DefaultLocale")
public class TrigonometryTableActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private int currentViewId = -1;

	public TrigonometryTableActivity() {
		super(R.layout.trigonometry_table);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return this.currentViewId;
	}

	/**
	 * Replaces the content layout and records its id, which stays -1 until called.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		this.currentViewId = id;
	}

	public void showFunctionsconversion(View view) {
		Intent myIntent = new Intent(this,
				TrigonometryFunctionsViewActivity.class);
		startActivity(myIntent);
	}

	public void showBasicDefinitions(View view) {
		// Opens the same basics screen that TrigonometryActivity's first button opens.
		Intent myIntent = new Intent(this,
				TrigonometryBasicActivity.class);
		startActivity(myIntent);
	}

	public void showAngleShift(View view) {
		Intent myIntent = new Intent(this,
				TrigonometryAngleShiftTableActivity.class);
		startActivity(myIntent);
	}

	@Override
	protected void doAfterOnCreate() {
		// The banner needs a view with id adlayout in the trigonometry_table layout.
		createAdSenseBannerFullScreen(TrigonometryTableActivity.this);
		createAdSenseBanner(R.id.adlayout);
	}
}
