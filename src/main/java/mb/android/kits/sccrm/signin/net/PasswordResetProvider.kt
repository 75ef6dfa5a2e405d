/*
 * Asks the server to start a password reset for email and reports the outcome as CallState values.
 * After the connectivity check and Loading, the enqueued call's callback either passes the raw
 * BaseResponse on as Success, with no mapping step, or sends an Error.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.BaseResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordResetProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String,
) : DataProvider<BaseResponse> {
    override fun requestData(callback: (CallState<BaseResponse>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        // email is read here, when the request is made, not when the provider is built.
        val call = SimpleChurchService.passwordReset(email)

        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // Success needs an HTTP success code and a body whose data is non-null. Any other
                // case, including a 2xx response with null data, becomes the same generic Error,
                // and no auth flag is passed.
                if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                    callback.invoke(CallState.Error("Error with data "))
                } else {
                    response.body()?.let {
                        callback.invoke(CallState.Success(it))
                    }
                }
            }
        })
    }
}
