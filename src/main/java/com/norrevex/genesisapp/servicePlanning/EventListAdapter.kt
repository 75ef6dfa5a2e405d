/*
 * Shows a mixed service-planning list in a RecyclerView. The layout for each row follows the
 * sealed subtype of its item. The layout resource id doubles as the view type: getItemViewType
 * returns it, onCreateViewHolder switches on it to inflate a binding and wrap it in a holder, and
 * onBindViewHolder reads the item again and hands it to that holder. Callers replace the whole
 * list through setServicePlanningEventItemList, which redraws every row.
 */
package com.norrevex.genesisapp.servicePlanning

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServicePlanningAssignmentDetailsItemBinding
import com.norrevex.genesisapp.databinding.ServicePlanningRehearsalItemBinding
import com.norrevex.genesisapp.databinding.ServiceplanningListHeaderBinding

class EventListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this directly does not notify the RecyclerView; setServicePlanningEventItemList
     * both assigns and notifies.
     */
    var eventList: List<ServicePlanningListItem> = emptyList()

    /**
     * Using the layout id as the view type lets onCreateViewHolder pick a binding from it alone.
     * Event items have no row layout and throw here, so the list must never contain them.
     */
    override fun getItemViewType(position: Int): Int =
        when (eventList[position]) {
            is ServicePlanningListItem.Header -> R.layout.serviceplanning_list_header
            is ServicePlanningListItem.Event -> throw RuntimeException()
            is ServicePlanningListItem.Rehearsals -> R.layout.service_planning_rehearsal_item
            is ServicePlanningListItem.UserDetails -> R.layout.service_planning_assignment_details_item
        }

    override fun getItemCount(): Int {
        return eventList.size
    }

    fun setServicePlanningEventItemList(eventItemList: List<ServicePlanningListItem>) {
        this.eventList = eventItemList
        // No diff is computed, so every visible row is rebound even if only one item changed.
        notifyDataSetChanged()
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches the row
     * itself. A view type not returned by getItemViewType ends in IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.serviceplanning_list_header -> {
                val binding =
                    ServiceplanningListHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ServicePlanningHeaderViewHolder(binding)
            }
            R.layout.service_planning_rehearsal_item -> {
                val binding =
                    ServicePlanningRehearsalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ServicePlanningRehearsalViewHolder(binding)
            }
            R.layout.service_planning_assignment_details_item -> {
                val binding =
                    ServicePlanningAssignmentDetailsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ServicePlanningAssignmentUserViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }

    /**
     * The holder class picks the branch, and the is-check both smart-casts the item and guards
     * against a mismatch. A mismatched item leaves the holder showing its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServicePlanningHeaderViewHolder -> {
                eventList[position].let {
                    if (it is ServicePlanningListItem.Header)
                        holder.setItem(it)
                }
            }
            is ServicePlanningAssignmentUserViewHolder -> {
                eventList[position].let {
                    if (it is ServicePlanningListItem.UserDetails)
                        holder.setItem(it)
                }
            }
            is ServicePlanningRehearsalViewHolder -> {
                eventList[position].let {
                    if (it is ServicePlanningListItem.Rehearsals)
                        holder.setItem(it)
                }
            }
        }
    }
}
