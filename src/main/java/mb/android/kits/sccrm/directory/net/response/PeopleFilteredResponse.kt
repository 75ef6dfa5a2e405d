/*
 * Models a paged response: a success flag, nullable data with paging counts, and items giving uid,
 * name and picture URL.
 */
package mb.android.kits.sccrm.directory.net.response

data class PeopleFilteredResponse(
    val success: Boolean,
    val data: Data?,
) {
    data class Data(
        val totalCount: Long,
        val page: Long,
        val pageSize: Long,
        val itemCount: Long,
        val lastPage: Long,
        val items: List<Item>
    ) {
        data class Item(
            val uid: Long,
            val name: String,
            val pictureUrl: String
        )
    }
}
