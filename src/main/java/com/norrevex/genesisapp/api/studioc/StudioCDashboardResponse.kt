/*
 * Holds a dashboard reply: an optional JWT and URL plus a status, with every field nullable and
 * defaulting to null.
 */
package com.norrevex.genesisapp.api.studioc

data class StudioCDashboardResponse(
    val data: StudioCData? = null,
    val status: Status? = null
) {
    data class StudioCData(
        val dashboardJwt: String? = null,
        val dashboardUrl: String? = null
    )

    data class Status(
        val errorMessage: String? = null,
        val statusCode: Int? = null,
        val success: Boolean? = null,
    )
}
