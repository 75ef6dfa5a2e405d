/*
 * Response holding a success flag and a nested Data record, with every field defaulted.
 */
package mb.android.kits.sccrm.signin.net.response

data class CreateFamilyResponse(
    val success: Boolean = false,
    val data: Data = Data(),
) {
    /**
     * Default Data() yields fid and primaryUid 0 and empty label and greeting.
     */
    data class Data(
        val fid: Int = 0,
        val primaryUid: Int = 0,
        val familyLabel: String = "",
        val familyGreeting: String = ""
    )
}
