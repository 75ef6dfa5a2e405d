/*
 * Shows a live stream row in a page list and connects its player view, mute button and audio-only
 * switch to the shared Stream object. The init block wires the controls once. bind copies Stream's
 * current mute and audio-only values into the controls, attaches the player view unless audio-only
 * is on, starts playback and stops the background streaming service. onDetach detaches the view,
 * then either stops a muted stream or hands a live, enabled one to the background service. Mute
 * and audio-only state live on Stream, not on the holder.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.streaming.Stream
import com.norrevex.genesisapp.streaming.StreamingService

class LiveStream(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val appearance = Config.themeColors

    /**
     * Both icons are loaded once per holder and swapped by the mute button and by bind.
     */
    private val speakerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.speaker)
    private val mutedSpeakerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.muted_speaker)
    //endregion

    //region Properties.Internal
    val initialAspectRatioView: AspectRatioFrameLayout = itemView.findViewById(R.id.pageItemLiveStreamInitialAspectRatio)
    val playerView: PlayerView = itemView.findViewById(R.id.pageItemLiveStreamPlayer)
    val muteButton: ImageButton = itemView.findViewById(R.id.pageItemLiveStreamMute)
    val audioOnlyLabel: TextView = itemView.findViewById(R.id.pageItemLiveStreamAudioSwitchLabel)
    val audioOnlySwitch: SwitchCompat = itemView.findViewById(R.id.pageItemLiveStreamAudioSwitch)
    //endregion

    //region Lifecycle
    init {
        playerView.hideController()
        playerView.useController = false
        // The frame starts at 16:9. It then follows the ratio the player reports for the actual
        // stream.
        playerView.setAspectRatioListener { targetAspectRatio, _, _ ->
            initialAspectRatioView.setAspectRatio(targetAspectRatio)
        }

        muteButton.setOnClickListener {
            // The shared flag is flipped first, so the icon shows the new value: an unmuted stream
            // becomes muted and shows the muted speaker.
            Stream.mute = !Stream.mute

            muteButton.setImageDrawable(if (Stream.mute) mutedSpeakerDrawable else speakerDrawable)
        }

        initialAspectRatioView.setAspectRatio(16f / 9f)

        audioOnlyLabel.setTextColor(appearance.primaryTextColor)

        audioOnlySwitch.trackDrawable = Config.themeDrawables.switchDrawable
        audioOnlySwitch.thumbDrawable = ContextCompat.getDrawable(audioOnlySwitch.context, R.drawable.switch_thumb)
        // Setting isChecked in bind also fires this listener, which writes the same value back to
        // Stream.audioOnly. Turning audio-only off reattaches the player view so video shows
        // again. Turning it on does not detach the view here.
        audioOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            Stream.audioOnly = isChecked

            if (!isChecked) {
                Stream.setPlayerView(playerView)
            }
        }
    }

    fun bind() {
        audioOnlySwitch.isChecked = Stream.audioOnly
        muteButton.setImageDrawable(if (Stream.mute) mutedSpeakerDrawable else speakerDrawable)

        // In audio-only mode no view is attached, so only sound plays.
        if (!Stream.audioOnly) {
            Stream.setPlayerView(playerView)
        }

        // Playback starts in the row, so the background service is stopped to avoid playing in two
        // places.
        Stream.start()
        StreamingService.StopStreamService(context, false)
    }

    override fun onDetach(activity: Activity) {
        super.onDetach(activity)

        // The view is released before the stream is handed off, because this row is leaving the
        // screen.
        Stream.setPlayerView(null)

        // A muted stream is stopped outright. Only an unmuted stream that is live and enabled
        // continues in the background service.
        if (Stream.mute) {
            Stream.stop()
        } else if (Stream.liveAndEnabled) {
            StreamingService.StartSteamService(activity)
        }
    }
    //endregion
}
