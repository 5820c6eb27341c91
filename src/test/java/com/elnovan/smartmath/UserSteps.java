package com.elnovan.smartmath;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import org.afree.chart.AFreeChart;
import org.afree.chart.plot.PiePlot;
import org.afree.data.general.DefaultPieDataset;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does in the tests: start the app, press buttons by their words, type into fields,
 * read what a screen shows.
 */
final class UserSteps {

	private UserSteps() {
	}

	static MainActivity startApp() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Starts the screen that the last action of the given one asked for, as the system would.
	 */
	static Activity nextScreen(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was opened", intent);
		return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Opens a screen from the home screen through the buttons with the given words, in order.
	 */
	static Activity open(String... buttons) {
		Activity screen = startApp();
		for (String button : buttons) {
			press(screen, button);
			screen = nextScreen(screen);
		}
		return screen;
	}

	static void press(Activity screen, String words) {
		Button button = findButton(screen.getWindow().getDecorView(), words);
		assertNotNull("no button " + words, button);
		button.performClick();
		idle();
	}

	static Button findButton(View view, String words) {
		if (view instanceof Button && view.isShown() && words.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) view).getChildAt(i), words);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void choose(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		idle();
	}

	/**
	 * The text of a cell of the screen's table (`tableLayout`).
	 */
	static String cell(Activity screen, int row, int column) {
		ViewGroup table = (ViewGroup) screen.findViewById(R.id.tableLayout);
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
	}

	/**
	 * The chart of a chart screen.
	 */
	static AFreeChart chart(Activity chartScreen) {
		return ((DemoView) ((ViewGroup) chartScreen.findViewById(android.R.id.content)).getChildAt(0)).getChart();
	}

	/**
	 * The data of the pie chart that a calculator shows in its `chartlayout`.
	 */
	static DefaultPieDataset pie(Activity screen) {
		DemoView view = (DemoView) ((ViewGroup) screen.findViewById(R.id.chartlayout)).getChildAt(0);
		return (DefaultPieDataset) ((PiePlot) view.getChart().getPlot()).getDataset();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
