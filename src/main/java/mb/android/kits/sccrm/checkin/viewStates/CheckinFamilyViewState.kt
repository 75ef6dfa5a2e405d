/*
 * States for the family check-in screen: loading family members, showing them, errors with an
 * auth-failure flag, add-person button visibility, and posting a self check-in through to its
 * coerced response.
 */
package mb.android.kits.sccrm.checkin.viewStates

import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.network.CoercedAutocheckinResponse

sealed class CheckinFamilyViewState {
    object CheckinFamilyInRetrieveInProgress: CheckinFamilyViewState()
    class CheckinFamilyShowFamily(val checkinFamilyMembers: List<CheckinFamilyMember>): CheckinFamilyViewState()
    class ShowError(val message: String, val authFailure: Boolean = false): CheckinFamilyViewState()
    class AddPersonButtonVisibility: CheckinFamilyViewState()
    class LaunchStationSelection(val currentlySelectedStationId: Int)

    /**
     * Posting a self check-in has its own in-progress state, separate from the one used while the
     * family is being retrieved.
     */
    class StoreSelfCheckinPostInProgress(): CheckinFamilyViewState()
    class StoreSelfCheckinSuccessful(val baseResponse: CoercedAutocheckinResponse): CheckinFamilyViewState()
}
