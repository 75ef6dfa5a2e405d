/*
 * Binds playlist songs to rows showing name, file name and start and end keys, and reports taps
 * back to its owner. setServicePlanningPlayList replaces the list whole and redraws every row.
 * Each row's click handler reads the list when tapped, so it sees the latest list.
 */
package com.norrevex.genesisapp.servicePlanning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServicePlanningPlaylistItemBinding
import com.norrevex.genesisapp.servicePlanning.ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The event's playable songs; a tap hands the song's position and details to songClickedListener.
 */
class PlaylistAdapter(
    private val songClickedListener: (Int, ServiceFlowPlaylistDetails) -> Unit
) : RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {

    private var playList: List<ServiceFlowPlaylistDetails> = emptyList()

    /**
     * The given list is held as passed, and every row is rebound; there is no per-item diff.
     */
    fun setServicePlanningPlayList(songList: List<ServiceFlowPlaylistDetails>) {
        playList = songList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = playList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ServicePlanningPlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = playList[position]
        holder.binding.apply {
            txtSongName.text = song.songName
            txtFileName.text = song.fileName
            txtStartSongKey.text = song.startKey
            txtEndSongKey.text = song.endKey
            // The key row shows when either key has text; for example, start key "G" with no end
            // key still shows it.
            llSongKey.setVisibleIf(!song.startKey.isNullOrBlank() || !song.endKey.isNullOrBlank())
            root.setOnClickListener {
                // The bound position can be stale after a change; the holder's current one is used.
                val current = holder.bindingAdapterPosition
                // NO_POSITION means the row was removed or is being rebound, so the tap is dropped
                // instead of indexing the list with -1.
                if (current != RecyclerView.NO_POSITION) {
                    songClickedListener(current, playList[current])
                }
            }
        }
    }

    class ViewHolder(val binding: ServicePlanningPlaylistItemBinding) : RecyclerView.ViewHolder(binding.root)
}
