/*
 * Loads the groups for one check-in person, identified by uid, and reports Loading, Success or
 * Error through a CallState callback. It uses the same connectivity check, asynchronous Retrofit
 * call and response handling as the other providers in this package. GroupsForPersonMapper turns a
 * successful body into the Group list.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.response.GroupsForPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupsForPersonProvider(
    private val connectivityChecker: ConnectivityChecker,
    var uid: String = ""
) : DataProvider<List<Group>> {
    override fun requestData(callback: (CallState<List<Group>>) -> Unit) {
        if (connectivityChecker.isConnected()) {
            callback(CallState.Loading)
            SimpleChurchService.groupsForCheckinPerson(uid)
                .enqueue(object : Callback<GroupsForPersonResponse> {
                    override fun onFailure(call: Call<GroupsForPersonResponse>, t: Throwable) {
                        callback(CallState.Error(t.localizedMessage ?: t.toString()))
                    }

                    override fun onResponse(
                        call: Call<GroupsForPersonResponse>,
                        response: Response<GroupsForPersonResponse>
                    ) {
                        val is401Unauthorized = AuthUtil.isAuthFailure(response.code())

                        // Both checks are needed, because a 2xx status can still arrive with a
                        // missing data field; that case is reported as an Error together with the
                        // auth-failure flag.
                        if (response.isSuccessful && response.body()?.data != null) {
                            response.body()?.let { data ->
                                callback(CallState.Success(GroupsForPersonMapper().map(data)))
                            }
                        } else {
                            callback(CallState.Error("Error with data", is401Unauthorized))
                        }
                    }
                })
        } else {
            // Offline requests fail at once, without a Loading state and without calling the
            // service.
            callback(CallState.Error("Not connected to data"))
        }
    }
}
