// Stand-in for the ad network the app shows its banners and full-screen ads from: the banner is a
// plain "Ad" placeholder and the full-screen ad shows nothing.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class Ads {

	/** How many full-screen ads were asked for. */
	public static int fullScreenRequests;

	private Ads() {
	}

	public static View banner(Context context) {
		TextView banner = new TextView(context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.rgb(255, 224, 130));
		banner.setPadding(0, 16, 0, 16);
		return banner;
	}

	public static void showFullScreen(Activity activity) {
		fullScreenRequests++;
	}
}
