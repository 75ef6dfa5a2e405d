/*
 * Queries a church-search HTTP API through an injected OkHttp client and turns the JSON replies
 * into typed lists for callers. Each public search builds a GET request with requestForPath and
 * enqueues it through the Firebase Performance OkHttp wrapper, so the call is timed. It passes an
 * anonymous JSONCallback whose processJSON override parses the body with processOrgs or
 * processProjects. Results and failures reach the caller only through the handler, on OkHttp's
 * callback thread, and the returned Call lets the caller cancel. The client field must be filled,
 * normally by load(), before any search runs.
 */
package com.norrevex.genesisapp.services;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NetworkUtils;
import com.norrevex.genesisapp.models.preview.ChurchPreview;
import com.norrevex.genesisapp.services.handlers.BaseResponseHandler;
import com.norrevex.genesisapp.services.handlers.ChurchSearchResponse;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChurchSearchService {

    /**
     * Full class name, used both as the log tag and as the tag put on every request, which the
     * text search passes to NetworkUtils.cancelCallWithTag.
     */
    private static final String TAG = ChurchSearchService.class.getName();

    /**
     * Sent unchanged as the radius query parameter of the location search; it is a string because
     * query parameter values are strings.
     */
    public static final String DEFAULT_RADIUS_SEARCH = "80467";

    public ChurchSearchService() {
        super();
    }
    /**
     * Builds a service and has the application's network component inject the client field; a
     * plain constructor call leaves client null, so client.newCall in any search would throw.
     */
    public static ChurchSearchService load() {
        ChurchSearchService service = new ChurchSearchService();

        GenesisAppApplication app = GenesisAppApplication.getInstance();
        app.getNetComponent().injectApp(service);

        return service;
    }

    /**
     * Filled by ChurchSearchService_MembersInjector and shared by every request this service
     * makes.
     */
    @Inject
    OkHttpClient client;

    /**
     * Joins the current environment's base URL and path by plain string concatenation, then adds
     * each query entry, which HttpUrl encodes; for example path v2/search/church with
     * pattern=grace yields the base followed by v2/search/church?pattern=grace. requestType and
     * requestBody are not read, so each request is the builder's default GET. HttpUrl.parse
     * returns null for a malformed URL, and newBuilder would then throw.
     */
    public Request requestForPath(String path, Map<String, String> queryParams, RequestType requestType, RequestBody requestBody) {

        HttpUrl.Builder urlBuilder = HttpUrl.parse(Environment.current().getMinistryOneBaseUrl() + path).newBuilder();
        // A null map adds no parameters.
        if(queryParams != null) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()){
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        Request request = requestBuilder.tag(TAG).build();

        Log.d(TAG, request.url().toString());

        return request;

    }

    /**
     * Requests the projects for one church id; the id is passed through
     * KitUtils.getStringOrEmptyString and then sent as the etChurchIds parameter.
     */
    public Call findChurchProjects(String etChurchId, ResponseListHandler<ChurchPreview> handler) {
        Logging.log(TAG + " - findChurchProjects - " + etChurchId);

        final String etChurchIds = KitUtils.getStringOrEmptyString(etChurchId);

        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("etChurchIds", etChurchIds);

        final Request request = requestForPath("v2/projects/etChurches", queryParams, RequestType.GET, null);

        Call call = client.newCall(request);
        // The true flag makes JSONCallback parse the body into a JSONObject before calling
        // processJSON(JSONObject), which this override implements.
        FirebasePerfOkHttpClient.enqueue(call, new ChurchSearchService.JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                processProjects(jsonObject, handler);
            }
        });

        return call;
    }
    /**
     * Text search that sends querySearch as the pattern parameter and parses the reply with
     * processOrgs.
     */
    public Call findChurches(String querySearch, ResponseListHandler<ChurchSearchResponse> handler) {
        Logging.log(this.TAG + " - findChurches - " + querySearch);

        final String finalQuerySearch = KitUtils.getStringOrEmptyString(querySearch);

        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("pattern", finalQuerySearch);

        final Request request = requestForPath("v2/search/church", queryParams, RequestType.GET, null);

        // Asks NetworkUtils.cancelCallWithTag to cancel calls carrying this service's tag before
        // the new call starts; every request from requestForPath carries that same tag.
        NetworkUtils.cancelCallWithTag(client,TAG);

        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new ChurchSearchService.JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                processOrgs(jsonObject, handler);
            }
        });

        return call;
    }

    /**
     * Location search against the same endpoint, sending latitude, longitude and the default
     * radius; unlike the text search it cancels nothing first, so several of these can run at
     * once.
     */
    public Call findChurches(double latitude, double longitude, ResponseListHandler<ChurchSearchResponse> handler) {
        Logging.log(this.TAG + " - findChurches - location");

        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("latitude", String.valueOf(latitude));
        queryParams.put("longitude", String.valueOf(longitude));
        queryParams.put("radius", DEFAULT_RADIUS_SEARCH);

        final Request request = requestForPath("v2/search/church", queryParams, RequestType.GET, null);

        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new ChurchSearchService.JSONCallback(handler, true) {
            @Override
            public void processJSON(JSONObject jsonObject) {
                processOrgs(jsonObject, handler);
            }
        });

        return call;
    }
    /**
     * Reads data.churchSearchResults and converts each element through
     * ChurchSearchResponse.fromJSON, skipping entries that are not objects and conversions that
     * return null. If data is absent, the handler gets neither success nor failure.
     */
    private void processOrgs(JSONObject jsonObject, ResponseListHandler<ChurchSearchResponse> handler) {

        JSONObject dataObj = jsonObject.optJSONObject("data");

        if(dataObj != null) {
            final JSONArray arrayOfObjects     = dataObj.optJSONArray("churchSearchResults");
            ArrayList<ChurchSearchResponse> organizations = new ArrayList<>();
            // The array length is read once into size before the loop.
            for (int i = 0, size = arrayOfObjects.length(); i < size; i++)
            {
                JSONObject objectInArray = arrayOfObjects.optJSONObject(i);
                if(objectInArray != null) {
                    ChurchSearchResponse org = ChurchSearchResponse.fromJSON(objectInArray.toString());
                    if(org != null) {
                        organizations.add(org);
                    }
                }
            }
            handler.onSuccess(organizations);
        }
    }
    /**
     * Unlike processOrgs, this expects data itself to be a JSON array and hands its text straight
     * to Gson, so field mapping follows ChurchPreview's Gson names.
     */
    private void processProjects(JSONObject jsonObject, ResponseListHandler<ChurchPreview> handler) {
        // The anonymous TypeToken subclass keeps the ArrayList<ChurchPreview> element type, which
        // erasure would lose with a plain ArrayList.class.
        Type listType = new TypeToken<ArrayList<ChurchPreview>>() {}.getType();

        final JSONArray arrayOfObjects = jsonObject.optJSONArray("data");

        handler.onSuccess(new Gson().fromJson(arrayOfObjects.toString(), listType));

    }


    private enum RequestType
    {
        GET,
        POST;

        RequestType()
        {
        }
    }

    /**
     * OkHttp callback that routes each outcome to a BaseResponseHandler. Transport errors go to
     * onRequestFailure, a non-200 status or unparseable JSON goes to onResponseFailure, and a 200
     * body goes to one of the processJSON hooks. As an inner class, each instance is bound to its
     * enclosing service.
     */
    public class JSONCallback implements Callback {
        public BaseResponseHandler mHandler;
        /**
         * Holds the raw body of the 200 response once onResponse has read it.
         */
        public String responseBody;
        public boolean processResponse;

        /**
         * automaticallyProcessResponse picks which processJSON overload runs: true parses the text
         * into a JSONObject first, false passes the raw string. A null Boolean would throw when
         * unboxed here.
         */
        public JSONCallback(BaseResponseHandler handler, Boolean automaticallyProcessResponse) {
            super();
            this.mHandler = handler;
            this.processResponse = automaticallyProcessResponse;
        }

        // The two methods below are overridden by subclasses
        public void processJSON(JSONObject jsonObject) {}
        public void processJSON(String jsonString) {}

        // CALLBACK METHODS

        @Override
        public void onFailure(Call call, IOException e) {
            mHandler.onRequestFailure(call, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Only exactly 200 counts as success; 201, 204 and the like take the failure branch.
            if (response.code() == 200) {
                // string() consumes the body, which can be read only once, so the text is kept in
                // responseBody.
                responseBody = response.body().string();
                if (processResponse) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseBody);
                    } catch (JSONException e) {
                        // A malformed body reports the parser's message and returns, so
                        // processJSON never runs for it.
                        mHandler.onResponseFailure(e.getMessage(), e);
                        return;
                    }
                    processJSON(jsonObject);
                }
                else {
                    processJSON(responseBody);
                }
            }
            else {
                // For example, a 404 gives "API responded with HTTP 404"; Locale.US keeps the
                // digits ASCII whatever the device locale.
                String errorMessage = String.format(Locale.US, "API responded with HTTP %d", response.code());

                // The error body is only logged, and the handler receives null as the exception.
                Log.d(TAG, response.body().string());

                mHandler.onResponseFailure(errorMessage, null);
            }
        }
    }
}
