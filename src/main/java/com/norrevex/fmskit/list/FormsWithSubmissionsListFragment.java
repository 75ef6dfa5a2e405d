/*
 * Lists the signed-in user's form submissions. onCreate reads an optional form id and category.
 * The list is fetched on every resume and on pull-to-refresh. The response is filtered first by
 * form id, then by category, sorted, and handed to a new adapter. Tapping a row opens the
 * submission details screen.
 */
package com.norrevex.fmskit.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.norrevex.fmskit.activities.SubmissionDetailsActivity;
import com.norrevex.fmskit.interfaces.OnSelectSubmissionItemListener;
import com.norrevex.fmskit.models.SubmissionObject;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.fmskit.utils.AnalyticsUtils;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.FMSKitBaseFragment;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.genesisapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A Fragment representing a list of form submissions shown in a linear layout.
 * Created through the 'newInstance' or 'newInstanceWithFilter' factories.
 */
public class FormsWithSubmissionsListFragment extends FMSKitBaseFragment implements OnSelectSubmissionItemListener {

    /**
     * Name used for screen tracking in onResume and for save-state logging.
     */
    public static final String SCREEN_NAME = "Event Registration History";

    /**
     * When non-empty, only submissions whose form id equals it are listed; null or empty turns
     * this filter off.
     */
    private String mFilteringFormId;
    /**
     * Replaced on every successful fetch; the adapter is built over whichever list is current.
     */
    private ArrayList<SubmissionObject> mFormSubmissionList;
    protected RecyclerView mRecyclerView;

    public FormsWithSubmissionsListFragment() {}

    /**
     * Sets only the category, so the form id filter stays null and submissions from every form
     * pass it.
     */
    public static FormsWithSubmissionsListFragment newInstance(String category) {
        FormsWithSubmissionsListFragment fragment = new FormsWithSubmissionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.argCategoryId, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FormsWithSubmissionsListFragment newInstanceWithFilter(String filteringFormId, String category) {
        FormsWithSubmissionsListFragment fragment = new FormsWithSubmissionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.argFilteringFormId, filteringFormId);
        bundle.putString(Constants.argCategoryId, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Whenever arguments exist, they are read instead of any saved state. Both values then
        // come from that one bundle, and a missing key gives null.
        if (getArguments() != null) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            mFilteringFormId = savedInstanceState.getString(Constants.argFilteringFormId);
        }

        if (savedInstanceState != null) {
            mCategoryId = savedInstanceState.getString(Constants.argCategoryId);
        }

        // Keeps the list non-null before the first fetch completes.
        if (mFormSubmissionList == null) {
            mFormSubmissionList = new ArrayList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_formsubmission_list, container, false);

        mNoItemsTextView = view.findViewById(R.id.noItemsTextView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Hides any empty-list text before fetching again; the response handler clears the
        // spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNoItemsTextView.setVisibility(View.GONE);
                fetchFormsList();
            }
        });

        mRecyclerView = view.findViewById(R.id.fmsFormSubmissionsRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        Context context = view.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on every resume, so coming back from the details screen shows fresh data.
        fetchFormsList();

        AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        Logging.logSaveStateEvent(SCREEN_NAME);

        // Only the filter id is written here; the category is read back from the arguments in
        // onCreate.
        savedInstanceState.putString(Constants.argFilteringFormId, mFilteringFormId);

        super.onSaveInstanceState(savedInstanceState);
    }

    private void fetchFormsList() {
        Response.Listener<HashMap<String, Object>> mOnDataFetched = new Response.Listener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> response) {

                // Stopped before the success check, so the spinner ends on both success and
                // failure.
                mSwipeRefreshLayout.setRefreshing(false);

                // The success value is unboxed to boolean, so the response map must contain it.
                // The data is read as an ArrayList of submissions.
                if ((boolean) response.get(Constants.successParam)) {

                    ArrayList<SubmissionObject> allForms = (ArrayList<SubmissionObject>) response.get(Constants.dataParam);

                    // With a filtering form id, only that form's submissions are kept.
                    if (!KitUtils.isNullOrEmpty(mFilteringFormId)) {
                        ArrayList<SubmissionObject> formSubmissions = new ArrayList<>();
                        for (SubmissionObject submission : allForms) {
                            if (mFilteringFormId.equals(submission.getFormId())) {
                                formSubmissions.add(submission);
                            }
                        }
                        allForms = formSubmissions;
                    }

                    // With no category, every submission kept is shown; otherwise only those whose
                    // categories include the selected one.
                    if (KitUtils.isNullOrEmpty(mCategoryId)) {

                        mFormSubmissionList = allForms;

                    } else {

                        mFormSubmissionList = new ArrayList<>();

                        // A submission is kept once its categories contain the selected id. With
                        // category "3", a submission tagged ["1","3"] is added once, because of
                        // the break. A submission with null categories is skipped.
                        for (SubmissionObject singleForm : allForms) {

                            if (singleForm.getCategories() == null) { continue; }

                            for (String category : singleForm.getCategories()) {

                                if (category.equals(mCategoryId)) {

                                    mFormSubmissionList.add(singleForm);
                                    break;
                                }
                            }
                        }
                    }

                    // An empty result shows the placeholder text, and the empty list is still
                    // sorted and given an adapter.
                    if (mFormSubmissionList == null || mFormSubmissionList.size() == 0) {
                        showNoItemsWithText(R.string.no_event_submissions);
                    }

                    // Uses SubmissionObject's own compareTo for the ordering.
                    Collections.sort(mFormSubmissionList);

                    buildListView();

                } else {
                    // On failure, a toast and placeholder text are shown, and the current list and
                    // adapter are left as they are.
                    mInteractionListener.showToastWithMessage(R.string.alert_form_submissions_download_failure);
                    showNoItemsWithText(R.string.no_items_placeholder);
                }
            }
        };

        // Turned on before the request and turned off in the response handler.
        mSwipeRefreshLayout.setRefreshing(true);

        // Submissions are fetched for the signed-in user; form and category filtering happen on
        // the device.
        FMSKitServices
            .getInstance()
            .getSubmissionsForClient(
                Environment.current(),
                mUserDetailsProvider.getUserToken(),
                mUserDetailsProvider.getUserId_2(),
                mOnDataFetched,
                mRequestQueue);
    }

    private void buildListView() {
        // A new adapter is built over the current list, with this fragment as click listener and
        // the activity as Picasso's context.
        mRecyclerView.setAdapter(new MyFormSubmissionRecyclerViewAdapter(mFormSubmissionList, this, getActivity()));
    }

    @Override
    public void onSelectItemPressed(final SubmissionObject tappedObject) {

        // goBackToMenu is called with false before the details activity starts.
        mUserDetailsProvider.goBackToMenu(false);

        Intent detailIntent = baseIntentForActivity(SubmissionDetailsActivity.class);
        // The form JSON string and the submission itself go in as extras. The submission must be
        // Serializable or Parcelable and must be read back under the same literal key.
        detailIntent.putExtra(Constants.argFormJsonObject, tappedObject.getFormObject().toString());
        detailIntent.putExtra("SubmissionObject", tappedObject);

        startActivity(detailIntent);
    }
}
