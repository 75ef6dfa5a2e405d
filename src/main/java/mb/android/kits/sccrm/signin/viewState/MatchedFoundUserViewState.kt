/*
 * States of a unique-user lookup: in progress, an error message, a found user with its uid and
 * contact type, or none found.
 */
package mb.android.kits.sccrm.signin.viewState

import mb.android.kits.sccrm.signin.entities.OtcContactType

sealed class MatchedFoundUserViewState {

    object MatchedFoundUserInProgress : MatchedFoundUserViewState()
    class ShowError(val message: String) : MatchedFoundUserViewState()
    class UniqueUserFound(
        val uid: Int,
        val otcContactType: OtcContactType
    ) : MatchedFoundUserViewState()
    class UniqueUserNotFound : MatchedFoundUserViewState()

}
