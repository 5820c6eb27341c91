package com.elnovan.smartmath;

/**
 * Static reference screen: the functions of shifted angles such as 90°+θ and 180°−θ.
 */
public class TrigonometryAngleShiftTableActivity extends BaseActivity implements
		AnimationLayout.Listener {

	public TrigonometryAngleShiftTableActivity() {
		super(R.layout.trigonometry_angleshift);
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.adlayout);
	}
}
