/*
 * Fills one assignment row from a UserDetails: the status icon comes from user.status.iconId, and
 * the photo falls back to the generic profile image when the URL is blank.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.ServicePlanningAssignmentDetailsItemBinding

/**
 * One person assigned to the event: role, name, photo and how they answered.
 */
class ServicePlanningAssignmentUserViewHolder(val binding: ServicePlanningAssignmentDetailsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(user: ServicePlanningListItem.UserDetails) {
        binding.txtRoleName.text = user.userRole
        binding.txtAssignmentUserName.text = user.userName
        binding.imgServiceStatus.setImageResource(user.status.iconId)
        binding.imgProfileAvatar.loadServicePlanningPhoto(user.userProfileUrl)
    }
}
