/*
 * Shows one event of a list at a time, under a date bar with left and right arrows that step
 * through the list. newInstance stores the whole list and the chosen event's index in the
 * arguments, and onCreate reads them back. A position saved by onSaveInstanceState takes
 * precedence, so recreation keeps the event the user moved to. Every move goes through
 * showEventAt, which updates the bar, tells the hosting activity, and swaps the child event
 * fragment only when a different event is to be shown.
 */
package com.norrevex.genesisapp.servicePlanning.eventPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrevex.genesisapp.databinding.FragmentServiceplanningEventPagerBinding
import com.norrevex.genesisapp.servicePlanning.ServicePlanningListItem
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The event page's top bar (date, arrows to the previous and next event of the list) above the
 * current event's page.
 */
class ServicePlanningEventPagerFragment : GenesisBaseFragment() {

    private var binding: FragmentServiceplanningEventPagerBinding? = null
    private var eventList: List<ServicePlanningListItem.Event> = emptyList()
    private var position = 0

    companion object {
        private const val ARG_EVENT_LIST = "eventList"
        private const val ARG_POSITION = "position"

        fun newInstance(
            event: ServicePlanningListItem.Event,
            eventList: ArrayList<ServicePlanningListItem.Event>
        ) = ServicePlanningEventPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_EVENT_LIST, eventList)
                // An event that is not in the list gives index -1, which coerceAtLeast turns into
                // 0, so the first event is shown instead.
                putInt(ARG_POSITION, eventList.indexOfFirst { it.id == event.id }.coerceAtLeast(0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventList = requireArguments().getParcelableArrayList<ServicePlanningListItem.Event>(ARG_EVENT_LIST).orEmpty()
        position = savedInstanceState?.getInt(ARG_POSITION) ?: requireArguments().getInt(ARG_POSITION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_POSITION, position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentServiceplanningEventPagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks past either end change nothing, because showEventAt returns when getOrNull finds
        // no event; from position 0 the left step asks for -1 and is ignored.
        binding?.servicePlanningEventLeft?.setOnClickListener { showEventAt(position - 1) }
        binding?.servicePlanningEventRight?.setOnClickListener { showEventAt(position + 1) }
        binding?.progressBar?.setVisibleIf(false)
        showEventAt(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showEventAt(newPosition: Int) {
        // The position is updated only after both checks, so an out-of-range index or a destroyed
        // view leaves the current event in place.
        val event = eventList.getOrNull(newPosition) ?: return
        val binding = binding ?: return
        position = newPosition
        binding.servicePlanningEventDate.text = event.dateWithYear
        binding.servicePlanningEventLeft.setVisibleIf(position > 0, false)
        // With 3 events, position 2 hides the right arrow because 2 < 2 fails, and position 0
        // hides the left one.
        binding.servicePlanningEventRight.setVisibleIf(position < eventList.size - 1, false)
        (activity as? ServicePlanningEventActivity)?.showEvent(event)
        val shown = childFragmentManager.findFragmentById(binding.servicePlanningEventContainer.id) as? ServicePlanningEventFragment
        // Comparing ids with the fragment already in the container lets a restored view keep its
        // existing child fragment instead of replacing it with an equal one.
        if (shown?.event?.id != event.id) {
            childFragmentManager.beginTransaction()
                .replace(binding.servicePlanningEventContainer.id, ServicePlanningEventFragment.newInstance(event))
                .commit()
        }
    }
}
