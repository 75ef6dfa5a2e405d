/*
 * Binds a list of people to directory rows, marking each person who also appears in a second
 * directory list and forwarding row taps to the owning list fragment.
 */
package com.norrevex.genesisapp.people

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import mb.android.kits.sccrm.directory.entities.Person

class PeopleListAdapter(val parent: PeopleListFragment) :
    RecyclerView.Adapter<PersonDirectoryViewHolder>() {
    private var people: List<Person> = listOf()
    private var directoryPeople: List<Person> = listOf()

    /**
     * Null lists become empty, and every row is rebound because the whole data set is reported
     * changed.
     */
    fun setPeople(people: List<Person>?, directoryPeople: List<Person>?) {
        this.people = people ?: listOf()
        this.directoryPeople = directoryPeople ?: listOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonDirectoryViewHolder {
        val lightTheme = Config.themeColors.isLightTheme
        val layout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.directory_people_cell, parent, false)
        return PersonDirectoryViewHolder(layout, Config.themeColors, lightTheme)
    }

    override fun onBindViewHolder(holder: PersonDirectoryViewHolder, position: Int) {
        val person = people[position]

        // contains relies on Person equality and scans the whole directory list for each bound
        // row.
        holder.setPerson(person, directoryPeople.contains(person))

        // A new listener is set on each bind so a recycled view reports the person it now shows.
        holder.view.setOnClickListener {
            parent.onPersonClicked(person)
        }
    }

    override fun getItemCount(): Int {
        return people.size
    }

}
