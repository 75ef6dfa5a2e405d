package com.norrevex.genesisapp.streaming;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.media.ConstantsMedia;
import com.norrevex.genesisapp.models.Config;

/**
 * Keeps the live stream's audio playing while no screen shows the stream: a foreground media
 * service over the player of {@link Stream}, with the playback notification.
 */
public class StreamingService extends Service {

    /**
     * Set while a screen hands the stream to this service as it goes away (for example to show
     * the profile), so the next list refresh does not stop it again.
     */
    public static boolean showingProfile = false;

    private PlayerNotificationManager playerNotificationManager;

    /**
     * A foreground start obliges onStartCommand to reach startForeground: the not-live branch
     * calls it directly, and the live branch relies on onNotificationPosted.
     */
    public static void StartSteamService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, StreamingService.class));
    }

    /**
     * Stops the service; with stopStream the stream itself stops too, otherwise a screen takes
     * the playing stream over.
     */
    public static void StopStreamService(Context context, boolean stopStream) {
        if (stopStream) {
            Stream.INSTANCE.stop();
        }
        // A null context still stops the stream when asked; only the service stop is skipped.
        if (context != null) {
            context.stopService(new Intent(context, StreamingService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playerNotificationManager =
                new PlayerNotificationManager.Builder(this, ConstantsMedia.PLAYBACK_NOTIFICATION_ID, ConstantsMedia.PLAYBACK_CHANNEL_ID)
                        .setChannelNameResourceId(R.string.playback_channel_name)
                        .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                            @Override
                            public CharSequence getCurrentContentTitle(Player player) {
                                return Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationName();
                            }

                            @Nullable
                            @Override
                            public CharSequence getCurrentContentText(Player player) {
                                return getString(R.string.live_with_circle);
                            }

                            @Nullable
                            @Override
                            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                                // No artwork in the notification.
                                return null;
                            }

                            @Nullable
                            @Override
                            public PendingIntent createCurrentContentIntent(Player player) {
                                // Null: tapping the notification opens no screen.
                                return null;
                            }
                        })
                        .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                            @Override
                            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                                // Runs on each posted update; a repeated startForeground with the
                                // same id replaces the notification and keeps the service in the
                                // foreground.
                                startForeground(notificationId, notification);
                            }

                            @Override
                            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                                // Dismissing the notification ends the background audio.
                                Stream.INSTANCE.stop();
                                stopSelf();
                            }
                        })
                        .build();
        // The notification shows no stop, previous or next buttons; dismissing it is what stops
        // the stream (onNotificationCancelled).
        playerNotificationManager.setUseStopAction(false);
        playerNotificationManager.setUsePreviousAction(false);
        playerNotificationManager.setUseNextAction(false);
        // The player shared through Stream, so the notification follows what the screens were
        // playing.
        playerNotificationManager.setPlayer(Stream.INSTANCE.getExoPlayer());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the sound goes on in the background: no screen shows the video.
        Stream.INSTANCE.setPlayerView(null);
        if (Stream.INSTANCE.getLiveAndEnabled()) {
            Stream.INSTANCE.start();
        } else {
            // A foreground start must reach startForeground before the service may stop.
            startForeground(ConstantsMedia.PLAYBACK_NOTIFICATION_ID,
                    new NotificationCompat.Builder(this, ConstantsMedia.PLAYBACK_CHANNEL_ID)
                            .setSmallIcon(com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon)
                            .build());
            stopSelf();
        }
        // If the system kills the process, the service is not recreated and the stream does not
        // come back by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The player is detached first, then stopForeground(true) removes the notification along
        // with the foreground state.
        playerNotificationManager.setPlayer(null);
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
