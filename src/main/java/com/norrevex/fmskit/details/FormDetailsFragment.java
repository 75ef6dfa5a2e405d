/*
 * Shows a downloaded form as native views and submits the answers. On creation the form id and
 * flags are restored from the arguments or from saved state. fetchFunds then loads the client's
 * funds and, on success, calls fetchForm, whose listener calls buildFormView. buildFormView gives
 * rendering to FormViewsBuilder, answer checks and serialising to SubmissionHelper, and
 * dependent-field visibility to ConditionsChecker, and the fragment registers itself as their
 * callback for fund names, amounts, conditions, date pickers and camera permission. File fields
 * upload separately through OkHttp, and progress is shown in views found by the field's tag.
 */
package com.norrevex.fmskit.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.ActivityResumeListener;
import com.norrevex.fmskit.interfaces.OnNeedsCheckConditions;
import com.norrevex.fmskit.interfaces.OnNeedsUpdateAmounts;
import com.norrevex.fmskit.interfaces.OnRequestUserPermissions;
import com.norrevex.fmskit.interfaces.OnRetrieveFundNames;
import com.norrevex.fmskit.interfaces.OnShowDatePicker;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.FundFormObject;
import com.norrevex.fmskit.models.FundObject;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.fmskit.services.FMSKitServices;
import com.norrevex.fmskit.utils.AnalyticsUtils;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.FMSKitBaseFragment;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.fmskit.utils.ProgressRequestBody;
import com.norrevex.fmskit.utils.RestrictedSocketFactory;
import com.norrevex.fmskit.utils.TType;
import com.norrevex.genesisapp.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mb.android.kits.sccrm.session.SessionUser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces that the form helpers call back into, so they reach fund
 * data, the date picker, amount totals, condition checks and permission requests through this
 * fragment.
 */
