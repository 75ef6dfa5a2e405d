/*
 * Audio player screen that plays the single MediaItem passed in its start intent, with a playback
 * notification and a media session. getStartIntent packs the item as an extra. onCreate binds the
 * views, then handleIntent copies the item's URLs and title into an ExoPlayerAudioItem,
 * handleTheming turns the texts white, and initPlayer builds the player, notification manager and
 * session around that item. initPlayer reads mediaItem and the bound views, so it must run after
 * handleIntent and the findViewById calls. releasePlayer tears the playback objects down and runs
 * from onDestroy and when the notification is cancelled.
 */
package com.norrevex.genesisapp.media;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.ImageUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.MediaItem;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;
import com.squareup.picasso.Picasso;

public class PlayerActivity extends GenesisBaseActivity {
    /**
     * Name reported to trackScreenView when the screen is created.
     */
    public static final String SCREEN_NAME = "Audio Player";
    private PlayerView playerView;

    private ExoPlayer player;

    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    TextView ministryoneTitle;
    ImageButton exo_play;
    ImageButton ministryoneClose;
    ImageView ministryoneAlbumArt;

    /**
     * Built once in handleIntent; initPlayer, the notification adapter and the queue navigator all
     * read this same item.
     */
    private ExoPlayerAudioItem mediaItem;

    public static Intent getStartIntent(Context context, MediaItem item) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // handleIntent reads this back with getParcelableExtra under the same ARG_MEDIA_ITEM key.
        intent.putExtra(ConstantsMedia.ARG_MEDIA_ITEM, item);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        trackScreenView(SCREEN_NAME);

        playerView = findViewById(R.id.player_view);
        ministryoneTitle = findViewById(R.id.ministryone_title);
        // handleTheming runs later in onCreate and sets this same view to white, replacing the
        // theme color.
        ministryoneTitle.setTextColor(Config.INSTANCE.getThemeColors().getPrimaryTextColor());
        ministryoneAlbumArt = findViewById(R.id.ministryone_album_art);

        exo_play = findViewById(R.id.exo_play);
        // Resumes playback or rebuilds the player; see exoPlayClicked.
        exo_play.setOnClickListener(view->exoPlayClicked());
        ministryoneClose = findViewById(R.id.ministryone_close);
        ministryoneClose.setOnClickListener(view->ministryoneCloseClicked());

