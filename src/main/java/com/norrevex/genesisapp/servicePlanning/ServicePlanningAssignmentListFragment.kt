/*
 * Lists the people assigned to one event, which is passed in through newInstance's arguments, and
 * offers a bottom-sheet selector to narrow the list to one team. getAssignmentUserList loads the
 * data. The spAssignmentItemList observer copies it into assignmentUserList and applies the
 * current filter again. filterAssignmentList then emits a team and its rows, which set the
 * selector's label and the adapter. The chosen team is kept in the view model's
 * lastFilterSelectedItem, where an empty value stands for the all-teams label.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServicePlanningAssignmentDetailsListBinding
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * Everyone assigned to the event, grouped by team, with a selector to show one team.
 */
class ServicePlanningAssignmentListFragment : GenesisBaseFragment() {

    private var binding: FragmentServicePlanningAssignmentDetailsListBinding? = null
    /**
     * Scoped to this fragment, so each instance keeps its own data and filter.
     */
    private val viewModel: EventAssignmentViewModel by viewModels()
    /**
     * Scoped to the activity so that BottomSheetSelectorFragment, shown from here, works on the
     * same selector state.
     */
    private val bottomSheetViewModel: BottomSheetSelectorViewModel by activityViewModels()
    private val adapter = EventListAdapter()

    companion object {
        private const val ARG_EVENT = "event"

        fun newInstance(event: ServicePlanningListItem.Event) = ServicePlanningAssignmentListFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_EVENT, event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServicePlanningAssignmentDetailsListBinding.inflate(inflater, container, false)
        binding?.rvUserList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvUserList?.adapter = adapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an event nothing is observed or loaded.
        val event = requireArguments().getParcelable<ServicePlanningListItem.Event>(ARG_EVENT) ?: return

        binding?.spSelectTeam?.setOnClickListener { showTeamSelector() }

        viewModel.spAssignmentItemList.observe(viewLifecycleOwner) { list ->
            // The team names of the selector are read from assignmentUserList.
            viewModel.assignmentUserList.clear()
            viewModel.assignmentUserList.addAll(list)
            // Applying the last team after each load keeps the chosen filter across reloads. On a
            // first load lastFilterSelectedItem is empty, so the filter runs with the all-teams
            // string.
            viewModel.onFilterApply(viewModel.lastFilterSelectedItem.ifEmpty { getString(R.string.str_all_team) })
        }
        // The emitted pair is destructured into the team shown on the selector and its rows.
        viewModel.filterAssignmentList.observe(viewLifecycleOwner) { (team, list) ->
            binding?.spSelectTeam?.text = team
            showList(list)
        }
        // An error hides the data group and shows the message in place of the list.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding?.grpShowDataOnScreen?.setVisibleIf(false)
            binding?.txtEmptyView?.text = message
            binding?.txtEmptyView?.setVisibleIf(true)
        }
        viewModel.getAssignmentUserList(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showList(list: List<ServicePlanningListItem>) {
        binding?.grpShowDataOnScreen?.setVisibleIf(list.isNotEmpty())
        // The text is set again on every list because the error path may have replaced it with a
        // message.
        binding?.txtEmptyView?.setText(R.string.servicePlanningNoAssignments)
        binding?.txtEmptyView?.setVisibleIf(list.isEmpty())
        adapter.setServicePlanningEventItemList(list)
    }

    /**
     * Each team name serves as both label and value of its selector item, and the item equal to
     * the current selection is marked as selected.
     */
    private fun showTeamSelector() {
        val selected = viewModel.lastFilterSelectedItem.ifEmpty { getString(R.string.str_all_team) }
        bottomSheetViewModel.initialize(
            viewModel.getSortedEventListItem().map { BottomSheetSelectorItem(it, it == selected, it) },
            getString(R.string.servicePlanningSelectTeam),
            false
        )
        // A selected value that is not a String is ignored; otherwise it is stored as the last
        // selection and then applied.
        bottomSheetViewModel.itemSelectedEvent.observe(viewLifecycleOwner) { item ->
            val team = item.value as? String ?: return@observe
            viewModel.lastFilterSelectedItem = team
            viewModel.onFilterApply(team)
        }
        // The sheet is shown on parentFragmentManager.
        BottomSheetSelectorFragment<String>().show(parentFragmentManager, "bottomSheetSelector")
    }
}
