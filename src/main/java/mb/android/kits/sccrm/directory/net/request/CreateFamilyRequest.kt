/*
 * Request data holding only a mutable primary value of type UID.
 */
package mb.android.kits.sccrm.directory.net.request

data class CreateFamilyRequest(
    var primary: UID
)
