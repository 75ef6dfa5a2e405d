/*
 * Shows a family's check-in members as a list and passes taps back to PeopleSelectActivity.
 * Members are kept in a mutable list owned by the adapter. Bulk loading adds each member without
 * refreshing and refreshes once at the end, while adding one member refreshes right away. Both the
 * row and its select-group control call the same activity callback with the member at the bound
 * position.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.view_holders.PersonViewHolder

import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember

class PeopleRecyclerViewAdapter(parentActivity: PeopleSelectActivity) : RecyclerView.Adapter<PersonViewHolder>() {

    private var people: MutableList<CheckinFamilyMember> = ArrayList()
    private val activity: PeopleSelectActivity = parentActivity

    fun setPeople(checkinFamilyMembers: List<CheckinFamilyMember>) {
        // Clearing before adding makes setPeople replace the list rather than append to it.
        people.clear()
        for (checkinFamilyMember in checkinFamilyMembers) {
            // Passing false skips the refresh for each member, so a list of ten causes one
            // notifyDataSetChanged instead of eleven.
            addPerson(checkinFamilyMember,false)
        }

        this.notifyDataSetChanged()
    }

    fun addPerson(checkinFamilyMember: CheckinFamilyMember) {
        addPerson(checkinFamilyMember,true)
    }

    private fun addPerson(checkinFamilyMember: CheckinFamilyMember, update: Boolean) {
        people.add(checkinFamilyMember)
        if(update)
            this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {

        val lightTheme = Config.themeColors.isLightTheme
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.person_checkin_list_cell, parent, false)

         return PersonViewHolder(view,Config.themeColors, lightTheme)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {

        // The lambda captures the bound position and reads people at tap time, so the list should
        // not shrink before the next rebind.
        val listener = View.OnClickListener {activity.onPersonClicked(people[position])}

        holder.setupView(people[position],listener)

        holder.view.setOnClickListener(listener)
        holder.selectGroup.setOnClickListener { activity.onPersonClicked(people[position]) }
    }

    override fun getItemCount(): Int { return people.size }
}
