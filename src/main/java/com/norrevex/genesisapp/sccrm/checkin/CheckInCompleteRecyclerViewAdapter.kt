/*
 * Shows a list of checked-in family members, each row with its badge codes. The codes are looked
 * up in the badgeCodes list passed to the constructor. setPeople or addPerson fills the list.
 * Binding a row finds that person's badge codes and hands them to the view holder as one string.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.view_holders.CheckInCompleteViewHolder

import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember

class CheckInCompleteRecyclerViewAdapter(val badgeCodes: List<CheckInCompleteActivity.PeopleCodes>)
    : RecyclerView.Adapter<CheckInCompleteViewHolder>() {

    private var checkedInFamilies: MutableList<CheckedInFamilyMember> = mutableListOf()

    /**
     * Replaces the whole list, adding each person with update set to false so the list is
     * refreshed only once at the end.
     */
    fun setPeople(checkedInFamlies: List<CheckedInFamilyMember>) {
        checkedInFamilies.clear()

        checkedInFamlies.forEach {
            addPerson(it, false)
        }

        notifyDataSetChanged()
    }

    /**
     * Appends one person to the end of the list and refreshes the list only when update is true.
     */
    fun addPerson(checkinFamilyMember: CheckedInFamilyMember, update: Boolean) {
        checkedInFamilies.add(checkinFamilyMember)

        if (update) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInCompleteViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.checked_in_people_cell, parent, false)
        val themeColors = Config.themeColors

        return CheckInCompleteViewHolder(itemView, themeColors)
    }

    override fun getItemCount(): Int {
        return checkedInFamilies.size
    }

    override fun onBindViewHolder(holder: CheckInCompleteViewHolder, position: Int) {
        val familyMember = checkedInFamilies.elementAt(position)

        var codes: String? = null
        // A positive uid matches by uid, otherwise by first and last name. The first match wins,
        // and no match leaves codes null.
        if(familyMember.uid > 0){
            // Repeated codes are dropped and the rest joined with ", ", so ["A", "B", "A"] gives
            // "A, B".
            codes = badgeCodes.firstOrNull { it.person.uid == familyMember.uid }?.codes?.distinct()?.joinToString { it }

        }else{
            // Without a uid, match the badge codes by name instead
            codes = badgeCodes.firstOrNull { it.person.firstName == familyMember.firstName && it.person.lastName == familyMember.lastName }?.codes?.distinct()?.joinToString { it }
        }

        holder.setupView(person = familyMember, badgeCode =  codes)
    }
}
