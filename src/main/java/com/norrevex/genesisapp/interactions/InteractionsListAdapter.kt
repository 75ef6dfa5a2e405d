/*
 * A paging adapter for interaction rows, chained with a loading footer through concatAdapter.
 * Items count as the same when their ids match, and as unchanged when they are equal. A load-state
 * listener gives the footer a refreshing flag and the state it should show. Each row tap calls the
 * parent fragment's toggleRefreshOnResume.
 */
package com.norrevex.genesisapp.interactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.InteractionListItemBinding
import com.norrevex.genesisapp.models.Config

class InteractionsListAdapter(
    val parent: InteractionsListFragment,
    val viewmodel: InteractionsViewModel
) :
    PagingDataAdapter<InteractionListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<InteractionListItem>() {
            override fun areItemsTheSame(
                oldItem: InteractionListItem,
                newItem: InteractionListItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: InteractionListItem,
                newItem: InteractionListItem
            ): Boolean = oldItem == newItem
        }
    }

    private val loadStateAdapter = InteractionsLoadStateAdapter()
    /**
     * The RecyclerView must be given concatAdapter rather than this adapter, or the loading footer
     * never appears.
     */
    val concatAdapter = ConcatAdapter(this, loadStateAdapter)

    val clickCallback: (InteractionListItem) -> Unit = {
        parent.toggleRefreshOnResume()
    }

    init {
        // refreshing is assigned before loadState, so a rebind triggered by the new loadState
        // already sees the current flag. While refresh is Loading or Error, the footer shows the
        // refresh state itself.
        addLoadStateListener { loadStates ->
            loadStateAdapter.refreshing = loadStates.refresh is LoadState.Loading
            // Once the refresh has finished, the footer follows the append state
            loadStateAdapter.loadState =
                if (loadStates.refresh is LoadState.NotLoading) {
                    loadStates.append
                } else {
                    loadStates.refresh
                }
        }
    }

    /**
     * Every row reports the same layout id as its view type. onCreateViewHolder therefore throws
     * only for a type this adapter never produces.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.interaction_list_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.interaction_list_item -> {
                return InteractionViewHolder(
                    InteractionListItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), Config.themeColors, clickCallback
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InteractionViewHolder -> {
                // getItem can return null, for example for a placeholder. Such a holder is left
                // with whatever it showed before.
                getItem(position)?.let {
                    holder.setInteraction(it)
                }
            }
        }
    }
}
