/*
 * Manages one embedded YouTube player per video id so it can outlive activity recreation and
 * fullscreen switches. The player view, the fullscreen view and the player sit in companion maps
 * keyed by the id, as weak references, while four flags go into the saved Bundle and come back
 * through the constructor. initYoutube stores the containers and view lists, then attaches a
 * cached or new player view. Tapping a before-loading view calls handleClick, which moves the
 * views through loading and playing states. Once playback starts, a transparent strip over the
 * player opens the video outside the app.
 */
package com.norrevex.genesisapp.sermons

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.shared.BackPressedConsumer
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.utils.removeFromParent
import com.norrevex.genesisapp.utils.toPx
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import java.lang.ref.WeakReference

class YoutubeHelper(val youtubeId: String, saveState: Bundle?)  {

    /**
     * Set by initYoutube; the lists are switched between GONE and VISIBLE as a tap moves from
     * before-loading to loading to playing.
     */
    var fullscreenContainer: ViewGroup? = null
    var hideWhileLoadingViews: List<View>? = null
    var showWhileLoadingViews: List<View>? = null
    var hideWhilePlayingViews: List<View>? = null
    var showWhilePlayingViews: List<View>? = null
    var showBeforeLoadingViews: List<View>? = null
    /**
     * wasFullscreen stays true after leaving fullscreen until reset, and makes initYoutube restore
     * the fullscreen view or show the player as already started; clicked makes onReady start the
     * video.
     */
    var fullscreen = false
    var wasFullscreen = false
    var playing = false
    var clicked = false

