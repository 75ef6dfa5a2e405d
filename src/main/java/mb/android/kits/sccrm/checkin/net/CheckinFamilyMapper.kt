/*
 * Converts a check-in family response into CheckinFamilyMember objects, one per data entry in
 * order, mapping each entry's groups list into Group objects.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.response.CheckinFamilyResponse
import mb.android.kits.sccrm.providers.DataMapper

class CheckinFamilyMapper : DataMapper<CheckinFamilyResponse, List<CheckinFamilyMember>> {
    override fun map(source: CheckinFamilyResponse): List<CheckinFamilyMember> {
        return source.data.map {
            // Every group gets all three flags set to false, and the seventh constructor argument
            // is fixed at 0 rather than taken from the response.
            CheckinFamilyMember(
                    it.fname,
                    it.groups.map { group ->
                        Group(
                                group.name,
                                group.gid,
                                false,
                                false,
                                false
                        )
                    },
                    it.hasPicture,
                    it.lname,
                    it.note,
                    it.preferredName,
                    0,
                    it.uid
            )
        }
    }
}
