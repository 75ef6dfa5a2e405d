/*
 * Asks the service whether check-in is active and reports the answer through the callback as
 * CallState. When offline, the request ends with an immediate Error and no Loading. Otherwise
 * Loading is reported before the call is enqueued. A successful response yields Success with the
 * body's active flag, and a non-2xx response yields Error whose message is the raw error-body
 * text. A transport failure yields Error with the exception message.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.net.response.CheckInActiveResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInActiveStateProvider(private val connectivityChecker: ConnectivityChecker) : DataProvider<Boolean> {

    override fun requestData(callback: (state: CallState<Boolean>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
            return
        }

        callback(CallState.Loading)

        with(SimpleChurchService.checkInActive()) {
            this.enqueue(object : Callback<CheckInActiveResponse> {
                override fun onResponse(
                    call: Call<CheckInActiveResponse>,
                    response: Response<CheckInActiveResponse>
                ) {
                    // Without a body (or error body) no state is reported
                    val result = if (response.isSuccessful) {
                        (response.body() ?: return).data.active
                    } else {
                        // No auth-failure flag is computed in this provider, so this Error always
                        // carries the default false. string() reads the error body stream, which
                        // OkHttp allows to be consumed only once.
                        callback(
                            CallState.Error(
                                response.errorBody()?.string() ?: return
                            )
                        )
                        return
                    }
                    callback(
                        CallState.Success(
                            result
                        )
                    )
                }

                override fun onFailure(call: Call<CheckInActiveResponse>, t: Throwable) {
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
