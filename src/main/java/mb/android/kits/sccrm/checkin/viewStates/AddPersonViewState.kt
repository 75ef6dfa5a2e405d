/*
 * States for adding a person: in progress, success with its AddPersonResult, or an error message
 * with an auth-failure flag.
 */
package mb.android.kits.sccrm.checkin.viewStates

import mb.android.kits.sccrm.directory.entities.AddPersonResult

sealed class AddPersonViewState {
    class AddPersonSuccess(val results: AddPersonResult): AddPersonViewState()
    class ShowError(val message: String, val authFailure: Boolean = false): AddPersonViewState()

    object AddPersonInProgress: AddPersonViewState()
}
