/*
 * Turns one interaction from the API response into the flat set of values a list row uses. The
 * caller decides whether the assignee is shown, and both dates are reformatted through
 * apiToMonthShortName.
 */
package com.norrevex.genesisapp.interactions

import com.norrevex.genesisapp.utils.apiToMonthShortName
import mb.android.kits.sccrm.interactions.InteractionsResponse

/**
 * instructions and both dates default to null when they are not given.
 */
data class InteractionListItem(
    val id: Long,
    val type: String,
    val completed: Boolean,
    val overdue: Boolean,
    val showAssignee: Boolean,
    val assignerName: String,
    val assigneeName: String,
    val targetName: String,
    val instructions: String? = null,
    val dateCompleteBy: String? = null,
    val dateCompleted: String? = null,
    val canEdit: Boolean
) {
    companion object {
        /**
         * Most fields are copied one to one. type comes from the API's name, assignerName comes
         * from creatorFullName(), the two dates are reformatted, and showAssignee comes from the
         * caller, not from the API data.
         */
        fun fromApi(apiData: InteractionsResponse.Data.Interaction, showAssignee: Boolean): InteractionListItem {
            return InteractionListItem(
                id = apiData.id,
                type = apiData.name,
                completed = apiData.completed,
                overdue = apiData.overdue,
                showAssignee = showAssignee,
                assignerName = apiData.creatorFullName(),
                assigneeName = apiData.assignedFullName,
                targetName = apiData.fullName,
                instructions = apiData.instructions,
                dateCompleteBy = apiData.dateCompleteBy.apiToMonthShortName(),
                dateCompleted = apiData.dateCompleted.apiToMonthShortName(),
                canEdit = apiData.canEdit
            )
        }
    }
}
