/*
 * Brings up the home screen the way the app would run, against a local currency-rate server. It
 * builds MainActivity, draws its whole window into a PNG under target/screens, prints every
 * button's text, and then stops the server. The class runs with native graphics mode, so drawing
 * on a Canvas produces real pixels in the saved image.
 */
package com.elnovan.smartmath;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import standin.currency.CurrencyRateServer;

/**
 * The app's start, as its host does it: README's start command runs this. Not a test: its name
 * keeps it out of a plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartMathLauncher {

	@Test
	public void start() throws Exception {
		CurrencyRateServer rates = new CurrencyRateServer(0);
		// The static URL now points at the local server before the home screen is built, so rate
		// requests from then on read that address.
		CurrencyWebServiceTask.URL = rates.getUrl();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets work posted during setup finish before the window is measured and drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. A width or height of zero would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens/home.png");
		// Creates target/screens relative to the working directory if it does not exist.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen saved as " + file);
		printButtons(screen);
		rates.stop();
	}

	/**
	 * Walks the view tree depth-first in child order and prints each Button's text in brackets.
	 * Unlike findButton, it does not check isShown, so hidden buttons are listed too.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("[" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
