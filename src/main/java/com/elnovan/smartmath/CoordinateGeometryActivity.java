/*
 * Coordinate geometry menu screen whose content comes from the layout given to the base
 * constructor. After creation it calls two base-class setup methods. Each of three button handlers
 * starts its own activity: slope, line equation or distance. setCurrentViewById swaps the content
 * view and records the layout id that getCurrentViewById reports, and back presses go to the base
 * class's navigateBack.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

@SuppressLint("DefaultLocale")
public class CoordinateGeometryActivity extends BaseActivity implements
		AnimationLayout.Listener {
	public static final String	LINEEQUATION	= "com.elnovan.smartmath.lineequation";
	public static final String	DISTANCEEQUATION	= "com.elnovan.smartmath.distanceequation";
	public static final String	COORDS			= "com.elnovan.smartmath.coords";
	/**
	 * Stays -1 until setCurrentViewById runs; the layout set by the constructor is not recorded
	 * here.
	 */
	private int					currentViewId	= -1;
	
	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.coordinategeometry_adlayout);
	}
	
	public void setCurrentViewById(int pLayoutId) {
		setContentView(pLayoutId);
		this.currentViewId = pLayoutId;
	}
	
	public int getCurrentViewById() {
		return currentViewId;
	}
	
	public CoordinateGeometryActivity() {
		super(R.layout.coordinategeometry);
	}
	
	public void btnBackToCogeo(View view) {
		setCurrentViewById(R.layout.coordinategeometry);
	}
	
	public void btncogeoSlope(View view) {
		
		Intent myIntent = new Intent(this, CoordinateGeometrySlopeActivity.class);
		startActivity(myIntent);
	}
	
	public void btncogeoLine(View view) {
		Intent myIntent = new Intent(this, CoordinateGeometryEquationActivity.class);
		startActivity(myIntent);
	}
	
	public void btncogeoDistance(View view) {
		Intent myIntent = new Intent(this, CoordinateGeometryDistanceActivity.class);
		startActivity(myIntent);
	}
	
	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}
}
