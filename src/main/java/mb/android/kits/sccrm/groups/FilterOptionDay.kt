/*
 * Holds the day-of-week choice for filtering groups, shared app-wide as a singleton; it starts at,
 * and resets to, the first entry of the repository's day list.
 */
package mb.android.kits.sccrm.groups

object FilterOptionDay: UseFilter
{
    var selectedText: String = GroupsToJoinRepository.getDays().get(0)
        set(value)
        {
            field = value
        }

    override fun filterActive() : Boolean
    {
        // Dropping twice means the first two day entries never make the filter active.
        return GroupsToJoinRepository.getDays().drop(1).drop(1).filter {
            selectedText == it
        }.firstOrNull() != null
    }

    override fun resetState()
    {
        selectedText = GroupsToJoinRepository.getDays().get(0)
    }
}
