/*
 * Logs in with an email and password through SimpleChurchService and turns the reply into
 * CallState values for the caller. With no connection the callback gets only an Error. Otherwise
 * it gets Loading and then the result of the enqueued call. A successful body is mapped to a
 * PermissionsContainer by LoginDataMapper.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.response.LoginDataResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithCredentialsProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String,
    var password: String
) : DataProvider<PermissionsContainer> {
    
    override fun requestData(callback: (state: CallState<PermissionsContainer>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
        } else {
            callback(
                CallState.Loading
            )
            // email and password are read when the call is built, so changing these vars later
            // affects only later requestData calls.
            SimpleChurchService.loginWithCredentials(email, password).enqueue(object : Callback<LoginDataResponse> {
                override fun onResponse(call: Call<LoginDataResponse>, response: Response<LoginDataResponse>) {
                    // A body that says success produces Success, any other body (a 2xx reply
                    // without data) and a non-null error body produce Error. Retrofit sets only
                    // one of these per response, so normally one callback fires.
                    response.body()?.let { resp ->
                        callback(if (resp.success) CallState.Success(LoginDataMapper().map(resp)) else CallState.Error("Error with data"))
                    }
                    // A non-2xx reply passes the raw error body text as the message, so the caller
                    // may see server text rather than a fixed string. If a 2xx reply has no body,
                    // neither branch runs and no state follows Loading.
                    response.errorBody()?.let {
                        callback(
                            CallState.Error(
                                it.string()
                            )
                        )
                    }
                }
                // On a transport failure, the message is the exception's localized message, or its
                // toString when that message is null.
                override fun onFailure(call: Call<LoginDataResponse>, t: Throwable) {
                    callback(
                        CallState.Error(
                            t.localizedMessage ?: t.toString()
                        )
                    )
                }
            })
        }
    }
}
