/*
 * Base fragment that plays sermon media. Audio plays through a lazily built MediaPlayer that can
 * resume from a saved position. Video opens an in-app activity or an external viewer, chosen by
 * content type and player type. It acts as the IMediaPlayerProvider, so list adapters can wire
 * play, pause and share buttons to it. The playback position survives recreation through the
 * saved-instance bundle, and saving state also releases the player. The play button stops the live
 * stream and its service before launching anything.
 */
package com.norrevex.genesisapp.sermons;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.youtube.player.YouTubeIntents;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.analytics.MetaDataTypes;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.media.PlayerActivity;
import com.norrevex.genesisapp.models.IMediaObject;
import com.norrevex.genesisapp.models.MediaItem;
import com.norrevex.genesisapp.shared.GenesisBaseFragment;
import com.norrevex.genesisapp.shared.PlayVideoActivity;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamingService;
import com.norrevex.genesisapp.utils.UrlUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * Class that controls the views and logic when displaying a video / audio / youtube video
 */
public class PlayMediaFragment extends GenesisBaseFragment
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, IMediaPlayerProvider {

    private static final String TAG = PlayMediaFragment.class.getSimpleName();
    private static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";

    /**
     * Bundle key for the playback position in milliseconds.
     */
    protected final String argPlaybackPosition = "com.norrevex.genesisapp.sermons.SermonDetailsActivity.argPlaybackPosition";
    protected MediaPlayer mMediaPlayer;
    /**
     * 0 means start from the beginning; any other value is consumed by the next prepare and then
     * cleared.
     */
    protected int mPlaybackPosition;

    public PlayMediaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The position defaults to 0 when no player existed at save time, because only then is
            // the key left unwritten.
            mPlaybackPosition = savedInstanceState.getInt(argPlaybackPosition, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logging.logSaveStateEvent(TAG);
        // The player is stopped and released on every save, so playback does not continue. The
        // next playAudio builds a new player and onPrepared seeks back to the saved position.
        if (mMediaPlayer != null) {
            mPlaybackPosition = mMediaPlayer.getCurrentPosition();
            outState.putInt(argPlaybackPosition, mPlaybackPosition);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding only pauses, so the player and its position are kept.
            pauseAudio();
        }
    }

    protected void showYoutubeView(final IMediaObject mediaObject) {
        String url = mediaObject.getUrl();
        // The YouTube id is a watch URL's v parameter, else everything after the last '/', so a
        // trailing slash gives an empty id.
        final String urlComponent = UrlUtils.INSTANCE.youtubeId(url);

        // Without the YouTube app the watch URL opens through ACTION_VIEW; otherwise the in-app
        // player receives the id.
        if (!YouTubeIntents.isYouTubeInstalled(getActivity())) {
            showVideoOutsideOfApp(YOUTUBE_BASE_URL + urlComponent);
        } else {
            Intent intent = new Intent(getActivity(), YoutubePlayerActivity.class);
            intent.putExtra(Constants.titleParam, mediaObject.getTitle());
            intent.putExtra(Constants.youtubeUrlComponentParam, urlComponent);
            startActivity(intent);
        }
    }

    protected void showVideoOutsideOfApp(String videoUrl) {
        Logging.log("showVideoOutsideOfApp - Fragment");
        // Make sure stream is always stopped when opening video outside of app
        Stream.INSTANCE.stop();

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(videoUrl));
        startActivity(intent);
    }

    protected void showVimeoView(final IMediaObject mediaObject) {
        // The live stream is stopped before the web-view video activity starts.
        Stream.INSTANCE.stop();

        Intent intent = new Intent(getActivity(), WebViewVideoActivity.class);
        intent.putExtra(Constants.titleParam, mediaObject.getTitle());
        intent.putExtra(Constants.argMediaItemURL, mediaObject.getUrl());
        startActivity(intent);
    }

    protected void playVideo(final IMediaObject mediaItem) {
        Stream.INSTANCE.stop();

        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
        intent.putExtra(Constants.argMediaItemURL, mediaItem.getUrl());
        intent.putExtra(Constants.argTitle, mediaItem.getTitle());
        // The content type travels as its raw value rather than the enum.
        intent.putExtra(Constants.argMediaType, mediaItem.getContentType().getmValue());
        startActivity(intent);
    }

    @Override
    public boolean isPlaying() {
        // A missing player counts as not playing, so pause and the featured buttons treat it as
        // stopped.
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    protected void pauseAudio() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    protected void playAudio(PlayMediaFragment context, final IMediaObject mediaItem) {
        try {
            // Only the first call loads mediaItem. Later calls just resume the existing player,
            // whatever item they pass.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                mMediaPlayer.setAudioAttributes(audioAttributes);
                mMediaPlayer.setDataSource(mediaItem.getUrl());
                // The fragment passed in, not necessarily this one, receives the prepared and seek
                // callbacks.
                mMediaPlayer.setOnPreparedListener(context);
                mMediaPlayer.setOnSeekCompleteListener(context);
                mMediaPlayer.prepareAsync();
                // The progress dialog stays up until onPrepared dismisses it.
                mListener.showProgressDialog();
            } else {
                mMediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The failed player is dropped so the next call builds a fresh one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mListener.dismissProgressDialog();
        // With a saved position such as 90000, playback seeks first, and onSeekComplete starts it
        // and clears the position.
        if (mPlaybackPosition > 0) {
            mediaPlayer.seekTo(mPlaybackPosition);
        } else {
            mediaPlayer.start();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // The position is cleared so a later seek does not make a fresh prepare jump back to it.
        mPlaybackPosition = 0;
        mediaPlayer.start();
    }

    @Override
    public void setShareButtonClickListener(View mShareImageButton, final IMediaObject mediaObject) {
        mShareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is formatted from the item's title and its share URL.
                mListener.shareMessage(getString(R.string.share_sermon_format_string,
                        mediaObject.getTitle(), mediaObject.getShareUrl()));
            }
        });
    }

    @Override
    public void setPlayButtonClickListener(final ImageButton pauseButton, final ImageButton playButton, final IMediaObject mediaObject) {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics are logged for every content type before routing.
                logPlayAnalytics(mediaObject.getUrl(), mediaObject.getTitle(), mediaObject.getDateString());
                Stream.INSTANCE.stop();
                StreamingService.StopStreamService(view.getContext(), false);
                // HTML content goes to the YouTube path or the web-view player; audio opens
                // PlayerActivity and needs a MediaItem for the cast; everything else plays in
                // PlayVideoActivity.
                if (mediaObject.getContentType() == KitUtils.MediaContentType.HTML) {
                    if (mediaObject.getVideoPlayerType() == KitUtils.VideoPlayerType.Youtube) {
                        showYoutubeView(mediaObject);
                    } else { //Vimeo
                        showVimeoView(mediaObject);
                    }
                } else if (mediaObject.getContentType() == KitUtils.MediaContentType.Audio) {
                    launchPlayerActivity((MediaItem) mediaObject);
                } else {
                    playVideo(mediaObject);
                }
            }
        });
    }

    private void logPlayAnalytics(String url, String title, String dateString) {
        try {
            // The anonymous HashMap subclass fills the metadata in its initializer, with the URL
            // used as the resource id.
            HashMap<MetaDataTypes, String> meta = new HashMap<MetaDataTypes, String>(){{
                put(MetaDataTypes.RESOURCE_ID, url); // url
                put(MetaDataTypes.RESOURCE_NAME, title);
                put(MetaDataTypes.RESOURCE_DATE, dateString);
            }};
            AnalyticsEvent.INSTANCE.logWithMetaData(MbaTypes.EventType.SERMON, MbaTypes.EventNames.PLAY, meta);
        } catch (Exception e) {
            Logging.logException(e);
        }
    }

    private void launchPlayerActivity(MediaItem mediaObject) {
        Intent playerActivityIntent = PlayerActivity.getStartIntent(getContext(), mediaObject);
        startActivity(playerActivityIntent);
    }

    @Override
    public void setPauseButtonClickListener(final ImageButton pauseButton, final ImageButton playButton) {
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pauseAudio does nothing without a playing player, but the buttons are swapped
                // either way.
                pauseAudio();
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        });
    }
}
