/*
 * Treats HTTP status 401, and only that code, as an authentication failure.
 */
package mb.android.kits.ministryid.network

object AuthUtil {
    val AUTH_FAILURE_CODE = 401

    fun isAuthFailure(responseCode: Int): Boolean {
        return responseCode == AUTH_FAILURE_CODE
    }
}
