/*
 * Turns the network response for a person into the app's GetPersonResult entity, reading every
 * value from the response's data object and building a new result on each call to map.
 * GetPersonProvider uses it after a successful fetch, once for its callback and once more for the
 * copy it saves to shared preferences.
 */
package mb.android.kits.sccrm.directory

import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.providers.DataMapper

/**
 * Copies the person payload of a GetPersonResponse into a GetPersonResult field by field.
 */
class GetPersonMapper: DataMapper<GetPersonResponse, GetPersonResult> {
    /**
     * Expects source.data to be present; GetPersonProvider checks for non-null data before
     * calling, and visibility is the only value given a fallback here.
     */
    override fun map(source: GetPersonResponse): GetPersonResult {
        // Each value is passed through unchanged except visibility, which falls back to a
        // default-constructed GetPersonResult.Visibility when the response has none, so the result
        // never holds a null visibility.
        return GetPersonResult(
                uid = source.data.uid,
                fname = source.data.fname,
                lname = source.data.lname,
                preferredName = source.data.preferredName,
                phoneCell = source.data.phoneCell,
                phoneHome = source.data.phoneHome,
                phoneWork = source.data.phoneWork,
                mail = source.data.mail,
                secondaryEmail = source.data.secondaryEmail,
                address = source.data.address,
                city = source.data.city,
                state = source.data.state,
                zipcode = source.data.zipcode,
                country = source.data.country,
                addressStartDate = source.data.addressStartDate,
                addressEndDate = source.data.addressEndDate,
                addressLabel = source.data.addressLabel,
                address2 = source.data.address2,
                city2 = source.data.city2,
                state2 = source.data.state2,
                zipcode2 = source.data.zipcode2,
                country2 = source.data.country2,
                address2StartDate = source.data.address2StartDate,
                address2EndDate = source.data.address2EndDate,
                address2Label = source.data.address2Label,
                canEdit = source.data.canEdit,
                canEditPicture = source.data.canEditPicture,
                fid = source.data.fid,
                dateBirth = source.data.dateBirth,
                hasPicture = source.data.hasPicture,
                family = source.data.family,
                visibility = source.data.visibility ?: GetPersonResult.Visibility(),
                groups = source.data.groups
        )
    }

}
