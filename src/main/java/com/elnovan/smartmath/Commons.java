/*
 * Holds static helpers and tables that the screens share. It builds the HTML snippets, colours and
 * chart fonts used for display, formats numbers, and makes plain and header cells for the finance
 * tables. It also keeps two ordered maps keyed by the same menu labels: BaseActivity takes the
 * labels and target screens from one, and the icons come from the other. Both maps are filled
 * once, when the class loads.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import org.afree.graphics.geom.Font;

/**
 * Helpers shared by the screens: HTML snippets for Html.fromHtml, number formatting, table cells,
 * graph fonts and the side menu's maps.
 */
public class Commons {

	/**
	 * Html.fromHtml folds plain newlines into spaces, so line breaks in HTML text have to be tags.
	 */
	public static final String lineBreak = "<br/>";
	public static final String doublelineBreak = "<br/><br/>";

	/**
	 * Alpha 255 makes each colour fully opaque, so it fully covers what is behind it.
	 */
	public static final int VERY_DARK_BLUE = Color.argb(255, 7, 41, 58);
	public static final int VERY_DARK_GREEN = Color.argb(255, 0, 128, 0);
	public static final int VERY_LIGHT_BLUE = Color.argb(255, 226, 243, 250);

	/**
	 * Chart text sizes: 40 bold for emphasis and 30 normal for the rest.
	 */
	public static final Font FONT_GRAPH_BOLD = new Font(Typeface.DEFAULT_BOLD, Typeface.BOLD, 40);
	public static final Font FONT_GRAPH_NORMAL = new Font(Typeface.DEFAULT, Typeface.NORMAL, 30);

	/**
	 * Side menu: each label opens its screen and shows its icon, in this order.
	 */
	private static final Map<String, Class<?>> ACTIVITY_MAP = new LinkedHashMap<String, Class<?>>();
	/**
	 * Insertion order matters because BaseActivity builds the menu rows from
	 * ACTIVITY_MAP.keySet(), and a LinkedHashMap returns keys in the order of the addMenuEntry
	 * calls.
	 */
	private static final Map<String, Integer> IMAGE_MAP = new LinkedHashMap<String, Integer>();
	static {
		// A repeated label would swap in the new class and icon but keep the label's first
		// position.
		addMenuEntry("Home", MainActivity.class, R.drawable.menu_home);
		addMenuEntry("Geometry", GeometryActivity.class, R.drawable.menu_geometry);
		addMenuEntry("Coordinate Geometry", CoordinateGeometryActivity.class, R.drawable.menu_cogeo);
		addMenuEntry("Fractions", FractionsActivity.class, R.drawable.menu_fractions);
		addMenuEntry("Calculator", CalculatorActivity.class, R.drawable.menu_calculator);
		addMenuEntry("Financial Maths", FinancialMathsActivity.class, R.drawable.menu_financial);
		addMenuEntry("Trigonometry", TrigonometryActivity.class, R.drawable.menu_trigonometry);
		addMenuEntry("Polynomials", PolynomialActivity.class, R.drawable.menu_polynomials);
		addMenuEntry("Convertor", ConvertorActivity.class, R.drawable.menu_convertor);
		addMenuEntry("Settings", SettingsActivity.class, R.drawable.menu_settings);
	}

	/**
	 * Writes both maps under one key, which keeps the class map and the icon map in step.
	 */
	private static void addMenuEntry(String label, Class<?> activity, int icon) {
		ACTIVITY_MAP.put(label, activity);
		IMAGE_MAP.put(label, icon);
	}

	/**
	 * Returns the map itself rather than a copy, so a caller's change shows up in every later
	 * menu.
	 */
	public static Map<String, Class<?>> getActivityMap() {
		return ACTIVITY_MAP;
	}

	public static Map<String, Integer> getImageMap() {
		return IMAGE_MAP;
	}

	/**
	 * rint(2.5) is 2.0, so 2.5 fails and 4.0 passes. NaN never equals itself, so it fails.
	 * Infinity equals its own rint and needs the second test to be excluded.
	 */
	public static boolean isDoubleInt(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value);
	}

	/**
	 * 4.0 gives "4", 2.5 gives "2.5".
	 */
	public static String formatIfInt(double value) {
		// The long cast drops the ".0" of a whole number. Infinity and NaN take the other branch
		// and print as "Infinity" and "NaN".
		return isDoubleInt(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	/**
	 * The value with its sign spelled out for use after a term: 3 gives "+ 3", -3 gives "- 3".
	 */
	public static String getSignedValue(double value) {
		// -0.0 is not below zero, so it prints as "+ 0".
		return (value < 0 ? "- " : "+ ") + formatIfInt(Math.abs(value));
	}

	public static double roundTo4Decimals(double value) {
		// Scales by 10000, rounds half up and scales back: 2.71828 gives 27182.8, then 27183, then
		// 2.7183.
		return Math.round(value * 10000) / 10000d;
	}

	public static String getBoldText(String text) {
		return "<b>" + text + "</b>";
	}

	public static String getColoredText(String text, String color) {
		return "<font color='" + color + "'>" + text + "</font>";
	}

	public static void makeToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A cell of the finance tables.
	 */
	public static TextView getCellTextView(Context context) {
		// setPadding takes pixels, so these cells get 8 px on every side whatever the screen
		// density.
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(8, 8, 8, 8);
		textView.setTextColor(Color.BLACK);
		return textView;
	}

	/**
	 * A header cell of the finance tables, readable on VERY_DARK_BLUE.
	 */
	public static TextView getHearderTextView(Context context) {
		// Starts from a plain cell and changes only the colour and the weight. A null typeface
		// keeps the default family in bold.
		TextView textView = getCellTextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setTypeface(null, Typeface.BOLD);
		return textView;
	}

	public static boolean isExternalStorageAvailable() {
		// Only MEDIA_MOUNTED counts here. A read-only mount returns false from this method and
		// true from isExternalStorageReadOnly.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isExternalStorageReadOnly() {
		return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
	}
}
