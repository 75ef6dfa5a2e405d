/*
 * Sends a CreateAdminNoteRequest through SimpleChurchService and reports the outcome to the
 * caller's callback as CallState values. If connectivityChecker reports no connection, the
 * callback gets a single Error and no call is made. Otherwise it gets Loading first, then one
 * Success or Error from whichever Retrofit callback the enqueued call invokes.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.BaseEntity
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.network.SuccessOrFailureOnlyResponse
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.net.request.CreateAdminNoteRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateAdminNoteProvider(
    private val connectivityChecker: ConnectivityChecker,
    val createAdminNoteRequest: CreateAdminNoteRequest
) : DataProvider<BaseEntity> {

    override fun requestData(callback: (state: CallState<BaseEntity>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
        } else {
            callback(
                CallState.Loading
            )
            SimpleChurchService.createAdminNote(createAdminNoteRequest).enqueue(object : Callback<SuccessOrFailureOnlyResponse> {
                override fun onFailure(call: Call<SuccessOrFailureOnlyResponse>, t: Throwable) {
                    // Network or conversion failures land here; the message is the exception's
                    // localized message, or its toString when that message is null.
                    callback(
                        CallState.Error(
                            t.localizedMessage ?: t.toString()
                        )
                    )
                }

                override fun onResponse(
                    call: Call<SuccessOrFailureOnlyResponse>,
                    response: Response<SuccessOrFailureOnlyResponse>
                ) {
                    // A 2xx reply with a body gives Success even when its success flag is false,
                    // because the flag is only passed into BaseEntity for the caller to check.
                    // Non-2xx replies and empty bodies both give the same fixed message, and the
                    // server's error body is not read.
                    if (response.isSuccessful && response.body() != null) {
                        callback(
                            CallState.Success(
                                BaseEntity("", response.body()!!.success)
                            )
                        )
                    } else {
                        callback(
                            CallState.Error(
                                "Error with data"
                            )
                        )
                    }
                }
            })
        }
    }
}
