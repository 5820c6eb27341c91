/*
 * Adds, multiplies, subtracts or divides two fractions entered as whole-number numerators and
 * denominators, and shows the reduced result. The spinner listener set up in doAfterOnCreate
 * stores the chosen operator in cfOperatorSelected. The calculate click handler reads that
 * operator, works out a result numerator and denominator, and reduces them with
 * FractionsSimplifierActivity.asFraction. The soft keyboard is forced open on start and hidden
 * again on each calculation.
 */
package com.elnovan.smartmath;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class FractionsCombineActivity extends BaseActivity implements AnimationLayout.Listener {

	public FractionsCombineActivity() {
		super(R.layout.fractions_combine);
	}

	private int currentViewId;

	private Spinner cfOperator;
	private String cfOperatorSelected;
	private EditText cfNumerator1;
	private EditText cfNumerator2;
	private EditText cfDenominator1;
	private EditText cfDenominator2;

	/**
	 * Spinner entries in display order; the click handler compares against these exact strings.
	 */
	private final String[] cfOperators = new String[] { "+", "*", "-", "/" };

	private TextView cfResult;

	/**
	 * Click handler. It does nothing unless all four fields are filled in, and asks for proper
	 * values when one is not a whole number. It hides the keyboard first so the result is not
	 * covered.
	 */
	public void btnCalculatecFraction(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		cfNumerator1 = (EditText) findViewById(R.id.cfNumerator1);
		cfNumerator2 = (EditText) findViewById(R.id.cfNumerator2);
		cfDenominator1 = (EditText) findViewById(R.id.cfDenominator1);
		cfDenominator2 = (EditText) findViewById(R.id.cfDenominator2);

		String stringN1 = cfNumerator1.getText().toString();
		String stringD1 = cfDenominator1.getText().toString();
		String stringN2 = cfNumerator2.getText().toString();
		String stringD2 = cfDenominator2.getText().toString();

		if (!"".equals(stringN1) && !"".equals(stringD1)
				&& !"".equals(stringN2) && !"".equals(stringD2)) {

			int n1, d1, n2, d2;
			try {
				n1 = Integer.valueOf(stringN1);
				d1 = Integer.valueOf(stringD1);
				n2 = Integer.valueOf(stringN2);
				d2 = Integer.valueOf(stringD2);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, getString(R.string.enter_proper_values_));
				return;
			}
			// Both start at 0, so if cfOperatorSelected matches none of the four branches, rD
			// stays 0 and the zero-denominator message is shown instead of a result.
			int rN = 0, rD = 0;

			if(cfOperatorSelected.equals("+")){
				// Cross-multiplies to a common denominator, for example 1/2 + 1/3 gives rN = 1*3 +
				// 2*1 = 5 and rD = 6, shown as "(1/2) + (1/3) -> 5/6".
				rN = (n1*d2) + (d1*n2);
				rD = d1*d2;
			}else if(cfOperatorSelected.equals("*")){
				rN = n1*n2;
				rD = d1*d2;
			}else if(cfOperatorSelected.equals("/")){
				// Multiplies by the reciprocal of the second fraction, for example (1/2) / (3/4)
				// gives 4/6, which asFraction reduces to 2/3. A zero second numerator makes rD
				// zero.
				rN = n1*d2;
				rD = d1*n2;
			}else if(cfOperatorSelected.equals("-")){
				rN = (n1*d2) - (d1*n2);
				rD = d1 * d2;
			}
			// The result view is hidden in doAfterOnCreate and is shown only once a full set of
			// inputs has been calculated. A zero result denominator never reaches asFraction.
			findViewById(R.id.cfResult).setVisibility(View.VISIBLE);
			cfResult = (TextView) findViewById(R.id.cfResult);
			cfResult.setText((rD == 0) ? "Denominator cannot be '0'." : "("+n1+"/"+d1+") "+ cfOperatorSelected +" ("+n2+"/"+d2+") -> "
					+ FractionsSimplifierActivity.asFraction(rN,rD));
		}
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	/**
	 * Replaces the whole content view and records its id so that getCurrentViewById reports the
	 * layout now shown.
	 */
	public void setCurrentViewById(int viewId) {
		setContentView(viewId);
		currentViewId = viewId;
	}

	@Override
	public void doAfterOnCreate() {
		cfOperator = (Spinner) findViewById(R.id.cfOperator);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cfOperators);
		dataAdapter
				.setDropDownViewResource(R.layout.spinneritem);
		cfOperator.setAdapter(dataAdapter);
		cfOperator
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						((TextView) parent.getChildAt(0)).setTextColor(Color
								.parseColor("#005912"));
						((TextView) parent.getChildAt(0)).setTextSize(45);

						// This is the only place cfOperatorSelected is set; btnCalculatecFraction
						// relies on it having been set here.
						cfOperatorSelected = parent
								.getItemAtPosition(pos).toString();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opens the keyboard as soon as the screen starts; btnCalculatecFraction hides it again.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		findViewById(R.id.cfResult).setVisibility(View.GONE);
	}
}
