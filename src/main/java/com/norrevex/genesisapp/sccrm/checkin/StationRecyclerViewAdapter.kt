/*
 * Shows check-in stations by name and hands a tapped station to CheckInStationsActivity.
 * setStations keeps the given list itself rather than a copy and redraws every row. Each bound row
 * gets a click handler that looks its station up by the position captured when it was bound.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.view_holders.StationViewHolder

import mb.android.kits.sccrm.checkin.entities.Station

class StationRecyclerViewAdapter(context: Context, parentActivity: CheckInStationsActivity) : RecyclerView.Adapter<StationViewHolder>() {

    private var stations : List<Station> = ArrayList()
    private val activity: CheckInStationsActivity = parentActivity

    fun setStations(stations: List<Station>) {
        // The reference is stored as it is, so later changes to that list reach the adapter only
        // after another notify.
        this.stations = stations
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {

        val lightTheme = Config.themeColors.isLightTheme
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.checkin_station_cell, parent, false)

         return StationViewHolder(view,Config.themeColors, lightTheme)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.setName(stations[position].stationName)
        // Setting the listener on every bind replaces the one left by the holder's earlier
        // position.
        holder.view.setOnClickListener { activity.onStationClicked(stations[position]) }
    }

    override fun getItemCount(): Int { return stations.size }
}
