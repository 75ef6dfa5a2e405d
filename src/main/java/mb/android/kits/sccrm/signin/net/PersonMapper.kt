/*
 * Turns a group-people response into a list of Person; as written, map ignores source and returns
 * a new empty ArrayList every time.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.checkin.net.response.PeopleForGroupResponse
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.providers.DataMapper

class PersonMapper: DataMapper<PeopleForGroupResponse, List<Person>> {
    override fun map(source: PeopleForGroupResponse): List<Person> {
        return ArrayList()
    }
}
