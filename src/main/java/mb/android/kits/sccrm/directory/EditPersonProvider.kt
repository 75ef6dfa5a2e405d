/*
 * Sends an edit-person request and reports the outcome as CallState values of BaseEntity. The
 * response body is ignored: only the HTTP status decides the result. Any successful status yields
 * a Success holding a fresh BaseEntity, and any other status yields an Error. After the
 * connectivity check passes, Loading is emitted before the call is enqueued.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.net.request.EditPersonRequest
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.BaseEntity
import mb.android.kits.sccrm.network.BaseResponseIgnoreData
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditPersonProvider(
    private val connectivityChecker: ConnectivityChecker,
    var request: EditPersonRequest
    ) : DataProvider<BaseEntity> {


    override fun requestData(callback: (CallState<BaseEntity>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        SimpleChurchService
            .editPerson(request)
            .enqueue(object : Callback<BaseResponseIgnoreData> {
                // A network failure is reported as an Error, so callers can tell it apart from a
                // confirmed edit.
                override fun onFailure(call: Call<BaseResponseIgnoreData>, t: Throwable) {
                    callback.invoke(CallState.Error("Error with data"))
                }

                override fun onResponse(
                    call: Call<BaseResponseIgnoreData>,
                    response: Response<BaseResponseIgnoreData>
                ) {
                    // Computed from the status code before branching, but it reaches the caller
                    // only in the non-successful branch, where it is passed into the Error.
                    val isAuthFailure = AuthUtil.isAuthFailure(response.code())
                    if (response.isSuccessful) {
                        // Built locally rather than from the body, which this provider never
                        // reads.
                        val success = BaseEntity("",true)
                        callback.invoke(CallState.Success(success))

                    } else {
                        callback.invoke(CallState.Error("Error with data", isAuthFailure))
                    }

                }
            })

    }

}
