/*
 * Loads the family available for check-in and reports the result as CallState through the
 * callback. When offline, the request ends at once with Error and no Loading. Otherwise Loading is
 * reported, and the enqueued call then finishes with a Success or an Error. Unlike
 * CheckedInFamilyProvider, this provider stores nothing: the mapped list goes only to the
 * callback.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.net.response.CheckinFamilyResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckinFamilyProvider(private val connectivityChecker: ConnectivityChecker) : DataProvider<List<CheckinFamilyMember>> {

    override fun requestData(callback: (state: CallState<List<CheckinFamilyMember>>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
            return
        }

        callback(CallState.Loading)

        with(SimpleChurchService.checkInFamily()) {
            this.enqueue(object : Callback<CheckinFamilyResponse> {
                override fun onResponse(
                    call: Call<CheckinFamilyResponse>,
                    response: Response<CheckinFamilyResponse>
                ) {
                    // Computed up front so the Error branch can say whether AuthUtil treats the
                    // status code as an auth failure; the success branch ignores it.
                    val authFailure = AuthUtil.isAuthFailure(response.code())
                    val profile = if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                        val body = response.body() ?: return
                        val mapper = CheckinFamilyMapper()
                        mapper.map(body)
                    } else {
                        callback(
                            CallState.Error(
                                "Error with data",
                                authFailure
                            )
                        )
                        return
                    }
                    callback(
                        CallState.Success(
                            profile
                        )
                    )
                }

                override fun onFailure(call: Call<CheckinFamilyResponse>, t: Throwable) {
                    // A transport failure reports the exception's localized message, falls back to
                    // toString when that message is null, and never sets the auth flag.
                    callback(CallState.Error(t.localizedMessage ?: t.toString()))
                }
            })
        }

    }
}
