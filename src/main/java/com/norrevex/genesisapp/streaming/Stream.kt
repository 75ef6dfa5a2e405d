/*
 * Singleton that owns one ExoPlayer and plays the HLS live video for liveStreamAccountId. The
 * enabled and audioOnly settings persist in the app preferences. start, stop, pause and resume
 * change the player and keep the started and paused flags in step. When playback ends, isLive
 * becomes false; that stops the player and posts a status event. When playback falls behind the
 * live window, the listener builds a new player, moves the view and mute setting to it, and
 * restarts.
 */
package com.norrevex.genesisapp.streaming

import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.models.Events
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * Controller for live streaming.
 */
object Stream {

    const val serviceDomain = "https://livestream.example"
    const val streamingEnabledKey = "StreamingEnabledFlag"
    const val audioOnlyKey = "StreamingAudioOnly"

    var churchId: String? = null
    /**
     * Built on first access to Stream and replaced only by the error listener. Read exoPlayer each
     * time instead of keeping a reference, because a kept reference goes stale after recovery.
     */
    var exoPlayer = initializeExoPlayer()
        private set
    var paused = false
    /**
     * Weak, so the singleton does not keep a destroyed view alive. It is used to move the video
     * surface onto a recreated player.
     */
    var lastPlayerView: WeakReference<PlayerView>? = null

    /**
     * Account key for the streaming service
     */
    var liveStreamAccountId: String? = null
    var started = false
    /**
     * Loaded once, on first access. The setter saves to preferences before updating the field.
     */
    var enabled = GenesisAppApplication.getInstance().prefs().getBoolean(streamingEnabledKey, false)
        set(value) {
            GenesisAppApplication.getInstance().prefsEditor().putBoolean(streamingEnabledKey, value).apply()
            field = value
        }

    var audioOnly = GenesisAppApplication.getInstance().prefs().getBoolean(audioOnlyKey, false)
        set(value) {
            GenesisAppApplication.getInstance().prefsEditor().putBoolean(audioOnlyKey, value).apply()
            field = value

            // Turning audio-only on detaches the video from its current view.
            if (value)
                setPlayerView(null)
        }

    var mute = true
        set(value) {
            field = value
            // Because mute starts true, playback is silent until something unmutes it.
            exoPlayer.volume = if (value) 0f else 1f
        }

    var isLive = false
        set(value) {
            field = value

            // Stopping also clears started, so a later start() prepares the media again.
            if (!field)
                stop()
        }

    val liveAndEnabled
        get() = isLive && enabled


    fun audioUri() = Uri.parse("${serviceDomain}/audio/$liveStreamAccountId/hls")

    /**
     * For account abc this gives the path /live/abc/hls under serviceDomain.
     */
    fun videoUri() = Uri.parse("${serviceDomain}/live/$liveStreamAccountId/hls")

    private fun initializeExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(GenesisAppApplication.getInstance()).build().apply {
            playWhenReady = true

            addListener(object : Player.Listener {

                // Recreates the player when playback has fallen behind the live window.
                override fun onPlayerError(error: PlaybackException) {
                    Crashlytics.logException(error)

                    if (isBehindLiveWindow(error)) {
                        // The new player gets the current volume and the old view before the old
                        // player is released. Clearing started is needed; otherwise start() would
                        // return early and the new player would never be prepared.
                        val oldPlayer = exoPlayer
                        // The new player gets the same listener, so recovery can happen again
                        // later.
                        exoPlayer = initializeExoPlayer()
                        exoPlayer.volume = if (mute) 0f else 1f
                        lastPlayerView?.get()?.player = exoPlayer
                        oldPlayer.release()
                        started = false
                        start()
                    }
                }

                private fun isBehindLiveWindow(error: PlaybackException): Boolean {
                    // Matches either the error code or a BehindLiveWindowException anywhere in the
                    // cause chain.
                    if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                        return true
                    }
                    var cause: Throwable? = error.cause
                    while (cause != null) {
                        if (cause is BehindLiveWindowException) {
                            return true
                        }
                        cause = cause.cause
                    }
                    return false
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        // The isLive setter also calls stop(). The event lets subscribers refresh
                        // their stream status.
                        isLive = false
                        EventBus.getDefault().post(Events.StreamStatusUpdate())
                    }
                }
            })
        }
    }

    fun start() {
        // Keeps an already prepared stream from being prepared again. Only stop() or recovery
        // clears the flag.
        if (started)
            return

        exoPlayer.playWhenReady = true

        // Always plays the video URI, even when audioOnly is set.
        exoPlayer.prepare(mediaSource(videoUri()))

        started = true
        paused = false
    }

    fun stop() {
        exoPlayer.stop()
        started = false
    }

    fun pause() {
        // Keeps the prepared media. resume() only sets playWhenReady back to true.
        exoPlayer.playWhenReady = false
        paused = true
    }

    fun resume() {
        exoPlayer.playWhenReady = true
        paused = false
    }

    @JvmOverloads
    fun setPlayerView(playerView: PlayerView?, mute: Boolean = this.mute) {
        // Moves the video surface from the previous view to the new one. Passing null only
        // detaches it.
        PlayerView.switchTargetView(exoPlayer, lastPlayerView?.get(), playerView)
        lastPlayerView = WeakReference(playerView)
        this.mute = mute
    }

    private fun mediaSource(uri: Uri): MediaSource {
        // Builds a fresh factory with default HTTP settings on every call.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(
                uri
            )
        )
    }
}
