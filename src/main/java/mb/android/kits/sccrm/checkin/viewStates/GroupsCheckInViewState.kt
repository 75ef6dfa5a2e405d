/*
 * Group retrieval states for check-in: in progress, the returned groups, or an error message with
 * an auth-failure flag.
 */
package mb.android.kits.sccrm.checkin.viewStates

import mb.android.kits.sccrm.checkin.entities.Group

sealed class GroupsCheckInViewState {
    class GroupsReturned(val groups: List<Group>) : GroupsCheckInViewState()
    class ShowError(val message: String, val authFailure: Boolean = false) : GroupsCheckInViewState()

    object GroupRetrieveInProgress : GroupsCheckInViewState()
}
