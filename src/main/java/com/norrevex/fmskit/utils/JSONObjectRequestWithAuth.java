/*
 * Sends a request through Volley with up to two optional headers: an Authorization value and the
 * SCCRM session id. Either header is left out when its value is null. The response body is decoded
 * with the response's charset and parsed as a JSON object, and a decoding or parse failure reaches
 * the error listener as a ParseError.
 */
package com.norrevex.fmskit.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request for a JSON object that carries the kit's authorization header and, for a
 * submission, the SCCRM session id; a body is sent form-encoded.
 */
public class JSONObjectRequestWithAuth extends JsonRequest<JSONObject> {

    private final String authorization;
    private final String sessionId;

    /**
     * A GET authorized with the given token.
     */
    public JSONObjectRequestWithAuth(String token, String url, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        // The short constructor makes a GET with no session id and no body.
        this(token, null, Request.Method.GET, url, null, listener, errorListener);
    }

    public JSONObjectRequestWithAuth(String authorization, String sessionId, int method, String url, String body,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.authorization = authorization;
        this.sessionId = sessionId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A fresh map is built on each call, so only the non-null values appear as headers.
        if (authorization != null) {
            headers.put("Authorization", authorization);
        }
        if (sessionId != null) {
            // The header name comes from Constants.SccrmSessionIdTokenParam.
            headers.put(Constants.SccrmSessionIdTokenParam, sessionId);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // The body string is sent as given; only the declared content type is form-encoded.
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // When the response names no charset, Volley's JsonRequest default, UTF-8, is used.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // For example, an empty body or an array at the top level fails here, since the text
            // must be a JSON object.
            return Response.error(new ParseError(e));
        }
    }
}
