/*
 * Shows the current event's playlist in a RecyclerView, or an empty-state text, driven by the
 * playlistSongList flow of the activity-scoped ServiceFlowViewModel. When a non-empty list
 * arrives, it is stored in the view model's musicList and handed to PlaylistAdapter. A tap
 * reorders musicList so it begins at the tapped song, then passes it with the event date to the
 * player in the hosting ServicePlanningEventActivity.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.norrevex.genesisapp.databinding.FragmentServiceFlowSongsPlaylistListBinding
import com.norrevex.genesisapp.servicePlanning.ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails
import com.norrevex.genesisapp.servicePlanning.eventPager.ServicePlanningEventActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils

class ServiceFlowPlaylistListFragment : GenesisBaseFragment() {

    private var binding: FragmentServiceFlowSongsPlaylistListBinding? = null
    private val viewModel: ServiceFlowViewModel by activityViewModels()
    val songClickedListener: (Int, ServiceFlowPlaylistDetails) -> Unit =
        { position: Int, _: ServiceFlowPlaylistDetails -> playMusicFromAttachments(position) }

    /**
     * Built at construction with songClickedListener, which is declared above, so its initializer
     * has already run; each tap passes the row position on to playMusicFromAttachments.
     */
    private val playlistAdapter = PlaylistAdapter(songClickedListener)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceFlowSongsPlaylistListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.playlistViewClick(true)
        setObservers()
    }

    private fun setObservers() {
        with(LifecycleUtils) {
            // Each emitted list goes to setViewDetails, with collection scoped to
            // viewLifecycleOwner rather than to the fragment itself.
            viewModel.playlistSongList.collectLatestOnCreate(viewLifecycleOwner) { setViewDetails(it) }
        }
    }

    private fun setViewDetails(songList: List<ServiceFlowPlaylistDetails>?) {
        binding?.let {
            // A null list hides both the list and the empty text, an empty list shows only the
            // empty text, and a list with items shows only the RecyclerView.
            it.rvServiceFlowPlayList.visibility =
                if (!songList.isNullOrEmpty()) View.VISIBLE else View.GONE
            it.txtEmptyView.visibility =
                if (songList?.isEmpty() == true) View.VISIBLE else View.GONE
            if (!songList.isNullOrEmpty()) {
                // Kept in the view model so that playMusicFromAttachments reorders the same list
                // the adapter displays.
                viewModel.musicList = songList as ArrayList<ServiceFlowPlaylistDetails>
                it.rvServiceFlowPlayList.adapter = playlistAdapter
                playlistAdapter.setServicePlanningPlayList(songList)
            }
            // The event date is set whatever the list state, including when both views are hidden.
            it.txtEventDate.text = viewModel.currentEvent?.dateWithYear
        }
    }

    /**
     * For four songs A, B, C, D and position 2, drop gives C, D and take gives A, B, so the player
     * receives C, D, A, B.
     */
    private fun playMusicFromAttachments(position: Int) {
        // Start at the tapped song and wrap the earlier songs around to the end
        val list = (viewModel.musicList.drop(position)).plus(viewModel.musicList.take(position))
        (activity as ServicePlanningEventActivity).setServiceFlowMusicPlayerFragment(
            viewModel.currentEvent?.dateWithYear.orEmpty(),
            list as ArrayList<ServiceFlowPlaylistDetails>
        )
    }

    companion object {

        fun newInstance(): ServiceFlowPlaylistListFragment {
            return ServiceFlowPlaylistListFragment()
        }
    }
}
