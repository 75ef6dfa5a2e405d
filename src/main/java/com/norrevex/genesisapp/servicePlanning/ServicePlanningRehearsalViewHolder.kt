/*
 * Puts a Rehearsals row's date, time and location strings into its item views as given, with no
 * formatting.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServicePlanningRehearsalItemBinding

class ServicePlanningRehearsalViewHolder(val binding: ServicePlanningRehearsalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(rehearsal: ServicePlanningListItem.Rehearsals) {
        binding.txtRehearsalDate.text = rehearsal.rehearsalDate
        binding.txtRehearsalTime.text = rehearsal.rehearsalTime
        binding.txtRehearsalAddress.text = rehearsal.rehearsalLocation
    }
}
