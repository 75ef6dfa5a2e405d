/*
 * Lists the service flow's elements from a ServiceFlowViewModel that belongs to the activity, so
 * other fragments of that activity see the same data and selection. Loading starts when the view
 * is created and again on each swipe-to-refresh. Every CallState the view model emits goes through
 * showState, which sets the refresh spinner, decides which views are visible and hands rows to the
 * adapter. Tapping an element stores its id in the shared view model before the details fragment
 * is shown, so the details screen can look that element up.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.databinding.FragmentServiceFlowListBinding
import com.norrevex.genesisapp.servicePlanning.eventPager.ServicePlanningEventActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The current event's service flow; an element opens its details, the playlist button the event's
 * songs.
 */
class ServiceFlowListFragment : GenesisBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs after the view is gone
     * finds null and does nothing.
     */
    private var binding: FragmentServiceFlowListBinding? = null
    /**
     * activityViewModels gives the same instance to every fragment of the host activity that asks
     * for ServiceFlowViewModel, which is how the selected id reaches the details screen.
     */
    private val viewModel: ServiceFlowViewModel by activityViewModels()
    /**
     * The selection is stored first; if the host is not a ServicePlanningEventActivity, no screen
     * opens, but the id is still set.
     */
    private val adapter = ServiceFlowListAdapter { element ->
        viewModel.setSelectedId(element.id)
        (activity as? ServicePlanningEventActivity)?.showFragment(ServiceFlowDetailsFragment.newInstance(), "serviceFlowDetails")
    }

    companion object {
        fun newInstance() = ServiceFlowListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceFlowListBinding.inflate(inflater, container, false)
        binding?.rvServiceFlowList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvServiceFlowList?.adapter = adapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull reruns the load; the spinner stops once showState receives a state other than
        // Loading.
        binding?.serviceFlowSwipeToRefresh?.setOnRefreshListener { viewModel.getServiceFlowList() }
        binding?.btnPlaylist?.setOnClickListener {
            (activity as? ServicePlanningEventActivity)?.showFragment(ServiceFlowPlaylistListFragment.newInstance(), "serviceFlowPlaylist")
        }
        with(LifecycleUtils) {
            // Collection is bound to viewLifecycleOwner, not to the fragment, so it follows this
            // view instance and ends with it.
            viewModel.eventServiceFlowListFlow.collectLatestOnCreate(viewLifecycleOwner) { state -> showState(state) }
        }
        // The load starts after the collector is attached.
        viewModel.getServiceFlowList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showState(state: CallState<List<ServiceFlowListItem>>) {
        val binding = binding ?: return
        // For example, Loading turns the spinner on and hides the list, the playlist button and
        // the text. Success shows the list and the button. Error shows only the text, which then
        // holds the error message.
        binding.serviceFlowSwipeToRefresh.isRefreshing = state is CallState.Loading
        binding.rvServiceFlowList.setVisibleIf(state is CallState.Success)
        binding.btnPlaylist.setVisibleIf(state is CallState.Success)
        binding.txtEmptyView.setVisibleIf(state is CallState.Error)
        when (state) {
            is CallState.Success -> adapter.setServiceFlowList(state.data)
            is CallState.Error -> binding.txtEmptyView.text = state.error
            // Loading changes only the spinner and visibility set above; the adapter keeps its
            // previous rows.
            CallState.Loading -> Unit
        }
    }
}
