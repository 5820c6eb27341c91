/*
 * Shows a full-screen chart of two points taken from the launching Intent. The distanceequation
 * extra gives the title, and the coords extra gives the array x1, y1, x2, y2 that
 * DistanceChartView draws.
 */
package com.elnovan.smartmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class DistanceEquationActivity extends Activity {

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String distance = intent.getStringExtra("com.elnovan.smartmath.distanceequation");
        double[] coords = intent.getDoubleArrayExtra("com.elnovan.smartmath.coords");

        DistanceChartView chartView = new DistanceChartView(this, distance, coords);
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(chartView);
    }
}
