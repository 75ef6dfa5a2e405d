/*
 * Fetches the giving funds for one client from the forms API and reports them to a listener as a
 * HashMap. The client id goes into a fixed URL, an authenticated JSON request goes onto the
 * caller's Volley queue, and one of two callbacks builds the map. A parsed response yields
 * success, plus a data list of FormObject when success is true. A network or server error, or any
 * exception while parsing, yields success false.
 */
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

public class GivingServices {

    // Private Properties
    private static String GetGivingFundsForClientWithIdURLFormatString = "https://forms.api-host.example/api/v1/giving/%s";

    // Service Methods
    static void getGivingFundsForClient(String authToken, String clientId, final Response.Listener<HashMap<String, Object>> listener,
                                        RequestQueue requestQueue) {

        // Setup the response listener
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Message Results Back : { success : true, data : [{ }] }
                HashMap<String, Object> results = new HashMap<>();
                try {
                    // A missing or non-boolean success key throws and is reported as failure. When
                    // success is false, the map carries success false and no data key.
                    boolean success = response.getBoolean(Constants.successParam);
                    results.put(Constants.successParam, success);
                    if (success) {

                        // Each array element becomes a FormObject. If any one fails, the catch
                        // sets success to false, and no data key is present because data is only
                        // put after the whole loop finishes.
                        JSONArray responseFunds = response.getJSONArray(Constants.dataParam);
                        List<FormObject> funds = new ArrayList<>();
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
                // Reached on every path through this callback, so parse failures reach the
                // listener as a map rather than as an exception.
                listener.onResponse(results);
            }
        };

        // Setup the error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Server or network error
                HashMap<String, Object> results = new HashMap<>();
                // The VolleyError is dropped. Callers see only success false with no data key, the
                // same as a parse failure.
                results.put(Constants.successParam, false);
                listener.onResponse(results);
            }
        };

        // Locale.US keeps the formatting independent of the device locale. clientId is inserted as
        // given, with no URL encoding, so a clientId "42" becomes the final path segment.
        String url = String.format(Locale.US, GetGivingFundsForClientWithIdURLFormatString, clientId);

        // Perform the request
        JSONObjectRequestWithAuth request = new JSONObjectRequestWithAuth(authToken, url, responseListener, errorListener);
        // Adding to the queue only schedules the request. This method returns at once, and the
        // result arrives later through one of the callbacks above.
        requestQueue.add(request);
    }
}
