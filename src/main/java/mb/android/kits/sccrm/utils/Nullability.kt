/*
 * Helpers run a callback only when all inputs are non-null, returning its result or null
 * otherwise.
 */
package mb.android.kits.sccrm.utils

fun <T: Any, R> whenNotNull(input: T?, callback: (T) -> R): R? {
    return input?.let(callback)
}

fun <T: Any, S: Any, R> whenNotNull(input1: T?, input2: S?, callback: (T, S) -> R?): R? {
    return if (input1 != null && input2 != null) {
        callback(input1, input2)
    } else {
        null
    }
}
