/*
 * Fetches the organization and reports it to the callback as CallState values. It needs no request
 * fields, so the same instance can be reused as is. When offline, requestData gives only an Error.
 * Otherwise it emits Loading, enqueues the call, and then reports one Success or Error.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.entities.Organization
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.mappers.OrganizationMapper
import mb.android.kits.ministryid.network.response.OrganizationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganizationProvider(
    private val connectivityChecker: ConnectivityChecker
) : DataProvider<CallState<Organization>> {

    override fun requestData(callback: (CallState<Organization>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.getOrganization().enqueue(object : Callback<OrganizationResponse> {
            override fun onFailure(call: Call<OrganizationResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(call: Call<OrganizationResponse>, response: Response<OrganizationResponse>) {
                // The reply is mapped with OrganizationMapper only when the status is 2xx and both
                // the body and its data are present. Anything else gets the generic error.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    response.body()?.let {
                        callback(CallState.Success(OrganizationMapper().map(it)))
                    }
                    // This return stops a success from also reaching the error callback.
                    return
                }
                callback(CallState.Error("Error with data"))
            }
        })
    }
}
