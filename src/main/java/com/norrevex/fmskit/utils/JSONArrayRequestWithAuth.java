/*
 * Sends a request through Volley, adding an Authorization header only when a token is given. On
 * the network thread, it decodes the response body with the charset named in the response headers
 * and parses the text as a JSON array. A parse or decoding failure reaches the error listener as a
 * ParseError.
 */
package com.norrevex.fmskit.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request for a JSON array that carries the kit's authorization header when a token is
 * given; a body is sent form-encoded.
 */
public class JSONArrayRequestWithAuth extends JsonRequest<JSONArray> {

    private final String token;

    public JSONArrayRequestWithAuth(String token, int method, String url, String body,
                                    Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // With a null token the request goes out with no headers of its own.
        if (token != null) {
            headers.put("Authorization", token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // When the response names no charset, Volley's JsonRequest default, UTF-8, is used.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // The response's cache headers are kept, so Volley's cache can serve this entry again.
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
