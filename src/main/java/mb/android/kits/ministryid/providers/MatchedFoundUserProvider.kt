/*
 * Looks up a user's contact match by email and cell phone number and reports it to the callback as
 * CallState values. When offline, requestData gives only an Error. Otherwise it emits Loading and
 * enqueues the call. A reply with a 2xx status and data is mapped to MatchedFoundUser. Any other
 * reply becomes an error that also carries whether its status code counts as an auth failure.
 */
package mb.android.kits.ministryid.providers

import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.entities.MatchedFoundUser
import mb.android.kits.ministryid.network.AuthUtil
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.mappers.MatchedFoundUserMapper
import mb.android.kits.ministryid.network.response.MatchedFoundUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchedFoundUserProvider(
    private val connectivityChecker: ConnectivityChecker,
    var email: String,
    var cellPhoneNumber: String
) : DataProvider<CallState<MatchedFoundUser>> {

    override fun requestData(callback: (CallState<MatchedFoundUser>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }
        callback(CallState.Loading)
        MinistryIdApi.getUserContactInfo(email, cellPhoneNumber).enqueue(object : Callback<MatchedFoundUserResponse> {
            override fun onFailure(call: Call<MatchedFoundUserResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(
                call: Call<MatchedFoundUserResponse>,
                response: Response<MatchedFoundUserResponse>
            ) {
                // This is computed from the status code before the branch, so the error can carry
                // it. The success path ignores it.
                val isAuthFailure = AuthUtil.isAuthFailure(response.code())
                // All three conditions must hold: a 2xx status, a non-null body, and non-null
                // data. A 2xx reply without data still falls through to the error.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                    response.body()?.let {
                        callback(CallState.Success(MatchedFoundUserMapper().map(it)))
                    }
                    return
                }
                // Unlike the other providers, this error passes the auth-failure flag from
                // AuthUtil, so a caller can tell a refused session from other failures.
                callback(CallState.Error("Error with data", isAuthFailure))
            }
        })
    }
}
