/*
 * Binds a led-by section header: its text goes into the name view, and the count view is always
 * hidden.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServiceDetailLedbyUserHeaderBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

class ServiceDetailLedByHeaderViewHolder(val binding: ServiceDetailLedbyUserHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(header: LedByUserListItem.Header) {
        binding.servicePlanningListHeaderName.text = header.text
        binding.servicePlanningListHeaderCount.setVisibleIf(false)
    }
}
