/*
 * A single logout endpoint that sends the token in the path and an Authorization header, and
 * returns no body.
 */
package com.norrevex.genesisapp.api

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface UnityApi {

    @DELETE("api/logout/{token}")
    @Headers("Cache-Control: no-cache")
    fun logout(@Path("token") token: String, @Header("Authorization") authBearer: String) : Call<Void>
}
