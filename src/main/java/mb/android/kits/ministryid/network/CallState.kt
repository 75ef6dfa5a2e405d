/*
 * Loading, error or success state of a call. Error's authFailure defaults to false, and Success
 * data is non-null.
 */
package mb.android.kits.ministryid.network

sealed class CallState<out T: Any> {
    object Loading: CallState<Nothing>()
    data class Error(val error: String, val authFailure: Boolean = false): CallState<Nothing>()
    data class Success<out T: Any>(val data: T): CallState<T>()
}
