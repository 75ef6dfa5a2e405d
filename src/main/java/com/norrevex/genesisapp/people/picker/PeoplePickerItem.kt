/*
 * Holds a people picker entry, a name and an id, built from a filtered directory response item.
 */
package com.norrevex.genesisapp.people.picker

import mb.android.kits.sccrm.directory.net.response.PeopleFilteredResponse

data class PeoplePickerItem(
    val name: String,
    val id: Long,
) {
    companion object {
        /**
         * Takes the id from the item's uid.
         */
        fun fromApi(item: PeopleFilteredResponse.Data.Item): PeoplePickerItem {
            return PeoplePickerItem(
                name = item.name,
                id = item.uid
            )
        }
    }
}
