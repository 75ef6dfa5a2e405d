/*
 * Hosts a pull-to-refresh grid of preview forms. The factory methods store the column count,
 * featured and special flags and branding in arguments. onCreate reads them back, onCreateView
 * builds the adapter, span lookup and grid manager, and onStart either fetches the list or rebinds
 * a list kept from before. fetchFormsList requests the forms and may pull one out as the featured
 * form, then buildListView pushes the result into the adapter and replaces the span lookup. As the
 * adapter's listener, it opens FormActivity on a tap and shares a link built from the current
 * environment.
 */
package com.norrevex.genesisapp.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.interfaces.KitSignInListener;
import com.norrevex.fmskit.interfaces.OnSelectItemListener;
import com.norrevex.fmskit.list.FMSSpanSizeLookup;
import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.fmskit.services.Result;
import com.norrevex.fmskit.utils.AnalyticsUtils;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.FMSKitBaseFragment;
import com.norrevex.fmskit.utils.KitSigninListenerImp;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.fmskit.utils.TType;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.forms.FormActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class FormsListFragment extends FMSKitBaseFragment implements OnSelectItemListener {

    //region properties

    public String SCREEN_NAME = "Events List";

    /**
     * Default used only when onCreate gets no bundle; otherwise it is replaced by the stored
     * count.
     */
    private int mColumnCount = 2;
    private String mBranded;
    private boolean mShowSpecialForms;
    private boolean mShowFeaturedForm;
    /**
     * Non-featured forms given to the adapter; a non-empty list makes onStart rebind instead of
     * fetching.
     */
    private ArrayList<PreviewForm> mFormObjectList;
    /**
     * Set by fetchFormsList when a matching or first form is picked; null means there is no
     * featured row.
     */
    private PreviewForm mFeaturedForm;
    private String mFeaturedFormId;
    private String mFeaturedType;

    protected RecyclerView mRecyclerView;
    protected FormRecyclerViewAdapter mAdapter;
    protected GridLayoutManager mGridLayoutManager;
    protected FMSSpanSizeLookup mSpanSizeLookup;

    //endregion

    //region init

    /**
     * Creates a new instance of FormsListFragment for events
     * @param columnCount supports one or two column grid layouts
     * @param showFeaturedForm true - make one of the forms featured at the top of the view
     */
    public static FormsListFragment newInstance(int columnCount, String categoryId,
                                                boolean showFeaturedForm, String featuredFormId, String featuredType,
                                                String branded) {

        FormsListFragment fragment = new FormsListFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.argColumnCount, columnCount);
        args.putBoolean(Constants.argShowFeatured, showFeaturedForm);
        args.putBoolean(Constants.argShowSpecial, false);
        args.putString(Constants.branded, branded);
        args.putString(Constants.argCategoryId, categoryId);
        // Featured id and type are stored only when the featured flag is on, which matches how
        // onCreate reads them back.
        if( showFeaturedForm ) {
            args.putString(Constants.argFeaturedFormId, featuredFormId);
            args.putString(Constants.argFeaturedType, featuredType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of FormsListFragment for Special Forms.  This is a grid view with one column and does not have a Featured Form
     */
    public static FormsListFragment newSpecialInstance(String categoryId, String branded) {
        FormsListFragment fragment = new FormsListFragment();
        // Set on the instance rather than stored in the arguments bundle.
        fragment.SCREEN_NAME = "Special";
        Bundle args = new Bundle();
        args.putInt(Constants.argColumnCount, 1);
        args.putBoolean(Constants.argShowFeatured, false);
        args.putBoolean(Constants.argShowSpecial, true);
        args.putString(Constants.argCategoryId, categoryId);
        args.putString(Constants.branded, branded);
        fragment.setArguments(args);
        return fragment;
    }

    public void setKitSignInListener(KitSignInListener listener) {
        KitSigninListenerImp.getInstance().setListener(listener);
    }

    @Override
    public void onResume(){
        super.onResume();
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
    }

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        if (extras != null) {
            // Arguments take precedence: whenever they exist they replace the saved bundle, so
            // values come from the factory method rather than from onSaveInstanceState.
            savedInstanceState = extras;
        }
        if (savedInstanceState != null) {
            mColumnCount = savedInstanceState.getInt(Constants.argColumnCount);
            mShowFeaturedForm = savedInstanceState.getBoolean(Constants.argShowFeatured);
            mShowSpecialForms = savedInstanceState.getBoolean(Constants.argShowSpecial);
            mBranded = savedInstanceState.getString(Constants.branded);
            if( mShowFeaturedForm ) {
                mFeaturedFormId = savedInstanceState.getString(Constants.argFeaturedFormId);
                mFeaturedType = savedInstanceState.getString(Constants.argFeaturedType);
            }
        }

        // Created only when absent, so a list kept on this instance survives view recreation and
        // lets onStart rebind without fetching.
        if (mFormObjectList == null) {
            mFormObjectList = new ArrayList<PreviewForm>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_form_list, container, false);

        // A light theme gets a fixed light grey background; otherwise the appearance's secondary
        // button color is used.
        if (FmsApplication.INSTANCE.appearance().isLightTheme()) {
            view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            view.setBackgroundColor(FmsApplication.INSTANCE.appearance().getSecondaryButtonBackgroundColor());
        }

        mNoItemsTextView = view.findViewById(R.id.noItemsTextView);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh hides the empty-state text before refetching; the spinner is stopped
        // when the response arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNoItemsTextView.setVisibility(View.GONE);
                fetchFormsList();
            }
        });

        mRecyclerView =  view.findViewById(R.id.fmsFormsListRecyclerView);

        // Set the adapter
        if (mShowSpecialForms) {
            // Special mode uses the single-column constructor, which also sets the featured label
            // to "Special".
            mAdapter = new FormRecyclerViewAdapter(this, getActivity());
        } else {
            mAdapter = new FormRecyclerViewAdapter(mColumnCount, mFeaturedType, this, getActivity());
        }
        mRecyclerView.setAdapter(mAdapter);

        // The first lookup assumes a featured row whenever the flag is on; buildListView replaces
        // it once the data shows whether one was actually found.
        mSpanSizeLookup = new FMSSpanSizeLookup(mShowFeaturedForm, mColumnCount);
        Context context = view.getContext();
        mGridLayoutManager = new GridLayoutManager(context, mColumnCount);
        mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // An empty list always triggers a fetch, including when the previous fetch returned
        // nothing.
        if ( mFormObjectList.isEmpty() ) {
            fetchFormsList();
        } else {
            buildListView();
        }
    }

    //endregion

    //region Instance Methods

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        Logging.logSaveStateEvent(SCREEN_NAME);

        // Featured id and type are written even when the featured flag is off; onCreate ignores
        // them in that case.
        savedInstanceState.putInt(Constants.argColumnCount, mColumnCount);
        savedInstanceState.putBoolean(Constants.argShowFeatured, mShowFeaturedForm);
        savedInstanceState.putBoolean(Constants.argShowSpecial, mShowSpecialForms);
        savedInstanceState.putString(Constants.branded, mBranded);
        savedInstanceState.putString(Constants.argFeaturedFormId, mFeaturedFormId);
        savedInstanceState.putString(Constants.argFeaturedType, mFeaturedType);

        super.onSaveInstanceState(savedInstanceState);
    }

    //endregion

    //region Network calls

    private void fetchFormsList() {

        // Runs on the UI thread because it touches views. getActivity() is null once the fragment
        // is detached, so a late response is ignored.
        Response.Listener listener = (Response.Listener<Result>) result -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {

            mSwipeRefreshLayout.setRefreshing(false);

            if (result.getSuccess()) {

                // With a featured id, the matching form is pulled out and the rest keep their
                // order. Example: ids [a, b, c] with featured id b gives featured b and list [a,
                // c]; if no id matches, every form stays in the list.
                if (mShowFeaturedForm && !KitUtils.isNullOrEmpty(mFeaturedFormId)) {

                    mFormObjectList = new ArrayList<>(((List<PreviewForm>) result.getData()).size());

                    for (PreviewForm previewForm : (List<PreviewForm>) result.getData()) {

                        if (previewForm.getId().equals(mFeaturedFormId)) {
                            mFeaturedForm = previewForm;
                        } else {
                            mFormObjectList.add(previewForm);
                        }
                    }
                } else if (mShowFeaturedForm && KitUtils.isNullOrEmpty(mFeaturedFormId) && !((List<PreviewForm>) result.getData()).isEmpty()) {
                    // With the flag on but no id, the first form becomes featured and the rest are
                    // copied. Example: [a, b, c] gives featured a and list [b, c]; an empty result
                    // falls through to the last branch.
                    mFeaturedForm = ((List<PreviewForm>) result.getData()).get(0);
                    mFormObjectList = new ArrayList(((List<PreviewForm>) result.getData()).subList(1, ((List<PreviewForm>) result.getData()).size()));

                } else {
                    // No featured form wanted, so every result is copied into the list.
                    mFormObjectList = new ArrayList<>((Collection<PreviewForm>) result.getData());
                }

                // The empty-state text is shown, but buildListView still runs so the adapter drops
                // any old rows.
                if (mFormObjectList.size() == 0) {
                    showNoItemsWithText(R.string.no_items);
                }

                buildListView();
            } else {
                // On failure the previous list and the adapter's contents are left as they were.
                mInteractionListener.showToastWithMessage(R.string.alert_form_download_failure);
                showNoItemsWithText(R.string.no_items_placeholder);
            }
        });
        };

        // The spinner starts before the request; the response listener stops it.
        mSwipeRefreshLayout.setRefreshing(true);

        // The listener above receives the Result; mCategoryId, mRequestQueue and
        // mUserDetailsProvider are inherited from FMSKitBaseFragment.
        FMSKitServices.getInstance().getPreviewForms(Environment.current(), mUserDetailsProvider.getUserToken(),
                    null, mCategoryId, true, true, mRequestQueue,listener);

    }

    private void buildListView() {
        // The adapter is updated first, then a new span lookup is built from whether a featured
        // form was actually found, so the grid manager's span sizes match the rows the adapter now
        // reports.
        mAdapter.setValues(mFormObjectList, mFeaturedForm);
        mSpanSizeLookup = new FMSSpanSizeLookup(mShowFeaturedForm && mFeaturedForm != null, mColumnCount);
        mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
    }

    //endregion

    //region OnSelectItemListener

    @Override
    public void onSelectItemPressed(PreviewForm tappedForm) {
        // Calls goBackToMenu(false) before opening the form screen, and passes the special flag
        // through as the last argument.
        mUserDetailsProvider.goBackToMenu(false);
        FormActivity.start(this.getContext(), tappedForm.getId(), true, false, true, false, mShowSpecialForms);
    }

    @Override
    public void onShareItemPressed(PreviewForm formObject) {
        // Locale.US keeps the formatting independent of the device locale; the URL template
        // receives the environment base URL, the form id and the ministryOne type value.
        String formUrl = String.format(Locale.US, Constants.FORM_URL, Environment.current().getFmsBaseUrl(),
                formObject.getId(), TType.ministryOne.getValue());
        mInteractionListener.shareMessage(getString(R.string.share_event_format_string, formObject.getName(), formUrl));
    }

    //endregion
}
