/*
 * Runs the app's account, payment-method and giving calls against the server, and keeps the shared
 * UserSession up to date. Most calls build a form-encoded POST with requestForPath, send it
 * through the injected OkHttp client, and handle the reply in a JSONCallback subclass that writes
 * into the session and then notifies the caller's handler. The login-token calls go through
 * FMSKitServices over a Volley RequestQueue instead. A request identifies the user in one of two
 * ways: with the stored username, password and user pid, or with an empty username, the prefixed
 * SCCRM session id as the password, and session.personID. Call load() first, because it injects
 * the client and sets the session and context. A login must fill in session.user,
 * session.organization or personID before the account and gift calls read them.
 */
package com.norrevex.genesisapp.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.models.UserInfo;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.login.Gift;
import com.norrevex.genesisapp.models.login.Organization;
import com.norrevex.genesisapp.models.login.OrganizationFund;
import com.norrevex.genesisapp.models.login.ResetPassword;
import com.norrevex.genesisapp.models.login.User;
import com.norrevex.genesisapp.services.handlers.BaseResponseHandler;
import com.norrevex.genesisapp.services.handlers.GiftResponse;
import com.norrevex.genesisapp.services.handlers.LoginResponse;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import mb.android.kits.sccrm.checkin.net.CallState;
import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.signin.net.MuxCallProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class LoginService {
    private static final String TAG = LoginService.class.getName();

    // Sent as the "Token" header on every POST that has a body, and never on a plain GET.
    private static final String API_TOKEN = "YOUR_API_TOKEN";
    // getSessionIdWithPrefix puts this marker in front of the SCCRM session id, and the result
    // goes in the "password" form field when no username and password are stored.
    private static final String SESSION_PREFIX = "#!SessionId!#";

    // Set only by load(). Callbacks use it to save the session and to read string resources.
    private Context mContext;
    // Filled by injectApp inside load(). An instance built with new LoginService() alone has a
    // null client, and every OkHttp call would fail on it.
    @Inject
    OkHttpClient client;

    // Shared mutable state read and written by every callback. loginWithGiving replaces it with a
    // freshly loaded UserSession, and listeners read whichever instance the field holds when they
    // run.
    private UserSession session;

    // Only POST together with a non-null body changes the request. Any other combination builds a
    // default GET.
    private enum RequestType {
        GET,
        POST
    }

    // The order matters: injection gives the client that the request methods need, and the session
    // and context must be set before any listener calls session.save(mContext).
    public static LoginService load(Context context) {
        LoginService service = new LoginService();

        GenesisAppApplication.getInstance().getNetComponent().injectApp(service);
        service.session = UserSession.load(context);
        service.mContext = context;

        return service;
    }

    // Shortcut for a GET with no body, such as requestForPath("account/x") giving a GET to the
    // base URL followed by "account/x".
    public Request requestForPath(String path) {
        return requestForPath(path, RequestType.GET, null);
    }

    // For a session id "abc" this returns the SESSION_PREFIX string followed directly by "abc",
    // with no separator.
    public String getSessionIdWithPrefix() {
        String sessionId = SessionUser.INSTANCE.sessionId();
        return SESSION_PREFIX + sessionId;
    }

    // Joins the base URL and the path with "%s%s" and adds no slash, so either the base must end
    // with "/" or the path must start with one. The paths in this class have no leading slash.
    public Request requestForPath(String path, RequestType requestType, RequestBody requestBody) {
        Request request;
        String url = String.format(Locale.US, "%s%s", Environment.current().getEasyTitheBaseUrl(), path);

        Log.d("REQUEST", url);
        Request.Builder builder = new Request.Builder().url(url);

        // A POST with a null body falls through and is built as a GET without the Token header.
        if (requestType == RequestType.POST && requestBody != null) {
            builder.addHeader("Token", API_TOKEN);
            builder.post(requestBody);
        }

        request = builder.build();
        return request;
    }


    // Starts an FMS giving login with the stored username, password and profile. On success the
    // listener records the session token, personID and payment-method names, then saves them
    // before telling the handler.
    public void loginWithGiving(String genesisAdminFMSClientID, final ResponseHandler<Boolean> handler, RequestQueue requestQueue) {
        Response.Listener<HashMap<String, Object>> listener = new Response.Listener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {
                // The reply map must hold a Boolean under successParam, because it is unboxed by
                // the if below.
                Boolean success = (Boolean) response.get(Constants.successParam);
                if (success) {
                    Log.d("loginWithGiving", "New Session Token");
                    session.sessionToken = (String) response.get(Constants.sessionTokenParam);
                    session.personID = (Integer) response.get(Constants.personIdParam);
                    // Each array entry maps its name to its id in the session. A JSONException
                    // stops the loop at the bad entry, but the session is still saved with the
                    // entries recorded before it.
                    JSONArray paymentMethods = (JSONArray) response.get(Constants.paymentMethodsParam);
                    try {
                        for (int i = 0; i < paymentMethods.length(); i++) {
                            JSONObject methodData = paymentMethods.getJSONObject(i);
                            session.setNameForPaymentMethodWithId(methodData.getString(Constants.nameParam), methodData.getInt(Constants.idParam));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    session.save(mContext);
                    // The expiration time is keyed on the personID that was just stored, so it has
                    // to run after that assignment.
                    KitUtils.setExpirationTimeInUserPrefs(session.personID, GenesisAppApplication.getInstance().getApplicationContext());
                }
                // The handler gets the raw success flag. A false reply saves nothing and is not
                // reported as a failure.
                handler.onSuccess(success);
            }
        };

        // Reloads the session without a context, replacing the instance from load(). The listener
        // above reads the field only when it fires, so it writes into this newer instance.
        session = UserSession.load();

        // Without a stored user the method only logs. No request is sent and the handler is never
        // called, so callers must not wait on it in this case.
        if (session.user == null) {
            Logging.logException(new RuntimeException("Attempting to login to giving but no UserSession was available."));
            return;
        }
        UserInfo info = new UserInfo(session.user.fname,
                session.user.lname, session.username, session.user.addr, session.user.zip);
        FMSKitServices.getInstance().loadSessionDetailsForGivingUser(Environment.current(),
                session.username, session.password, info, genesisAdminFMSClientID, listener, requestQueue);
    }

    // Asks MuxCallProvider for data only when the connectivity service is a ConnectivityManager.
    // An error state is only logged, and any exception thrown while starting the request is
    // swallowed with a debug log. The lambda returns null because the callback needs a return
    // value.
    public void performMuxCall() {

        try {
            if (mContext.getSystemService(Context.CONNECTIVITY_SERVICE) instanceof ConnectivityManager) {

                MuxCallProvider.INSTANCE.requestData(callState -> {

                    if (callState instanceof CallState.Error) {
                        Logging.log("Error getting white label info");
                    }

                    return null;
                });
            }
        } catch (Exception e) {
            Log.d("ERROR", "performMuxCall: ");
        }
    }

    // Logs in from an SCCRM session id. On success it fills personID, churchid, username, token
    // and payment-method names, then refreshes budgets, payment methods and church info. The
    // handler's final result depends only on the church-info step.
    public void loginBySccrmSession(String genesisAdminFMSClientID, String sccrmSessionId, final long orgId, final ResponseHandler<Boolean> handler, RequestQueue requestQueue) {
        Response.Listener<HashMap<String, Object>> listener = (response) -> {
            // An empty reply map counts as failure straight away, and performMuxCall is not run.
            if (response != null && response.isEmpty()) {
                handler.onSuccess(false);
            } else {
                Boolean success = (Boolean) response.get(Constants.successParam);
                // A missing success value is treated like false, unlike the other listeners in
                // this class, which unbox it directly.
                if (success != null && success) {
                    Log.d("loginBySccrmSession", "success");
                    session.personID = (Integer) response.get(Constants.personIdParam);

                    // churchid is used only when it arrives as a non-empty String. For example
                    // "42" becomes 42 through Integer.valueOf, so the string must be numeric. An
                    // Organization is created first if the session has none.
                    if (response.get(Constants.churchIdParam) != null && response.get(Constants.churchIdParam) instanceof String) {
                        String churchId = (String) response.get(Constants.churchIdParam);
                        if (churchId != null && !churchId.isEmpty()) {
                            if (session.organization == null) {
                                session.organization = new Organization();
                            }
                            session.organization.churchid = Integer.valueOf(churchId);
                        }
                    }
                    session.username = (String) response.get(Constants.usernameParam);
                    session.sessionToken = (String) response.get(Constants.sessionTokenParam);
                    JSONArray paymentMethods = (JSONArray) response.get(Constants.paymentMethodsParam);

                    try {
                        for (int i = 0; i < paymentMethods.length(); i++) {
                            JSONObject methodData = paymentMethods.getJSONObject(i);
                            // Names come from paymentDisplayNameParam here, while loginWithGiving
                            // reads nameParam.
                            session.setNameForPaymentMethodWithId(methodData.getString(Constants.paymentDisplayNameParam), methodData.getInt(Constants.idParam));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Saved before the follow-up requests, which read personID and organization
                    // from this same session object.
                    session.save(mContext);
                    KitUtils.setExpirationTimeInUserPrefs(session.personID, GenesisAppApplication.getInstance().getApplicationContext());
                }
                // Runs for both successful and failed replies, before the failure return below.
                performMuxCall();
                if (success == null || !success) {
                    handler.onSuccess(false);
                    return;
                }

                // This handler discards every result, so the budget and payment-list refreshes
                // below cannot change what the caller's handler receives.
                ResponseHandler<Boolean> tempHandler = new ResponseHandler<Boolean>() {

                    @Override
                    public void onSuccess(Boolean object) {
                    }

                    @Override
                    public void onRequestFailure(Call call, Exception e) {
                    }

                    @Override
                    public void onResponseFailure(String message, Exception e) {
                    }
                };
                // The budget refresh chains a payment-list refresh in password mode only. After an
                // SCCRM login the password is usually absent, so the SCCRM payment call on the
                // next line is the one that loads the methods.
                updateBudgetsForSession(session, tempHandler);
                getPaymentMethodsBySccrmSession(session, tempHandler);
                // The caller hears true only after church info returns. That callback turns
                // network and HTTP errors into "{}" and still reports success, so this path also
                // ends in true when that request fails.
                updateOrganizationInfoForSession(session, String.valueOf(orgId), new SimpleResponseHandler() {

                    @Override
                    public void onSuccess() {
                        handler.onSuccess(true);
                    }

                    @Override
                    public void onResponseFailure(String message, Exception e) {
                        handler.onResponseFailure(message, e);
                    }
                });
            }
        };
        if (!com.norrevex.fmskit.utils.KitUtils.isNullOrEmptyOrWhitespace(sccrmSessionId)) {
            FMSKitServices.getInstance().loginBySccrmSession(Environment.current(),
                    genesisAdminFMSClientID, sccrmSessionId, listener, requestQueue);
        }
    }


    // Gets an auth token for the stored username and password. On success it saves the token as
    // session.etToken, and the handler always receives the success flag.
    public void getETAuthTokenForGivingUser(String genesisAdminFMSClientID, final ResponseHandler<Boolean> handler, RequestQueue requestQueue) {
        Response.Listener<HashMap<String, Object>> listener = new Response.Listener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {
                Boolean success = (Boolean) response.get(Constants.successParam);
                if (success) {
                    session.etToken = (String) response.get(Constants.tokenParam);
                    session.save(mContext);
                }
                handler.onSuccess(success);
            }
        };

        FMSKitServices.getInstance().getAuthTokenForGivingUser(Environment.current(), session.username, session.password, genesisAdminFMSClientID, listener, requestQueue);
    }

    // Same as the giving-user token call, except the user is identified by the SCCRM session id
    // instead of a username and password.
    public void getETAuthTokenForSccrmUser(String genesisAdminFMSClientID, String sccrmSessionId, final ResponseHandler<Boolean> handler, RequestQueue requestQueue) {
        Response.Listener<HashMap<String, Object>> listener = new Response.Listener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {
                Boolean success = (Boolean) response.get(Constants.successParam);
                if (success) {
                    session.etToken = (String) response.get(Constants.tokenParam);
                    session.save(mContext);
                }
                handler.onSuccess(success);
            }
        };

        FMSKitServices.getInstance().getAuthTokenForSccrmUser(Environment.current(), sccrmSessionId, genesisAdminFMSClientID, listener, requestQueue);
    }

    // Sends a password reset for username. Both outcomes are passed to onSuccess, so the handler
    // must check ResetPassword.success and then read message or error.
    public void resetPasswordForBothETAndFMS(String genesisAdminFMSClientID, String username, final ResponseHandler<ResetPassword> handler, RequestQueue requestQueue) {
        Response.Listener<HashMap<String, Object>> listener = new Response.Listener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {
                ResetPassword resetPassword = new ResetPassword();
                Boolean success = (Boolean) response.get(Constants.successParam);
                if (success) {
                    resetPassword.success = true;
                    resetPassword.message = (String) response.get("message");
                } else {
                    resetPassword.success = false;
                    resetPassword.error = (String) response.get("error");
                }

                handler.onSuccess(resetPassword);
            }
        };

        FMSKitServices.getInstance().resetPassword(Environment.current(), username, genesisAdminFMSClientID, listener, requestQueue);
    }

    // Posts the username, password and church id to the login endpoint and returns the Call so the
    // caller can cancel it. The body reaches processJSON as a raw string, because processResponse
    // is false.
    public Call authenticate(final String username, final String password, final long orgId, final ResponseHandler<User> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("username", username);
        bodyBuilder.add("password", password);
        bodyBuilder.add("churchid", Long.toString(orgId));
        FormBody body = bodyBuilder.build();

        Request request = requestForPath("account/LoginWithPin", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();

                // LoginResponse is passed to updateSession(User) below, so the parsed reply is the
                // User object stored in the session.
                LoginResponse loginResponse = gson.fromJson(responseBody, LoginResponse.class);

                if (loginResponse.loggedIn) {
                    updateSession(loginResponse);
                } else {
                    // A rejected login reports the localized login_fail text, not a message from
                    // the server.
                    String errorMessage = mContext.getString(R.string.login_fail);
                    handler.onResponseFailure(errorMessage, null);
                }
            }

            // The credentials are saved before the church-info request, which reads
            // session.username and session.password to pick the password mode.
            private void updateSession(final User user) {
                session.password = password;
                session.user = user;
                session.username = username;
                session.save(mContext);

                SimpleResponseHandler infoHandler = new SimpleResponseHandler() {
                    @Override
                    public void onSuccess() {
                        handler.onSuccess(user);
                    }

                    @Override
                    public void onResponseFailure(String message, Exception exception) {
                        handler.onResponseFailure(message, exception);
                    }
                };
                // The caller receives the user only after church info finishes, so
                // session.organization is filled when onSuccess runs.
                updateOrganizationInfoForSession(session, Long.toString(orgId), infoHandler);
            }
        });

        return call;
    }

    // Creates an account from the given form map plus churchid. This method writes to the session
    // passed in, not to the field. If userInfo already holds a "churchid" key, both values are
    // sent.
    public Call createAccount(final HashMap<String, String> userInfo, final long orgId, final UserSession session, final ResponseHandler<User> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        for (String key : userInfo.keySet()) {
            String value = userInfo.get(key);
            bodyBuilder.add(key, value);
        }
        bodyBuilder.add("churchid", Long.toString(orgId));

        FormBody body = bodyBuilder.build();

        Request request = requestForPath("account/create", RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();

                LoginResponse loginResponse = gson.fromJson(responseBody, LoginResponse.class);

                if (loginResponse.loggedIn) {
                    updateSession(loginResponse);
                } else {
                    // Unlike authenticate, a rejection passes on the server's errorMsg.
                    handler.onResponseFailure(loginResponse.errorMsg, null);
                }
            }

            // The stored username comes from the "email" entry, so userInfo must hold "email" and
            // "password" for later password-mode requests.
            private void updateSession(final User user) {
                session.user = user;
                session.username = userInfo.get("email");
                session.password = userInfo.get("password");
                session.save(mContext);

                SimpleResponseHandler infoHandler = new SimpleResponseHandler() {
                    @Override
                    public void onSuccess() {
                        handler.onSuccess(user);
                    }

                    @Override
                    public void onRequestFailure(Call call, Exception e) {
                        handler.onRequestFailure(call, e);
                    }

                    @Override
                    public void onResponseFailure(String message, Exception exception) {
                        handler.onResponseFailure(message, exception);
                    }
                };
                updateOrganizationInfoForSession(session, Long.toString(orgId), infoHandler);
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Sends profile changes together with the stored credentials, churchid and pid.
    // session.organization and session.user must be non-null here. The reply is parsed into a
    // JSONObject before processJSON runs.
    public Call updateAccountDetails(final HashMap<String, String> userInfo, final UserSession session, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        for (String key : userInfo.keySet()) {
            String value = userInfo.get(key);
            bodyBuilder.add(key, value);
        }
        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        bodyBuilder.add("personid", Long.toString(session.user.pid));

        FormBody body = bodyBuilder.build();

        Request request = requestForPath("account/nativeEditPersonMethod", RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                // A missing or non-boolean "updated" reads as false and goes to the failure
                // branch.
                boolean updated = jsonObject.optBoolean("updated", false);

                if (updated) {
                    updateUserDetails();
                    handler.onSuccess();
                } else {
                    String errorMsg = jsonObject.optString("errorMsg", "");
                    handler.onResponseFailure(errorMsg, null);
                }
            }

            // Copies the sent values into the cached user only after the server confirms them.
            // fname, lname, addr, zip and the username are taken from the map even when a key is
            // missing, which leaves them null. pin and password change only when their keys are
            // present.
            public void updateUserDetails() {
                User user = session.user;
                user.fname = userInfo.get("fname");
                user.lname = userInfo.get("lname");
                user.addr = userInfo.get("addr");
                user.zip = userInfo.get("zip");
                if (userInfo.containsKey("pin")) {
                    user.pin = userInfo.get("pin");
                }
                session.user = user;
                session.username = userInfo.get("email");

                if (userInfo.containsKey("newPassword")) {
                    session.password = userInfo.get("newPassword");
                }
                session.save(mContext);
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Adds a card or bank account. Password mode is used only when both username and password are
    // stored. The churchid line has no null check, so session.organization must be set, unlike in
    // removePaymentMethod.
    public Call createPaymentMethod(PaymentMethod paymentMethod, UserSession session, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        String url;

        if (session.username != null && session.password != null) {
            bodyBuilder.add("username", session.username);
            bodyBuilder.add("password", session.password);
            bodyBuilder.add("personid", Long.toString(session.user.pid));
        } else {
            bodyBuilder.add("username", "");
            bodyBuilder.add("password", getSessionIdWithPrefix());
            bodyBuilder.add("personid", Long.toString(session.personID));
        }
        bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));

        // Any type other than CC is sent as ACH. The account number is read from getCardNumber in
        // that case.
        if (paymentMethod.getPaymentType() == com.norrevex.fmskit.utils.KitUtils.PaymentType.CC) {
            url = "account/nativeAddPaymentMethod";

            bodyBuilder.add("cardNumber", paymentMethod.getCardNumber());
            bodyBuilder.add("expMonth", Integer.toString(paymentMethod.getExpMonth()));
            bodyBuilder.add("expYear", Integer.toString(paymentMethod.getExpYear()));
        } else {
            url = "account/nativeAddACHPaymentMethod";

            bodyBuilder.add("accountNumber", paymentMethod.getCardNumber());
            bodyBuilder.add("routingNumber", paymentMethod.getRoutingNumber());
        }
        FormBody body = bodyBuilder.build();

        Request request = requestForPath(url, RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                // The server's own message is ignored, and any missing "created" flag gives a
                // fixed failure text.
                boolean created = jsonObject.optBoolean("created", false);

                if (created) {
                    handler.onSuccess();
                } else {
                    handler.onResponseFailure("Payment method save failed", null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Removes a payment method by its paymentId. churchid is left out when the session has no
    // organization.
    public Call removePaymentMethod(PaymentMethod paymentMethod, UserSession session, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        if (session.username != null && session.password != null) {
            bodyBuilder.add("username", session.username);
            bodyBuilder.add("password", session.password);
            bodyBuilder.add("personid", Long.toString(session.user.pid));
        } else {
            bodyBuilder.add("username", "");
            bodyBuilder.add("password", getSessionIdWithPrefix());
            bodyBuilder.add("personid", Long.toString(session.personID));
        }
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("paymentId", Integer.toString(paymentMethod.getPaymentId()));

        FormBody body = bodyBuilder.build();

        Request request = requestForPath("account/nativeRemovePaymentMethod", RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                boolean removed = jsonObject.optBoolean("removed", false);

                if (removed) {
                    handler.onSuccess();
                } else {
                    String errorMessage = jsonObject.optString("errorMessage", "");
                    // An empty or missing errorMessage is replaced with a generic text, so the
                    // handler never receives an empty message.
                    if (errorMessage.equals("")) {
                        errorMessage = "Payment method removal failed";
                    }
                    handler.onResponseFailure(errorMessage, null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Loads payment methods in SCCRM session-id mode. The overrides below turn network and HTTP
    // failures into an empty list, so the handler always gets onSuccess(true).
    public void getPaymentMethodsBySccrmSession(final UserSession session, final ResponseHandler<Boolean> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", "");
        bodyBuilder.add("password", getSessionIdWithPrefix());
        bodyBuilder.add("personid", Long.toString(session.personID));
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/paymentList", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                // A null parse result is replaced with an empty list, so session.paymentMethods is
                // never set to null here.
                ArrayList<PaymentMethod> methods = PaymentMethod.methodsFromJSON(responseBody);
                if (methods == null) {
                    methods = new ArrayList<>();
                }
                Log.d("METHODS", methods.toString());
                // Replaces the whole cached list and saves it, which also saves any funds set
                // earlier by updateBudgetsForSession.
                session.paymentMethods = methods;
                session.save(mContext);

                handler.onSuccess(true);
            }

            // Overrides the base onFailure, which would report a request failure, and stores an
            // empty list instead.
            public void onFailure(Call call, IOException error) {
                processJSON("[]");
            }

            // Replaces the base check for HTTP 200: any other status logs the body and is handled
            // as "[]". The body is read once in either branch, because an OkHttp body can be read
            // only once.
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (response.code() != 200) {
                    String message = String.format(Locale.US, "API responded with HTTP %d", response.code());
                    Log.d("HTTP RESPONSE", response.body().string());
                    responseBody = "[]";
                } else {
                    responseBody = response.body().string();
                }
                processJSON(responseBody);
            }
        });
    }

    // Same flow as the SCCRM variant, but in password mode only, so session.username,
    // session.password and session.user must be set. Failures also end in an empty list and
    // onSuccess(true).
    public void updatePaymentMethodsForSession(final UserSession session, final ResponseHandler<Boolean> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        bodyBuilder.add("personid", Long.toString(session.user.pid));
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/paymentList", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                ArrayList<PaymentMethod> methods = PaymentMethod.methodsFromJSON(responseBody);
                if (methods == null) {
                    methods = new ArrayList<>();
                }
                Log.d("METHODS", methods.toString());
                session.paymentMethods = methods;
                session.save(mContext);

                handler.onSuccess(true);
            }

            public void onFailure(Call call, IOException error) {
                processJSON("[]");
            }

            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (response.code() != 200) {
                    String message = String.format(Locale.US, "API responded with HTTP %d", response.code());
                    Log.d("HTTP RESPONSE", response.body().string());
                    responseBody = "[]";
                } else {
                    responseBody = response.body().string();
                }
                processJSON(responseBody);
            }
        });
    }

    // Edits a payment method. For a card, the number and the "newCardInfo" flag are sent only when
    // a non-empty number is given, while the expiry month and year are always sent. For ACH, the
    // account and routing numbers are always sent.
    public Call updatePaymentMethod(PaymentMethod paymentMethod, UserSession session, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        String url;

        if (session.username != null && session.password != null) {
            bodyBuilder.add("username", session.username);
            bodyBuilder.add("password", session.password);
            bodyBuilder.add("personid", Long.toString(session.user.pid));
        } else {
            bodyBuilder.add("username", "");
            bodyBuilder.add("password", getSessionIdWithPrefix());
            bodyBuilder.add("personid", Long.toString(session.personID));
        }
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("paymentId", Integer.toString(paymentMethod.getPaymentId()));

        if (paymentMethod.getPaymentType() == com.norrevex.fmskit.utils.KitUtils.PaymentType.CC) {
            url = "account/nativeEditPaymentMethod";

            if (!TextUtils.isEmpty(paymentMethod.getCardNumber())) {
                bodyBuilder.add("newCardInfo", "true");
                bodyBuilder.add("cardNumber", paymentMethod.getCardNumber());
            }
            bodyBuilder.add("expMonth", Integer.toString(paymentMethod.getExpMonth()));
            bodyBuilder.add("expYear", Integer.toString(paymentMethod.getExpYear()));
        } else {
            url = "account/nativeEditACHPaymentMethod";

            bodyBuilder.add("accountNumber", paymentMethod.getCardNumber());
            bodyBuilder.add("routingNumber", paymentMethod.getRoutingNumber());
        }
        FormBody body = bodyBuilder.build();

        Request request = requestForPath(url, RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                // Like creation, the result depends only on the "updated" flag, and failure uses a
                // fixed message.
                boolean updated = jsonObject.optBoolean("updated", false);

                if (updated) {
                    handler.onSuccess();
                } else {
                    handler.onResponseFailure("Payment method update failed", null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Gets the giving history for the stored user pid. A non-200 reply reaches the handler through
    // the base onResponse as a response failure.
    public Call getGivingHistoryForCurrentSession(UserSession session,  final ResponseListHandler<Gift> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("personid", Long.toString(session.user.pid));

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/historyList", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Gift>>(){}.getType();
                // Gson returns null for an empty body, and that case becomes an empty list, so the
                // handler never receives null.
                ArrayList<Gift> list = gson.fromJson(responseBody, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                handler.onSuccess(list);
            }
        });

        return call;
    }

    // Uses session.personID rather than session.user.pid, while still sending the stored username
    // and password.
    public Call getRecurringGiftsForCurrentSession( UserSession session, final ResponseListHandler<Gift> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        bodyBuilder.add("personid", Long.toString(session.personID));
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/getRecurring", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Gift>>(){}.getType();
                ArrayList<Gift> list = gson.fromJson(responseBody, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                handler.onSuccess(list);
            }
        });

        return call;
    }

    // The SCCRM twin of the call above: an empty username and the prefixed session id, with the
    // same endpoint and parsing.
    public Call getRecurringGiftsForCurrentSessionBySccrmSession(UserSession session,  final ResponseListHandler<Gift> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", "");
        bodyBuilder.add("password", getSessionIdWithPrefix());
        bodyBuilder.add("personid", Long.toString(session.personID));
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/getRecurring", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Gift>>(){}.getType();
                ArrayList<Gift> list = gson.fromJson(responseBody, type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                handler.onSuccess(list);
            }
        });

        return call;
    }

    // Cancels a recurring gift by its recurring id and reads the "removed" flag from the parsed
    // JSONObject.
    public Call removeGift(UserSession session, Gift gift, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("personid", Long.toString(session.user.pid));

        bodyBuilder.add("recurringGiftId", Integer.toString(gift.getRecurringId()));

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/nativeRemoveRecurringMethod", RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                boolean removed = jsonObject.optBoolean("removed", false);

                if (removed) {
                    handler.onSuccess();
                } else {
                    String errorMessage = jsonObject.optString("errorMessage", "");
                    // The same fallback rule as payment-method removal: an empty server message
                    // becomes a fixed text.
                    if (errorMessage.equals("")) {
                        errorMessage = "Recurring gift removal failed";
                    }
                    handler.onResponseFailure(errorMessage, null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Edits a recurring gift. The "budget" field is filled from gift.getComment(). The raw reply
    // is parsed into a GiftResponse, and its updated flag decides the result.
    public Call updateGift(UserSession session, Gift gift, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("personid", Long.toString(session.user.pid));

        bodyBuilder.add("amount", Double.toString(gift.getAmount()));
        bodyBuilder.add("budget", gift.getComment());

        bodyBuilder.add("paymentId", Integer.toString(gift.getPaymentId()));
        bodyBuilder.add("recurringId", Integer.toString(gift.getRecurringId()));

        FormBody body = bodyBuilder.build();
        Request request = requestForPath("account/nativeEditRecurringMethod", RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                GiftResponse result = gson.fromJson(responseBody, GiftResponse.class);
                if (result.updated) {
                    handler.onSuccess();
                } else {
                    handler.onResponseFailure(result.errorMessage, null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Submits a gift. It switches to the recurring endpoint and adds frequency and startDate only
    // when gift.isRecurring().
    public Call submitGift(UserSession session, Gift gift, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        String url = "account/nativeSubmitGift";

        bodyBuilder.add("username", session.username);
        bodyBuilder.add("password", session.password);
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        bodyBuilder.add("personid", Long.toString(session.user.pid));

        bodyBuilder.add("amount", Double.toString(gift.getAmount()));
        bodyBuilder.add("budget", gift.getComment());

        bodyBuilder.add("paymentId", Integer.toString(gift.getPaymentId()));

        if (gift.isRecurring()) {
            url = "account/nativeSubmitRecurringGift";

            bodyBuilder.add("frequency", Integer.toString(gift.getFrequency()));
            bodyBuilder.add("startDate", gift.getStartDateString());
        }
        FormBody body = bodyBuilder.build();
        Request request = requestForPath(url, RequestType.POST, body);
        Call call = client.newCall(request);

        JSONCallback callback = new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                GiftResponse result = gson.fromJson(responseBody, GiftResponse.class);
                // This endpoint reports through "successful", while updateGift reads "updated"
                // from the same GiftResponse type.
                if (result.successful) {
                    handler.onSuccess();
                } else {
                    handler.onResponseFailure(result.errorMessage, null);
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, callback);

        return call;
    }

    // Loads the church's budgets without credentials. churchid is left out when no organization is
    // set. Failures are turned into "[]", as in the payment-list calls.
    public Call updateBudgetsForSession(final UserSession session, final ResponseHandler<Boolean> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (session.organization != null) {
            bodyBuilder.add("churchid", Integer.toString(session.organization.churchid));
        }
        Request request = requestForPath("account/getBudgets", RequestType.POST, bodyBuilder.build());
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                ArrayList<OrganizationFund> funds = OrganizationFund.fundsFromJSON(responseBody);
                if (funds != null) {
                    Log.d("FUNDS", funds.toString());

                } else {
                    Log.d("FUNDS", "Funds is null");
                }
                // funds may be null here, and it is not saved in this method. The chained payment
                // refresh saves the session.
                session.funds = funds;
                // Without a stored password nothing follows and the handler is never called, so
                // only password-mode sessions get a completion from this method.
                if (session.password != null) {
                    updatePaymentMethodsForSession(session, handler);
                }
            }

            public void onFailure(Call call, IOException error) {
                processJSON("[]");
            }

            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (response.code() != 200) {
                    String message = String.format(Locale.US, "API responded with HTTP %d", response.code());
                    Log.d("HTTP RESPONSE", message);
                    Log.d("HTTP RESPONSE", response.body().string());
                    responseBody = "[]";
                } else {
                    responseBody = response.body().string();
                }
                processJSON(responseBody);
            }
        });

        return call;
    }

    // Metadata currently means budgets, and through them payment methods.
    public Call updateMetaDataForSession(UserSession session, final ResponseHandler<Boolean> handler) {
        return updateBudgetsForSession(session, handler);
    }


    // Builds the church-info request in whichever credential mode the session supports. For
    // example, when username is null it sends an empty username, the prefixed session id and
    // session.personID, with orgId as churchid.
    public void updateOrganizationInfoForSession(final UserSession session, final String orgId, final SimpleResponseHandler handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        if (session.username != null && session.password != null) {
            bodyBuilder.add("username", session.username);
            bodyBuilder.add("password", session.password);
            bodyBuilder.add("personid", Long.toString(session.user.pid));
        } else {
            bodyBuilder.add("username", "");
            bodyBuilder.add("password", getSessionIdWithPrefix());
            bodyBuilder.add("personid", Long.toString(session.personID));
        }
        bodyBuilder.add("churchid", orgId);

        FormBody body = bodyBuilder.build();
        updateOrgInfoForSessionWithRequestBody(session, body, orgId, handler);
    }

    private void updateOrgInfoForSessionWithRequestBody(final UserSession session, RequestBody body,
                                                       final String orgId, final SimpleResponseHandler handler) {
        Request request = requestForPath("account/churchInfo", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                Gson gson = new Gson();
                // An error reply arrives as "{}", which still parses to a non-null Organization,
                // so the merge and save below also run after a failed request.
                Organization organization = gson.fromJson(responseBody, Organization.class);

                if (organization != null) {
                    // An existing organization keeps its other fields, and only the two
                    // payment-option flags are refreshed from the reply.
                    if (session.organization != null) {
                        session.organization.allowACH = organization.allowACH;
                        session.organization.allowCard = organization.allowCard;
                    } else {
                        session.organization = organization;
                    }
                    // A churchid of 0 is filled from the requested orgId. For example, orgId "17"
                    // gives 17. orgId must be numeric for parseInt.
                    if (session.organization.churchid == 0) {
                        session.organization.churchid = Integer.parseInt(orgId);
                    }
                    session.save(mContext);
                }
                // onSuccess runs on every path, including a null parse result, so a caller's
                // failure branch is not reached from here.
                handler.onSuccess();
            }

            // Overrides the base onFailure, so a network failure counts as an empty reply, not a
            // request failure.
            public void onFailure(Call call, IOException error) {
                processJSON("{}");
            }

            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (response.code() != 200) {
                    String message = String.format(Locale.US, "API responded with HTTP %d", response.code());
                    Log.d("HTTP RESPONSE", message);
                    Log.d("HTTP RESPONSE", response.body().string());
                    responseBody = "{}";
                } else {
                    responseBody = response.body().string();
                }
                processJSON(responseBody);
            }
        });
    }

    // Gets the list of church ids for a login, with "churchId" set to "0". Any parse exception is
    // logged and reported as a response failure with its message.
    public Call getChurchesForLogin(String username, String password, final ResponseListHandler<Integer> handler) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("username", username);
        bodyBuilder.add("password", password);
        bodyBuilder.add("churchId", "0");

        FormBody body = bodyBuilder.build();

        Request request = requestForPath("account/m1churchlist", RequestType.POST, body);
        Call call = client.newCall(request);

        FirebasePerfOkHttpClient.enqueue(call, new JSONCallback(handler, false) {
            @Override
            public void processJSON(String responseBody) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<Integer>>() {
                    }.getType();
                    ArrayList<Integer> list = gson.fromJson(responseBody, type);
                    handler.onSuccess(list);
                } catch (Exception e) {
                    Logging.logException(e);
                    handler.onResponseFailure(e.getMessage(), e);
                }
            }
        });

        return call;
    }

    // The base callback for every OkHttp request here. It accepts only HTTP 200, reads the body
    // into responseBody, and then either parses it into a JSONObject or passes the string on,
    // depending on processResponse.
    public class JSONCallback implements Callback {
        public BaseResponseHandler mHandler;
        /**
         * Chooses which processJSON overload runs. A subclass must override the one that matches
         * the value it passes in, because the other one does nothing.
         */
        public boolean processResponse;
        /**
         * Public so that subclasses which override onResponse can assign the body, or a "[]" or
         * "{}" fallback, before calling processJSON.
         */
        public String responseBody;

        public JSONCallback(BaseResponseHandler handler, Boolean automaticallyProcessResponse) {
            mHandler = handler;
            processResponse = automaticallyProcessResponse;
        }

        /**
         * Network-level failures go straight to the handler unless a subclass overrides this
         * method.
         */
        public void onFailure(Call call, IOException error) {
            mHandler.onRequestFailure(call, error);
        }

        public void onResponse(Call call, okhttp3.Response response) throws IOException {

            // Only exactly 200 counts as success. A 201 or 204, for example, is reported as "API
            // responded with HTTP 201" without reading the body.
            if (response.code() != 200) {
                String message = String.format(Locale.US, "API responded with HTTP %d", response.code());
                mHandler.onResponseFailure(message, null);
                return;
            }
            // The body is read once here and kept, because an OkHttp response body cannot be read
            // twice.
            responseBody = response.body().string();
            Log.d("HTTP RESPONSE", responseBody);

            if (processResponse) {
                JSONObject jsonObject;

                // In JSONObject mode, a body that is not a JSON object, such as a top-level array,
                // goes to onResponseFailure with the parser's message.
                try {
                    jsonObject = new JSONObject(responseBody);
                } catch (JSONException e) {
                    mHandler.onResponseFailure(e.getMessage(), e);
                    return;
                }

                processJSON(jsonObject);
            } else {
                processJSON(responseBody);
            }
        }

        /**
         * Default hook for JSONObject mode. It does nothing unless overridden.
         */
        public void processJSON(JSONObject jsonObject) {
        }

        /**
         * Default hook for raw-string mode. It does nothing unless overridden.
         */
        public void processJSON(String responseBody) {
        }

    }
}
