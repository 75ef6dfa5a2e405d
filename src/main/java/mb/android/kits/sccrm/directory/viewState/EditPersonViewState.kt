/*
 * Lists the states reported while loading a person, editing them, saving a profile picture and
 * updating visibility settings, each as progress, success or error.
 */
package mb.android.kits.sccrm.directory.viewState

import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse

sealed class EditPersonViewState{
    /**
     * authFailure defaults to false, so callers set it only when the failure came from
     * authentication.
     */
    class ShowError(val message: String, val authFailure: Boolean = false): EditPersonViewState()
    class ShowImageError(val message: String, val authFailure: Boolean = false): EditPersonViewState()
    /**
     * A class rather than an object, so each emission is a new instance that compares unequal to
     * earlier ones.
     */
    class EditPersonCallSuccess: EditPersonViewState()
    class EditPersonCallInProgress: EditPersonViewState()
    class GetPersonCallSuccess(val getPersonResult: GetPersonResult): EditPersonViewState()
    class SaveProfilePictureSuccess: EditPersonViewState()
    /**
     * Carries the raw GetPersonResponse, unlike GetPersonCallSuccess, which carries a
     * GetPersonResult.
     */
    class UpdateVisibilitySettingsSuccess(val getPersonResult: GetPersonResponse): EditPersonViewState()
    class UpdateVisibilitySettingsFailure(val message: String, val authFailure: Boolean = false): EditPersonViewState()
    object GetPersonCallInProgress: EditPersonViewState()
    object ProfilePictureInProgress: EditPersonViewState()
    object UpdateVisibilitySettingsProgress: EditPersonViewState()

}
