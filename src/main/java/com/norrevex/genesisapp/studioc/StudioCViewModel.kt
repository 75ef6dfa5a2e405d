/*
 * Backs a screen that shows login state and a dashboard loaded over the network. loggedIn changes
 * only when refreshLogin() is called, which reads the current session. getStudioCDashboardData()
 * sets the state flow to Loading and enqueues one request. Its callback ends in Success with the
 * response data or Error with a message, so collectors see Loading followed by one result per
 * call.
 */
package com.norrevex.genesisapp.studioc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.studioc.StudioCDashboardResponse
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.utils.getString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SessionMetadata
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudioCViewModel : ViewModel() {
    private val _loggedIn: MutableLiveData<Boolean> = MutableLiveData()
    val loggedIn: LiveData<Boolean>
        get() = _loggedIn

    fun refreshLogin() {
        _loggedIn.value = SessionUser.loggedIn()
    }

    /**
     * The flow starts as Loading, so collectors show a loading state before the first request
     * finishes.
     */
    private val _studioCDashboardFlow = MutableStateFlow<CallState<StudioCDashboardResponse.StudioCData>>(CallState.Loading)
    val studioCDashboardFlow: Flow<CallState<StudioCDashboardResponse.StudioCData>> = _studioCDashboardFlow

    fun getStudioCDashboardData(){
        _studioCDashboardFlow.value = CallState.Loading
        MinistryOneService.getStudioCDashboardData(
            Config.projectConfig.settings.app.organizationId,
            SessionMetadata.get()?.uid.toString()
        ).enqueue(object : Callback<StudioCDashboardResponse> {

            override fun onResponse(call: Call<StudioCDashboardResponse>, response: Response<StudioCDashboardResponse>) {
                if (!response.isSuccessful) {
                    _studioCDashboardFlow.value = CallState.Error(getString(R.string.no_studioc_data_found))
                } else {
                    // A successful HTTP status with no body or no data is handled like an HTTP
                    // error and gets the same message.
                    _studioCDashboardFlow.value = response.body()?.data?.let {
                        CallState.Success(it)
                    } ?: CallState.Error(getString(R.string.no_studioc_data_found))
                }
            }

            override fun onFailure(call: Call<StudioCDashboardResponse>, throwable: Throwable) {
                // On network failure the exception's message replaces the resource text.
                _studioCDashboardFlow.value = CallState.Error(throwable.message.toString())
            }
        })
    }
}
