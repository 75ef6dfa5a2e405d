/*
 * Gives callers one shared entry point for user, form, payment and submission service calls. Each
 * method forwards its arguments to the matching static method in FormServices and adds no logic of
 * its own, passing on the caller's Volley RequestQueue and a listener typed for the result. The
 * instance is created eagerly when the class loads, and the private constructor keeps any other
 * instance from being made.
 */
package com.norrevex.fmskit.services;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.fmskit.models.UserInfo;

import java.util.HashMap;
import java.util.List;

public class FMSKitServices {

    // Singleton instance
    private static final FMSKitServices ourInstance = new FMSKitServices();

    // Public methods
    public static FMSKitServices getInstance() { return ourInstance; }

    // Initialization
    private FMSKitServices() {}

    // User Management
    public void loadSessionDetailsForGivingUser(Environment environment, String userName, String password, UserInfo userInfo,
                                                 String clientId, final Response.Listener<HashMap<String, Object>> listener, RequestQueue requestQueue)
    {
        // Forwards the credentials, userInfo and clientId unchanged. The listener is typed to
        // receive a HashMap keyed by strings, like most methods here.
        FormServices.loadSessionForGivingUser(environment, userName, password, userInfo, clientId, listener, requestQueue);
    }
    public void loginBySccrmSession(Environment environment, String clientId, String sccrmSessionId, final Response.Listener<HashMap<String, Object>> listener,
                                RequestQueue requestQueue)
    {
        // Takes an existing sccrmSessionId in place of the user name and password that
        // loadSessionDetailsForGivingUser takes.
        FormServices.loginBySccrmSession(environment, clientId, sccrmSessionId, listener, requestQueue);
    }
    public void getAuthTokenForGivingUser(Environment environment, String userName, String password, String clientId, Response.Listener<HashMap<String, Object>> listener, RequestQueue requestQueue) {
        // The two token methods differ only in their credentials: a user name and password here,
        // an sccrmApiKey in getAuthTokenForSccrmUser.
        FormServices.getAuthTokenForGivingUser(environment, userName, password, clientId, listener, requestQueue);
    }
    public void getAuthTokenForSccrmUser(Environment environment, String sccrmApiKey, String clientId, Response.Listener<HashMap<String, Object>> listener, RequestQueue requestQueue) {
        FormServices.getAuthTokenForSccrmUser(environment, sccrmApiKey, clientId, listener, requestQueue);
    }
    public void resetPassword(Environment environment, String userName, String clientId, Response.Listener<HashMap<String, Object>> listener, RequestQueue requestQueue) {
        // Needs only the user name and clientId. No token or password is passed on.
        FormServices.resetPassword(environment, userName, clientId, listener, requestQueue);
    }

    // Forms Management
    public void getPreviewForms(Environment environment, String authToken, Integer count, String categoryId, boolean isCurrentEvent, boolean sortByEventDate,  RequestQueue requestQueue, final Response.Listener<Result<List<PreviewForm>>> listener) {
        // Unlike the other methods, this one takes the queue before the listener and types the
        // listener for a Result wrapping a list of PreviewForm. count is a boxed Integer, so null
        // is accepted at this layer.
        FormServices.getPreviewForms(environment, authToken, count, categoryId, isCurrentEvent, sortByEventDate, requestQueue, listener);
    }
    public void getFormForId(Environment environment, String authToken, String formId, final Response.Listener<HashMap<String, Object>> listener,
                             RequestQueue requestQueue) {
        FormServices.getFormForId(environment, authToken, formId, listener, requestQueue);
    }
    public void getSubmissionsForClient(Environment environment, String authToken, String userId, final Response.Listener<HashMap<String, Object>> listener,
                                        RequestQueue requestQueue) {
        FormServices.getSubmissionsForClient(environment, authToken, userId, listener, requestQueue);
    }
    public String getUploadURL(Environment environment, String authToken, String formId, final Response.Listener<HashMap<String, Object>> listener,
                                        RequestQueue requestQueue) {
        // Returns the string that FormServices.getUploadUrl yields. Of the arguments, only
        // environment, formId, listener and requestQueue are passed on.
        return FormServices.getUploadUrl(environment, formId, listener, requestQueue);
    }

    // Payments Management
    public void getFundsForClient(Environment environment, String authToken, String clientId, final Response.Listener<HashMap<String, Object>> listener,
                                          RequestQueue requestQueue) {
        FormServices.getFundsForClient(environment, authToken, clientId, listener, requestQueue);
    }
    public void getDiscountForCodeAndForm(Environment environment, String authToken, String code, String formId, final Response.Listener<HashMap<String, Object>> listener,
                                          RequestQueue requestQueue) {
        // Forwards the token, code and formId together, in the same order they arrive.
        FormServices.getDiscountForCodeAndForm(environment, authToken, code, formId, listener, requestQueue);
    }


    // Submission Management
    public void submitFormWithSessionId(Environment environment, String sessionId, String authToken, String formId, String submissionId, String submitBody, final Response.Listener<HashMap<String, Object>> listener,
                                        RequestQueue requestQueue) {
        // Maps to FormServices.submitForm. submitBody arrives as an already built string, so this
        // layer does no serialization.
        FormServices.submitForm(environment, sessionId, authToken, formId, submissionId, submitBody, listener, requestQueue);
    }
}
