/*
 * Lists the sign-up screen states that SignUpViewModel posts, as a sealed hierarchy for exhaustive
 * when checks; only SignUpCallInProgress is a single shared object.
 */
package mb.android.kits.ministryid.viewmodels

import mb.android.kits.ministryid.entities.AddPersonResult

sealed class SignUpViewState {
    class AccountsLinkedSuccess(val perms: AddPersonResult) : SignUpViewState()
    class AccountsLinkedFailure(val message: String) : SignUpViewState()
    object SignUpCallInProgress : SignUpViewState()
    class ShowError(val message:String) : SignUpViewState()
    class SignUpCallSuccess(val response: AddPersonResult) : SignUpViewState()
    class CreateAdminNoteSuccess() : SignUpViewState()
    class GetOrgDataSuccess(): SignUpViewState()
}
