/*
 * Gives the kit's fragments what they share: the hosting activity's callbacks, set when attached
 * and cleared when detached, the shared Volley queue, and the category id from the arguments.
 * Subclasses use baseIntentForActivity to open a kit activity with the signed-in user's details
 * and the current category. The user-detail interfaces are optional; each reference stays null
 * when the host activity does not implement it.
 */
package com.norrevex.fmskit.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.interfaces.IUserDetailsProvider;
import com.norrevex.fmskit.interfaces.OnFragmentInteractionListener;
import com.norrevex.fmskit.models.PaymentMethod;

import java.util.ArrayList;

/**
 * Base of the kit's list and form fragments: the hosting activity's UI services and user details,
 * the category from the arguments, the shared request queue, the pull-to-refresh layout and the
 * empty-state text.
 */
public class FMSKitBaseFragment extends Fragment {

    protected OnFragmentInteractionListener mInteractionListener;
    protected IUserDetailsProvider mUserDetailsProvider;

    protected RequestQueue mRequestQueue;
    protected String mCategoryId;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView mNoItemsTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may implement either one, both or
        // neither.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        }
        if (context instanceof IUserDetailsProvider) {
            mUserDetailsProvider = (IUserDetailsProvider) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is created lazily in FmsApplication and shared by the whole process, so
        // requests from every fragment run on one queue.
        mRequestQueue = FmsApplication.INSTANCE.getVolleyRequestQueue();
        if (getArguments() != null) {
            // Without arguments the category id stays null and is passed on as null by
            // baseIntentForActivity.
            mCategoryId = getArguments().getString(Constants.argCategoryId);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both references keeps the fragment from holding on to an activity it no longer
        // belongs to.
        mInteractionListener = null;
        mUserDetailsProvider = null;
    }

    protected void showNoItemsWithText(int textResourceId) {
        // Needs mNoItemsTextView to have been assigned before this call.
        mNoItemsTextView.setText(textResourceId);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    /**
     * An intent for one of the kit's activities, carrying the signed-in user's details under the
     * keys FMSKitBaseActivity reads.
     */
    protected Intent baseIntentForActivity(Class<?> activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        // Only valid while attached to an activity that implements IUserDetailsProvider, because
        // the provider is set in onAttach and cleared in onDetach.
        intent.putExtra(Constants.argUserToken, mUserDetailsProvider.getUserToken());
        intent.putExtra(Constants.tokenParam, mUserDetailsProvider.getEtToken());
        intent.putExtra(Constants.sessionTokenParam, mUserDetailsProvider.getSessionToken());
        intent.putExtra(Constants.argUserId, mUserDetailsProvider.getUserId_2());
        intent.putExtra(Constants.argOrganisationId, mUserDetailsProvider.getOrganisationId());
        intent.putExtra(Constants.argUserName, mUserDetailsProvider.getUserName());
        intent.putExtra(Constants.argUserFirstName, mUserDetailsProvider.getUserFirstName());
        intent.putExtra(Constants.argUserLastName, mUserDetailsProvider.getUserLastName());
        intent.putExtra(Constants.argUserPassword, mUserDetailsProvider.getUserPassword());
        intent.putExtra(Constants.argFmsClientId, mUserDetailsProvider.getFMSClientId());
        // The saved payment methods are copied into an ArrayList because
        // putParcelableArrayListExtra accepts only that type.
        intent.putParcelableArrayListExtra(Constants.argSavedPaymentDetails,
                new ArrayList<PaymentMethod>(mUserDetailsProvider.getSavedPaymentDetails()));
        intent.putExtra(Constants.argCategoryId, mCategoryId);
        return intent;
    }
}
