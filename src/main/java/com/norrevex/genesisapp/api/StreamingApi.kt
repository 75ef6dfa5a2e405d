/*
 * Retrofit endpoints for streaming: feature flags for an organization or the server defaults, and
 * an organization's stream status, all sent with no-cache.
 */
package com.norrevex.genesisapp.api

import com.norrevex.genesisapp.models.streaming.FlagResponse
import com.norrevex.genesisapp.models.streaming.StreamStatusResponse
import com.norrevex.genesisapp.net.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface StreamingApi {

    @GET("v2/organizations/{organization_id}/features")
    @Headers("Cache-Control: no-cache")
    fun getFeatureFlagsWithOrgId(@Path("organization_id") organizationId: String): Call<BaseResponse<FlagResponse>>

    @GET("v2/organizations/{orgId}/streamStatus")
    @Headers("Cache-Control: no-cache")
    fun getStreamingState(@Path("orgId") organizationId: String): Call<BaseResponse<StreamStatusResponse>>

    /**
     * This call needs no organization id, yet it returns the same FlagResponse shape as
     * getFeatureFlagsWithOrgId.
     */
    @GET("v2/organizations/featuresDefaults")
    @Headers("Cache-Control: no-cache")
    fun getFeatureFlagsWithoutOrgId(): Call<BaseResponse<FlagResponse>>
}
