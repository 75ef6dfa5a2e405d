package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServiceDetailsLedbyItemBinding
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf

/**
 * One person (or role) leading a service flow element, with the note they were given.
 */
class ServiceDetailLedByItemViewHolder(val binding: ServiceDetailsLedbyItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(user: LedByUserListItem.LedByUserDetails) {
        binding.txtLedByUserName.text = user.userName
        binding.txtLedByUserNameNote.text = user.userNote
        // A null or blank note hides the note line, so a leader without a note takes one line.
        binding.txtLedByUserNameNote.setVisibleIf(!user.userNote.isNullOrBlank())
        binding.imgProfileAvatar.loadServicePlanningPhoto(user.userProfileUrl)
    }
}
