/*
 * Models an organization response as a success flag, a status code and nested data holding
 * self-registration, directory, white-label and church settings. Every field has a default, so any
 * part left out becomes false, zero, an empty string or an empty list.
 */
package mb.android.kits.ministryid.network.response

data class OrganizationResponse(
    val success: Boolean = false,
    val data: Data = Data(),
    val statusCode: Int = 0
) {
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
            val allowedFields: List<String> = emptyList(),
            val gid: Int = 0
        )

        data class WhiteLabel(
            val id: Int = 0,
            val name: String = "",
            val domain: String = "",
            val privacyPolicyUrl: String = ""
        )

        /**
         * Church has its own timeZone beside the one on Data, and nothing here keeps the two
         * equal.
         */
        data class Church(
            val id: Int = 0,
            val name: String = "",
            val logo: String = "",
            val address: String = "",
            val timeZone: String = "",
            val dateFormat: String = "",
            val phoneFrormat: String = "",
            val currencyLocale: String = ""
        )
    }
}
