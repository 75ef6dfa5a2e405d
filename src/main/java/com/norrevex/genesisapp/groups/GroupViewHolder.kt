/*
 * Fills one group row: it writes the group name, an optional member count and an optional leader
 * line, then colors the row for the current theme. The adapter creates each holder with the theme
 * colors and the light flag. setGroup is the single entry point that writes every view, so a
 * recycled holder is fully overwritten when it is bound again. Name and member count get their
 * text colors once at construction, because those colors are the same for every row.
 */
package com.norrevex.genesisapp.groups

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.ThemeColors

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.checkin.entities.Leader
import mb.android.kits.sccrm.session.entities.SessionMetadata

class GroupViewHolder(
    val view: View,
    private val appearance: ThemeColors,
    private val isLightTheme: Boolean,
) : RecyclerView.ViewHolder(view) {

    private val name: TextView = view.findViewById<TextView>(R.id.name).apply {
        setTextColor(appearance.primaryTextColor)
    }
    private val numberOfMembers: TextView = view.findViewById<TextView>(R.id.numberOfMembers).apply {
        setTextColor(appearance.secondaryTextColor)
    }
    private val leaderNames: TextView = view.findViewById(R.id.leaderNames)
    private val entireCell: RelativeLayout = view.findViewById(R.id.parent)
    private val chevron: ImageView = view.findViewById(R.id.chevron_image_view)
    private val chevronDark: ImageView = view.findViewById(R.id.chevron_image_view_dark)

    private var groupWithLeaders: GroupWithLeaders? = null

    fun setGroup(groupWithLeaders: GroupWithLeaders) {
        this.groupWithLeaders = groupWithLeaders
        name.text = groupWithLeaders.group.name
        setMembersCount(groupWithLeaders.group)
        setLeaderNames(groupWithLeaders.leaders)

        // Each branch sets both chevrons' visibility and the background, so a recycled row never
        // keeps the other theme's state.
        if (isLightTheme) {
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
            chevron.visibility = View.VISIBLE
            chevronDark.visibility = View.GONE
        } else {
            chevron.visibility = View.GONE
            chevronDark.visibility = View.VISIBLE
            entireCell.setBackgroundColor(appearance.backgroundColor)
        }
    }

    private fun setMembersCount(group: Group) {
        // The count is hidden entirely when the session may not view this group's members.
        if (!SessionMetadata.canViewGroupMembers(group.groupId.toLong())) {
            numberOfMembers.visibility = View.GONE
        } else {
            numberOfMembers.visibility = View.VISIBLE
            // The plural flag for the member term is true only above one: counts of 0 and 1 both
            // take the singular term, while 2 takes the plural.
            numberOfMembers.text = view.context.getString(
                R.string.nMembers,
                group.peopleCount,
                SessionMetadata.displayTermMember(group.peopleCount > 1),
            )
        }
    }

    private fun setLeaderNames(leaders: List<Leader>) {
        // With no leaders the line is hidden rather than left holding an earlier row's text.
        if (leaders.isEmpty()) {
            leaderNames.visibility = View.GONE
        } else {
            leaderNames.visibility = View.VISIBLE
            // joinToString uses ", " by default, so two leaders give a string such as "Ann Lee, Bo
            // Kim".
            val names = leaders.joinToString { leader -> "${leader.fname} ${leader.lname}" }
            leaderNames.text = view.resources.getQuantityString(R.plurals.leadersList, leaders.size, names)
            val span = SpannableString(leaderNames.text)
            span.setSpan(ForegroundColorSpan(appearance.secondaryTextColor), 0,
                leaderNames.text.indexOf(names), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The base color is primary; setColorSpanTillString then repaints only the prefix
            // before the names in secondary.
            leaderNames.setTextColor(appearance.primaryTextColor)
            setColorSpanTillString(leaderNames, names, appearance.secondaryTextColor)
        }
    }

    /**
     * Colors the text from index 0 up to the first occurrence of string. For example, with text
     * "Led by Ann Lee" and string "Ann Lee", indexOf is 7, so "Led by " gets the color. When
     * string is absent, indexOf gives -1, setSpan throws IndexOutOfBoundsException, and the whole
     * view takes the color instead.
     */
    private fun setColorSpanTillString(textView: TextView, string: String, color: Int) {
        val span = SpannableString(textView.text)
        try {
            span.setSpan(ForegroundColorSpan(color), 0,
                textView.text.indexOf(string), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = span
        } catch (e: IndexOutOfBoundsException) {
            textView.setTextColor(color)
        }
    }
}
