/*
 * Each endpoint call goes through authorized, which hands AuthorizedCall four things: a way to
 * read the kept authorization, a way to fetch one, a way to keep it, and an empty fallback. It
 * also passes a lambda that builds the real request from whichever authorization it is given. That
 * lambda supplies the bearer header and, for the self-assignment calls, the authorization's user
 * id.
 */
package com.norrevex.genesisapp.api

import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsPagedResponse
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsResponseItem
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAuthForUnityRequest
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAuthResponse
import com.norrevex.genesisapp.servicePlanning.RehearsalListModel
import com.norrevex.genesisapp.servicePlanning.ServicePlanningAcceptDeclineNoteRequest
import com.norrevex.genesisapp.servicePlanning.ServiceFlowItem
import com.norrevex.genesisapp.servicePlanning.ServicePlanningFileListModel
import com.norrevex.genesisapp.servicePlanning.ServicePlanningListItem
import com.norrevex.genesisapp.services.AuthorizedCall
import com.norrevex.genesisapp.services.UserSession
import retrofit2.Call

/**
 * The signed-in person's service-planning calls. Each call carries the app key and the bearer
 * token and user id that the unity sign-in is exchanged for (amplifylogin, done once and kept).
 */
class ServicePlanningService(val api: ServicePlanningApi) {

    /**
     * Sent as the first argument of every endpoint call, including the token exchange in fetch.
     */
    private val apiKey = "YOUR_SERVICE_PLANNING_KEY"

    /**
     * Shared by every call of this instance. It is read by held and written by keep, stays null
     * until keep stores a response, and nothing here clears it.
     */
    private var authorization: ServicePlanningAuthResponse? = null

    /**
     * fetch yields null when the session has no unity token, so no exchange call is built. keep
     * stores only a non-null response and passes it on unchanged. none carries an empty token and
     * an empty user id.
     */
    private fun <T> authorized(createCall: (ServicePlanningAuthResponse) -> Call<T>): Call<T> =
        AuthorizedCall<ServicePlanningAuthResponse, ServicePlanningAuthResponse, T>(
            held = { authorization },
            fetch = { UserSession.load().unityToken?.let { api.authUnity(apiKey, ServicePlanningAuthForUnityRequest(it)) } },
            keep = { response -> response?.also { authorization = it } },
            none = ServicePlanningAuthResponse("", ServicePlanningAuthResponse.User("")),
            createCall = createCall
        )

    /**
     * For example, a token abc gives the header value Bearer abc.
     */
    private fun ServicePlanningAuthResponse.bearer() = "Bearer $token"

    fun selfAssignments(startDate: String, endDate: String): Call<List<ServicePlanningAssignmentsResponseItem>> =
        authorized { api.userAssignments(apiKey, it.bearer(), it.user.id, startDate, endDate) }

    /**
     * [statuses] limits the list to those statuses (all when null); [descending] lists the latest
     * worship date first.
     */
    fun selfAssignmentsPaged(
        startDate: String,
        endDate: String,
        page: Int,
        perPage: Int,
        statuses: List<ServicePlanningListItem.Event.Status>?,
        descending: Boolean
    ): Call<ServicePlanningAssignmentsPagedResponse> = authorized {
        // Statuses whose intValues are 1 and 3 give statusFilter 1,3, and null statuses give null.
        // descending true sends worshipDate DESC, false sends worshipDate ASC.
        api.userAssignmentsPaged(
            apiKey, it.bearer(), it.user.id, startDate, endDate, page, perPage,
            statusFilter = statuses?.joinToString(",") { status -> status.intValue.toString() },
            sortOrder = if (descending) "worshipDate DESC" else "worshipDate ASC"
        )
    }

    /**
     * The event calls send only the bearer and the event id; the authorization's user id is not
     * passed.
     */
    fun getEventAssignmentsList(eventId: String): Call<ServicePlanningAssignmentsPagedResponse> =
        authorized { api.getEventAssignmentsList(apiKey, it.bearer(), eventId) }

    fun getRehearsalList(eventId: String): Call<RehearsalListModel> =
        authorized { api.getRehearsalList(apiKey, it.bearer(), eventId) }

    fun getServiceFlowList(eventId: String): Call<List<ServiceFlowItem>> =
        authorized { api.getServiceFlowList(apiKey, it.bearer(), eventId) }

    fun getServiceFlowFileList(eventId: String): Call<ServicePlanningFileListModel> =
        authorized { api.getServiceFlowFileList(apiKey, it.bearer(), eventId) }

    fun setAssignmentAccept(
        assignmentId: String,
        note: ServicePlanningAcceptDeclineNoteRequest
    ): Call<List<ServicePlanningAssignmentsResponseItem>> =
        authorized { api.setAssignmentAccept(apiKey, it.bearer(), assignmentId, note) }

    fun setAssignmentDecline(
        assignmentId: String,
        note: ServicePlanningAcceptDeclineNoteRequest
    ): Call<List<ServicePlanningAssignmentsResponseItem>> =
        authorized { api.setAssignmentDecline(apiKey, it.bearer(), assignmentId, note) }

    /**
     * Unlike accept and decline, tentative sends no note.
     */
    fun setAssignmentTentative(assignmentId: String): Call<List<ServicePlanningAssignmentsResponseItem>> =
        authorized { api.setAssignmentTentative(apiKey, it.bearer(), assignmentId) }
}
