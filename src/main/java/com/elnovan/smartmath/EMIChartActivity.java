/*
 * Shows a full-screen EMILineChartView built from the principal, rate, months and EMI amount
 * passed as Intent extras. Any missing extra defaults to 0.
 */
package com.elnovan.smartmath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class EMIChartActivity extends Activity {

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        double principal_amount = intent.getDoubleExtra("principal", 0);
        double rate = intent.getDoubleExtra("rate", 0);
        // The number of months is read as an int extra, while the other three values are doubles.
        int time_in_months = intent.getIntExtra("time_in_months", 0);
        double emi_amount = intent.getDoubleExtra("emiamount", 0);

        EMILineChartView mView = new EMILineChartView(this, principal_amount, rate, time_in_months, emi_amount);
        // Called before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView);
    }
}
