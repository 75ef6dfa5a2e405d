/*
 * Fetches the gift list from SimpleChurchService and reports it through the DataProvider callback
 * as CallState values. requestData emits Loading first, then enqueues the call. Afterwards either
 * onFailure or onResponse runs, and each sends exactly one Error or Success.
 */
package mb.android.kits.sccrm.giving.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.giving.net.response.GivingResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftsProvider : DataProvider<GivingResponse> {
    override fun requestData(callback: (CallState<GivingResponse>) -> Unit) {
        callback(CallState.Loading)
        SimpleChurchService.getGifts().enqueue(object : Callback<GivingResponse> {
            override fun onFailure(call: Call<GivingResponse>, t: Throwable) {
                // Falls back to the throwable's toString when it has no localized message.
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<GivingResponse>,
                response: Response<GivingResponse>
            ) {
                val statusCode = response.code()
                // Computed before the success check but used only on the error branch, to flag
                // authentication failures.
                val isAuthFailure = AuthUtil.isAuthFailure(statusCode)
                // A successful status still takes the error branch when the body or its data is
                // null.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    callback(CallState.Success(response.body()!!))
                } else {
                    callback(CallState.Error("Error with data", isAuthFailure))
                }
            }
        })
    }
}