        // Order matters: mediaItem must exist before initPlayer uses its URI, title and image.
        handleIntent();
        handleTheming();
        initPlayer();
    }

    private void handleTheming() {
        // Looks up the player controller's duration and position texts by their exo_ ids, then the
        // title again, and makes all three white.
        TextView durationText = (TextView) findViewById(R.id.exo_duration);
        durationText.setTextColor(ContextCompat.getColor(PlayerActivity.this, android.R.color.white));

        TextView positionText = (TextView) findViewById(R.id.exo_position);
        positionText.setTextColor(ContextCompat.getColor(PlayerActivity.this, android.R.color.white));

        TextView titleText = (TextView) findViewById(R.id.ministryone_title);
        titleText.setTextColor(ContextCompat.getColor(PlayerActivity.this, android.R.color.white));
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The organization name from config becomes the item's description, which the notification
        // shows as its text line.
        String artist = Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationName();

        Uri imageUri = null;
        Uri mediaUri = null;
        String title = "";

        // With no extra, item is null, so both URIs stay null and the title stays empty;
        // initPlayer then plays Uri.EMPTY.
        MediaItem item = intent.getParcelableExtra(ConstantsMedia.ARG_MEDIA_ITEM);
        if (item != null) {
            // Each URL is checked for null before Uri.parse, so a missing URL leaves the URI null
            // instead of being parsed.
            imageUri = item.getImageUrl() != null ? Uri.parse(item.getImageUrl()) : null;
            mediaUri = item.getUrl() != null ? Uri.parse(item.getUrl()) : null;
            title = item.getTitle() != null ? item.getTitle() : "";
        }

        mediaItem = new ExoPlayerAudioItem();
        mediaItem.setBitmapResource(imageUri);
        mediaItem.setDescription(artist);
        // Every item gets the same fixed id, since this screen plays only one item.
        mediaItem.setMediaId(ConstantsMedia.PLAYER_MEDIA_ID);
        mediaItem.setTitle(title);
        mediaItem.setUri(mediaUri);
    }

    @Override
    public void onDestroy() {
        // Releases the player, session and notification before the activity is torn down.
        releasePlayer();
        super.onDestroy();
    }

    private void exoPlayClicked() {
        // Both objects exist while playback is set up, so the tap just resumes; after
        // releasePlayer has set player to null the whole pipeline is rebuilt by initPlayer.
        if (player != null && playerNotificationManager != null) {
            player.setPlayWhenReady(true);
        } else {
            initPlayer();
        }
    }

    private void ministryoneCloseClicked() {
        finish();
    }

    private void initPlayer() {
        Logging.log("initPlayer for Sermons");
        // Seek back jumps 10000 ms (10 s) and seek forward 30000 ms (30 s); the player is built on
        // the application context.
        player = new ExoPlayer.Builder(GenesisAppApplication.getInstance()).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(30000).build();

        // Create a data source factory.
        DefaultHttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSource.Factory()
                        .setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)))
                        .setAllowCrossProtocolRedirects(true);

        // Create a progressive media source pointing to a stream uri.
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(mediaItem.getUri() != null ? mediaItem.getUri() : Uri.EMPTY));

        // Set the media source to be played.
        player.prepare(mediaSource);
        // Passing true to setAudioAttributes below makes the player handle audio focus itself for
        // this music content.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        player.setAudioAttributes(audioAttributes, true);

        ministryoneTitle.setText(mediaItem.getTitle());
        // Picasso loads the artwork asynchronously; getNotificationBitmap later reads whatever
        // drawable has landed in this view.
        Picasso.with(this).load(mediaItem.getBitmapResource()).into(ministryoneAlbumArt);

        playerView.setPlayer(player);
        // A timeout of 0 together with no hide-on-touch keeps the controls permanently on screen.
        playerView.setControllerShowTimeoutMs(0); // Never hide
        playerView.setControllerHideOnTouch(false); // Never hide

        // Playback starts as soon as enough of the stream has buffered.
        player.setPlayWhenReady(true);

        // Posts notification id PLAYBACK_NOTIFICATION_ID on the PLAYBACK_CHANNEL_ID channel, named
        // from R.string.playback_channel_name.
        playerNotificationManager =
                new PlayerNotificationManager.Builder(this, ConstantsMedia.PLAYBACK_NOTIFICATION_ID, ConstantsMedia.PLAYBACK_CHANNEL_ID)
                        .setChannelNameResourceId(R.string.playback_channel_name)
                        .setMediaDescriptionAdapter(
                                new PlayerNotificationManager.MediaDescriptionAdapter() {
                                    @Override
                                    public String getCurrentContentTitle(Player player) {
                                        return mediaItem.getTitle();
                                    }

                                    @Override
                                    public String getCurrentContentText(Player player) {
                                        return mediaItem.getDescription();
                                    }

                                    @Override
                                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                                        // Returns the bitmap synchronously, so the callback for
                                        // late delivery is never used.
                                        return getNotificationBitmap();
                                    }

                                    @Override
                                    public PendingIntent createCurrentContentIntent(Player player) {
                                        // With no content intent, tapping the notification body
                                        // opens nothing.
                                        return null;
                                    }
                                })
                        .setNotificationListener(
                                new PlayerNotificationManager.NotificationListener() {
                                    @Override
                                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                                        // When the notification is cancelled, playback is
                                        // released; a later tap on play rebuilds it through
                                        // exoPlayClicked.
                                        releasePlayer();
                                    }
                                })
                        .build();
        // Must come after build, because it configures the playerNotificationManager field just
        // assigned.
        setNotificationControlVisibility();

        playerNotificationManager.setPlayer(player);

        mediaSession = new MediaSessionCompat(this, ConstantsMedia.MEDIA_SESSION_TAG);
        mediaSession.setActive(true);
        // Links the notification to this session's token.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // Whatever window index i is asked for, the description is always that of the one item.
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int i) {
                return mediaItem.getMediaDescription(mediaItem);
            }
        });

        // Attaching the player lets media-session commands drive this player.
        mediaSessionConnector.setPlayer(player);
    }

    private Bitmap getNotificationBitmap() {
        // If Picasso has not finished loading, or the load failed, the drawable is null and a 240
        // by 240 sample of code_background is used instead.
        ministryoneAlbumArt.invalidate();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ministryoneAlbumArt.getDrawable();
        if(bitmapDrawable != null)
            return bitmapDrawable.getBitmap();
        else
            return ImageUtils.INSTANCE.decodeSampledBitmapFromResource(getResources(), R.drawable.code_background, 240, 240);
    }

    private void setNotificationControlVisibility() {
        // With a single item there is no previous or next track, so those buttons are hidden along
        // with stop.
        playerNotificationManager.setUseStopAction(false);
        playerNotificationManager.setUsePreviousAction(false);
        playerNotificationManager.setUseNextAction(false);
    }

    private void releasePlayer() {
        // The session is released first, then the connector and notification are detached from the
        // player before it is released.
        mediaSession.release();
        mediaSessionConnector.setPlayer(null);
        playerNotificationManager.setPlayer(null);
        if (player != null) {
            player.release();
            // Setting player to null is how exoPlayClicked knows it must call initPlayer again.
            player = null;
        }
    }

}
