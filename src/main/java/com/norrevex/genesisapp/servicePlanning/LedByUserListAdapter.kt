/*
 * Shows a header row followed by led-by user rows in a RecyclerView. As in the event list, the
 * layout resource id is the view type. It selects which binding and holder are created, and
 * binding casts each item to the subtype its holder expects. The caller supplies the list through
 * setLedByUserList.
 */
package com.norrevex.genesisapp.servicePlanning

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServiceDetailLedbyUserHeaderBinding
import com.norrevex.genesisapp.databinding.ServiceDetailsLedbyItemBinding

class LedByUserListAdapter()
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ledByUserList: List<LedByUserListItem> = emptyList()

    /**
     * The sealed item class makes this when exhaustive without an else branch.
     */
    override fun getItemViewType(position: Int): Int =
        when (ledByUserList[position]) {
            is LedByUserListItem.Header -> R.layout.service_detail_ledby_user_header
            is LedByUserListItem.LedByUserDetails -> R.layout.service_details_ledby_item
        }

    /**
     * This does not notify the RecyclerView. Set the list before the adapter is attached, or
     * notify afterwards, or the rows will not reflect it.
     */
    fun setLedByUserList(userList: List<LedByUserListItem>) {
        this.ledByUserList = userList
    }

    override fun getItemCount(): Int = ledByUserList.size

    /**
     * Rows are inflated unattached because RecyclerView adds them to the parent itself. Unknown
     * view types throw IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.service_detail_ledby_user_header -> {
                val binding =
                    ServiceDetailLedbyUserHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ServiceDetailLedByHeaderViewHolder(binding)
            }
            R.layout.service_details_ledby_item -> {
                val binding =
                    ServiceDetailsLedbyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ServiceDetailLedByItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }

    /**
     * The holder type picks the branch. An item of the other subtype at that position is silently
     * skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServiceDetailLedByHeaderViewHolder -> {
                ledByUserList[position].let {
                    if (it is LedByUserListItem.Header)
                        holder.setItem(it)
                }
            }

            is ServiceDetailLedByItemViewHolder -> {
                ledByUserList[position].let {
                    if (it is LedByUserListItem.LedByUserDetails)
                        holder.setItem(it)
                }
            }
        }
    }
}
