/*
 * Logs in with a one-time code request and reports the outcome to the callback as CallState
 * values. When offline, requestData gives only an Error. Otherwise it emits Loading, enqueues the
 * call, and then reports one Success or Error. Unlike the credentials login, every rejected reply
 * here gets the same generic message, and the server's error text is never shown.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.mappers.LoginDataMapper
import mb.android.kits.ministryid.network.request.LoginWithOTCRequest
import mb.android.kits.ministryid.network.response.LoginDataResponse
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithOTCProvider(
    private val connectivityChecker: ConnectivityChecker,
    var request: LoginWithOTCRequest
) : DataProvider<CallState<PermissionsContainer>> {

    override fun requestData(callback: (CallState<PermissionsContainer>) -> Unit) {
        // This returns before Loading, so offline callers see only this Error.
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.loginWithOTC(request).enqueue(object : Callback<LoginDataResponse> {
            override fun onFailure(call: Call<LoginDataResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(call: Call<LoginDataResponse>, response: Response<LoginDataResponse>) {
                // Requires a 2xx status and a body that says success before mapping; other
                // replies, a 2xx one without data too, give the generic error.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null && response.body()?.success == true) {
                    // The body was already checked above, so this let always runs on this path and
                    // maps the reply through LoginDataMapper.
                    response.body()?.let {
                        callback(CallState.Success(LoginDataMapper().map(it)))
                    }
                    // This return keeps a successful login from also reporting the generic error
                    // below.
                    return
                }
                callback(CallState.Error("Error with data"))
            }
        })
    }
}
