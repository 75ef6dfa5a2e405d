/*
 * Binds a family member row in the check-in list: the name, the profile image, a notes badge, a
 * selection radio button and a line describing the chosen groups. setupView drives all of it.
 * createGroupsText returns that line and, as a side effect, restyles the whole row by group count:
 * none, exactly one, or several. Rows with groups get a checked button, bold text and the other
 * background colour, which sets them apart from rows with no group.
 */
package com.norrevex.genesisapp.view_holders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.ThemeColors
import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.entities.Group

class PersonViewHolder(val view: View, private val appearance: ThemeColors, isLightColorScheme: Boolean) : GenesisViewHolder(view, appearance) {
    private val entireCell: View = view.findViewById(R.id.personCell)
    private val selectButton: RadioButton = view.findViewById(R.id.selectButton)
    private val personImage: ImageView = view.findViewById(R.id.personImage)
    private val personName: TextView = view.findViewById(R.id.personName)
    val selectGroup: TextView = view.findViewById(R.id.selectPerson)
    private val editText: TextView = view.findViewById(R.id.editText)
    private val notesBadge: ImageView = view.findViewById(R.id.notesBadge)
    private val isLightTheme :Boolean = isLightColorScheme

    /**
     * Only the radio button receives the caller's listener; this method sets no listener on the
     * rest of the cell.
     */
    fun setupView(person: CheckinFamilyMember, listener: View.OnClickListener) {
        selectButton.setOnClickListener(listener)
        personName.text = person.fullDisplayName()
        ImageUtils.loadProfileImage(person.hasPicture, person.uid, person.fullDisplayName(), personImage)
        // The group text also restyles the cell, so its look depends on the theme flag given at
        // construction.
        selectGroup.text = createGroupsText(person.groups)

        //Setting any click listener (it does not matter what) makes this text consume its own touch events.
        selectGroup.setOnClickListener {  }

        if (person.note.isNotEmpty()) {
            notesBadge.visibility = View.VISIBLE
        } else {
            notesBadge.visibility = View.INVISIBLE
        }
    }

    /**
     * The cell background is first set to the colour for no groups, then overwritten in the
     * one-group and several-group branches, which swap the light and dark choices. For example, in
     * the light theme 0 groups gives the toolbar colour and 2 groups gives the background colour.
     */
    private fun createGroupsText(groups: List<Group>): String {
        if(isLightTheme)
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
        else
            entireCell.setBackgroundColor(appearance.backgroundColor)

        // Each branch sets every styled property, so a recycled row never keeps the bold text, the
        // action tint or the edit label of a previous member.
        if (groups.isEmpty()) {
            selectButton.isChecked = false
            selectButton.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
            selectButton.setBackgroundResource(R.drawable.check_in_checkmark_circle)
            personName.setTypeface(null, Typeface.NORMAL)
            selectGroup.setTypeface(null, Typeface.NORMAL)
            personName.setTextColor(appearance.primaryTextColor)
            selectGroup.setTextColor(appearance.secondaryTextColor)
            // GONE removes the edit label from the layout instead of leaving a blank gap.
            editText.visibility = View.GONE

            return "Select Group"
        }
        if (groups.size == 1) {
            selectButton.isChecked = true
            selectButton.backgroundTintList = ColorStateList.valueOf(appearance.actionColor)
            selectButton.setBackgroundResource(R.drawable.check_in_checkmark)
            personName.setTypeface(null, Typeface.BOLD)
            selectGroup.setTypeface(null, Typeface.BOLD)
            personName.setTextColor(appearance.primaryTextColor)
            selectGroup.setTextColor(appearance.primaryTextColor)
            editText.visibility = View.VISIBLE
            editText.setTextColor(appearance.secondaryTextColor)

            if(isLightTheme)
                entireCell.setBackgroundColor(appearance.backgroundColor)
            else
                entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)

            // The returned name ends with a space, just like the several-groups text.
            return groups[0].name + " "
        }
        // Two or more groups are styled the same as one group; only the text differs, and it names
        // no group.
        selectButton.isChecked = true
        selectButton.backgroundTintList = ColorStateList.valueOf(appearance.actionColor)
        selectButton.setBackgroundResource(R.drawable.check_in_checkmark)
        personName.setTypeface(null, Typeface.BOLD)
        selectGroup.setTypeface(null, Typeface.BOLD)
        personName.setTextColor(appearance.primaryTextColor)
        selectGroup.setTextColor(appearance.primaryTextColor)
        editText.visibility = View.VISIBLE
        editText.setTextColor(appearance.secondaryTextColor)

        if(isLightTheme)
            entireCell.setBackgroundColor(appearance.backgroundColor)
        else
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)

        return "Multiple Groups "
    }
}
