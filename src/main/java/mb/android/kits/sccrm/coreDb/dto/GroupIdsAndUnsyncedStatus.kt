/*
 * Pairs a group id with a Boolean that is true when that group is unsynced.
 */
package mb.android.kits.sccrm.coreDb.dto

data class GroupIdsAndUnsyncedStatus(
    val groupId: Int,
    val unsynced: Boolean
)
