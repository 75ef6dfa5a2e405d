/*
 * Feeds a RecyclerView of sermons with three kinds of row. A live stream card appears at position
 * 0 while Stream reports live and enabled. A featured layout shows the first list entry when
 * featuring is on. Plain rows show the rest. Every list index is shifted by one while the stream
 * card is present. Only one featured holder is ever inflated and it is reused. A YoutubeHelper is
 * rebuilt when the featured YouTube item changes, and the host forwards save, destroy and unbind
 * calls to it. Button behaviour comes from the IMediaPlayerProvider.
 */
package com.norrevex.genesisapp.sermons;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.interfaces.GenesisOnSelectItemListener;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.IMediaObject;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamingService;
import com.norrevex.genesisapp.utils.UrlUtils;
import com.norrevex.genesisapp.view_holders.MediaHolder;

import java.util.ArrayList;

public class MyMediaRecyclerViewAdapter extends RecyclerView.Adapter<MediaHolder> {

    private Context mContext;
    private boolean mShowFeatured;
    private String mFeaturedType;
    private ArrayList<IMediaObject> mMediaList;
    private IMediaObject mFeaturedSermon;
    private IMediaPlayerProvider mMPProvider;
    private final GenesisOnSelectItemListener mListener;

    /**
     * Read once when the adapter is built and handed to every holder.
     */
    private final ThemeColors appearance = Config.INSTANCE.getThemeColors();

    /**
     * While true, detaching the stream card stops the stream instead of moving its audio to the
     * background service.
     */
    public boolean refreshing = false;
    /**
     * Cached so every featured slot gets this same holder and the embedded player is not rebuilt.
     */
    private MediaHolder featuredViewholder = null;
    private ViewGroup fullscreenContainer = null;

    private YoutubeHelper youtubeHelper = null;
    /**
     * Handed to each new YoutubeHelper so it can restore its earlier state.
     */
    private Bundle savedState = null;

    MyMediaRecyclerViewAdapter(boolean showFeatured,
                               String featuredType,
                               IMediaPlayerProvider mpProvider,
                               GenesisOnSelectItemListener listener,
                               Context context,
                               ViewGroup fullscreenContainer,
                               Bundle savedState){
        mContext = context;
        mShowFeatured = showFeatured;
        mFeaturedType = featuredType;
        mMediaList = new ArrayList<>();
        mMPProvider = mpProvider;
        mListener = listener;

        this.fullscreenContainer = fullscreenContainer;
        this.savedState = savedState;
    }

    void setMediaList(ArrayList<IMediaObject> mediaList){
        IMediaObject oldFeaturedSermon = null;

        // The old featured item is captured before the list is replaced, so a change of featured
        // video can be detected.
        if(mShowFeatured && !mMediaList.isEmpty()){
            oldFeaturedSermon = mMediaList.get(0);
        }

        // The list is stored as given.
        mMediaList = mediaList;

        // When the new list is empty or featuring is off, the previous featured item stays set.
        if(mShowFeatured && !mMediaList.isEmpty()) {
            mFeaturedSermon = mMediaList.get(0);
        }

        if(mFeaturedSermon != null &&  // There is a newly featured item that won't be shown as a list row.
                (oldFeaturedSermon == null || !TextUtils.equals(mFeaturedSermon.getUrl(), oldFeaturedSermon.getUrl())) &&  // the featured item has changed
                    mFeaturedSermon.getVideoPlayerType() == KitUtils.VideoPlayerType.Youtube) {  // it's a youtube video

            // A new helper is made only when the featured URL differs. For example, a refresh that
            // keeps the same featured video URL keeps the existing helper and its playback state.
            youtubeHelper = new YoutubeHelper(UrlUtils.INSTANCE.youtubeId(mFeaturedSermon.getUrl()), savedState);
        }

        // A full rebind is used because positions and view types can all shift.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The stream check comes first so the stream card always owns position 0.
        if(Stream.INSTANCE.getLiveAndEnabled() && position == 0) {
            return ViewType.Stream.ordinal();
        }

        if (shouldShowFeaturedSermonView(position)) {
            return ViewType.Featured.ordinal();
        }

        return ViewType.Row.ordinal();
    }

