/*
 * Lets the user pick a polynomial of degree three, four or five, type integer coefficients and an
 * integer divisor, and shows synthetic division by (x - divisor). A spinner position stored in
 * degreeSelected decides which group of input fields is visible and how many coefficients the
 * calculate handler reads. That handler parses the inputs into coefficient, renders the equation
 * as HTML, then calls syntheticDivision, which fills quotient and sub_quotient and returns the
 * quotient text. showSolutionTable then draws the working as three table rows, so it depends on
 * syntheticDivision having run in the same click.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

@SuppressLint("DefaultLocale")
public class PolynomialSyntheticActivity extends BaseActivity implements AnimationLayout.Listener {

	/**
	 * Input fields are looked up again on each calculation from whichever degree group is in use,
	 * so these hold the last group read.
	 */
	private EditText  x5,x4,x3,x2,x,c,divisor;
	/**
	 * Result lines for the equation, the divisor and the quotient, in that order.
	 */
	private TextView syntheticResult1,syntheticResult2,syntheticResult3;
	private Spinner highestDegreeSelected ;
	/**
	 * degreeSelected is a spinner position where 0, 1 and 2 stand for degree 3, 4 and 5; its
	 * starting value of 3 matches none of them and is replaced in doAfterOnCreate. The three
	 * arrays share one length, degree plus one, highest power first, and the last quotient entry
	 * is the remainder.
	 */
	private int degreeSelected = 3, coefficient[], quotient[], sub_quotient[];
	/**
	 * Stays -1 until setCurrentViewById is called.
	 */
	private int currentViewId = -1;

	/**
	 * Hands the layout resource for this screen to the base class.
	 */
	public PolynomialSyntheticActivity() {
		super(R.layout.polynomialssynthetic);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	/**
	 * Returns the layout id last passed to setCurrentViewById, or -1 if none was.
	 */
	public int getCurrentViewById() {
		return currentViewId;
	}

	/**
	 * Click handler for the calculate action. It parses the divisor, reads the coefficient fields
	 * of the selected degree, writes the equation, divisor and quotient lines, then reveals the
	 * result area and rebuilds the table. An empty or unparsable field returns early with a toast,
	 * before the result area is touched.
	 */
	public void onClickCalculateSyntheticDivision(View v) {

		// The keyboard is hidden first so it does not cover the results that follow.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		String output = Commons.getColoredText("Equation : ", "#888888");
		divisor = (EditText) findViewById(R.id.divisor);
		// An empty divisor stops here with a toast, before anything is parsed or shown, and so
		// does one that is not a whole number. A coefficient that is not stops with the same toast.
		if("".equals(divisor.getText().toString())){
			Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
			return;
		}
		int divi;
		// Integer.valueOf also throws NumberFormatException for text outside the int range, so
		// such values take the toast path too.
		try {
			divi = (Integer.valueOf(divisor.getText().toString()));
		} catch (NumberFormatException e) {
			Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
			return;
		}

		// Room for degree plus one coefficients: position 0 gives 4, position 1 gives 5, position
		// 2 gives 6.
		coefficient = new int[(degreeSelected+3)+1];
		// Each branch repeats the visibility switch done by the spinner listener, then reads only
		// the fields of its own group.
		if(degreeSelected == 0) {
			findViewById(R.id.degree3).setVisibility(View.VISIBLE);
			findViewById(R.id.degree4).setVisibility(View.GONE);
			findViewById(R.id.degree5).setVisibility(View.GONE);
			x3 = (EditText) findViewById(R.id.degree3x3);
			x2 = (EditText) findViewById(R.id.degree3x2);
			x = (EditText) findViewById(R.id.degree3x);
			c = (EditText) findViewById(R.id.degree3c);

			String stringx3 = x3.getText().toString();
			String stringx2 = x2.getText().toString();
			String stringx = x.getText().toString();
			String stringc = c.getText().toString();

			if("".equals(stringx3) || "".equals(stringx2) || "".equals(stringx)
					|| "".equals(stringc)) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}
			try {
				// Highest power goes first and the constant last, the order syntheticDivision
				// walks through.
				coefficient[0] = Integer.valueOf(stringx3);
				coefficient[1] = Integer.valueOf(stringx2);
				coefficient[2] = Integer.valueOf(stringx);
				coefficient[3] = Integer.valueOf(stringc);
			} catch (NumberFormatException e) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}


			// Coefficients of magnitude 1 are printed without a number (a leading -1 as "-"). Every
			// term after the first gets its sign from the " + " or " - " separator and then its
			// absolute value.
			output += (coefficient[0] == 1 ? "" : coefficient[0] == -1 ? "-" : coefficient[0]) + "x<sup><small>"+3+"</small></sup>"+
					(coefficient[1] >= 0 ? " + " : " - ") +
					((coefficient[1] == 1 || coefficient[1] == -1) ? "" : ( coefficient[1] <0 ? coefficient[1]*-1 : coefficient[1] )) + "x<sup><small>"+2+"</small></sup>"+
					(coefficient[2] >= 0 ? " + " : " - ") +
					((coefficient[2] == 1 || coefficient[2] == -1) ? "" : ( coefficient[2] <0 ? coefficient[2]*-1 : coefficient[2]) ) +"x" +
							(coefficient[3] >= 0 ? " + " : " - ") + (coefficient[3] < 0 ? coefficient[3]*-1  : coefficient[3]);

			syntheticResult1 = (TextView) findViewById(R.id.syntheticResult1);
			syntheticResult1.setText(Html.fromHtml(output));
			output= Commons.getColoredText("Divisor : ", "#888888") +(divi);
			syntheticResult2 = (TextView) findViewById(R.id.syntheticResult2);
			syntheticResult2.setText(Html.fromHtml(output));
			// degreeSelected+3+1 is the coefficient count, the same as the array length set above.
			output= Commons.getColoredText("Quotient : ", "#888888") +(syntheticDivision(degreeSelected+3+1,coefficient,divi));
			syntheticResult3 = (TextView) findViewById(R.id.syntheticResult3);
			syntheticResult3.setText(Html.fromHtml(output));
		}
		else if(degreeSelected == 1) {
			findViewById(R.id.degree3).setVisibility(View.GONE);
			findViewById(R.id.degree4).setVisibility(View.VISIBLE);
			findViewById(R.id.degree5).setVisibility(View.GONE);
			x4 = (EditText) findViewById(R.id.degree4x4);
			x3 = (EditText) findViewById(R.id.degree4x3);
			x2 = (EditText) findViewById(R.id.degree4x2);
			x = (EditText) findViewById(R.id.degree4x);
			c = (EditText) findViewById(R.id.degree4c);

			String stringx4 = x4.getText().toString();
			String stringx3 = x3.getText().toString();
			String stringx2 = x2.getText().toString();
			String stringx = x.getText().toString();
			String stringc = c.getText().toString();

			if("".equals(stringx4) || "".equals(stringx3) || "".equals(stringx2) || "".equals(stringx) 
					|| "".equals(stringc)) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}
			try {
				coefficient[0] = Integer.valueOf(stringx4);
				coefficient[1] = Integer.valueOf(stringx3);
				coefficient[2] = Integer.valueOf(stringx2);
				coefficient[3] = Integer.valueOf(stringx);
				coefficient[4] = Integer.valueOf(stringc);
			} catch (NumberFormatException e) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}


			// Same layout as the degree three line; the constant is printed through its own sign
			// check, so 7 gives " + 7" and -7 gives " - 7".
			output += (coefficient[0] == 1 ? "" : coefficient[0] == -1 ? "-" : coefficient[0])  + "x<sup><small>"+4+"</small></sup>"+
					(coefficient[1] >= 0 ? " + " : " - ") +
					((coefficient[1] == 1 || coefficient[1] == -1) ? "" : ( coefficient[1] <0 ? coefficient[1]*-1 : coefficient[1] )) + "x<sup><small>"+3+"</small></sup>"+
					(coefficient[2] >= 0 ? " + " : " - ") +
					((coefficient[2] == 1 || coefficient[2] == -1) ? "" : ( coefficient[2] <0 ? coefficient[2]*-1 : coefficient[2])) + "x<sup><small>"+2+"</small></sup>"+
					(coefficient[3] >= 0 ? " + " : " - ") +
					((coefficient[3] == 1 || coefficient[3] == -1) ? "" : ( coefficient[3]<0 ? coefficient[3]*-1: coefficient[3] )) +"x" +
							(coefficient[4] >= 0 ? " + " + (coefficient[4] ) : " - " +
									(coefficient[4] < 0 ? coefficient[4]*-1  : coefficient[4]) ) ;

			syntheticResult1 = (TextView) findViewById(R.id.syntheticResult1);
			syntheticResult1.setText(Html.fromHtml(output));
			output= Commons.getColoredText("Divisor : ", "#888888") + (divi);
			syntheticResult2 = (TextView) findViewById(R.id.syntheticResult2);
			syntheticResult2.setText(Html.fromHtml(output));
			output= Commons.getColoredText("Quotient : ", "#888888") +(syntheticDivision(degreeSelected+3+1,coefficient,divi));
			syntheticResult3 = (TextView) findViewById(R.id.syntheticResult3);
			syntheticResult3.setText(Html.fromHtml(output));
		}
		else if(degreeSelected == 2) {
			findViewById(R.id.degree3).setVisibility(View.GONE);
			findViewById(R.id.degree4).setVisibility(View.GONE);
			findViewById(R.id.degree5).setVisibility(View.VISIBLE);
			x5 = (EditText) findViewById(R.id.degree5x5);
			x4 = (EditText) findViewById(R.id.degree5x4);
			x3 = (EditText) findViewById(R.id.degree5x3);
			x2 = (EditText) findViewById(R.id.degree5x2);
			x = (EditText) findViewById(R.id.degree5x);
			c = (EditText) findViewById(R.id.degree5c);

			String stringx5 = x5.getText().toString();
			String stringx4 = x4.getText().toString();
			String stringx3 = x3.getText().toString();
			String stringx2 = x2.getText().toString();
			String stringx = x.getText().toString();
			String stringc = c.getText().toString();

			if("".equals(stringx5) || "".equals(stringx4) || "".equals(stringx3) || "".equals(stringx2) || "".equals(stringx) 
					|| "".equals(stringc)) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}
			try {
				coefficient[0] = Integer.valueOf(stringx5);
				coefficient[1] = Integer.valueOf(stringx4);
				coefficient[2] = Integer.valueOf(stringx3);
				coefficient[3] = Integer.valueOf(stringx2);
				coefficient[4] = Integer.valueOf(stringx);
				coefficient[5] = Integer.valueOf(stringc);
			} catch (NumberFormatException e) {
				Commons.makeToast(PolynomialSyntheticActivity.this, getString(R.string.enter_proper_values_));
				return;
			}


			// Same pattern for degree five; zero terms are kept, so 1, 0, -1, 0, 0, 4 renders as
			// x^5 + 0x^4 - x^3 + 0x^2 + 0x + 4.
			output += (coefficient[0] == 1 ? "" : coefficient[0] == -1 ? "-" : coefficient[0]) + "x<sup><small>"+5+"</small></sup>"+
					(coefficient[1] >= 0 ? " + " : " - ") +
					((coefficient[1] == 1 || coefficient[1] == -1) ? "" : ( coefficient[1] <0 ? coefficient[1]*-1 : coefficient[1] )) + "x<sup><small>"+4+"</small></sup>"+
					(coefficient[2] >= 0 ? " + " : " - ") +
					((coefficient[2] == 1 || coefficient[2] == -1) ? "" : ( coefficient[2]<0 ?  coefficient[2]*-1 : coefficient[2])) + "x<sup><small>"+3+"</small></sup>"+
					(coefficient[3] >= 0 ? " + " : " - ")+
					((coefficient[3] == 1 || coefficient[3] == -1) ? "" : ( coefficient[3]<0 ? coefficient[3]*-1: coefficient[3])) + "x<sup><small>"+2+"</small></sup>"+
					(coefficient[4] >= 0 ? " + " : " - ")+
					((coefficient[4] == 1 || coefficient[4] == -1) ? "" : ( coefficient[4] < 0 ? coefficient[4]*-1 : coefficient[4] )) + "x"+							
							(coefficient[5] >= 0 ? " + " + (coefficient[5]) : " - " + (coefficient[5]<0 ? coefficient[5]*-1 : coefficient[5]) ) ;

			syntheticResult1 = (TextView) findViewById(R.id.syntheticResult1);
			syntheticResult1.setText(Html.fromHtml(output));
			output= Commons.getColoredText("Divisor : ", "#888888") + (divi);
			syntheticResult2 = (TextView) findViewById(R.id.syntheticResult2);
			syntheticResult2.setText(Html.fromHtml(output));
			output= Commons.getColoredText("Quotient : ", "#888888") +(syntheticDivision(degreeSelected+3+1,coefficient,divi));
			syntheticResult3 = (TextView) findViewById(R.id.syntheticResult3);
			syntheticResult3.setText(Html.fromHtml(output));
		}
		((TextView) findViewById(R.id.divisorEntered)).setText(divi+"");
		findViewById(R.id.tableLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.resultLayout2).setVisibility(View.VISIBLE);
		// Has to come after syntheticDivision, which each branch above has just called, because
		// the table reads quotient and sub_quotient.
		showSolutionTable();
	}

	/**
	 * Replaces the whole content view and records its id for getCurrentViewById.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		highestDegreeSelected = (Spinner) findViewById(R.id.degree);
		degreeSelected = highestDegreeSelected.getSelectedItemPosition();
		// A new selection changes degreeSelected for the next calculation and switches the visible
		// input group; results already on screen are left as they are.
		highestDegreeSelected.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				degreeSelected = position;
				if(degreeSelected ==0) {
					findViewById(R.id.degree3).setVisibility(View.VISIBLE);
					findViewById(R.id.degree4).setVisibility(View.GONE);
					findViewById(R.id.degree5).setVisibility(View.GONE);
				}
				else if(degreeSelected == 1) {
					findViewById(R.id.degree3).setVisibility(View.GONE);
					findViewById(R.id.degree4).setVisibility(View.VISIBLE);
					findViewById(R.id.degree5).setVisibility(View.GONE);
				}
				else if(degreeSelected == 2) {
					findViewById(R.id.degree3).setVisibility(View.GONE);
					findViewById(R.id.degree4).setVisibility(View.GONE);
					findViewById(R.id.degree5).setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		// Applies the same switch for the position read above without waiting for the listener.
		if(degreeSelected == 0) {
			findViewById(R.id.degree3).setVisibility(View.VISIBLE);
			findViewById(R.id.degree4).setVisibility(View.GONE);
			findViewById(R.id.degree5).setVisibility(View.GONE);
		}
		else if(degreeSelected == 1) {
			findViewById(R.id.degree3).setVisibility(View.GONE);
			findViewById(R.id.degree4).setVisibility(View.VISIBLE);
			findViewById(R.id.degree5).setVisibility(View.GONE);
		}
		else if(degreeSelected == 2) {
			findViewById(R.id.degree3).setVisibility(View.GONE);
			findViewById(R.id.degree4).setVisibility(View.GONE);
			findViewById(R.id.degree5).setVisibility(View.VISIBLE);
		}
		// The table and result areas stay hidden until a calculation gets past input checking.
		findViewById(R.id.tableLayout).setVisibility(View.GONE);
		findViewById(R.id.resultLayout).setVisibility(View.GONE);
		findViewById(R.id.resultLayout2).setVisibility(View.GONE);
	}

	/**
	 * Builds the working as three rows: the coefficients, the values carried down, and the
	 * quotient with the remainder last. The table is emptied first so repeated calculations do not
	 * stack rows.
	 */
	private void showSolutionTable(){
		TableLayout table_layout = (TableLayout) findViewById(R.id.tableLayout);
		if(table_layout.getChildCount() > 0){
			table_layout.removeAllViews();
		}

		TextView tvC ;
		TableRow tr_coef = new TableRow(this);
		tr_coef.setId(100);
		tr_coef.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tr_coef.setGravity(Gravity.CENTER);
		tr_coef.setMinimumHeight(70);

		// One cell per coefficient, with ids counting up from 200.
		int size = coefficient.length;
		for(int i=0;i<size;i++) {
			tvC = Commons.getCellTextView(this);
			tvC.setId(200 + i);
			tvC.setText(""+coefficient[i]);
			tvC.setTextSize(18);
			tr_coef.addView(tvC);
		}
		table_layout.addView(tr_coef,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


		TextView tvSQ ;
		TableRow tr_subCoeff = new TableRow(this);
		tr_subCoeff.setId(101);
		tr_subCoeff.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tr_subCoeff.setGravity(Gravity.CENTER);
		tr_subCoeff.setMinimumHeight(70);

		// Second row: each entry is the previous quotient entry times the divisor.
		size = sub_quotient.length;
		for(int i=0;i<size;i++) {
			tvSQ = Commons.getCellTextView(this);
			tvSQ.setId(300 + i);
			// Nothing is carried into the first column, so its cell is left blank instead of
			// showing the 0 stored there.
			if(i != 0)
				tvSQ.setText(""+sub_quotient[i]);	
			else
				tvSQ.setText("");
			tvSQ.setTextSize(18);
			tr_subCoeff.addView(tvSQ);
		}
		// The second and third rows get the bottom border drawable; the coefficient row does not.
		tr_subCoeff.setBackgroundResource(R.drawable.borderbottom);
		table_layout.addView(tr_subCoeff,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


		TextView tvQ ;
		TableRow tr_Quo = new TableRow(this);
		tr_Quo.setId(102);
		tr_Quo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tr_Quo.setGravity(Gravity.CENTER);
		tr_Quo.setMinimumHeight(70);

		// Third row: the quotient coefficients, whose final cell is the remainder.
		size = quotient.length;
		for(int i=0;i<size;i++) {
			tvQ = Commons.getCellTextView(this);
			tvQ.setId(300 + i);
			tvQ.setText(""+quotient[i]);
			tvQ.setTextSize(18);
			tr_Quo.addView(tvQ);
		}
		tr_Quo.setBackgroundResource(R.drawable.borderbottom);
		table_layout.addView(tr_Quo,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Synthetic division by (x - divisor). The coefficientCount argument is the number of
	 * coefficients, one more than the polynomial's degree. It fills quotient and sub_quotient, and
	 * returns HTML for the quotient terms plus the remainder over the divisor. Example:
	 * coefficients 1, -6, 11, -6 with divisor 1 give quotient 1, -5, 6, 0 and the text "1x^2 - 5x + 6 + (0/(x-1))".
	 */
	private String syntheticDivision(int coefficientCount, int[] coefficient, int divisor) {

		String r = "";
		// Both arrays are replaced on every call, so the table drawn afterwards shows this call's
		// values.
		quotient = new int[coefficientCount];
		sub_quotient = new int[coefficientCount];

		// The leading coefficient drops straight down, and the first column carries nothing.
		quotient[0] = coefficient[0];
		sub_quotient[0] = 0;

		Log.w("Poly ", "The following are returned values: ");

		// Each step multiplies the previous result by the divisor and adds the next coefficient.
		// With 2, 3, 0, -5 and divisor -2: carry -4 gives -1, carry 2 gives 2, carry -4 gives -9,
		// so quotient becomes 2, -1, 2, -9.
		for(int j=1; j< coefficientCount; j++) {
			sub_quotient[j] = quotient[j-1]*divisor;
			quotient[j] = coefficient[j] + sub_quotient[j];
		}
		
		// Builds the text left to right. Signs come from the separator written after the previous
		// term, so later terms print only their absolute value. Tracing the example above gives
		// "2x^2 - 1x + 2 - (9/(x+2))"; -1 prints as 1 because only exactly 1 is dropped.
		for(int b=0;b<coefficientCount ;b++) {
			Log.w("Poly ", quotient[b]+"\t");
			// This is the exponent of the term at position b: coefficientCount-2 for the first
			// entry, down to 0, then -1 for the remainder entry.
			int exponent = coefficientCount-b-2;
			if(exponent > 1) {
				// Only the first term keeps its own sign, and it is printed even when it is 1.
				if(b == 0) 
					r += quotient[b] ;
				else
					if( quotient[b] != 1)
						r += (quotient[b] < 0 ? (quotient[b]* -1 ): quotient[b]) ;
				r+="x<sup><small>"+exponent+"</small></sup>";
			}
			else {
				if(exponent == 1) {
					// Same rule for the x term: a coefficient of 1 leaves a bare x.
					if(quotient[b] != 1)
						r += (quotient[b] < 0 ? (quotient[b]* -1 ): quotient[b]);
					r+="x";
				}
				else {
					if(exponent == 0)
						r += (quotient[b] < 0 ? (quotient[b]* -1 ): quotient[b]);
					else {
						// remainder over the divisor
						r += "(" + (quotient[b] < 0 ? (quotient[b]* -1 ): quotient[b]) + "/";
						// A positive divisor d is shown as (x-d); zero and negative divisors take
						// the other side, so -2 gives (x+2) and 0 gives (x+0).
						r +="(x" + (divisor > 0 ? "-"+divisor : "+"+(divisor*-1) ) + "))";
					}
				}
			}
			// Every entry but the last is followed by a separator taken from the sign of the next
			// entry; a next entry of zero gets " + ".
			if(b != (coefficientCount-1)) {
				if(quotient[b+1] < 0) {
					r += " - ";
				}
				else {
					r += " + ";
				}
			}
		}
		return r;
	}
}
