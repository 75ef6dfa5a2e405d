/*
 * Shows a list of groups the user can join, one themed cell per group. It passes the home location
 * and the "from" label to every cell. setGroups replaces the whole list and redraws all rows.
 * Tapping a row opens that group's detail screen through the owning fragment.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse.Data.Groups.DataGroup

class GroupsToJoinListAdapter(
    val context: Context,
    val parent: GroupsToJoinFragment,
    private val homeLatLng: LatLng,
    val fromLocationText: String
) : RecyclerView.Adapter<GroupsToJoinViewHolder>() {
    /**
     * Set once in the init block to the construction time in milliseconds.
     */
    private val syncTime: Long
    private var groupWithLeaders: List<DataGroup> = ArrayList()
    /**
     * Keeps the given list reference as is, without copying it. notifyDataSetChanged then rebinds
     * every visible row.
     */
    fun setGroups(groupWithLeaders: List<DataGroup>) {
        this.groupWithLeaders = groupWithLeaders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsToJoinViewHolder {
        // Theme colors are read each time a cell is created, so cells created after a theme change
        // pick up the new colors.
        val isLightTheme = Config.themeColors.isLightTheme
        val inflater = LayoutInflater.from(parent.context)
        val cellView = inflater.inflate(R.layout.people_group_join_list_cell, parent, false)
        return GroupsToJoinViewHolder(
            context, cellView,
            Config.themeColors,
            isLightTheme,
            homeLatLng, fromLocationText
        )
    }

    override fun onBindViewHolder(holder: GroupsToJoinViewHolder, position: Int) {
        // The position is always below getItemCount, which reads the size of this same list.
        val group = groupWithLeaders[position]
        holder.setGroup(group)
        Log.d("GROUP::", "holder = [$holder], position = [$position] + $group")
        // The listener is set again on every bind, so a recycled view opens the group it shows
        // now. A null gid opens the details screen with id 0.
        holder.view.setOnClickListener { v: View? ->
            parent.navigateToFragment(
                GroupDetailsFragment.newInstance(group.gid?.toLong() ?: 0L, true),
                GroupDetailsFragment.tag
            )
        }
    }

    override fun getItemCount(): Int {
        return groupWithLeaders.size
    }

    init {
        syncTime = System.currentTimeMillis()
    }
}
