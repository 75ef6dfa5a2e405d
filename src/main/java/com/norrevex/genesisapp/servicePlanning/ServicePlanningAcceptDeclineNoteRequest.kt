/*
 * Request body carrying an accept or decline note, which Moshi serializes under the JSON key
 * respNote.
 */
package com.norrevex.genesisapp.servicePlanning

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicePlanningAcceptDeclineNoteRequest(
    @param:Json(
        name = "respNote"
    ) val noteText: String?
)
