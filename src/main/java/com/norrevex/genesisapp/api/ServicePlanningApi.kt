/*
 * Retrofit endpoints for service planning: one logs in, and the rest read a user's or an event's
 * assignments, rehearsals, service flow and files, or accept, decline or mark assignments
 * tentative. Every call sends an API key in the key header, and all but authUnity also send an
 * Authorization value. Accept and decline carry a note body, while tentative sends none. Several
 * methods return a plain List while the paged ones return a wrapper, so a caller must read the
 * matching model.
 */
package com.norrevex.genesisapp.api

import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsPagedResponse
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsResponseItem
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAuthForUnityRequest
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAuthResponse
import com.norrevex.genesisapp.servicePlanning.RehearsalListModel
import com.norrevex.genesisapp.servicePlanning.ServiceFlowItem
import com.norrevex.genesisapp.servicePlanning.ServicePlanningAcceptDeclineNoteRequest
import com.norrevex.genesisapp.servicePlanning.ServicePlanningFileListModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin callers fill in default arguments before Retrofit sees the call, so includeTotalRecords
 * and order_by are sent even when a caller omits them. Java callers must pass every argument.
 */
interface ServicePlanningApi {

/**
 * Each path starts with a slash, and Retrofit resolves such paths against the host root, so any
 * path segment in the base URL is dropped.
 */
@Headers("Content-Type: application/json")
    @GET("/eventassignments")
    fun assignments(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ):Call<List<ServicePlanningAssignmentsResponseItem>>

    /**
     * This is the only call without an Authorization header, so it can run before any bearer value
     * is held.
     */
    @Headers("Content-Type: application/json")
    @POST("/authentication/amplifylogin")
    fun authUnity(
        @Header("key")apiKey: String,
        @Body requestBody: ServicePlanningAuthForUnityRequest
    ):Call<ServicePlanningAuthResponse>

    /**
     * Omitting sortOrder sends order_by=worshipDate ASC.
     */
    @Headers("Content-Type: application/json")
    @GET("/eventassignments/user/{userId}")
    fun userAssignments(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("userId") userId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("order_by") sortOrder: String = "worshipDate ASC", // Default sort order
    ):Call<List<ServicePlanningAssignmentsResponseItem>>

    /**
     * This uses the same path as userAssignments but with paging. A null start_date, end_date,
     * page, perPage or status is dropped from the query. For example, passing page=2 and
     * perPage=20 with no dates asks for page 2 at 20 per page, with totals included.
     */
    @Headers("Content-Type: application/json")
    @GET("/eventassignments/user/{userId}")
    fun userAssignmentsPaged(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("userId") userId: String,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("includeTotalRecords") includeTotal: Boolean = true,
        @Query("status") statusFilter: String? = null,
        @Query("order_by") sortOrder: String = "worshipDate ASC",
    ):Call<ServicePlanningAssignmentsPagedResponse>

    // Assignments list for an event
    @Headers("Content-Type: application/json")
    @GET("/eventassignments/forEvent")
    fun getEventAssignmentsList(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Query("event_id") eventId: String,
        @Query("includeTotalRecords") includeTotal: Boolean = true,
    ):Call<ServicePlanningAssignmentsPagedResponse>
    // End of assignments for an event

    //Accept assignment
    @Headers("Content-Type: application/json")
    @PUT("/eventassignments/{assignmentId}/accept")
    fun setAssignmentAccept(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("assignmentId") assignmentId: String,
        @Body requestBody: ServicePlanningAcceptDeclineNoteRequest,
    ):Call<List<ServicePlanningAssignmentsResponseItem>>

    //Decline assignment
    @Headers("Content-Type: application/json")
    @PUT("/eventassignments/{assignmentId}/decline")
    fun setAssignmentDecline(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("assignmentId") assignmentId: String,
        @Body requestBody: ServicePlanningAcceptDeclineNoteRequest,
    ):Call<List<ServicePlanningAssignmentsResponseItem>>

    //Tentative/maybe assignment
    @Headers("Content-Type: application/json")
    @PUT("/eventassignments/{assignmentId}/tentative")
    fun setAssignmentTentative(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("assignmentId") assignmentId: String
    ):Call<List<ServicePlanningAssignmentsResponseItem>>

   //Rehearsal List
@Headers("Content-Type: application/json")
@GET("/events/rehearsals/{eventId}")
fun getRehearsalList(
    @Header("key")apiKey: String,
    @Header("Authorization")authBearer: String,
    @Path("eventId") eventId : String,
    @Query("includeTotalRecords") includeTotal: Boolean = true,
):Call<RehearsalListModel>

    //Service flow list
    @Headers("Content-Type: application/json")
    @GET("/events/{eventId}/eventElements")
    fun getServiceFlowList(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("eventId") eventId: String,
    ):Call<List<ServiceFlowItem>>

    //Serviceplanning file list
    @Headers("Content-Type: application/json")
    @GET("/events/{eventId}/files?includeTotalRecords=true")
    fun getServiceFlowFileList(
        @Header("key")apiKey: String,
        @Header("Authorization")authBearer: String,
        @Path("eventId") eventId: String,
    ):Call<ServicePlanningFileListModel>

}
