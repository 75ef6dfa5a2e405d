/*
 * Models sign-up call states: progress, success carrying the AddPersonResult, an error message,
 * and admin-note creation success.
 */
package mb.android.kits.sccrm.directory.viewState

import mb.android.kits.sccrm.directory.entities.AddPersonResult

sealed class SignUpViewState{
    class ShowError(val message: String): SignUpViewState()
    class SignUpCallSuccess(val response: AddPersonResult): SignUpViewState()
    class CreateAdminNoteSuccess:SignUpViewState()
    object SignUpCallInProgress: SignUpViewState()
}
