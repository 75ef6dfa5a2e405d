/*
 * Holds one campus record with defaults on every property; only objectBoxId is var, so it can be
 * reassigned after construction.
 */
package mb.android.kits.sccrm.checkin.net.response

data class Campus(
    var objectBoxId: Long = 0,
    val id: Int = 0,
    val propertyId: Int = 0,
    val name: String = "",
    val lat: String = "",
    val lon: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zipcode: String = "",
    val sortOrder: Int = 0
)
