/*
 * Feeds the group-detail RecyclerView, with a header holder at position 0 and person holders after
 * it. Every row binds a GroupItem made from the same GroupContainer's group and the member at that
 * position. setPeople replaces the container and the join flag, then refreshes every row.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.people.ClickEventHandler
import com.norrevex.genesisapp.view_holders.GenesisGroupViewHolder

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.groups.GroupContainer
import mb.android.kits.sccrm.groups.GroupItem

class GroupDetailsPeopleListAdapter(val context: Context, val parent: GroupDetailsFragment) : RecyclerView.Adapter<GenesisGroupViewHolder>() {
    /**
     * This is an empty placeholder, so getItemCount is 0 until setPeople is called.
     */
    private var people = GroupContainer(GroupWithLeaders(Group(), emptyList()), arrayListOf())
    /**
     * The cast throws ClassCastException if the fragment does not implement ClickEventHandler.
     */
    private val clickHandler: ClickEventHandler = parent as ClickEventHandler
    private var ITEM_VIEW_TYPE_HEADER = 0
    private val ITEM_VIEW_TYPE_ITEM = 1
    private var fromGroupToJoin = false

    /**
     * fromGroupToJoin is passed to holders when they are created and is checked on each bind to
     * decide click handling.
     */
    fun setPeople(people: GroupContainer, fromGroupToJoin: Boolean) {
        this.fromGroupToJoin = fromGroupToJoin
        this.people = people
        notifyDataSetChanged()
    }

    /**
     * Theme colours are read from Config each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenesisGroupViewHolder {
        var appearance = Config.themeColors
        val isLightTheme = appearance.isLightTheme

        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> this.getHeaderViewHolder(parent, isLightTheme)
            ITEM_VIEW_TYPE_ITEM -> this.getItemViewHolder(parent, isLightTheme)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Only position 0 is the header, and every other position is a person row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    private fun getHeaderViewHolder(parent: ViewGroup, isLightTheme: Boolean): GroupDetailsHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.people_group_detail_cell_header, parent, false)
        return GroupDetailsHeaderViewHolder(context, view, Config.themeColors, isLightTheme, fromGroupToJoin, this.parent)
    }

    private fun getItemViewHolder(parent: ViewGroup, isLightTheme: Boolean): GroupDetailsPersonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.people_group_detail_cell, parent, false)
        return GroupDetailsPersonViewHolder(view, Config.themeColors, isLightTheme, fromGroupToJoin)
    }

    override fun onBindViewHolder(holder: GenesisGroupViewHolder, position: Int) {
        // position indexes groupMembersWithRoles directly, so the header at position 0 also
        // receives the list's first entry.
        holder.setGroup(GroupItem(people.group, people.groupMembersWithRoles[position]))
        if (!fromGroupToJoin) {
            // Rows forward taps with their bind-time position, and only when not viewing a group
            // to join.
            holder.itemView.setOnClickListener { clickHandler.forwardClick(it, position) }
        }
    }

    /**
     * The count includes the header, since the header occupies index 0 of the same list.
     */
    override fun getItemCount() = people.groupMembersWithRoles.size
}
