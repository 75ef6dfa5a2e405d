/*
 * Holds a reply carrying a list of people and converts those entries into
 * PeopleGroupsMuxResponse's DataPeople type. The companion's mapToPeople copies each entry's
 * sixteen fields, in order, into a new DataPeople object.
 */
package mb.android.kits.sccrm.directory.net.response

data class InTheseNotThoseResponse(
    val success: Boolean = false,
    val data: List<InTheseNotThosePeople> = emptyList(),
    val statusCode: Int = 0
) {
    /**
     * Name, relationship, phone, note and deleted may be null even though they default to empty or
     * false, while the four address fields are never null.
     */
    data class InTheseNotThosePeople(
        val fname: String? = "",
        val preferredName: String? = "",
        val lname: String? = "",
        val uid: Int = 0,
        val updated: Int = 0,
        val hasPicture: Boolean = false,
        val fid: Int = 0,
        val relationship: String? = "",
        val address: String = "",
        val city: String = "",
        val state: String = "",
        val zipcode: String = "",
        val phoneCell: String? = "",
        val phoneHome: String? = "",
        val checkinNote: String? = "",
        val deleted: Boolean? = false
    )

    companion object {
        /**
         * Returns a new list in input order, one element per entry, and an empty list for empty
         * input.
         */
        fun mapToPeople(inTheseNotThose: List<InTheseNotThosePeople>): List<PeopleGroupsMuxResponse.Data.People.DataPeople> {
            val people = mutableListOf<PeopleGroupsMuxResponse.Data.People.DataPeople>()

            inTheseNotThose
                .forEach {

                    // Arguments are passed by position, so this order must match DataPeople's
                    // constructor; reordering either side silently swaps same-typed values such as
                    // fname and lname.
                    people.add(
                        PeopleGroupsMuxResponse.Data.People.DataPeople(
                            it.fname,
                            it.preferredName,
                            it.lname,
                            it.uid,
                            it.updated,
                            it.hasPicture,
                            it.fid,
                            it.relationship,
                            it.address,
                            it.city,
                            it.state,
                            it.zipcode,
                            it.phoneCell,
                            it.phoneHome,
                            it.checkinNote,
                            it.deleted
                        )
                    )
                }
            return people
        }
    }
}
