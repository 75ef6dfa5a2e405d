/*
 * Sends one admin note request and reports its progress through the callback as CallState values.
 * When offline, it reports a single Error and makes no call. Otherwise it reports Loading, then
 * enqueues the Retrofit call. Later it reports Error on a transport failure, a non-success status
 * or a missing body. On success it reports Success, with the response's flag wrapped in a
 * BaseEntity. The callback may therefore be invoked twice, with Loading first.
 */
package mb.android.kits.ministryid.network

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.request.CreateAdminNoteRequest
import mb.android.kits.ministryid.providers.DataProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateAdminNoteProvider(private val connectivityChecker: ConnectivityChecker,
                              val createAdminNoteRequest: CreateAdminNoteRequest
) : DataProvider<CallState<BaseEntity>> {

    override fun requestData(callback: (CallState<BaseEntity>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.createAdminNote(createAdminNoteRequest).enqueue(object : Callback<SuccessOrFailureOnlyResponse> {

            override fun onFailure(call: Call<SuccessOrFailureOnlyResponse>, t: Throwable) {
                val msg = t.localizedMessage ?: "Error with data"
                callback(CallState.Error(msg))
            }

            override fun onResponse(call: Call<SuccessOrFailureOnlyResponse>, response: Response<SuccessOrFailureOnlyResponse>) {
                val resp = response.body()
                if (!response.isSuccessful || resp == null) {
                    callback(CallState.Error("Error with data"))
                } else {
                    // The data field is left empty, so only the success flag from the response
                    // reaches the caller.
                    val baseEntity = BaseEntity("", resp.success)
                    callback(CallState.Success(baseEntity))
                }
            }
        })
    }

}
