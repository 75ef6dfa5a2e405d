package com.norrevex.fmskit.services;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.JSONObjectRequestWithAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a client's payment methods. Entries are parsed as FormObject, and results come back in
 * the same map shape as the giving funds call.
 */
public class PaymentServices {

    // Private Properties
    // The client id placeholder is escaped so it survives this first format call
    private static String GetPaymentMethodsForClientWithIdURLFormatString = String.format("%s/api/v1/payment/%%s", "https://forms.api-host.example");

    // Service Methods
    static void getPaymentMethodsForClient(String authToken, String clientId, final Response.Listener<HashMap<String, Object>> listener, RequestQueue requestQueue) {
        // Setup the response listener
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Message Results Back : { success : true, data : [{ }] }
                HashMap<String, Object> results = new HashMap<>();
                try {
                    // A missing success key counts as failure. An explicit false yields a map with
                    // success false.
                    boolean success = response.getBoolean(Constants.successParam);
                    results.put(Constants.successParam, success);
                    if (success) {
                        JSONArray responseFunds = response.getJSONArray(Constants.dataParam);
                        List<FormObject> funds = new ArrayList<>();
                        // Any entry that fails to parse discards every entry parsed so far, and
                        // the result becomes success false with no data.
                        for (int i = 0; i < responseFunds.length(); i++) {
                            JSONObject fund = responseFunds.getJSONObject(i);
                            FormObject model = new FormObject(fund);
                            funds.add(model);
                        }
                        results.put(Constants.dataParam, funds);
                    }
                } catch (Exception e) {
                    // Some type of error occurred
                    results.put(Constants.successParam, false);
                }
                // The listener is invoked on every parsed response, including failures, so callers
                // need only this one callback path.
                listener.onResponse(results);
            }
        };

        // Setup the error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Server or network error
                HashMap<String, Object> results = new HashMap<>();
                // Transport errors reach the caller only as success false. The error details are
                // discarded.
                results.put(Constants.successParam, false);
                listener.onResponse(results);
            }
        };

        // The second format call fills in the %s left by unescaping %%s, for example giving
        // .../api/v1/payment/abc for client abc.
        String url = String.format(Locale.US, GetPaymentMethodsForClientWithIdURLFormatString, clientId);

        // Perform the request
        JSONObjectRequestWithAuth request = new JSONObjectRequestWithAuth(authToken, url, responseListener, errorListener);
        requestQueue.add(request);
    }
}
