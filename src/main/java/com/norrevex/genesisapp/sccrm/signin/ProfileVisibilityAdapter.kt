/*
 * Shows one row per VisibilityModel, with a header, the item's data and three toggles that set who
 * may see that profile field. Each row's visibilityValue is a level: 1 is staff only, 3 adds group
 * leaders, 7 adds group members and 15 adds the directory. Pressing a toggle rewrites that level
 * in profileVisibilityList, calls IsValuesUpdated.valuesUpdated and refreshes the whole list. The
 * rebind then redraws the icons through loadPermissions and setImage.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ItemProfileVisibilityBinding

/**
 * The list's items are changed in place by the click listeners, so anyone holding the same objects
 * sees the new levels.
 */
class ProfileVisibilityAdapter constructor(
    var profileVisibilityList: List<VisibilityModel>,
    var isValuesUpdated: IsValuesUpdated
) : RecyclerView.Adapter<ProfileVisibilityAdapter.ProfileVisibilityViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileVisibilityViewHolder {
        val binding =
            ItemProfileVisibilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileVisibilityViewHolder(binding)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ProfileVisibilityViewHolder, position: Int) {
        // Reads the entry at absoluteAdapterPosition, and bind passes that position on so the
        // click listeners edit the same entry.
        val visibilityList = profileVisibilityList[holder.absoluteAdapterPosition]
        holder.bind(visibilityList, holder.absoluteAdapterPosition)
    }

    override fun getItemCount(): Int {
        return profileVisibilityList.size

    }

    /**
     * Called on each toggle press and also on every bind whatever the level, so it can fire
     * several times for one change.
     */
    interface IsValuesUpdated {
        fun valuesUpdated()
    }

    /**
     * Each level lights its own toggle and the ones below it; for example 7 turns on group leaders
     * and group members but leaves the directory off. A value other than 1, 3, 7 or 15 matches no
     * branch, so the icons keep whatever they showed before.
     */
    fun loadPermissions(visibilityModel: VisibilityModel, itemView: ItemProfileVisibilityBinding) {
        when (visibilityModel.visibilityValue) {
            1 -> {
                //staff only
                setImage(itemView.iconDirectoryToggle, itemView.iconDirectory, false)
                setImage(itemView.iconGroupLeadersToggle, itemView.iconGroupLeaders, false)
                setImage(itemView.iconGroupMembersToggle, itemView.iconGroupMembers, false)
            }

            3 -> {
                //group leaders
                setImage(itemView.iconDirectoryToggle, itemView.iconDirectory, false)
                setImage(itemView.iconGroupLeadersToggle, itemView.iconGroupLeaders, true)
                setImage(itemView.iconGroupMembersToggle, itemView.iconGroupMembers, false)
            }

            7 -> {
                //group members
                setImage(itemView.iconDirectoryToggle, itemView.iconDirectory, false)
                setImage(itemView.iconGroupLeadersToggle, itemView.iconGroupLeaders, true)
                setImage(itemView.iconGroupMembersToggle, itemView.iconGroupMembers, true)
            }
            15 -> {
                //directory
                setImage(itemView.iconDirectoryToggle, itemView.iconDirectory, true)
                setImage(itemView.iconGroupLeadersToggle, itemView.iconGroupLeaders, true)
                setImage(itemView.iconGroupMembersToggle, itemView.iconGroupMembers, true)
            }

        }
    }

    /**
     * Enabled draws the on toggle and the open eye; disabled draws the off toggle and the slashed
     * eye. Both drawables are loaded from the toggle view's context.
     */
    fun setImage(view: ImageView, eyeView: ImageView, isEnabled: Boolean) {
        if (isEnabled) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_toggle
                )
            )

            eyeView.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_eye
                )
            )
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_toggle_off
                )
            )
            eyeView.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_eye_slash
                )
            )
        }
    }

    /**
     * Keys without a branch here, such as SelectedUserId or FamilyList, return null, which gives
     * the header null text.
     */
    fun customHeaderName(binding: ItemProfileVisibilityBinding, headerName: String): String? {
        return when (headerName) {
            ProfileVisibilityConstants.Address2 -> {
                binding.root.context.resources.getString(R.string.address2)

            }
            ProfileVisibilityConstants.SecondaryMail -> {
                binding.root.context.resources.getString(R.string.secondaryEmail)

            }
            ProfileVisibilityConstants.Address -> {
                binding.root.context.resources.getString(R.string.address)

            }
            ProfileVisibilityConstants.PhoneCell -> {
                binding.root.context.resources.getString(R.string.cellPhone)

            }
            ProfileVisibilityConstants.PhoneHome -> {
                binding.root.context.resources.getString(R.string.homePhone)

            }
            ProfileVisibilityConstants.PhoneWork -> {
                binding.root.context.resources.getString(R.string.workPhone)

            }
            ProfileVisibilityConstants.DateofBirth -> {
                binding.root.context.resources.getString(R.string.Birthday)

            }
            ProfileVisibilityConstants.Age -> {
                binding.root.context.resources.getString(R.string.Age)

            }
            ProfileVisibilityConstants.PrimaryMail -> {
                binding.root.context.resources.getString(R.string.primaryEmail)

            }
            else -> {
                null
            }
        }

    }

    inner class ProfileVisibilityViewHolder(val binding: ItemProfileVisibilityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on each bind and replace the earlier ones, capturing the
         * position passed in.
         */
        fun bind(visibilityModel: VisibilityModel, absoluteAdapterPosition: Int) {

            binding.addressHeader.text = customHeaderName(binding, visibilityModel.visibilityKey)

            // With only an else branch, this always shows the model's data, whatever the key.
            binding.addressDesc.text = when (visibilityModel.visibilityKey) {


                else -> {
                    visibilityModel.data
                }
            }
            loadPermissions(visibilityModel, binding)
            // Group leaders toggle: any level of 3 or above drops to staff only (1), and staff
            // only rises to 3. Pressing it at 15 therefore clears members and directory too.
            binding.iconGroupLeadersToggle.setOnClickListener {
                isValuesUpdated.valuesUpdated()
                if (profileVisibilityList[absoluteAdapterPosition].visibilityValue == 3
                    || profileVisibilityList[absoluteAdapterPosition].visibilityValue == 7
                    || profileVisibilityList[absoluteAdapterPosition].visibilityValue == 15
                ) {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 1
                } else {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 3

                }

                // A full refresh rebinds every row, so loadPermissions redraws the icons from the
                // new levels.
                notifyDataSetChanged()
            }

            // Group members toggle: 7 drops to 3, and any other value becomes 7, so pressing it at
            // 15 lowers the level to 7 and turns the directory off.
            binding.iconGroupMembersToggle.setOnClickListener {
                isValuesUpdated.valuesUpdated()
                if (profileVisibilityList[absoluteAdapterPosition].visibilityValue == 7) {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 3

                } else {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 7

                }

                notifyDataSetChanged()
            }
            // Directory toggle: 15 drops to 7, and any other value, even 1, becomes 15, which
            // turns all three toggles on.
            binding.iconDirectoryToggle.setOnClickListener {
                isValuesUpdated.valuesUpdated()
                if (profileVisibilityList[absoluteAdapterPosition].visibilityValue == 15) {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 7

                } else {
                    profileVisibilityList[absoluteAdapterPosition].visibilityValue = 15

                }

                notifyDataSetChanged()
            }
            //when staff only is set, show the staff only label
            if (visibilityModel.visibilityValue == 1) {
                isValuesUpdated.valuesUpdated()
                binding.staffOnly.visibility = View.VISIBLE
            } else {
                // Any other level, including values outside 1, 3, 7 and 15, hides the label.
                binding.staffOnly.visibility = View.GONE
                isValuesUpdated.valuesUpdated()
            }
        }


    }
}
