/*
 * Reads the principal, rate and month count from the intent and shows them as a full-window
 * RDBarChartView with no title bar.
 */
package com.elnovan.smartmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class RDBarChartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        double principal_amount = intent.getDoubleExtra("principal", 0);
        double rate = intent.getDoubleExtra("rate", 0);
        // Missing extras fall back to 0; a month count of 0 gives a chart with no bars.
        int time_in_months = intent.getIntExtra("time_in_months",0);
        RDBarChartView mView = new RDBarChartView(this, principal_amount, rate, time_in_months);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView);
    }
}
