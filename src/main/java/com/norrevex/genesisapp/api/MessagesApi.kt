/*
 * Retrofit endpoints for messages: one fetches an organization's messages within time bounds, and
 * the other two add or remove a device token on the same register path.
 */
package com.norrevex.genesisapp.api

import com.norrevex.genesisapp.messages.models.http.request.RegisterFirebaseTokenRequest
import com.norrevex.genesisapp.messages.models.http.response.MessageContainerResponse
import com.norrevex.genesisapp.net.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface MessagesApi {
    @Headers("Cache-Control: no-cache")
    @GET("v2/message?limit=5000&offset=0&deleted=true&timeAscending=true")
    fun getMessages(
        @Query("orgId") orgId: String,
        @Query("sinceTime") sinceTime: String,
        @Query("modifiedSince") modifiedSince: String,
        @Query("beforeTime") beforeTime: String
    ): Call<BaseResponse<MessageContainerResponse>>

    @PUT("v2/message/register")
    fun registerDevice(
        @Body registerFirebaseTokenRequest: RegisterFirebaseTokenRequest
    ): Call<BaseResponse<com.google.gson.JsonElement>>

    /**
     * This uses the same path as registerDevice and differs only by the DELETE method. The device
     * is named by the four query values.
     */
    @HTTP(method = "DELETE", path = "v2/message/register", hasBody = true)
    fun deleteDevice(
        @Query("deviceToken") deviceToken: String,
        @Query("bundleId") bundleId: String,
        @Query("organizationId") organizationId: String,
        @Query("isCustomBranded") isCustomBranded: Boolean
    ): Call<BaseResponse<com.google.gson.JsonElement>>
}
