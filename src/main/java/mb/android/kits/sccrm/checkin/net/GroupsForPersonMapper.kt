/*
 * Converts a GroupsForPersonResponse into a list of Group entities, one per entry in its data list
 * and in the same order; an empty data list gives an empty list.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.response.GroupsForPersonResponse
import mb.android.kits.sccrm.providers.DataMapper

class GroupsForPersonMapper : DataMapper<GroupsForPersonResponse, List<Group>> {
    override fun map(source: GroupsForPersonResponse): List<Group> {
        with(source.data) {
            return ArrayList<Group>().apply {
                this@with.forEach {
                    add(Group(it.name, it.gid, false, false, false))
                }
            }
        }
    }
}
