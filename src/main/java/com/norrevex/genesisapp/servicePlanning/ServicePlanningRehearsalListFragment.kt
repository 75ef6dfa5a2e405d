/*
 * Shows the rehearsals of the event passed in through newInstance, using an
 * EventRehearsalViewModel scoped to this fragment. getRehearsalList starts the load. The list
 * LiveData fills the adapter, or shows the no-rehearsals text when the list is empty, and
 * errorMessage replaces the list with the message.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServicePlanningRehearsalListBinding
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The event's rehearsals in date order.
 */
class ServicePlanningRehearsalListFragment : GenesisBaseFragment() {

    private var binding: FragmentServicePlanningRehearsalListBinding? = null
    /**
     * Scoped to this fragment, so each instance loads its own rehearsals.
     */
    private val viewModel: EventRehearsalViewModel by viewModels()
    private val adapter = EventListAdapter()

    companion object {
        private const val ARG_EVENT = "event"

        fun newInstance(event: ServicePlanningListItem.Event) = ServicePlanningRehearsalListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_EVENT, event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServicePlanningRehearsalListBinding.inflate(inflater, container, false)
        binding?.rvRehearsalList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvRehearsalList?.adapter = adapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an event nothing is observed or loaded.
        val event = requireArguments().getParcelable<ServicePlanningListItem.Event>(ARG_EVENT) ?: return
        viewModel.servicePlanningRehearsalMutableList.observe(viewLifecycleOwner) { list ->
            binding?.rvRehearsalList?.setVisibleIf(list.isNotEmpty())
            // The text is set again on every list because the error path may have replaced it with
            // a message.
            binding?.txtEmptyView?.setText(R.string.servicePlanningNoRehearsals)
            binding?.txtEmptyView?.setVisibleIf(list.isEmpty())
            adapter.setServicePlanningEventItemList(list)
        }
        // An error hides the list and shows the message text.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding?.rvRehearsalList?.setVisibleIf(false)
            binding?.txtEmptyView?.text = message
            binding?.txtEmptyView?.setVisibleIf(true)
        }
        // The load starts after both observers are registered.
        viewModel.getRehearsalList(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
