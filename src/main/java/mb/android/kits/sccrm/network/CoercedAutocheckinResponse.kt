/*
 * Parsed reply whose data carries the CoerceAutocheckinJsonToStringType qualifier, so Moshi reads
 * it with the adapter registered for that qualifier.
 */
package mb.android.kits.sccrm.network

import mb.android.kits.sccrm.network.moshi.CoerceAutocheckinJsonToStringType

data class CoercedAutocheckinResponse(@CoerceAutocheckinJsonToStringType val data: String? = "",
                                      val success: Boolean = false)
