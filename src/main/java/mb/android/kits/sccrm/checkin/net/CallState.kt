/*
 * Request states passed to provider callbacks: in progress, failed with a message and auth flag,
 * or succeeded with data.
 */
package mb.android.kits.sccrm.checkin.net

sealed class CallState<out T> {
    object Loading : CallState<Nothing>()
    data class Error(val error: String, val authFailure: Boolean = false): CallState<Nothing>()
    data class Success<out T : Any>(val data: T): CallState<T>()
}

const val ERROR_COULD_NOT_PARSE = "ERROR_COULD_NOT_PARSE"
