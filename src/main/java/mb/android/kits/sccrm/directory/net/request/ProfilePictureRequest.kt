/*
 * Describes a picture upload request; action and coordinates are fixed once built, while size and
 * picture stay settable.
 */
package mb.android.kits.sccrm.directory.net.request

data class ProfilePictureRequest(
    private val action: String = "UPLOAD",
    private val coordX: String = "0",
    private val coordY: String = "0",
    var height: String = "",
    var width: String = "",
    var picture: String = ""
)
