/*
 * Lists the states of a screen that links accounts with a username and password, as a sealed
 * hierarchy so a when over them can be exhaustive; only the two error states and
 * AccountsLinkedSuccess carry data.
 */
package mb.android.kits.ministryid.viewmodels

import mb.android.kits.sccrm.signin.entities.PermissionsContainer

sealed class LinkUsingUsernameAndPasswordViewState {

    class ShowError(val message:String) : LinkUsingUsernameAndPasswordViewState()
    /**
     * This is the only object here, so its one shared instance can be matched with == as well as
     * is; the classes with no fields are built anew each time and compare by reference.
     */
    object LoginWithCredentialsInProgress : LinkUsingUsernameAndPasswordViewState()
    class AccountsLinkedSuccess(val perms: PermissionsContainer) : LinkUsingUsernameAndPasswordViewState()
    class AccountsLinkedFailure : LinkUsingUsernameAndPasswordViewState()
    class LoginWithCredentialsCodeSuccess : LinkUsingUsernameAndPasswordViewState()
    class ResetPasswordSuccess : LinkUsingUsernameAndPasswordViewState()
    class ResetPasswordLoading : LinkUsingUsernameAndPasswordViewState()
    class ShowPasswordResetError(val message: String) : LinkUsingUsernameAndPasswordViewState()

}
