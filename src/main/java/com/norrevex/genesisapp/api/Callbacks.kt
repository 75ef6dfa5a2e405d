package com.norrevex.genesisapp.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callbacks for calls whose outcome nobody waits for.
 */
object Callbacks {
    /**
     * Ignores both the response and the failure.
     */
    val emptyVoid: Callback<Void> = object : Callback<Void> {
        // Both bodies are empty, so errors and HTTP failures go unseen by the caller.
        override fun onResponse(call: Call<Void>, response: Response<Void>) {}

        override fun onFailure(call: Call<Void>, t: Throwable) {}
    }
}
