package com.elnovan.smartmath;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Locale;

/**
 * Keypad calculator. Each operator applies to the running value, as a pocket calculator does:
 * 2 + 3 * 4 = gives 20.
 */
public class CalculatorActivity extends BaseActivity implements AnimationLayout.Listener {

	private EditText showResult;
	/**
	 * The number being typed.
	 */
	private String input = "";
	private double value;
	/**
	 * The operator waiting for the next number; "" when none is.
	 */
	private String operator = "";

	public CalculatorActivity() {
		super(R.layout.calculator);
	}

	/**
	 * Digit and point keys append their own text to the number being typed.
	 */
	public void btnDigitClicked(View view) {
		String key = ((Button) view).getText().toString();
		if (key.equals(".")) {
			if (input.contains("."))
				return;
			if (input.equals(""))
				key = "0.";
		}
		input += key;
		showResult.setText(input);
	}

	public void btnOperatorClicked(View view) {
		applyOperator();
		operator = ((Button) view).getText().toString();
	}

	public void btnEqualsClicked(View view) {
		applyOperator();
		operator = "";
	}

	public void btnClearClicked(View view) {
		input = "";
		value = 0;
		operator = "";
		showResult.setText("");
	}

	public void btnbackspaceClicked(View view) {
		int length = input.length();
		if (length > 0) {
			input = input.substring(0, length - 1);
			showResult.setText(input);
		}
	}

	/**
	 * Applies the waiting operator to the running value and the typed number, then shows the new
	 * value. Without a typed number nothing changes, so a second operator key replaces the first.
	 */
	private void applyOperator() {
		if (input.equals(""))
			return;
		double number = Double.valueOf(input);
		if (operator.equals("+")) {
			value += number;
		} else if (operator.equals("-")) {
			value -= number;
		} else if (operator.equals("*")) {
			value *= number;
		} else if (operator.equals("/")) {
			value /= number;
		} else {
			value = number;
		}
		input = "";
		// Shown to 12 significant digits, so 0.1 + 0.2 shows 0.3 and not binary rounding noise.
		showResult.setText(Commons.formatIfInt(Double.valueOf(String.format(Locale.US, "%.12g", value))));
	}

	@Override
	protected void doAfterOnCreate() {
		showResult = (EditText) findViewById(R.id.showResult);
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.calculator_adlayout);
	}
}
