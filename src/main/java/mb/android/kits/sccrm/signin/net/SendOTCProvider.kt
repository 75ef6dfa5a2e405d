/*
 * Sends sendOTCRequest to the server through userSendOTC and reports the result as CallState
 * values. After the connectivity check and Loading, the enqueued call's callback maps any returned
 * body with BaseMapper into a BaseEntity for Success. sendOTCRequest is a var, so it can be
 * replaced before each request.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.BaseEntity
import mb.android.kits.sccrm.network.BaseMapper
import mb.android.kits.sccrm.network.BaseResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendOTCProvider(
    private val connectivityChecker: ConnectivityChecker,
    var sendOTCRequest: SendOTCRequest,
) : DataProvider<BaseEntity> {
    override fun requestData(callback: (CallState<BaseEntity>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)


        val call = SimpleChurchService.userSendOTC(sendOTCRequest)

        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // Only whether a body is present decides the outcome here, not the HTTP status.
                // With no body, the Error carries response.message(), the HTTP status message,
                // instead of a fixed text.
                response.body()?.let { message ->
                    callback.invoke(CallState.Success(BaseMapper().map(message)))
                } ?: callback.invoke(CallState.Error(response.message()))
            }
        })
    }
}
