/*
 * Sends one add-person request and reports its progress through a callback as CallState values. It
 * first checks connectivity, then reports Loading, then enqueues the request on
 * SimpleChurchService. The Retrofit callback later delivers either an Error or a Success whose
 * body is mapped to AddPersonResult. The request is a var, so callers can swap it before calling
 * requestData again.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.entities.AddPersonResult
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.net.response.AddPersonResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPersonProvider(
    private val connectivityChecker: ConnectivityChecker = ConnectivityChecker.instance,
    var request: AddPersonRequest
    ) : DataProvider<AddPersonResult> {


    override fun requestData(callback: (CallState<AddPersonResult>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            // Returns before Loading, so an offline caller gets only this one Error.
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        SimpleChurchService
            .addPerson(request)
            .enqueue(object : Callback<AddPersonResponse> {
                override fun onFailure(call: Call<AddPersonResponse>, t: Throwable) {
                    callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
                }

                override fun onResponse(
                    call: Call<AddPersonResponse>,
                    response: Response<AddPersonResponse>
                ) {
                    // A successful status with no body or no data field is still treated as an
                    // error, since the mapper reads data directly.
                    if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                        callback.invoke(CallState.Error("Error with data"))
                        return
                    }
                    response.body()?.let {
                        callback.invoke(CallState.Success(AddPersonResultMapper().map(it)))
                    }

                }
            })

    }
}
