/*
 * Joins a person with a flag that is true when they lead.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.directory.entities.Person

data class GroupMemberWithRole(
    val person : Person,
    val leader : Boolean
)
