/*
 * Loads the family members currently checked in, reports the result through the callback and
 * mirrors it into CheckedinManager's stored list. When offline, the request ends in an immediate
 * Error without Loading. Otherwise Loading is reported and the call is enqueued. A usable response
 * is mapped, stored, then delivered as Success. A non-2xx or empty response clears the stored list
 * and reports Error with the auth-failure flag.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.CheckedinManager
import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.entities.StoredCheckedInFamilyMembers
import mb.android.kits.sccrm.checkin.net.response.CheckedInFamilyResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckedInFamilyProvider(private val connectivityChecker: ConnectivityChecker) : DataProvider<List<CheckedInFamilyMember>> {

    override fun requestData(callback: (state: CallState<List<CheckedInFamilyMember>>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(
                CallState.Error(
                    "Not connected to data"
                )
            )
            return
        }

        callback(CallState.Loading)

        with(SimpleChurchService.checkedInFamily()) {
            this.enqueue(object : Callback<CheckedInFamilyResponse> {
                override fun onResponse(
                    call: Call<CheckedInFamilyResponse>,
                    response: Response<CheckedInFamilyResponse>
                ) {
                    val authFailure = AuthUtil.isAuthFailure(response.code())
                    val mappedResponse = if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                        val body = response.body() ?: return
                        val mapped = CheckedInFamilyMapper().map(body)
                        // Storing before the Success callback means anything the callback triggers
                        // that reads CheckedinManager already sees the new list.
                        CheckedinManager.storeCheckedInUsers(StoredCheckedInFamilyMembers(mapped))
                        mapped
                    } else {
                        // Clearing here keeps an earlier list from surviving a rejected or empty
                        // response; a transport failure in onFailure leaves the stored list
                        // untouched.
                        CheckedinManager.clearCheckedInUsers()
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
                            mappedResponse
                        )
                    )
                }

                override fun onFailure(call: Call<CheckedInFamilyResponse>, t: Throwable) {
                    callback(CallState.Error(t.localizedMessage ?: t.toString()))
                }
            })
        }

    }
}
