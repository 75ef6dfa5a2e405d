/*
 * One tab of the my-availability screen, showing either a list or an empty message. The view model
 * is scoped to the parent fragment, so every tab shares it. Only the blocked tab collects the list
 * flow and asks for a load; any other tab shows its empty message at once. showList switches which
 * view is visible and hands the items to the adapter.
 */
package com.norrevex.genesisapp.servicePlanning.myAvailability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentMyAvailabilityScreenBinding
import com.norrevex.genesisapp.servicePlanning.MyAvailabilityListItem
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * One my-availability tab. The view model (shared with the tabs fragment) holds the blocked dates
 * only, so the preferred tab shows its empty message.
 */
class MyAvailabilityScreenFragment : GenesisBaseFragment() {

    private var binding: FragmentMyAvailabilityScreenBinding? = null
    /**
     * requireParentFragment ties the view model to the hosting tabs fragment; if this fragment is
     * not a child fragment, the lookup throws.
     */
    private val viewModel: MyAvailabilityViewModel by viewModels({ requireParentFragment() })
    private val adapter = MyAvailabilityListAdapter()

    companion object {
        private const val ARG_TAB = "tab"

        fun newInstance(tab: MyAvailabilityViewModel.MyAvailabilityTab) = MyAvailabilityScreenFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TAB, tab) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyAvailabilityScreenBinding.inflate(inflater, container, false)
        binding?.rvMyAvailabilityList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvMyAvailabilityList?.adapter = adapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtMyAvailabilityEmptyMessage?.setText(R.string.servicePlanningNoAvailabilityDates)
        // The cast assumes the arguments were set by newInstance.
        val tab = requireArguments().getSerializable(ARG_TAB) as MyAvailabilityViewModel.MyAvailabilityTab
        if (tab != MyAvailabilityViewModel.MyAvailabilityTab.BLOCKED) {
            showList(emptyList())
            return
        }
        with(LifecycleUtils) {
            // Only Success states reach the list; other states leave what is shown unchanged.
            viewModel.myAvailabilityListFlow.collectLatestOnCreate(viewLifecycleOwner) { state ->
                if (state is CallState.Success) showList(state.data)
            }
        }
        // The load is requested on each view creation, so returning to the tab loads the blocked
        // dates again.
        viewModel.geMyAvailabilityBlockList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showList(list: List<MyAvailabilityListItem>) {
        // An empty list hides the list view and shows the message; a non-empty list does the
        // reverse.
        binding?.rvMyAvailabilityList?.setVisibleIf(list.isNotEmpty())
        binding?.txtMyAvailabilityEmptyMessage?.setVisibleIf(list.isEmpty())
        adapter.setMyAvailabilityList(list)
    }
}
