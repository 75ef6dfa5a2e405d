/*
 * Feeds a GroupsListFragment's RecyclerView. The fragment passes the whole list through setGroups,
 * and each row is a GroupViewHolder styled from the Config theme colors. Row taps go back to the
 * fragment's onGroupClicked with the group's name and id.
 */
package com.norrevex.genesisapp.groups

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders

class GroupsListAdapter(val parent: GroupsListFragment): RecyclerView.Adapter<GroupViewHolder>() {

    private var groupWithLeaders = listOf<GroupWithLeaders>()

    fun setGroups(groupWithLeaders: List<GroupWithLeaders>) {
        this.groupWithLeaders = groupWithLeaders
        // The list is swapped wholesale, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val isLightTheme = Config.themeColors.isLightTheme
        val layoutRes = R.layout.people_group_list_cell
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return GroupViewHolder(view, Config.themeColors, isLightTheme)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val leaders = groupWithLeaders[position]
        holder.setGroup(leaders)
        // The listener is replaced on each bind and captures this position's item, so a recycled
        // view never opens its previous group.
        holder.view.setOnClickListener {
            parent.onGroupClicked(leaders.group.name, leaders.group.groupId.toLong())
        }
    }

    override fun getItemCount(): Int {
        return groupWithLeaders.size
    }
}
