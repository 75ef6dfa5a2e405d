/*
 * Copies the five fields of an add-person response's data object into an AddPersonResult, in
 * constructor order. It expects data to be non-null, which AddPersonProvider checks first.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.directory.entities.AddPersonResult
import mb.android.kits.sccrm.directory.net.response.AddPersonResponse
import mb.android.kits.sccrm.providers.DataMapper

class AddPersonResultMapper : DataMapper<AddPersonResponse, AddPersonResult> {
    override fun map(source: AddPersonResponse): AddPersonResult {
        return AddPersonResult(
            source.data.uid,
            source.data.fname,
            source.data.lname,
            source.data.session_id,
            source.data.org_name
        )
    }

}
