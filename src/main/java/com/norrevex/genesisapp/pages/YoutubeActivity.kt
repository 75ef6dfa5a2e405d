/*
 * Hosts a YouTube player view full-screen. The view and the player are created elsewhere and
 * handed over through static weak references that callers set before start. onCreate moves the
 * shared view into a fresh FrameLayout and may start playback. Back toggles fullscreen while a
 * player exists.
 */
package com.norrevex.genesisapp.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import java.lang.ref.WeakReference

class YoutubeActivity : Activity()
{
    companion object
    {
        private const val AUTOPLAY_KEY = "autoplay"
        // Weak references keep these statics from holding the activity, view or player in memory.
        var activityInstance: WeakReference<YoutubeActivity>? = null;

        var youtubeView: WeakReference<View>? = null
        var player: WeakReference<YouTubePlayer>? = null

        fun start(activity: Activity, autoplay: Boolean) {
            activity.startActivity(
                Intent(activity, YoutubeActivity::class.java)
                    .putExtra(AUTOPLAY_KEY, autoplay))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        activityInstance = WeakReference(this)

        val layout = FrameLayout(this).also {
            setContentView(it)
        }

        // The intent extra decides autoplay, but saved state overrides it. onSaveInstanceState
        // always stores false, so a recreated activity never autoplays again.
        var autoplay = intent.extras?.getBoolean(AUTOPLAY_KEY, false) ?: false

        savedInstanceState?.also{
            autoplay = it.getBoolean(AUTOPLAY_KEY, autoplay)
        }

        youtubeView?.get()?.apply {
            (parent as? ViewGroup)?.removeView(this)
            layout.addView(this)
        }

        if (autoplay)
            player?.get()?.play();
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putBoolean(AUTOPLAY_KEY, false)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        activityInstance?.clear()
    }

    override fun onBackPressed()
    {
        // With a live player, back only toggles fullscreen. The activity closes on back only when
        // no player remains.
        player?.get()?.also {
            it.toggleFullscreen()
        } ?: run {
            super.onBackPressed()
        }
    }
}
