package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.providers.DataMapper
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.response.LoginDataResponse

class LoginDataMapper : DataMapper<LoginDataResponse, PermissionsContainer> {
    /**
     * Assumes source.data is present; the OTC and credentials login paths map only a reply
     * that says success.
     */
    override fun map(source: LoginDataResponse): PermissionsContainer {
        return PermissionsContainer(
            fname = source.data.fname,
            lname = source.data.lname,
            uid = source.data.uid,
            session_id = source.data.session_id,
            org_name = source.data.org_name,
            isAdmin = source.data.isAdmin
        )
    }
}
