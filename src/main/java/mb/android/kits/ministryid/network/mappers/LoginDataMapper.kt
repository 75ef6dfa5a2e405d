/*
 * Converts a login response's data payload into the sign-in PermissionsContainer, including the
 * admin flag.
 */
package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.network.response.LoginDataResponse
import mb.android.kits.ministryid.providers.DataMapper
import mb.android.kits.sccrm.signin.entities.PermissionsContainer

class LoginDataMapper : DataMapper<LoginDataResponse, PermissionsContainer> {
    override fun map(source: LoginDataResponse): PermissionsContainer {

        val responseBody = source.data

        // Arguments are positional, so their order must match PermissionsContainer's constructor,
        // or same-typed values such as the names get silently swapped.
        return PermissionsContainer(responseBody.fname, responseBody.lname, responseBody.uid, responseBody.session_id, responseBody.org_name, responseBody.isAdmin)
    }

}
