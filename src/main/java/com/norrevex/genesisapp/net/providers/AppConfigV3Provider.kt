/*
 * Fetches a project configuration from MinistryOneService through one of three endpoints and
 * reports progress to a completion callback as CallState values. Each method first emits Loading
 * synchronously, then enqueues a Retrofit call whose callback later emits exactly one Error or
 * Success. Every response body arrives as a raw string that ConfigHelper parses into a
 * ProjectConfig. The three methods differ only in which service call they enqueue.
 */
package com.norrevex.genesisapp.net.providers

import com.norrevex.genesisapp.net.CallState
import com.norrevex.genesisapp.net.DataProvider
import com.norrevex.genesisapp.services.MinistryOneService
import mb.android.kits.kmm.shared.config.ConfigHelper
import mb.android.kits.kmm.shared.config.ProjectConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppConfigV3Provider(val orgId: String) : DataProvider<CallState<ProjectConfig>> {

    override fun requestData(completionHandler: (CallState<ProjectConfig>) -> Unit) {
        // Loading is delivered before the network call starts, so the handler runs twice per
        // request: once here and once with the outcome.
        completionHandler(CallState.Loading)
        MinistryOneService.getV3AppConfigByOrg(orgId = orgId).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Failures without any response arrive here; a Throwable with no localized message
                // gives an Error with an empty string.
                completionHandler(CallState.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                // An HTTP status outside 200–299 or a missing body both become Error, so the else
                // branch only runs with a non-null string.
                if (!response.isSuccessful || response.body() == null) {
                    completionHandler(CallState.Error(response.errorBody().toString()))
                } else {
                    val responseString = response.body()
                    responseString?.let {
                        // A null config from ConfigHelper falls through the elvis to Error, so the
                        // handler is still called exactly once on this path.
                        val config = ConfigHelper().getConfig(it)
                        config?.let {
                            completionHandler(CallState.Success(config))
                        } ?: completionHandler(CallState.Error(response.errorBody().toString()))
                    }

                }
            }
        })
    }
    //region GenesisApp-APIServices-End-Point
    fun requestDataForPreviewModeApp(completionHandler: (CallState<ProjectConfig>) -> Unit) {
        // Same flow as requestData, but the call goes to the preview-mode endpoint for the
        // organization.
        completionHandler(CallState.Loading)
        MinistryOneService.getPreviewModeAppConfigByOrg(orgId = orgId)
            .enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                completionHandler(CallState.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (!response.isSuccessful || response.body() == null) {
                    completionHandler(CallState.Error(response.errorBody().toString()))
                } else {
                    val responseString = response.body()
                    responseString?.let {

                        val config = ConfigHelper().getConfig(it)
                        config?.let {
                            completionHandler(CallState.Success(config))
                        } ?: completionHandler(CallState.Error(response.errorBody().toString()))

                    }

                }
            }
        })
    }
    //endregion
    //region GenesisApp-App-Config
    fun getPreviewModeAppConfigByProjectIdWithTimeStamp(completionHandler: (CallState<ProjectConfig>) -> Unit) {
        completionHandler(CallState.Loading)
        // orgId is passed as projectId here, so when this method is used the constructor value
        // must hold a project id.
        MinistryOneService.getPreviewModeAppConfigByProjectIdWithTimeStamp(projectId = orgId).enqueue(object : Callback<String>{
            override fun onFailure(call: Call<String>, t: Throwable) {
                completionHandler(CallState.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (!response.isSuccessful || response.body() == null) {
                    completionHandler(CallState.Error(response.errorBody().toString()))
                } else {
                    val responseString = response.body()
                    responseString?.let {

                        val config = ConfigHelper().getConfig(it)
                        config?.let {
                            // Success carries the parsed config; as in the other two methods, each
                            // branch calls the handler exactly once.
                            completionHandler(CallState.Success(config))
                        } ?: completionHandler(CallState.Error(response.errorBody().toString()))

                    }

                }
            }
        })
    }
    //endregion
}
