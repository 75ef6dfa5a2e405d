/*
 * Sends a person's updated profile visibility to SimpleChurchService and hands the raw
 * GetPersonResponse back through CallState without mapping it. The caller gets Error at once when
 * offline, otherwise Loading and then Success or Error.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.entities.ProfileVisibility
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileVisibilityProvider(
        private val connectivityChecker: ConnectivityChecker,
        var uid: Int,
        var request: ProfileVisibility
) : DataProvider<GetPersonResponse> {
    override fun requestData(callback: (state: CallState<GetPersonResponse>) -> Unit) {
        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }

        callback(CallState.Loading)

        SimpleChurchService.updatePersonVisibility(uid, request).enqueue(object: Callback<GetPersonResponse> {
            override fun onFailure(call: Call<GetPersonResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: ""))
            }

            override fun onResponse(call: Call<GetPersonResponse>, response: Response<GetPersonResponse>) {
                // Success needs a 2xx code, the body's success flag equal to true and non-null
                // data; a 200 reply with success false still reaches the error path below.
                if (response.isSuccessful && response.body()?.success == true && response.body()?.data != null) {
                    response.body()?.let {
                        callback(CallState.Success(it))
                        // Returning here keeps the error callback below from also firing after
                        // Success.
                        return
                    }
                }

                val isAuthFailure = AuthUtil.isAuthFailure(response.code())
                // The message carries the HTTP code, so a 403 reply gives "Error, response code =
                // 403", along with whether AuthUtil classed that code as an auth failure.
                callback(CallState.Error("Error, response code = " + response.code(), isAuthFailure))
            }
        })
    }
}
