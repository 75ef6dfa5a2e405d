/*
 * Parsed reply that keeps only the success flag and skips any data.
 */
package mb.android.kits.sccrm.network

data class BaseResponseIgnoreData(val success: Boolean = false)
