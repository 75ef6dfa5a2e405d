/*
 * Runs a text search for organisations and shows the matches in a list, with a coloured count line
 * above it and a no-results page when the list is empty. The query arrives as the CHURCH_SEARCH
 * extra and is kept in OrgResultsViewModel. Every edit in the search box, the search button and a
 * swipe-to-refresh all start a search through searchForOrgs. That method makes a fresh
 * SimpleResponseHandler, shows the spinner and marks the idling resource busy. The handler's
 * callbacks then move to the UI thread to fill the adapter, stop the spinner and choose which page
 * to show, while the location controls check location permission and open
 * OrgResultsLocationActivity.
 */
package com.norrevex.genesisapp.orgSearch;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrevex.fmskit.utils.TextWatcherAdapter;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.GenesisIdlingResource;
import com.norrevex.genesisapp.services.handlers.SimpleResponseHandler;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OrgResultsActivity extends GenesisBaseAnalyticsActivity
{

    private RecyclerView mRecyclerView;
    private OrgAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText churchSearchTerm;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SimpleResponseHandler mHandler;
    private View searchLocationButton;

    /**
     * Obtained through ViewModelProviders, so it is scoped to this activity and outlives
     * configuration changes; holds the current query and the latest result list.
     */
    public OrgResultsViewModel orgResultsVM;

    private ImageButton searchQueryButton;
    private TextView searchResultsDescription;
    /**
     * Middle part of the description line, between the count and the quoted query; setSearchText
     * uses its length (10 characters) to place the second colour span.
     */
    static final String RESULTS_TEXT = " matching ";
    static final int LOCATION = 1;
    public String SCREEN_NAME = "Text Input Search";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        orgResultsVM = ViewModelProviders.of(this).get(OrgResultsViewModel.class);
        setContentView(R.layout.activity_container_org_results);
        Intent intent = getIntent();
        String givenSearchText = intent.getStringExtra("CHURCH_SEARCH");

        orgResultsVM.setQuery(givenSearchText);

        searchResultsDescription = findViewById(R.id.searchResultsDescription);

        searchQueryButton = findViewById(R.id.searchQueryButton);
        searchQueryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OrgResultsActivity.this.searchForOrgs();
            }
        });

        // set the text in the church search term box..
        churchSearchTerm = findViewById(R.id.churchSearchTerm);
        // The box is filled before the text watcher is attached below, so this setText starts no
        // search; the first search is started at the end of setupRecyclerView instead.
        churchSearchTerm.setText(orgResultsVM.getQuery());
        // move the cursor to the end of the text
        churchSearchTerm.setSelection(churchSearchTerm.getText().length());

        // add a text watcher to monitor for any changes in the churchSearchTerm box.

        churchSearchTerm.addTextChangedListener(new TextWatcherAdapter()
        {
            @Override
            public void afterTextChanged(Editable editable)
            {
                orgResultsVM.setQuery(editable.toString());
                // Runs after every edit, so each keystroke starts a new request; queries shorter
                // than three characters stop at the length check in searchForOrgs.
                searchForOrgs();
            }
        });

        // keep the keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // setup the recycler view
        setupRecyclerView();

        // add click listener for the location clicked.
        FrameLayout churchSearchUseLocationClickable = findViewById(R.id.churchSearchUseLocationClickable);
        searchLocationButton = findViewById(R.id.searchLocationButton);

        // The frame and the button below both lead to the same permission check, so a tap anywhere
        // in the location area behaves the same.
        churchSearchUseLocationClickable.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                checkLocationPermissions();
            }
        });

        searchLocationButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                checkLocationPermissions();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so coming back from the detail or location screen counts as
        // another view.
        trackScreenView(SCREEN_NAME);
    }


    /**
     * Ends a search for the user and for UI tests: it hides the spinner and, when a test has
     * installed the idling resource, marks it idle again.
     */
    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (GenesisIdlingResource.getIdlingResource() != null) {
            GenesisIdlingResource.getIdlingResource().setIdleState(true);
        }
    }

    // simple search handler... run the search, and notify the adapter when done.
    private void searchForOrgs() {

        // Example: the query "ab" has length 2, so no request is made; the hint replaces the count
        // line, the list keeps whatever the adapter already holds, and the spinner is stopped.
        if (orgResultsVM.getQuery().length() < 3) {
            this.searchResultsDescription.setText("Please search with at least 3 characters");
            showResultsScreen();
            this.stopRefreshing();
            return;
        }

        // A new handler is built for each search and handed to the view model, replacing the
        // previous mHandler reference.
        setupSearchHandler();
        mSwipeRefreshLayout.setRefreshing(true);
        // Marked busy until stopRefreshing runs on success or on failure.
        if (GenesisIdlingResource.getIdlingResource() != null) {
            GenesisIdlingResource.getIdlingResource().setIdleState(false);
        }
        orgResultsVM.retrieveOrgs(mHandler);
    }
    
    private void setupSearchHandler() {

        // runOnUiThread lets these callbacks touch views whichever thread delivers them; when
        // already on the UI thread it runs the action at once.
        mHandler = new SimpleResponseHandler() {
            
            // On failure the adapter is not updated; checkResults chooses the page from whatever
            // list the view model holds at that moment.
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
            
            // Success hands all view work to dataReceived, which also stops the spinner.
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

    /**
     * Example: 12 results for grace give the text 12 matching "grace"; numResultsLength is 2, so
     * the first span covers 0 to 2 (the count) and the second starts at 2 + 10 = 12 and runs to
     * the end (the quoted query).
     */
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

        searchResultsDescription.setText(styledSearchText);
    }
    
    /**
     * The adapter gets the new list before checkResults and setSearchText read the same list, so
     * the rows, the page shown and the count agree; notifyDataSetChanged is needed because setOrgs
     * only swaps the list reference.
     */
    private void dataReceived() {

        //
        // called when the search results may have changed
        //
        mAdapter.setOrgs(orgResultsVM.getOrgs());
        mAdapter.notifyDataSetChanged();

        // With an empty result stopRefreshing runs twice, here and inside showNoResultsScreen;
        // both calls set the same idle state.
        stopRefreshing();
        checkResults();
        setSearchText(orgResultsVM.getOrgs().size());
    }

    /**
     * There are three cases: if the permission is granted, the location screen opens; if it is
     * permanently denied, a dialog offers the settings page; otherwise the permission is requested
     * with a rationale. After a grant, EasyPermissions calls this method again through the
     * annotation.
     */
    @AfterPermissionGranted(LOCATION)
    private void checkLocationPermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Have permission, do the thing!
            Intent locationResultsIntent = new Intent(this, OrgResultsLocationActivity.class);
            startActivity(locationResultsIntent);
        } else if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.ACCESS_FINE_LOCATION)) {


            // A permanently denied permission can no longer be requested from inside the app, so
            // Yes opens the system settings page and No only closes the dialog.
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.location_permission_denied_title))
                    .content(getString(R.string.location_permission_denied_content))
                    .positiveText(getString(R.string.yes))
                    .negativeText(getString(R.string.no))
                    .onPositive((dialog, which) -> {
                        goToSettings();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }  else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_location_rationale),
                    LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Opens the system app-details screen for the package named in the URI, where location access
     * can be turned on by hand.
     */
    private void goToSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.norrevex.ministryone4848bd61938945f6874d02628bafd10b"));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows the list when the view model holds at least one organisation and the no-results page
     * otherwise.
     */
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

    private void showNoResultsScreen() {
        View noResults = findViewById(R.id.noResults);
        noResults.setVisibility(View.VISIBLE);
        View resultsScrollView = findViewById(R.id.resultsScrollView);
        resultsScrollView.setVisibility(View.GONE);
        // The no-results path also stops the spinner itself.
        stopRefreshing();

    }

    /**
     * Must run before any search, because searchForOrgs uses mSwipeRefreshLayout and dataReceived
     * uses mAdapter; that is why the first search is started only on the last line.
     */
    private void setupRecyclerView() {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pulling down repeats the current query, with the same three-character minimum.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrgResultsActivity.this.searchForOrgs();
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

        // search for matching orgs
        searchForOrgs();
    }

}
