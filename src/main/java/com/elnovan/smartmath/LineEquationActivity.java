/*
 * Draws a line chart of a line through two points sent in the starting Intent, using its equation
 * as the chart title.
 */
package com.elnovan.smartmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class LineEquationActivity extends Activity { 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	    
		Intent intent = getIntent(); 
		
		String lineEquation = intent.getStringExtra("com.elnovan.smartmath.lineequation");
		// LineChartView reads indices 0 to 3 as x1, y1, x2, y2, so the sender must supply four
		// values.
		double[] coords = intent.getDoubleArrayExtra("com.elnovan.smartmath.coords");
		
		DemoView chartView = new LineChartView(this, lineEquation, coords);
		
		// Android requires window features to be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(chartView);
	}
	
	 	
}
