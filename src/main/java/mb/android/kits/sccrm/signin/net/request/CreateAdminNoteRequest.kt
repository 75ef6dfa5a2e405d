/*
 * Request body carrying a subject and message for a note, both defaulting to empty strings.
 */
package mb.android.kits.sccrm.signin.net.request

data class CreateAdminNoteRequest(
    var subject: String = "",
    var message: String = ""
)
