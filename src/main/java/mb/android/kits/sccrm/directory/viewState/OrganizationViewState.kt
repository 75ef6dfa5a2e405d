/*
 * Represents an organization call as in progress, successful with an Organization, or failed with
 * a message.
 */
package mb.android.kits.sccrm.directory.viewState

import mb.android.kits.sccrm.signin.entities.Organization

sealed class OrganizationViewState {
    class OrgCallSuccess(val org: Organization): OrganizationViewState()
    class ShowError(val message: String): OrganizationViewState()
    object OrgCallInProgress: OrganizationViewState()
}
