/*
 * Turns a checked-in-family response into one CheckedInFamilyMember per data entry, keeping the
 * order and wrapping each entry's single group in a Group.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.response.CheckedInFamilyResponse
import mb.android.kits.sccrm.providers.DataMapper

class CheckedInFamilyMapper : DataMapper<CheckedInFamilyResponse, List<CheckedInFamilyMember>> {

    override fun map(source: CheckedInFamilyResponse): List<CheckedInFamilyMember> {
        return source.data.map {
            // The three Group flags are always false here; only the name and gid come from the
            // response.
            CheckedInFamilyMember(
                    it.fname,
                    Group(
                            it.group.name,
                            it.group.gid,
                            false,
                            false,
                            false
                    ),
                    it.lname,
                    it.code,
                    it.uid
            )
        }
    }
}
