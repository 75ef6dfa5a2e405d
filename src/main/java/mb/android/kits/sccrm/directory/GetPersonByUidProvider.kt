/*
 * Fetches one person by uid and reports the result through a callback as CallState values of
 * GetPersonResult. requestData checks connectivity, emits Loading, calls
 * SimpleChurchService.reloadUserInfo, then enqueues the lookup. The callback maps a body with
 * non-null data through GetPersonMapper into a Success. Failed statuses carry an auth-failure flag
 * from AuthUtil, while transport failures pass on the throwable's message.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPersonByUidProvider(
    private val connectivityChecker: ConnectivityChecker,
    private val uid: Long
    ) : DataProvider<GetPersonResult> {

    override fun requestData(callback: (CallState<GetPersonResult>) -> Unit) {
        if(!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)
        // Runs on the caller's thread before the lookup call is created and enqueued.
        SimpleChurchService.reloadUserInfo()
        SimpleChurchService
            .getPersonByUid(uid)
            .enqueue(object : Callback<GetPersonResponse> {
                override fun onFailure(call: Call<GetPersonResponse>, t: Throwable) {
                    callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
                }

                override fun onResponse(call: Call<GetPersonResponse>, response: Response<GetPersonResponse>) {
                    val isAuthFailure = AuthUtil.isAuthFailure(response.code())
                    // Covers both a failed status and a successful reply lacking a body or data;
                    // either way the Error carries the flag computed above.
                    if (!response.isSuccessful || (response.body() == null || response.body()?.data == null)) {
                        callback.invoke(CallState.Error("Error with data", isAuthFailure))
                        return
                    }

                    response.body()?.let {
                        callback.invoke(CallState.Success(GetPersonMapper().map(it)))
                    }
                }
            })
    }
}
