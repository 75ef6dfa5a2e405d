/*
 * Holds a set of long ids, or matches every id when all is set; containsOne still returns false
 * for an empty list.
 */
package mb.android.kits.sccrm.network.moshi

data class CoercedLongArray(
    val all: Boolean = false,
    val values: List<Long> = emptyList()
) {
    fun notEmpty() = all || values.isNotEmpty()

    fun contains(groupId: Long) = all || values.contains(groupId)

    fun containsOne(groupIds: List<Long>): Boolean {
        if (all && groupIds.isNotEmpty()) {
            return true
        }
        return groupIds.any(values::contains)
    }
}
