/*
 * Sends one add-person request and reports its progress to the callback as CallState values. When
 * offline, requestData gives only an Error; otherwise it emits Loading, enqueues the call, and
 * then reports one Success or Error from the reply. The request is a var, so a caller can change
 * it before each call.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.entities.AddPersonResult
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.mappers.AddPersonResultMapper
import mb.android.kits.ministryid.network.request.AddPersonRequest
import mb.android.kits.ministryid.network.response.AddPersonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPersonProvider(
    private val connectivityChecker: ConnectivityChecker,
    var request: AddPersonRequest
) : DataProvider<CallState<AddPersonResult>> {

    override fun requestData(callback: (CallState<AddPersonResult>) -> Unit) {
        // This check returns before Loading, so an offline caller never sees a loading state.
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.addPerson(request).enqueue(object : Callback<AddPersonResponse> {
            override fun onFailure(call: Call<AddPersonResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(call: Call<AddPersonResponse>, response: Response<AddPersonResponse>) {
                // The body is mapped only when the status is 2xx and both the body and its data
                // are present; any other reply gets the generic error.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    response.body()?.let {
                        callback(CallState.Success(AddPersonResultMapper().map(it)))
                    }
                    // This return keeps a success from also falling through to the error below.
                    return
                }
                callback(CallState.Error("Error with data"))
            }
        })
    }
}
