/*
 * Pairs a group and its leaders with a changeable member list.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders

data class GroupContainer(
    val group : GroupWithLeaders,
    val groupMembersWithRoles : MutableList<GroupMemberWithRole>
)
