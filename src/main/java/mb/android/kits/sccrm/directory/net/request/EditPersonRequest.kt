/*
 * Holds the fields of a person edit as one immutable value; every property is nullable and
 * defaults to null, so callers pass only the fields they fill in.
 */
package mb.android.kits.sccrm.directory.net.request

/**
 * The data class gives equals, hashCode and copy over all properties, so copy can change one field
 * and keep the rest; the address fields form two parallel groups, the second marked by a 2.
 */
data class EditPersonRequest(
    val userId: Long? = null,
    val fname: String? = null,

    val lname: String? = null,

    val formalFullName: String? = null,
    val preferredName: String? = null,

    val male: Int? = null,

    val phoneCell: String? = null,
    val phoneHome: String? = null,
    val phoneWork: String? = null,
    val mail: String? = null,
    val secondaryMail: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipcode: String? = null,
    val country: String? = null,
    val addressStartDate: String? = null,
    val addressEndDate: String? = null,
    val addressLabel: String? = null,


    val address2: String? = null,
    val city2: String? = null,
    val state2: String? = null,
    val zipcode2: String? = null,
    val country2: String? = null,
    val address2StartDate: String? = null,
    val address2EndDate: String? = null,
    val address2Label: String? = null,
    val campusId: Int? = null,

    val dateBirth: String? = null,
    val dateBaptism: String? = null,
    val dateDeath: String? = null,
    val envNum: Long? = null
)
