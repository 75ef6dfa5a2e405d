package com.norrevex.genesisapp.services

import android.content.Context
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.api.MessagesApi
import com.norrevex.genesisapp.api.MinistryOneApi
import com.norrevex.genesisapp.api.ServicePlanningApi
import com.norrevex.genesisapp.api.ServicePlanningService
import com.norrevex.genesisapp.api.giving.GivingApi
import com.norrevex.genesisapp.api.giving.GivingService
import com.norrevex.genesisapp.api.giving.forms.FormsApi
import com.norrevex.genesisapp.api.studioc.StudioCDashboardResponse
import com.norrevex.genesisapp.calendar.models.CalendarFeedResponse
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.net.BaseResponse
import com.norrevex.genesisapp.profile.DeleteAccountRequest
import com.norrevex.genesisapp.sermons.net.MediaResponse
import mb.android.kits.sccrm.session.SessionUser
import retrofit2.Call

/**
 * The app's MinistryOne calls, and the giving, service-planning and messages APIs, over the
 * Retrofit instances of [RetrofitInstances]. Media and calendar come from the project version the
 * config names; the preview app (not branded) shows the latest version instead.
 */
object MinistryOneService {

    /**
     * A field for Java callers (MinistryOneService.messagesApi).
     */
    lateinit var messagesApi: MessagesApi

    /**
     * This is set only by createApis, so other code can read it but not replace it.
     */
    lateinit var servicePlanning: ServicePlanningService
        private set

    private lateinit var ministryOneApi: MinistryOneApi
    private lateinit var studioCApi: MinistryOneApi
    private lateinit var giving: GivingService

    /**
     * The APIs exist from the object's first use; reset builds them again.
     */
    init {
        createApis()
    }

    /**
     * Rebuilds every API from the current Environment (after it changed). The unity instance is
     * kept.
     */
    fun reset() {
        // The Retrofit instances are rebuilt before the APIs that come from them; otherwise the
        // APIs would keep the earlier base URLs.
        RetrofitInstances.reset()
        createApis()
    }

    private fun createApis() {
        // This is reassigned on every reset, so a caller that kept the earlier instance still uses
        // its old base URL.
        messagesApi = create(MessagesApi::class.java)
        ministryOneApi = create(MinistryOneApi::class.java)
        // The studio C calls use MinistryOneApi's interface, but over the studioC instance and its
        // base URL.
        studioCApi = RetrofitInstances.studioC.create(MinistryOneApi::class.java)
        giving = GivingService(
            RetrofitInstances.giving.create(GivingApi::class.java),
            RetrofitInstances.forms.create(FormsApi::class.java)
        )
        servicePlanning = ServicePlanningService(RetrofitInstances.servicePlanning.create(ServicePlanningApi::class.java))
    }

    private fun <T> create(api: Class<T>): T = RetrofitInstances.ministryOne.create(api)

    fun getGiving(): GivingService = giving

    /**
     * Points the unity API at the church platform's base URL; nothing changes without one.
     */
    fun setUnityUrlInstance(baseUrl: String?) {
        // A null base URL leaves any earlier unity instance in place.
        baseUrl?.let { RetrofitInstances.createUnityInstance(it) }
    }

    fun getV3AppConfigByOrg(orgId: String): Call<String> = ministryOneApi.getV3AppConfigByOrg(orgId)

    fun getPreviewModeAppConfigByOrg(orgId: String): Call<String> = ministryOneApi.getPreviewModeAppConfigByOrg(orgId)

    /**
     * Asks only for a config changed since the last download the preview app recorded.
     */
    fun getPreviewModeAppConfigByProjectIdWithTimeStamp(projectId: String): Call<String> {
        // This is 0 when the preview app has recorded no download.
        val downloadTime = GenesisAppApplication.getInstance()
            .getSharedPreferences(Constants.userPrefsId, Context.MODE_PRIVATE)
            .getLong(Constants.configDownloadTimeParam, 0)
        return ministryOneApi.getPreviewModeAppConfigByProjectIdWithTimeStamp(projectId, KitUtils.getGMTDate(downloadTime))
    }

    fun getMediaList(): Call<BaseResponse<MediaResponse>> {
        val app = Config.projectConfig.settings.app
        // A branded app asks for the version its config names; the preview app asks for the
        // latest.
        return if (KitUtils.isBrandedApp()) ministryOneApi.getMedia(app.projectId, app.versionId)
        else ministryOneApi.getLatestMedia(app.projectId)
    }

    suspend fun getCalendarFeed(startDate: String, endDate: String, searchParam: String? = null): BaseResponse<CalendarFeedResponse> {
        val app = Config.projectConfig.settings.app
        return if (KitUtils.isBrandedApp()) ministryOneApi.getCalendarFeed(app.projectId, app.versionId, startDate, endDate, searchParam)
        else ministryOneApi.getCalendarFeedLatest(app.projectId, startDate, endDate, searchParam)
    }

    /**
     * The dashboard of the signed-in church person; their CRM session is the key.
     */
    fun getStudioCDashboardData(appBuilderOrgId: String, appBuilderPersonId: String): Call<StudioCDashboardResponse> =
        studioCApi.studioCDashboard(SessionUser.sessionId().orEmpty(), appBuilderOrgId, appBuilderPersonId)

    suspend fun deleteAccount(request: DeleteAccountRequest): BaseResponse<String> = ministryOneApi.deleteAccount(request)
}
