/*
 * Turns three group lists into one flat list for a check-in picker: suggested groups come first,
 * then the user's groups, then every other group. Two fake Group rows with negative ids act as
 * section headers. Each setter stores its list and reruns filtering, so a smart group is dropped
 * from the user and all lists, and a user group is dropped from the all list. Selection is not
 * kept here: tapping a row adds or removes the group in the activity's selectedGroups list, and
 * binding reads that list back.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.view_holders.GroupViewHolder

import mb.android.kits.sccrm.checkin.entities.Group

class GroupRecyclerViewAdapter(context: Context, parentActivity: CheckInGroupActivity) : RecyclerView.Adapter<GroupViewHolder>() {

    /**
     * Header rows are Group objects with these negative ids, and both binding and clicks tell
     * headers apart by id alone.
     */
    private val SMART_HEADER_ID = -1
    private val ALL_HEADER_ID = -2

    private val SMART_HEADER_TITLE = "SUGGESTED GROUPS"
    private val ALL_HEADER_TITLE = "OTHER GROUPS"
    /**
     * Used instead of ALL_HEADER_TITLE when there are no suggested groups, so the single header
     * does not say "other".
     */
    private val ALL_AVAILABLE_GROUPS = "AVAILABLE GROUPS"

    private val appearance = Config.themeColors
    private val activity: CheckInGroupActivity = parentActivity
    /**
     * Filtered in place by removeSmartGroupsFromAllGroups, so a group removed here stays gone
     * until setAllGroups is called again, even if the smart list later changes.
     */
    private var allGroups : MutableList<Group> = ArrayList()
    private var smartGroups : List<Group> = ArrayList()
    private var userGroups : MutableList<Group> = ArrayList()
    /**
     * The list actually shown, which getItemCount and the position lookups read; it is rebuilt
     * from scratch each time any setter runs.
     */
    private val finalGroups : ArrayList<Group> = ArrayList()

    fun setAllGroups(allGroups: List<Group>) {
        this.allGroups = allGroups.toMutableList()
        removeSmartGroupsFromAllGroups()
    }

    fun setUserGroups(userGroups: List<Group>) {
        this.userGroups = userGroups.toMutableList()
        removeSmartGroupsFromAllGroups()
    }

    fun setSmartGroups(smartGroups: List<Group>) {
        this.smartGroups = smartGroups
        removeSmartGroupsFromAllGroups()
    }

    /**
     * Example: smart [A], user [A,B], all [A,B,C] gives user [B] and all [C], and the shown list
     * becomes header, A, header, B, C.
     */
    private fun removeSmartGroupsFromAllGroups() {

        if(smartGroups.isNotEmpty() && this.userGroups.isNotEmpty()) {
            val iterator = this.userGroups.iterator()
            while (iterator.hasNext()) {
                val group = iterator.next()

                for (smart in smartGroups) {
                    if (smart.groupId == group.groupId)
                        iterator.remove()
                }
            }
        }

        if(smartGroups.isNotEmpty() && this.allGroups.isNotEmpty()) {
            val iterator = this.allGroups.iterator()
            while (iterator.hasNext()) {
                val group = iterator.next()

                for (smart in smartGroups) {
                    if (smart.groupId == group.groupId)
                        iterator.remove()
                }
            }
        }

        //We need to remove the duplicate user groups from the all groups here
        if(userGroups.isNotEmpty() && this.allGroups.isNotEmpty()) {
            val iterator = this.allGroups.iterator()
            while (iterator.hasNext()) {
                val group = iterator.next()

                for (userGroup in userGroups) {
                    if (userGroup.groupId == group.groupId)
                        iterator.remove()
                }
            }
        }

        //Let's get all the user group lists sorted by group name
        if(userGroups.size > 1)
            // Sorting by name happens after the duplicates are removed, and each list is sorted on
            // its own, so user groups still come before all groups in the shown list.
            userGroups.sortBy { it.name }

        if(allGroups.size > 1) {
            allGroups.sortBy { it.name }
        }

        setupFinalGroups()
    }

    private fun setupFinalGroups() {
        finalGroups.clear()

        if(smartGroups.isNotEmpty()) {
            finalGroups.add(Group(SMART_HEADER_TITLE,SMART_HEADER_ID,false,
                false, false))
            finalGroups.addAll(smartGroups)
        }

        // The second header appears only when there is at least one user or other group, so an
        // empty section never shows a header.
        if(userGroups.isNotEmpty() || allGroups.isNotEmpty()) {
            val headerTitle = if(smartGroups.isNotEmpty()) ALL_HEADER_TITLE else ALL_AVAILABLE_GROUPS
            finalGroups.add(Group(headerTitle,ALL_HEADER_ID,false,
                false, false))
        }

        finalGroups.addAll(userGroups)
        finalGroups.addAll(allGroups)

        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {

        val lightTheme = appearance.isLightTheme
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.group_checkin_list_cell, parent, false)

        return GroupViewHolder(view,appearance,lightTheme)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {

        //Check if group is header if not do normal and initialize check

        val group = finalGroups[position]
        val name = group.name
        val id = group.groupId

        if (id == SMART_HEADER_ID || id == ALL_HEADER_ID) {
            holder.setHeader(name)
            // The empty listener replaces any click handler left on a recycled holder, so tapping
            // a header does nothing.
            holder.view.setOnClickListener { }
        } else {

            holder.setGroup(id, name)
            // The position is fixed when the row is bound; selectItem reads finalGroups at that
            // index when the row is tapped.
            holder.view.setOnClickListener { selectItem(holder,position) }

            val isSelected = initLoadedGroups(id)
            holder.initGroupsSelected(isSelected)
        }
    }

    /**
     * Matches on groupId, whereas selectItem adds and removes whole Group objects through contains
     * and remove.
     */
    fun initLoadedGroups(groupId: Int): Boolean {
        return activity.selectedGroups.firstOrNull { it.groupId == groupId } != null
    }

    private fun selectItem(holder: GroupViewHolder, position: Int) {
        val group = finalGroups[position]
        // Focus is cleared before the header check, so even a tap that reaches a header row takes
        // focus off the edit text.
        activity.removeFocusFromEditText()

        if (group.groupId == SMART_HEADER_ID || group.groupId == ALL_HEADER_ID)
            return

        if (activity.selectedGroups.contains(group))
            activity.selectedGroups.remove(group)
        else
            activity.selectedGroups.add(group)

        activity.setSelectedGroupText()
        // Only this holder's look is flipped; the other rows are not rebound.
        holder.toggleSelected()
    }

    override fun getItemCount(): Int { return finalGroups.size }
}
