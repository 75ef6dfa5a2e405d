/*
 * Shows a service's running order as a flat list of divider headers and elements, which
 * setServiceFlowList replaces whole. Each row kind maps to its layout id as the view type.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes it the item.
 * Headers take optional colors from the item's strings and get a top gap except at the first row.
 * Elements show time, title, song and keys, and a tap passes the element to
 * elementClickedListener.
 */
package com.norrevex.genesisapp.servicePlanning

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServicePlanningServiceFlowHeaderItemBinding
import com.norrevex.genesisapp.databinding.ServicePlanningServiceFlowItemBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * The service flow: divider headers and elements; a tap on an element hands it to
 * elementClickedListener.
 */
class ServiceFlowListAdapter(
    private val elementClickedListener: (ServiceFlowListItem.ServiceFlowDetails) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var serviceFlowList: List<ServiceFlowListItem> = emptyList()

    /**
     * The list is held as given, and every row is rebound.
     */
    fun setServiceFlowList(list: List<ServiceFlowListItem>) {
        serviceFlowList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = serviceFlowList.size

    /**
     * Layout ids serve as view types, one per sealed subclass, so the when covers every case.
     */
    override fun getItemViewType(position: Int): Int =
        when (serviceFlowList[position]) {
            is ServiceFlowListItem.FlowElementHeader -> R.layout.service_planning_service_flow_header_item
            is ServiceFlowListItem.ServiceFlowDetails -> R.layout.service_planning_service_flow_item
        }

    /**
     * Only the two layout ids from getItemViewType are expected; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.service_planning_service_flow_header_item ->
                HeaderViewHolder(ServicePlanningServiceFlowHeaderItemBinding.inflate(inflater, parent, false))
            R.layout.service_planning_service_flow_item ->
                ElementViewHolder(ServicePlanningServiceFlowItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = serviceFlowList[position]
        // A holder and item of different kinds match neither branch, and the row is left as it
        // was.
        when {
            holder is HeaderViewHolder && item is ServiceFlowListItem.FlowElementHeader -> holder.setItem(item, position)
            holder is ElementViewHolder && item is ServiceFlowListItem.ServiceFlowDetails -> holder.setItem(item)
        }
    }

    class HeaderViewHolder(val binding: ServicePlanningServiceFlowHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setItem(header: ServiceFlowListItem.FlowElementHeader, position: Int) {
            binding.txtEventName.text = header.title
            // Position 0 gets no top space, so the first divider sits flush with the top of the
            // list.
            binding.headerTopSpace.setVisibleIf(position > 0)
            // The divider takes the element's own colors when it has readable ones.
            parseColor(header.dividerColor)?.let { binding.dividerView.setBackgroundColor(it) }
            parseColor(header.textColor)?.let { binding.txtEventName.setTextColor(it) }
        }

        /**
         * Null, blank or unparsable strings give null, and then no color is set. Color.parseColor
         * accepts forms such as "#FF0000" and throws IllegalArgumentException on others, which
         * runCatching turns into null.
         */
        private fun parseColor(color: String?): Int? =
            color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
    }

    /**
     * Inner so that it can reach the adapter's elementClickedListener.
     */
    inner class ElementViewHolder(val binding: ServicePlanningServiceFlowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setItem(element: ServiceFlowListItem.ServiceFlowDetails) {
            binding.txtServiceFlowTime.text = element.time
            binding.txtServiceFlowName.text = element.title
            binding.txtServiceFlowSongName.text = element.songName
            binding.txtServiceFlowSongName.setVisibleIf(!element.songName.isNullOrBlank())
            binding.txtStartSongKey.text = element.startKey
            binding.txtEndSongKey.text = element.endKey
            // The key row shows when either key has text.
            binding.llSongKey.setVisibleIf(!element.startKey.isNullOrBlank() || !element.endKey.isNullOrBlank())
            // Passes the element bound here; a rebind replaces the listener.
            binding.root.setOnClickListener { elementClickedListener(element) }
        }
    }
}
