/*
 * Two percentage calculators share one screen, each fed by two number fields. Each field's watcher
 * parses its text into a double on every change, then recomputes that pair's answer. A value of
 * -1.0 marks a field as empty, and an answer is written only when neither of its pair's values is
 * -1.0. initPercentView, run from doAfterOnCreate, attaches the watchers and finds the result
 * views, so it must run before any typing reaches the calculators.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

@SuppressLint("DefaultLocale")
public class PercentConversionActivity extends BaseActivity implements
		AnimationLayout.Listener {

	/**
	 * Stays -1 until setCurrentViewById records a layout id after setContentView has shown it.
	 */
	private int currentViewId = -1;

	public PercentConversionActivity() {
		super(R.layout.percentconvertor);
	}

	/*
	 * Back Button Implementation.
	 */
	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		initPercentView();
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.percent_adlayout);
	}

	private EditText what_Is_X, what_Is_Y;
	private TextView what_Is_Result;
	private EditText is_What_X, is_What_Y;
	private TextView is_What_Result;

	/**
	 * -1.0 is the empty marker tested in callIsWhatCalculator, and it is restored whenever the
	 * field is cleared.
	 */
	private double isWhatX = -1.0;
	private final TextWatcher isWhatXTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Text that does not parse, such as a lone "-" or ".", is ignored: the field keeps its
			// last value and the answer is not recomputed. Clearing a field resets the value but
			// leaves the shown answer as it was.
			if (s != null && s.length() != 0) {
				try {
					isWhatX = Double.parseDouble(s.toString());
					callIsWhatCalculator();
				} catch (NumberFormatException e) {
				}
			} else {
				isWhatX = -1.0;
			}
		}
	};

	private double isWhatY = -1.0;
	private final TextWatcher isWhatYTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s != null && s.length() != 0) {
				try {
					isWhatY = Double.parseDouble(s.toString());
					callIsWhatCalculator();
				} catch (NumberFormatException e) {
				}
			} else {
				isWhatY = -1.0;
			}
		}
	};

	private double whatIsX = -1.0;
	private final TextWatcher whatIsXTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s != null && s.length() != 0) {
				try {
					whatIsX = Double.parseDouble(s.toString());
					callWhatIsCalaculator();
				} catch (NumberFormatException e) {
				}
			} else {
				whatIsX = -1.0;
			}
		}
	};

	private double whatIsY = -1.0;
	private final TextWatcher whatIsYTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s != null && s.length() != 0) {
				try {
					whatIsY = Double.parseDouble(s.toString());
					callWhatIsCalaculator();
				} catch (NumberFormatException e) {
				}
			} else {
				whatIsY = -1.0;
			}
		}
	};

	/**
	 * Divides the first value by the second and scales to a percentage: x=5, y=20 gives 0.25 * 100
	 * = 25.0, shown as "Answer : 25.0". With y=0 the double division yields Infinity (NaN when x
	 * is also 0) rather than an exception.
	 */
	private void callIsWhatCalculator() {
		if (isWhatX != -1.0 && isWhatY != -1.0) {
			double result = (isWhatX / isWhatY) * 100;
			is_What_Result.setText(Html.fromHtml("Answer : " + result));
		}
	}

	/**
	 * Takes x percent of y: x=20, y=50 gives 1000 / 100 = 10.0. Both values feed one product, so
	 * their order does not change the answer.
	 */
	private void callWhatIsCalaculator() {
		if (whatIsX != -1.0 && whatIsY != -1.0) {
			double result = (whatIsX * whatIsY) / 100;
			what_Is_Result.setText(Html.fromHtml("Answer : " + result));
		}
	}

	/**
	 * The result views are found here as well, and the calculators write into them, so this must
	 * run before any watcher fires.
	 */
	private void initPercentView() {
		what_Is_X = (EditText) findViewById(R.id.whatisx);
		what_Is_X.addTextChangedListener(whatIsXTextWatcher);
		what_Is_Y = (EditText) findViewById(R.id.whatisy);
		what_Is_Y.addTextChangedListener(whatIsYTextWatcher);
		what_Is_Result = (TextView) findViewById(R.id.whatisresult);

		is_What_X = (EditText) findViewById(R.id.iswhatx);
		is_What_X.addTextChangedListener(isWhatXTextWatcher);
		is_What_Y = (EditText) findViewById(R.id.iswhaty);
		is_What_Y.addTextChangedListener(isWhatYTextWatcher);
		is_What_Result = (TextView) findViewById(R.id.iswhatresult);
	}
}
