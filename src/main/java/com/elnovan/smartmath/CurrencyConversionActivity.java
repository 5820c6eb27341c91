/*
 * Converts an amount typed into one field into another currency and shows it in a second field.
 * Editing the amount or changing either spinner calls callCurrencyConversions, which either copies
 * the amount when both sides are the same currency or starts a new CurrencyWebServiceTask with the
 * two currency codes. The task reports back through setTaskValue with a rate string, or "null"
 * when no rate was obtained, and the activity multiplies that rate by the last parsed amount. The
 * amount and the two spinner positions live in fields shared by the text watcher, the spinner
 * listeners and the callback.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Converts an amount between currencies using online rates.
 */
@SuppressLint("DefaultLocale")
public class CurrencyConversionActivity extends BaseActivity implements AnimationLayout.Listener {
    /**
     * Layout id last passed to setCurrentViewById; -1 means it has not been called yet.
     */
    private int currentViewId = -1;

    public CurrencyConversionActivity() {
        super(R.layout.currencyconvertor);
    }

    @Override
    public void doOnBackPressed() {
        super.navigateBack();
    }

    public int getCurrentViewById() {
        return currentViewId;
    }

    /**
     * Replaces the whole content view; the EditText and Spinner fields keep pointing at the views
     * found in initCurrencyConvertor.
     */
    public void setCurrentViewById(int id) {
        setContentView(id);
        currentViewId = id;
    }

    @Override
    public void setTaskValue(String result) {
        // "null" is the task's marker for a missing rate. Any other string is parsed as a rate and
        // multiplied by the amount: for example, rate "0.92" with amount 10 gives 9.2, which then
        // goes through Commons.roundTo4Decimals before it is shown.
        if ("null".equals(result)) {
            Toast.makeText(getApplicationContext(), R.string.Internet_issue_Message, Toast.LENGTH_LONG).show();
        } else {
            double converted = Commons.roundTo4Decimals(Double.parseDouble(result) * fromCurrency);
            ((TextView) findViewById(R.id.currencyTo)).setText("" + converted);
        }
    }

    /**
     * Both positions are read before either is changed, so the second setSelection still uses the
     * original source position. Each change can fire the spinner listeners, which update from_type
     * and to_type and rerun the conversion.
     */
    public void switchCurrencyTypes(View v) {
        int toIndex = toType.getSelectedItemPosition();
        int fromIndex = fromType.getSelectedItemPosition();
        toType.setSelection(fromIndex);
        fromType.setSelection(toIndex);
    }


    private EditText from_currency;
    private EditText to_Currency;
    private Spinner fromType;
    private Spinner toType;
    /**
     * Spinner positions for the source and target currency, read by callCurrencyConversions.
     */
    private int from_type;
    private int to_type;
    /**
     * Amount last parsed from the source field; 0 until the first parse. It keeps its previous
     * value while the text is empty or not a number.
     */
    private double fromCurrency;
    protected double fromMass;
    protected double fromVolume;
    protected double fromSpeed;

    @Override
    protected void doAfterOnCreate() {
        // Must run first because callCurrencyConversions reads the fields this call assigns.
        initCurrencyConvertor();
        callCurrencyConversions();
        createAdSenseBannerFullScreen(this);
        createAdSenseBanner(R.id.currencyconvertor_adlayout);
    }

