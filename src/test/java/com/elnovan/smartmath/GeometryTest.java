/*
 * Checks the geometry screen, where a header button opens one shape panel at a time. Each panel
 * recomputes its result as its fields are typed, with no calculate press. Expected values are
 * hand-worked formulas rounded to three decimals, with trailing zeros dropped in the shown text.
 * result flattens the blank-line-separated output onto one line, icon reads which drawable a
 * header shows, and tip opens a panel's Tips dialog and joins its title and message. JUnit builds
 * a new instance, and so a freshly opened screen, for every test.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

	private final Activity geometry = open("Geometry");

	/** The shown result with its line breaks as " | ". */
	private String result(int id) {
		// Trimming first means an empty result compares equal to "", which the cone case relies on
		// before its height is typed.
		return text(geometry, id).trim().replace("\n\n", " | ");
	}

	private int icon(int button) {
		// Index 0 of the compound drawables is the left one. The shadow gives the resource id it
		// was created from, so it can be compared with R.drawable.collapse or expand.
		return shadowOf(((Button) geometry.findViewById(button)).getCompoundDrawables()[0]).getCreatedFromResId();
	}

	private String tip(String header) {
		// The header press opens that shape's panel before its Tips button is pressed. The dialog
		// read afterwards is the latest one shown.
		press(geometry, header);
		press(geometry, "Tips");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Title and message are joined with ": ", giving strings such as "Tips - Sphere: Surface
		// Area = ...".
		return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
	}

	@Test
	public void headerOpensItsPanelAndClosesTheOthers() {
		press(geometry, "Circle");
		assertEquals(View.VISIBLE, geometry.findViewById(R.id.circlePanel).getVisibility());
		assertEquals(R.drawable.collapse, icon(R.id.circle));
		// Opening the sphere must also close the circle: its panel goes GONE and its icon returns
		// to expand.
		press(geometry, "Sphere");
		assertEquals(View.VISIBLE, geometry.findViewById(R.id.spherePanel).getVisibility());
		assertEquals(View.GONE, geometry.findViewById(R.id.circlePanel).getVisibility());
		assertEquals(R.drawable.expand, icon(R.id.circle));
		assertEquals(R.drawable.collapse, icon(R.id.sphere));
		// A second press on an open header closes it again and restores the expand icon.
		press(geometry, "Sphere");
		assertEquals(View.GONE, geometry.findViewById(R.id.spherePanel).getVisibility());
		assertEquals(R.drawable.expand, icon(R.id.sphere));
	}

	@Test
	public void circleAnyOneFieldShowsAllFour() {
		press(geometry, "Circle");
		type(geometry, R.id.gCRadius, "2"); // area 4π, circumference 4π
		assertEquals("Area : 12.566 | Circumference : 12.566 | Radius : 2 | Diameter : 4", result(R.id.gCResult));
		// The field typed last drives the result. Diameter 2 gives radius 1, area π = 3.142 and
		// circumference 2π = 6.283.
		type(geometry, R.id.gCDiameter, "2");
		assertEquals("Area : 3.142 | Circumference : 6.283 | Radius : 1 | Diameter : 2", result(R.id.gCResult));
		type(geometry, R.id.gCArea, "100"); // r = √(100/π) = 5.6419, C = 2πr = 35.449
		assertEquals("Area : 100 | Circumference : 35.449 | Radius : 5.642 | Diameter : 11.284", result(R.id.gCResult));
		type(geometry, R.id.gCCircum, "10"); // r = 10/2π = 1.5915, area = πr² = 25/π = 7.9577
		assertEquals("Area : 7.958 | Circumference : 10 | Radius : 1.592 | Diameter : 3.183", result(R.id.gCResult));
	}

	@Test
	public void sphereAnyOneFieldShowsAllFour() {
		press(geometry, "Sphere");
		type(geometry, R.id.gSRadius, "2"); // area 4π·4 = 50.265, volume (4/3)π·8 = 33.510
		assertEquals("Area : 50.265 | Volume : 33.51 | Radius : 2 | Diameter : 4", result(R.id.gSResult));
		type(geometry, R.id.gSDiameter, "5"); // r 2.5: area 25π = 78.540, volume 125π/6 = 65.450
		assertEquals("Area : 78.54 | Volume : 65.45 | Radius : 2.5 | Diameter : 5", result(R.id.gSResult));
		type(geometry, R.id.gSArea, "100"); // r = √(100/4π) = 2.8209, volume = (4/3)πr³ = 94.032
		assertEquals("Area : 100 | Volume : 94.032 | Radius : 2.821 | Diameter : 5.642", result(R.id.gSResult));
		type(geometry, R.id.gSVolume, "100"); // r = ∛(300/4π) = 2.8794, area = 4πr² = 104.188
		assertEquals("Area : 104.188 | Volume : 100 | Radius : 2.879 | Diameter : 5.758", result(R.id.gSResult));
	}

	@Test
	public void coneRadiusAndHeightGiveAreaLateralAreaSlantAndVolume() {
		press(geometry, "Cone");
		type(geometry, R.id.gCoRadius, "3");
		// With only the radius typed the cone has no answer yet, so its result stays empty until a
		// height arrives.
		assertEquals("", result(R.id.gCoResult));
		type(geometry, R.id.gCoHeight, "4"); // slant 5, area π·3·(3+5) = 24π, lateral 15π, volume π·9·4/3 = 12π
		assertEquals("Area : 75.398 | Lateral Surface Area : 47.124 | Slant Height : 5 | Volume : 37.699",
				result(R.id.gCoResult));
		// Changing the radius while the height stays 4 must recompute all four values.
		type(geometry, R.id.gCoRadius, "6"); // slant √52 = 7.2111, area 6π(6 + 7.2111), lateral 6π·7.2111, volume 48π
		assertEquals("Area : 249.023 | Lateral Surface Area : 135.926 | Slant Height : 7.211 | Volume : 150.796",
				result(R.id.gCoResult));
	}

	@Test
	public void cylinderRadiusAndHeightGiveAreaLateralAreaAndVolume() {
		press(geometry, "Cylinder");
		type(geometry, R.id.gCyRadius, "2");
		type(geometry, R.id.gCyHeight, "3"); // area 2π·2·(2+3) = 20π, lateral 2π·2·3 = 12π, volume π·4·3 = 12π
		assertEquals("Surface Area : 62.832 | Lateral Surface Area : 37.699 | Volume : 37.699 | Radius : 2 | Height : 3",
				result(R.id.gCyResult));
	}

	@Test
	public void cylinderSolvesForRadiusHeightAndArea() {
		press(geometry, "Cylinder");
		// radius: 2πr(r + 3) = 100.5 gives r² + 3r - 50.25/π = 0, r = (-3 + √(9 + 201/π))/2 = 2.7714
		type(geometry, R.id.gCyArea, "100.5");
		type(geometry, R.id.gCyHeight, "3");
		assertEquals("Surface Area : 100.5 | Lateral Surface Area : 52.24 | Volume : 72.39 | Radius : 2.771 | Height : 3",
				result(R.id.gCyResult));
		// height: 2π·2·(2 + h) = 100.5 gives h = 100.5/4π - 2 = 5.9975; lateral = volume = 4πh = 75.367
		type(geometry, R.id.gCyHeight, "");
		type(geometry, R.id.gCyRadius, "2");
		assertEquals("Surface Area : 100.5 | Lateral Surface Area : 75.367 | Volume : 75.367 | Radius : 2 | Height : 5.998",
				result(R.id.gCyResult));
		// area, from the radius typed after the height: 2π·2·(2+1) = 12π = 37.699
		type(geometry, R.id.gCyArea, "");
		type(geometry, R.id.gCyRadius, "");
		// Area and radius are both cleared first, so the height and then the radius are the only
		// inputs and the area is the value computed.
		type(geometry, R.id.gCyHeight, "1");
		type(geometry, R.id.gCyRadius, "2");
		assertEquals("Surface Area : 37.699 | Lateral Surface Area : 12.566 | Volume : 12.566 | Radius : 2 | Height : 1",
				result(R.id.gCyResult));
	}

	@Test
	public void triangleTwoOfAreaBaseHeightGiveTheThird() {
		press(geometry, "Triangle");
		type(geometry, R.id.gTBase, "6");
		type(geometry, R.id.gTHeight, "4"); // area 6·4/2
		assertEquals("Area : 12 | Base : 6 | Height : 4", result(R.id.gTResult));
		// Clearing the height lets area together with base solve for height; the next step does
		// the same for base.
		type(geometry, R.id.gTHeight, "");
		type(geometry, R.id.gTArea, "15"); // height 2·15/6
		assertEquals("Area : 15 | Base : 6 | Height : 5", result(R.id.gTResult));
		type(geometry, R.id.gTBase, "");
		type(geometry, R.id.gTHeight, "10"); // base 2·15/10
		assertEquals("Area : 15 | Base : 3 | Height : 10", result(R.id.gTResult));
	}

	@Test
	public void tipsShowTheFormulas() {
		press(geometry, "Circle");
		press(geometry, "Tips");
		// The circle tip is read from the dialog's custom view, not its message, and only its
		// opening formulas are compared.
		View info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertTrue(((TextView) info).getText().toString().startsWith("Area = πr²\n\nCircumference = 2πr"));
		assertEquals("Tips - Cylinder: Surface Area = 2πrh + 2πr2\n\nVolume = πr2h", tip("Cylinder"));
		assertEquals("Tips - Sphere: Surface Area = 4πr2\n\nVolume = (4/3)πr3", tip("Sphere"));
		assertTrue(tip("Cone").startsWith("Tips - Cone: Surface Area = πr(r+√(h2+r2))"));
	}

	@Test
	public void coneTipGivesTheConeVolumeNotTheSpheres() {
		String tip = tip("Cone");
		// The cone tip must end on the cone volume and contain no "(4/3)", so a sphere volume line
		// inside it fails either check.
		assertTrue(tip, tip.endsWith("Volume = (1/3)πr2h"));
		assertFalse(tip, tip.contains("(4/3)"));
	}
}
