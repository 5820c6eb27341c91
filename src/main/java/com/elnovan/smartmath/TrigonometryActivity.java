/*
 * Menu screen whose three click handlers each start one trigonometry screen (basics, calculator or
 * tables) with an explicit intent. After creation it sets up a full-screen ad and a banner.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

@SuppressLint("DefaultLocale")
public class TrigonometryActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private int currentViewId = -1;

	public TrigonometryActivity() {
		super(R.layout.trigonometry);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return this.currentViewId;
	}

	/**
	 * Replaces the content layout and records its id; getCurrentViewById returns -1 until this is
	 * called.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		this.currentViewId = id;
	}

	public void onClickbasicTrigonometryButton(View view) {
		Intent myIntent = new Intent(this, TrigonometryBasicActivity.class);
		startActivity(myIntent);
	}

	public void onClicktrigonometryCalculatorButton(View view) {
		Intent myIntent = new Intent(this, TrigonometryCalculatorActivity.class);
		startActivity(myIntent);
	}

	public void onClicktrigonometryTable(View view) {
		Intent myIntent = new Intent(this, TrigonometryTableActivity.class);
		startActivity(myIntent);
	}

	@Override
	protected void doAfterOnCreate() {
		// The banner goes into the view with id adlayout, so each layout used here needs that
		// container.
		createAdSenseBannerFullScreen(TrigonometryActivity.this);
		createAdSenseBanner(R.id.adlayout);
	}
}
