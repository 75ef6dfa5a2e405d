/*
 * Lists the states of the code-entry screen in three groups: logging in with the code, resending
 * the code and linking the accounts afterwards. Only AccountsLinkedSuccess carries data, the
 * PermissionsContainer from the login.
 */
package mb.android.kits.ministryid.viewmodels

import mb.android.kits.sccrm.signin.entities.PermissionsContainer

sealed class ValidateCodeAnswerViewState {
    class ShowError(val message: String) : ValidateCodeAnswerViewState()

    object LoginWithCodeInProgress : ValidateCodeAnswerViewState()

    class LoginWithCodeSuccess : ValidateCodeAnswerViewState()

    object ResendCodeProgress : ValidateCodeAnswerViewState()

    class ResendCodeError(val message: String) : ValidateCodeAnswerViewState()

    class ResendCodeSuccess : ValidateCodeAnswerViewState()

    /**
     * Carries the login permissions, so the observer can continue the sign-in with them.
     */
    class AccountsLinkedSuccess(val perms: PermissionsContainer) : ValidateCodeAnswerViewState()

    class AccountsLinkedFailure : ValidateCodeAnswerViewState()
}
