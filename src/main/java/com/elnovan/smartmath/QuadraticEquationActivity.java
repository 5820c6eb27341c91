/*
 * Reads the equation text and the coordinate array that PolynomialVertexActivity stored under its
 * two keys, and shows them as a full-window QuadraticChartView with no title bar.
 */
package com.elnovan.smartmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class QuadraticEquationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String lineEquation = intent.getStringExtra(PolynomialVertexActivity.QUADEQUATION);
        double[] coords = intent.getDoubleArrayExtra(PolynomialVertexActivity.QUAD_COORDS);
        QuadraticChartView chartView = new QuadraticChartView(this, lineEquation, coords);
        // requestWindowFeature has to be called before setContentView, which is why it sits
        // between building the view and setting it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(chartView);
    }
}
