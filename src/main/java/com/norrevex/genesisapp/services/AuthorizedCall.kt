package com.norrevex.genesisapp.services

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Call whose request is built when it is made, with an authorization that is fetched first when
 * none is held yet. [held] reads the authorization held now; [fetch] makes the call that obtains
 * one (null when there is nothing to obtain it with) and [keep] stores its answer, returning the
 * authorization it holds. When none can be had the request is sent with [none], so the server's
 * refusal reaches the callback like any other answer.
 */
open class AuthorizedCall<L, A, T>(
    private val held: () -> A?,
    private val fetch: () -> Call<L>?,
    private val keep: (L?) -> A?,
    private val none: A,
    private val createCall: (A) -> Call<T>
) : Call<T> {

    private var call: Call<T>? = null
    private var canceled = false

    override fun execute(): Response<T> {
        // With nothing held and no fetch call, or when the fetch's answer gives no authorization,
        // the request goes out with none. An IOException from the fetch reaches the caller, and no
        // request is made.
        val authorization = held() ?: fetch()?.execute()?.let { keep(it.body()) }
        return start(authorization ?: none).execute()
    }

    override fun enqueue(callback: Callback<T>) {
        held()?.let { return start(it).enqueue(callback) }
        // Without a way to fetch, the request goes out straight away with none.
        val fetchCall = fetch() ?: return start(none).enqueue(callback)
        fetchCall.enqueue(object : Callback<L> {
            override fun onResponse(call: Call<L>, response: Response<L>) {
                start(keep(response.body()) ?: none).enqueue(callback)
            }

            override fun onFailure(call: Call<L>, t: Throwable) {
                // The fetch's error is passed to the callback with a call built with none that was
                // never sent, not with the fetch call.
                callback.onFailure(start(none), t)
            }
        })
    }

    private fun start(authorization: A): Call<T> {
        return createCall(authorization).also {
            call = it
            // A cancel that came while the fetch was running still reaches the call built after
            // it.
            if (canceled) it.cancel()
        }
    }

    override fun isExecuted(): Boolean = call?.isExecuted ?: false

    override fun cancel() {
        canceled = true
        call?.cancel()
    }

    override fun isCanceled(): Boolean = canceled

    /**
     * The clone shares the functions but none of the state: it starts unsent and not canceled.
     */
    override fun clone(): Call<T> = AuthorizedCall(held, fetch, keep, none, createCall)

    /**
     * The request as it was made, or as it would be made with the authorization held now.
     */
    override fun request(): Request = (call ?: createCall(held() ?: none)).request()

    override fun timeout(): Timeout = call?.timeout() ?: Timeout.NONE
}
