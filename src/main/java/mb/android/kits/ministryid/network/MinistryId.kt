/*
 * Asks the current environment's Auth0 userInfo endpoint whom a token belongs to; the caller then
 * hands the response from its callback to getToken, which extracts the subject id.
 */
package mb.android.kits.ministryid.network

import android.util.Log

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import mb.android.kits.ministryid.environment.CurrentEnvironment

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class MinistryId {

    fun getMinistryId(auth0Token: String, callback: Callback) {
        // A new client is built for each call, the request runs on OkHttp's dispatcher, and
        // Firebase Performance times it.
        FirebasePerfOkHttpClient.enqueue(
            OkHttpClient().newCall(
                Request.Builder()
                    .header("Authorization", "Bearer $auth0Token")
                    .url("https://${CurrentEnvironment.auth0EnvironmentCreds().domain}/userInfo")
                    .get()
                    .build()
            ), callback
        )
    }

    @Throws(IOException::class)
    fun getToken(response: Response): String {
        var id = ""
        // An unsuccessful or bodiless response leaves the id empty; a body without sub makes
        // getString throw JSONException.
        if (response.isSuccessful && response.body != null) {
            val stringResponse = response.body?.string() ?: ""
            val jsonObj = JSONObject(stringResponse)
            id = jsonObj.getString("sub")

            Log.d("MinIDToken", id)
        }
        return id
    }


}
