package com.elnovan.smartmath;

/**
 * Static reference screen: the relations between the six trigonometric functions.
 */
public class TrigonometryFunctionsViewActivity extends BaseActivity implements
		AnimationLayout.Listener {

	public TrigonometryFunctionsViewActivity() {
		super(R.layout.trigonometry_functions);
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.adlayout);
	}
}
