/*
 * Lists the event's files in two sections, each with its own adapter, and both adapters send taps
 * to openFile. The data comes from the activity's ServiceFlowViewModel: getServiceFlowFileList
 * starts the load, and fileServiceFlowListFlow is collected into showState. On success, showState
 * splits the state into event files and song files. A section whose list is empty hides both its
 * header and its list.
 */
package com.norrevex.genesisapp.servicePlanning

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServicePlanningFileListingScreenBinding
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The current event's files in two sections, the event's own files and the songs' files; a file
 * opens in the app that views its kind.
 */
class ServicePlanningFileListFragment : GenesisBaseFragment() {

    private var binding: FragmentServicePlanningFileListingScreenBinding? = null
    /**
     * Shared with the other fragments of the activity that use ServiceFlowViewModel.
     */
    private val viewModel: ServiceFlowViewModel by activityViewModels()
    /**
     * Two adapters so that each recycler view keeps its own list.
     */
    private val eventFileAdapter = ServiceFlowFileListAdapter { openFile(it) }
    private val songFileAdapter = ServiceFlowFileListAdapter { openFile(it) }

    companion object {
        fun newInstance() = ServicePlanningFileListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServicePlanningFileListingScreenBinding.inflate(inflater, container, false)
        binding?.apply {
            rvFileList.layoutManager = LinearLayoutManager(requireContext())
            rvFileList.adapter = eventFileAdapter
            rvSongFileList.layoutManager = LinearLayoutManager(requireContext())
            rvSongFileList.adapter = songFileAdapter
            // Section titles are set once here, while counts are set on each success.
            eventFileHeader.servicePlanningHeaderName.setText(R.string.servicePlanningEventFiles)
            eventSongFileHeader.servicePlanningHeaderName.setText(R.string.servicePlanningSongFiles)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(LifecycleUtils) {
            viewModel.fileServiceFlowListFlow.collectLatestOnCreate(viewLifecycleOwner) { showState(it) }
        }
        // The load starts after the collector is attached to the view's lifecycle.
        viewModel.getServiceFlowFileList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showState(state: CallState<ServiceFlowViewModel.ServicePlanningFileListState>) {
        val binding = binding ?: return
        // Loading hides both the content and the error text, and this screen has no spinner.
        binding.nsvDisplayView.setVisibleIf(state is CallState.Success)
        binding.txtEmptyFileListScreen.setVisibleIf(state is CallState.Error)
        when (state) {
            is CallState.Success -> {
                // Null lists count as empty, so a section with no files is hidden, not broken.
                val eventFiles = state.data.eventFileList.orEmpty()
                val songFiles = state.data.songFileList.orEmpty()
                // The event count is the number of all rows in that list.
                binding.eventFileHeader.servicePlanningHeaderCount.text = eventFiles.size.toString()
                binding.eventFileHeader.root.setVisibleIf(eventFiles.isNotEmpty())
                binding.rvFileList.setVisibleIf(eventFiles.isNotEmpty())
                eventFileAdapter.setFileList(eventFiles)
                // Only ServiceFlowFileSongDetails rows are counted; for example, a list of 3 rows
                // of which 2 are ServiceFlowFileSongDetails shows 2.
                binding.eventSongFileHeader.servicePlanningHeaderCount.text =
                    songFiles.count { it is ServiceFlowFileListItem.ServiceFlowFileSongDetails }.toString()
                // Visibility checks the whole song list, not only the counted rows.
                binding.eventSongFileHeader.root.setVisibleIf(songFiles.isNotEmpty())
                binding.rvSongFileList.setVisibleIf(songFiles.isNotEmpty())
                songFileAdapter.setFileList(songFiles)
            }
            is CallState.Error -> binding.txtEmptyFileListScreen.text = state.error
            CallState.Loading -> Unit
        }
    }

    private fun openFile(file: ServiceFlowFileListItem.ServiceFlowFileSongDetails) {
        // A file without a URL does nothing when tapped.
        val url = file.fileUrl ?: return
        // runCatching swallows failures such as ActivityNotFoundException when no app can view the
        // URL, so the tap simply has no effect.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
