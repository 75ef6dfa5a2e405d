/*
 * Describes the station list payload as immutable data classes: an outer envelope with a status
 * code, a success flag and a list of per-station settings records. Every constructor parameter has
 * a default, so an object can be built even when fields are missing.
 */
package mb.android.kits.sccrm.checkin.net.response

import mb.android.kits.sccrm.network.moshi.CoerceBooleanType
import mb.android.kits.sccrm.network.moshi.CoerceDoubleType

/**
 * A fresh instance reports success false and status code 0 with no stations, so callers should
 * check the success flag rather than assume a populated list.
 */
data class StationsResponse(
    val data: List<Data> = emptyList(),
    val statusCode: Int = 0,
    val success: Boolean = false
) {
    /**
     * Fields tagged with the coerce qualifiers are read through whatever Moshi adapters are
     * registered for those annotations. The nullable lat and lon keep "no coordinate" distinct
     * from a real 0.0, and barcode_enabled stays raw text.
     */
    data class Data(
        @CoerceBooleanType val active: Boolean = false,
        val address: String = "",
        @CoerceBooleanType val allowPersonCreation: Boolean = false,
        val barcode_enabled: String = "",
        @CoerceBooleanType val child_allow_person_add: Boolean = false,
        @CoerceBooleanType val child_checkin_print_parent: Boolean = false,
        val child_checkin_self_distance: Double = 0.0,
        @CoerceBooleanType val child_checkin_self_enabled: Boolean = false,
        @CoerceBooleanType val child_enable_onscreen_keyboard: Boolean = false,
        val child_label_printer: String = "",
        val child_person_add_group: Int = 0,
        @CoerceBooleanType val child_require_checkout: Boolean = false,
        @CoerceBooleanType val child_use_rfid: Boolean = false,
        @CoerceBooleanType val guardianIncludeGroups: Boolean = false,
        @CoerceBooleanType val guardianIncludeNames: Boolean = false,
        val guardianNotes: String = "",
        val id: Int = 0,
        val kioskImage: String = "",
        @CoerceDoubleType val lat: Double? = null,
        @CoerceBooleanType val limitGroupsToMembership: Boolean = false,
        val logo: String = "",
        @CoerceDoubleType val lon: Double? = null,
        val name: String = "",
        val noGroupsMessage: String = "",
        @CoerceBooleanType val selfCheckinEnabled: Boolean = false
    )
}
