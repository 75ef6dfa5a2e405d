/*
 * Sends a request that adds people to groups and reports the outcome through CallState callbacks.
 * A caller builds the multipart body with buildRequestBody, passes it to the constructor and then
 * calls requestData. That call emits Loading at once, with no connectivity check, and later
 * reports Success with the whole response or an Error.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.groups.net.response.PersonActionAddPersonResponse
import mb.android.kits.sccrm.network.AuthUtil
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.service.SimpleChurchService
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonActionAddToGroupProvider(private val personActionAddPersonReqest: MultipartBody) : DataProvider<PersonActionAddPersonResponse> {

    override fun requestData(callback: (CallState<PersonActionAddPersonResponse>) -> Unit) {
        callback(CallState.Loading)

        SimpleChurchService.personActionAddPerson(personActionAddPersonReqest).enqueue(object : Callback<PersonActionAddPersonResponse> {
            override fun onFailure(call: Call<PersonActionAddPersonResponse>, t: Throwable) {
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }

            override fun onResponse(call: Call<PersonActionAddPersonResponse>, response: Response<PersonActionAddPersonResponse>) {
                val isAuthErr = AuthUtil.isAuthFailure(response.code())

                // A success code alone is not enough: a missing body or missing data also counts
                // as an error. isAuthErr lets the caller tell authentication failures apart.
                if (!response.isSuccessful || response.body() == null || response.body()?.data == null) {
                    callback(CallState.Error("Error with data", isAuthErr))
                    return
                }
                response.body()?.let {  callback(CallState.Success(it)) }
            }
        })
    }

    companion object {
        /**
         * Both values are sent unchanged as plain form fields, so any joining of several ids into
         * one string is up to the caller.
         */
        fun buildRequestBody(uids: String, targetGids: String): MultipartBody {
            return MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .apply {
                        addFormDataPart("uids", uids)
                        addFormDataPart("targetGids", targetGids)
                    }.build()
        }
    }
}
