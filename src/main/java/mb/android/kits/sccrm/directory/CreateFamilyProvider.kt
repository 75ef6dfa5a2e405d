/*
 * Creates a family on the server through SimpleChurchService and reports each stage to the caller
 * as a CallState. requestData emits Error at once when offline. Otherwise it emits Loading,
 * enqueues the call, and later emits either Error or a Success carrying the mapped
 * CreateFamilyResult. Unlike AddPersonProvider, the connectivity checker has no default and must
 * be passed in.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.net.request.CreateFamilyRequest
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.net.response.CreateFamilyResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateFamilyProvider(
    private val connectivityChecker: ConnectivityChecker,
    var request: CreateFamilyRequest
) : DataProvider<CreateFamilyResult> {

    override fun requestData(callback: (CallState<CreateFamilyResult>) -> Unit) {

        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        SimpleChurchService
            .createFamily(request)
            .enqueue(object : Callback<CreateFamilyResponse> {
                override fun onFailure(call: Call<CreateFamilyResponse>, t: Throwable) {
                    // Uses the throwable's localized message when it has one, otherwise its
                    // toString, so the Error always carries some text.
                    callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
                }

                override fun onResponse(
                    call: Call<CreateFamilyResponse>,
                    response: Response<CreateFamilyResponse>
                ) {
                    if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                        callback.invoke(CallState.Error("Error with data"))
                        return
                    }
                    response.body()?.let {
                        // The let block always runs here, since the null-body case already
                        // returned above.
                        callback.invoke(CallState.Success(CreateFamilyMapper().map(it)))
                    }

                }
            })

    }
}
