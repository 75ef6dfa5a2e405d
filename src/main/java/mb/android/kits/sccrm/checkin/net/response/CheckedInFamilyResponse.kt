/*
 * Models a response that lists people, each with a code, first and last name, uid and one nested
 * group, plus a status code and a success flag.
 */
package mb.android.kits.sccrm.checkin.net.response

data class CheckedInFamilyResponse(
    val `data`: List<Data> = listOf(),
    val statusCode: Int = 0,
    val success: Boolean = false
) {
    data class Data(
        val code: String = "",
        val fname: String = "",
        val group: Group = Group(),
        val lname: String = "",
        val uid: Int = 0
    ) {
        /**
         * The group id and name attached to one person entry.
         */
        data class Group(
            val gid: Int = 0,
            val name: String = ""
        )
    }
}
