/*
 * Models a response that lists groups by id and name, with a status code and a success flag.
 */
package mb.android.kits.sccrm.checkin.net.response

data class GroupsForPersonResponse(
    val `data`: List<Data> = listOf(),
    val statusCode: Int = 0,
    val success: Boolean = false
) {
    data class Data(
        val gid: Int = 0,
        val name: String = ""
    )
}
