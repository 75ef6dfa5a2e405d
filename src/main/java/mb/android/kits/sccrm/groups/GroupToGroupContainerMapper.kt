/*
 * Turns a network group record into a GroupContainer for the DataMapper interface. It builds the
 * Group field by field, then reads source.leaders twice: once into Leader records attached to the
 * group, and once into Person members flagged as leaders. Nothing is looked up or stored; the
 * result depends only on the given DataGroup.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.checkin.entities.Leader
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse.Data.Groups.DataGroup
import mb.android.kits.sccrm.providers.DataMapper

class GroupToGroupContainerMapper : DataMapper<DataGroup, GroupContainer>
{
    override fun map(source: DataGroup): GroupContainer
    {
        // Every missing field gets a fixed default (empty string, 0, 0.0 or false), so the result
        // never holds null.
        val group = Group(
            name = source.name ?: "",
            groupId = source.gid ?: 0,
            visibleMembership = source.visibleMembership ?: false,
            visibilityUsers = source.visibilityUsers ?: false,
            individual = source.individual ?: false,
            presentAttendanceOnly = source.presentAttendanceOnly ?: 0,
            selfCheckin = source.selfCheckin ?: false,
            childCheckin = source.childCheckin ?: false,
            labelFormat = source.labelFormat ?: 0,
            description = source.description ?: "",
            address = source.address ?: "",
            city = source.city ?: "",
            state = source.state ?: "",
            zipcode = source.zipcode ?: "",
            lat = source.lat ?: 0.0,
            lon = source.lon ?: 0.0,
            selfAdd = source.selfAdd ?: false,
            selfRequest = source.selfRequest ?: false,
            meetingDay = source.meetingDay ?: "",
            meetingTime = source.meetingTime ?: "",
            maxSize = source.maxSize ?: 0,
            active = source.active ?: false,
            checkinChildLabelCnt = source.checkinChildLabelCnt ?: 0,
            checkinGuardianLabelCnt = source.checkinGuardianLabelCnt ?: 0,
            peopleCount = source.peopleCount ?: 0
        )

        // The Leader list keeps the order of source.leaders; an empty source list gives a group
        // with no leaders and no members.
        val leaders = source.leaders.map {
            // primaryId and groupCreatorId are always 0 here, so leaders are not tied to the group by id.
            Leader(
                primaryId = 0,
                groupCreatorId = 0,
                uid = it.uid ?: 0,
                fname = it.fname ?: "",
                preferredName = it.preferredName ?: "",
                lname = it.lname ?: "",
                email = it.email ?: "",
                secondaryEmail = it.secondaryEmail ?: ""
            )
        }

        val groupWithLeaders = GroupWithLeaders(group, leaders)

        // The leaders also serve as the group's members, each marked as a leader.
        val membersWithRoles = source.leaders.map {
            // Only the three name fields and uid come from the leader; every other Person argument
            // is a fixed 0, false or empty string.
            GroupMemberWithRole(
                Person(
                    it.fname ?: "",
                    it.preferredName ?: "",
                    it.lname ?: "",
                    it.uid ?: 0,
                    0,
                    false,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                ),
                leader = true
            )
        }.toMutableList()

        // Both lists come from the same source.leaders, so they always have equal length and
        // matching order.
        return GroupContainer(groupWithLeaders, membersWithRoles)
    }
}
