package com.norrevex.genesisapp.servicePlanning

/**
 * An event's rehearsals as the rehearsal list call returns them; every field is nullable, so a
 * missing JSON key decodes to null.
 */
data class RehearsalListModel(
    val data: List<RehearsalDetailsModel>? = null,
    val totalRecords: Long? = null
) {
    /**
     * startDateTimeFormatted uses the yyyy-MM-dd'T'HH:mm:ss form.
     */
    data class RehearsalDetailsModel(
        val id: Long? = null,
        val location: String? = null,
        val startDateTimeFormatted: String? = null
    )
}
