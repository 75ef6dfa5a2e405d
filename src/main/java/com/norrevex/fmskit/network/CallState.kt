/*
 * Models a call as loading, succeeded with non-null data, or failed with a message.
 */
package com.norrevex.fmskit.network

sealed class CallState<out T> {
    data class Success<out T : Any>(val data: T) : CallState<T>()
    data class Error(val error: String) : CallState<Nothing>()
    object Loading : CallState<Nothing>()
}
