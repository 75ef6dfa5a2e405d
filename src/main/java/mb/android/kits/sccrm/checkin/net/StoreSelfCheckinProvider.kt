/*
 * Sends a self-checkin record to the server and returns the server's CoercedAutocheckinResponse
 * through a CallState callback. The newSelfCheckinRequest flag, chosen at construction, decides
 * between SimpleChurchService.storeSelfCheckin and storeSelfCheckinPut. Both branches log the
 * request, send Loading first and share the same success and error handling. Unlike the other
 * providers in this package, no mapper runs: the response body itself is the success value.
 */
package mb.android.kits.sccrm.checkin.net

import android.util.Log
import mb.android.kits.sccrm.checkin.net.request.StoreSelfCheckinRequest
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.network.CoercedAutocheckinResponse
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreSelfCheckinProvider(
    private val connectivityChecker: ConnectivityChecker,
    private val storeSelfCheckinRequest: StoreSelfCheckinRequest,
    private val newSelfCheckinRequest: Boolean
) : DataProvider<CoercedAutocheckinResponse> {
    override fun requestData(callback: (CallState<CoercedAutocheckinResponse>) -> Unit) {
        if (connectivityChecker.isConnected()) {
            callback(CallState.Loading)

            if (newSelfCheckinRequest) {
                // Logs the full request text under a tag that shows which branch ran.
                Log.d("StoreSelfCheckin3", storeSelfCheckinRequest.toString())

                SimpleChurchService.storeSelfCheckin(storeSelfCheckinRequest)
                    .enqueue(object : Callback<CoercedAutocheckinResponse> {
                        override fun onFailure(call: Call<CoercedAutocheckinResponse>, t: Throwable) {
                            callback(CallState.Error(t.localizedMessage ?: t.toString()))
                        }

                        override fun onResponse(
                            call: Call<CoercedAutocheckinResponse>,
                            response: Response<CoercedAutocheckinResponse>
                        ) {
                            val is401Unauthorized = AuthUtil.isAuthFailure(response.code())

                            if (response.isSuccessful && response.body()?.data != null) {
                                // The body cannot be null because its data was just checked; it is
                                // passed to Success unchanged.
                                response.body()?.let { data ->
                                    callback(CallState.Success(data))
                                }
                            } else {
                                callback(CallState.Error("Error with data", is401Unauthorized))
                            }
                        }
                    })
            } else {
                // When the flag is false, the record is sent with storeSelfCheckinPut instead; the
                // handling below mirrors the first branch line for line.
                Log.d("StoreSelfCheckin4", storeSelfCheckinRequest.toString())

                SimpleChurchService.storeSelfCheckinPut(storeSelfCheckinRequest)
                    .enqueue(object : Callback<CoercedAutocheckinResponse> {
                        override fun onFailure(call: Call<CoercedAutocheckinResponse>, t: Throwable) {
                            callback(CallState.Error(t.localizedMessage ?: t.toString()))
                        }

                        override fun onResponse(
                            call: Call<CoercedAutocheckinResponse>,
                            response: Response<CoercedAutocheckinResponse>
                        ) {
                            // As in the first branch, the auth-failure flag is attached only to
                            // the Error sent for a non-2xx status or missing data; transport
                            // failures in onFailure carry just a message.
                            val is401Unauthorized = AuthUtil.isAuthFailure(response.code())

                            if (response.isSuccessful && response.body()?.data != null) {
                                response.body()?.let { data ->
                                    callback(CallState.Success(data))
                                }
                            } else {
                                callback(CallState.Error("Error with data", is401Unauthorized))
                            }
                        }
                    })
            }
        } else {
            // With no connection, neither endpoint is called and no Loading is sent.
            callback(CallState.Error("Not connected to data"))
        }
    }
}
