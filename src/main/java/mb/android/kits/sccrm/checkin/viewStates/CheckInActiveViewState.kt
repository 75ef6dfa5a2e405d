/*
 * Check-in activity lookup states: in progress, success with an active flag, or an error message.
 */
package mb.android.kits.sccrm.checkin.viewStates

sealed class CheckInActiveViewState {
    class CheckInActiveSuccess(val active: Boolean) : CheckInActiveViewState()
    class CheckInActiveError(val message: String) : CheckInActiveViewState()

    object CheckInActiveInProgress : CheckInActiveViewState()
}
