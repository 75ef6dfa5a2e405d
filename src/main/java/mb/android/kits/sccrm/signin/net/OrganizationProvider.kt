/*
 * Fetches the organization settings, keeps the raw response in SccrmOrg and hands the mapped
 * Organization to the caller as CallState values. The flow matches the other providers in this
 * package: a connectivity check, then Loading, then an enqueued Retrofit call whose callback
 * reports Success or Error. When saveToPrefs is true, the mapped entity is also written to shared
 * preferences before Success is sent, so listeners that react to Success can already read the
 * saved copy.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.net.response.OrganizationResponse
import mb.android.kits.sccrm.utils.SharedPreferencesUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrganizationProvider(
    private val connectivityChecker: ConnectivityChecker,
    var saveToPrefs: Boolean = true,
) : DataProvider<Organization> {
    override fun requestData(callback: (CallState<Organization>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        val call = SimpleChurchService.getOrganization()

        call.enqueue(object : Callback<OrganizationResponse> {
            override fun onFailure(call: Call<OrganizationResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<OrganizationResponse>,
                response: Response<OrganizationResponse>
            ) {
                // A body whose data is null counts as an error, which keeps OrganizationMapper
                // from reading a null data section.
                if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                    callback.invoke(CallState.Error("Error with data"))
                } else {
                    response.body()?.let { organization ->
                        SccrmOrg.setOrgResponse(organization)
                        OrganizationMapper().map(organization).apply {
                            if (saveToPrefs) {
                                SharedPreferencesUtil.saveToSharedPreferences(this)
                            }
                            callback.invoke(CallState.Success(this))
                        }
                    }
                }
            }
        })
    }
}
