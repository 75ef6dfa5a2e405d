/*
 * Describes the gifts response: a list of gift records, each with a nested category.
 */
package mb.android.kits.sccrm.giving.net.response

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
data class GivingResponse(
    val data: List<Data> = emptyList(),
    val statusCode: Int = 0,
    val success: Boolean = false
) {
    /**
     * Amount, date, time and fee are stored as strings and are not parsed here.
     */
    data class Data(
        val id: Int = 0,
        val amount: String = "",
        val date: String = "",
        val time: String = "",
        val method: String = "",
        val transactionId: String = "",
        val subscriptionId: String = "",
        val fee: String = "",
        val note: String = "",
        val checkId: String = "",
        val batchId: String = "",
        val category: GiftCategory = GiftCategory()
    ) {
        data class GiftCategory(
            val id: Int = 0,
            val name: String = ""
        )
    }
}
