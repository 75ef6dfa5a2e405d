/*
 * Talks to the giving and Forms Engine services for the signed-in user and keeps the resulting
 * tokens in UserSession. The tokens form a chain: tokenForUnity exchanges the stored unityToken
 * for a giving token, which is saved as unityGivingToken. tokenForFms then trades that token for a
 * Forms token, saved as etToken, so tokenForFmsEnqueue runs the two requests in that order. Gift,
 * payment method and removal calls are built through GivingCallWrapper. addPaymentMethod and
 * updatePaymentMethod choose a card or bank request from PaymentMethod.isCard().
 */
package com.norrevex.genesisapp.api.giving

import com.norrevex.fmskit.models.PaymentMethod
import com.norrevex.genesisapp.api.Callbacks
import com.norrevex.genesisapp.api.StatusMessageResponse
import com.norrevex.genesisapp.api.giving.forms.FormsApi
import com.norrevex.genesisapp.api.giving.forms.FormsTokenRequest
import com.norrevex.genesisapp.api.giving.forms.FormsTokenResponse
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.login.Gift
import com.norrevex.genesisapp.services.GivingCallWrapper
import com.norrevex.genesisapp.services.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GivingService(val api: GivingApi, val formsApi: FormsApi) {

    /**
     * Sent as the first argument of every GivingApi request in this class, including login and
     * logout.
     */
    private val appId = "YOUR_GIVING_APP_ID"

    /**
     * Converts the unity Id token to a unity giving token.
     */
    fun tokenForUnityEnqueue(callback: Callback<GivingLoginResponse>?) {
        // With no unityToken in the session nothing is sent, and the callback is never invoked,
        // neither onResponse nor onFailure.
        val call = tokenForUnity() ?: return

        call.enqueue(object : Callback<GivingLoginResponse> {
            override fun onResponse(
                call: Call<GivingLoginResponse>,
                response: Response<GivingLoginResponse>
            ) {
                // Only a successful HTTP status stores the token; a successful response with a
                // null body overwrites the saved unityGivingToken with null.
                if (response.isSuccessful) {
                    val user = UserSession.load()
                    user.unityGivingToken = response.body()?.userToken
                    user.save()
                }
                // The caller is notified after save(), so code reacting to the callback, such as
                // tokenForFmsEnqueue, can already read the new token from the session.
                callback?.onResponse(call, response)
            }

            override fun onFailure(call: Call<GivingLoginResponse>, error: Throwable) {
                callback?.onFailure(call, error)
            }
        })
    }

    /**
     * Converts the unity Id token to a Forms Engine token.
     */
    fun tokenForFmsEnqueue(callback: Callback<FormsTokenResponse>?) {
        tokenForUnityEnqueue(object : Callback<GivingLoginResponse> {
            override fun onResponse(
                call: Call<GivingLoginResponse>,
                response: Response<GivingLoginResponse>
            ) {
                // An unsuccessful giving response is passed on as an error response. Only a
                // successful one leads to the Forms request.
                if (response.isSuccessful) {
                    // Only runs once the giving token has been saved, because tokenForFms reads
                    // unityGivingToken from the session. If no token is stored, nothing is
                    // enqueued and the callback gets onFailure.
                    val fmsCall = tokenForFms()
                    if (fmsCall == null) {
                        callback?.onFailure(asCall(call), IllegalStateException("No giving token stored"))
                        return
                    }
                    fmsCall.enqueue(object : Callback<FormsTokenResponse> {
                        override fun onResponse(
                            call: Call<FormsTokenResponse>,
                            response: Response<FormsTokenResponse>
                        ) {
                            // Both the HTTP status and the body's success flag must hold before
                            // etToken is replaced; otherwise the response reaches the callback
                            // untouched and the old etToken stays.
                            if (response.isSuccessful && response.body()?.success == true) {
                                val user = UserSession.load()
                                user.etToken = response.body()?.data?.token
                                user.save()
                            }
                            callback?.onResponse(call, response)
                        }

                        override fun onFailure(call: Call<FormsTokenResponse>, error: Throwable) {
                            callback?.onFailure(call, error)
                        }

                    })
                } else {
                    // The giving error is rebuilt as a Forms-typed error response from the same
                    // error body and raw response, so the caller sees the original HTTP status and
                    // body.
                    callback?.onResponse(asCall(call), Response.error(response.errorBody()!!, response.raw()))
                }
            }

            // A failed giving login is passed on to the callback's onFailure.
            override fun onFailure(call: Call<GivingLoginResponse>, t: Throwable) {
                callback?.onFailure(asCall(call), t)
            }
        })
    }

    /**
     * Reinterprets the type parameter of a call so the giving login call can be passed to a
     * callback typed for Forms responses; because generics are erased, the cast itself does not
     * fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> asCall(call: Call<*>): Call<T> = call as Call<T>

    /**
     * This converts the user unity ID token to a unity giving token.
     */
    fun tokenForUnity(): Call<GivingLoginResponse>? {
        // Returns null instead of a call when the session holds no unityToken, and
        // tokenForUnityEnqueue then sends nothing.
        val token = UserSession.load().unityToken ?: return null
        return api.login(appId, token)
    }

    /**
     * This converts the unity giving token to a forms token
     */
    fun tokenForFms(): Call<FormsTokenResponse>? {
        // Only works after tokenForUnity has succeeded and its token was saved; clientId comes
        // from the project config's fmsClientId setting.
        val token = UserSession.load().unityGivingToken ?: return null
        return formsApi.tokenFromGivingToken(
            FormsTokenRequest(
                token = token,
                clientId = Config.projectConfig.settings.app.fmsClientId
            )
        )
    }

    fun logout() {
        // Does nothing without a stored giving token; the result of the logout request is
        // discarded through Callbacks.emptyVoid.
        val token = UserSession.load().unityGivingToken ?: return
        api.logout(appId, token).enqueue(Callbacks.emptyVoid)
    }

    fun giftsHistory(): Call<List<Gift>> {
        // Each wrapper receives a lambda that builds the GivingApi request from the value
        // GivingCallWrapper supplies as it, placed right after appId.
        return GivingCallWrapper { api.giftHistory(appId, it) }
    }

    fun recurringGifts(): Call<List<Gift>> {
        return GivingCallWrapper { api.recurringGifts(appId, it, null, null) }
    }

    fun paymentMethods(): Call<List<PaymentMethod>> {
        return GivingCallWrapper { api.paymentMethods(appId, it) }
    }

    fun addCard(request: AddCardRequest): Call<Void> {
        return GivingCallWrapper { api.addCardPaymentMethod(appId, it, request) }
    }

    fun addBank(request: UpdateBankRequest): Call<Void> {
        return GivingCallWrapper { api.addBankPaymentMethod(appId, it, request) }
    }

    fun updateCard(request: UpdateCardRequest, paymentMethodId: String): Call<Void> {
        return GivingCallWrapper { api.updateCardPaymentMethod(appId, it, paymentMethodId, request) }
    }

    fun updateBank(request: UpdateBankRequest, paymentMethodId: String): Call<Void> {
        return GivingCallWrapper { api.updateBankPaymentMethod(appId, it, paymentMethodId, request) }
    }

    fun addPaymentMethod(paymentMethod: PaymentMethod): Call<Void> {
        // A null isCard() counts as false, so a method of unknown type goes to the bank branch:
        // isCard() == null leads to addBank with routingNumber and cardNumber.
        return when (paymentMethod.isCard() ?: false) {
            true -> {
                addCard(
                    AddCardRequest(
                        cardNumber = paymentMethod.cardNumber,
                        expMonth = paymentMethod.expMonth.toString(),
                        expYear = paymentMethod.expYear.toString()
                    )
                )
            }
            false -> {
                // For banks the cardNumber field is sent as accountNumber, and the expiry values
                // are not used.
                addBank(
                    UpdateBankRequest(
                        routingNumber = paymentMethod.routingNumber,
                        accountNumber = paymentMethod.cardNumber
                    )
                )
            }
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod): Call<Void> {
        return when (paymentMethod.isCard() ?: false) {
            true -> {
                // A card update sends only the expiry month and year as strings, with
                // paymentId.toString() as paymentMethodId.
                updateCard(
                    UpdateCardRequest(
                        expMonth = paymentMethod.expMonth.toString(),
                        expYear = paymentMethod.expYear.toString()
                    ),
                    paymentMethodId = paymentMethod.paymentId.toString()
                )
            }
            false -> {
                updateBank(
                    UpdateBankRequest(
                        routingNumber = paymentMethod.routingNumber,
                        accountNumber = paymentMethod.cardNumber
                    ),
                    paymentMethodId = paymentMethod.paymentId.toString()
                )
            }
        }
    }

    fun removePaymentMethod(paymentMethod: PaymentMethod): Call<StatusMessageResponse> {
        // Unlike the other payment method calls, removal returns a StatusMessageResponse body.
        return GivingCallWrapper { api.removePaymentMethod(appId, it, paymentMethod.paymentId.toString()) }
    }
}
