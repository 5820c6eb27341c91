/*
 * Home screen. Each button opens one section's activity, except calculus, which is routed to
 * underDevelopement. The layout is chosen on every resume from the "prefNewTheme" preference, so a
 * change to that setting shows when the user returns here.
 */
package com.elnovan.smartmath;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

public class MainActivity extends BaseActivity implements AnimationLayout.Listener {

	public MainActivity() {
		super(R.layout.home);
	} 
	
	@Override
	protected void doAfterOnCreate() { 
		// Runs once after creation; onResume sets up the banner again after each layout change.
		createAdSenseBanner(R.id.MainLayout);
	}
	
	// Scene transition animations need API 21.
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void onClickGeometrytButton(View v){
		Intent myIntent = new Intent(this, GeometryActivity.class);
			startActivity(myIntent, ActivityOptions
					.makeSceneTransitionAnimation(this).toBundle());
	}

	public void onClickCoGeometrytButton(View v){
		Intent myIntent = new Intent(this, CoordinateGeometryActivity.class);
		startActivity(myIntent);
	}
	
	public void onClickFractionsButton(View v){ 
		Intent myIntent = new Intent(this, FractionsActivity.class);
		startActivity(myIntent);
	}
	
	public void onClickCalculatorButton(View v){
		Intent myIntent = new Intent(this, CalculatorActivity.class);
		startActivity(myIntent);
	}
	
	public void onClickFinancialButton(View v){
		Intent myIntent = new Intent(this, FinancialMathsActivity.class);
		startActivity(myIntent); 
	}
	
	public void onClickTrigonometryButton(View v){
		Intent myIntent = new Intent(this, TrigonometryActivity.class);
		startActivity(myIntent); 
	}
	
	public void onClickPolynomialButton(View v){
		Intent myIntent = new Intent(this, PolynomialActivity.class);
		startActivity(myIntent);  
	}

	public void onClickCalculusButton(View v){ 
		underDevelopement();
	}
	
	public void onClickConvertorButton(View v){
		Intent myIntent = new Intent(this, ConvertorActivity.class);
		startActivity(myIntent); 
	}

	
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Read on every resume rather than once, so the choice tracks the preference screen.
		boolean newThemePref = sharedPref.getBoolean("prefNewTheme", false);
		
		if(newThemePref){ 
			// setHomeLayout tells BaseActivity which home layout is in use, and setContentView
			// then shows that layout.
			setHomeLayout(R.layout.homenew);
			setContentView(R.layout.homenew);
		}else{ 
			setHomeLayout(R.layout.home);
			setContentView(R.layout.home);
		}
		
		// setContentView replaced the whole view tree, so the side menu and the banner are set up
		// again against the new layout's views.
		initSideMenu();
		createAdSenseBanner(R.id.MainLayout);
	}
}
