/*
 * Exposes callback-based data loading and adapts it to a coroutine call that resumes with a Result
 * built from the final success or error state.
 */
package mb.android.kits.sccrm.providers

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import mb.android.kits.sccrm.checkin.net.CallState

interface DataProvider<T> {

    fun requestData(callback: (CallState<T>) -> Unit)

    /**
     * Suspends until the callback reports Success or Error, so a provider that only ever reports
     * Loading leaves the caller suspended.
     */
    suspend fun suspendRequest(): Result<T> = suspendCoroutine { continuation ->
        requestData {
            // Loading states are ignored; only a final state resumes the coroutine.
            when(it) {
                is CallState.Success -> it.data.let { data -> Result.success(data) }
                is CallState.Error -> it.error.let { result -> Result.failure<T>(RuntimeException(result)) }
                CallState.Loading -> null
            }?.let { result ->
                continuation.resume(result)
            }
        }
    }
}
