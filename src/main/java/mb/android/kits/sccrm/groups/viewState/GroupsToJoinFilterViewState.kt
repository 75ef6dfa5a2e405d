/*
 * Sealed view state whose only case reports an error message.
 */
package mb.android.kits.sccrm.groups.viewState

sealed class GroupsToJoinFilterViewState {
    class ShowError(val message: String) : GroupsToJoinFilterViewState()


}
