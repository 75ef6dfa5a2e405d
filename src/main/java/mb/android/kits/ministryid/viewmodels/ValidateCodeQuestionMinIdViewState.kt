/*
 * Lists the three states of the request that sends a code: in progress, failed with a message, or
 * sent.
 */
package mb.android.kits.ministryid.viewmodels

sealed class ValidateCodeQuestionMinIdViewState {
    object SendingCodeInProgress : ValidateCodeQuestionMinIdViewState()

    class ShowError(val message: String) : ValidateCodeQuestionMinIdViewState()

    object CodeSuccessfullySent : ValidateCodeQuestionMinIdViewState()
}
