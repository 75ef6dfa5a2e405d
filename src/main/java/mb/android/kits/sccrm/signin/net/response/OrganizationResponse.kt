/*
 * Describes an organization's settings response as nested immutable data classes: the outer result
 * carries a success flag and status code around Data, which groups self-registration, directory,
 * white-label and church settings. Every property has a default, so each level can be built with
 * no arguments, giving false, zero or empty values.
 */
package mb.android.kits.sccrm.signin.net.response

data class OrganizationResponse(
    val success: Boolean = false,
    val data: Data = Data(),
    val statusCode: Int = 0
) {
    /**
     * Data keeps its own timeZone apart from Church.timeZone; nothing here links or reconciles the
     * two.
     */
    data class Data(
        val selfRegistration: SelfRegistration = SelfRegistration(),
        val timeZone: String = "",
        val directory: Directory = Directory(),
        val whitelabel: WhiteLabel = WhiteLabel(),
        val church: Church = Church()
    ) {
        data class SelfRegistration(
            val enabled: Boolean = false,
            val gid: Int = 0
        )
        data class Directory(
            val enabled: Boolean = false,
            val allowedFields: List<String> = listOf(),
            val gid: Int = 0
        )
        data class WhiteLabel(
            val id: Int = 0,
            val name: String = "",
            val domain: String = "",
            val privacyPolicyUrl: String = ""
        )
        data class Church(
            val id: Int = 0,
            val name: String = "",
            val logo: String = "",
            val address: String = "",
            val timeZone: String = "",
            val dateFormat: String = "",
            val phoneFrormat: String = "",
            val currencyLocale: String = "",
        )
    }
}