    /**
     * On both spinners, positions 0 to 6 stand for the currencies marked in the inline comments.
     * Equal positions copy the amount into the target field without a request, any other pair
     * starts a task, and a position outside 0 to 6 does nothing. A new task is built on every call
     * because an AsyncTask instance can be executed only once.
     */
    private void callCurrencyConversions() {
        CurrencyWebServiceTask networkTask = new CurrencyWebServiceTask(this);
        if (from_type == 0) { //USD
            if (to_type == 0) { //USD
                // Same currency on both sides: the amount is shown unconverted and no rate is
                // fetched.
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 1) { // EUR
                networkTask.execute("USD", "EUR");
            } else if (to_type == 2) { //INR
                networkTask.execute("USD", "INR");
            } else if (to_type == 3) { //GBP
                networkTask.execute("USD", "GBP");
            } else if (to_type == 4) { //AUD
                networkTask.execute("USD", "AUD");
            } else if (to_type == 5) {  //BRL
                networkTask.execute("USD", "BRL");
            } else if (to_type == 6) {  //JPY
                networkTask.execute("USD", "JPY");
            }
        } else if (from_type == 1) { //EUR
            if (to_type == 0) { //USD
                networkTask.execute("EUR", "USD");
            } else if (to_type == 1) { //EUR
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 2) { //INR
                networkTask.execute("EUR", "INR");
            } else if (to_type == 3) { //GBP
                networkTask.execute("EUR", "GBP");
            } else if (to_type == 4) { //AUD
                networkTask.execute("EUR", "AUD");
            } else if (to_type == 5) {  //BRL
                networkTask.execute("EUR", "BRL");
            } else if (to_type == 6) {  //JPY
                networkTask.execute("EUR", "JPY");
            }
        } else if (from_type == 2) { //INR
            if (to_type == 0) { //USD
                networkTask.execute("INR", "USD");
            } else if (to_type == 1) { //EUR
                networkTask.execute("INR", "EUR");
            } else if (to_type == 2) { // INR
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 3) { //GBP
                networkTask.execute("INR", "GBP");
            } else if (to_type == 4) { //AUD
                networkTask.execute("INR", "AUD");
            } else if (to_type == 5) {  //BRL
                networkTask.execute("INR", "BRL");
            } else if (to_type == 6) {  //JPY
                networkTask.execute("INR", "JPY");
            }
        } else if (from_type == 3) { //GBP
            if (to_type == 0) { //USD
                networkTask.execute("GBP", "USD");
            } else if (to_type == 1) { //EUR
                networkTask.execute("GBP", "EUR");
            } else if (to_type == 2) { //INR
                networkTask.execute("GBP", "INR");
            } else if (to_type == 3) { //GBP
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 4) { //AUD
                networkTask.execute("GBP", "AUD");
            } else if (to_type == 5) {  //BRL
                networkTask.execute("GBP", "BRL");
            } else if (to_type == 6) {  //JPY
                networkTask.execute("GBP", "JPY");
            }
        } else if (from_type == 4) { //AUD
            if (to_type == 0) { //USD
                networkTask.execute("AUD", "USD");
            } else if (to_type == 1) { //EUR
                networkTask.execute("AUD", "EUR");
            } else if (to_type == 2) { //INR
                networkTask.execute("AUD", "INR");
            } else if (to_type == 3) { //GBP
                networkTask.execute("AUD", "GBP");
            } else if (to_type == 4) { //AUD
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 5) {  //BRL
                networkTask.execute("AUD", "BRL");
            } else if (to_type == 6) {  //JPY
                networkTask.execute("AUD", "JPY");
            }
        } else if (from_type == 5) { //BRL
            if (to_type == 0) { //USD
                networkTask.execute("BRL", "USD");
            } else if (to_type == 1) { //EUR
                networkTask.execute("BRL", "EUR");
            } else if (to_type == 2) { //INR
                networkTask.execute("BRL", "INR");
            } else if (to_type == 3) { //GBP
                networkTask.execute("BRL", "GBP");
            } else if (to_type == 4) { //AUD
                networkTask.execute("BRL", "AUD");
            } else if (to_type == 5) {  //BRL
                to_Currency.setText("" + fromCurrency);
            } else if (to_type == 6) {  //JPY
                networkTask.execute("BRL", "JPY");
            }
        } else if (from_type == 6) { //JPY
            if (to_type == 0) { //USD
                networkTask.execute("JPY", "USD");
            } else if (to_type == 1) { //EUR
                networkTask.execute("JPY", "EUR");
            } else if (to_type == 2) { //INR
                networkTask.execute("JPY", "INR");
            } else if (to_type == 3) { //GBP
                networkTask.execute("JPY", "GBP");
            } else if (to_type == 4) { //AUD
                networkTask.execute("JPY", "AUD");
            } else if (to_type == 5) {  //BRL
                networkTask.execute("JPY", "BRL");
            } else if (to_type == 6) {  //JPY
                to_Currency.setText("" + fromCurrency);
            }
        }
    }

    /**
     * inits Currency Convertor
     */
    private void initCurrencyConvertor() {
        from_currency = (EditText) findViewById(R.id.currencyFrom);
        // The watcher is attached here, before the text is set at the end of this method, so that
        // setting the text triggers it.
        from_currency.addTextChangedListener(fromTextListener);

        to_Currency = (EditText) findViewById(R.id.currencyTo);

        fromType = (Spinner) findViewById(R.id.fromType);
        // The starting positions are captured so that a conversion run before any selection event
        // still has valid currencies.
        from_type = fromType.getSelectedItemPosition();
        fromType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position before converting makes the request use the new source
                // currency.
                from_type = position;
                callCurrencyConversions();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        toType = (Spinner) findViewById(R.id.toType);
        to_type = toType.getSelectedItemPosition();
        toType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                to_type = position;
                callCurrencyConversions();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Set last so that the watcher fires only after every field is assigned. It sets
        // fromCurrency to 1 and runs a first conversion, and doAfterOnCreate then runs one more.
        from_currency.setText("1");
    }

    private final TextWatcher fromTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text returns before converting, which leaves the previous amount and the shown
            // result unchanged.
            if (s == null || s.length() == 0) {
                return;
            }
            try {
                // Text that is not a number, such as "." or "-", throws and returns early, while
                // "1." parses to 1.0.
                fromCurrency = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            callCurrencyConversions();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
