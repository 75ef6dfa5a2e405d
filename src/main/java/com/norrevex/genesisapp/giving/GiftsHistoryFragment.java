/*
 * Shows the signed-in user's gift history in a swipe-to-refresh list. reloadData picks one of
 * three backends in a fixed priority: MinistryOneService when unityLoggedIn() is true, then
 * GiftsProvider when an SCCRM subdomain is configured, and otherwise LoginService with the current
 * user session. Each backend's result ends in giftsRequestSuccess or giftsRequestFailure. Both
 * move to the UI thread, clear mCall and stop the refresh spinner. A reload runs each time the
 * fragment becomes resumed and visible, and on each swipe.
 */
package com.norrevex.genesisapp.giving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.AnalyticsUtils;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.login.Gift;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.shared.GenesisBaseFragment;

import java.util.List;

import mb.android.kits.sccrm.checkin.net.CallState;
import mb.android.kits.sccrm.giving.net.GiftsProvider;
import mb.android.kits.sccrm.giving.net.response.GivingResponse;
import mb.android.kits.sccrm.session.SessionUser;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Fragment representing a list of gifts.
 */
public class GiftsHistoryFragment extends GenesisBaseFragment {

    public String SCREEN_NAME = "Giving History";
    private RecyclerView mRecyclerView;
    private TextView mNoItemsTextView;
    private MyGiftRecyclerViewAdapter mAdapter;

    /**
     * Replaced wholesale on each successful load. It is read only by buildHistoryView, after a
     * success has set it.
     */
    private List<Gift> mGiftsHistory;

    /**
     * Holds only the LoginService request. The other two backends never set it, so onDetach can
     * cancel only that path.
     */
    private Call mCall;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * @return A new instance of the fragment
     */
    public static GiftsHistoryFragment newInstance() {
        return new GiftsHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = view.findViewById(R.id.giftsList);
        mNoItemsTextView = view.findViewById(R.id.noItemsTextView);

        // Must run after the views above are found, because it wires the swipe listener and the
        // adapter into them.
        setupRecyclerView();
        return view;
    }

    @Override
    protected void onResumedAndNotHidden() {
        super.onResumedAndNotHidden();
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
        // Reloading on every resume means that returning to this tab always fetches fresh data.
        reloadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Any callback that still arrives after detach is dropped by the getActivity() checks in
        // giftsRequestSuccess and giftsRequestFailure.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    private void setupRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        mAdapter = new MyGiftRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void buildHistoryView() {
        mAdapter.setGifts(mGiftsHistory);

        // The list is given to the adapter even when empty, so old rows are cleared before the
        // no_gifts message is shown.
        if (mGiftsHistory.size() == 0) {
            mNoItemsTextView.setVisibility(View.VISIBLE);
            mNoItemsTextView.setText(getString(R.string.no_gifts));
        } else {
            mNoItemsTextView.setVisibility(View.GONE);
        }
    }

    private void reloadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (unityLoggedIn()) {
            MinistryOneService.INSTANCE.getGiving().giftsHistory()
                    .enqueue(new Callback<List<Gift>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<Gift>> call, Response<List<Gift>> response) {
                            // A non-2xx response is handled the same way as a network failure.
                            if (!response.isSuccessful()) {
                                giftsRequestFailure();
                                return;
                            }
                            giftsRequestSuccess(response.body());
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<Gift>> call, Throwable t) {
                            giftsRequestFailure();
                        }
                    });
        } else if (sccrmActive()) {
            if (!SessionUser.INSTANCE.loggedIn()) return;

            new GiftsProvider().requestData(callState -> {
                        // The Loading state changes nothing on screen. Only Error and Success end
                        // the refresh.
                        if (callState instanceof CallState.Loading) {
                            // The loading state needs no handling
                        } else if (callState instanceof CallState.Error) {
                            giftsRequestFailure();
                        } else if (callState instanceof CallState.Success) {
                            GivingResponse givingResponse = (GivingResponse) ((CallState.Success) callState).getData();
                            // Converts the SCCRM response into the same Gift list the other
                            // backends return, so the adapter handles all three backends alike.
                            List<Gift> gifts = new Gift().transformSCCRMGivingResponse(givingResponse);
                            giftsRequestSuccess(gifts);
                        }
                        // Returning null satisfies the callback's return type.
                        return null;
                    }
            );
        } else {
            // This is the fallback for projects without Unity or SCCRM, and it uses the session
            // held by mConfigProvider.
            if (!mConfigProvider.getUserSession().isLoggedIn()) {
                return;
            }

            mCall = LoginService.load(getActivity()).getGivingHistoryForCurrentSession(mConfigProvider.getUserSession(), new ResponseListHandler<Gift>() {
                @Override
                public void onSuccess(final List<Gift> objects) {
                    giftsRequestSuccess(objects);
                }

                @Override
                public void onRequestFailure(Call call, Exception e) {
                    giftsRequestFailure();
                }

                @Override
                public void onResponseFailure(final String message, Exception e) {
                    giftsRequestFailure();
                }
            });
        }

    }

    private void giftsRequestSuccess(List<Gift> gifts) {
        // A null activity means the fragment is detached, so the result is discarded.
        if (getActivity() == null) {
            // fragment is detached
            return;
        }

        // Callbacks can arrive off the main thread, so every view update and the write to mCall
        // are posted to the UI thread.
        getActivity().runOnUiThread(() -> {
            mCall = null;
            mGiftsHistory = gifts;
            buildHistoryView();
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void giftsRequestFailure() {
        if (getActivity() == null) {
            // fragment is detached
            return;
        }

        getActivity().runOnUiThread(() -> {
            mCall = null;

            // A failure leaves the adapter's previous gifts in place, overlays the placeholder
            // text, and shows a toast through mListener.
            mNoItemsTextView.setVisibility(View.VISIBLE);
            mNoItemsTextView.setText(getString(R.string.no_items_placeholder));
            mSwipeRefreshLayout.setRefreshing(false);
            mListener.showToastWithMessage(R.string.failed_to_retrieve_history);
        });
    }

    private boolean sccrmActive() {
        // A subdomain that is null, empty or only whitespace means SCCRM is off.
        String sccrmSubdomain = Config.INSTANCE.getProjectConfig().getSettings().getApp().getSccrmSubdomain();
        return !KitUtils.isNullOrEmptyOrWhitespace(sccrmSubdomain);
    }
}
