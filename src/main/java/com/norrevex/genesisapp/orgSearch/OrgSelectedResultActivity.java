/*
 * Shows the details of one church passed in through intent extras and lets the user go back, open
 * directions in an external map app, or pick the church. On open it clears any signed-in user and
 * analytics state, then stores the church's address, latitude and longitude in fields and its
 * organization id in the view model. Those fields are filled before getMapAsync is called, so
 * onMapReady and launchMapForDirections can read them later. Picking the church starts
 * SplashActivity with the stored organization id.
 */
package com.norrevex.genesisapp.orgSearch;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.ProjectVersionIdAnalytics;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinHandler;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;
import com.norrevex.genesisapp.shared.SplashActivity;

import java.util.Locale;
import java.util.UUID;

import mb.android.kits.analytics.AnalyticsHelper;
import mb.android.kits.sccrm.signin.Logout;

public class OrgSelectedResultActivity extends GenesisBaseAnalyticsActivity implements OnMapReadyCallback {
    /**
     * Holds the organization id from the intent until loadChurch reads it back, both as a
     * crash-report key and as the extra for SplashActivity.
     */
    public OrgResultsViewModel orgResultsVM;

    private View backButton;
    private Button selectChurch;
    private View churchDirectionsBtnLayout;

    /**
     * Screen name passed to trackScreenView on every onResume, so each return to this screen is
     * tracked again.
     */
    public String SCREEN_NAME = "Church Details";

    private double churchLat;
    /**
     * Overwritten in onCreate by getStringExtra, which yields null when the extra is absent, so
     * launchMapForDirections checks for both null and empty.
     */
    private String churchAddress = "";
    private double churchLon;

    private static final String TAG = OrgSelectedResultActivity.class.getName();
    /**
     * Template for the fallback directions link; the two placeholders receive latitude and
     * longitude.
     */
    private static final String GOOGLE_MAPS_DIRECTIONS = "https://www.google.com/maps/search/?api=1&query=%s,%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container_org_selected_result);

        // Clear any signed-in user and church before a new church is chosen.
        AnalyticsHelper.INSTANCE.clearUserAndClearChurch();
        ProjectVersionIdAnalytics.Companion.delete();

        new Logout().logout(this);

        orgResultsVM = ViewModelProviders.of(this).get(OrgResultsViewModel.class);

        Intent intent = getIntent();
        String churchName = intent.getStringExtra("CHURCH_NAME");
        String churchImage = intent.getStringExtra("CHURCH_IMAGE");
        churchAddress = intent.getStringExtra("CHURCH_ADDRESS");
        String churchDescription = intent.getStringExtra("CHURCH_DESCRIPTION");
        // A missing latitude or longitude extra becomes 0, so the map would centre on 0,0 for that
        // coordinate.
        churchLat = intent.getDoubleExtra("CHURCH_LAT", 0);
        churchLon = intent.getDoubleExtra("CHURCH_LON", 0);
        orgResultsVM.setOrganizationId(intent.getStringExtra("CHURCH_ORGANIZATION_ID"));

        TextView churchNameDEView = findViewById(R.id.churchName);
        churchNameDEView.setText(churchName);

        TextView textViewDe = findViewById(R.id.churchDescription);
        textViewDe.setText(churchDescription);

        TextView addressTextView = findViewById(R.id.churchAddress);
        addressTextView.setText(churchAddress);

        ImageView imageView = findViewById(R.id.churchImage);
        ImageUtils.INSTANCE.loadOrgLogo(imageView, churchImage, churchName, true, false);

        backButton = findViewById(R.id.backButton);
        // Raises the back button above its overlapping siblings so it still gets touches.
        backButton.bringToFront();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                backButtonPressed(); } });

        selectChurch = findViewById(R.id.selectChurchBtn);
        selectChurch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadChurch(); } });

        churchDirectionsBtnLayout = findViewById(R.id.churchDirectionsBtnLayout);
        churchDirectionsBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                launchMapForDirections(); } });


        // End any running CheckinHandler services before loading the map.
        CheckinHandler.getInstance().stop();

        // The cast assumes R.id.map is a SupportMapFragment; getMapAsync later calls onMapReady on
        // this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                               .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView(SCREEN_NAME);
    }

    /**
     * A non-empty address wins and becomes a geo query with the address URL-encoded. Otherwise the
     * coordinates fill the template, e.g. lat 47.5 and lon 8.25 give query=47.5,8.25, and missing
     * extras give query=0.0,0.0.
     */
    private void launchMapForDirections() {
        Logging.log("launchMapForDirections");
        Uri gmmIntentUri = null;
        if (churchAddress != null && !churchAddress.isEmpty()) {
            gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(churchAddress));
        } else {
            gmmIntentUri = Uri.parse(
                    String.format(
                            Locale.US,
                            GOOGLE_MAPS_DIRECTIONS,
                            churchLat,
                            churchLon));
        }

        if (gmmIntentUri != null) {
            // ACTION_VIEW with a geo or https URI leaves the choice of app to the system.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW);
            mapIntent.setData(gmmIntentUri);
            startActivity(mapIntent);
        }
    }

    private void backButtonPressed() {
        finish();
    }
    /**
     * Sets the crash key and a fresh random analytics id before starting SplashActivity; this
     * activity is not finished and stays below it.
     */
    private void loadChurch() {

        FirebaseCrashlytics.getInstance()
                .setCustomKey("KEY_ORG_ID", orgResultsVM.getOrganizationId());

        //Regenerate analytics id
        GenesisAppApplication.getInstance().mbAnalyticsId = UUID.randomUUID().toString();

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("CHURCH_ORGANIZATION_ID", orgResultsVM.getOrganizationId());
        startActivity(intent);
    }


    /**
     * Keeps only the hue of the parsed color, e.g. "#FF0000" gives hue 0 and a red default marker;
     * saturation and brightness are dropped.
     */
    public BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            // A style that fails to parse returns false and a missing raw resource throws; both
            // are only logged and the map keeps its default style.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.mb_map_style));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // Move the camera to the church
        LatLng latLng = new LatLng(churchLat, churchLon);
        // Zoom level 16 centred on the stored coordinates.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        // Small circle
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng).radius(13 /* In meters */)
                .fillColor(ContextCompat.getColor(this, R.color.container_mapSelectedResultChurchColor))
                .strokeColor(Color.TRANSPARENT);

        // Both circles share the church's centre and have transparent outlines; the 13 m circle
        // marks the spot inside the 50 m one.
        googleMap.addCircle(circleOptions);

        // Large circle
        CircleOptions largerCircle = new CircleOptions()
                .center(latLng).radius(50 /* In meters */)
                .fillColor(ContextCompat.getColor(this, R.color.container_mapLargeCircleColor))
                .strokeColor(Color.TRANSPARENT);

        googleMap.addCircle(largerCircle);
    }
}
