/*
 * Fills one Event row and reports taps to clickTypeItemListener as an ItemClickType. Listeners are
 * set again on every bind and capture the event just bound, so a recycled holder reports the row
 * it shows now.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServiceplanningListItemBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * One assignment of the list. Rows built with showButtons offer the answers that still apply:
 * accept and decline while pending or tentative, tentative only while pending; past events offer
 * none.
 */
class ServicePlanningViewHolder(
    val binding: ServiceplanningListItemBinding,
    val clickTypeItemListener: (data: ServicePlanningListItem.Event, ItemClickType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setItem(event: ServicePlanningListItem.Event) {
        binding.servicePlanningItemDate.text = event.date
        binding.servicePlanningTime.text = event.time
        binding.servicePlanningItemLocation.text = event.location
        binding.servicePlanningItemRole.text = event.role
        binding.servicePlanningItemTeam.text = event.team
        binding.servicePlanningItemStatusIcon.setImageResource(event.iconResource)

        // For example, showButtons true, not expired and tentative shows accept and decline but
        // not tentative; an accepted event shows no buttons.
        val answerable = event.showButtons && !event.isExpiredEvent &&
            (event.status == ServicePlanningListItem.Event.Status.pending ||
                event.status == ServicePlanningListItem.Event.Status.tentative)
        val tentativeShown = answerable && event.status == ServicePlanningListItem.Event.Status.pending
        binding.servicePlanningItemAccept.setVisibleIf(answerable)
        binding.servicePlanningItemDecline.setVisibleIf(answerable)
        binding.servicePlanningItemTentative.setVisibleIf(tentativeShown)
        // The spacer is shown and hidden together with the tentative button.
        binding.servicePlanningItemTentativeSpace.setVisibleIf(tentativeShown)

        binding.servicePlanningItemAccept.setOnClickListener { clickTypeItemListener(event, ItemClickType.ACCEPTED) }
        binding.servicePlanningItemDecline.setOnClickListener { clickTypeItemListener(event, ItemClickType.DECLINED) }
        binding.servicePlanningItemTentative.setOnClickListener { clickTypeItemListener(event, ItemClickType.TENTATIVE) }
        // A tap on the row itself sends ROOT_ITEM whatever the status.
        binding.root.setOnClickListener { clickTypeItemListener(event, ItemClickType.ROOT_ITEM) }
    }
}
