/*
 * Sends a one-time code request through MinistryIdApi and reports to a single callback with
 * CallState values. When offline it reports an error at once; otherwise it reports Loading, then
 * one Success or Error from the Retrofit callback. The request is a public var, so it can be
 * swapped before requestData is called again.
 */
package mb.android.kits.ministryid.network

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.mappers.BaseMapper
import mb.android.kits.ministryid.network.request.SendOTCRequest
import mb.android.kits.ministryid.network.response.BaseResponse
import mb.android.kits.ministryid.providers.DataProvider

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendOTCProvider(
    private val connectivityChecker: ConnectivityChecker,
    var sendOTCRequest: SendOTCRequest
) : DataProvider<CallState<BaseEntity>> {

    override fun requestData(callback: (CallState<BaseEntity>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(
                CallState.Error(
                    "Not connected to data"
                )
            )
            // Returning here means no Loading state is emitted and no request is made without a
            // connection.
            return
        }

        callback.invoke(CallState.Loading)

        MinistryIdApi.userSendOTC(sendOTCRequest).enqueue(object : Callback<BaseResponse> {
            // Network and conversion failures land here, using the throwable's message when it has
            // one.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                callback.invoke(
                    CallState.Error(
                        t.localizedMessage ?: "Error sending code"
                    )
                )
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // Success needs a 2xx status, a body and a non-null data field, and even then the
                // mapped entity must report success.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    response.body()?.let { baseResponse ->

                        val entity = BaseMapper().map(baseResponse)

                        if (entity.success) {
                            callback.invoke(
                                CallState.Success(
                                    entity
                                )
                            )
                            // The return skips the shared error below, which every other path
                            // through onResponse falls through to.
                            return
                        }
                    }
                }

                callback.invoke(
                    CallState.Error(
                        "Error sending code"
                    )
                )

            }
        })
    }
}
