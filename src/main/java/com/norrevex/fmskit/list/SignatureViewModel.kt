/*
 * Carries a drawn signature from the dialog to its listeners and uploads a signature bitmap to a
 * form URL. selectItem publishes the bitmap as a one-shot event. uploadBitmap encodes it as PNG,
 * posts the bytes with OkHttp, and reports the outcome through uploadEvent: CallState.Success with
 * the returned image URL, or CallState.Error with a message. initialize must be called before
 * uploadBitmap, because the URL is lateinit.
 */
package com.norrevex.fmskit.list

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.norrevex.FmsApplication
import com.norrevex.fmskit.network.CallState
import java.io.ByteArrayOutputStream
import java.io.IOException
import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class SignatureViewModel : ViewModel() {
    private val mutableUploadEvent = SingleObserverTransientLiveEvent<CallState<String>>()
    val uploadEvent: LiveData<CallState<String>> = mutableUploadEvent

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var signatureFormUrl : String

    fun initialize(formUrl: String) {
        signatureFormUrl = formUrl
    }

    private val mutableItemSelectedEvent = SingleObserverTransientLiveEvent<Bitmap>()
    val itemSelectedEvent: LiveData<Bitmap> = mutableItemSelectedEvent

    fun selectItem(item: Bitmap) {
        mutableItemSelectedEvent.value = item
    }

    fun uploadBitmap(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect, and the transparency of the pad
        // bitmap is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val request = Request.Builder()
            .url(signatureFormUrl)
            .header("X-FILENAME", "signature.jpg")
            .post(RequestBody.create("application/octet-stream".toMediaTypeOrNull(), byteArray))
            .build()

        // The call runs on OkHttp's background threads, which is why both callbacks use postValue.
        // The Firebase wrapper lets Firebase Performance record the request.
        FirebasePerfOkHttpClient.enqueue(FmsApplication.okHttpClient.newCall(request), object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mutableUploadEvent.postValue(CallState.Error((e.localizedMessage ?: e.toString())))
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                // use closes the response body on every path, including the early return below.
                response.body.use {
                    // A non-2xx status is reported to observers as an error event.
                    if (!response.isSuccessful) {
                        mutableUploadEvent.postValue(CallState.Error("Unexpected code $response"))
                        return@use
                    }

                    // Get response body
                    val responseBody = it!!.string()
                    try {
                        // Expects a body such as {"data":{"url":"..."}}. The url value is
                        // converted with toString, so a non-string value still yields its text
                        // form.
                        val responseObj = JSONObject(responseBody)
                        val data = responseObj.getJSONObject("data")
                        val imageUrl: String = data["url"].toString()
                        mutableUploadEvent.postValue(CallState.Success(imageUrl))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun onDismiss() {
        // Both one-shot events are reset together here. BottomSheetSelectorViewModel, by contrast,
        // resets its selection event only when clearOnDismiss is set.
        mutableItemSelectedEvent.removeObserver()
        mutableUploadEvent.removeObserver()
    }
}
