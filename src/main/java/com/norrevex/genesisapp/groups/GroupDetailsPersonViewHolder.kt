/*
 * Fills one group member row from a GroupItem: the person's display name, profile image and a
 * leader or member label, coloured from the theme colours. The constructor flags pick the row's
 * ending: both chevrons hidden when fromGroupToJoin is true, otherwise a light or dark chevron
 * with a matching background.
 */
package com.norrevex.genesisapp.groups

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.view_holders.GenesisGroupViewHolder

import mb.android.kits.sccrm.groups.GroupItem

class GroupDetailsPersonViewHolder(
    val view: View,
    private val appearance: ThemeColors,
    private val isLightTheme: Boolean,
    private val fromGroupToJoin: Boolean
) : GenesisGroupViewHolder(view, appearance) {

    private val name: TextView = view.findViewById(R.id.personName)
    private val personRole: TextView = view.findViewById(R.id.personRole)
    private val image: AppCompatImageView = view.findViewById(R.id.groupDetailsPersonImage)
    private val entireCell: RelativeLayout = view.findViewById(R.id.parent)
    /**
     * Only one of the two chevrons is shown at a time, chosen by isLightTheme; when
     * fromGroupToJoin is true, both are hidden.
     */
    private val chevron: ImageView = view.findViewById(R.id.chevron_image_view)
    private val chevronDark: ImageView = view.findViewById(R.id.chevron_image_view_dark)

    override fun setGroup(person: GroupItem) {
        val groupMemberWithRoles = person.groupMemberWithRoles
        name.text = groupMemberWithRoles.person.fullDisplayName()
        name.setTextColor(appearance.primaryTextColor)

        ImageUtils.loadProfileImage(groupMemberWithRoles.person, image)
        // The label is fixed text, not a resource string. A true leader flag gives "Group Leader";
        // anything else gives "Group Member".
        personRole.text = if (groupMemberWithRoles.leader) "Group Leader" else "Group Member"
        personRole.setTextColor(appearance.secondaryTextColor)
        // The flags are set in the constructor, so a holder always takes the same branch. In this
        // branch the background is never set, so the layout's own background stays.
        if (fromGroupToJoin) {
            chevron.visibility = View.GONE
            chevronDark.visibility = View.GONE
        } else if (isLightTheme) {
            // A light theme uses the toolbar colour as the row background. A dark theme uses the
            // general background colour.
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
            chevron.visibility = View.VISIBLE
            chevronDark.visibility = View.GONE
        } else {
            chevron.visibility = View.GONE
            chevronDark.visibility = View.VISIBLE
            entireCell.setBackgroundColor(appearance.backgroundColor)
        }
    }
}
