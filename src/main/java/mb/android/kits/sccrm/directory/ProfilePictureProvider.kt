/*
 * Uploads a profile picture for one person and reports the outcome through CallState values: Error
 * at once when offline, otherwise Loading and then Success or Error from the Retrofit callback. On
 * success it drops the cached photo for that uid, maps the response with SimpleSuccessBaseMapper,
 * and posts an EventBus PhotoUpdate so other screens reload the picture.
 */
package mb.android.kits.sccrm.directory

import android.util.Log
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.Events
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.network.BaseEntity
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.network.SimpleSuccessBaseMapper
import mb.android.kits.sccrm.network.SimpleSuccessBaseResponse
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * uid must be a numeric string, because the success path converts it with toInt and toLong, which
 * throw NumberFormatException otherwise.
 */
class ProfilePictureProvider(
    private val connectivityChecker: ConnectivityChecker,
    var profilePictureRequest: MultipartBody,
    var uid: String
) : DataProvider<BaseEntity> {

    override fun requestData(callback: (CallState<BaseEntity>) -> Unit) {

        if (!connectivityChecker.isConnected()) {
            callback(CallState.Error("Not connected to data"))
            return
        }

        callback(CallState.Loading)

        SimpleChurchService.saveProfilePicture(profilePictureRequest, uid)
            .enqueue(object : Callback<SimpleSuccessBaseResponse> {

                override fun onFailure(call: Call<SimpleSuccessBaseResponse>, t: Throwable) {
                    callback(CallState.Error(t.localizedMessage ?: ""))
                }

                override fun onResponse(
                    call: Call<SimpleSuccessBaseResponse>,
                    response: Response<SimpleSuccessBaseResponse>
                ) {

                    val isAuthFailure = AuthUtil.isAuthFailure(response.code())

                    // Only a 2xx code with a body counts as success; the body's own content is not
                    // inspected here.
                    if (response.isSuccessful && response.body() != null) {

                        // The cache is cleared before the callback and the event, so anything
                        // reloading the photo in response finds no stale copy.
                        response.body()?.let {

                            // here we need to clear out the stored profile picture
                            ImageUtils.clearCachedProfilePhoto(uid.toInt())

                            val mapper = SimpleSuccessBaseMapper()

                            callback(CallState.Success(mapper.map(it)))

                            // then send out an event bus to reload these
                            EventBus.getDefault().post(Events.PhotoUpdate(uid.toLong()))

                        }

                    } else {

                        // Logs the error body under the ProfilePicture tag, then reports an Error
                        // carrying the auth-failure flag computed above.
                        Log.e("ProfilePicture", "${response.errorBody()}")

                        callback(CallState.Error("Error with data", isAuthFailure))
                    }
                }
            })
    }
}
