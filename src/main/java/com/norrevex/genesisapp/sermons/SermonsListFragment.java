/*
 * Shows one page's sermon media as a scrollable list, configured by the sermons module found
 * through the "pageId" argument. onCreate looks up the menu item and sermons module and may
 * restore saved channels. onStart then either fetches channels through MediaListProvider or
 * rebuilds the list from the channels it already holds, and registers for stream events. Each
 * fetch puts the channel into mMediaChannelsList and calls buildListView, which decides between
 * showing channels or one channel's items and records that choice in mType, which
 * onSelectMediaItem reads to pick the next activity. The lifecycle callbacks and stopRefreshing
 * also start or stop the background stream service, coordinated through the shared
 * StreamingService.showingProfile flag.
 */
package com.norrevex.genesisapp.sermons;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevex.fmskit.models.PreviewForm;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.AnalyticsUtils;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.interfaces.GenesisOnSelectItemListener;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.models.IMediaObject;
import com.norrevex.genesisapp.models.MediaChannel;
import com.norrevex.genesisapp.models.MediaItem;
import com.norrevex.genesisapp.net.CallState;
import com.norrevex.genesisapp.net.providers.MediaListProvider;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamingService;
import com.norrevex.genesisapp.widgets.snackbar.Snackbar;

import java.util.ArrayList;

