package com.elnovan.smartmath;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import standin.ads.Ads;

/**
 * Base of every screen: shows the screen's layout inside the side menu frame, opens the side menu
 * from the action bar's home button, and handles Back.
 */
public class BaseActivity extends Activity implements AnimationLayout.Listener {

	private int layoutId;
	private AnimationLayout animationLayout;

	public BaseActivity(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		initSideMenu();
		doAfterOnCreate();
	}

	protected void doAfterOnCreate() {
	}

	/**
	 * Shows the layout inside a fresh side menu frame, so every view tree carries the menu.
	 */
	@Override
	public void setContentView(int layoutResID) {
		animationLayout = (AnimationLayout) LayoutInflater.from(this).inflate(
				R.layout.animation_layout, null);
		ViewGroup content = (ViewGroup) animationLayout.findViewById(R.id.animation_layout_content);
		LayoutInflater.from(this).inflate(layoutResID, content, true);
		super.setContentView(animationLayout);
	}

	public void setHomeLayout(int layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * Fills the side menu of the current view tree and shows the action bar button that opens it.
	 */
	public void initSideMenu() {
		animationLayout.setListener(this);
		final ListView menu = (ListView) findViewById(R.id.animation_layout_sidebar);
		final String[] labels = Commons.getActivityMap().keySet().toArray(new String[0]);
		menu.setAdapter(new SmartArrayAdapter(this, labels));
		menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				animationLayout.closeSidebar();
				Class<?> target = Commons.getActivityMap().get(labels[position]);
				if (!target.equals(BaseActivity.this.getClass())) {
					startActivity(new Intent(BaseActivity.this, target));
				}
			}
		});
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			// A menu icon instead of the up arrow, where the platform can set one.
			if (Build.VERSION.SDK_INT >= 18) {
				actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			animationLayout.toggleSidebar();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onContentTouchedWhenOpening() {
		animationLayout.closeSidebar();
	}

	/**
	 * Back closes an open side menu first.
	 */
	@Override
	public void onBackPressed() {
		if (animationLayout.isOpening()) {
			animationLayout.closeSidebar();
		} else {
			doOnBackPressed();
		}
	}

	public void doOnBackPressed() {
		navigateBack();
	}

	/**
	 * Leaves this screen for the one before.
	 */
	public void navigateBack() {
		finish();
	}

	public void underDevelopement() {
		Commons.makeToast(this, "This feature is under development.");
	}

	public void createAdSenseBanner(int adLayoutId) {
		((ViewGroup) findViewById(adLayoutId)).addView(Ads.banner(this));
	}

	public void createAdSenseBannerFullScreen(Activity activity) {
		Ads.showFullScreen(activity);
	}

	/**
	 * Hook through which CurrencyWebServiceTask hands its result to its activity.
	 */
	public void setTaskValue(String value) {
	}

	/**
	 * Money amounts in the device's locale, with two decimals.
	 */
	public static NumberFormat getNumberFormat(Context context) {
		NumberFormat format = NumberFormat.getNumberInstance(getLocale(context));
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		return format;
	}

	/**
	 * The currency code of the device's locale, e.g. "USD".
	 */
	public static String getCurrencyCode(Context context) {
		return Currency.getInstance(getLocale(context)).getCurrencyCode();
	}

	private static Locale getLocale(Context context) {
		return context.getResources().getConfiguration().locale;
	}
}
