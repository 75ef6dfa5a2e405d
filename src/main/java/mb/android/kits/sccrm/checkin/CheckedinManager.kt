package mb.android.kits.sccrm.checkin

import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.entities.CurrentCheckingInPeople
import mb.android.kits.sccrm.checkin.entities.StoredCheckedInFamilyMembers
import mb.android.kits.sccrm.service.QrCodeService
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

@OptIn(ExperimentalStdlibApi::class)
object CheckedinManager {

    fun clearCheckedInUsers() {
        // Stores an empty list rather than deleting the entry, so later reads get an empty record.
        storeCheckedInUsers(StoredCheckedInFamilyMembers( emptyList()))
    }

    fun storeCheckedInUsers(storedCheckedInFamilyMembers: StoredCheckedInFamilyMembers) {
        SharedPreferencesUtil.saveToSharedPreferencesCommit(storedCheckedInFamilyMembers)
    }

    fun hasSuccessfulCheckedInPeople(): Boolean {
        val storedCheckins = getStoredCheckins()
        // A missing stored record is treated the same as an empty one.
        return storedCheckins?.checkins?.isNotEmpty() ?: false
    }

    fun getStoredCheckins(): StoredCheckedInFamilyMembers? {
        return SharedPreferencesUtil.getFromSharedPreferences(
            SharedPreferencesUtil.getSharedPreferences(),
            StoredCheckedInFamilyMembers( emptyList()))
    }

    //TODO test what we use this to ensure a check-in failure shows toast for now
    fun badgeScreenAvailable(myCheckInFamilyMembers: List<CheckedInFamilyMember>): Boolean {
        val storedCheckins = getStoredCheckins()
        // Cleanup only runs when stored check-ins exist and every current group is done; otherwise
        // nothing is cleared and false is returned.
        return if (storedCheckins?.checkins?.isNotEmpty() == true && allCurrentlyCheckingInMembersAreCheckedIn(myCheckInFamilyMembers)) {
            clearQRCodeResources()
            clearCurrentlyCheckingIn()
            true
        } else {
            false
        }
    }

    // this should be called after checkin complete webhook returns
    // this should be compared against check-in failed to determine if we
    // should show a toast or proceed to badge screen.
    fun allCurrentlyCheckingInMembersAreCheckedIn(myCheckInFamilyMembers: List<CheckedInFamilyMember>): Boolean {
        // Reloads first so the comparison uses the persisted state rather than a cached copy.
        CurrentCheckinManager.reload()
        // An empty or absent station list counts as everyone checked in and falls through to true.
        if(CurrentCheckinManager.currentlyCheckingIn?.station?.checkInPeople != null && (CurrentCheckinManager.currentlyCheckingIn?.station?.checkInPeople?.size ?: 0) > 0) {
            val groupsInArea : MutableList<CurrentCheckingInPeople.CurrentStation.CheckinPeople> = CurrentCheckinManager.currentlyCheckingIn?.station?.checkInPeople!!

            for(myCheckedInCompletedPerson:CheckedInFamilyMember in myCheckInFamilyMembers) {
                //TODO this may need to change when updated with weights instead of forcing a groupid match1
                val groupPerson = groupsInArea.find {
                    // A person matches by uid, or by first and last name only when the completed
                    // entry has uid 0, so entries without an id still pair up with someone in the
                    // station list.
                    myCheckedInCompletedPerson.uid == it.uid || (myCheckedInCompletedPerson.uid == 0 && (myCheckedInCompletedPerson.firstName == it.firstName && myCheckedInCompletedPerson.lastName == it.lastName))
                }
                // Removes every group of the matched person whose groupId equals the completed
                // person's group, mutating the reloaded station data in place; a person with no
                // match is skipped.
                groupPerson?.groups?.removeAll { groupPref ->
                    myCheckedInCompletedPerson.group.groupId == groupPref.groupId
                }
            }
            // Anyone left with at least one group still has a check-in outstanding, so one
            // leftover group makes the result false.
            val stillCheckingIn = groupsInArea.filter { p ->
                p.groups.count() > 0
            }
            return if (stillCheckingIn.isNotEmpty()) {
                //TODO there are still groups that these people need to be checked into
                false
            } else {
                true
            }
        }
        // nobody is currently checking in
        return true
    }

    // clean up from previous checkin session
    private fun clearQRCodeResources() { // TODO move to call location or method after purging caches
        val qrCodeService = QrCodeService()
        qrCodeService.clearCodeSharedPrefs()
        qrCodeService.deleteAnyPreexistingImages()
    }

    private fun clearCurrentlyCheckingIn() {
        CurrentCheckinManager.clearCurrentCheckinginGroups()
    }
}
