/*
 * States of the code-entry step, with separate progress, error and success states for resending
 * the code and for logging in with it.
 */
package mb.android.kits.sccrm.signin.viewState

sealed class ValidateCodeAnswerViewState {
    object ResendCodeProgress : ValidateCodeAnswerViewState()
    object LoginWithCodeInProgress : ValidateCodeAnswerViewState()
    class ShowError(val message: String) : ValidateCodeAnswerViewState()
    class ResendCodeError(val message: String) : ValidateCodeAnswerViewState()
    class ResendCodeSuccess : ValidateCodeAnswerViewState()
    class LoginWithCodeSuccess : ValidateCodeAnswerViewState()
}
