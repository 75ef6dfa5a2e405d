package mb.android.kits.sccrm.directory.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.utils.DateUtils

/**
 * One person as the people endpoint returns it. Every field has a default, so a reply missing any
 * of them still parses.
 */
data class GetPersonResponse(
    val success: Boolean = false,
    val data: Data = Data()
) {

    /**
     * Dates arrive as yyyy-MM-dd; an empty string means no date.
     */
    @Parcelize
    data class Data(
        val uid: Int = 0,
        val fid: Int = 0,
        val fname: String = "",
        val lname: String = "",
        val preferredName: String = "",
        val phoneCell: String = "",
        val phoneHome: String = "",
        val phoneWork: String = "",
        val mail: String = "",
        val secondaryEmail: String = "",
        val address: String = "",
        val city: String = "",
        val state: String = "",
        val zipcode: String = "",
        val country: String = "",
        val addressStartDate: String = "",
        val addressEndDate: String = "",
        val addressLabel: String = "",
        val address2: String = "",
        val city2: String = "",
        val state2: String = "",
        val zipcode2: String = "",
        val country2: String = "",
        val address2StartDate: String = "",
        val address2EndDate: String = "",
        val address2Label: String = "",
        val campusId: Int? = null,
        val dateBirth: String = "",
        val dateBaptism: String = "",
        val dateDied: String = "",
        val updated: Int = 0,
        val hasPicture: Boolean = false,
        val checkinNote: String = "",
        val canEdit: Boolean = false,
        val canEditAllFields: Boolean = false,
        val canEditPicture: Boolean = false,
        val family: List<GetPersonResult.FamilyMember> = listOf(),
        val visibility: GetPersonResult.Visibility? = null,
        val groups: List<Group> = listOf()
    ) : Parcelable {

        /**
         * A group the person is a member of; mgActive tells whether the membership is active.
         */
        @Parcelize
        data class Group(
            val gid: Long = 0,
            val name: String? = null,
            val mgActive: Boolean? = null,
            val childCheckin: Boolean? = null,
            val joinDate: String? = null
        ) : Parcelable {

            fun memberSinceString(): String = DateUtils.getFormattedDate(joinDate, MONTH_DAY_YEAR)

            /**
             * A null name becomes empty and null flags count as false; gid.toInt() keeps only the
             * low 32 bits, so a gid above 2147483647 becomes another id.
             */
            fun toEntity() = mb.android.kits.sccrm.checkin.entities.Group(
                name = name ?: "",
                groupId = gid.toInt(),
                childCheckin = childCheckin == true,
                active = mgActive == true
            )

            fun toEntityWithEmptyLeaders() = GroupWithLeaders(toEntity(), listOf())
        }

        /**
         * A blank preferred name falls back to the first name.
         */
        fun fullDisplayName(): String {
            val nf = if (preferredName.isBlank()) fname else preferredName
            return "$nf $lname"
        }

        // Same 32-bit narrowing as toEntity, in the order of groups.
        fun groupIds(): List<Int> = groups.map { it.gid.toInt() }

        /**
         * The date as e.g. "April 12, 1985"; empty when there is none.
         */
        fun dateMonthDayYearString(date: String): String = DateUtils.getFormattedDate(date, MONTH_DAY_YEAR)

        /**
         * The birth date with the age in years, e.g. "April 12, 1985 (40)"; empty without a birth date.
         */
        fun birthDateMonthDayYearAgeString(): String {
            val birthDate = dateMonthDayYearString(dateBirth)
            if (birthDate.isBlank()) return ""
            // When the age cannot be worked out the date is shown without it.
            val age = DateUtils.calculateAge(dateBirth) ?: return birthDate
            return "$birthDate (${age.years})"
        }

        // Arguments are positional and mostly Strings, so they must follow Person's constructor
        // order; a swap compiles and silently mixes fields. The empty string fills a field this
        // response does not carry.
        fun toEntity() = Person(
            fname, preferredName, lname, uid, updated, hasPicture, fid, "", address, city, state, zipcode,
            phoneCell, phoneHome, checkinNote
        )
    }

    companion object {
        /**
         * MMMM gives the full month name and d an unpadded day, so the 5th prints as "April 5,
         * 1985".
         */
        const val MONTH_DAY_YEAR = "MMMM d, yyyy"
    }
}
