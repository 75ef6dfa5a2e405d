/*
 * Fetches all stations through SimpleChurchService.stations and delivers them through a CallState
 * callback, optionally keeping only the stations that have self-checkin enabled. requestData
 * checks connectivity, sends Loading and enqueues the call. StationsMapper maps the response body,
 * and the list is then filtered according to shouldFilterBySelfCheckinEnabled before Success is
 * sent.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.Station
import mb.android.kits.sccrm.checkin.net.response.StationsResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationsProvider(
    private val connectivityChecker: ConnectivityChecker,
    var shouldFilterBySelfCheckinEnabled: Boolean = true
) : DataProvider<List<Station>> {
    override fun requestData(callback: (CallState<List<Station>>) -> Unit) {
        if (connectivityChecker.isConnected()) {
            callback(CallState.Loading)
            SimpleChurchService.stations()
                .enqueue(object : Callback<StationsResponse> {
                    override fun onFailure(call: Call<StationsResponse>, t: Throwable) {
                        callback(CallState.Error(t.localizedMessage ?: t.toString()))
                    }

                    override fun onResponse(
                        call: Call<StationsResponse>,
                        response: Response<StationsResponse>
                    ) {
                        val is401Unauthorized = AuthUtil.isAuthFailure(response.code())

                        if (response.isSuccessful && response.body()?.data != null) {
                            response.body()?.let { data ->
                                val finalStations =
                                    StationsMapper().map(data) as MutableList<Station>
                                // For example, three mapped stations with selfCheckinEnabled set
                                // to true, false and true leave two stations; with the flag off,
                                // all three are returned.
                                if (shouldFilterBySelfCheckinEnabled) {
                                    //only show self-checkin stations
                                    finalStations.removeAll { !it.selfCheckinEnabled }
                                }
                                callback(CallState.Success(finalStations))
                            }
                        } else {
                            // A non-2xx status or missing data field is reported together with the
                            // auth-failure flag, so callers can tell an authentication failure
                            // apart from other errors.
                            callback(CallState.Error("Error with data", is401Unauthorized))
                        }
                    }
                })
        } else {
            callback(CallState.Error("Not connected to data"))
        }
    }
}
