/*
 * Sealed view states for a groups call: in progress, an error message, or success carrying the
 * returned group list.
 */
package mb.android.kits.sccrm.groups.viewState

import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse

sealed class GroupsToJoinViewState {

    object GroupsToJoinCallInProgress: GroupsToJoinViewState()

    class ShowError(val message: String) : GroupsToJoinViewState()

    class GroupsToJoinCallSuccess(val groups: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>) : GroupsToJoinViewState()
}
