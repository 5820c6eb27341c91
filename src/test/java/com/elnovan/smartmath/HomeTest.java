/*
 * Checks the home screen: each labelled button opens its Activity, and Calculus only shows a
 * notice. A theme setting changed through the side menu swaps the home layout when the screen
 * resumes. Every screen shows the ad banner. The ad test reads the static Ads.fullScreenRequests
 * counter around each screen opening and expects it to rise by exactly one each time.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.ads.Ads;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeButtonsOpenTheirScreens() {
		String[] buttons = { "Geometry", "Coordinate Geometry", "Fractions", "Calculator", "Financial Maths",
				"Trigonometry", "Polynomials", "Convertor" };
		Class<?>[] screens = { GeometryActivity.class, CoordinateGeometryActivity.class, FractionsActivity.class,
				CalculatorActivity.class, FinancialMathsActivity.class, TrigonometryActivity.class,
				PolynomialActivity.class, ConvertorActivity.class };
		// The two arrays are parallel, so index i pairs a button label with the Activity class it
		// must open.
		for (int i = 0; i < buttons.length; i++) {
			Activity screen = open(buttons[i]);
			assertEquals(screens[i], screen.getClass());
		}
		// Calculus opens nothing to compare a class with, so it is pressed on a started home
		// screen and only the toast is checked.
		MainActivity home = startApp();
		press(home, "Calculus");
		assertEquals("This feature is under development.", toast());
	}

	@Test
	public void newThemeSettingSwitchesTheHomeLayoutOnReturn() {
		// setup takes the activity through create, start and resume. The controller is kept so
		// this same instance can be paused and resumed later.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		assertNotNull(home.getWindow().getDecorView().findViewWithTag("home"));

		// The action-bar home item is clicked before the side menu item at position 9, which leads
		// to the settings screen.
		shadowOf(home).clickMenuItem(android.R.id.home);
		ListView menu = (ListView) home.findViewById(R.id.animation_layout_sidebar);
		shadowOf(menu).performItemClick(9);
		Activity settings = nextScreen(home);
		ListView preferences = (ListView) settings.findViewById(android.R.id.list);
		// Clicking the first preference changes the theme setting; the home screen picks it up
		// only on the resume below.
		shadowOf(preferences).performItemClick(0);

		// The pause and resume make the home screen read the changed setting; without them the old
		// "home" layout would remain.
		controller.pause().resume();
		assertNotNull(home.getWindow().getDecorView().findViewWithTag("homenew"));
		assertNull(home.getWindow().getDecorView().findViewWithTag("home"));
		// the side menu and the ad come with the new layout
		assertEquals(10, ((ListView) home.findViewById(R.id.animation_layout_sidebar)).getCount());
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.MainLayout)).getChildCount());
	}

	@Test
	public void everyScreenShowsTheAdBannerAndAsksForTheFullScreenAd() {
		assertAdShown(startApp(), R.id.MainLayout);
		String[] buttons = { "Geometry", "Coordinate Geometry", "Fractions", "Calculator", "Financial Maths",
				"Trigonometry", "Polynomials", "Convertor" };
		int[] adLayouts = { R.id.geometry_adlayout, R.id.coordinategeometry_adlayout, R.id.fractions_adlayout,
				R.id.calculator_adlayout, R.id.financialmaths_adlayout, R.id.adlayout, R.id.polynomial_adlayout,
				R.id.convertor_adlayout };
		for (int i = 0; i < buttons.length; i++) {
			// The count is read before opening, so the difference reflects only this screen's
			// full-screen request.
			int before = Ads.fullScreenRequests;
			assertAdShown(open(buttons[i]), adLayouts[i]);
			assertEquals(buttons[i], before + 1, Ads.fullScreenRequests);
		}
	}

	/**
	 * The banner must be the first child of the screen's ad layout with the text "Ad". isShown
	 * also requires every ancestor to be visible.
	 */
	private static void assertAdShown(Activity screen, int adLayout) {
		ViewGroup ad = (ViewGroup) screen.findViewById(adLayout);
		assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
		assertTrue(ad.getChildAt(0).isShown());
	}
}
