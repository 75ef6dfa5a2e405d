/*
 * Fetches one organization's feature flags from the streaming API and stores the answer in two
 * places: the CHMS and people flags in a shared-preferences file, and four flags through
 * MinistryOneFeatureFlagProvider. The init blocks run in declaration order: injection first sets
 * context, then the API client is built. checkFeaturesWeb sends the request and returns at once,
 * and the callback later passes the response to featuresRecieved, which does the writes. The
 * companion getters read the preferences file using only a Context, so no instance or network call
 * is needed to read them.
 */
package com.norrevex.genesisapp.shared

import android.app.Application
import android.content.Context
import android.util.Log
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.api.StreamingApi
import com.norrevex.genesisapp.features.FeatureFlag
import com.norrevex.genesisapp.features.MinistryOneFeatureFlagProvider
import com.norrevex.genesisapp.models.streaming.FlagResponse
import com.norrevex.genesisapp.net.BaseResponse
import com.norrevex.genesisapp.services.RetrofitInstances
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Features(val orgId: String) {

    init {
        // Must run before anything reads the lateinit context. Reading it earlier would throw.
        GenesisAppApplication.getInstance().netComponent.injectApp(this)
    }

    @Inject
    lateinit var  context: Application
    private var streamingApi: StreamingApi

    init {
        streamingApi = RetrofitInstances.ministryOne.create(StreamingApi::class.java)
    }


    /**
     * Retrofit calls onResponse for every HTTP response, including error statuses, so the status
     * check is in featuresRecieved. onFailure only logs, so the stored flags keep their earlier
     * values.
     */
    private var featureStatusCallback: Callback<BaseResponse<FlagResponse>> = object : Callback<BaseResponse<FlagResponse>> {

        override fun onResponse(call: Call<BaseResponse<FlagResponse>>, response: Response<BaseResponse<FlagResponse>>) {
            featuresRecieved(response)
        }

        override fun onFailure(call: Call<BaseResponse<FlagResponse>>, t: Throwable) {
            Log.e("FEATURES", t.message, t)
        }
    }

    private fun featuresRecieved(response: Response<BaseResponse<FlagResponse>>)
    {
        if (response.isSuccessful && response.body() != null) {
            // Without data, nothing is written and the earlier flags stay as they were.
            response.body()?.data ?: return

            // A missing field counts as false. For example, data with no scPeople turns the stored
            // people flag off.
            val chmsResponse = response.body()?.data?.chMSIntegration ?: false
            saveFeatureStateChms(chmsResponse)
            val peopleResponse = response.body()?.data?.scPeople ?: false
            saveFeatureStatePeople(peopleResponse)

            // CHMS and people are written again here, so those two flags are kept in both stores.
            // Groups and calendar exist only in the provider.
            MinistryOneFeatureFlagProvider(context).setFeatureEnabled(
                FeatureFlag.CHMS_INTEGRATION,
                response.body()?.data?.chMSIntegration ?: false
            )

            MinistryOneFeatureFlagProvider(context).setFeatureEnabled(
                FeatureFlag.SC_PEOPLE,
                response.body()?.data?.scPeople ?: false
            )

            MinistryOneFeatureFlagProvider(context).setFeatureEnabled(
                FeatureFlag.SC_GROUPS,
                response.body()?.data?.scGroups ?: false
            )

            MinistryOneFeatureFlagProvider(context).setFeatureEnabled(
                FeatureFlag.CALENDAR,
                response.body()?.data?.calendar ?: false
            )
        }
    }

    companion object {
        private const val SHARED_PREFERENCE_FILE_ = "com.norrevex.ministryone.features"
        private const val PRIVATE_MODE = 0
        private const val PREF_NAME_CHMS = "chms"
        private const val PREF_NAME_PEOPLE = "people"


        /**
         * Returns false until a successful response has saved a value.
         */
        fun getFeatureStateChms(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_, PRIVATE_MODE)
            return sharedPreferences.getBoolean(PREF_NAME_CHMS, false)
        }

        fun getFeatureStatePeople(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_, PRIVATE_MODE)
            return sharedPreferences.getBoolean(PREF_NAME_PEOPLE, false)
        }
    }

    fun getFeatureStatePeople() : Boolean {
        return getFeatureStatePeople(context)
    }

    fun getFeatureStateChms() : Boolean {
        return getFeatureStateChms(context)
    }

    fun saveFeatureStateChms(featureState: Boolean) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_, PRIVATE_MODE)
        // commit writes synchronously and blocks until the value reaches storage.
        sharedPreferences.edit().putBoolean(PREF_NAME_CHMS, featureState).commit()
    }

    fun saveFeatureStatePeople(featureState: Boolean) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_, PRIVATE_MODE)
        sharedPreferences.edit().putBoolean(PREF_NAME_PEOPLE, featureState).commit()
    }


    fun checkFeaturesWeb() {
        // Asynchronous. The stored flags change only later, when the callback runs.
        streamingApi.getFeatureFlagsWithOrgId(orgId).enqueue(featureStatusCallback)
    }

}
