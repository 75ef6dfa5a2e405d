/*
 * States of sending a code: sending in progress, code sent, or an error message.
 */
package mb.android.kits.sccrm.signin.viewState

sealed class ValidateCodeQuestionViewState {
    object SendingCodeInProgress : ValidateCodeQuestionViewState()
    object CodeSuccessfullySent : ValidateCodeQuestionViewState()
    class ShowError(val message: String) : ValidateCodeQuestionViewState()
}
