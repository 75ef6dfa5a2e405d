/*
 * Moshi model of a response body with a success flag, status code and error text wrapping a Data
 * block. Data holds result and error lists plus success, failed, request and missing counts, and
 * every property declares a default value.
 */
package mb.android.kits.sccrm.groups.net.response

import com.squareup.moshi.Json

data class PersonActionAddPersonResponse(
    @Json(name = "data")
    val data: Data? = Data(),
    @Json(name = "success")
    val success: Boolean = false,
    @Json(name = "statusCode")
    val statusCode: Int? = 0,
    @Json(name = "error")
    val error: String? = ""
) {
    data class Data(
        @Json(name = "result")
        val result: List<Any> = emptyList(),
        @Json(name = "success_tally")
        val successTally: Int = 0,
        @Json(name = "failed_tally")
        val failedTally: Int = 0,
        @Json(name = "request_tally")
        val requestTally: Int = 0,
        @Json(name = "missing_tally")
        val missingTally: Int = 0,
        @Json(name = "errors")
        val errors: List<Any> = emptyList()
    )
}
