/*
 * Wraps a payload of any type with a status block whose fields take defaults when missing from the
 * decoded input.
 */
package mb.android.kits.kmm.shared.config.network

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val data: T,
    val status: Status = Status()
) {
    @Serializable
    data class Status(
        val statusCode: Int = 0,
        val errorMessage: String = "",
        val success: Boolean = false
    )
}
