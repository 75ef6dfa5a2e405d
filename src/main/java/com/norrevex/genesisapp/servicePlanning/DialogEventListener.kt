/*
 * Callback the assignment dialog uses to report an approve or decline, with an optional note.
 */
package com.norrevex.genesisapp.servicePlanning

interface DialogEventListener {
    fun onApproveAndDeclineButtonClick(
        eventType: ServicePlanningAssignmentDialogFragment.Mode,
        interaction: ServicePlanningListItem.Event,
        noteText: String? = null,
    )
}
