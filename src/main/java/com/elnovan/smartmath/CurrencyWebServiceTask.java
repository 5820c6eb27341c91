/*
 * Fetches an exchange rate for a pair of currency codes off the UI thread and hands it to a
 * BaseActivity through setTaskValue. onPreExecute shows a progress dialog. doInBackground sends an
 * HTTP GET unless the pair is already in the static cache. onPostExecute dismisses the dialog,
 * pulls the rate out of the XML reply and caches it. Success and each caught failure end in one
 * setTaskValue call, with the string "null" standing for no rate.
 */
package com.elnovan.smartmath;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CurrencyWebServiceTask extends AsyncTask<String, Void, HttpResponse> {
    public ProgressDialog dialog;
    private final BaseActivity activity;
    /**
     * Shared by all task instances and keyed like "USD-EUR". It is wrapped as synchronized because
     * doInBackground reads it on a worker thread while onPostExecute writes it on the UI thread.
     */
    public static Map<String, Double> currencyMap = Collections.synchronizedMap(new HashMap<String, Double>());
    public static String RESULT = null;
    public static String URL = "http://www.webservicex.net/CurrencyConvertor.asmx/ConversionRate";
    /**
     * Set in doInBackground and read later in onPostExecute of the same task, to cache the rate or
     * look it up.
     */
    private String key;

    public CurrencyWebServiceTask(BaseActivity aActivity) {
        this.activity = aActivity;
    }

    @Override
    protected HttpResponse doInBackground(String... params) {

        HttpClient client = new DefaultHttpClient();
        // execute must be given at least two codes: the first is the source currency and the
        // second is the target.
        HttpGet request = new HttpGet(URL + "?FromCurrency=" + params[0] + "&ToCurrency=" + params[1]);
        HttpResponse response = null;
        key = params[0] + "-" + params[1];
        try {
            // On a cache hit the request is skipped and response stays null, so onPostExecute
            // takes its cache branch.
            if (!currencyMap.containsKey(key)) {
                response = client.execute(request);
                Log.d("Response of GET request", response.toString());
            }
        } catch (ClientProtocolException e) {
            // A failed request also returns null, so onPostExecute falls back to the cache and
            // passes on "null" when the pair is absent.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(HttpResponse result) {
        // The dialog was created in onPreExecute, which runs before doInBackground.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (result != null) {
            Log.d("Http Post Response:", result.toString());
            try {
                RESULT = inputStreamToString(result.getEntity().getContent());
                // A reply of "-1" is not cached, so the pair is requested again next time, but the
                // string is still passed to the activity.
                if (!"-1".equals(RESULT)) {
                    currencyMap.put(key, Double.valueOf(RESULT));
                }
                activity.setTaskValue(RESULT);
            } catch (NumberFormatException e) {
                // No rate in the answer: reported like an unreachable service.
                activity.setTaskValue("null");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                activity.setTaskValue("null");
            } catch (IOException e) {
                e.printStackTrace();
                activity.setTaskValue("null");
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                activity.setTaskValue("null");
            }
        } else {
            // Reached on a cache hit or after a failed request.
            Double currencyValue = currencyMap.get(key);
            if (currencyValue != null) {
                activity.setTaskValue(currencyValue.toString());
            } else {
                activity.setTaskValue("null");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.fetching_the_rate_please_wait_a_moment_));
        dialog.show();
    }

    /**
     * Reads the whole body into a string and then pull-parses it as XML. It returns the text seen
     * before the last end tag named "double"; for example, a body ending in "0.92</double>" gives
     * "0.92". When no such tag appears it returns "", which makes Double.valueOf in onPostExecute
     * throw NumberFormatException.
     */
    private String inputStreamToString(InputStream is) throws XmlPullParserException, IOException {
        StringBuilder total = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = rd.readLine()) != null) {
            total.append(line);
        }
        XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
        XmlPullParser myparser = xmlFactoryObject.newPullParser();
        InputStream inputstream = new ByteArrayInputStream(total.toString().getBytes());
        myparser.setInput(inputstream, null);
        int event = myparser.getEventType();
        // Holds the most recent text node, so the value is taken when the closing "double" tag
        // arrives.
        String text = "";
        String result = "";
        while (event != XmlPullParser.END_DOCUMENT) {
            String name = myparser.getName();
            switch (event) {
                case XmlPullParser.START_TAG:
                    break;
                case XmlPullParser.TEXT:
                    text = myparser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    if ("double".equals(name)) {
                        result = text;
                    }
                    break;
                default:
                    break;
            }
            event = myparser.next();
        }
        return result;
    }
}
