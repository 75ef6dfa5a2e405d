/*
 * Holds the chosen time of day for filtering groups and sorts names and clock strings into
 * morning, afternoon or evening. The choice is shared app-wide and starts at, and resets to, the
 * repository's first time entry.
 */
package mb.android.kits.sccrm.groups

object FilterOptionTime: UseFilter
{
    var selectedText: String = GroupsToJoinRepository.getTime().get(0)
        set(value)
        {
            field = value
        }

    override fun filterActive() : Boolean
    {
        // Active only when the selected text is one of the three period names, in any letter case.
        return getMeetingTimeTypeFromName(selectedText) != null
    }

    override fun resetState()
    {
        selectedText = GroupsToJoinRepository.getTime().get(0)
    }

    fun getMeetingTimeTypeFromName(name : String) : MeetingTimeTypes?
    {
        return when
        {
            name.equals("Morning", true) ->
            {
                MeetingTimeTypes.Morning
            }

            name.equals("Afternoon", true) ->
            {
                MeetingTimeTypes.Afternoon
            }

            name.equals("Evening", true) ->
            {
                MeetingTimeTypes.Evening
            }

            else -> null
        }
    }

    // Finds a period by searching for an hour, a colon, two digits, a space and AM or PM.
    fun getMeetingTimeTypeFromTime(time : String) : MeetingTimeTypes?
    {
        val t = time.trim()

        val morningPattern   = Regex("(4|5|6|7|8|9|10|11):[0-9]{2} AM")
        val afternoonPattern = Regex("(12|1|2|3|4):[0-9]{2} PM")
        val eveningPattern   = Regex("(5|6|7|8|9|10):[0-9]{2} PM")

        // Patterns are tried in order and the first hit wins; for example "7:30 PM" fails the AM
        // pattern, has no afternoon hour before its colon, and matches the evening pattern, giving
        // Evening.
        return when
        {
            morningPattern.containsMatchIn(t) ->
            {
                MeetingTimeTypes.Morning
            }

            afternoonPattern.containsMatchIn(t) ->
            {
                MeetingTimeTypes.Afternoon
            }

            eveningPattern.containsMatchIn(t) ->
            {
                MeetingTimeTypes.Evening
            }

            else ->
            {
                null
            }
        }
    }

    sealed class MeetingTimeTypes
    {
        object Morning : MeetingTimeTypes()
        object Afternoon : MeetingTimeTypes()
        object Evening : MeetingTimeTypes()
    }
}