import mb.android.kits.kmm.shared.config.ProjectConfigPagesExtKt;
import mb.android.kits.kmm.shared.config.menu.Menu;
import mb.android.kits.kmm.shared.config.model.FeaturedType;
import mb.android.kits.kmm.shared.config.model.MenuStyle;
import mb.android.kits.kmm.shared.config.pages.ContentType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SermonsListFragment extends PlayMediaFragment implements GenesisOnSelectItemListener {

    public static final String SCREEN_NAME = "Sermons List";
    /**
     * Bundle key for the saved channel list, which onSaveInstanceState writes only for lists of
     * more than 500 entries.
     */
    public static final String MEDIA_CHANNELS_KEY = "mediaChannels";
    /**
     * Set by buildListView to Channels when more than one channel is held and to Items otherwise;
     * onSelectMediaItem relies on it to cast the tapped object.
     */
    private MediaListType mType;
    private Menu.MenuItem menuItem = null;
    private ContentType.Sermons sermonsModule = null;

    private RecyclerView mRecyclerView;
    /**
     * Whether this list is empty decides in onStart between a new network fetch and a plain
     * rebuild of the adapter.
     */
    private ArrayList<MediaChannel> mMediaChannelsList;
    private MyMediaRecyclerViewAdapter mMediaAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mNoItemsTextView;

    /**
     * Starts from the module's setting in onCreate, but fetchMediaChannels overwrites it on every
     * fetch.
     */
    private boolean mShowFeatured;
    /**
     * Records that the bottom padding is in place, so the scroll listener clears it once when the
     * user scrolls back up.
     */
    private boolean addedPadding = false;
    private FrameLayout containerView = null;

    /**
     * The page id is the only argument; onCreate resolves the menu item and sermons config from
     * it.
     */
    public static SermonsListFragment newInstance(String pageId) {
        SermonsListFragment fragment = new SermonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        String pageId = bundle.getString("pageId", null);
        // Either lookup may return null when no page matches the id; menuItem is only read inside
        // the try block of logAnalyticsForScreen.
        menuItem = ProjectConfigPagesExtKt.getMenuItemByPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);
        sermonsModule = ProjectConfigPagesExtKt.getSermonsFromPageIdOrNull(Config.INSTANCE.getProjectConfig(), pageId);

        mMediaChannelsList = new ArrayList<>();

        // Check if state is being restored
        if (savedInstanceState != null) {
            // A restored list lets onStart call buildListView directly instead of requesting the
            // channels again.
            if (savedInstanceState.containsKey(MEDIA_CHANNELS_KEY)) {
                mMediaChannelsList.addAll(savedInstanceState.getParcelableArrayList(MEDIA_CHANNELS_KEY));
            }
        }

        // Check if showing featured video or items
        mShowFeatured = sermonsModule != null && sermonsModule.getShowFeatured();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save the state of the adapter
        super.onSaveInstanceState(outState);
        if (mMediaAdapter != null) {
            // The adapter writes its own state into the same bundle, and onCreateView hands that
            // bundle back to the adapter constructor on recreation.
            mMediaAdapter.saveState(outState);
        }

        // Save media channels if we have a lot of them
        if (mMediaChannelsList.size() > 500) {
            outState.putParcelableArrayList(MEDIA_CHANNELS_KEY, mMediaChannelsList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mMediaAdapter != null) {
            // Only the view is gone here; mMediaChannelsList survives, so the next onStart can
            // rebuild from it.
            mMediaAdapter.onDestroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sermons_list, container, false);
        mNoItemsTextView = view.findViewById(R.id.noItemsTextView);
        setupRecyclerView(view, savedInstanceState);
        return view;
    }

    /**
     * Logs a page view only on a fresh visit: when the activity flag says an activity result has
     * just come back, the flag is cleared and nothing is logged. Any exception, such as a null
     * activity or menu item, is passed to Logging instead of being thrown.
     */
    private void logAnalyticsForScreen() {
        try {
            // Log screen for Analytics
            if (!((GenesisBaseActivity) getActivity()).activityResultCalled) {
                AnalyticsEvent.INSTANCE.logPageView(MbaTypes.EventNames.SERMONS, menuItem.getTitle());
                AnalyticsUtils.trackScreenView(this, SCREEN_NAME);
            } else {
                ((GenesisBaseActivity) getActivity()).activityResultCalled = false;
            }
        } catch (Exception ex) {
            Logging.logException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // For example, a first start or a recreation with a small list finds the list empty and
        // fetches; returning from a child screen finds the channels still held and only rebuilds.
        if (mMediaChannelsList.isEmpty()) {
            fetchMediaChannels();
        } else {
            buildListView();
        }

        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        logAnalyticsForScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        goBackToMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the registration in onStart, so stream status events stop reaching the
        // fragment while it is stopped.
        EventBus.getDefault().unregister(this);

        // Leaving the screen sets the profile flag and restarts the stream service unless the
        // stream is muted; stopRefreshing later reads and clears that flag.
        StreamingService.showingProfile = true;
        if (!Stream.INSTANCE.getMute()) {
            StreamingService.StartSteamService(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The featured row sits at adapter position 0 and is redrawn when the fragment becomes
        // visible again.
        if (!hidden && mShowFeatured) {
            mMediaAdapter.notifyItemChanged(0);
        }

        if (!hidden) {
            mMediaAdapter.refreshing = true;
            setUserVisibleHint(true);
            mMediaAdapter.notifyDataSetChanged();
        }
        else {
            // While hidden, the background stream is restarted unless it is muted or the menu
            // style is Tiled.
            if (!Stream.INSTANCE.getMute() && MenuStyle.Tiled != Config.INSTANCE.getProjectConfig().getSettings().getAppearance().getMenuStyle().getStyle()) {
                StreamingService.StartSteamService(getContext());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamStatusUpdateEvent(Events.StreamStatusUpdate event) {
        // Any status update that finds the stream no longer live and enabled makes the adapter
        // handle the end of the stream.
        if (!Stream.INSTANCE.getLiveAndEnabled()) {
            if (mMediaAdapter != null) {
                mMediaAdapter.onStreamEnded();
            }
        }
    }

    /**
     * Helpers
     */
    private void setupRecyclerView(View view, Bundle savedInstanceState) {

        // Set up SwipeRefreshLayout
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SermonsListFragment.this.reloadData();
            }
        });

        // Set up RecyclerView
        int featuredMode = sermonsModule.getFeaturedMode().getFeaturedType().getFeatured();
        String featuredTypeString = getString(R.string.discover_featured_sermon_type, FeaturedType.Companion.getDisplayName(featuredMode));
        mMediaAdapter = new MyMediaRecyclerViewAdapter(mShowFeatured, featuredTypeString, this, this, view.getContext(), containerView , savedInstanceState);

        mRecyclerView = view.findViewById(R.id.sermonsRecyclerView);
        mRecyclerView.setAdapter(mMediaAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Check if scroll to bottom
                if (!recyclerView.canScrollVertically(1)) {

                    if (Stream.INSTANCE.getStarted()) {
                        // Add padding at the bottom now that there are no more items to scroll to
                        mRecyclerView.setPadding(0, 0, 0, (int) Snackbar.pxFromDp(recyclerView.getContext(), 64));
                        addedPadding = true;
                    }
                }
                else if (recyclerView.canScrollVertically(1) && addedPadding) {

                    // Remove the padding if the user has scrolled up from the bottom
                    mRecyclerView.setPadding(0, 0, 0, 0);
                    addedPadding = false;
                }
            }
        });
    }

    /**
     * Ends the pull-to-refresh spinner and shows the "no sermons" text when itemsSize is 0. While
     * the fragment is visible it stops the stream service unless the profile flag was set, then
     * clears the flag, so a second call does stop the service.
     */
    private void stopRefreshing(int itemsSize) {
        mSwipeRefreshLayout.setRefreshing(false);
        mMediaAdapter.refreshing = false;

        if (getActivity() != null) {
            try {

                if (itemsSize == 0) {
                    mNoItemsTextView.setText(getString(R.string.no_sermons));
                    mNoItemsTextView.setVisibility(View.VISIBLE);
                } else {
                    mNoItemsTextView.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                Logging.logException(ex);
            }
        }

        if (!isHidden()) {
            if (!StreamingService.showingProfile) {
                StreamingService.StopStreamService(getActivity(), true);
            }
            StreamingService.showingProfile = false;
        }
    }

    private void fetchMediaChannels() {
        String featuredId = "";
        if (mShowFeatured) {
            featuredId = sermonsModule.getFeaturedMode().getId();
        }

        // A Featured type with an empty id turns the featured row off; every other combination
        // turns it on, replacing the value set in onCreate.
        if (sermonsModule.getFeaturedMode().getFeaturedType().getFeatured() == FeaturedType.Featured.getFeatured() && KitUtils.isNullOrEmpty(featuredId)) {
            mShowFeatured = false;
        }
        else {
            mShowFeatured = true;
        }
        String finalFeaturedId = featuredId;
        // The callback runs once per call state; Loading clears the list, so each fetch replaces
        // earlier channels instead of adding to them.
        new MediaListProvider().requestData(callState -> {
            if (callState instanceof CallState.Loading) {
                mMediaChannelsList.clear();
                mSwipeRefreshLayout.setRefreshing(true);
            }
            if (callState instanceof CallState.Error) {
                stopRefreshing(0);
            }
            if (callState instanceof CallState.Success) {
                // The count of 0 here is provisional: buildListView calls stopRefreshing again
                // with the real list size and corrects the no-items text.
                stopRefreshing(0);
                MediaChannel mediaChannel = ((CallState.Success<MediaChannel>) callState).getData();
                if (mShowFeatured) {
                    // The featured id is marked on the channel, and buildListView then leaves
                    // featured items out of the Items list.
                    mediaChannel.setFeatured(finalFeaturedId);
                }
                mMediaChannelsList.add(mediaChannel);
                buildListView();
            }
            return null;
        });
    }

    protected void reloadData() {
        fetchMediaChannels();
    }

    private void buildListView() {
        ArrayList<IMediaObject> mediaList = new ArrayList<>();
        // Example: three channels give three channel rows in Channels mode; one channel with ten
        // items, one of them featured, gives nine item rows in Items mode, and that size goes to
        // stopRefreshing.
        if (mMediaChannelsList.size() > 1) {
            mType = MediaListType.Channels;
            mediaList.addAll(mMediaChannelsList);
        } else {
            mType = MediaListType.Items;

            for (IMediaObject item : mMediaChannelsList.get(0).getItems()) {
                if (!item.isFeatured()) {
                    mediaList.add(item);
                }
            }
        }
        mMediaAdapter.setMediaList(mediaList);
        stopRefreshing(mediaList.size());
    }

    /**
     * Listeners
     */
    // Handle item selection
    @Override
    public void onSelectMediaItem(IMediaObject item) {
        // Playback and the stream service are stopped before another screen opens.
        Stream.INSTANCE.stop();
        StreamingService.StopStreamService(getContext(), false);

        NavigationUtil.GO_BACK_TO_MENU = false;
        mMediaAdapter.unbindFeaturedYoutube();
        Intent intent = null;

        // A channel opens another list activity with its featured row turned off, and an item
        // opens the details screen; each cast holds only while mType matches the list that
        // buildListView built.
        switch (mType) {
            case Channels:
                intent = new Intent(getActivity(), SermonsListActivity.class);
                intent.putExtra(Constants.argTappedItem, (MediaChannel) item);
                intent.putExtra(Constants.showFeaturedParam, false);
                break;

            case Items:
                intent = new Intent(getActivity(), SermonDetailsActivity.class);
                intent.putExtra(Constants.argTappedItem, (MediaItem) item);
                break;
        }

        startActivity(intent);
    }

    /**
     * Preview selections and shares have no effect on this screen.
     */
    @Override
    public void onSelectItemPressed(PreviewForm item) {
    }

    @Override
    public void onShareItemPressed(PreviewForm item) {
    }

    public enum MediaListType {
        Channels(0),
        Items(1);

        private int value;

        MediaListType(int value) {
            this.value = value;
        }
    }
}
