/*
 * Fills one list cell with a group's name, member count, leaders, meeting day and time, and a city
 * line with the distance. The init block looks up the child views once, and setGroup rewrites all
 * of them on each bind. setGroup hands the location line to handleGroupWithAddress and colors the
 * leader label with setColorSpan. The cell's background and which of its two chevrons is visible
 * depend on whether the theme is light.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.people.map.LatAndLon

import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse.Data.Groups.DataGroup

class GroupsToJoinViewHolder(
    val context: Context,
    val view: View, private val appearance: ThemeColors, private val isLightTheme: Boolean,
    private val homeLatLng: LatLng, val fromLocationText: String
) : RecyclerView.ViewHolder(view) {
    private val name: TextView
    private val entireCell: RelativeLayout
    private val numberOfMembers: TextView
    private val leaderNames: TextView
    private var groupWithLeaders: DataGroup? = null
    private val groupTime: TextView
    private val groupAddress: TextView
    private val chevron: ImageView
    private val chevronDark: ImageView
    private var latAndLon: LatAndLon? = null
    fun setGroup(groupWithLeaders: DataGroup) {
        // Only a count of exactly 1 is singular, so 0 gives "0 Members".
        val memberStr =
            if (groupWithLeaders.peopleCount == 1) "Member" else "Members"
        // An empty leader list also takes the plural label, but the row is hidden further down.
        val leaderStr =
            if (groupWithLeaders.leaders.size == 1) "Leader:" else "Leaders:"
        this.groupWithLeaders = groupWithLeaders
        name.text = groupWithLeaders.name
        name.setTextColor(appearance.primaryTextColor)
        numberOfMembers.text = groupWithLeaders.peopleCount.toString() + " " + memberStr
        numberOfMembers.setTextColor(appearance.secondaryTextColor)
        // joinToString uses its default separator ", ", so two leaders give "fname lname, fname
        // lname".
        val leadersNames: String = groupWithLeaders.leaders.joinToString(transform = {
            it.fname + " " + it.lname
        })
        leaderNames.text = "$leaderStr $leadersNames"
        leaderNames.setTextColor(appearance.primaryTextColor)
        // The text always starts with the label, so the span covers the label from index 0. For
        // "Leaders:" that is 0 to 8, drawn in the secondary color.
        leaderNames.setColorSpan(leaderStr, appearance.secondaryTextColor)
        // A null day or time is passed on as an empty string.
        groupTime.text = GroupDetailsHeaderViewHolder.getGroupDayTimeText(
            groupWithLeaders.meetingDay ?: "", groupWithLeaders.meetingTime ?: "", groupTime
        )
        groupTime.setTextColor(appearance.secondaryTextColor)
        // Visibility is set both ways because a recycled cell may still hold the previous group's
        // state.
        if (groupWithLeaders.leaders.isEmpty()) {
            leaderNames.visibility = View.GONE
        } else {
            leaderNames.visibility = View.VISIBLE
        }
        handleGroupWithAddress(groupWithLeaders)
        // Light themes use the toolbar color as the background and show the light chevron. Other
        // themes use the plain background and show the dark chevron.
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

    private fun handleGroupWithAddress(group: DataGroup) {
        val city = group.city
        val state = group.state
        val groupAddressStr = "$city, $state"
        // A coordinate of 0.0 counts as missing, the same as null, so the location line is hidden.
        if (group.lat != null && group.lat != 0.0 &&
            group.lon != null && group.lon != 0.0
        ) {
            groupAddress.visibility = View.VISIBLE
            groupAddress.setTextColor(appearance.secondaryTextColor)
            // The distance is rounded to one decimal place, for example 3.46 becomes "3.5", giving
            // "city, state (3.5 from fromLocationText)".
            groupAddress.text = groupAddressStr + " (" + String.format(
                "%.1f",
                group.distance
            ) + " from " + fromLocationText + ")"
        } else {
            groupAddress.visibility = View.GONE
        }
    }

    /**
     * Recolors the first match of word in this TextView's current text and keeps the text itself
     * unchanged.
     */
    fun TextView.setColorSpan(word: String, color: Int) {
        val span = SpannableString(text)
        val start = text.indexOf(word)
        val end = start + word.length
        // A missing word gives a start of -1, which setSpan rejects
        try {
            span.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = span
        } catch (e: IndexOutOfBoundsException) {
            println("'$word' was not not found in TextView text")
        }
    }

    /**
     * Views are resolved once per holder and reused for every later bind. The view with id parent
     * is the whole cell.
     */
    init {
        name = view.findViewById(R.id.name)
        numberOfMembers = view.findViewById(R.id.numberOfMembers)
        leaderNames = view.findViewById(R.id.leaderNames)
        groupTime = view.findViewById(R.id.groupTime)
        groupAddress = view.findViewById(R.id.groupAddress)
        entireCell = view.findViewById(R.id.parent)
        chevron = view.findViewById(R.id.chevron_image_view)
        chevronDark = view.findViewById(R.id.chevron_image_view_dark)
    }
}
