/*
 * Computes the maturity value of a recurring deposit from three text fields and shows the maturity
 * amount, the total invested and the interest, each under a grey label, along with a
 * principal/interest pie chart. btnCalculateRD stores the parsed inputs in fields. showRDGraph
 * reads those same fields to pass them to the bar chart screen. The graph button stays hidden
 * until btnCalculateRD succeeds, so the values it sends normally come from the latest calculation.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

@SuppressLint("DefaultLocale")
public class RDCalculatorActivity extends BaseActivity implements
		AnimationLayout.Listener {

	private TextView fdResult;
	/**
	 * Last parsed inputs: rate is the annual percentage as typed, rate_of_interest is the
	 * per-quarter fraction and time is the deposit length in quarters.
	 */
	private double principal_amount, rate, rate_of_interest, time;
	private int time_in_months;

	protected int depositPeriodType, frequencyType;

	/**
	 * Intent extra keys under which showRDGraph hands the stored inputs to RDBarChartActivity.
	 */
	public static final String PRINCIPAL = "principal";
	public static final String TIME_IN_MONTHS = "time_in_months";
	public static final String RATE = "rate";

	private int currentViewId = -1;

	public RDCalculatorActivity() {
		super(R.layout.rdcalculator);
	}

	public void btnCalculateRD(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		String p = ((EditText) findViewById(R.id.rdPrincipal)).getText()
				.toString(), r = ((EditText) findViewById(R.id.rdRate))
				.getText().toString(), t = ((EditText) findViewById(R.id.rdperiod))
				.getText().toString();

		// Only empty fields are rejected here; if any field is empty, a toast is shown and earlier
		// results stay on screen unchanged.
		if (!"".equals(p) && !"".equals(r) && !"".equals(t)) {
			principal_amount = Double.valueOf(p);
			rate = Double.valueOf(r);
			// Divides by 4 quarters and by 100 percent, so an 8% annual rate becomes 0.02 per
			// quarter.
			rate_of_interest = rate / 400;
			time_in_months = Integer.valueOf(t);

			// number of quarters
			time = time_in_months / 3.0;

			// Maturity = P * ((1+i)^n - 1) / (1 - (1+i)^(-1/3)), with n in quarters. For example,
			// P=1000, 8% and 12 months give i=0.02 and n=4, so 1000 * 0.08243 / 0.006579 ≈
			// 12529.4.
			double amount_payable = ((principal_amount * (Math.pow(
					(1 + rate_of_interest), time) - 1)) / (1 - Math.pow(
					(1 + rate_of_interest), (-1.0 / 3))));
			NumberFormat nf = getNumberFormat(this);
			fdResult = (TextView) findViewById(R.id.fdResult1);
			fdResult.setText(Html.fromHtml(Commons.getColoredText(
					getString(R.string.total_maturity_amount), "#888888")
					+ Commons.lineBreak));
			fdResult = (TextView) findViewById(R.id.fdResult2);
			fdResult.setText(Html.fromHtml(nf.format(amount_payable)));

			fdResult = (TextView) findViewById(R.id.fdResult3);
			fdResult.setText(Html.fromHtml(Commons.getColoredText(
					getString(R.string.total_amount_invested), "#888888")
					+ Commons.lineBreak));
			fdResult = (TextView) findViewById(R.id.fdResult4);
			// time * 3 turns quarters back into months, so this is installment times months: 1000
			// * 12 = 12000 in the example, leaving about 529.4 as interest.
			double amount_invested = principal_amount * time * 3;
			fdResult.setText(Html.fromHtml(nf.format(amount_invested)));

			fdResult = (TextView) findViewById(R.id.fdResult5);
			fdResult.setText(Html.fromHtml(Commons.getColoredText(
					getString(R.string.total_interest_receivable), "#888888")
					+ Commons.lineBreak));
			fdResult = (TextView) findViewById(R.id.fdResult6);

			// The interest is rounded to four decimals before it is shown and before it becomes
			// the pie chart's second slice.
			double interest_receivable = Commons
					.roundTo4Decimals((amount_payable - amount_invested));

			fdResult.setText(Html.fromHtml(nf.format(interest_receivable)));

			findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.showgraph).setVisibility(View.VISIBLE);
			findViewById(R.id.chartlayout).setVisibility(View.VISIBLE);
			LinearLayout layout = (LinearLayout) findViewById(R.id.chartlayout);
			// Clears the previous chart so that repeated calculations replace it instead of
			// stacking new charts below it.
			if (layout.getChildCount() > 0)
				layout.removeAllViews();
			findViewById(R.id.chartlayout).setVisibility(View.VISIBLE);
			PrincipalInterestPieChartView pieChartView = new PrincipalInterestPieChartView(
					this, new double[] { amount_invested, interest_receivable });

			layout.addView(pieChartView);

		} else {
			Commons.makeToast(this,
					getString(R.string.enter_proper_values_));
		}
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return this.currentViewId;
	}

	/**
	 * Swaps the whole content layout and records its id; getCurrentViewById returns -1 until this
	 * has been called.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		this.currentViewId = id;
	}

	public void showRDTable(View view) {
	}

	/**
	 * Sends the fields as last set by btnCalculateRD; before any successful calculation they hold
	 * their default zeros.
	 */
	public void showRDGraph(View view) {
		Intent myIntent = new Intent(this, RDBarChartActivity.class);

		myIntent.putExtra(PRINCIPAL, principal_amount);

		myIntent.putExtra(RATE, rate);
		myIntent.putExtra(TIME_IN_MONTHS, time_in_months);

		startActivity(myIntent);
	}

	@Override
	protected void doAfterOnCreate() {
		// Results, chart and graph button start hidden and are revealed by btnCalculateRD. The
		// installment label then gets the currency code from getCurrencyCode appended in
		// parentheses.
		findViewById(R.id.showgraph).setVisibility(View.GONE);
		findViewById(R.id.chartlayout).setVisibility(View.GONE);
		findViewById(R.id.resultLayout).setVisibility(View.GONE);

		((TextView) findViewById(R.id.monthly_installment)).append(" ("
				+ getCurrencyCode(this) + ")");
	}

}
