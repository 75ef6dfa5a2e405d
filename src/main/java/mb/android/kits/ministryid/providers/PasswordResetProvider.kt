/*
 * Asks the API to start a password reset for an email and reports the outcome to the callback as
 * CallState values. When offline, requestData gives only an Error. Otherwise it emits Loading and
 * enqueues the call. No mapper is used: a successful reply is passed on unchanged.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordResetProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String
) : DataProvider<CallState<BaseResponse>> {

    override fun requestData(callback: (CallState<BaseResponse>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.passwordReset(email).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    response.body()?.let {
                        // The raw BaseResponse is handed over, so callers read its fields
                        // themselves.
                        callback(CallState.Success(it))
                    }
                    // This return prevents the error callback below from also firing after a
                    // success.
                    return
                }
                callback(CallState.Error("Error with data "))
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }
        })
    }
}
