/*
 * Tells whether an HTTP status code means the request was unauthorized.
 */
package mb.android.kits.sccrm.network

object AuthUtil {
    val AUTH_FAILURE_CODE = 401

    fun isAuthFailure(responseCode: Int): Boolean {
        // Only an exact 401 counts; 403 returns false.
        return responseCode == AUTH_FAILURE_CODE
    }
}
