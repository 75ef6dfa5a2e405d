/*
 * Declares the giving service's HTTP endpoints for Retrofit, which builds the implementation and
 * returns each request as a Call that has not yet run. Every method sends an appId header plus a
 * fixed X-Operation-ID header naming the operation. login sends a sessionId and returns a
 * GivingLoginResponse, while every other method sends a userToken header instead. Payment methods
 * are added with POST and are changed with PUT or DELETE, addressed by their id in the path.
 */
package com.norrevex.genesisapp.api.giving

import com.norrevex.fmskit.models.PaymentMethod
import com.norrevex.genesisapp.api.StatusMessageResponse
import com.norrevex.genesisapp.models.login.Gift
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GivingApi {
    @Headers("X-Operation-ID: MobileLogin")
    @POST("SSO/MobileLogin")
    fun login(
            @Header("appId") appId: String,
            @Header("sessionId") sessionId: String
    ): Call<GivingLoginResponse>

    /**
     * Void means the response body is ignored, so the caller judges success from the HTTP status
     * alone.
     */
    @Headers("X-Operation-ID: Logout")
    @POST("SSO/Logout")
    fun logout(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String
    ): Call<Void>


    /**
     * Retrofit leaves out a query parameter whose value is null, so formId and submissionIds are
     * each optional.
     */
    @Headers("X-Operation-ID: Recurring")
    @GET("Donor/Recurring")
    fun recurringGifts(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Query("formId") formId: String?,
            @Query("submissionIds") submissionIds: String?
    ): Call<List<Gift>>


    @Headers("X-Operation-ID: HistoryList")
    @GET("Donor/HistoryList")
    fun giftHistory(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String
    ): Call<List<Gift>>


    @Headers("X-Operation-ID: PaymentMethods")
    @GET("Donor/PaymentMethods")
    fun paymentMethods(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String
    ): Call<List<PaymentMethod>>

    /**
     * The Content-Type header is fixed here; the body is serialized by whichever converter the
     * Retrofit instance was built with.
     */
    @Headers("X-Operation-ID: Card", "Content-Type: application/json")
    @POST("PaymentMethods/Card")
    fun addCardPaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Body body: AddCardRequest
    ): Call<Void>

    /**
     * Retrofit URL-encodes paymentMethodId before substituting it into the path.
     */
    @Headers("X-Operation-ID: Card", "Content-Type: application/json")
    @PUT("PaymentMethods/Card/{paymentMethodId}")
    fun updateCardPaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Path("paymentMethodId") paymentMethodId: String,
            @Body body: UpdateCardRequest
    ): Call<Void>

    /**
     * Adding a bank account sends the same UpdateBankRequest body type as updating one.
     */
    @Headers("X-Operation-ID: Bank", "Content-Type: application/json")
    @POST("PaymentMethods/Bank")
    fun addBankPaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Body body: UpdateBankRequest
    ): Call<Void>

    @Headers("X-Operation-ID: Bank", "Content-Type: application/json")
    @PUT("PaymentMethods/Bank/{paymentMethodId}")
    fun updateBankPaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Path("paymentMethodId") paymentMethodId: String,
            @Body body: UpdateBankRequest
    ): Call<Void>

    @Headers("X-Operation-ID: Paypal", "Content-Type: application/json")
    @POST("PaymentMethods/PayPal")
    fun addPaypalPaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Body body: AddPaypalRequest
    ): Call<Void>

    /**
     * Unlike the other changes, removal returns a parsed StatusMessageResponse body rather than
     * Void.
     */
    @Headers("X-Operation-ID: Remove")
    @DELETE("PaymentMethods/Remove/{paymentMethodId}")
    fun removePaymentMethod(
            @Header("appId") appId: String,
            @Header("userToken") userToken: String,
            @Path("paymentMethodId") paymentMethodId: String
    ): Call<StatusMessageResponse>

}
