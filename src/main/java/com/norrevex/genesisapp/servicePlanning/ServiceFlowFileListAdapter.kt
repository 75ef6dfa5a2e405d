/*
 * Shows an event's files grouped under song headers, from a flat list of ServiceFlowFileListItem
 * rows that setFileList replaces whole. Each row's kind selects a layout id as its view type.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Only file rows
 * are clickable; a tap passes the item to fileClickedListener.
 */
package com.norrevex.genesisapp.servicePlanning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ServiceFileDetailHeaderBinding
import com.norrevex.genesisapp.databinding.ServicePlanningFileItemDetailsBinding

/**
 * Song headers and file rows; a tap on a file hands it to fileClickedListener.
 */
class ServiceFlowFileListAdapter(
    private val fileClickedListener: (ServiceFlowFileListItem.ServiceFlowFileSongDetails) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held as passed to setFileList; every change rebinds all rows.
     */
    private var fileList: List<ServiceFlowFileListItem> = emptyList()

    fun setFileList(list: List<ServiceFlowFileListItem>) {
        fileList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fileList.size

    /**
     * Layout ids double as view types, so each sealed subclass gets a distinct value and the when
     * needs no else branch.
     */
    override fun getItemViewType(position: Int): Int =
        when (fileList[position]) {
            is ServiceFlowFileListItem.ServiceFlowFileSongHeader -> R.layout.service_file_detail_header
            is ServiceFlowFileListItem.ServiceFlowFileSongDetails -> R.layout.service_planning_file_item_details
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two layout ids that getItemViewType returns are expected; any other value
        // throws IllegalArgumentException.
        return when (viewType) {
            R.layout.service_file_detail_header ->
                HeaderViewHolder(ServiceFileDetailHeaderBinding.inflate(inflater, parent, false))
            R.layout.service_planning_file_item_details ->
                FileViewHolder(ServicePlanningFileItemDetailsBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = fileList[position]
        // Both holder and item are checked; a mismatch leaves the row unbound instead of throwing.
        if (holder is HeaderViewHolder && item is ServiceFlowFileListItem.ServiceFlowFileSongHeader) {
            holder.binding.servicePlanningListHeaderName.text = item.songName
        } else if (holder is FileViewHolder && item is ServiceFlowFileListItem.ServiceFlowFileSongDetails) {
            holder.binding.txtServiceFlowSongName.text = item.fileName
            // The listener captures the item bound now, and a rebind sets a new one.
            holder.binding.root.setOnClickListener { fileClickedListener(item) }
        }
    }

    class HeaderViewHolder(val binding: ServiceFileDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class FileViewHolder(val binding: ServicePlanningFileItemDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}
