/*
 * Logs in with a LoginWithOTCRequest through SimpleChurchService and reports the outcome to the
 * caller's callback as CallState values. With no connection, only an Error is sent. Otherwise
 * Loading is sent, then one Success or Error from the enqueued call. Unlike the credentials
 * provider, every reply that is rejected yields the same fixed message.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest
import mb.android.kits.sccrm.signin.net.response.LoginDataResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithOTCProvider(
    private val connectivityChecker: ConnectivityChecker,
    var request: LoginWithOTCRequest
) :
    DataProvider<PermissionsContainer> {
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
            // request is read when the call is built, so assigning a new request affects only
            // later requestData calls.
            SimpleChurchService.loginWithOTC(request).enqueue(object : Callback<LoginDataResponse> {
                override fun onFailure(call: Call<LoginDataResponse>, t: Throwable) {
                    callback(
                        CallState.Error(
                            t.localizedMessage ?: t.toString()
                        )
                    )
                }

                override fun onResponse(
                    call: Call<LoginDataResponse>,
                    response: Response<LoginDataResponse>
                ) {
                    // Rejects non-2xx responses, a missing body and a body without data (one that
                    // does not say success), so the mapper never sees a reply without a login.
                    if (!response.isSuccessful || response.body() == null || response.body()?.data == null || response.body()?.success != true) {
                        // Every rejected reply, non-2xx or otherwise, gets this one message, and
                        // any server error body is ignored.
                        callback(
                            CallState.Error(
                                "Error with data"
                            )
                        )
                    } else {
                        // body() returns the same object already checked above, so this let always
                        // runs here; it only turns the nullable type into a non-null one for the
                        // mapper.
                        response.body()?.let { body ->
                            callback(
                                CallState.Success(
                                    LoginDataMapper().map(body)
                                )
                            )
                        }
                    }
                }
            })
        }
    }
}
