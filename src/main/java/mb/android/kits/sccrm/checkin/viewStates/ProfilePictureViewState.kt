/*
 * Profile picture save states: in progress, success with no payload, or an error message with an
 * auth-failure flag.
 */
package mb.android.kits.sccrm.checkin.viewStates

sealed class ProfilePictureViewState {
    class SaveProfilePictureSuccess(): ProfilePictureViewState()
    class ShowError(val message: String, val authFailure: Boolean = false): ProfilePictureViewState()

    object ProfilePictureInProgress: ProfilePictureViewState()
}
