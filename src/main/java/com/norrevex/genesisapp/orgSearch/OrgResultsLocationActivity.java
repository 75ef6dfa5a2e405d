/*
 * Searches for organisations near the device's last known location and shows them both as a list
 * and as dots on a styled Google map. A LocationService created in onCreate sends a position to
 * onLocationUpdated, which stores it in OrgResultsViewModel and starts a search. Swiping to
 * refresh asks for the location again, so each search made here follows a location update. The
 * handler's callbacks move to the UI thread, where dataReceived fills the adapter, redraws the
 * circles and church dots, and chooses the results or no-results page. The map arrives separately
 * through onMapReady, and both drawing methods do nothing until it has.
 */
package com.norrevex.genesisapp.orgSearch;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.interfaces.ILocationListener;
import com.norrevex.genesisapp.services.LocationService;
import com.norrevex.genesisapp.services.handlers.ChurchSearchResponse;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class OrgResultsLocationActivity extends GenesisBaseAnalyticsActivity
    implements OnMapReadyCallback, ILocationListener
{

    private RecyclerView mRecyclerView;
    private OrgAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SimpleResponseHandler mHandler;
    static final String RESULTS_TEXT = " matching ";
    private View backButton;
    private static final String TAG = OrgResultsLocationActivity.class.getCanonicalName();

    /**
     * Holds the query from the CHURCH_SEARCH extra, the coordinates set by onLocationUpdated and
     * the latest result list.
     */
    public OrgResultsViewModel orgResultsVM;

    public String SCREEN_NAME = "Location Map Search";

    /**
     * Null until onMapReady runs; both drawing methods check it, so results that arrive before the
     * map are simply not drawn.
     */
    private GoogleMap mGoogleMap;
    /**
     * Created in onCreate with this activity as the listener; its listener is removed in
     * onDestroy.
     */
    private LocationService mLocationService;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        orgResultsVM = ViewModelProviders.of(this).get(OrgResultsViewModel.class);
        setContentView(R.layout.activity_container_org_results_location);
        Intent intent = getIntent();
        String givenSearchText = intent.getStringExtra("CHURCH_SEARCH");

        orgResultsVM.setQuery(givenSearchText);

        // keep the keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // setup the recycler view
        setupRecyclerView();

        // floating back buttons
        backButton = findViewById(R.id.backButton);
        backButton.bringToFront();
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OrgResultsLocationActivity.this.backButtonPressed();
            }
        });

        // get the location service ready....
        mLocationService = new LocationService(this, this);
        // This only asks for a position; the search starts later in onLocationUpdated, when a
        // location arrives.
        mLocationService.GetLastLocationOnce();


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map loads asynchronously and reports back through onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView(SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops location callbacks from reaching an activity that has been
        // destroyed.
        super.onDestroy();

        // remove the location listener
        mLocationService.removeListener();
    }

    private void backButtonPressed() {
        finish();
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // simple search handler... run the search, and notify the adapter when done.
    private void searchForOrgs() {
        // Here there is no minimum query length and no idling resource, so the spinner alone marks
        // a search in progress.
        setupSearchHandler();
        mSwipeRefreshLayout.setRefreshing(true);
        orgResultsVM.retrieveOrgs(mHandler);
    }

    private void setupSearchHandler() {

        // As on the text search screen, each callback moves to the UI thread before touching
        // views; failures leave the adapter and the map as they were.
        mHandler = new SimpleResponseHandler() {

            @Override
            public void onRequestFailure(Call request, Exception ex) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        stopRefreshing();
                        checkResults();
                    }
                });
            }

            @Override
            public void onResponseFailure(String errorMessage, Exception exception) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        stopRefreshing();
                        checkResults();
                    }
                });
            }

            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    public void run() {
                        dataReceived();
                    }
                });
            }

        };

    }

    private void setSearchText(int numResults) {

        String quotedSearch = "\"" + orgResultsVM.getQuery() + "\"";
        String text = numResults + RESULTS_TEXT + quotedSearch;

        SpannableStringBuilder styledSearchText = new SpannableStringBuilder(text);
        // Span to set text color to some RGB value
        int color = getResources().getColor(R.color.container_primaryTint);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);

        int numResultsLength = String.valueOf(numResults).length();

        styledSearchText.setSpan(colorSpan1, 0, numResultsLength , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledSearchText.setSpan(colorSpan2, numResultsLength + RESULTS_TEXT.length(), styledSearchText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    }

    /**
     * reDrawMapLocation must run before reDrawChurchLocations, because it clears the map; in the
     * other order the new church dots would be wiped.
     */
    private void dataReceived() {
        //
        // called when the search results may have changed
        //
        mAdapter.setOrgs(orgResultsVM.getOrgs());
        mAdapter.notifyDataSetChanged();
        reDrawMapLocation();
        reDrawChurchLocations();

        stopRefreshing();
        // checkResults reads the same list the adapter just received, so an empty result shows the
        // no-results page.
        checkResults();
        setSearchText(orgResultsVM.getOrgs().size());
    }

    /**
     * Permission results are passed on to EasyPermissions, as on the text search screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void checkResults() {
        if (orgResultsVM.getOrgs().size() > 0) {
            // show the results
            showResultsScreen();
        } else {
            // show no results screen
            showNoResultsScreen();
        }
    }

    private void showResultsScreen() {
        View noResults = findViewById(R.id.noResults);
        noResults.setVisibility(View.GONE);
        View resultsScrollView = findViewById(R.id.resultsScrollView);
        resultsScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Also stops the spinner, so a failed or empty search never leaves it running.
     */
    private void showNoResultsScreen() {
        View noResults = findViewById(R.id.noResults);
        noResults.setVisibility(View.VISIBLE);
        View resultsScrollView = findViewById(R.id.resultsScrollView);
        resultsScrollView.setVisibility(View.GONE);
        stopRefreshing();

    }

    private void setupRecyclerView() {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pulling down asks for the location again instead of searching directly; the search
        // follows when onLocationUpdated receives the position.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLocationService.GetLastLocationOnce();
            }
        });

        mRecyclerView = findViewById(R.id.orgsRecyclerView);

        mRecyclerView.setNestedScrollingEnabled(false);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // create the adapter and set it to the recycler view.
        mAdapter = new OrgAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A missing style resource or a style that fails to parse is only logged, and the map keeps
     * its default look. Only the centre circles are drawn here, so church dots for results that
     * came before the map appear after the next dataReceived.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.mb_map_style));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // get the google map.
        mGoogleMap = googleMap;

        reDrawMapLocation();

    }


    /**
     * Clears everything, church dots included, then centres the camera on the stored coordinates
     * at zoom 7 and draws two circles, which the Maps API measures in metres: a 3,000 m centre dot
     * and an 81,000 m area around it.
     */
    private void reDrawMapLocation() {
        if (mGoogleMap == null) {
            return;
        }

        // clear the old map.
        mGoogleMap.clear();

        // calculate where we want to start with.
        LatLng currentLatLng = new LatLng(orgResultsVM.getLat(), orgResultsVM.getLon());

        // move the camera to the user..
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 7));

        // add the center dot..
        mGoogleMap.addCircle(new CircleOptions()
                .center(currentLatLng)
                .radius(3000) // 3Km
                .fillColor(ContextCompat.getColor(this, R.color.container_mapCenterDotColor))
                .strokeColor(Color.TRANSPARENT));

        // add circle
        mGoogleMap.addCircle(new CircleOptions()
                .center(currentLatLng)
                .radius(81000) // 81Km
                .fillColor(ContextCompat.getColor(this, R.color.container_mapLargeCircleColor))
                .strokeColor(Color.TRANSPARENT));
    }

    /**
     * Adds one 3,000 m dot for each organisation on top of what is already drawn, without
     * clearing; an empty list adds nothing.
     */
    private void reDrawChurchLocations() {
        if (mGoogleMap == null) {
            return;
        }

        for(ChurchSearchResponse churchResponse : orgResultsVM.getOrgs()) {
            LatLng churchLatLng = new LatLng(churchResponse.latitude, churchResponse.longitude);

            mGoogleMap.addCircle(new CircleOptions()
                    .center(churchLatLng)
                    .radius(3000) // 3Km
                    .fillColor(ContextCompat.getColor(this, R.color.container_mapSearchChurchColor))
                    .strokeColor(Color.TRANSPARENT));
        }
    }
    /**
     * Called when a new location is received
     *
     * @param location the new location
     */
    @Override
    public void onLocationUpdated(Location location) {
        // The new position goes into the view model before searchForOrgs runs. The redraw right
        // after recentres the map there and clears the old church dots, which come back when
        // dataReceived runs for the new search.
        Log.d(TAG, "onLocationUpdated: " + location.getLatitude() + " " + location.getLongitude());

        orgResultsVM.setLat(location.getLatitude());
        orgResultsVM.setLon(location.getLongitude());

        this.searchForOrgs();
        this.reDrawMapLocation();
    }
}
