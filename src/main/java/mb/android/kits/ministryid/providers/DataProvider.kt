/*
 * Delivers results of type T through a callback; the providers here call it more than once, first
 * with Loading.
 */
package mb.android.kits.ministryid.providers

interface DataProvider<T> {
    fun requestData(callback: (T) -> Unit)
}
