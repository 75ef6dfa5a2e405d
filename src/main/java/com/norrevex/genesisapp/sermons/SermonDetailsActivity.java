/*
 * Fills a sermon details screen from one media item: title, long date, an HTML description with
 * tappable links, a banner image and a themed share button. The item comes from the saved state
 * and then from the launching intent, so an intent extra replaces a restored one. Tapping play
 * logs a play event and then, by content type, opens a web view video screen, the player activity
 * or the video screen. An in-place MediaPlayer starts only when a positive playback position was
 * restored; it prepares asynchronously, seeks, then starts. Items with the YouTube player type get
 * a YoutubeHelper that saves its own state and is torn down in onDestroy.
 */
package com.norrevex.genesisapp.sermons;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrevex.fmskit.utils.CompatUtils;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.analytics.MetaDataTypes;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.media.PlayerActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.IMediaObject;
import com.norrevex.genesisapp.models.MediaItem;
import com.norrevex.genesisapp.models.ThemeColors;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.norrevex.genesisapp.shared.PlayVideoActivity;
import com.norrevex.genesisapp.utils.UrlUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class SermonDetailsActivity extends GenesisBaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, IMediaPlayerProvider {
    /**
     * Bundle key for the audio position in milliseconds, as returned by
     * MediaPlayer.getCurrentPosition; written in onSaveInstanceState and read back in onCreate.
     */
    protected final String argPlaybackPosition = "com.norrevex.genesisapp.sermons.SermonDetailsActivity.argPlaybackPosition";
    public String SCREEN_NAME = "Sermon Details";

    /**
     * Dereferenced without checks from onCreate on, so the saved state or the intent must supply
     * it.
     */
    protected MediaItem mMediaItem;

    protected MediaPlayer mMediaPlayer;
    /**
     * Milliseconds to resume from; zero means start from the beginning. Cleared in onSeekComplete
     * once the restored position has been reached.
     */
    protected int mPlaybackPosition;

    /**
     * Created only for items whose player type is YouTube, so every use checks for null.
     */
    private YoutubeHelper youtubeHelper;

    private CoordinatorLayout rootView = null;
    private RelativeLayout headerContainer = null;
    private ImageView thumbnailImage = null;
    private View youtubeFadeOverlay = null;
    private ProgressBar youtubeLoadingView = null;
    private View playButton = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sermon_details);

        // Restore first: the intent check below runs afterwards and wins when both hold an item.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable(Constants.argTappedItem) != null)
                this.mMediaItem = savedInstanceState.getParcelable(Constants.argTappedItem);

            this.mPlaybackPosition = savedInstanceState.getInt(argPlaybackPosition, 0);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable(Constants.argTappedItem) != null) {
            this.mMediaItem = getIntent().getParcelableExtra(Constants.argTappedItem);
        }

        if (mMediaItem.getVideoPlayerType() == KitUtils.VideoPlayerType.Youtube) {
            // The helper gets the video id taken from the item URL plus the saved state, so it can
            // restore itself.
            this.youtubeHelper = new YoutubeHelper(UrlUtils.INSTANCE.youtubeId(mMediaItem.getUrl()), savedInstanceState);
        }

        // Both setup calls look up their own views, so they do not rely on the fields assigned
        // below.
        this.setupViewForMediaItem();
        this.setupPlayActionsForItem(this.mMediaItem);

        rootView = findViewById(R.id.sermonDetailsCoordinatorLayout);
        headerContainer = findViewById(R.id.sermonDetailsHeaderContainer);
        thumbnailImage = findViewById(R.id.bannerImageView);
        youtubeFadeOverlay = findViewById(R.id.sermonDetailsYoutubeLoadingFade);
        youtubeLoadingView = findViewById(R.id.sermonDetailsYoutubeLoading);
        playButton = findViewById(R.id.playImageButton);

        // Tints the indeterminate spinner with the light placeholder color.
        youtubeLoadingView.setIndeterminateTintList(
                ColorStateList.valueOf(
                        this.getResources().getColor(R.color.backgroundColorForPlaceholderLight))
        );

        // Code to play hosted youtube video

        if (mMediaItem.getContentType() == KitUtils.MediaContentType.HTML && mMediaItem.getVideoPlayerType() == KitUtils.VideoPlayerType.Youtube) {
            // Reached only for HTML content with the YouTube player type; the same player-type
            // check created the helper above, so it is not null here.
            this.youtubeHelper.initYoutube(
                    rootView,
                    headerContainer,
                    Collections.singletonList(playButton),
                    Arrays.asList(youtubeFadeOverlay, youtubeLoadingView),
                    Arrays.asList(thumbnailImage, youtubeFadeOverlay, youtubeLoadingView, playButton),
                    Collections.emptyList(),
                    Arrays.asList(thumbnailImage, playButton)
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not just once per creation, so returning to the screen counts as
        // another page view.
        logAnalyticsForScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than releases, so a later playAudio call can call start on the same
        // player.
        pauseAudio();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The item is saved so a recreated activity can rebuild the screen without the intent.
        outState.putParcelable(Constants.argTappedItem, this.mMediaItem);

        if (mMediaPlayer != null) {
            // The position is read before stop; e.g. 95000 ms saved here makes the next onCreate
            // auto-resume at that point.
            outState.putInt(argPlaybackPosition, mMediaPlayer.getCurrentPosition());
            mMediaPlayer.stop();
        }

        // Only YouTube items have a helper that needs to write its state.
        if (this.youtubeHelper != null) {
            this.youtubeHelper.saveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.youtubeHelper != null) {
            this.youtubeHelper.onDestroy();
        }
    }

    /**
     * Wires the play, pause and share buttons and, after a restore, resumes audio.
     */
    protected void setupPlayActionsForItem(final MediaItem mediaItem) {
        ImageButton playButton = this.findViewById(R.id.playImageButton);
        ImageButton pauseButton = this.findViewById(R.id.pauseImageButton);

        // YouTube items get no play or pause listeners here.
        if (mediaItem.getVideoPlayerType() != KitUtils.VideoPlayerType.Youtube) {
            setPlayButtonClickListener(pauseButton, playButton, mediaItem);
            setPauseButtonClickListener(pauseButton, playButton);
        }

        ImageButton shareButton = this.findViewById(R.id.shareItemImageButton);
        shareButton.setBackground(Config.INSTANCE.getThemeDrawables().getShareButtonDrawable());
        shareButton.setBackgroundColor(Config.INSTANCE.getThemeColors().getBackgroundColor());
        setShareButtonClickListener(shareButton, mediaItem);

        // Restored position above zero: e.g. 95000 shows the pause button, playAudio creates the
        // player, onPrepared seeks to 95000 and onSeekComplete starts playback and resets the
        // position to 0.
        if (this.mPlaybackPosition > 0) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);

            this.playAudio(this, mediaItem);
        }
    }

    /**
     * Passes the URL, title and the raw value of the content type to PlayVideoActivity.
     */
    protected void playVideo(Context context, final IMediaObject mediaItem) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(Constants.argMediaItemURL, mediaItem.getUrl());
        intent.putExtra(Constants.argTitle, mediaItem.getTitle());
        intent.putExtra(Constants.argMediaType, mediaItem.getContentType().getmValue());
        this.startActivity(intent);
    }

    @Override
    public boolean isPlaying() {
        // False when no player has been created yet.
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    protected void pauseAudio() {
        if (this.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void logPlayAnalytics(String id, String name, String date) {
        try {
            // An anonymous HashMap subclass fills the metadata; the URL is logged as the resource
            // id.
            final HashMap<MetaDataTypes, String> params = new HashMap<MetaDataTypes, String>() {{
                put(MetaDataTypes.RESOURCE_ID, id);
                put(MetaDataTypes.RESOURCE_NAME, name);
                put(MetaDataTypes.RESOURCE_DATE, date);
            }};

            AnalyticsEvent.INSTANCE.logWithMetaData(MbaTypes.EventType.SERMON, MbaTypes.EventNames.PLAY, params);
        } catch (Exception e) {
            // Failures are logged and swallowed, so a thrown analytics error does not stop
            // playback.
            Logging.logException(e);
        }
    }

    /**
     * The first call creates, configures and prepares the player and shows a progress dialog until
     * onPrepared; later calls just call start. The listener gets both the prepared and
     * seek-complete callbacks. The play event is logged in either branch, but an IOException from
     * setDataSource skips it.
     */
    protected void playAudio(final SermonDetailsActivity listener, final IMediaObject mediaItem) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                mMediaPlayer.setAudioAttributes(audioAttributes);

                mMediaPlayer.setDataSource(mediaItem.getUrl());
                mMediaPlayer.setOnPreparedListener(listener);
                mMediaPlayer.setOnSeekCompleteListener(listener);
                // Asynchronous, so playback begins only in onPrepared or, after a seek, in
                // onSeekComplete.
                mMediaPlayer.prepareAsync();

                this.showProgressDialog();
            } else {
                mMediaPlayer.start();
            }

            this.logPlayAnalytics(mediaItem.getUrl(), mediaItem.getTitle(), mediaItem.getDateString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.dismissProgressDialog();
        // With a position to restore, start waits for onSeekComplete; otherwise playback begins at
        // once.
        if (mPlaybackPosition > 0) {
            mp.seekTo(mPlaybackPosition);
        } else {
            mp.start();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Cleared so a later prepared or seek callback does not jump back to the restored point.
        mPlaybackPosition = 0;
        mp.start();
    }

    protected void showVimeoView(final IMediaObject mediaObject) {
        // HTML content plays in WebViewVideoActivity, with the title and URL passed as extras.
        Intent intent = new Intent(this, WebViewVideoActivity.class);
        intent.putExtra(Constants.titleParam, mediaObject.getTitle());
        intent.putExtra(Constants.argMediaItemURL, mediaObject.getUrl());
        this.startActivity(intent);
    }

    @Override
    public void setShareButtonClickListener(View shareButton, final IMediaObject mediaObject) {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The format string gets the title and share URL as its two arguments.
                String shareBody = getString(R.string.share_sermon_format_string, mediaObject.getTitle(),mediaObject.getShareUrl());
                shareMessage(shareBody);
            }
        });
    }

    @Override
    public void setPlayButtonClickListener(final ImageButton pauseButton, final ImageButton playButton, final IMediaObject mediaObject) {
        final Context context = this;

        // Every branch logs a play event first, then routes by content type; anything other than
        // HTML or Audio goes to the video screen.
        playButton.setOnClickListener(view -> {
            if (mediaObject.getContentType() == KitUtils.MediaContentType.HTML) {
                logPlayAnalytics(mediaObject.getUrl(), mediaObject.getTitle(), mediaObject.getDateString());
                showVimeoView(mediaObject);
            } else if (mediaObject.getContentType() == KitUtils.MediaContentType.Audio) {
                logPlayAnalytics(mediaObject.getUrl(), mediaObject.getTitle(), mediaObject.getDateString());
                // The cast holds here because setupPlayActionsForItem passes this activity's
                // MediaItem.
                launchPlayerActivity((MediaItem) mediaObject);
            } else {
                logPlayAnalytics(mediaObject.getUrl(), mediaObject.getTitle(), mediaObject.getDateString());
                playVideo(context, mediaObject);
            }
        });
    }

    private void launchPlayerActivity(MediaItem mediaObject) {
        startActivity(PlayerActivity.getStartIntent(this, mediaObject));
    }

    @Override
    public void setPauseButtonClickListener(final ImageButton pauseButton, final ImageButton playButton) {
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses only if playing, then swaps the buttons back to the play state.
                pauseAudio();

                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Logs a sermon detail page view with title and date, then tracks the screen name; any
     * exception is logged instead of thrown.
     */
    private void logAnalyticsForScreen() {
        try {
            final HashMap<MetaDataTypes, String> params = new HashMap<MetaDataTypes, String>() {{
                put(MetaDataTypes.RESOURCE_NAME, mMediaItem.getTitle());
                put(MetaDataTypes.RESOURCE_DATE, mMediaItem.getDateString());
            }};

            AnalyticsEvent.INSTANCE.logWithMetaData(MbaTypes.EventType.PAGE_VIEW, MbaTypes.EventNames.SERMON_DETAIL, params);
            trackScreenView(SCREEN_NAME);

        } catch (Exception e) {
            Logging.logException(e);
        }
    }

    /**
     * Applies theme colors to each text view and the share button, then loads the description and
     * banner.
     */
    private void setupViewForMediaItem() {
        ThemeColors themeColors = Config.INSTANCE.getThemeColors();

        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(this.mMediaItem.getTitle());
        titleTextView.setTextColor(themeColors.getPrimaryTextColor());

        TextView dateTextView = findViewById(R.id.sinceDateTextView);
        dateTextView.setText(this.mMediaItem.getDateLongString());
        dateTextView.setTextColor(themeColors.getSecondaryTextColor());

        ImageView menuImageView = findViewById(R.id.shareItemImageButton);
        menuImageView.setColorFilter(themeColors.getPrimaryTextColor());

        TextView descriptionTextView = findViewById(R.id.descriptionTextView);
        descriptionTextView.setLinkTextColor(themeColors.getAccentColor());
        // The CSS color option is used only above API 23; older devices get the plain conversion.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            descriptionTextView.setText(CompatUtils.fromHtml(this.mMediaItem.getDescription(), Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        } else {
            descriptionTextView.setText(CompatUtils.fromHtml(this.mMediaItem.getDescription()));
        }
        descriptionTextView.setTextColor(themeColors.getPrimaryTextColor());
        descriptionTextView.setClickable(true);
        // The movement method is what makes links in the converted HTML respond to taps.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        ImageView bannerImageView = findViewById(R.id.bannerImageView);
        bannerImageView.setBackgroundColor(Config.INSTANCE.getThemeColors().getBackgroundColor());
        // A null, empty or blank image URL skips loading and leaves the themed background color
        // showing.
        if (!KitUtils.isNullOrEmptyOrWhitespace(this.mMediaItem.getImageUrl())) {
            Picasso.with(this).load(this.mMediaItem.getImageUrl()).into(bannerImageView);
        }
    }

}
