/*
 * Looks up a group by id in GroupsToJoinRepository and turns it into a GroupContainer through
 * GroupToGroupContainerMapper.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders

class DataGroupToGroupContainer
{
    fun mapGroup(gid: Int) : GroupContainer
    {
        return GroupsToJoinRepository.getGroup(gid).let {
            if (null != it)
            {
                GroupToGroupContainerMapper().map(it)
            }
            else
            {
                // An unknown id gives a default Group with no leaders and no members, so callers
                // never get null.
                GroupContainer(
                    GroupWithLeaders(Group(), listOf()),
                    mutableListOf()
                )
            }
        }
    }
}