public class FormDetailsFragment extends FMSKitBaseFragment implements DatePickerDialog.OnDateSetListener,
        OnNeedsUpdateAmounts,
        OnNeedsCheckConditions,
        OnRetrieveFundNames,
        OnShowDatePicker,
        OnRequestUserPermissions {

    // ------------------ Vars ------------------

    private String mFormId;
    /**
     * Set by fetchForm or restored from saved state. It is null until loaded, and also when the
     * saved copy has a different id, which forces a new download.
     */
    private FormObject currentFormObject;
    /**
     * Created again on each buildFormView. Its selected payment type, method, amount, account and
     * card type are read only when the user submits.
     */
    FormViewsBuilder mFormViewsBldr;
    private LayoutInflater mLayoutInflater;
    /**
     * Name sent to analytics whenever the fragment becomes visible. newInstanceWithName replaces
     * it only with a non-blank value.
     */
    public String SCREEN_NAME = "Form Details";

    // ------------------ Layout ------------------

    private Button submitFormButton;
    /**
     * Wrapper that also holds the fallback view shown when the form has fields this code cannot
     * render.
     */
    private LinearLayout elementsWrapper;
    /**
     * Holds the field views. Upload, progress and date code finds a field's child views here
     * through the field's view tag.
     */
    private LinearLayout contentLayout;
    private ScrollView formContentView;
    private LinearLayout paymentContentLayout;

    // ------------------ Time and Money ------------------

    final String kTimeOrDateEditTextViewTag = "EditTextViewTag";
    /**
     * Fragment tag of the date picker dialog. onResume looks it up by this tag to reattach the
     * date listener after re-creation.
     */
    final String kDatePickerFragmentTag = "FormsDatePickerDialogTag";

    // ------------------ Services ------------------

    private LinkedHashMap<Integer, String> mFundsMap;
    /**
     * Templates that fundFormObjectsWithIds copies from. It is filled in the same loop as
     * mFundsMap.
     */
    private List<FundFormObject> mFundFormObjects;
    /**
     * Holds only the latest upload call. Detaching or a field's close button cancels it, and a
     * later upload replaces the reference.
     */
    private Call fileUploadCall;
    /**
     * Taken from the builder in buildFormView and notified on each onResume. It is null before the
     * first build.
     */
    private ActivityResumeListener listener;
    /**
     * Scheme passed as the app-redirect value in the browser URL. An empty value selects the
     * default scheme.
     */
    private String brandedApp = "";

    /**
     * When the fragment was opened from a list, a form with unknown fields opens in the browser
     * and the activity finishes, instead of showing the in-app fallback.
     */
    private boolean isFromListView = false;
    private boolean isFromCalendar = false;
    private boolean isContactForm = false;
    /**
     * Decides whether formViewed is reported with true in buildFormView.
     */
    private boolean showSpecialForm = false;
    /**
     * Set only by newInstance and not written to the arguments, so a re-created fragment starts
     * with false.
     */
    private boolean isEventForm;

    // ------------------ Conditions ------------------

    ConditionsChecker mCondCheck;

    // ------------------ Submit Helper ------------------

    SubmissionHelper mSubmissionHelper;

    // ------------------ Life Cycle ------------------

    public FormDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Read once when the instance is built. Its colors theme every dialog and button here.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param formId the Id of the form needed for filling it.
     * @return A new FormDetailsFragment instance.
     */
    public static FormDetailsFragment newInstance(String formId, String branded, boolean fromListView, boolean fromCalendar, boolean isEventRegistration, boolean showSpecialForm) {
        // isEventForm and showSpecialForm are set directly on the instance. The id, branding and
        // source flags, plus showSpecialForm, also go into the arguments, which survive
        // re-creation.
        FormDetailsFragment fragment = new FormDetailsFragment();
        fragment.isEventForm = isEventRegistration;
        fragment.showSpecialForm = showSpecialForm;
        Bundle args = new Bundle();
        args.putString(Constants.argFormId, formId);
        args.putString(Constants.branded, branded);
        args.putBoolean(Constants.fromListView, fromListView);
        args.putBoolean(Constants.fromCalendar, fromCalendar);
        args.putBoolean(Constants.argShowSpecial, showSpecialForm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param formId the Id of the form needed for filling it.
     * @param formsScreenName the screen name used for tracking views.
     * @return A new FormDetailsFragment instance.
     */
    public static FormDetailsFragment newInstanceWithName(String formId, String formsScreenName, String branded, boolean isContactForm) {
        FormDetailsFragment fragment = new FormDetailsFragment();
        // A null, empty or whitespace name keeps the default "Form Details".
        fragment.SCREEN_NAME = KitUtils.isNullOrEmptyOrWhitespace(formsScreenName) ?
                fragment.SCREEN_NAME :
                formsScreenName;
        // Kept on the instance and in the arguments, so onCreateView restores it after
        // re-creation.
        fragment.isContactForm = isContactForm;
        Bundle args = new Bundle();
        args.putString(Constants.argFormId, formId);
        args.putString(Constants.branded, branded);
        args.putBoolean(Constants.isContactForm, isContactForm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks the screen only when it becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
        }
    }

    // ------------------ Life Cycle ------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-fragment Volley queue, passed to every service call made here.
        mRequestQueue = Volley.newRequestQueue(getActivity());
        // Makes the activity ignore the rotation sensor, so turning the device does not re-create
        // it while a form is open.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_form_details, container, false);

        // Set up the No Items Text View
        mNoItemsTextView = (TextView) view.findViewById(R.id.noItemsTextView);

        // Configure the pull-to-refresh layout
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh goes through refreshFormView, which may ask the user to confirm before
        // reloading.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hide any existing NoItems TextView
                mNoItemsTextView.setVisibility(View.GONE);
                // Refresh the list
                refreshFormView();
            }
        });

        // Set up the views
        formContentView = (ScrollView) view.findViewById(R.id.formContentView);
        contentLayout = (LinearLayout) view.findViewById(R.id.formContentLayout);
        elementsWrapper = (LinearLayout) view.findViewById(R.id.elementsWrapper);
        paymentContentLayout = (LinearLayout) view.findViewById(R.id.paymentContentLayout);
        submitFormButton = (Button) view.findViewById(R.id.submitFormButton);

        // Inflater passed to FormViewsBuilder to create the field views.
        mLayoutInflater = getActivity().getLayoutInflater();

        Bundle bundle = getArguments();
        // Arguments take priority. Saved state is used for the id and flags only when no arguments
        // were set.
        bundle = (bundle == null) ? savedInstanceState : bundle;

        if (bundle != null) {
            mFormId = bundle.getString(Constants.argFormId);
            brandedApp = bundle.getString(Constants.branded, "");
            isFromListView = bundle.getBoolean(Constants.fromListView, false);
            isFromCalendar = bundle.getBoolean(Constants.fromCalendar, false);
            isContactForm = bundle.getBoolean(Constants.isContactForm, false);
            showSpecialForm = bundle.getBoolean(Constants.argShowSpecial, false);
        }

        if (savedInstanceState != null) {
            currentFormObject = savedInstanceState.getParcelable(Constants.argFormObject);
            // Discard a saved form that belongs to a different form id
            if (currentFormObject != null && !currentFormObject.getId().equals(mFormId)) {
                currentFormObject = null;
            }
        }

        // Funds are never saved in the instance state, so a re-created fragment has a null
        // mFundsMap and downloads funds and the form again. buildFormView runs directly only when
        // this same instance still holds both, for example when only its view is re-created.
        if (mFundsMap == null || currentFormObject == null) {
            // Fetch list
            fetchFunds();
        } else {
            buildFormView();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattach this fragment as the date set listener of a restored date picker
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag(kDatePickerFragmentTag);
        // The dialog fragment survives re-creation but its listener reference does not, so without
        // this the chosen date would be lost.
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
        // Forwards the resume to the builder's listener once a form has been built.
        if (listener != null) {
            listener.onActivityResumed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save all critical instance state.
        Logging.logSaveStateEvent(SCREEN_NAME);
        // Only the id and the form are saved. Funds are fetched again after re-creation.
        outState.putString(Constants.argFormId, mFormId);
        outState.putParcelable(Constants.argFormObject, currentFormObject);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After cancelling, the upload's onFailure sees isCanceled and returns without touching
        // views.
        if (fileUploadCall != null) {
            fileUploadCall.cancel();
        }

        // Each helper is released only if a form was built and it exists.
        if (mFormViewsBldr != null) {
            mFormViewsBldr.prepareToRelease();
        }

        if (mSubmissionHelper != null) {
            mSubmissionHelper.prepareToRelease();
        }

        if (mCondCheck != null) {
            mCondCheck.prepareToRelease();
        }
    }

    // ------------------ Funds functions ------------------

    @Override
    public ArrayList<String> fundsWithIds(List<Integer> idsList) {
        // Keeps the order of idsList and skips ids missing from mFundsMap. For example, ids [3, 9]
        // with only 3 known give one name. A null list, or a call before funds load, gives an
        // empty list.
        ArrayList<String> fundNames = new ArrayList<String>();
        if (idsList != null) {
            for (Integer fundId : idsList) {
                if (mFundsMap != null && mFundsMap.get(fundId) != null) {
                    fundNames.add(mFundsMap.get(fundId));
                }
            }
        }
        return fundNames;
    }

    @Override
    public ArrayList<FundFormObject> fundFormObjectsWithIds(List<Integer> idsList) {

        // Returns new copies, each unselected, so selection changes made by the caller leave the
        // templates alone. Duplicate ids give duplicate copies. mFundFormObjects must already be
        // loaded, because it is iterated without a null check.
        ArrayList<FundFormObject> fundsWithDetail = new ArrayList<FundFormObject>();
        if (idsList != null) {
            for (Integer fundId : idsList) {
                for (FundFormObject match : mFundFormObjects) {
                    // intValue() unboxes the id, so ids are compared as numbers rather than as
                    // Integer objects.
                    if (match.getFundId() == fundId.intValue()) {

                        FundFormObject fundFormObject = new FundFormObject();
                        fundFormObject.setFundId(match.getFundId());
                        fundFormObject.setFundName(match.getFundName());
                        fundFormObject.setCommentsLabel(match.getCommentsLabel());
                        fundFormObject.setAdditionalComments(match.getAdditionalComments());
                        fundFormObject.setOrder(match.getOrder());
                        fundFormObject.setParentFundId(match.getParentFundId());
                        fundFormObject.setSelected(false);

                        fundsWithDetail.add(fundFormObject);
                    }
                }
            }
        }
        return fundsWithDetail;

    }

    private void fetchFunds() {
        // Configure a success listener
        Response.Listener fundsListener = new Response.Listener<HashMap<String, Object>>() {

            @Override
            public void onResponse(HashMap<String, Object> map) {
                // The service's map carries a Boolean success flag and, on success, a list of
                // FundObject under the data key.
                if ((Boolean) map.get(Constants.successParam)) {
                    ArrayList<FundObject> fundObjects = (ArrayList<FundObject>) map.get(Constants.dataParam);
                    // Both collections are replaced rather than merged, so a refresh drops funds
                    // the service no longer returns.
                    mFundFormObjects = new ArrayList<FundFormObject>();
                    mFundsMap = new LinkedHashMap<Integer, String>();
                    for (FundObject fundObject : fundObjects) {
                        // Save only valid funds
                        if (fundObject.isValid()) {
                            FundFormObject fundFormObject = new FundFormObject();
                            fundFormObject.setFundId(fundObject.getFundId());
                            fundFormObject.setFundName(fundObject.getFundName());
                            fundFormObject.setCommentsLabel(fundObject.getCommentsLabel());
                            fundFormObject.setAdditionalComments(fundObject.hasAdditionalComments());
                            fundFormObject.setOrder(fundObject.getRank());
                            fundFormObject.setParentFundId(fundObject.getParentFundId());
                            fundFormObject.setSelected(false);
                            mFundFormObjects.add(fundFormObject);
                            mFundsMap.put(fundObject.getFundId(), fundObject.getFundName());
                        }
                    }
                    // The form is requested only after the funds are stored, so fund ids can be
                    // resolved when buildFormView runs.
                    fetchForm();
                } else {
                    // On failure the spinner stops, a toast and the placeholder are shown, and the
                    // form is not fetched.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mInteractionListener.showToastWithMessage(R.string.alert_funds_download_failure);
                            showNoItemsWithText(R.string.no_items_placeholder);
                        }
                    });
                }
            }

        };

        // Get funds from API
        mSwipeRefreshLayout.setRefreshing(true);
        // The spinner started just before this call is stopped by fetchForm's listener or by the
        // failure branch above.
        FMSKitServices.getInstance()
                .getFundsForClient(Environment.current(),
                        mUserDetailsProvider.getUserToken(),
                        mUserDetailsProvider.getFMSClientId(),
                        fundsListener,
                        mRequestQueue);
    }

    /**
     * Visible means the activity's header wrapper is shown and the loaded form is available.
     */
    private boolean formIsVisible() {
        return formShouldBeVisible() && formIsAvailable();
    }

    private boolean formShouldBeVisible() {
        // Searches the activity's views, not this fragment's. A missing header counts as not
        // visible.
        LinearLayout headerElementsWrapper = (LinearLayout) getActivity().findViewById(R.id.headerElementsWrapper);
        return headerElementsWrapper != null && headerElementsWrapper.getVisibility() == View.VISIBLE;
    }

    private boolean formIsAvailable() {
        // A form that is not loaded counts as unavailable.
        return currentFormObject != null && currentFormObject.isAvailable();
    }

    private void refreshFormView() {
        // If an error layout is present inside the refresh layout, the refresh is dropped and the
        // spinner stops.
        LinearLayout no_network = (LinearLayout) mSwipeRefreshLayout.findViewById(R.id.errorLayoutView);
        if (no_network != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // With no visible form, funds and form reload at once without asking.
        if (!formIsVisible()) {
            mSwipeRefreshLayout.setRefreshing(true);
            fetchFunds();
            return;
        }

        // Otherwise the user confirms first, because buildFormView clears and rebuilds every field
        // view when the reload finishes.
        new MaterialDialog.Builder(getActivity())
                .titleColor(appearance.getPrimaryTextColor())
                .backgroundColor(appearance.getSecondaryButtonBackgroundColor())
                .buttonRippleColor(appearance.getAccentColor())
                .contentColor(appearance.getSecondaryTextColor())
                .neutralColor(appearance.getAccentColor())
                .negativeColor(appearance.getAccentColor())
                .positiveColor(appearance.getAccentColor())
                .title(R.string.refresh_form_dialog_title)
                .content(R.string.refresh_form_dialog_caption)
                .positiveText(R.string.form_dialog_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dropping the form means a view re-created before the download ends
                        // fetches again instead of rebuilding the old form.
                        currentFormObject = null;
                        mSwipeRefreshLayout.setRefreshing(true);
                        fetchFunds();
                    }
                })
                .negativeText(R.string.form_dialog_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling keeps the current form and only stops the spinner.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    private void fetchForm() {
        // Configure a success listener
        Response.Listener formListener = new Response.Listener<HashMap<String, Object>>() {

            @Override
            public void onResponse(HashMap<String, Object> map) {
                // The spinner stops on both success and failure.
                mSwipeRefreshLayout.setRefreshing(false);
                if ((Boolean) map.get(Constants.successParam)) {
                    // A successful download replaces the form and rebuilds all views. This also
                    // runs after a successful submit.
                    currentFormObject = (FormObject) map.get(Constants.dataParam);
                    buildFormView();
                } else {
                    mInteractionListener.showToastWithMessage(R.string.alert_form_download_failure);
                    showNoItemsWithText(R.string.no_items_placeholder);
                }
            }

        };

        // Get form from API
        FMSKitServices.getInstance()
                .getFormForId(Environment.current(),
                        mUserDetailsProvider.getUserToken(),
                        mFormId,
                        formListener,
                        mRequestQueue);
    }

    /**
     * Builds the POST target for file uploads from the environment, the user token and the form
     * id. The fourth argument is null here.
     */
    public String uploadFileUrl(){
         return FMSKitServices.getInstance().getUploadURL(Environment.current(),
                mUserDetailsProvider.getUserToken(),
                mFormId,
                null,
                mRequestQueue);
    }

    // ------------------ Layout functions ------------------

    private void clearView() {
        // INVISIBLE keeps the button's space. setupSubmitButton shows it again only when the form
        // has fields.
        submitFormButton.setVisibility(View.INVISIBLE);
        contentLayout.removeAllViews();
        paymentContentLayout.removeAllViews();
    }

    private void showFormInBrowser() {

        // Opens the form's web page in whatever app handles ACTION_VIEW for the URL.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getFormUrl()));
        startActivity(i);

    }

    private String getFormUrl() {
        String fmsHostname = getFmsScheme();
        // The parts are joined in order: base URL, "/viewForm.aspx?formId=", the id, then the
        // app-redirect and source parameters. For form id 42 the result is the base URL followed
        // by /viewForm.aspx?formId=42&app-redirect=..., with the source after it.
        String formUrl = String.format(Locale.US, "%s%s%s%s%s",
                Environment.current().getFmsBaseUrl(),
                "/viewForm.aspx?formId=",
                mFormId,
                "&app-redirect=" + fmsHostname,
                "&source=" + TType.ministryOne.getValue());

        final String etToken = mUserDetailsProvider.getEtToken();
        // The fms-token parameter is added only when the token is not blank.
        if (!KitUtils.isNullOrEmptyOrWhitespace(etToken)) {
            formUrl += "&fms-token=" + etToken;
        }

        return formUrl;
    }

    private String getFmsScheme() {
        // Uses the fixed default scheme when no branded scheme was given.
        return KitUtils.isNullOrEmptyOrWhitespace(brandedApp) ? "churchministryone" : brandedApp;
    }

    public ActivityResumeListener getListener(){
        return this.listener;
    }

    @SuppressWarnings("unchecked")
    public void startUpload(final Uri uri, final String tag, final String filename) {
        // Returns when the fragment is detached, since every step below needs the activity.
        if (getActivity() == null) return;

        // Each child view is found under the field view tagged with tag. The tag must match a view
        // in contentLayout, or the lookup throws.
        View filenameIconCompleted = contentLayout.findViewWithTag(tag).findViewById(R.id.filenameIconCompleted);
        // The starting state hides the completed icon and the picker, and shows the progress bar
        // and the file name. Each change is posted to the UI thread.
        getActivity().runOnUiThread(() -> filenameIconCompleted.setVisibility(View.GONE));

        View uploadConstraintLayout = contentLayout.findViewWithTag(tag).findViewById(R.id.uploadConstraintLayout);
        getActivity().runOnUiThread(() -> uploadConstraintLayout.setVisibility(View.GONE));

        final LinearLayout progressBarLayout = (LinearLayout) contentLayout.findViewWithTag(tag).findViewById(R.id.progressBarLayout);
        getActivity().runOnUiThread(() -> progressBarLayout.setVisibility(View.VISIBLE));

        final LinearLayout filenameLayout = (LinearLayout) contentLayout.findViewWithTag(tag).findViewById(R.id.filenameLayout);
        getActivity().runOnUiThread(() -> filenameLayout.setVisibility(View.VISIBLE));

        final TextView filenameTextView = (TextView) contentLayout.findViewWithTag(tag).findViewById(R.id.filenameText);
        getActivity().runOnUiThread(() -> filenameTextView.setText(filename));

        final TextView urlTextView = (TextView) contentLayout.findViewWithTag(tag).findViewById(R.id.fileUrl);

        final View closeButton = contentLayout.findViewWithTag(tag).findViewById(R.id.closeButtonLayout);

        // Allows three minutes to write the file body and 30 seconds to read the reply.
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .socketFactory(new RestrictedSocketFactory(131584))
                .build();

        // Turns the two reported values into a whole percentage. For example, 512 and 2048 give
        // round(51200 / 2048) = 25.
        ProgressRequestBody fileBody = new ProgressRequestBody((percentage, total) -> {
            int currentProgress = Math.round((percentage * 100.0f) / total);
            Log.d("UploadProgress", "Progress: " + currentProgress, null);
            updateProgress(tag, currentProgress);
        }, uri, getActivity());
        // POSTs the file body to the upload URL and sends the file name in the X-FILENAME header.
        Request request = new Request.Builder()
                .url(uploadFileUrl())
                .header("X-FILENAME", filename)
                .post(fileBody)
                .build();

        // Stored so that onDetach and the close button can cancel it.
        fileUploadCall = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, so every view change inside them
        // goes through runOnUiThread.
        FirebasePerfOkHttpClient.enqueue(fileUploadCall, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("UploadProgress", "onFailure: ", e);
                final android.app.Activity activity = getActivity();
                // A cancelled call returns silently, because the close button has already restored
                // the views.
                if (call.isCanceled() || activity == null) {
                    return;
                }
                // Restore the picker layout so the user can pick the file again, and show the
                // field's error text.
                activity.runOnUiThread(() -> {
                    filenameLayout.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    uploadConstraintLayout.setVisibility(View.VISIBLE);
                    urlTextView.setText("");
                    View field = contentLayout.findViewWithTag(tag);
                    if (field != null) {
                        field.findViewById(R.id.errorTextView).setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Ignores replies that arrive after the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                // The try-with-resources block closes the response body on every path.
                try(ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is handled as a failed upload.
                        onFailure(call, new IOException("Unexpected code " + response));
                    } else {
                        // Forces 100 so the completed icon shows even if the last progress report
                        // was below it.
                        updateProgress(tag, 100);

                        // Get Server's JSON Object response
                        String s = responseBody.string();

                        try {
                            // Expects a JSON reply with a data object holding url. The url goes
                            // into the field's url view, and failures or the close button set that
                            // view back to empty.
                            JSONObject jsonObject = new JSONObject(s);
                            final String url = jsonObject.getJSONObject("data").get("url").toString();

                            getActivity().runOnUiThread(() -> {
                                urlTextView.setText(url);
                                filenameTextView.setText(filename);
                            });

                            // A successful upload hides any error text left by an earlier failure.
                            TextView errorTextView = (TextView) contentLayout.findViewWithTag(tag).findViewById(R.id.errorTextView);
                            getActivity().runOnUiThread(() -> errorTextView.setVisibility(View.GONE));

                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only printed. The bar stays at 100
                            // and the url view stays empty.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Registered after the enqueue. On click it cancels whatever call fileUploadCall holds at
        // that moment, then restores the picker and clears the url.
        closeButton.setOnClickListener(v -> {
            fileUploadCall.cancel();
            filenameLayout.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
            uploadConstraintLayout.setVisibility(View.VISIBLE);

            urlTextView.setText("");
        });
    }

    public void updateProgress(String tag, int currentProgress) {
        // The lookup runs on the calling thread, which may be the upload thread. Only the view
        // changes are posted to the UI thread.
        ProgressBar progressBar = contentLayout.findViewWithTag(tag).findViewById(R.id.progressBar);
        getActivity().runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(currentProgress);
            // At 100 or more, the completed icon replaces the plain file icon.
            if (currentProgress >= 100) {
                contentLayout.findViewWithTag(tag).findViewById(R.id.filenameIconCompleted).setVisibility(View.VISIBLE);
                contentLayout.findViewWithTag(tag).findViewById(R.id.filenameIcon).setVisibility(View.GONE);
            }
        });
    }

    private void buildFormView() {

        // Clears the old views first, so a rebuild does not stack a second copy of the form.
        clearView();

        // Check that there are no unknown/unsupported elements
        boolean unknownElementFound = false;
        // Checks top-level fields and one level of fieldset children, and stops at the first
        // unknown type.
        for (FieldObject field : currentFormObject.getFields()) {
            if (field.getType() == KitUtils.FormFieldType.UnknownField) {
                unknownElementFound = true;
                break;
            }
            if (field.isFieldset() && field.getFieldsetFieldObjects() != null) {
                for (FieldObject fieldsetField : field.getFieldsetFieldObjects()) {
                    if (fieldsetField.getType() == KitUtils.FormFieldType.UnknownField) {
                        unknownElementFound = true;
                        break;
                    }
                }
                // Leaves the outer loop when the inner loop found an unknown field.
                if (unknownElementFound) break;
            }
        }
        if (unknownElementFound) {
            // From a list, the form opens in the browser and the activity finishes. Otherwise the
            // in-app fallback with an open button is shown.
            if (isFromListView) {
                showFormInBrowser();
                getActivity().finish();
            } else {
                setUnknownElementsView();
            }
            return;
        }

        // Fill the form fields
        mFormViewsBldr = new FormViewsBuilder(currentFormObject, formContentView, mLayoutInflater, getActivity());
        // Set the activity resume listener after creating form views builder instance
        listener = mFormViewsBldr.getActivityResumedListener();
        mFormViewsBldr.setmCheckCondListener(this);
        mFormViewsBldr.setmRetrieveFundNames(this);
        mFormViewsBldr.setmShowDP(this);
        mFormViewsBldr.setmUserPermissionsListener(this);
        mFormViewsBldr.setmUpdateAmntListener(this);
        // Title elements are added before the availability check, so an unavailable form still
        // shows its title.
        mFormViewsBldr.addTitleElements();

        // formViewed is reported only for a form with a name. It uses true for the special form
        // and false when opened from a list or the calendar.
        if (showSpecialForm && currentFormObject != null && currentFormObject.getName() != null) {
            FmsApplication.eventFormListener.formViewed(mFormId, true, isFromListView, isFromCalendar);
        } else if (isFromListView || isFromCalendar) {
            if (currentFormObject != null && currentFormObject.getName() != null) {
                FmsApplication.eventFormListener.formViewed(mFormId, false, isFromListView, isFromCalendar);
            }
        }

        // Check if the form is present within the time period it can be present
        if (!currentFormObject.isAvailable()) {
            String formName = currentFormObject.getName();
            // A null or empty form name reads as "this event" in the dialog text.
            if (KitUtils.isNullOrEmpty(formName)) {
                formName = "this event";
            }
            String content = getString(R.string.alert_form_submission_window_has_passed_body, formName);
            new MaterialDialog.Builder(getActivity())
                    .titleColor(appearance.getPrimaryTextColor())
                    .backgroundColor(appearance.getSecondaryButtonBackgroundColor())
                    .buttonRippleColor(appearance.getAccentColor())
                    .neutralColor(appearance.getAccentColor())
                    .positiveColor(appearance.getAccentColor())
                    .contentColor(appearance.getSecondaryTextColor())
                    .negativeColor(appearance.getAccentColor())
                    .title(R.string.alert_form_submission_window_has_passed_title)
                    .content(content)
                    .positiveText(R.string.ok_button)
                    .canceledOnTouchOutside(true)
                    .show();
            // Returning here skips the pay section, the fields and the submit button, so only the
            // title stays and the button remains invisible.
            return;
        }

        // Saved payment details are given to the builder only for payment-enabled forms with a
        // logged-in user.
        if (currentFormObject.isPaymentEnabled() && mUserDetailsProvider.hasLoggedInUser()) {
            mFormViewsBldr.setSavedPaymentDetails(mUserDetailsProvider.getSavedPaymentDetails());
        }

        // The order is pay section, then fields, then the submit button, then the conditions
        // checker, which needs the field views to exist.
        mFormViewsBldr.setupPaySection();

        mFormViewsBldr.addFieldsToLayout(this);

        setupSubmitButton();

        // Until this assignment, the condition callbacks below ignore calls because mCondCheck is
        // null.
        mCondCheck = new ConditionsChecker(currentFormObject, contentLayout, this, getActivity());
        // Call to setup the form if its a depending form
        // Conditions checks happen after the views are created
        // We need the conditions checker to track the views
        mCondCheck.setupForDependentFields();

    }

    private void setUnknownElementsView() {
        // Hides the normal content and shows the fallback view, with its icon, button and text
        // colored from the appearance.
        LinearLayout contentWrapper = (LinearLayout) formContentView.findViewById(R.id.formContentWrapper);
        LinearLayout unkElementsLayout = (LinearLayout) elementsWrapper.findViewById(R.id.unknownElementsView);

        AppCompatButton openForm = (AppCompatButton) unkElementsLayout.findViewById(R.id.openForm);
        AppCompatImageView leaveAppIcon = (AppCompatImageView) unkElementsLayout.findViewById(R.id.giving_arrows);

        TextView leaveAppDescriptionPart1 = (TextView) unkElementsLayout.findViewById(R.id.leaveAppDescriptionPart1);
        TextView leaveAppDescriptionPart2 = (TextView) unkElementsLayout.findViewById(R.id.leaveAppDescriptionPart2);

        ImageViewCompat.setImageTintList(leaveAppIcon, ColorStateList.valueOf(appearance.getActionColor()));
        openForm.setBackgroundColor(appearance.getActionColor());

        leaveAppDescriptionPart1.setTextColor(appearance.getSecondaryTextColor());
        leaveAppDescriptionPart2.setTextColor(appearance.getSecondaryTextColor());

        contentWrapper.setVisibility(View.GONE);
        unkElementsLayout.setVisibility(View.VISIBLE);

        openForm.setOnClickListener(view -> showFormInBrowser());

    }

    private void setupSubmitButton() {
        // A new helper is created on each build, so it always refers to the current form and
        // layouts.
        mSubmissionHelper = new SubmissionHelper(currentFormObject,
                formContentView,
                contentLayout,
                paymentContentLayout,
                getActivity());

        // Set the text
        submitFormButton.setText(currentFormObject.getSubmitButtonText());
        submitFormButton.setBackgroundColor(appearance.getActionColor());
        submitFormButton.setTextColor(appearance.getMainButtonTextColor());
        // Set the OnClickListener
        submitFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment choices are copied from the builder when the button is clicked, because
                // the user can change them while filling the form.
                mSubmissionHelper.setmSelectedPaymentType(mFormViewsBldr.getmSelectedPaymentType());
                mSubmissionHelper.setmSelectedPaymentMethod(mFormViewsBldr.getmSelectedPaymentMethod());
                if (mSubmissionHelper.hasValidAnswers()) {
                    // The progress dialog shown here is dismissed on every outcome of submitForm.
                    mInteractionListener.showProgressDialog();
                    submitForm(false);
                } else {
                    String errorMessage = mSubmissionHelper.getLatestErrorMessage();
                    if (errorMessage != "Please make sure that you have selected a payment method") {
                        // An empty error message falls back to the generic missing-answers text.
                        if (KitUtils.isEmptyString(errorMessage)) {
                            errorMessage = getString(R.string.submit_form_has_missing_answers);
                        }

                        mInteractionListener.showToastWithMessage(errorMessage);
                    }
                }
            }
        });

        // The button is shown only when the form has at least one top-level field.
        if (currentFormObject.getFields() != null && currentFormObject.getFields().size() > 0) {
            submitFormButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resubmitForm is true only for the single retry after a token refresh, which stops further
     * refresh loops.
     */
    private void submitForm(final boolean resubmitForm) {
        // Configure a success listener
        Response.Listener listener = new Response.Listener<HashMap>() {

            @Override
            public void onResponse(HashMap map) {
                // On success the dialog is dismissed, the listener is notified, a toast is shown,
                // and fetchForm reloads and rebuilds the form empty.
                if ((Boolean) map.get(Constants.successParam)) {
                    // Dismiss any open dialogs
                    mInteractionListener.dismissProgressDialog();

                    // Notify results to listener
                    FmsApplication.eventFormListener.formSuccessfullySubmitted(mFormId, isContactForm, isFromListView, isFromCalendar);

                    // Show a success message
                    if (KitUtils.isNullOrEmpty(currentFormObject.getSuccessMessage())) {
                        mInteractionListener.showToastWithMessage(R.string.alert_form_submission_success, 1);
                    } else {
                        mInteractionListener.showToastWithMessage(currentFormObject.getSuccessMessage(), 1);
                    }

                    // Reload the form
                    fetchForm();
                } else {
                    // Refreshes the token and retries only on a first attempt with a context, a
                    // current session and an AuthFailureError. Any other failure shows the error
                    // at once.
                    if (getContext() != null && !resubmitForm && FmsUserSession.get() != null && (map.get(Constants.errorParam) instanceof AuthFailureError)) {
                        refreshFmsTokenThenSubmit();
                    } else {
                        mInteractionListener.dismissProgressDialog();
                        showSubmissionError(map);
                    }

                }
            }

        };

        try {
            // Copies the amount, account type and card type from the builder into the helper
            // before the answers are serialised.
            mSubmissionHelper.setmFinalAmount(mFormViewsBldr.getmFinalAmount());
            mSubmissionHelper.setmSelectedAccountType(mFormViewsBldr.getmSelectedAccountType());
            mSubmissionHelper.setmSelectedCardType(mFormViewsBldr.getmSelectedCardType());
            String data = mSubmissionHelper.getAnswersStringData();
            // No answer data means no request: an empty-submission dialog is shown instead.
            if (KitUtils.isNullOrEmpty(data)) {
                mInteractionListener.dismissProgressDialog();
                new MaterialDialog.Builder(getActivity())
                        .titleColor(appearance.getPrimaryTextColor())
                        .backgroundColor(appearance.getSecondaryButtonBackgroundColor())
                        .buttonRippleColor(appearance.getAccentColor())
                        .contentColor(appearance.getSecondaryTextColor())
                        .negativeColor(appearance.getAccentColor())
                        .positiveColor(appearance.getAccentColor())
                        .neutralColor(appearance.getAccentColor())
                        .title(R.string.alert_form_submission_empty_title)
                        .content(R.string.alert_form_submission_empty)
                        .positiveText(R.string.ok_button)
                        .canceledOnTouchOutside(true)
                        .show();
                return;
            } else {
                // Drop the trailing separator
                String dataSubStrng = "";
                if (data != null && data.length() > 0) {
                    // Sends all but the last character. For example, data of length 10 is sent as
                    // its first 9 characters.
                    dataSubStrng = data.substring(0, data.length() - 1);
                }

                // The request carries the session id, the form token, the form id and the submit
                // request id.
                FMSKitServices.getInstance()
                        .submitFormWithSessionId(Environment.current(),
                                SessionUser.INSTANCE.sessionId(),
                                currentFormObject.getToken(),
                                currentFormObject.getId(),
                                currentFormObject.getSubmitRequestId(),
                                dataSubStrng,
                                listener,
                                mRequestQueue);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the data ends the attempt with the generic
            // failure toast.
            mInteractionListener.dismissProgressDialog();
            mInteractionListener.showToastWithMessage(R.string.alert_form_submission_failure);
            e.printStackTrace();
        }
    }

    /**
     * Gets a new token in the way that matches the session type. Success calls submitForm(true),
     * and failure shows the submission error.
     */
    private void refreshFmsTokenThenSubmit() {
        // Configure a success listener
        Response.Listener listener = new Response.Listener<HashMap>() {
            @Override
            public void onResponse(HashMap map) {
                if (!((Boolean) map.get(Constants.successParam))) {
                    mInteractionListener.dismissProgressDialog();
                    showSubmissionError(map);
                } else {
                    submitForm(true);
                }
            }
        };
        // Simple sessions log in with the current session id, and EasyTithe sessions log in with
        // the stored user name, password and user info.
        if (FmsUserSession.get().getType() == FmsUserSession.Type.SimpleChurch) {
            // Request FMS Authentication token using sccrm Session Id
            FMSKitServices.getInstance()
                    .loginBySccrmSession(Environment.current(),
                            mUserDetailsProvider.getFMSClientId(),
                            SessionUser.INSTANCE.sessionId(),
                            listener,
                            mRequestQueue);
        } else if (FmsUserSession.get().getType() == FmsUserSession.Type.EasyTithe) {
            // Request FMS Authentication token using ET Username & Password
            FMSKitServices.getInstance().loadSessionDetailsForGivingUser(Environment.current(),
                    mUserDetailsProvider.getUserName(),
                    mUserDetailsProvider.getUserPassword(),
                    FmsUserSession.get().getUserInfo(),
                    mUserDetailsProvider.getFMSClientId(),
                    listener,
                    mRequestQueue);
        }
    }

    private void showSubmissionError(HashMap<String, Object> map) {
        // Uses the service's error message when one exists, and the default failure text
        // otherwise.
        String errorMessage = null;
        if (map.get(Constants.errorMessageParam) != null) {
            // Check if we have a custom message
            errorMessage = (String) map.get(Constants.errorMessageParam);
        } else {
            // Display default error message
            errorMessage = this.getString(R.string.alert_form_submission_failure);
        }
        mInteractionListener.showToastWithMessage(errorMessage, 1);
    }

    // ------------------ Date & Time functions ------------------

    // Implementation of DatePickerDialog.OnDateSetListener
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Get the tag from view's Bundle
        String tag = view.getArguments().getString(kTimeOrDateEditTextViewTag);
        TextInputEditText dateEditTextView = (TextInputEditText) contentLayout.findViewWithTag(tag).findViewById(R.id.editableTextInputEditText);
        // The picker's month starts at 0, hence the +1. Month 0, day 5 is formatted as month 1,
        // day 5, in the order month, day, year of the format string.
        dateEditTextView.setText(getString(R.string.date_format_string, month + 1, day, year));
    }

    // OnNeedsUpdateAmounts implementation
    @Override
    public void updateAmountsMap(FieldObject field, double amountValue, boolean includedForSumCheck) {
        // Forwards the amount change to the builder, which keeps the amount totals.
        mFormViewsBldr.updateAmountsMap(field, amountValue, includedForSumCheck);
    }

    // ------------------ Conditions Checker functions ------------------

    @Override
    public void update(String senderKey, Boolean status) {
        // Every condition callback checks for null, because fields can fire before buildFormView
        // creates the checker.
        if (mCondCheck != null) {
            mCondCheck.update(senderKey, status);
        }
    }

    @Override
    public void checkForKey(String key) {
        if (mCondCheck != null) {
            // Updates the show or hide state of the fields that depend on key, then rechecks every
            // condition.
            mCondCheck.checkShowOrHideConditionsForDependentFields(key);
            mCondCheck.checkAllConditions();
        }
    }

    @Override
    public void addNewFieldToDependentFieldsMap(FieldObject key) {
        if (mCondCheck != null) {
            mCondCheck.addNewFieldToDependentFieldsMap(key);
        }
    }

    @Override
    public void checkAllConditions() {
        if (mCondCheck != null) {
            mCondCheck.checkAllConditions();
        }
    }

    // OnShowDatePicker implementation
    @Override
    public void showDatePickerWithTag(DatePickerDialog dpd, String tag) {
        // Pass the target view tag to the dialog
        Bundle args = new Bundle();
        // The tag travels in the dialog's arguments, so it survives re-creation and onDateSet can
        // find the field.
        args.putString(kTimeOrDateEditTextViewTag, tag);
        dpd.setArguments(args);

        // Show the dialog
        dpd.show(getFragmentManager(), kDatePickerFragmentTag);
    }

    @Override
    public void requestCameraPermissions() {
        // The answer arrives in onRequestPermissionsResult with this request code.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_ACCESS_CAMERA);
    }

    /**
     * Request code that matches a camera permission result back to requestCameraPermissions.
     */
    public static final int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission was granted
                    mFormViewsBldr.scanCard();
                }
                return;
            }
        }
    }
}
