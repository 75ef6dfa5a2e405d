/*
 * Looks up a user by email and cell phone number over the network and reports progress to the
 * caller as CallState values. requestData checks connectivity, sends Loading, then enqueues a
 * Retrofit call. That call's callback either maps the body with MatchedFoundUserMapper into a
 * Success or sends an Error. email and cellPhoneNumber are vars read when requestData runs, so one
 * instance can be reused for different lookups by changing them between requests.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.entities.MatchedFoundUser
import mb.android.kits.sccrm.signin.net.response.MatchedFoundUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchedFoundUserProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String,
    var cellPhoneNumber: String,
) : DataProvider<MatchedFoundUser> {
    override fun requestData(callback: (CallState<MatchedFoundUser>) -> Unit) {
        // This returns before Loading is sent, so a caller that is offline sees only this Error
        // and never a Loading state.
        if (!connectivityChecker.isConnected()) {
            callback.invoke(CallState.Error("Not connected to data"))
            return
        }
        callback.invoke(CallState.Loading)

        val call = SimpleChurchService.getUserContactInfo(
            email,
            contactInfo = cellPhoneNumber
        )

        call.enqueue(object : Callback<MatchedFoundUserResponse> {
            override fun onFailure(call: Call<MatchedFoundUserResponse>, t: Throwable) {
                callback.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<MatchedFoundUserResponse>,
                response: Response<MatchedFoundUserResponse>
            ) {
                // This is computed for every response but is passed on only in the error branch,
                // so the caller can tell an auth failure apart from other bad data.
                val isAuthError = AuthUtil.isAuthFailure(response.code())
                if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                    callback.invoke(CallState.Error("Error with data", isAuthError))
                } else {
                    response.body()?.let { matchedFoundUserResponse ->
                        callback.invoke(
                            CallState.Success(
                                MatchedFoundUserMapper().map(matchedFoundUserResponse)
                            )
                        )
                    }
                }
            }
        })
    }

}
