package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServiceplanningListHeaderBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * A section header: its title, the number of rows below it when known, and a top space that sets
 * it apart from the section above.
 */
class ServicePlanningHeaderViewHolder(val binding: ServiceplanningListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(header: ServicePlanningListItem.Header) {
        binding.servicePlanningListHeaderName.text = header.title
        // Headers built with a size of 0 (team and rehearsal headers) show no count.
        val size = header.size ?: 0
        binding.servicePlanningListHeaderCount.text = size.toString()
        binding.servicePlanningListHeaderCount.setVisibleIf(size > 0)
        binding.servicePlanningListHeaderSpace.setVisibleIf(header.showDivider)
    }
}
