/*
 * Fetches the groups suggested for one person at one check-in station and reports progress through
 * a callback of CallState values: Loading, then either Success with a list of Group or Error with
 * a message. The uid and stationId properties are read when requestData runs, so they must be set
 * before calling it. On success the list puts the best-match group first, when it is a Group and
 * has a name, followed by each individual gid other than that best match.
 */
package mb.android.kits.sccrm.checkin

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.response.SmartGroupsForPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmartGroupsForPersonProvider(
    private val connectivityChecker: ConnectivityChecker,
    var uid: String = "",
    var stationId: String = ""
) :
    DataProvider<List<Group>> {

    override fun requestData(callback: Function1<CallState<List<Group>>, Unit>) {
        // When offline, the callback receives only an Error, with no Loading state first.
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)
        SimpleChurchService.smartGroupsForPersonCheckin(stationId, uid)
            .enqueue(object : Callback<SmartGroupsForPersonResponse> {
            override fun onFailure(call: Call<SmartGroupsForPersonResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<SmartGroupsForPersonResponse>,
                response: Response<SmartGroupsForPersonResponse>
            ) {
                // Only the Error branch uses this auth-failure flag derived from the status code.
                val authFailure = AuthUtil.isAuthFailure(response.code())
                when {
                    !response.isSuccessful || response.body() == null -> callback.invoke(
                        CallState.Error(
                            "Error with data: ${response.errorBody()}",
                            authFailure
                        )
                    )
                    else -> {
                        val responseBody = response.body()
                        responseBody?.let { smartEvent ->
                            val groupNames = smartEvent.data.groupNames
                            val bestMatch = smartEvent.data.bestMatch
                            // A best match that is not a Group maps to -1, so the loop below
                            // filters out no individual gid unless that gid is -1.
                            val bestMatchGid = when (bestMatch) {
                                is SmartGroupsForPersonResponse.Data.Group -> bestMatch.gid.toInt()
                                else -> -1
                            }

                            val groups = mutableListOf<Group>().also { groupList ->
                                if (bestMatch is SmartGroupsForPersonResponse.Data.Group) {
                                    val bestMatchGroupId = bestMatchGid
                                    // Names are looked up by the gid as a string, and a best match
                                    // whose name is missing from groupNames is left out entirely.
                                    groupNames?.get(bestMatchGid.toString())?.let { groupName ->
                                        groupList.add(
                                            Group(
                                                name = groupName,
                                                groupId = bestMatchGroupId
                                            )
                                        )
                                    }
                                }


                                // Example: best match gid 7, individualGids [3, 7, 9] and names
                                // for 7 and 3 give the best match 7, then 3, then 9 with an empty
                                // name.
                                smartEvent.data.individualGids?.forEach { groupId ->
                                    if (groupId != bestMatchGid) {
                                        val groupName = groupNames?.get(groupId.toString()) ?: ""
                                        groupList.add(
                                            Group(
                                                name = groupName,
                                                groupId = groupId
                                            )
                                        )
                                    }
                                }
                            }
                            callback.invoke(CallState.Success(groups))
                        }
                    }
                }
            }
        })
    }
}