    companion object {
        /**
         * One options object is shared by every player view this class creates.
         */
        private val playerOptions =
                IFramePlayerOptions.Builder()
                    .controls(1)
                    .fullscreen(1)
                    .build()

        /**
         * Each key gets ":" and the video id appended, e.g. youtubePlaying:X for id X, so helpers
         * for different videos can save into one Bundle without clashing.
         */
        private const val fullscreenKey = "youtubeFullscreen"
        private const val wasFullscreenKey = "youtubeWasFullscreen"
        private const val playingKey = "youtubePlaying"
        private const val clickedKey = "youtubeClicked"

        private const val clickToBrowserViewTag = "clickToBrowser"

        /**
         * Kept in the companion so a recreated activity finds the same player view and player;
         * weak references mean get() can return null once nothing else holds them, and every use
         * checks for that.
         */
        var playerViewRef = HashMap<String, WeakReference<YouTubePlayerView?>>()
        var fullscreenViewRef = HashMap<String, WeakReference<View?>>()
        var playerRef = HashMap<String, WeakReference<YouTubePlayer?>>()

        /**
         * Adds a transparent strip, full width and 64.toPx() tall with a 64.toPx() end margin, to
         * the given group; an earlier strip found by tag is removed first so repeated calls leave
         * only one.
         */
        fun addClickToBrowserView(view: ViewGroup, youtubeId: String) {
            val clickViewContainer = view

            val oldView = clickViewContainer.findViewWithTag<View>(clickToBrowserViewTag)
            if (oldView != null) {
                oldView.removeFromParent()
            }
            val clickView = View(GenesisAppApplication.getInstance())
            clickView.setTag(clickToBrowserViewTag)
            clickView.setBackgroundColor(Color.TRANSPARENT)
            clickView.setOnClickListener {
                // Tries the vnd.youtube URI first and falls back to the watch page URL when no
                // activity handles it; NEW_TASK is needed because both start from the application
                // context.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeId"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=$youtubeId")
                )
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    GenesisAppApplication.getInstance().startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    GenesisAppApplication.getInstance().startActivity(webIntent)
                }
            }
            val layoutParams = MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    64.toPx()
            )
            layoutParams.marginEnd = 64.toPx()
            clickViewContainer.addView(clickView, layoutParams)
        }
    }

    init {
        // A null Bundle means a fresh start, so cache entries left for this id by an earlier
        // screen are dropped and a new player gets built; otherwise they are reused and each flag
        // defaults to false if absent.
        if (saveState == null) {
            playerViewRef.remove(youtubeId)
            fullscreenViewRef.remove(youtubeId)
            playerRef.remove(youtubeId)
        }
        fullscreen = saveState?.getBoolean("$fullscreenKey:$youtubeId") ?: false
        wasFullscreen = saveState?.getBoolean("$wasFullscreenKey:$youtubeId") ?: false
        playing = saveState?.getBoolean("$playingKey:$youtubeId") ?: false
        clicked = saveState?.getBoolean("$clickedKey:$youtubeId") ?: false
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("$fullscreenKey:$youtubeId", fullscreen)
        outState.putBoolean("$wasFullscreenKey:$youtubeId", wasFullscreen)
        outState.putBoolean("$playingKey:$youtubeId", playing)
        outState.putBoolean("$clickedKey:$youtubeId", clicked)
    }

    /**
     * Detaches views from their current parent because addView fails on a view that still has one,
     * and addFullscreenView does not detach first; removing the listener stops this helper
     * reacting to the shared player view.
     */
    fun onDestroy() {
        if (fullscreen) {
            fullscreenViewRef[youtubeId]?.get()?.let { it.removeFromParent() }
        }
        if (wasFullscreen) {
            playerViewRef[youtubeId]?.get()?.let { it.removeFromParent() }
        }
        playerViewRef[youtubeId]?.get()?.removeFullscreenListener(fullscreenListener)
    }

    fun initYoutube(
            fullscreenContainer: ViewGroup, playerViewContainer: ViewGroup, hideWhileLoadingViews: List<View>,
            showWhileLoadingViews: List<View>, hideWhilePlayingViews: List<View>,
            showWhilePlayingViews: List<View>, showBeforeLoadingViews: List<View>,
    ) {
        // Read before anything changes so a fullscreen view kept from the previous activity can be
        // moved into the new container.
        val previousFullScreenView = fullscreenViewRef[youtubeId]?.get()
        this.fullscreenContainer = fullscreenContainer
        this.hideWhileLoadingViews = hideWhileLoadingViews
        this.showWhileLoadingViews = showWhileLoadingViews
        this.hideWhilePlayingViews = hideWhilePlayingViews
        this.showWhilePlayingViews = showWhilePlayingViews
        this.showBeforeLoadingViews = showBeforeLoadingViews

        showBeforeLoadingViews.forEach { it.setOnClickListener {
            handleClick()
        } }

        if (wasFullscreen && previousFullScreenView != null) {
            addFullscreenView(previousFullScreenView)
        }

        // A player view is built only when none is cached or it was collected; onReady stores the
        // player and starts the video if the user tapped before it was ready. Otherwise a tapped
        // or fullscreen-used player is shown at once and resumed if it was playing.
        if (playerViewRef[youtubeId]?.get() == null) {
            val youTubePlayerView = YouTubePlayerView(GenesisAppApplication.getInstance())

            playerViewRef[youtubeId] = WeakReference(youTubePlayerView)

            // Turned off so initialize() can be called with playerOptions below.
            youTubePlayerView.enableAutomaticInitialization = false


            youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    playerRef[youtubeId] = WeakReference(youTubePlayer)
                    if (clicked) {
                        playVideo(youTubePlayer)
                    }
                }
            }, playerOptions)
        } else if (clicked || wasFullscreen) {
            setPlayingVisibilities()
            if (playing) {
                playerRef[youtubeId]?.get()?.play()
            }
        }
        // Moves the player view, new or reused, from its old parent to index 0 of the new
        // container at full width.
        playerViewRef[youtubeId]?.get()?.run {
            removeFromParent()
            addFullscreenListener(fullscreenListener)
            playerViewContainer.addView(this, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        (playerViewContainer.context as? GenesisBaseActivity)?.backPressedConsumer = object
            : BackPressedConsumer {
            // While fullscreen, asks the player to leave fullscreen; otherwise, with back stack
            // entries, resets the player. Returns the fullscreen flag as it stands after that.
            override fun consumeBackPress(backstackSize: Int): Boolean {
                if (fullscreen) {
                    playerRef[youtubeId]?.get()?.toggleFullscreen()
                }
                else if (backstackSize > 0) {
                    reset()
                }
                return fullscreen
            }
        }
    }

    private val fullscreenListener = object : FullscreenListener {
        // Lets the current activity follow the user's rotation while the library's fullscreen view
        // is shown in fullscreenContainer.
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            GenesisBaseActivity.currentActivityReference?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            addFullscreenView(fullscreenView)
        }

        override fun onExitFullscreen() {
            // Orientation returns to portrait only when a cached fullscreen view is found; the
            // cache entry is dropped either way.
            fullscreen = false
            fullscreenViewRef[youtubeId]?.get()?.run {
                fullscreenContainer?.removeView(this)
                GenesisBaseActivity.currentActivityReference?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            fullscreenViewRef.remove(youtubeId)
        }
    }

    /**
     * Loads the video from 0 seconds; on the first PLAYING state the strip is added, playing is
     * set and the playing views are shown, then the listener removes itself so this happens once
     * per call.
     */
    private fun playVideo(youTubePlayer: YouTubePlayer) {
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
            ) {
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    playerViewRef[youtubeId]?.get()?.run {

                        addClickToBrowserView(this, youtubeId)
                    }

                    playing = true
                    setPlayingVisibilities()
                    youTubePlayer.removeListener(this)
                } else if (state == PlayerConstants.PlayerState.PAUSED ||
                        state == PlayerConstants.PlayerState.ENDED) {
                    playing = false
                }
            }
        })
        youTubePlayer.loadVideo(youtubeId, 0F)
    }

    /**
     * If the player is not ready yet, only the flag and the loading views change, and onReady
     * starts the video later.
     */
    fun handleClick() {
        clicked = true
        setLoadingVisibilities()
        playerRef[youtubeId]?.get()?.run {
            playVideo(this)
        }
    }

    /**
     * The cast throws unless the fullscreen view is a ViewGroup, which the strip is added into;
     * elevation 32f.toPx() lifts it over siblings in fullscreenContainer.
     */
    private fun addFullscreenView(fullscreenView: View) {
        val mainYoutubeView = fullscreenView as ViewGroup
        addClickToBrowserView(mainYoutubeView, youtubeId)
        fullscreenViewRef[youtubeId] = WeakReference(fullscreenView)


        mainYoutubeView.elevation = 32f.toPx()

        fullscreen = true
        wasFullscreen = true

        fullscreenContainer?.addView(fullscreenView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setLoadingVisibilities() {
        hideWhileLoadingViews?.forEach { it.visibility = View.GONE }
        showWhileLoadingViews?.forEach { it.visibility = View.VISIBLE }
    }

    /**
     * Also makes the shared player view visible.
     */
    private fun setPlayingVisibilities() {
        playerViewRef[youtubeId]?.get()?.visibility = View.VISIBLE
        hideWhilePlayingViews?.forEach { it.visibility = View.GONE }
        showWhilePlayingViews?.forEach { it.visibility = View.VISIBLE }
    }

    /**
     * Pauses and rewinds the player, detaches both views and drops all three cache entries, so the
     * next initYoutube builds a new player; only showBeforeLoadingViews are made visible again,
     * the other lists keep their current visibility.
     */
    fun reset() {
        playerRef[youtubeId]?.get()?.run {
            pause()
            seekTo(0f)
        }
        playerViewRef[youtubeId]?.get()?.run {
            removeFromParent()
        }
        fullscreenViewRef[youtubeId]?.get()?.run {
            removeFromParent()
        }
        playerViewRef.remove(youtubeId)
        fullscreenViewRef.remove(youtubeId)
        playerRef.remove(youtubeId)
        playing = false
        clicked = false
        fullscreen = false
        wasFullscreen = false

        showBeforeLoadingViews?.forEach { it.visibility = View.VISIBLE }
    }
}
