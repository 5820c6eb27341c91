/*
 * Robolectric tests of the currency convertor against a local rate service. Each test points
 * CurrencyWebServiceTask at the service and empties its static rate cache. The tests check a
 * converted amount, the rate coming from the cache once the service is down, a reply with no rate
 * reported as an internet issue, and the Swap button exchanging the currencies.
 */
package com.elnovan.smartmath;

import static com.elnovan.smartmath.UserSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.currency.CurrencyRateServer;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConversionTest {

	private CurrencyRateServer rates;

	/**
	 * currencyMap is static, so without clear() rates cached by an earlier test would hide the
	 * service calls. The inline executor runs each AsyncTask at once, so its result is on screen
	 * before the asserts.
	 */
	@Before
	public void startRateService() throws Exception {
		rates = new CurrencyRateServer(0);
		CurrencyWebServiceTask.URL = rates.getUrl();
		CurrencyWebServiceTask.currencyMap.clear();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopRateService() {
		rates.stop();
	}

	@Test
	public void convertsWithTheServiceThenFromTheCache() {
		Activity currency = open("Financial Maths", "Currency Convertor");
		// USD to USD copies the amount
		assertEquals("1.0", text(currency, R.id.currencyTo));
		type(currency, R.id.currencyFrom, "2");
		choose(currency, R.id.toType, 1);
		// 1 USD = 0.92 EUR in the service's data
		assertEquals("1.84", text(currency, R.id.currencyTo));

		// With the service stopped, a currency pair that has not been fetched yet fails with the
		// internet toast. USD to EUR was cached by the earlier choice, so it still converts.
		rates.stop();
		choose(currency, R.id.toType, 3);
		assertEquals(currency.getString(R.string.Internet_issue_Message), toast());
		choose(currency, R.id.toType, 1);
		assertEquals("1.84", text(currency, R.id.currencyTo));
	}

	@Test
	public void anAnswerWithoutARateIsReportedAsAnInternetIssue() {
		// A path with no rates still gets an answer from the server, but the answer has no rate in
		// it.
		CurrencyWebServiceTask.URL = rates.getUrl().replace(CurrencyRateServer.PATH, "/none");
		Activity currency = open("Financial Maths", "Currency Convertor");
		choose(currency, R.id.toType, 1);
		assertEquals(currency.getString(R.string.Internet_issue_Message), toast());
	}

	@Test
	public void swapButtonSwapsTheCurrencies() {
		Activity currency = open("Financial Maths", "Currency Convertor");
		choose(currency, R.id.toType, 3);
		type(currency, R.id.currencyFrom, "10");
		press(currency, "Swap");
		// Swap exchanges the spinner positions and recomputes from the typed 10.
		assertEquals(3, ((Spinner) currency.findViewById(R.id.fromType)).getSelectedItemPosition());
		assertEquals(0, ((Spinner) currency.findViewById(R.id.toType)).getSelectedItemPosition());
		// 1 GBP = 1 / 0.79 = 1.2658 USD
		assertEquals("12.658", text(currency, R.id.currencyTo));
	}
}
