/*
 * Pairs a Gson-mapped payload of type T with a status block; a Status built without arguments has
 * code 0, empty message and success false.
 */
package com.norrevex.genesisapp.net

import com.google.gson.annotations.SerializedName

data class BaseResponse<T> (
    @SerializedName("data") val data: T,
    @SerializedName("status") val status: Status = Status()
) {
    data class Status(
        @SerializedName("statusCode") val statusCode: Int = 0,
        @SerializedName("errorMessage")val errorMessage: String = "",
        @SerializedName("success") val success: Boolean = false
    )
}
