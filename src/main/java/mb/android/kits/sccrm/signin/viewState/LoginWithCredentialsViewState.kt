/*
 * Models each state a credential sign-in screen can show: progress, login or password-reset errors
 * carrying a message, reset loading or success, and login success.
 */
package mb.android.kits.sccrm.signin.viewState

sealed class LoginWithCredentialsViewState {
    object LoginWithCredentialsInProgress : LoginWithCredentialsViewState()
    class ShowError(val message: String) : LoginWithCredentialsViewState()
    class ShowPasswordResetError(val message: String)
        : LoginWithCredentialsViewState()
    class ResetPasswordSuccess : LoginWithCredentialsViewState()
    class ResetPasswordLoading : LoginWithCredentialsViewState()
    class LoginSuccess : LoginWithCredentialsViewState()
}
