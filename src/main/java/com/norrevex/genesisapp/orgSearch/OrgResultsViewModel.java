/*
 * Holds the church search inputs and results for the org results screens, and runs the search
 * through ChurchSearchService. Setters store the query, coordinates and chosen church.
 * retrieveOrgs runs a text search when the trimmed query is non-empty and a coordinate search
 * otherwise. Its handler stores the returned list in orgs before notifying the caller's
 * SimpleResponseHandler, so the query or coordinates must be set before retrieveOrgs is called.
 */
package com.norrevex.genesisapp.orgSearch;

import androidx.lifecycle.ViewModel;

import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.services.ChurchSearchService;
import com.norrevex.genesisapp.services.handlers.ChurchSearchResponse;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrgResultsViewModel extends ViewModel {
    /**
     * Null until a search succeeds or getOrgs is first called; getOrgs then swaps in an empty
     * list, so callers never receive null from it.
     */
    private List<ChurchSearchResponse> orgs;
    private String organizationId;
    private String churchName;
    private int churchId;
    private double lon;
    private double lat;
    private String query;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getChurchId() {
        return churchId;
    }

    public void setChurchId(int churchId) {
        this.churchId = churchId;
    }

    public String getChurchName() {
        return churchName;
    }

    public void setChurchName(String churchName) {
        this.churchName = churchName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getQuery() {
        if (query != null) {
            return query;
        }

        return "";
    }

    /**
     * Trimming here means a query of only spaces becomes "", which makes retrieveOrgs fall back to
     * the lat/lon search; for example "  grace " is stored as "grace".
     */
    public void setQuery(String passedQuery) {
        if (passedQuery != null) {
            this.query = passedQuery.trim();
        } else {
            this.query = "";
        }
    }

    public List<ChurchSearchResponse> getOrgs() {
        if (this.orgs == null) {
            this.orgs = new ArrayList<>();
        }

        return this.orgs;
    }

    /**
     * Returns whatever orgs held at the moment this method returns; the new list is written only
     * when onSuccess runs, so callers should read getOrgs after the handler's onSuccess.
     */
    public List<ChurchSearchResponse> retrieveOrgs(final SimpleResponseHandler handler) {
        ResponseListHandler listHandler = new ResponseListHandler<ChurchSearchResponse>() {
            @Override
            public void onSuccess(final List<ChurchSearchResponse> passedOrgs) {
                orgs = passedOrgs;
                handler.onSuccess();
            }

            @Override
            public void onRequestFailure(Call call, Exception failReason) {
                Logging.logException(failReason);
                handler.onRequestFailure(call, failReason);
            }

            // Both failure kinds are logged and forwarded as onRequestFailure; a response failure
            // has no Call, so null is passed in its place and responseError is dropped.
            @Override
            public void onResponseFailure(String responseError, Exception failReason) {
                Logging.logException(failReason);
                handler.onRequestFailure(null, failReason);
            }
        };

        if (getQuery().length() > 0) {
            ChurchSearchService.load().findChurches(getQuery(), listHandler);
        } else {
            ChurchSearchService.load().findChurches(lat, lon, listHandler);
        }

        return this.orgs;
    }
}
