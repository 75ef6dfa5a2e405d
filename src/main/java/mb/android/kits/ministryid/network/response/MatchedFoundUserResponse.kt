/*
 * Pairs a success flag with match details; all fields have defaults, so a no-argument instance
 * reads as empty and unsuccessful.
 */
package mb.android.kits.ministryid.network.response

data class MatchedFoundUserResponse(
    val data: Data = Data(),
    val success: Boolean = false
) {
    /**
     * Defaults give empty strings, false, zero uid and an empty results list.
     */
    data class Data(
        val matchType: String = "",
        val hasLoggedIn: Boolean = false,
        val uid: Int = 0,
        val results: List<ResultResponse> = listOf()
    )
}
