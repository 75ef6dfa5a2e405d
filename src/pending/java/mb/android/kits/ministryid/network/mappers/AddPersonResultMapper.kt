package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.entities.AddPersonResult
import mb.android.kits.ministryid.network.response.AddPersonResponse
import mb.android.kits.ministryid.providers.DataMapper

/**
 * Unwraps the response's data payload and renames its snake_case fields, so session_id becomes
 * session and org_name becomes orgName.
 */
class AddPersonResultMapper : DataMapper<AddPersonResponse, AddPersonResult> {

    override fun map(source: AddPersonResponse): AddPersonResult {
        val response = source.data
        return AddPersonResult(
                uid = response.uid,
                fName = response.fname,
                lName = response.lname,
                session = response.session_id,
                orgName = response.org_name
        )
    }

}
