/*
 * Fetches the checked-in family members described by a CheckinPeopleRequest and reports progress
 * through a CallState callback. requestData first checks connectivity, then sends Loading and
 * starts SimpleChurchService.checkinPeople asynchronously. When the Retrofit call finishes, it
 * sends one Success or one Error. CheckedInFamilyMapper converts a successful response body into
 * the member list.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.net.request.CheckinPeopleRequest
import mb.android.kits.sccrm.checkin.net.response.CheckedInFamilyResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckinPeopleProvider(
    private val connectivityChecker: ConnectivityChecker,
    private val checkinPeopleRequest: CheckinPeopleRequest
) : DataProvider<List<CheckedInFamilyMember>> {

    override fun requestData(callback: (CallState<List<CheckedInFamilyMember>>) -> Unit) {
        if (connectivityChecker.isConnected()) {
            // Loading is sent before the call starts, so on the connected path the caller gets two
            // callbacks: Loading, then one result.
            callback(CallState.Loading)

            SimpleChurchService.checkinPeople(checkinPeopleRequest)
                .enqueue(object : Callback<CheckedInFamilyResponse> {
                    override fun onFailure(call: Call<CheckedInFamilyResponse>, t: Throwable) {
                        // Transport failures that produce no HTTP response end up here; when the
                        // throwable has no localized message, its toString is used.
                        callback(CallState.Error(t.localizedMessage ?: t.toString()))
                    }

                    override fun onResponse(
                        call: Call<CheckedInFamilyResponse>,
                        response: Response<CheckedInFamilyResponse>
                    ) {
                        // Worked out up front so that the error for a non-2xx status or missing
                        // data can say whether it was an authentication failure.
                        val is401Unauthorized = AuthUtil.isAuthFailure(response.code())

                        if (response.isSuccessful && response.body()?.data != null) {
                            // The body cannot be null here because its data field was just
                            // checked; the whole body, not only data, is handed to the mapper.
                            response.body()?.let { data ->
                                callback(CallState.Success(CheckedInFamilyMapper().map(data)))
                            }
                        } else {
                            callback(CallState.Error("Error with data", is401Unauthorized))
                        }
                    }
                })
        } else {
            // When offline, no request is made and no Loading is sent; the caller gets only this
            // Error.
            callback(CallState.Error("Not connected to data"))
        }
    }
}
