/*
 * Fetches the list of groups a person can join and reports progress through a callback of
 * CallState values. When the device is offline, requestData reports an Error at once and never
 * emits Loading. Otherwise it emits Loading, enqueues the service call and later reports either
 * Success with the body's data list or Error, flagged when the response code marks an auth
 * failure.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupsToJoinProvider(private val connectivityChecker: ConnectivityChecker) : DataProvider<List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>> {
    override fun requestData(callback: (CallState<List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)

        SimpleChurchService.getGroupsToJoin().enqueue(object : Callback<PeopleGroupsMuxResponse.Data.Groups> {
            override fun onFailure(call: Call<PeopleGroupsMuxResponse.Data.Groups>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(call: Call<PeopleGroupsMuxResponse.Data.Groups>, response: Response<PeopleGroupsMuxResponse.Data.Groups>) {
                // Worked out before the body is checked, so that even an error from a failed
                // status code tells the caller whether the failure came from authentication.
                val isAuthErr = AuthUtil.isAuthFailure(response.code())

                // A response with a success code still ends as an error when the body or its data
                // is null, so Success never carries a null list.
                if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                    callback(CallState.Error("Error with data", isAuthErr))
                    return
                }
                response.body()?.let { callback(CallState.Success(it.data)) }
            }
        })
    }
}
