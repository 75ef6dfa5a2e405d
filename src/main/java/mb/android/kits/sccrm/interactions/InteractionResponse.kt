/*
 * Response model for one interaction: a success flag and an optional payload with nested member
 * and type records.
 */
package mb.android.kits.sccrm.interactions

import mb.android.kits.sccrm.network.moshi.CoerceBooleanType
import mb.android.kits.sccrm.network.moshi.CoerceLongType

/**
 * Both fields have defaults, so callers check success and check data for null before use.
 */
data class InteractionResponse(
    val success: Boolean = false,
    val data: Interaction? = null
) {
    data class Interaction(
        val id: Long,
        val uid: Long,
        val aid: Long,
        val assignedUid: Long,
        val instructions: String?,
        val summary: String?,
        val dateAssigned: String?,
        @CoerceLongType val timeAssigned: Long,
        @CoerceLongType val timeUpdated: Long,
        val dateCompleteBy: String?,
        val dateCompleted: String?,
        val timeCompleted: String?,
        val completed: Boolean,
        @CoerceBooleanType val notifyOnComplete: Boolean,
        val overdue: Boolean = false,
        val person: Member,
        val assignee: Member,
        val creator: Member?,
        val type: Type,
        val canEdit: Boolean = false
    ) {

        data class Member(
            val uid: Long,
            val fullName: String,
            @CoerceBooleanType val hasPicture: Boolean,
            val canView: Boolean
        )

        data class Type(
            val aid: Long,
            val name: String
        )
    }
}
