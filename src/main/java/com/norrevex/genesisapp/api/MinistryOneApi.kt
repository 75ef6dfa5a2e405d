/*
 * Retrofit endpoints for one project's content: media and calendar feeds, the app config, a
 * dashboard and account deletion. Most calls send Cache-Control: no-cache. Methods returning Call
 * must be executed or enqueued, while the suspend ones run inside a coroutine and hand back the
 * parsed body.
 */
package com.norrevex.genesisapp.api

import com.norrevex.genesisapp.api.studioc.StudioCDashboardResponse
import com.norrevex.genesisapp.calendar.models.CalendarFeedResponse
import com.norrevex.genesisapp.net.BaseResponse
import com.norrevex.genesisapp.profile.DeleteAccountRequest
import com.norrevex.genesisapp.sermons.net.MediaResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MinistryOneApi {

    /**
     * This call is pinned to one version. getLatestMedia below takes no versionId and leaves the
     * choice of version to the server.
     */
    @GET("v2/projects/{projectId}/versions/{versionId}/media")
    @Headers("Cache-Control: no-cache")
    fun getMedia(
        @Path("projectId") projectId : String,
        @Path("versionId") versionId : String) : Call<BaseResponse<MediaResponse>>

    @GET("v2/projects/{projectId}/latestMedia")
    @Headers("Cache-Control: no-cache")
    fun getLatestMedia(
        @Path("projectId") projectId : String) : Call<BaseResponse<MediaResponse>>

    /**
     * As a suspend function it returns the body directly, and Retrofit throws on a non-2xx status
     * instead of returning it. A null searchParam is left out of the query.
     */
    @GET("v2/calendar/{projectId}/version/{versionId}/feed")
    @Headers("Cache-Control: no-cache")
    suspend fun getCalendarFeed(
        @Path("projectId") projectId: String,
        @Path("versionId") versionId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("searchParam") searchParam: String? = null
    ): BaseResponse<CalendarFeedResponse>

    @GET("v2/calendar/{projectId}/version/latest/feed")
    @Headers("Cache-Control: no-cache")
    suspend fun getCalendarFeedLatest(
        @Path("projectId") projectId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("searchParam") searchParam: String? = null
    ): BaseResponse<CalendarFeedResponse>

    /**
     * The config comes back unparsed as a String for the caller to read.
     */
    @GET("v6/projects/versions/config/{projectId}/org")
    @Headers("Cache-Control: no-cache")
    fun getV3AppConfigByOrg(
        @Path("projectId") projectId: String
    ): Call<String>

    @GET("v6/projects/versions/config/{projectId}/project?latestVersion=true")
    @Headers("Cache-control: no-cache")
    fun getPreviewModeAppConfigByOrg(
        @Path("projectId") projectId: String
    ): Call<String>

    /**
     * Unlike the method above, it has no no-cache header and sends If-Modified-Since. The server
     * can then answer 304 with no body, which Retrofit does not count as successful.
     */
    @GET("v6/projects/versions/config/{projectId}/project?latestVersion=true")
    fun getPreviewModeAppConfigByProjectIdWithTimeStamp(
        @Path("projectId") projectId: String,
        @Header("If-Modified-Since") lastestSyncTime: String
    ): Call<String>

    @GET("v5/studio-c/dashboard/{appBuilderOrgId}/{appBuilderPersonId}")
    @Headers("Cache-Control: no-cache")
    fun studioCDashboard(
        @Header("ApiKey") apiKey: String,
        @Path("appBuilderOrgId") appBuilderOrgId: String,
        @Path("appBuilderPersonId") appBuilderPersonId: String
    ) : Call<StudioCDashboardResponse>

    @POST("v3/account/delete")
    @Headers("Cache-Control: no-cache")
    suspend fun deleteAccount(
        @Body requestBody: DeleteAccountRequest
    ): BaseResponse<String>
}
