/*
 * Stateless mapper with no fields, so one instance can serve any number of map calls; every value
 * passes through unchanged, with no validation or defaults.
 */
package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.entities.AddPersonResult
import mb.android.kits.ministryid.network.response.AddPersonResponse
import mb.android.kits.ministryid.providers.DataMapper

/**
 * Unwraps the response's data payload into an AddPersonResult with the same field names.
 */
class AddPersonResultMapper : DataMapper<AddPersonResponse, AddPersonResult> {

    override fun map(source: AddPersonResponse): AddPersonResult {
        val response = source.data
        // Named arguments bind each value to its parameter by name, so reordering
        // AddPersonResult's constructor cannot swap fields.
        return AddPersonResult(
                uid = response.uid,
                fname = response.fname,
                lname = response.lname,
                session_id = response.session_id,
                org_name = response.org_name
        )
    }

}
