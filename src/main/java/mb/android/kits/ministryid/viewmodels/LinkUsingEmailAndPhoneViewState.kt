/*
 * Defines the closed set of states for the email-and-phone linking screen. Objects carry no data;
 * classes carry an error message or the matched uid and contact type. The field-less classes
 * create a new instance on every emission.
 */
package mb.android.kits.ministryid.viewmodels

import mb.android.kits.ministryid.entities.OtcContactType

sealed class LinkUsingEmailAndPhoneViewState {
    class ShowError(val message: String) : LinkUsingEmailAndPhoneViewState()
    class ShowPasswordResetError(val message: String) : LinkUsingEmailAndPhoneViewState()
    object LoginWithCredentialsInProgress : LinkUsingEmailAndPhoneViewState()
    object MatchedFoundUserInProgress : LinkUsingEmailAndPhoneViewState()
    class UniqueUserFound(val uid: Int, val otcContactType: OtcContactType) : LinkUsingEmailAndPhoneViewState()
    class UniqueUserNotFound : LinkUsingEmailAndPhoneViewState()
    class ResetPasswordLoading : LinkUsingEmailAndPhoneViewState()
    class ResetPasswordSuccess : LinkUsingEmailAndPhoneViewState()
}
