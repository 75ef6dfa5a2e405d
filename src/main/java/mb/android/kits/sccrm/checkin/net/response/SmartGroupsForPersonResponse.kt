/*
 * Models a response holding suggested groups, individual ids, a best match and group names, with a
 * default for every field.
 */
package mb.android.kits.sccrm.checkin.net.response

data class SmartGroupsForPersonResponse(
    val data: Data = Data(),
    val success: Boolean = false
) {

    data class Data(
        val suggestions: List<Group>? = null,
        val individualGids: List<Int>? = emptyList(),
        val bestMatch: Any? = null,
        val groupNames: Map<String, String>? = emptyMap()
    ) {

        data class Group(
            val gid: String = "",
            val reason: String = ""
        )
    }
}
