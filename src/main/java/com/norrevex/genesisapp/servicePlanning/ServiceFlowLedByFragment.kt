/*
 * Lists everyone leading the selected service flow element under one "led by" header. It reads
 * ledByPeopleUserList from the activity-scoped ServiceFlowViewModel, the same flow
 * ServiceFlowDetailsFragment uses for its summary line. Each emission builds the list again.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServiceFlowLedbyScreenBinding
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.LifecycleUtils

/**
 * Everyone leading the selected service flow element.
 */
class ServiceFlowLedByFragment : GenesisBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; after that, an emission builds an
     * adapter that is never attached.
     */
    private var binding: FragmentServiceFlowLedbyScreenBinding? = null
    private val viewModel: ServiceFlowViewModel by activityViewModels()

    companion object {
        fun newInstance() = ServiceFlowLedByFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceFlowLedbyScreenBinding.inflate(inflater, container, false)
        binding?.rvLedByUserList?.layoutManager = LinearLayoutManager(requireContext())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtEventDate?.text = viewModel.currentEvent?.dateWithYear
        // Passes true, where ServiceFlowDetailsFragment passes false to the same shared view
        // model.
        viewModel.ledByViewViewClick(true)
        with(LifecycleUtils) {
            viewModel.ledByPeopleUserList.collectLatestOnCreate(viewLifecycleOwner) { leaders ->
                // The adapter's setter does not notify, so a new adapter takes each list.
                val adapter = LedByUserListAdapter()
                // The header always comes first, so a null or empty leader list still shows one
                // row.
                adapter.setLedByUserList(
                    listOf(LedByUserListItem.Header.fromApi(getString(R.string.servicePlanningLedBy))) + leaders.orEmpty()
                )
                binding?.rvLedByUserList?.adapter = adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
