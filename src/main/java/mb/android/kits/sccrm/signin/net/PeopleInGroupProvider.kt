/*
 * Loads the people in the group given by gid and reports the result as CallState values. It
 * follows the same path as the other providers: a connectivity check, Loading, an enqueued call,
 * and then either Success with the list that PersonMapper builds from the body, or Error.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.response.PeopleForGroupResponse
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * gid is a var read when requestData runs, so one instance can load different groups by changing
 * it between calls.
 */
class PeopleInGroupProvider(
    private val connectivityChecker: ConnectivityChecker,
    var gid: String = ""
) : DataProvider<List<Person>> {
    override fun requestData(callback: (CallState<List<Person>>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        val call = SimpleChurchService.peopleForGroup(gid)

        call.enqueue(object : Callback<PeopleForGroupResponse> {
            override fun onFailure(call: Call<PeopleForGroupResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<PeopleForGroupResponse>,
                response: Response<PeopleForGroupResponse>
            ) {
                // Unlike the organization and password reset checks, this one does not look at a
                // data field; any non-null body on a successful response goes to the mapper.
                if (!response.isSuccessful || response.body() == null) {
                    callback.invoke(CallState.Error("Error with data"))
                } else {
                    response.body()?.let { person ->
                        callback.invoke(CallState.Success(PersonMapper().map(person)))
                    }
                }
            }
        })
    }
}
