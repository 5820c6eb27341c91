/*
 * Static screen that shows the trigonometry_basic layout and adds a full-screen ad plus a banner
 * in its adlayout container once it has been created.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class TrigonometryBasicActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private int currentViewId = -1;

	public TrigonometryBasicActivity() {
		super(R.layout.trigonometry_basic);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return this.currentViewId;
	}

	/**
	 * Replaces the content layout and records its id, which starts at -1.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		this.currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(TrigonometryBasicActivity.this);
		createAdSenseBanner(R.id.adlayout);
	}
}
