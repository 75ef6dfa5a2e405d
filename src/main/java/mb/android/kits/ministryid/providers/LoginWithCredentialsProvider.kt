/*
 * Logs in with an email and password and reports the outcome to the callback as CallState values.
 * When offline, requestData gives only an Error. Otherwise it emits Loading and enqueues the call.
 * A successful body is mapped into PermissionsContainer by LoginDataMapper, and a server error
 * reply passes its raw text on as the message. Both fields are vars and are read only when the
 * call is built.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.mappers.LoginDataMapper
import mb.android.kits.ministryid.network.response.LoginDataResponse
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithCredentialsProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String,
    var password: String
):DataProvider<CallState<PermissionsContainer>> {

    override fun requestData(callback: (CallState<PermissionsContainer>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        // The current email and password are captured here, so changing them afterwards does not
        // affect a call that is already queued.
        MinistryIdApi.loginWithCredentials(email, password).enqueue(object : Callback<LoginDataResponse> {
            override fun onResponse(call: Call<LoginDataResponse>, response: Response<LoginDataResponse>) {
                // A body counts as a login only when it says success; a 2xx reply without data,
                // as for refused credentials, gives the generic error.
                response.body()?.let {
                    callback(if (it.success) CallState.Success(LoginDataMapper().map(it)) else CallState.Error("Error with data"))
                }

                // Retrofit fills errorBody only for non-2xx replies, so the server's own error
                // text is shown instead of the generic message. string() consumes the body, so it
                // can be read only once.
                response.errorBody()?.let {
                    callback(CallState.Error(it.string()))
                }
            }

            override fun onFailure(call: Call<LoginDataResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }
        })
    }
}