    private boolean shouldShowFeaturedSermonView(int position) {
        // The featured slot is position 1 while the stream card is shown, otherwise position 0.
        return mFeaturedSermon != null && position == (Stream.INSTANCE.getLiveAndEnabled() ? 1 : 0);
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if(viewType == ViewType.Featured.ordinal()) {
            // The cached holder is returned without inflating a new one.
            if(this.featuredViewholder != null) {
                return this.featuredViewholder;
            } else {
                layout = R.layout.featured_item_layout;
            }
        } else if(viewType == ViewType.Stream.ordinal()){
            layout = R.layout.live_stream_layout_card;
        } else {
            layout = R.layout.list_item_layout;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        MediaHolder holder = new MediaHolder(view, appearance, viewType == ViewType.Featured.ordinal());
        if(viewType == ViewType.Featured.ordinal()) {
            this.featuredViewholder = holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final MediaHolder holder, final int position) {
        if(getItemViewType(position) == ViewType.Stream.ordinal()) {
            holder.bindStream();
        } else if(getItemViewType(position) == ViewType.Row.ordinal()) {
            // The stream offset is removed before indexing. With the stream live, position 2 reads
            // element 1. Element 0 is the featured item and never appears as a row while it is
            // featured.
            final IMediaObject item = mMediaList.get(position - (Stream.INSTANCE.getLiveAndEnabled() ? 1 : 0));
            holder.bind(item, mContext);
            holder.itemView.setOnClickListener(view -> {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onSelectMediaItem(item);
                }
            });
        } else {
            holder.bindFeatured(mFeaturedSermon, mFeaturedType, mContext, youtubeHelper);
            holder.itemView.setOnClickListener(view -> {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onSelectMediaItem(mFeaturedSermon);
                }
            });

            // For a YouTube item that is not playing, the button visibility is left as
            // bindFeatured set it.
            if (mMPProvider.isPlaying()) {
                holder.mPauseFAB.setVisibility(View.VISIBLE);
                holder.mPlayFAB.setVisibility(View.GONE);
            } else if (mFeaturedSermon.getVideoPlayerType() != KitUtils.VideoPlayerType.Youtube) { //Don't show the video play button on youtube videos
                holder.mPauseFAB.setVisibility(View.GONE);
                holder.mPlayFAB.setVisibility(View.VISIBLE);
            }

            // YouTube featured items get no play or pause listeners from the provider.
            if(mFeaturedSermon.getVideoPlayerType() != KitUtils.VideoPlayerType.Youtube) {
                mMPProvider.setPlayButtonClickListener(holder.mPauseFAB, holder.mPlayFAB, mFeaturedSermon);
                mMPProvider.setPauseButtonClickListener(holder.mPauseFAB, holder.mPlayFAB);
            }

            mMPProvider.setShareButtonClickListener(holder.mShareImageButton, mFeaturedSermon);
        }
    }

    @Override
    public int getItemCount() {
        // The featured item is already counted inside the list, so only the stream card adds one.
        return mMediaList.size() + (Stream.INSTANCE.getLiveAndEnabled() ? 1 : 0 );
    }

    public void onStreamEnded() {
        // Only position 0 is announced as removed, so Stream must already report not live for the
        // count and view types to agree.
        notifyItemRemoved(0);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaHolder holder) {
        if(holder.type == ViewType.Stream) {
            // The player view is cleared so the stream no longer draws into the detached card. A
            // muted stream or a refresh stops it; otherwise a still-live stream keeps playing
            // through the background service.
            Stream.INSTANCE.setPlayerView(null);
            if(Stream.INSTANCE.getMute() || refreshing) {
                Stream.INSTANCE.stop();
            } else if(Stream.INSTANCE.getLiveAndEnabled()) {
                // Play audio in background if video is detached and not muted
                StreamingService.StartSteamService(mContext);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull MediaHolder holder) {
        super.onViewRecycled(holder);
    }

    public void saveState(Bundle bundle) {
        // Nothing is saved unless a featured YouTube item created a helper.
        if (youtubeHelper != null) {
            youtubeHelper.saveState(bundle);
        }
    }

    public void onDestroy() {
        if (youtubeHelper != null) {
             youtubeHelper.onDestroy();
        }
    }

    /**
     * Releases the cached featured holder's YouTube view and resets the helper; each step is
     * skipped if that object does not exist.
     */
    public void unbindFeaturedYoutube() {
        if(this.featuredViewholder != null) {
            this.featuredViewholder.unbindFeaturedYoutube();
        }

        if(youtubeHelper != null) {
            youtubeHelper.reset();
        }
    }

    public enum ViewType {
        Stream, Featured, Row
    }
}
