/*
 * A call is Loading, then Success carrying data or Error carrying text.
 */
package com.norrevex.genesisapp.net

sealed class CallState<out R> {
    data class Success<out T : Any>(val data: T) : CallState<T>()
    data class Error(val error: String) : CallState<Nothing>()
    object Loading : CallState<Nothing>()

}
