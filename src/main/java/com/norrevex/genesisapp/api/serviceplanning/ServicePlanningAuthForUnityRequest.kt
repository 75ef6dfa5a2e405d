package com.norrevex.genesisapp.api.serviceplanning

import com.squareup.moshi.JsonClass

/**
 * Body of the service planning sign-in: the platform (Unity) token to exchange for a service
 * planning token. The adapter is checked in as ServicePlanningAuthForUnityRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ServicePlanningAuthForUnityRequest(
    val token: String
)
