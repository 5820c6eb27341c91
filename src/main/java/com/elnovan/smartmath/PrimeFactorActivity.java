/*
 * Factors the whole number typed by the user and shows it as a product of primes, followed by its
 * distinct prime factors. primeFactors fills a static list with every factor as a side effect and
 * returns the distinct ones as a set. The click handler reads that list right after the call. The
 * result view is bound in doAfterOnCreate, so the handler relies on that having run first.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressLint("DefaultLocale")
public class PrimeFactorActivity extends BaseActivity implements AnimationLayout.Listener {

	public PrimeFactorActivity() {
		super(R.layout.convertor_primefactor);
	}

	private int currentViewId = -1;
	private TextView primeFactorResult;
	/**
	 * Static and replaced by every primeFactors call, so it holds the factors from the most recent
	 * call only.
	 */
	private static List<Integer> factors;
	private EditText number;

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	public int getCurrentViewById() {
		return currentViewId;
	}

	@SuppressWarnings("unused")
	public void onClickCalculatePrimeFactorButton(View v) {

		// hide the keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// get number from UI
		number = (EditText) findViewById(R.id.numberToBeFactored);

		String string = number.getText().toString();

		// Empty input does nothing and shows no message.
		if (!"".equals(string)) {
			int num;
			try {
				num = Integer.valueOf(string);
			} catch (NumberFormatException e) {
				Commons.makeToast(this, getString(R.string.enter_proper_values_));
				return;
			}

			Set<Integer> primes = primeFactors(num);
			String result = "";
			String mulResult = "";
			int size = primes.size();
			// An empty set means num is below 2 (0, 1 or negative). The prime list then shows num
			// itself and the product part stays empty.
			if (size == 0)
				result += num;
			else {
				// Distinct primes are joined in the set's iteration order.
				Iterator<Integer> primeIterator = primes.iterator();
				for (int i = 0; i < size; i++) {
					result += primeIterator.next();
					if (i != size - 1)
						result += ", ";
				}
			}

			size = factors.size();
			for (int i = 0; i < size; i++) {
				mulResult += factors.get(i);
				if (i != size - 1)
					mulResult += " x ";
			}

			primeFactorResult.setVisibility(View.VISIBLE);
			String source = "Prime Factors for " + string + " is : "
					+ Commons.lineBreak + mulResult + " = " + num
					+ Commons.doublelineBreak + result
					+ " is (are) the prime factor(s).";
			primeFactorResult.setText(Html.fromHtml(source));
		}
	}

	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	@Override
	protected void doAfterOnCreate() {
		createAdSenseBannerFullScreen(this);

		createAdSenseBanner(R.id.primefactor_adlayout);

		// primeFactorResult is bound here, so the calculate handler depends on this having run.
		primeFactorResult = (TextView) findViewById(R.id.primeFactorResult);
		primeFactorResult.setVisibility(View.GONE);
	}

	/**
	 * Trial division: each divisor is divided out fully before moving on, so only primes are
	 * recorded. Example: 60 gives 2, 2 (n=15), then 3 (n=5). The loop stops at i=4 because 4 >
	 * 5/4, and the 5 left over is added. Result: factors [2,2,3,5], primes {2,3,5}.
	 */
	public static Set<Integer> primeFactors(int value) {
		int n = value;
		factors = new ArrayList<Integer>();
		Set<Integer> primes = new HashSet<Integer>();
		// The test i <= n / i is the same as i*i <= n but needs no multiplication, and n shrinks
		// as factors are removed.
		for (int i = 2; i <= n / i; i++) {
			while (n % i == 0) {
				factors.add(i);
				primes.add(i);
				n /= i;
			}
		}
		if (n > 1) {
			factors.add(n);
			primes.add(n);
		}
		return primes;
	}

}
