/*
 * RecyclerView adapter for the my-availability list, which mixes header rows and date rows.
 * getItemViewType returns the row's layout id, onCreateViewHolder inflates the matching binding
 * for that id, and onBindViewHolder fills a holder only when the holder and item kinds agree.
 * setMyAvailabilityList replaces the whole list and redraws every row.
 */
package com.norrevex.genesisapp.servicePlanning.myAvailability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.MyAvailabilityItemBinding
import com.norrevex.genesisapp.databinding.MyAvailabilityItemHeaderBinding
import com.norrevex.genesisapp.servicePlanning.MyAvailabilityListItem
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * A header with its count, then one row per date range ("Dec 25" when it is a single day).
 */
class MyAvailabilityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MyAvailabilityListItem> = emptyList()

    fun setMyAvailabilityList(list: List<MyAvailabilityListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Using the layout resource as the view type keeps the two kinds distinct without separate
     * constants; onCreateViewHolder must switch on the same ids.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MyAvailabilityListItem.Header -> R.layout.my_availability_item_header
            is MyAvailabilityListItem.MyAvailabilityItem -> R.layout.my_availability_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layouts throws IllegalArgumentException.
        return when (viewType) {
            R.layout.my_availability_item_header -> HeaderViewHolder(MyAvailabilityItemHeaderBinding.inflate(inflater, parent, false))
            R.layout.my_availability_item -> ItemViewHolder(MyAvailabilityItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder whose kind does not match its item is left unbound.
        if (holder is HeaderViewHolder && item is MyAvailabilityListItem.Header) {
            holder.binding.txtHeaderName.text = item.text
            holder.binding.txtItemCount.text = item.count.toString()
            holder.binding.servicePlanningListHeaderSpace.setVisibleIf(item.topPadding)
        } else if (holder is ItemViewHolder && item is MyAvailabilityListItem.MyAvailabilityItem) {
            // A range prints once when both ends match, so "Dec 24" to "Dec 24" shows "Dec 24",
            // while "Dec 24" to "Dec 26" shows "Dec 24 - Dec 26".
            holder.binding.txtMyAvailabilityItem.text =
                if (item.startDate == item.endDate) item.startDate else "${item.startDate} - ${item.endDate}"
        }
    }

    class HeaderViewHolder(val binding: MyAvailabilityItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: MyAvailabilityItemBinding) : RecyclerView.ViewHolder(binding.root)
}
