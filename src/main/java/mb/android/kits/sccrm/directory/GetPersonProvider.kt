/*
 * Fetches the signed-in user's person record from SimpleChurchService and reports progress to the
 * caller as CallState values: an immediate Error when offline, otherwise Loading and then Success
 * or Error from the Retrofit callback. On success the response becomes the session user, is mapped
 * with GetPersonMapper, and the mapped result is also saved to shared preferences.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.utils.SharedPreferencesUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPersonProvider(
        private val connectivityChecker: ConnectivityChecker
) : DataProvider<GetPersonResult> {
    override fun requestData(callback: (state: CallState<GetPersonResult>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }

        callback(CallState.Loading)
        SimpleChurchService.reloadUserInfo()
        SimpleChurchService.getPerson().enqueue(object: Callback<GetPersonResponse> {
            override fun onFailure(call: Call<GetPersonResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call<GetPersonResponse>, response: Response<GetPersonResponse>) {

                val isAuthFailure = AuthUtil.isAuthFailure(response.code())

                // Success needs a 2xx code, a body and non-null data, since GetPersonMapper reads
                // data without checks; anything else becomes an Error flagged with whether
                // AuthUtil counted the code as an auth failure.
                if (response.isSuccessful && response.body() != null && response.body()?.data != null){

                    // The session user is set before the callback runs, so code reacting to
                    // Success already sees the new user.
                    response.body()?.let { userData ->
                        SessionUser.set(userData)

                        val personData = GetPersonMapper()

                        callback(CallState.Success(personData.map(userData)))

                        SharedPreferencesUtil.saveToSharedPreferences(personData.map(userData))
                    }

                }else{
                    callback(CallState.Error("Error with data", isAuthFailure))
                }
            }
        })
    }
}
