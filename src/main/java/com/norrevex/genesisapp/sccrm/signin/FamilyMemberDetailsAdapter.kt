/*
 * Binds each family member to a list row that shows the name, relationship and profile image. The
 * check icon appears only on the row whose member uid equals selectedUserId, and this is compared
 * on every bind. Tapping a row writes that row's adapter position, not the uid, into the view
 * model's selectedPosition, which the dialog's host observes.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.databinding.LayoutFamilyMembersVisibilityListItemBinding
import com.norrevex.genesisapp.helpers.ImageUtils
import mb.android.kits.sccrm.directory.entities.GetPersonResult

class FamilyMemberDetailsAdapter(
    val context: Context,
    private val familyMembersDetails: List<GetPersonResult.FamilyMember>,
    val viewModel: FamilyDetailsViewModel,
    var selectedUserId: Int
) :
    RecyclerView.Adapter<FamilyMemberDetailsAdapter.FamilyMemberVisibilityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberVisibilityViewHolder {
        val binding = LayoutFamilyMembersVisibilityListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FamilyMemberVisibilityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return familyMembersDetails.size
    }

    override fun onBindViewHolder(holder: FamilyMemberVisibilityViewHolder, position: Int) {
        val familyMember = familyMembersDetails[position]
        // selectedUserId is read at bind time, so changing it affects only rows bound afterwards.
        holder.bind(familyMember, position, viewModel, selectedUserId)
    }

    class FamilyMemberVisibilityViewHolder(var binding: LayoutFamilyMembersVisibilityListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            familyMember: GetPersonResult.FamilyMember,
            position: Int, viewModel: FamilyDetailsViewModel,
            selectedUserId: Int
        ) {
            binding.familyMemberName.text = familyMember.fullDisplayName()
            binding.familyMemberRelation.text = familyMember.relationship
            binding.selectedIcon.visibility = if (selectedUserId == familyMember.uid) View.VISIBLE else View.GONE
            ImageUtils.loadProfileImage(familyMember, binding.MemberImageView)
            binding.root.setOnClickListener {
                // For example, tapping the third row sets selectedPosition to 2. The position is
                // the one captured at this bind, and a recycled holder gets a fresh listener on
                // its next bind.
                viewModel.selectedPosition.value = position
            }
        }
    }
}
