/*
 * Models the reply to one combined request that returns people, groups and group membership
 * together. Each of the three sections sits under Data with its own success flag and status code,
 * inside an outer envelope that has its own as well. Every constructor parameter has a default, so
 * each class can be built with no arguments and then holds empty lists, zeros, false or empty
 * strings.
 */
package mb.android.kits.sccrm.directory.net.response

/**
 * The outer success and statusCode are separate fields from those inside each section, so the
 * outer flag and each section's flags are read independently.
 */
data class PeopleGroupsMuxResponse(
    val success: Boolean = false,
    val data: Data = Data(),
    val statusCode: Int = 0,
) {
    data class Data(
        val people: People = People(),
        val groups: Groups = Groups(),
        val groupMembership: GroupMembership = GroupMembership()
    ) {
        data class People(
            val success: Boolean = false,
            val meta: Meta = Meta(),
            val data: List<DataPeople> = listOf(),
            val statusCode: Int = 0
        ) {
            data class Meta(
                val numFound: Int = 0,
                val start: Int = 0
            )

            /**
             * The address, city, state and zipcode fields are non-null, while the names, phones
             * and note are nullable. Only the nullable ones need null checks. A deleted value of
             * null is distinct from false.
             */
            data class DataPeople(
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
        }

        data class Groups(
            val success: Boolean = false,
            val data: List<DataGroup> = listOf(),
            val statusCode: Int = 0,
        ) {
            /**
             * Every field here is nullable and a val, except distance, which is a var that starts
             * as null. Because distance is in the data class constructor, setting it changes the
             * results of equals and hashCode for that group.
             */
            data class DataGroup(
                val gid: Int? = 0,
                val name: String? = "",
                val individual: Boolean? = false,
                val presentAttendanceOnly: Int? = 0,
                val selfCheckin: Boolean? = false,
                val childCheckin: Boolean? = false,
                val labelFormat: Int? = 0,
                val description: String? = "",
                val address: String? = "",
                val city: String? = "",
                val state: String? = "",
                val zipcode: String? = "",
                val lat: Double? = 0.0,
                val lon: Double? = 0.0,
                val selfAdd: Boolean? = false,
                val selfRequest: Boolean? = false,
                val meetingDay: String? = "",
                val meetingTime: String? = "",
                val maxSize: Int? = 0,
                val active: Boolean? = false,
                val visibleMembership: Boolean? = false,
                val visibilityUsers: Boolean? = false,
                val checkinChildLabelCnt: Int? = 0,
                val checkinGuardianLabelCnt: Int? = 0,
                val peopleCount: Int? = 0,
                val leaders: List<Leader> = listOf(),
                var distance:Double? =null

            ) {
                data class Leader(
                    val uid: Int? = 0,
                    val fname: String? = "",
                    val preferredName: String? = "",
                    val lname: String? = "",
                    val email: String? = "",
                    val secondaryEmail: String? = "",

                    )
            }
        }

        /**
         * Because data is typed Any?, nothing ties it to DataItem. A caller must cast or convert
         * it before reading the updated or deleted lists.
         */
        data class GroupMembership(
            val success: Boolean = false,
            val data: Any? = null,
            val statusCode: Int = 0
        ) {
            /**
             * Both updated and deleted hold only member uids, each defaulting to 0.
             */
            data class DataItem(
                val updated: List<Updated> = listOf(),
                val deleted: List<Deleted> = listOf()
            ) {
                data class Updated(
                    val uid: Int? = 0
                )

                data class Deleted(
                    val uid: Int? = 0
                )
            }
        }
    }
}
