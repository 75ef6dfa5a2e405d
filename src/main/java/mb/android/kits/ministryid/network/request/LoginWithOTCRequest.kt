/*
 * Pairs uid with a numeric otc; both are mutable and default to zero.
 */
package mb.android.kits.ministryid.network.request

data class LoginWithOTCRequest(
        var uid: Int = 0,
        var otc: Int = 0
)
