/*
 * Subject and message for a new admin note; both default to empty.
 */
package mb.android.kits.ministryid.network.request

data class CreateAdminNoteRequest(
        var subject: String = "",
        var message: String = ""
)
