/*
 * Builds a CreateFamilyResult from the data block of a create-family response, field by field;
 * callers must make sure data is present before calling map.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.providers.DataMapper
import mb.android.kits.sccrm.signin.net.response.CreateFamilyResponse

class CreateFamilyMapper : DataMapper<CreateFamilyResponse, CreateFamilyResult> {

    override fun map(source: CreateFamilyResponse): CreateFamilyResult {
        return CreateFamilyResult(
            source.data.fid,
            source.data.primaryUid,
            source.data.familyLabel,
            source.data.familyGreeting
        )
    }
}
