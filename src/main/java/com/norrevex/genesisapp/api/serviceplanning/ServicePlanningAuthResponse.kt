/*
 * Holds a token string and a nested User carrying an id, all required and non-null.
 */
package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicePlanningAuthResponse(
    val token: String,
    val user: User
) {
    data class User(
        val id: String
    )
}
