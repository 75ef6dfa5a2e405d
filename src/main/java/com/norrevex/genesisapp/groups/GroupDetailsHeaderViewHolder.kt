/*
 * Binds the header row of a group's detail list: name, HTML description, meeting day and time,
 * address, a member or leader count, and an embedded map. The map is requested asynchronously in
 * init, and onMapReady stores it. setGroup builds the coordinates on an IO coroutine and then
 * returns to the main thread. setMapLocation draws only once both the map and the coordinates
 * exist, so it works whichever of them arrives first. The map's visibility follows the shared
 * MapVisibility flag through a registered listener, which clearView removes.
 */
package com.norrevex.genesisapp.groups

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.norrevex.fmskit.utils.CompatUtils
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.people.map.LatAndLon
import com.norrevex.genesisapp.people.map.MapHelper
import com.norrevex.genesisapp.people.map.MapVisibility
import com.norrevex.genesisapp.utils.ViewUtils
import com.norrevex.genesisapp.view_holders.GenesisGroupViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.groups.GroupItem
import mb.android.kits.sccrm.session.entities.SessionMetadata

/**
 * fromGroupToJoin changes the count row from a member count to a leaders label.
 */
class GroupDetailsHeaderViewHolder(val context: Context, val view: View, private val appearance: ThemeColors, private val isLightTheme: Boolean, val fromGroupToJoin: Boolean, val parent: GroupDetailsFragment?): GenesisGroupViewHolder(view, appearance), OnMapReadyCallback {
    private val groupTitle: TextView = view.findViewById(R.id.groupTitle)
    private val groupDescription: TextView = view.findViewById(R.id.groupDescription)
    private val groupTime: TextView = view.findViewById(R.id.groupTime)
    private val groupLocation: TextView = view.findViewById(R.id.groupLocation)
    private val groupMemberCount: TextView = view.findViewById(R.id.groupMemberCount)
    private val groupMemberCountBorder: View = view.findViewById(R.id.groupMemberCountBorder)
    private val groupLocationIcon: ImageView = view.findViewById(R.id.groupLocationIcon)
    private val groupLocationBorder: View = view.findViewById(R.id.groupLocationBorder)
    private val entireCell: ConstraintLayout = view.findViewById(R.id.scrollableBody)
    /**
     * This stays null until the background coroutine in setGroup assigns it, and setMapLocation
     * treats null as not ready.
     */
    private var latAndLon: LatAndLon? = null
    private var group: Group = Group()

    private val mapView: MapView = view.findViewById(R.id.mapView)
    /**
     * This stays null until onMapReady runs.
     */
    private var map: GoogleMap? = null
    /**
     * This runs the LatAndLon construction off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * When the shared flag changes, the map's visibility is reapplied at once, without the fade.
     */
    private val mapVisibilityListener: MapVisibility.Listener = object : MapVisibility.Listener {
        override fun onMapVisiblityChanged() {
            fadeMapVisibility(false)
        }
    }

    init {
        // MapView needs onCreate before getMapAsync. Null is passed because there is no saved
        // state to restore.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
        // This listener stays in the shared list, and keeps this holder reachable, until clearView
        // removes it.
        MapVisibility.listeners.add(mapVisibilityListener)
    }

    /**
     * With fadeInMap true, an 800 ms fade limited to mapView is started on entireCell before the
     * change. Both paths then set visibility from MapVisibility.visible.
     */
    private fun fadeMapVisibility(fadeInMap: Boolean) {
        if (fadeInMap) {
            val transition = TransitionSet()
            val fade = Fade()
            transition.addTransition(fade)
            transition.duration = 800
            transition.addTarget(mapView)
            TransitionManager.beginDelayedTransition(entireCell, transition)
        }
        mapView.visibility = if (MapVisibility.visible) View.VISIBLE else View.GONE

    }

