/*
 * Fetches the full group list from the service and reports progress through one callback as
 * CallState values. When offline, requestData reports Error at once, with no Loading and no
 * network call. Otherwise it reports Loading synchronously, enqueues the allGroups call, and later
 * reports either Success with the mapped groups or Error. A response that is non-2xx or lacks a
 * body or data becomes a generic Error carrying the auth-failure flag. A transport failure becomes
 * an Error with the exception's message.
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

class AllGroupsProvider(private val connectivityChecker: ConnectivityChecker) : DataProvider<List<Group>> {
    override fun requestData(callback: (state: CallState<List<Group>>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
            return
        }

        callback(CallState.Loading)

        with(SimpleChurchService.allGroups()) {
            this.enqueue(object : Callback<GroupsForPersonResponse> {
                override fun onResponse(
                    call: Call<GroupsForPersonResponse>,
                    response: Response<GroupsForPersonResponse>
                ) {
                    // Computed from the status code before branching so the error branch can flag
                    // auth failures; the success branch ignores it.
                    val authFailure = AuthUtil.isAuthFailure(response.code())
                    val profile = if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                        // The condition above already requires a body, so this elvis only narrows
                        // the type for the mapper.
                        val body = response.body() ?: return
                        val mapper = GroupsForPersonMapper()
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

                override fun onFailure(
                    call: Call<GroupsForPersonResponse>,
                    t: Throwable
                ) {
                    callback(
                        CallState.Error(
                            t.localizedMessage ?: t.toString()
                        )
                    )
                }
            })
        }
    }
}
