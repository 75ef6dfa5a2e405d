/*
 * Keeps one station's in-progress check-in session in memory and mirrors it to storage through
 * ManageCurrentCheckingInPeople. The cached currentlyCheckingIn is loaded when the object first
 * initializes and replaced by reload(). Each mutating method edits that cached object and then
 * saves the whole session. Only checkingInPeople reloads by itself, so other readers should call
 * reload first if storage may have changed. stationSelected must create a session first, since
 * addVisitor and saveGroups do nothing when none exists.
 */
package mb.android.kits.sccrm.checkin

import kotlin.random.Random
import mb.android.kits.sccrm.checkin.entities.CurrentCheckingInPeople
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.Station
import org.threeten.bp.LocalDateTime

object CurrentCheckinManager {
    internal var currentlyCheckingIn: CurrentCheckingInPeople? = ManageCurrentCheckingInPeople().currentCheckingins

    // forces a reload. Call any time this data may be stale.
    fun reload() {
        currentlyCheckingIn = ManageCurrentCheckingInPeople().currentCheckingins
    }

    /**
     * Reloads on every access, so the result reflects storage rather than unsaved in-memory edits.
     */
    val checkingInPeople: List<CurrentCheckingInPeople.CurrentStation.CheckinPeople> get() {
        reload()
        return if(currentlyCheckingIn!=null) {
            currentlyCheckingIn!!.station!!.checkInPeople!!
        } else {
            ArrayList()
        }
    }

    fun clearCurrentCheckinginState() {
        ManageCurrentCheckingInPeople().deleteAll()
        reload()
    }

    fun clearCurrentCheckinginGroups() {
        // Groups are cleared from the cached copy in storage, then reload brings memory back in
        // line with what was saved.
        ManageCurrentCheckingInPeople().removeAllGroups(currentlyCheckingIn)
        reload()
    }

    fun stationSelected(stationId: Int, stationName: String, limitGroupsToMembership: Boolean) {
        if (currentlyCheckingIn != null) {
            currentlyCheckingIn?.station?.stationName = stationName
            currentlyCheckingIn?.station?.stationId = stationId
            currentlyCheckingIn?.station?.lastAccessedTime = LocalDateTime.now()
            currentlyCheckingIn?.station?.limitGroupsToMembership = limitGroupsToMembership
        } else {
            // With no session yet, a new one is built with an empty people list, which later adds
            // rely on.
            currentlyCheckingIn = CurrentCheckingInPeople(CurrentCheckingInPeople.CurrentStation(stationId = stationId, stationName = stationName, lastAccessedTime = LocalDateTime.now(), checkInPeople = ArrayList(), limitGroupsToMembership = limitGroupsToMembership))
        }
        // After either branch the session is non-null, so the save always runs.
        ManageCurrentCheckingInPeople().saveCurrentCheckingins(currentlyCheckingIn ?: return)
    }

    val station: Station? get() {
        return if (currentlyCheckingIn?.station != null) {
            // Missing values fall back to "" and -1; stationId below uses the same -1 when no
            // station exists.
            Station(stationName = currentlyCheckingIn?.station?.stationName ?: "", stationId = currentlyCheckingIn?.station?.stationId ?: -1, limitGroupsToMembership = currentlyCheckingIn?.station?.limitGroupsToMembership ?: false)
        } else null
    }

    val stationId: Int get() = currentlyCheckingIn?.station?.stationId ?: -1

    fun addVisitor(firstName:String, lastName:String, badgeNote: String) {
        updateLastAccessedTime()
        // visitors get a random negative uid
        val checkIninfo = CurrentCheckingInPeople.CurrentStation.CheckinPeople(uid= Random.nextInt(Int.MIN_VALUE, -1),
            firstName = firstName,
            lastName = lastName,
            hasPicture = false,
            checkinNote = badgeNote,
            iconColor = 0,
            groups = ArrayList())
        // The uid is drawn from Int.MIN_VALUE up to -2, since nextInt excludes its upper bound.
        currentlyCheckingIn?.station?.checkInPeople?.add(checkIninfo)
        ManageCurrentCheckingInPeople().saveCurrentCheckingins(currentlyCheckingIn ?: return)
    }

    fun saveGroups(uid:Int, groups: List<Group>, badgeNote: String, iconColor:Int?) {
        // Only the first person with a matching uid is updated; an unknown uid changes and saves
        // nothing.
        val selPerson = currentlyCheckingIn?.station?.checkInPeople?.find { it.uid == uid }
        if (selPerson != null) {
            // A mutable copy is stored, so the caller's list is not shared and groups can later be
            // removed in place.
            selPerson.groups = groups.toMutableList()
            selPerson.checkinNote = badgeNote
            if (iconColor!=null) {selPerson.iconColor = iconColor}
            updateLastAccessedTime()
            ManageCurrentCheckingInPeople().saveCurrentCheckingins(currentlyCheckingIn ?: return)
        }
    }

    fun loadGroups(uid:Int): List<Group> {
        val selPerson = currentlyCheckingIn?.station?.checkInPeople?.find { it.uid == uid }
        return selPerson?.groups ?: return listOf()
    }

    fun getBadgeNote(uid: Int):String {
        return currentlyCheckingIn?.station?.checkInPeople?.find { it.uid == uid }?.checkinNote ?: ""
    }

    /**
     * These three fields are kept in memory only and are never written to storage here.
     */
    var checkinActive: Boolean = false
    val selectedStation = Station(stationName = "", stationId = -1)
    var distanceFromSelectedStation: Double? = null

    private fun updateLastAccessedTime() {
        currentlyCheckingIn?.station?.lastAccessedTime = LocalDateTime.now()
    }

}
