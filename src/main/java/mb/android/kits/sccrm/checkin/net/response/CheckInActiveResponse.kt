/*
 * Carries a single active flag nested in Data; data has no default, so it must always be supplied.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CheckInActiveResponse(
    val data: Data,
    val success: Boolean = false
) {
    data class Data(
        val active: Boolean = false
    )
}
