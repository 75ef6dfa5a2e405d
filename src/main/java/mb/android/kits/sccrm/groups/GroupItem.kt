/*
 * Pairs a group with one member and that member's leader flag.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders

data class GroupItem(
    val group : GroupWithLeaders,
    val groupMemberWithRoles: GroupMemberWithRole
)
