/*
 * Shows the convertor menu inside BaseActivity's side menu frame. Each click handler starts one
 * convertor screen: unit conversion, percent, or prime factors. Once created, the screen shows a
 * full-screen ad and puts a banner in convertor_adlayout.
 */
package com.elnovan.smartmath;

import android.content.Intent;
import android.view.View;

/**
 * Convertor menu; each handler opens one convertor.
 */
public class ConvertorActivity extends BaseActivity implements AnimationLayout.Listener {

	public ConvertorActivity() {
		super(R.layout.convertor);
	}

	public void onClickUnitConvertorButton(View v) {
		Intent myIntent = new Intent(this, UnitConvertorActivity.class);
		startActivity(myIntent);
	}

	public void onClickPercentConvertorButton(View v) {
		Intent myIntent = new Intent(this, PercentConversionActivity.class);
		startActivity(myIntent);
	}

	public void onClickPrimeFactorButton(View v) {
		Intent myIntent = new Intent(this, PrimeFactorActivity.class);
		startActivity(myIntent);
	}

	/**
	 * BaseActivity.onCreate calls this after the layout is inflated, so convertor_adlayout can
	 * already be found.
	 */
	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.convertor_adlayout);
	}
}