    /**
     * This is called from both onMapReady and the setGroup coroutine, and only the later of the
     * two calls does any work. For example, if the map is ready first, latAndLon is still null, so
     * nothing happens until the coroutine calls again.
     */
    fun setMapLocation() {
        val isMapReady = this.map != null && latAndLon != null
        if (isMapReady) {
            val map = this.map!!
            val coordinates = latAndLon

            // If coordinates could not be resolved, the map is hidden and no marker is added.
            if (coordinates?.hasCoordinates == false) {
                mapView.visibility = View.GONE
                return
            }
            mapView.visibility = if (MapVisibility.visible) View.VISIBLE else View.GONE
            mapView.tag = this

            //Show the toggle visibility button.
            MapVisibility.showToggleVisibilityButton = true

            // Create a pin
            val groupDrawable = MapHelper.bitmapDescriptorFromVector(context, R.drawable.circular_group_icon, null)
            // The raw map style is chosen by theme, light or night.
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, if (isLightTheme) R.raw.mb_map_style else R.raw.night_map_style))
            // The camera is centred on the pin at zoom level 16.
            coordinates?.latLng?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it,16f)) }
            //Set the pin
            map.addMarker(MarkerOptions().icon(groupDrawable).position(coordinates!!.latLng!!))
            //Map settings
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.setOnMapClickListener { }
            // MapView renders only once it is resumed, and this holder forwards no other lifecycle
            // calls.
            mapView.onResume()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The Maps SDK is initialised before setMapLocation builds the style and the marker icon.
        MapsInitializer.initialize(context)
        map = googleMap
        // Go ahead and set the marker and map maybe.
        setMapLocation()
    }

    override fun setGroup(groupItem: GroupItem) {
        group = groupItem.group.group

        // The address is used both for LatAndLon and for the label, e.g. "12 Main St, Springfield,
        // IL 62701".
        val address = "${group.address}, ${group.city}, ${group.state} ${group.zipcode}"

        // Set the map location
        if (group.lat.equals(0.0) &&
                group.lon.equals(0.0) &&
                group.address.isEmpty()) {
            mapView.visibility = View.GONE
        } else {
            // LatAndLon is built on IO, and setMapLocation is then posted to the main thread
            // because it touches views.
            coroutineScope.launch {
                latAndLon = LatAndLon(context, group.lat, group.lon, address)
                val scope2 = CoroutineScope(Dispatchers.Main)
                scope2.launch {
                    setMapLocation()
                }
            }
        }

        groupTitle.text = group.name

        // The description is rendered from HTML, and LinkMovementMethod makes its links tappable.
        groupDescription.text = CompatUtils.fromHtml(group.description, Html.FROM_HTML_MODE_COMPACT)
        groupDescription.isClickable = true
        groupDescription.movementMethod = LinkMovementMethod.getInstance()
        if (groupDescription.text.isEmpty()) {
            groupDescription.visibility = View.GONE
        }
        // This may also hide groupTime (see getGroupDayTimeText).
        groupTime.text = getGroupDayTimeText(group.meetingDay, group.meetingTime, groupTime)
        groupTime.setTextColor(appearance.secondaryTextColor)

        groupLocation.text = address
        val tint = ColorStateList.valueOf(appearance.textColor)
        ImageViewCompat.setImageTintList(groupLocationIcon, tint)

        // The whole location row is hidden when the street address is empty, even if the city or
        // state is set.
        val address1 = group.address
        if (address1.isEmpty()) {
            groupLocation.visibility = View.GONE
            groupLocationIcon.visibility = View.GONE
            groupLocationBorder.visibility = View.GONE
        } else {
            groupLocation.setOnClickListener { openMaps(context, address) }

            // The listener returns false, so the click listener above still fires after focus is
            // moved on ACTION_DOWN.
            groupLocation.setOnTouchListener { _, event ->

                // Use this on click priority set instead
                if (event.action == MotionEvent.ACTION_DOWN) {
                    view.requestFocus()
                }
                return@setOnTouchListener false
            }
        }

        // For a group being joined, the row shows a "leaders" label, and only when leaders exist.
        // Otherwise it shows the member count, and only if the session may view this group's
        // members.
        if (fromGroupToJoin) {
            val visibility = if (groupItem.group.leaders.isNotEmpty()) View.VISIBLE else View.GONE
            ViewUtils.setVisibility(visibility, groupMemberCount, groupMemberCountBorder)
            groupMemberCount.text = context.getString(R.string.leaders)
        } else {
            val visibility : Int = if (SessionMetadata.canViewGroupMembers(group.groupId.toLong())) View.VISIBLE else View.GONE
            ViewUtils.setVisibility(visibility, groupMemberCount, groupMemberCountBorder)
            // peopleCount selects the plural form and also fills the number.
            groupMemberCount.text = GenesisAppApplication.getInstance().resources.getQuantityString(R.plurals.members_count_plural, group.peopleCount, group.peopleCount)
        }
        if (isLightTheme) {
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
        } else {
            entireCell.setBackgroundColor(appearance.backgroundColor)
        }
    }

    /**
     * Unregistering drops this holder from the shared listener list. The map is then emptied of
     * markers and tiles.
     */
    fun clearView() {
        MapVisibility.listeners.remove(mapVisibilityListener)
        map?.clear()
        map?.mapType = GoogleMap.MAP_TYPE_NONE
    }

    private fun openMaps(context: Context, address: String) {
        // The query is the URL-encoded address, e.g. spaces become %20. The 0,0 point is only the
        // geo: URI form for a search.
        val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // This restricts the intent to the Google Maps app. If that app is absent, startActivity
        // throws ActivityNotFoundException, which is caught below.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            ContextCompat.startActivity(context, mapIntent, null)
        } catch (e: ActivityNotFoundException) {
            // Without that app installed, the tap does nothing.
        }
    }

    companion object {
        /**
         * The view is first made visible, so a recycled view is shown again. ("Tuesday","7pm")
         * gives "Tuesdays at 7pm", ("Tuesday","") gives "Tuesdays", ("","7pm") gives "7pm", and
         * ("","") gives "" and hides the view.
         */
        fun getGroupDayTimeText(meetingDay: String, meetingTime: String, textView: TextView): String {
            var timeOrS = meetingTime
            textView.visibility = View.VISIBLE
            if (meetingDay.isNotEmpty() && meetingTime.isNotEmpty()) {
                timeOrS = "s at $meetingTime"
            } else if (meetingDay.isNotEmpty()) {
                timeOrS = "s"
            } else if (meetingTime.isEmpty()) {
                textView.visibility = View.GONE
            }
            return "$meetingDay$timeOrS"
        }
    }
}
