/*
 * Streams a list of songs passed in the arguments through one ExoPlayer. Its media items are built
 * from the same filtered list as songs, so the player's current index selects the song shown.
 * Player callbacks update the song texts, the previous and next buttons and the play icon. A
 * main-thread runnable polls position and duration twice a second for the seek bar and times. The
 * player and the polling exist only between onViewCreated and onDestroyView, and neither starts
 * when no song has a file URL.
 */
package com.norrevex.genesisapp.servicePlanning.eventPager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.norrevex.genesisapp.databinding.FragmentServiceFlowMusicPlayerScreenBinding
import com.norrevex.genesisapp.servicePlanning.ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Plays a playlist of the event's songs from its first entry, with play/pause, previous, next and
 * a seek bar. The event's date shows as the toolbar's subtitle while it is open.
 */
class ServiceFlowMusicPlayerFragment : GenesisBaseFragment() {

    private var binding: FragmentServiceFlowMusicPlayerScreenBinding? = null
    /**
     * Null until onViewCreated finds a playable song, and null again after onDestroyView releases
     * it.
     */
    private var player: ExoPlayer? = null
    private var songs: List<ServiceFlowPlaylistDetails> = emptyList()
    /**
     * Uses the main looper, so progressUpdater touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Moves the seek bar and the times along while the view exists.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            showProgress()
            // Reposts itself every 500 ms until onDestroyView removes it.
            handler.postDelayed(this, 500)
        }
    }

    companion object {
        private const val ARG_EVENT_DATE = "eventDate"
        private const val ARG_SONGS = "songs"

        fun newInstance(eventDate: String, songList: ArrayList<ServiceFlowPlaylistDetails>) =
            ServiceFlowMusicPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EVENT_DATE, eventDate)
                    putParcelableArrayList(ARG_SONGS, songList)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceFlowMusicPlayerScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = requireArguments().getString(ARG_EVENT_DATE)
        // Only songs with a file to stream can be played.
        songs = requireArguments().getParcelableArrayList<ServiceFlowPlaylistDetails>(ARG_SONGS).orEmpty()
            .filter { !it.fileUrl.isNullOrBlank() }
        val binding = binding ?: return
        // Without a playable song the player's controls stay disabled.
        binding.grpDisableViews.referencedIds.forEach { binding.root.findViewById<View>(it)?.isEnabled = songs.isNotEmpty() }
        // With no songs, no player is built and no progress polling starts.
        if (songs.isEmpty()) return

        val player = ExoPlayer.Builder(requireContext()).build()
        this.player = player
        // orEmpty only satisfies the type; the filter above left no null or blank URL.
        player.setMediaItems(songs.map { MediaItem.fromUri(it.fileUrl.orEmpty()) })
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // The player's index is used rather than mediaItem because it matches the
                // positions in songs.
                showSong(player.currentMediaItemIndex)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                showPlaying(isPlaying)
            }
        })
        player.prepare()
        // Playback begins by itself once preparation finishes.
        player.playWhenReady = true

        binding.playPauseButton.setOnClickListener { if (player.isPlaying) player.pause() else player.play() }
        binding.nextButton.setOnClickListener { player.seekToNextMediaItem() }
        binding.previousButton.setOnClickListener { player.seekToPreviousMediaItem() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The seek is made once the thumb is released. Progress is in milliseconds because
            // showProgress sets max to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seekTo(seekBar.progress.toLong())
            }
        })
        // The first song's texts and a play icon show at once; the listener corrects them when
        // playback starts or the item changes.
        showSong(0)
        showPlaying(false)
        handler.post(progressUpdater)
    }

    override fun onDestroyView() {
        // The updater is stopped first so no poll runs against a released player.
        handler.removeCallbacks(progressUpdater)
        player?.release()
        player = null
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = null
        binding = null
        super.onDestroyView()
    }

    private fun showSong(index: Int) {
        val song = songs.getOrNull(index) ?: return
        binding?.apply {
            txtSongName.text = song.songName
            txtAuthorName.text = song.songAuthor
            txtFileName.text = song.fileName
            // With three songs at index 2, previous is enabled and next disabled; a single song
            // disables both.
            previousButton.isEnabled = index > 0
            nextButton.isEnabled = index < songs.size - 1
        }
    }

    private fun showPlaying(isPlaying: Boolean) {
        binding?.playPauseButton?.setImageResource(
            if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    private fun showProgress() {
        val player = player ?: return
        val binding = binding ?: return
        // The duration is unknown until the song has loaded.
        val duration = player.duration.takeIf { it > 0 } ?: 0L
        binding.seekBar.max = duration.toInt()
        binding.seekBar.progress = player.currentPosition.toInt()
        binding.currentTimeDuration.text = formatTime(player.currentPosition)
        binding.totalTimeDuration.text = formatTime(duration)
    }

    /**
     * 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, "2:05". Minutes are not split into
     * hours, so 3700000 ms reads "61:40".
     */
    private fun formatTime(millis: Long): String =
        String.format(
            Locale.US, "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        )
}
