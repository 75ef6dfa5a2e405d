package com.norrevex.fmskit.services;

import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norrevex.fmskit.models.DiscountObject;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.FundObject;
import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.fmskit.models.SubmissionObject;
import com.norrevex.fmskit.models.UserInfo;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.JSONArrayRequestWithAuth;
import com.norrevex.fmskit.utils.JSONObjectRequestWithAuth;
import com.norrevex.fmskit.utils.KitUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FormServices {
    /**
     * Each endpoint is a path prefix, which is followed by an item id and then a query template. A
     * "%s" in the template is filled by getRequestURL's param.
     */
    enum EndPoint {
        DiscountForForm("discounts/",
                "/%s"), //Id of the Form
        Forms("forms/list",
                "%s"), // filter in this string
        AllForms("forms",
                ""),
        AllFormsForCategory("forms/search",
                "?categoryId=%s&pageSize=1000"), // Id of the Category
        FormWithId("forms/getclient/",
                "/%s"), // Id of the request
        SubmitForm("forms/",
                ""), // Id of the Form
        SubmissionsForForm("submissions/", "?type=form"), // Id of the Form
        SubmissionsForUser("submissions/",
                ""),
        SubmissionDetails("submissions/",
                "?type=submission"), // Id of the Submission
        ETAuthTokenForUser("givingintegration/token",
                ""), // no arguments needed to be sent to the end point
        ResetPasswordForFMSAndET("givingintegration/resetPassword", ""),
        GivingSessionForUser("givingintegration/login",
                ""), // no arguments needed to be sent to the end point
        GivingFunds("givingintegration/funds",
                "?clientId=%s"), // Id of the Client
        LoginBySccrmSession("givingintegration/loginBySccrmSession", ""),
        UploadFile("upload/", "/attachment");

        String mPath;
        String mQueryParam;

        EndPoint(String path, String queryParam) {
            this.mPath = path;
            this.mQueryParam = queryParam;
        }

        public String getmPath() {
            return mPath;
        }

        public String getmQueryParam() {
            return mQueryParam;
        }

        public String getmQueryParamWithValue(String value) {
            // Locale.US keeps the formatting of the inserted value independent of the device
            // locale.
            return String.format(Locale.US, this.getmQueryParam(), value);
        }
    }

    /**
     * This function is used to fetch FMS forms from the server
     *
     * @param environment           current set environment
     * @param token                 String value, access token of your org
     * @param numberOfFormsToReturn Integer count of Forms the include in response
     * @param formCategoryId        formCategoryId
     * @param onlyShowCurrentEvent  onlyShowCurrentEvent
     * @param sortByEvent           sortByEvent
     * @param queue                 the volley queue you wish to add this to. You MUST create this queue.
     * @param listener              receives the List of PreviewForms returned
     */
    static void getPreviewForms(
            Environment environment,
            String token,
            Integer numberOfFormsToReturn,
            String formCategoryId,
            boolean onlyShowCurrentEvent,
            boolean sortByEvent,
            RequestQueue queue,
            final Response.Listener<Result<List<PreviewForm>>> listener
    ) {
        // The filter is sent as the Forms query parameter. With a category "7" and a count of 5 it
        // ends in "&categories=7&take=5". A null category or null count leaves that part out.
        final StringBuilder filterStrings = new StringBuilder();
        filterStrings.append("?isSubmittable=true&properties=id,eventDate,hasImage,imageUrl,name");

        if (onlyShowCurrentEvent) {
            filterStrings.append("&isCurrentEvent=true");
        }
        if (sortByEvent) {
            filterStrings.append("&sort=eventDate+asc"); //sort forms by event date in asc order
        }

        if (formCategoryId != null) {
            // Add the category id to the end of the filter string
            filterStrings.append("&categories=").append(formCategoryId);
        }

        if (numberOfFormsToReturn != null) {
            // Add the number of forms to be returned to the end of the filter string
            filterStrings.append("&take=").append(numberOfFormsToReturn);
        }

        String urlString = getRequestURL(environment, EndPoint.Forms, "", filterStrings.toString());

        // 1. instantiate the listener
        Response.Listener<JSONObject> jsonObjectListener = response -> {
            boolean wasSuccess = response.optBoolean(Constants.successParam, false);

            if (!wasSuccess) {
                listener.onResponse(new Result<>(false, null));
                return;
            }

            JSONArray data = response.optJSONArray(Constants.dataParam);

            // The only reason that the data object will be empty is if the server returned an
            // empty array; the data object is a nullable, so if the top level succes if *true*
            // and this data object fails, then it just means that there are no forms.
            if (data == null) {
                listener.onResponse(new Result<>(true, Collections.emptyList()));
                return;
            }

            List<PreviewForm> forms = new ArrayList<>();

            for (int i = 0; i < data.length(); i += 1) {
                JSONObject obj = data.optJSONObject(i);

                // Entries that are not objects, and objects that PreviewForm cannot parse, are
                // skipped. The rest of the list is still returned.
                if (obj == null) {
                    continue;
                }

                PreviewForm previewForm = PreviewForm.fromJson(obj);
                if (previewForm != null) {
                    forms.add(previewForm);
                }
            }
            listener.onResponse(new Result<>(true, forms));
        };

        Response.ErrorListener errorListener = error -> listener.onResponse(new Result<>(false, null));

        JSONObjectRequestWithAuth formRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                jsonObjectListener,
                errorListener);

        queue.add(formRequest);
    }

    private static void baseGetForms(
            String token,
            final String featuredFormId,
            final boolean showFeaturedForm,
            final Response.Listener<HashMap<String, Object>> listener,
            String urlString,
            RequestQueue queue) {
        Response.Listener<JSONObject> jsonObjectListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    // A success flag of false leaves the map without a success key. A missing
                    // success or data field lands in the catch and gives false.
                    if (response.getBoolean(Constants.successParam)) {
                        result.put(Constants.successParam, true);
                        JSONArray data = response.getJSONArray(Constants.dataParam);
                        List<FormObject> forms;
                        List<FormObject> undatedForms;
                        forms = new ArrayList<>();
                        undatedForms = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            FormObject form = null;
                            try {
                                form = new FormObject(data.getJSONObject(i));
                            } catch (Exception exception) {
                                Log.e("FormService", exception.getMessage());
                            }
                            if (form != null) {
                                // A form is kept only if it is available and either has no
                                // occurrence date or is still before its event date. Dated and
                                // undated forms are kept in separate lists.
                                if (form.isAvailable()){ // check if event date if available or is before scheduled event
                                    if (!form.hasOccurrenceDate() || form.isBeforeEventDate()) {
                                        if (form.hasOccurrenceDate()) {
                                            forms.add(form);
                                        } else {
                                            undatedForms.add(form);
                                        }
                                    }
                                }
                            }
                        }

                        // Each list is sorted on its own by FormObject's natural order. The merge
                        // then puts every dated form ahead of every undated one.
                        Collections.sort(forms);
                        Collections.sort(undatedForms);

                        // Merge the two lists where the form's with dates is first in the array.
                        List<FormObject> mergedListOfForms = new ArrayList<>();
                        mergedListOfForms.addAll(forms);
                        mergedListOfForms.addAll(undatedForms);

                        if (showFeaturedForm) {
                            FormObject featuredForm = null;
                            int featuredFormIndex = 0;
                            // With a featured id, the index counts the forms passed before the
                            // match. If no form matches, featuredForm stays null and nothing is
                            // removed from the list.
                            if (!KitUtils.isNullOrEmpty(featuredFormId)) {
                                for (FormObject form : mergedListOfForms) {
                                    if (form.getId().equals(featuredFormId)) {
                                        featuredForm = form;
                                        break;
                                    }
                                    featuredFormIndex++;
                                }
                            } else {
                                // With no featured id, the first merged form is featured. If the
                                // list is empty, get(0) throws, the catch below replaces the
                                // success flag with false, and no data is returned.
                                featuredForm = mergedListOfForms.get(0);
                            }

                            if (featuredForm != null) {
                                result.put(Constants.featuredDataParam, featuredForm);
                                // The featured form is removed from the list, so it appears only
                                // under the featured key and never twice.
                                mergedListOfForms.remove(featuredFormIndex);
                            }

                            result.put(Constants.dataParam, mergedListOfForms);
                        } else {
                            result.put(Constants.dataParam, mergedListOfForms);
                        }
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        JSONObjectRequestWithAuth formRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                jsonObjectListener,
                errorListener);

        queue.add(formRequest);
    }

    //region EasyTithe

    /**
     * Get the collection of funds available for an organization
     *
     * @param churchID The church id of the organization you want to get the funds for. This is obtained from ET
     * @param listener OnResponse function returns if the call was successful or not
     * @param queue    The queue to add the request to
     */
    static void getFundsForOrganisation(
            String churchID,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {
        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                HashMap<String, Object> result = new HashMap<>();
                // Success here means the reply array was non-empty. An empty array reports false
                // together with an empty fund list.
                result.put(Constants.successParam, (response.length() > 0));

                try {
                    ArrayList<FundObject> funds = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        // A single unparsable fund ends in the catch and sets success to false.
                        // The funds parsed before it are not returned.
                        funds.add(new FundObject(response.getJSONObject(i)));
                    }

                    result.put(Constants.dataParam, funds);
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // The body is form-encoded as churchid=<id>. If encoding fails, the body is left with
        // whatever was appended so far.
        StringBuilder postParamBuilder = new StringBuilder();
        try {
            postParamBuilder.append(URLEncoder.encode(Constants.churchidParam, "UTF-8"));
            postParamBuilder.append('=');
            postParamBuilder.append(URLEncoder.encode(churchID, "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {}

        String urlString = "https://app.donations.example/AppAPI/api/account/getBudgets";

        // This request is sent with a null token to a fixed host, not to the environment's FMS
        // base URL.
        JSONArrayRequestWithAuth jsonArrayRequest = new JSONArrayRequestWithAuth(
                null,
                Request.Method.POST,
                urlString,
                postParamBuilder.toString(),
                responseListener,
                errorListener);
        queue.add(jsonArrayRequest);
    }

    /**
     * Get the collection of funds available for a client
     *
     * @param environment Current set environment
     * @param token       The login token
     * @param clientID    The client id of the organization you want to get the funds for. This is obtained from ET
     * @param listener    OnResponse function returns if the call was successful or not
     * @param queue       The queue to add the request to
     */
    static void getFundsForClient(
            Environment environment,
            String token,
            String clientID,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    ArrayList<FundObject> funds = new ArrayList<>();
                    // A missing data field gives an empty list. The success value is copied from
                    // the reply as it stands, so it may not be a Boolean.
                    if (response.has(Constants.dataParam)) {
                        JSONArray data = response.getJSONArray(Constants.dataParam);
                        for (int i = 0; i < data.length(); i++) {
                            funds.add(new FundObject(data.getJSONObject(i)));
                        }
                    }
                    result.put(Constants.successParam, response.has(Constants.successParam) ? response.get(Constants.successParam) : false);
                    result.put(Constants.dataParam, funds);
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // The client id fills the "?clientId=%s" template. The item id is empty.
        String urlString = getRequestURL(environment, EndPoint.GivingFunds, "", clientID);

        Log.d("GivingFunds", urlString);

        JSONObjectRequestWithAuth jsonObjectRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                responseListener,
                errorListener);

        queue.add(jsonObjectRequest);
    }

    //endregion EasyTithe

    //region Forms

    /**
     * Get a discount for the code applied to a form by a user
     *
     * @param environment  Current set environment
     * @param token        The login token
     * @param discountCode The coupon code the user entered
     * @param formId       The id of the form
     * @param listener     OnResponse function returns if the call was successful or not
     * @param queue        The queue to add the request to
     */
    static void getDiscountForCodeAndForm(Environment environment, String token, String discountCode, String formId, final Response.Listener<HashMap<String, Object>> listener, RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    // Success depends only on whether a data field is present, not on the reply's
                    // own success flag.
                    boolean successful = response.has(Constants.dataParam);
                    result.put(Constants.successParam, successful);

                    if (successful) {
                        DiscountObject discountObject = new DiscountObject(response.getJSONObject(Constants.dataParam));
                        result.put(Constants.dataParam, discountObject);
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }

                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // The discount code goes into the path and the form id into the "/%s" template.
        String urlString = getRequestURL(environment, EndPoint.DiscountForForm, discountCode, formId);

        Log.d("DiscountForForm", urlString);

        JSONObjectRequestWithAuth DiscountRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                responseListener,
                errorListener);

        queue.add(DiscountRequest);
    }

    /**
     * Get the form with the given id
     *
     * @param environment Current set environment
     * @param token       The login token
     * @param formID      The id of the form
     * @param listener    OnResponse function returns if the call was successful or not
     * @param queue       The queue to add the request to
     */
    static void getFormForId(Environment environment, String token, final String formID, final Response.Listener<HashMap<String, Object>> listener, RequestQueue queue) {
        // The same lower-cased UUID is used in the request URL and stored on the returned form.
        // This ties the fetched form to this request.
        final String requestID = UUID.randomUUID().toString().toLowerCase();

        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    boolean success = response.getBoolean(Constants.successParam);
                    result.put(Constants.successParam, success);
                    if (success) {
                        FormObject form = new FormObject(response.getJSONObject(Constants.dataParam));
                        form.setSubmitRequestId(requestID);
                        result.put(Constants.dataParam, form);
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // This builds "forms/getclient/" + formID + "/" + requestID. The form id is the path
        // segment, and the request id fills the "/%s" template.
        String urlString = getRequestURL(environment, EndPoint.FormWithId, formID, requestID);

        Log.d("TAG", urlString);

        JSONObjectRequestWithAuth formRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                responseListener,
                errorListener);

        queue.add(formRequest);
    }

    /**
     * Submit the form data
     *
     * @param environment  Current set environment
     * @param sessionId    The session id
     * @param formToken    The token used to sign the submission
     * @param formID       The id of the form to be updated
     * @param submissionID The id of the submission
     * @param formData     The form data in url encoded format
     * @param listener     OnResponse function returns if the call was successful or not
     * @param queue        The queue to add the request to
     */
    static void submitForm(Environment environment, String sessionId, final String formToken, String formID, String submissionID, String formData, final Response.Listener<HashMap<String, Object>> listener, final RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    result.put(Constants.successParam, response.getBoolean(Constants.successParam));
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                // The raw VolleyError is always included, whether or not a message can be read
                // from the body.
                result.put(Constants.errorParam, error);
                try {
                    // networkResponse is null when there is no HTTP response, for example on a
                    // timeout. The resulting exception is caught, so the map then holds only the
                    // success flag and the error object.
                    String errorJSONStr = new String(error.networkResponse.data, "UTF-8");
                    JSONObject errorJSON = new JSONObject(errorJSONStr);
                    result.put(Constants.errorMessageParam, errorJSON.get(Constants.errorMessageParam));
                } catch (Exception ex) {
                    Log.d("Form Services Error", ex.getMessage());
                }

                listener.onResponse(result);
            }
        };

        String urlString = getRequestURL(environment, EndPoint.SubmitForm, formID, null);
        // The "&frmsrc=20" suffix is appended before the body is hashed for the signature. If it
        // were added after signing, the MD5 in the header would not match the body that is sent.
        formData += "&frmsrc=20";

        // The signature covers the final URL and the final form body, so both must be complete
        // before this call.
        String header = getAuthHeadersForSubmission(urlString, formData, submissionID, formToken);
        JSONObjectRequestWithAuth submitRequest = new JSONObjectRequestWithAuth(
                header,
                sessionId,
                Request.Method.POST,
                urlString,
                formData,
                responseListener,
                errorListener);

        // The timeout is 60000 ms and the retry count is -1. With this count, Volley's default
        // policy finds no retries remaining, so a signed submission is sent once and never re-sent
        // with the same nonce.
        submitRequest.setRetryPolicy(new DefaultRetryPolicy(60000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(submitRequest);

    }

    /**
     * Get the url to upload a file to for a form
     *
     * @param environment Current set environment
     * @param formId      The form the file is uploaded to
     * @param listener    Not used
     * @param queue       Not used
     * @return String Upload url as a string
     */
    static String getUploadUrl(Environment environment, String formId, final Response.Listener<HashMap<String, Object>> listener, final RequestQueue queue) {
        // This only builds the URL "upload/" + formId + "/attachment". The listener and queue are
        // not used.
        return getRequestURL(environment, EndPoint.UploadFile, formId, null);
    }

    //endregion Forms

    //region User

    /**
     * Gets the submission for the user in FMS
     *
     * @param environment Current set environment
     * @param token       The login token
     * @param personID    The Person ID retrieved from FMS
     * @param listener    OnResponse function returns if the call was successful or not
     * @param queue       The queue to add the request to
     */
    static void getSubmissionsForClient(final Environment environment, final String token, String personID, final Response.Listener<HashMap<String, Object>> listener, final RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    boolean success = response.getBoolean(Constants.successParam);
                    result.put(Constants.successParam, success);
                    if (success) {
                        JSONArray data = response.getJSONArray(Constants.dataParam);
                        ArrayList<SubmissionObject> submissions = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            submissions.add(new SubmissionObject(data.getJSONObject(i)));
                        }
                        result.put(Constants.dataParam, submissions);
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }

                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // The person id is appended directly after "submissions/" with no query string.
        String urlString = getRequestURL(environment, EndPoint.SubmissionsForUser, personID, null);

        JSONObjectRequestWithAuth formRequest = new JSONObjectRequestWithAuth(
                token,
                urlString,
                responseListener,
                errorListener);

        queue.add(formRequest);
    }

    //endregion User

    //region Simple Church
    /**
     * Login user to simpleChurch Universal Giving
     *
     * @param environment    Current set environment
     * @param userName       The ET username
     * @param password       The ET password
     * @param userInfo       The user info stored with the session
     * @param clientID       The client associated with the ET Token
     * @param listener       OnResponse function returns if the call was successful or not
     * @param queue          The queue to add the request to
     */
    static void loadSessionForGivingUser(Environment environment, String userName, String password, final UserInfo userInfo, String clientID, final Response.Listener<HashMap<String, Object>> listener, RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    boolean success = response.getBoolean(Constants.successParam);
                    result.put(Constants.successParam, success);
                    if (success) {
                        JSONObject data = response.getJSONObject(Constants.dataParam);

                        // The session is stored through FmsUserSession before the result is built.
                        // The returned id and token are read back from that session.
                        FmsUserSession.onLogin(FmsUserSession.Type.EasyTithe,
                                userInfo,
                                data.getInt(Constants.personIdParam),
                                data.getString(Constants.sessionTokenParam));

                        result.put(Constants.personIdParam, FmsUserSession.get().getUserId());
                        result.put(Constants.sessionTokenParam, FmsUserSession.get().getToken());
                        // A missing paymentMethods array throws after the session has already been
                        // stored, so success turns false even though the login was recorded.
                        result.put(Constants.paymentMethodsParam, data.getJSONArray(Constants.paymentMethodsParam));
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        String urlString = getRequestURL(environment, EndPoint.GivingSessionForUser, "", null);

        try {
            JSONObject postObj = new JSONObject();
            postObj.put(Constants.usernameParam, userName);
            postObj.put(Constants.passwordParam, password);
            postObj.put(Constants.clientIDParam, clientID);
            // The plain JsonObjectRequest sends no auth token. Only the JSON body carries the
            // credentials.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, postObj, responseListener, errorListener);
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Login user to simpleChurch Universal Giving
     *
     * @param environment    Current set environment
     * @param clientID       The client associated with the session
     * @param sccrmSessionId The Sccrm session id
     * @param listener       OnResponse function returns if the call was successful or not
     * @param queue          The queue to add the request to
     */
    static void loginBySccrmSession(
            Environment environment,
            String clientID,
            String sccrmSessionId,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {

        // 1. Instantiate the lsitener
        Response.Listener<JSONObject> responseListener = response -> {
            HashMap<String, Object> result = new HashMap<>();

            try {
                if (response.getBoolean(Constants.successParam)) {
                    result.put(Constants.successParam, true);
                    JSONObject data = response.getJSONObject(Constants.dataParam);
                    // Only email, personId, sessionToken, paymentMethods and churchId are
                    // required. Missing name, address or zip fields become empty strings.
                    UserInfo userInfo = new UserInfo(
                            data.optString(Constants.firstNameParam, ""),
                            data.optString(Constants.lastNameParam, ""),
                            data.getString(Constants.emailParam),
                            data.optString(Constants.addressParam, ""),
                            data.optString(Constants.zipCodeParam, ""));
                    FmsUserSession.onLogin(FmsUserSession.Type.SimpleChurch,
                            userInfo,
                            data.getInt(Constants.personIdParam),
                            data.getString(Constants.sessionTokenParam));
                    result.put(Constants.personIdParam, FmsUserSession.get().getUserId());
                    result.put(Constants.paymentMethodsParam, data.getJSONArray(Constants.paymentMethodsParam));
                    result.put(Constants.usernameParam, userInfo.getEmail());
                    result.put(Constants.churchIdParam, data.getString(Constants.churchIdParam));
                    result.put(Constants.sessionTokenParam, FmsUserSession.get().getToken());
                }
            } catch (Exception exception) {
                Log.d("Form Services Error", exception.getMessage());
                result.put(Constants.successParam, false);
            }

            listener.onResponse(result);
        };

        // On a network error the listener receives an empty map with no success key, unlike the
        // other calls, which put false.
        Response.ErrorListener errorListener = error -> {
            try
            {
                if(error != null && error.getMessage() != null) {Log.e("FormServices", error.getMessage());}
            }
            catch(Exception ex) {Log.e("FormServices", ex.getMessage(), ex);};

            listener.onResponse(new HashMap<>());
        };



        String urlString = getRequestURL(environment, EndPoint.LoginBySccrmSession, "", null);

        try {
            JSONObject postObj = new JSONObject();
            postObj.put(Constants.clientIdParamWithCapitalC, clientID);
            postObj.put(Constants.SccrmSessionIdTokenParam, sccrmSessionId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, postObj, responseListener, errorListener);
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get an auth token for a giving user
     *
     * @param environment    Current set environment
     * @param userName       The ET username
     * @param password       The ET password
     * @param clientID       The client associated with the ET Token
     * @param listener       OnResponse function returns if the call was successful or not
     * @param queue          The queue to add the request to
     */
    static void getAuthTokenForGivingUser(
            Environment environment,
            String userName,
            String password,
            String clientID,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    boolean success = response.getBoolean(Constants.successParam);
                    result.put(Constants.successParam, success);
                    if (success) {
                        JSONObject data = response.getJSONObject(Constants.dataParam);
                        result.put(Constants.tokenParam, data.getString(Constants.tokenParam));
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        String urlString = getRequestURL(environment, EndPoint.ETAuthTokenForUser, "", null);

        try {
            JSONObject postObj = new JSONObject();
            postObj.put(Constants.usernameParam, userName);
            postObj.put(Constants.passwordParam, password);
            postObj.put(Constants.clientIDParam, clientID);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, //request type post
                    postObj, responseListener, errorListener);

            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request a password reset for the user
     *
     * @param environment    Current set environment
     * @param userName       The ET username
     * @param clientID       The client associated with the ET Token
     * @param listener       OnResponse function returns if the call was successful or not
     * @param queue          The queue to add the request to
     */
    static void resetPassword(
            Environment environment,
            String userName,
            String clientID,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {
        // 1. Instantiate listener
        Response.Listener<JSONObject> responseListener = response -> {
            HashMap<String, Object> result = new HashMap<>();

            try {
                boolean success = response.getBoolean(Constants.successParam);
                result.put(Constants.successParam, success);
                if (success) {
                    JSONObject data = response.getJSONObject(Constants.dataParam);

                    // The literal keys "success", "error" and "message" come from the inner data
                    // object. An outer success flag of false leaves only success false.
                    result.put("success", data.getBoolean("success"));
                    if (data.has("error")) {
                        result.put("error", data.getString("error"));
                    }

                    if (data.has("message")) {
                        result.put("message", data.getString("message"));
                    }
                }
            } catch (Exception exception) {
                Log.d("Reset Password Error", exception.getMessage());

                result.put("success", false);
                result.put("error", "Error with response");
            }
            listener.onResponse(result);
        };

        Response.ErrorListener errorListener = error -> {
            HashMap<String, Object> result = new HashMap<>();
            result.put(Constants.successParam, false);
            result.put("error", "Error with response");
            listener.onResponse(result);
        };

        String urlString = getRequestURL(
                environment,
                EndPoint.ResetPasswordForFMSAndET,
                "",
                null);

        try {
            JSONObject postObj = new JSONObject();
            postObj.put(Constants.usernameParam, userName);
            postObj.put(Constants.clientIDParam, clientID);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    urlString,
                    postObj,
                    responseListener,
                    errorListener);

            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Get an auth token for a Sccrm user
     *
     * @param environment    Current set environment
     * @param sccrmApiKey      The user SccrmApiKey retrived from FMS
     * @param clientID       The client associated with the FMS Token
     * @param listener       OnResponse function returns if the call was successful or not
     * @param queue          The queue to add the request to
     */
    static void getAuthTokenForSccrmUser(
            Environment environment,
            String sccrmApiKey,
            String clientID,
            final Response.Listener<HashMap<String, Object>> listener,
            RequestQueue queue) {
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HashMap<String, Object> result = new HashMap<>();

                try {
                    boolean success = response.getBoolean(Constants.successParam);
                    result.put(Constants.successParam, success);
                    if (success) {
                        JSONObject data = response.getJSONObject(Constants.dataParam);
                        result.put(Constants.tokenParam, data.getString(Constants.tokenParam));
                    }
                } catch (Exception exception) {
                    Log.d("Form Services Error", exception.getMessage());
                    result.put(Constants.successParam, false);
                }
                listener.onResponse(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HashMap<String, Object> result = new HashMap<>();
                result.put(Constants.successParam, false);
                listener.onResponse(result);
            }
        };

        // This uses the same token endpoint as the giving login, but sends the session-id key with
        // the API key in place of a username and password.
        String urlString = getRequestURL(environment, EndPoint.ETAuthTokenForUser, "", null);

        try {
            JSONObject postObj = new JSONObject();
            postObj.put(Constants.SccrmSessionIdTokenParam, sccrmApiKey);
            postObj.put(Constants.clientIDParam, clientID);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, //request type post
                    postObj, responseListener, errorListener);

            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //endregion Simple Church

    //region Private functions

    /**
     * Create the url request based on the type of end point
     *
     * @param environment Current set environment
     * @param type        The end point type
     * @param itemID      The item id you wish to add. This maybe the form id or the submission id etc.
     * @param param       The value formatted into the end point's query param, if any
     * @return String Request url as a string
     */
    private static String getRequestURL(Environment environment, EndPoint type, String itemID, String param) {
        String functionPath = type.getmPath();
        // A null or empty param uses the template as it stands, with no formatting. Templates
        // without "%s", such as "?type=form", are fixed suffixes.
        String queryPath = KitUtils.isNullOrEmpty(param) ? type.getmQueryParam() : type.getmQueryParamWithValue(param);
        // String.format here uses the default locale. The final join uses Locale.US.
        String baseURL = String.format("%s/api/v1/", environment.getFmsBaseUrl());

        // The pieces are joined with no separators added, so each EndPoint path and template
        // supplies its own slashes and "?". For example, DiscountForForm with code "SAVE10" and
        // form "42" gives "<base>/api/v1/discounts/SAVE10/42".
        return String.format(Locale.US, "%s%s%s%s", baseURL, functionPath, itemID, queryPath);
    }

    private static String getAuthHeadersForSubmission(String resourceUrl, String postParamString, String requestID, String token) {
        try {
            //Sign Request with the mb3 format
            long timestamp = System.currentTimeMillis();
            String nonce = UUID.randomUUID().toString().toLowerCase();
            // The whole encoded URL is lower-cased, including its percent escapes, so "%3A"
            // becomes "%3a". The signed text must be built the same way to match.
            String encodedUrl = URLEncoder.encode(resourceUrl, "UTF-8").toLowerCase();

            //Generate the MD5 Hash of the POST data
            byte[] encodedPostValues = postParamString.getBytes("UTF-8");
            byte[] md5Bytes = DigestUtils.md5(encodedPostValues);
            // NO_WRAP keeps the Base64 text on one line, so no newline ends up inside the signed
            // string or the header value.
            String md5Hash = Base64.encodeToString(md5Bytes, Base64.NO_WRAP);

            // The "%.10s" conversion turns the millisecond timestamp into a string and keeps only
            // its first 10 characters. For a 13-digit value such as 1700000000123 that gives
            // "1700000000", which is whole seconds. The header below uses the same conversion, so
            // both carry the same text.
            String preEncodedSignature = String.format(Locale.US, "%sPOST%s%.10s%s%s",
                    requestID,
                    encodedUrl,
                    timestamp,
                    nonce,
                    md5Hash);
            String sig = KitUtils.encodeHMAC256(token, preEncodedSignature);
            // The header has the form "mb3 requestID:signature:nonce:seconds". Its timestamp uses
            // the same 10-character truncation as the signed string.
            return String.format(Locale.US, "mb3 %s:%s:%s:%.10s",
                    requestID,
                    sig,
                    nonce,
                    timestamp);
        } catch (Exception ex) {
            // Any failure while signing, including encoding or HMAC errors, returns null. The
            // submit request is then built with that null header.
            return null;
        }
    }

    //endregion Private functions
}
