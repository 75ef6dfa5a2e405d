/*
 * Binds media items to three kinds of cards: a live stream card, a plain row, and a featured card
 * that may host a YouTube player. The stream card hands its player view and controls to the shared
 * Stream object. Mute, unmute and audio-only changes are written straight to Stream. The featured
 * card hands its views to YoutubeHelper and then marks itself non-recyclable. youtubeBound makes
 * later bindFeatured calls return early until unbindFeaturedYoutube clears it.
 */
package com.norrevex.genesisapp.view_holders;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.IMediaObject;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.sermons.MyMediaRecyclerViewAdapter;
import com.norrevex.genesisapp.sermons.YoutubeHelper;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamingService;

import java.util.Arrays;
import java.util.Collections;

public class MediaHolder extends GenesisViewHolder {

    /**
     * Records which bind method ran last on this holder.
     */
    public MyMediaRecyclerViewAdapter.ViewType type;
    public boolean youtubeBound = false;

    /**
     * These views are looked up only for featured cards and stay null for other cards.
     */
    private CardView cardView = null;
    private View thumbnailView = null;
    private View playButton = null;
    private ViewGroup fullscreenContainer = null;
    private View youtubeFadeOverlay = null;
    private ProgressBar youtubeLoadingView = null;

    public MediaHolder(View view, ThemeColors appearance, boolean featured) {
        super(view, appearance);

        if (featured) {
            cardView = view.findViewById(R.id.bannerCardView);
            thumbnailView = view.findViewById(R.id.bannerImageView);
            playButton = view.findViewById(R.id.playImageButton);
            youtubeFadeOverlay = view.findViewById(R.id.featuredSermonYoutubeLoadingFade);
            youtubeLoadingView = view.findViewById(R.id.featuredSermonYoutubeLoading);
            youtubeLoadingView.setIndeterminateTintList(ColorStateList.valueOf(view.getResources().getColor(R.color.backgroundColorForPlaceholderLight)));
            // The cast requires the view's context to be an Activity. The container is searched in
            // the whole Activity layout, not inside this card.
            fullscreenContainer = ((Activity)view.getContext()).findViewById(R.id.main_content);
            mTypeTextView.setTextColor(appearance.getAccentColor());

            // The share view is either a TextView or an ImageButton. The layout's tag of
            // "TextView" tells which, and so whether it gets a text color or a drawable.
            if ((mShareImageButton.getTag()).equals("TextView")) {
                ((TextView) mShareImageButton).setTextColor(appearance.getActionColor());
            } else {
                ((ImageButton) mShareImageButton).setImageDrawable(Config.INSTANCE.getThemeDrawables().getShareButtonDrawable());
            }
        }
    }

    /**
     * Assumes the stream layout, since it uses the player view, mute buttons and audio switch
     * without null checks.
     */
    public void bindStream() {
        type = MyMediaRecyclerViewAdapter.ViewType.Stream;
        // In audio-only mode no player view is attached before the stream starts.
        if (!Stream.INSTANCE.getAudioOnly()) {
            Stream.INSTANCE.setPlayerView(playerView);
        }
        Stream.INSTANCE.start();
        playerView.setUseController(false);

        // Exactly one of the mute and unmute buttons is visible, chosen from the current Stream
        // mute state. Each click swaps them.
        muteAudio.setVisibility(Stream.INSTANCE.getMute() ? View.GONE : View.VISIBLE);
        muteAudio.setOnClickListener(v -> {
            Stream.INSTANCE.setMute(true);
            muteAudio.setVisibility(View.GONE);
            unmuteAudio.setVisibility(View.VISIBLE);
        });

        unmuteAudio.setVisibility(Stream.INSTANCE.getMute() ? View.VISIBLE : View.GONE);
        unmuteAudio.setOnClickListener(v -> {
            // Unmuting is logged as a live-stream play event, while muting is not logged.
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.LIVE_STREAM, MbaTypes.EventNames.PLAY);
            Stream.INSTANCE.setMute(false);
            unmuteAudio.setVisibility(View.GONE);
            muteAudio.setVisibility(View.VISIBLE);
        });

        audioSwitch.setChecked(Stream.INSTANCE.getAudioOnly());
        // Turning audio-only off reattaches this holder's player view. Turning it on only updates
        // the flag in Stream.
        audioSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    Stream.INSTANCE.setAudioOnly(isChecked);
                    if (!isChecked) {
                        Stream.INSTANCE.setPlayerView(playerView);
                    }
                }
        );

        // Passes false along with the card's context when asking StreamingService to stop its
        // stream service.
        StreamingService.StopStreamService(mContainer.getContext(), false);
    }

    /**
     * Row cards always use the non-featured image sizing and hide the image when the item has
     * none.
     */
    public void bind(IMediaObject sermon, Context context) {
        type = MyMediaRecyclerViewAdapter.ViewType.Row;

        mTitleTextView.setText(sermon.getTitle());
        mDateTextView.setText(sermon.getSinceDateString());

        if (sermon.hasImage()) {
            setupCardWithImage(sermon.getImageUrl(), context, false);
        } else {
            setupCardWithoutImage(false);
        }
    }

    /**
     * Returns early once a YouTube player is attached, so rebinding the same holder does not start
     * the player again.
     */
    public void bindFeatured(IMediaObject sermon, String typeName, Context context, YoutubeHelper helper) {
        if (youtubeBound) {
            return; // This should already be bound
        }

        type = MyMediaRecyclerViewAdapter.ViewType.Featured;
        mTypeTextView.setText(typeName);
        mTitleTextView.setText(sermon.getTitle());
        mDateTextView.setText(sermon.getSinceDateString());

        if (sermon.hasImage()) {
            setupCardWithImage(sermon.getImageUrl(), context, true);
        } else {
            setupCardWithoutImage(true);
        }

        if (sermon.getVideoPlayerType() == KitUtils.VideoPlayerType.Youtube) {
            youtubeBound = true;
            // Keeps RecyclerView from reusing this holder for other items while it hosts the
            // YouTube player.
            this.setIsRecyclable(false);
            helper.initYoutube(fullscreenContainer, cardView,
                    Collections.singletonList(playButton),
                    Arrays.asList(youtubeFadeOverlay, youtubeLoadingView),
                    Arrays.asList(thumbnailView, youtubeFadeOverlay,youtubeLoadingView, playButton),
                    Collections.emptyList(),
                    Arrays.asList(thumbnailView, playButton));
        } else {
            // For featured items that do not use YouTube, the thumbnail gets no click listener.
            thumbnailView.setOnClickListener(null);
        }
    }

    /**
     * Only clears the flag so the next bindFeatured runs in full. The holder stays non-recyclable.
     */
    public void unbindFeaturedYoutube() {
        youtubeBound = false;
    }
}
