/*
 * Fills one page of the event pager from the event passed in its arguments: time and location,
 * role, team and the person's answer. Below that it builds the event's menu. Each item asks the
 * hosting ServicePlanningEventActivity to replace the pager with that screen on the back stack, so
 * back returns to the pager.
 */
package com.norrevex.genesisapp.servicePlanning.eventPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentServiceplanningEventBinding
import com.norrevex.genesisapp.databinding.ServiceplanningEventMenuitemBinding
import com.norrevex.genesisapp.servicePlanning.ServiceFlowListFragment
import com.norrevex.genesisapp.servicePlanning.ServicePlanningAssignmentListFragment
import com.norrevex.genesisapp.servicePlanning.ServicePlanningFileListFragment
import com.norrevex.genesisapp.servicePlanning.ServicePlanningListItem
import com.norrevex.genesisapp.servicePlanning.ServicePlanningRehearsalListFragment
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * One event of the pager: where and when, the person's role, team and answer, and the event's
 * menu (assignments, rehearsals, service flow, files).
 */
class ServicePlanningEventFragment : GenesisBaseFragment() {

    private var binding: FragmentServiceplanningEventBinding? = null
    /**
     * Read from the arguments on each access, and null when none was passed.
     */
    val event: ServicePlanningListItem.Event?
        get() = arguments?.getParcelable(ARG_EVENT)

    companion object {
        private const val ARG_EVENT = "event"

        fun newInstance(event: ServicePlanningListItem.Event) = ServicePlanningEventFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_EVENT, event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceplanningEventBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no event, the page stays as the layout inflated it.
        val event = event ?: return
        val binding = binding ?: return
        binding.servicePlanningEventTitleLocation.text =
            getString(R.string.servicePlanningEventTitleLocation, event.time, event.location)
        binding.servicePlanningEventRole.text = event.role
        binding.servicePlanningEventTeam.text = event.team
        binding.servicePlanningEventStatusIcon.setImageResource(event.iconResource)
        // An unsupported status shows no text, though its icon above is still set.
        binding.servicePlanningEventStatusButtonText.text =
            if (event.status == ServicePlanningListItem.Event.Status.unsupported) "" else event.status.text()
        // The answer is given from the assignment list; here it is only shown.
        binding.servicePlanningEventStatusButtonCaret.setVisibleIf(false)

        // Under another activity, the menu items still appear but do nothing on tap.
        val activity = activity as? ServicePlanningEventActivity
        // Clears the container so it holds only the four items added below, in the order they are
        // added.
        binding.servicePlanningEventMenuItemsContainer.removeAllViews()
        addMenuItem(R.string.servicePlanningMenuAssignments) {
            // Assignments and rehearsals get the event directly; the service flow and files
            // screens are created without it.
            activity?.showFragment(ServicePlanningAssignmentListFragment.newInstance(event), "servicePlanningAssignments")
        }
        addMenuItem(R.string.rehearsals) {
            activity?.showFragment(ServicePlanningRehearsalListFragment.newInstance(event), "servicePlanningRehearsals")
        }
        addMenuItem(R.string.servicePlanningMenuServiceFlow) {
            activity?.showFragment(ServiceFlowListFragment.newInstance(), "servicePlanningServiceFlow")
        }
        addMenuItem(R.string.servicePlanningMenuFiles) {
            activity?.showFragment(ServicePlanningFileListFragment.newInstance(), "servicePlanningFiles")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Inflated without attaching and then added, so each item gets the container's layout params
     * and lands after the ones before it.
     */
    private fun addMenuItem(@StringRes title: Int, onClick: () -> Unit) {
        // Without a view, no item is added.
        val container = binding?.servicePlanningEventMenuItemsContainer ?: return
        val item = ServiceplanningEventMenuitemBinding.inflate(layoutInflater, container, false)
        item.servicePlanningEventMenuItemText.setText(title)
        item.root.setOnClickListener { onClick() }
        container.addView(item.root)
    }
}
