/*
 * Fixed-deposit calculator screen. btnCalculateFD parses principal, rate and term, maps the
 * spinner positions to a compounding count, and computes maturity with getAmountPayable and
 * getTimeInYears. It fills six result views, adds a pie chart, then calls buildTable. buildTable
 * adds 1, 2 and 5 year buttons, each redrawing a month-by-month table through createTable.
 * principal_amount, rate_of_interest, no_of_times_interest_compounded, depositPeriodType and
 * currencyFormat are set during calculation and read by createTable, so the table is only built
 * after a calculation.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.NumberFormat;

@SuppressLint("DefaultLocale")
public class FDCalculatorActivity extends BaseActivity implements
		AnimationLayout.Listener {

	EditText editText_Principal;
	private Spinner spinnerDepositPeriodType;
	private Spinner spinnerFrequencyType;
	/**
	 * Parsed inputs; rate_of_interest holds a fraction, so 7.5 entered becomes 0.075.
	 */
	private double principal_amount;
	protected int frequencyType;
	protected int depositPeriodType;
	private double time;

	private double rate_of_interest;

	private TextView fdResult;

	/**
	 * Stays -1 until setCurrentViewById is called.
	 */
	private int currentViewId = -1;

	Button one_year;
	Button two_year;
	Button five_year;

	private NumberFormat currencyFormat;
	
	/**
	 * Compounding periods per year used as n in getAmountPayable; keeps its previous value when
	 * the frequency position is outside 0 to 3.
	 */
	private int no_of_times_interest_compounded = 1;

	public FDCalculatorActivity() {
		super(R.layout.fdcalculator);
	}

	/**
	 * Listeners copy each spinner position into its field; btnCalculateFD still re-reads both
	 * positions directly before computing.
	 */
	public void addListenerOnSpinnerItemSelection() {

		spinnerDepositPeriodType = (Spinner) findViewById(R.id.depositPeriodType);
		spinnerDepositPeriodType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						depositPeriodType = position;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});
		// Position 2 is the case getTimeInYears treats as years.
		spinnerDepositPeriodType.setSelection(2);

		spinnerFrequencyType = (Spinner) findViewById(R.id.fdFrequencyType);
		spinnerFrequencyType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						frequencyType = position;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});
		// Position 1 maps to 4 compounding periods per year in btnCalculateFD.
		spinnerFrequencyType.setSelection(1);
	}

	public void btnCalculateFD(View v) {

		// Hides the soft keyboard so the results below are visible.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		String p = ((EditText) findViewById(R.id.fdPrincipalVal)).getText()
				.toString();
		String r = ((EditText) findViewById(R.id.fdRate)).getText().toString();
		String t = ((EditText) findViewById(R.id.fdTime)).getText().toString();
		
		spinnerFrequencyType = (Spinner) findViewById(R.id.fdFrequencyType);
		frequencyType = spinnerFrequencyType.getSelectedItemPosition();
		spinnerDepositPeriodType = (Spinner) findViewById(R.id.depositPeriodType);
		depositPeriodType = spinnerDepositPeriodType.getSelectedItemPosition();

		// Empty fields are rejected here, and other unparsable text where Double.valueOf throws
		// NumberFormatException below.
		if ("".equalsIgnoreCase(p) || "".equalsIgnoreCase(r)
				|| "".equalsIgnoreCase(t)) {
			Commons.makeToast(FDCalculatorActivity.this, getString(R.string.enter_proper_values_));
			return;
		}

		// Text such as "1.2.3" passes the empty check but fails here, showing the same toast and
		// leaving the earlier results untouched.
		try {
			principal_amount = Double.valueOf(p);
			rate_of_interest = (Double.valueOf(r) / 100);
			time = Double.valueOf(t);
		} catch (NumberFormatException e) {
			Commons.makeToast(FDCalculatorActivity.this, getString(R.string.enter_proper_values_));
			return;
		}

		// Position 0 gives 12 periods, 1 gives 4, 2 gives 2 and 3 gives 1.
		switch (frequencyType) {
		case 0:
			no_of_times_interest_compounded = 12;
			break;
		case 1:
			no_of_times_interest_compounded = 4;
			break;
		case 2:
			no_of_times_interest_compounded = 2;
			break;
		case 3:
			no_of_times_interest_compounded = 1;
			break;
		default:
			break;
		}

		// Example: principal 10000, rate 0.08, quarterly (n = 4), term 2 in years gives 10000 *
		// 1.02^8 ≈ 11716.59.
		double amount_payable = getAmountPayable(time);

		currencyFormat = getNumberFormat(this);

		// fdResult is reused for six views: odd-numbered ones get a grey label, even-numbered ones
		// the formatted amount.
		fdResult = (TextView) findViewById(R.id.Result1);
		fdResult.setText(Html.fromHtml(Commons.getColoredText(
				getString(R.string.total_maturity_amount),"#888888") + Commons.lineBreak));

		fdResult = (TextView) findViewById(R.id.Result2);
		fdResult.setText(Html.fromHtml(currencyFormat.format(amount_payable)));

		fdResult = (TextView) findViewById(R.id.Result3);
		fdResult.setText(Html
				.fromHtml(Commons.getColoredText(
						getString(R.string.total_amount_invested),"#888888")
						+ Commons.lineBreak));
		
		fdResult = (TextView) findViewById(R.id.Result4);
		double amount_invested = principal_amount; 
		fdResult.setText(Html.fromHtml(currencyFormat.format(amount_invested)));

		fdResult = (TextView) findViewById(R.id.Result5);
		fdResult.setText(Html.fromHtml(Commons.getColoredText(
				getString(R.string.total_interest_receivable),"#888888") + Commons.lineBreak));
		
		fdResult = (TextView) findViewById(R.id.Result6);
		// Interest is maturity minus principal, passed through Commons.roundTo4Decimals before
		// formatting.
		double interest_receivable = Commons.roundTo4Decimals(amount_payable
				- amount_invested);
		fdResult.setText(Html.fromHtml(currencyFormat.format(interest_receivable)));

		findViewById(R.id.tableLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.optionsLayout).setVisibility(View.VISIBLE);

		LinearLayout chartView = (LinearLayout) findViewById(R.id.chartlayout);
		chartView.setVisibility(View.VISIBLE);

		// Clears the previous chart so repeated calculations don't stack several charts.
		if (chartView.getChildCount() > 0) {
			chartView.removeAllViews();
		}
		chartView.addView(new PrincipalInterestPieChartView(this,
				new double[] { principal_amount, interest_receivable }));

		// Rebuilds the option buttons and shows the 12-month table by default.
		buildTable();

	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	/**
	 * Compound interest with n = no_of_times_interest_compounded; the meaning of aTime depends on
	 * depositPeriodType through getTimeInYears.
	 */
	public double getAmountPayable(double aTime) {
		// A = P * (1 + r/n)^nt
		return principal_amount
				* Math.pow(1 + rate_of_interest
						/ no_of_times_interest_compounded,
						no_of_times_interest_compounded * getTimeInYears(aTime));
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	/**
	 * Position 0 treats aTime as days (divide by 365), 1 as months (divide by 12), 2 as years; any
	 * other position returns aTime unchanged. Example: 18 in months gives 1.5 years.
	 */
	public double getTimeInYears(double aTime) {
		double time_in_years = aTime;
		switch (depositPeriodType) {
		case 0:
			time_in_years = aTime / 365.0;
			break;
		case 1:
			time_in_years = aTime / 12.0;
			break;
		case 2:
			time_in_years = aTime / 1.0;
			break;
		default:
			break;
		}
		return time_in_years;
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@SuppressLint("NewApi")
	protected void createTable(int aMonths) {

		TableLayout table_layout = (TableLayout) findViewById(R.id.tableLayout);

		if (table_layout.getChildCount() > 0) {
			table_layout.removeAllViews();
		}

		TableRow tr_head = new TableRow(this);
		tr_head.setId(10);

		tr_head.setBackgroundColor(Commons.VERY_DARK_BLUE);
		tr_head.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tr_head.setMinimumHeight(80);

		tr_head.setGravity(Gravity.CENTER);

		TextView label_date = Commons.getHearderTextView(this);
		label_date.setId(20);
		label_date.setText(R.string.tenure_mons_);
		label_date.setGravity(Gravity.LEFT);
		tr_head.addView(label_date);

		TextView interest_amount = Commons.getHearderTextView(this);
		interest_amount.setId(21);
		interest_amount.setText(R.string.interest_amt_);
		tr_head.addView(interest_amount);

		TextView fd_balance = Commons.getHearderTextView(this);
		fd_balance.setId(22);
		fd_balance.setText(R.string.maturity_amt_);
		tr_head.addView(fd_balance);
		
		TextView fd_balance_after_tax = Commons.getHearderTextView(this);
		fd_balance_after_tax.setId(23);
		fd_balance_after_tax.setText(R.string.amt_aft_tax);
		tr_head.addView(fd_balance_after_tax);

		table_layout.addView(tr_head, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Table rows are per month
		depositPeriodType = 1;

		for (int i = 0; i < aMonths; i++) {
			TableRow tr = new TableRow(this);
			// Odd rows are shaded to stripe the table.
			if (i % 2 != 0) {
				tr.setBackgroundColor(Commons.VERY_LIGHT_BLUE);
			}

			tr.setId(100 + i);
			tr.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tr.setGravity(Gravity.CENTER);
			tr.setMinimumHeight(60);

			double amt = getAmountPayable(i + 1);
			double interest = amt - principal_amount;
			// Only 80% of the interest is added back; interest of 200 gives principal plus 160.
			double amt_aft_tax = principal_amount + 0.8*interest;

			TextView tvDate = Commons.getCellTextView(this);
			tvDate.setId(200 + i);
			tvDate.setText(getString(R.string.month_) + (i+1));
			tvDate.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			tvDate.setGravity(Gravity.LEFT);
			tr.addView(tvDate);

			TextView tvIntAmt = Commons.getCellTextView(this);
			tvIntAmt.setId(200 + i);
			tvIntAmt.setText("" + currencyFormat.format(interest));
			tr.addView(tvIntAmt);

			TextView tvBalance = Commons.getCellTextView(this);
			tvBalance.setId(200 + i);
			tvBalance.setText("" + currencyFormat.format(amt)); 
			tr.addView(tvBalance);
			
			TextView tvBalanceAftTax = Commons.getCellTextView(this);
			tvBalanceAftTax.setId(200 + i);
			tvBalanceAftTax.setText("" + currencyFormat.format(amt_aft_tax));
			tvBalanceAftTax.setTypeface(null, Typeface.BOLD);
			tr.addView(tvBalanceAftTax);

			table_layout.addView(tr, new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

	}

	@Override
	protected void doAfterOnCreate() {
		addListenerOnSpinnerItemSelection();
		findViewById(R.id.tableLayout).setVisibility(View.GONE);
		findViewById(R.id.chartlayout).setVisibility(View.GONE);
		findViewById(R.id.resultLayout).setVisibility(View.GONE);
		findViewById(R.id.optionsLayout).setVisibility(View.GONE);
		((TextView)findViewById(R.id.principal)).append(" ("
					+ getCurrencyCode(this) + ")");
	}
	
	/**
	 * Recreates the three period buttons on each calculation; each click highlights its button and
	 * redraws the table for 12, 24 or 60 months.
	 */
	private void buildTable(){
		
		TableLayout options_layout = (TableLayout) findViewById(R.id.optionsLayout);
		
		if (options_layout.getChildCount() > 0) {
			options_layout.removeAllViews();
		}
		
		TableRow option_head = new TableRow(this);
		option_head.setId(80);		
		
		option_head.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		option_head.setMinimumHeight(110);
		option_head.setGravity(Gravity.CENTER);		
		
		one_year = new Button(this);
		one_year.setBackgroundDrawable(this.getResources()
				.getDrawable(R.drawable.button_standard_light_blue_noborders));
		one_year.setId(120);
		one_year.setText(R.string._1_year);
		
		option_head.addView(one_year);
		
		two_year = new Button(this);
		two_year.setBackgroundDrawable(this.getResources()
				.getDrawable(R.drawable.button_standard_light_blue_noborders));
		two_year.setId(121);
		two_year.setText(R.string._2_years);		
		
		option_head.addView(two_year);
		
		five_year = new Button(this);
		five_year.setBackgroundDrawable(this.getResources()
				.getDrawable(R.drawable.button_standard_light_blue_noborders));
		five_year.setId(122);
		five_year.setText(R.string._5_years);		
		
		option_head.addView(five_year);
		
		options_layout.addView(option_head, new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// Highlights the first button to match the createTable(12) call at the end.
		setSelectedButton(1);
		
		one_year.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedButton(1);
				createTable(12);
			}
		});
		
		two_year.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedButton(2);
				createTable(24);
			}
		});
		
		five_year.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelectedButton(3);
				createTable(60);
			}
		});

		createTable(12);
	}
	
	/**
	 * Values 1, 2 and 3 give that button the bottom-border drawable and the others none; any other
	 * value changes nothing. The buttons must already exist from buildTable.
	 */
	private void setSelectedButton(int i){
		if(i == 1){			
			one_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_bottom_border));
			two_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));
			five_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));			
		}
		else if(i == 2){
			one_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));
			two_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_bottom_border));
			five_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));
		}
		else if(i == 3){
			one_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));
			two_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_noborders));
			five_year.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.button_standard_light_blue_bottom_border));
		}
	}
}
