/*
 * Maps a StationsResponse into Station entities, copying the name, id, active flag, self-checkin
 * flag and membership-limit flag from each entry of its data list. The result is built as an
 * ArrayList, which StationsProvider relies on when it casts the result to MutableList and filters
 * it in place.
 */
package mb.android.kits.sccrm.checkin.net

import mb.android.kits.sccrm.checkin.entities.Station
import mb.android.kits.sccrm.checkin.net.response.StationsResponse
import mb.android.kits.sccrm.providers.DataMapper

class StationsMapper : DataMapper<StationsResponse, List<Station>> {
    override fun map(source: StationsResponse): List<Station> {
        with(source.data) {
            return ArrayList<Station>().apply {
                this@with.forEach {
                    add(
                        Station(
                            stationName = it.name,
                            stationId = it.id,
                            active = it.active,
                            selfCheckinEnabled = it.selfCheckinEnabled,
                            limitGroupsToMembership = it.limitGroupsToMembership
                        )
                    )
                }
            }
        }
    }
}
