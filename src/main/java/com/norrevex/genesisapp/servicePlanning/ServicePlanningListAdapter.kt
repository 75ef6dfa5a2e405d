/*
 * Feeds a paged list of service-planning headers and events into a RecyclerView, with a loading
 * footer added after the rows through a ConcatAdapter. Paging diffs items with the callback below,
 * getItemViewType maps each item to a layout id, onCreateViewHolder builds the matching holder and
 * onBindViewHolder hands the item over. A load-state listener registered at construction keeps the
 * footer's flag and state in step with the pager.
 */
package com.norrevex.genesisapp.servicePlanning

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServiceplanningListHeaderBinding
import com.norrevex.genesisapp.databinding.ServiceplanningListItemBinding

/**
 * Called with the tapped event and the kind of click, and handed to every event holder when it is
 * created.
 */
class ServicePlanningListAdapter (
    val clickTypeItemListener: (data: ServicePlanningListItem.Event, ItemClickType) -> Unit,
): PagingDataAdapter<ServicePlanningListItem, RecyclerView.ViewHolder>(diffCallback) {
    private val loadStateAdapter = ServicePlanningLoadStateAdapter()

    /**
     * This adapter's rows come first and the footer row last, so the RecyclerView has to be given
     * this adapter for the footer to appear at all.
     */
    val concatAdapter = ConcatAdapter(this, loadStateAdapter)

    init {
        // Once the refresh has finished, the footer follows the append state instead
        addLoadStateListener { loadStates ->
            loadStateAdapter.refreshing = loadStates.refresh is LoadState.Loading
            // Example: while the first page loads, refresh is Loading, so refreshing is true and
            // the footer shows a loading row; once refresh and append are both NotLoading, the
            // footer row goes away.
            loadStateAdapter.loadState = if (loadStates.refresh is LoadState.NotLoading) loadStates.append else loadStates.refresh
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ServicePlanningListItem>() {
            override fun areItemsTheSame(
                oldItem: ServicePlanningListItem,
                newItem: ServicePlanningListItem,
            ): Boolean {
                // Headers match by status and events by id; items of different kinds never match,
                // so a header replaced by an event counts as a removal plus an insertion.
                return if (oldItem is ServicePlanningListItem.Header && newItem is ServicePlanningListItem.Header) {
                    oldItem.status == newItem.status
                } else if (oldItem is ServicePlanningListItem.Event && newItem is ServicePlanningListItem.Event) {
                    oldItem.id == newItem.id
                } else {
                    false
                }
            }

            // Contents are compared with full equality, and the lint check on that kind of
            // comparison is silenced.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ServicePlanningListItem,
                newItem: ServicePlanningListItem,
            ): Boolean {
                return if (oldItem is ServicePlanningListItem.Header && newItem is ServicePlanningListItem.Header) {
                    oldItem == newItem
                } else if (oldItem is ServicePlanningListItem.Event && newItem is ServicePlanningListItem.Event) {
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }

    /**
     * Layout resource ids double as view type ids, so this method and onCreateViewHolder must list
     * the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only headers and events may reach this list; any other kind, or a null placeholder,
        // throws.
        return when (item) {
            is ServicePlanningListItem.Header -> R.layout.serviceplanning_list_header
            is ServicePlanningListItem.Event -> R.layout.serviceplanning_list_item
            is ServicePlanningListItem.Rehearsals, is ServicePlanningListItem.UserDetails, null -> throw RuntimeException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.serviceplanning_list_header -> {
                val binding = ServiceplanningListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ServicePlanningHeaderViewHolder(binding)
            }
            R.layout.serviceplanning_list_item -> {
                val binding = ServiceplanningListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ServicePlanningViewHolder(binding, clickTypeItemListener)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicePlanningViewHolder) {
            // A null item, or a holder and item of different kinds, leaves the row unbound.
            getItem(position)?.let {item ->
                if (item is ServicePlanningListItem.Event) {
                    holder.setItem(item)
                }
            }

        } else if (holder is ServicePlanningHeaderViewHolder) {
            getItem(position)?.let { item ->
                if (item is ServicePlanningListItem.Header) {
                    holder.setItem(item)
                }
            }
        }
    }
}
