/*
 * Retrofit endpoint that posts a FormsTokenRequest body and returns a FormsTokenResponse call.
 */
package com.norrevex.genesisapp.api.giving.forms

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FormsApi {
  @POST("api/v1/givingintegration/token")
  fun tokenFromGivingToken(
      @Body requestBody: FormsTokenRequest
  ): Call<FormsTokenResponse>
}
