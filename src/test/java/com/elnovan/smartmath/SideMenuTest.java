/*
 * Tests the slide-out side menu that screens share. openMenu presses the action bar's home item
 * through its shadow, runs the main looper, and asserts the sidebar list is shown. The tests then
 * check each row's label, icon and highlight, what tapping a row does, the back key, and a touch
 * on the content beside the menu.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	private static ListView openMenu(Activity screen) {
		shadowOf(screen).clickMenuItem(android.R.id.home);
		// Runs the main looper's pending work, so anything the click posted has taken effect
		// before isShown is checked.
		idle();
		ListView menu = (ListView) screen.findViewById(R.id.animation_layout_sidebar);
		assertTrue(menu.isShown());
		return menu;
	}

	@Test
	public void menuRowsShowLabelIconAndHighlightTheCurrentScreenAndOpenTheTappedOne() {
		Activity geometry = open("Geometry");
		ListView menu = openMenu(geometry);
		assertEquals(10, menu.getAdapter().getCount());
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each position, so no
			// recycled row carries another row's background.
			View row = menu.getAdapter().getView(i, null, menu);
			String label = ((TextView) row.findViewById(R.id.menu_label)).getText().toString();
			assertNotNull(((ImageView) row.findViewById(R.id.menu_icon)).getDrawable());
			// Only the row labelled Geometry may have a ColorDrawable background of #EFEFEF. The
			// row's label is the assert message, so a failure names the row.
			boolean highlighted = row.getBackground() instanceof ColorDrawable
					&& ((ColorDrawable) row.getBackground()).getColor() == Color.parseColor("#EFEFEF");
			assertEquals(label, label.equals("Geometry"), highlighted);
		}
		// The assertion message treats position 1 as the current screen's row. Tapping it closes
		// the menu and starts no screen.
		shadowOf(menu).performItemClick(1);
		assertFalse(menu.isShown());
		assertNull("the current screen's row opened it again", shadowOf(geometry).getNextStartedActivity());
		// The tap closed the menu, so it is opened again. The same ListView is reused, which is
		// why its returned value is not kept.
		openMenu(geometry);
		shadowOf(menu).performItemClick(3);
		assertFalse(menu.isShown());
		assertEquals(FractionsActivity.class, nextScreen(geometry).getClass());
	}

	@Test
	public void backClosesAnOpenMenuFirstThenGoesToTheScreenBefore() {
		Activity fractions = open("Fractions");
		ListView menu = openMenu(fractions);
		// The first back press only closes the menu and leaves the activity running. The second
		// one finishes it.
		fractions.onBackPressed();
		assertFalse(menu.isShown());
		assertFalse(fractions.isFinishing());
		fractions.onBackPressed();
		assertTrue(fractions.isFinishing());
	}

	@Test
	public void touchingTheContentClosesAnOpenMenu() {
		Activity polynomials = open("Polynomials");
		ListView menu = openMenu(polynomials);
		View frame = polynomials.findViewById(R.id.animation_layout_content);
		long now = SystemClock.uptimeMillis();
		// x = menu width + 10 puts the press just right of the sidebar, on the content, at y =
		// 100. It is sent to the content frame's parent, which holds both the sidebar and the
		// content.
		MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, menu.getWidth() + 10, 100, 0);
		((View) frame.getParent()).dispatchTouchEvent(touch);
		assertFalse(menu.isShown());
	}
}
