/*
 * Polls a remote service to keep the shared Stream state current. start() first fetches feature
 * flags. A successful answer with live streaming on posts the polling task onto a dedicated
 * background handler thread; any other successful answer stops the stream service and polling. The
 * task requests the live status for Stream.churchId, and its callback reschedules the task one
 * minute later, or after a doubling backoff when the request fails. isRunning gates the callbacks,
 * so responses that arrive after stop() are ignored, and the same flags response also stores the
 * check-in flag.
 */
package com.norrevex.genesisapp.streaming

import android.os.Handler
import android.os.HandlerThread
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.api.StreamingApi
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.models.streaming.FlagResponse
import com.norrevex.genesisapp.models.streaming.StreamStatusResponse
import com.norrevex.genesisapp.net.BaseResponse
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState
import com.norrevex.genesisapp.services.RetrofitInstances
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object StreamStatusChecker {

    private const val pollIntervalMinutes = 1L
    private const val backoffDelayMultiplier = 2L
    /**
     * Ceiling for the failure backoff: starting from 1 with multiplier 2, successive failures wait
     * 2, 4, 8 and 16 minutes, then 30, because 32 is capped.
     */
    private const val backoffDelayMaxMinutes = 30L

    private val streamingApi = RetrofitInstances.ministryOne.create(StreamingApi::class.java)

    private val handlerThread = HandlerThread("stream-status-handler").apply { start() }
    /**
     * This is a var so that stop() can swap in a fresh Handler on the same looper after clearing
     * the old one.
     */
    private var handler = Handler(handlerThread.looper)

    /**
     * This is reset to 1 after every successful status response, so the next failure again waits 2
     * minutes.
     */
    private var backoffDelayMinutes = 1L

    var isRunning = false
        private set

    /**
     * Stream.enabled is read when the task runs, not when it is posted; if it is false, nothing is
     * requested and nothing is rescheduled, so polling ends there.
     */
    private val task = Runnable {
        if (Stream.enabled) {
            checkStreamingStatus()
        }
    }

    fun start() {
        // The guard keeps repeated start() calls from sending duplicate flag requests or stacking
        // polling loops.
        if (!isRunning) {
            isRunning = true
            checkFeatureFlags()
        }
    }

    fun stop() {
        isRunning = false
        // This drops any pending polling task; since the callbacks return early once isRunning is
        // false, a request still in flight cannot restart the loop.
        handler.removeCallbacksAndMessages(null)
        handler = Handler(handlerThread.looper)
    }

    private fun checkStreamingStatus() {
        // Without an organization id no status can be requested, so polling stops entirely instead
        // of retrying.
        val organizationId = Stream.churchId ?: run {
            stop()
            return
        }

        streamingApi.getStreamingState(organizationId).enqueue(statusResponseCallback)
    }

    private fun checkFeatureFlags() {
        val organizationId = Stream.churchId
        val liveStreamingFlagCall = if (organizationId != null) {
            streamingApi.getFeatureFlagsWithOrgId(organizationId)
        } else {
            streamingApi.getFeatureFlagsWithoutOrgId()
        }

        liveStreamingFlagCall.enqueue(featureStatusCallback)
    }

    private val featureStatusCallback = object : Callback<BaseResponse<FlagResponse>> {
        override fun onResponse(
            call: Call<BaseResponse<FlagResponse>>,
            response: Response<BaseResponse<FlagResponse>>
        ) {
            if (!isRunning) return

            if (!response.isSuccessful || response.body() == null) {
                onFailure(
                    call,
                    RuntimeException("Stream feature status response: {status = ${response.isSuccessful}}.")
                )
                return
            }

            // Streaming counts as enabled only when data.liveStreaming is exactly true; a missing
            // data object or flag counts as disabled.
            val liveStreaming = response.body()?.data?.liveStreaming == true
            Stream.enabled = response.body() != null &&
                response.body()?.data != null &&
                liveStreaming

            if (Stream.enabled) {
                handler.post(task)
            } else {
                StreamingService.StopStreamService(GenesisAppApplication.getInstance(), true)
                stop()
            }

            // The check-in flag is saved from this response whether or not streaming is enabled,
            // and it is false when the field is absent.
            CheckinState.getInstance().isCheckinEnabled = response.body()?.data?.chMSCheckIn == true
            CheckinState.getInstance().persistFlags()
        }

        // A failed flags request is only logged; no retry is scheduled here.
        override fun onFailure(call: Call<BaseResponse<FlagResponse>>, error: Throwable) {
            Logging.logException(error)
        }
    }

    private val statusResponseCallback = object : Callback<BaseResponse<StreamStatusResponse>> {
        override fun onResponse(
            call: Call<BaseResponse<StreamStatusResponse>>,
            response: Response<BaseResponse<StreamStatusResponse>>
        ) {
            if (!isRunning) return

            if (response.isSuccessful && response.body() != null) {
                // The old value is read before isLive is overwritten, so StreamStatusUpdate is
                // posted only when the result differs.
                val currentStatus = Stream.liveAndEnabled
                val newStatus = response.body()?.data?.isLive == true
                Stream.isLive = newStatus
                if (currentStatus != Stream.isLive) {
                    try {
                        EventBus.getDefault().post(Events.StreamStatusUpdate())
                    } catch (e: Exception) {
                        Logging.logException(e)
                    }
                }

                // When the stream is not live, the stream service is stopped but polling
                // continues.
                if (!Stream.isLive) {
                    StreamingService.StopStreamService(GenesisAppApplication.getInstance(), true)
                }

                handler.postDelayed(task, TimeUnit.MINUTES.toMillis(pollIntervalMinutes))
                backoffDelayMinutes = 1
            } else {
                onFailure(
                    call,
                    RuntimeException("Stream status response: {status = ${response.isSuccessful}}.")
                )
            }
        }

        override fun onFailure(call: Call<BaseResponse<StreamStatusResponse>>, error: Throwable) {
            // This runs directly on network errors, and also through onResponse for HTTP errors or
            // empty bodies.
            if (!isRunning) return

            Logging.logException(error)

            // Exponential backoff, capped at the maximum delay
            backoffDelayMinutes = min(backoffDelayMaxMinutes, backoffDelayMinutes * backoffDelayMultiplier)
            handler.postDelayed(task, TimeUnit.MINUTES.toMillis(backoffDelayMinutes))
        }
    }
}
