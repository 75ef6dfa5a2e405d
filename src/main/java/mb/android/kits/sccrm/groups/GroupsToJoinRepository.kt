/*
 * Keeps the fetched groups in memory and works out what the join screen shows from them.
 * getInitialResultsToDisplay drops groups the stored person cannot join. getFilteredResults then
 * narrows that list with the text, day and time filter objects in turn, fills in each group's
 * distance and, when the location filter is on, sorts by it. The filter objects hold global state
 * that is read here on every call, so results change as soon as their selections change.
 */
package mb.android.kits.sccrm.groups

import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.utils.Geo
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

/**
 * Records cache of data
 */
object GroupsToJoinRepository {
    /**
     * Set elsewhere in the module; while it is null every derived list is empty.
     */
    internal var groupsToJoin: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>? = null

    /**
     * The first two entries are a prompt and an "any" choice, followed by the real day names that
     * filterDay matches against.
     */
    fun getDays(): List<String> = listOf(
            "Select a meeting day",
            "Any meeting day",
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday")

    fun getTime(): List<String> = listOf(
            "Select a meeting time",
            "Any meeting time",
            "Morning",
            "Afternoon",
            "Evening")

    private fun getInitialResultsToDisplay(): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        // Null entries in the cached list are dropped before any group field is read.
        var allGroups = groupsToJoin?.filterNotNull() ?: listOf()

        //groups that user is in the tree of is invalid option
        val user = SharedPreferencesUtil.getFromSharedPreferences(SharedPreferencesUtil.getSharedPreferences(), GetPersonResult())
        // Gids of the groups the stored person belongs to; this is null when no person or no group
        // list is stored.
        val userParentGroupGids = user?.groups?.map { it.gid }

        // A group is kept only if it is not the directory group, the person is not already in it,
        // and it has room. A maxSize of 0 means there is no cap; otherwise peopleCount, read as 0
        // when null, must be below maxSize, so 9 of 10 passes and 10 of 10 does not. When
        // userParentGroupGids is null, the contains check gives null rather than false, so every
        // group is removed.
        allGroups = allGroups.filter { group ->
            SccrmOrg.directoryGroupId() != group.gid?.toLong() &&
                    userParentGroupGids?.contains(group.gid?.toLong()) == false &&
                    (group.maxSize == 0 || group.peopleCount ?: 0 < group?.maxSize ?: 0)
        }

        return allGroups
    }

    fun getFilteredResults(): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        /**
         * Each active filter is applied in turn to the previous result so the multiple filter options can apply
         */

        var filteredSearchResult =  getInitialResultsToDisplay()
        if (FilterOptionsText.filterActive()) {
            filteredSearchResult = filterName(FilterOptionsText.searchText, filteredSearchResult)
        }

        if (FilterOptionDay.filterActive()) {
            filteredSearchResult = filterDay(filteredSearchResult)
        }

        if (FilterOptionTime.filterActive()) {
            filteredSearchResult = filterTime(filteredSearchResult)
        }

        // Distance is set only for groups with both coordinates non-null and non-zero, measured
        // from the location filter's point; other groups keep whatever distance they already had.
        filteredSearchResult.forEach { group ->
            if (!(group.lat == null || group.lat == 0.0)
                    && !(group.lon == null || group.lon == 0.0)) {
                group.distance = Geo().distance(
                        group.lat ?: 0.0, group.lon ?: 0.0,
                        FilterOptionLocation.lat,
                        FilterOptionLocation.lon,
                        'M')
            }

            if (FilterOptionLocation.filterActive()) {
                // nullsLast puts groups with no distance after every group that has one.
                filteredSearchResult = filteredSearchResult.sortedWith(compareBy(nullsLast(naturalOrder())) { it.distance })
            }
        }

        return filteredSearchResult
    }

    /**
     * Searching by text displays data close to the search results and not "exact" matches
     * The text does not have to be in the beginning of the name, text can be in middle or end of name
     */
    fun filterName(
            searchText: String,
            allGroups: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>
    ): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {

        // The match ignores case, so "youth" finds "Youth Night"; a group with a null name never
        // matches.
        return allGroups.filter { group ->
            group.name?.contains(searchText, true) ?: false
        }
    }

    private fun filterDay(
            allGroups: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>
    ): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {

        return allGroups.filter { group ->
            group.meetingDay?.contains(FilterOptionDay.selectedText, true) ?: false
        }
    }

    private fun filterTime(
            allGroups: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>
    ): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {

        // A group with a null or empty meetingTime is excluded. Otherwise the type derived from
        // its time must equal the type derived from the selected option's text.
        return allGroups.filter { group ->

            group.meetingTime != null && group.meetingTime?.length ?: 0 > 0
                &&
                    FilterOptionTime.getMeetingTimeTypeFromTime(group.meetingTime) ==
                    FilterOptionTime.getMeetingTimeTypeFromName(FilterOptionTime.selectedText)
        }
    }

    fun groupsWithNonZeroLatAndLon(): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        // Only exact 0.0 values are removed; a null coordinate is not equal to 0.0, so that group
        // is kept.
        return getFilteredResults().filter { group ->
            group.lat != 0.0
            && group.lon != 0.0
        }
    }

    fun nonTextFiltersActive(): Boolean {
        // The text filter is left out of this check on purpose of its name, so it reports only
        // day, time and location.
        return FilterOptionTime.filterActive() || FilterOptionDay.filterActive() || FilterOptionLocation.filterActive()
    }

    fun getGroup(gid: Int): PeopleGroupsMuxResponse.Data.Groups.DataGroup? {
        // The search covers only joinable groups, so it returns null for a group the person is
        // already in or one that is full.
        return getInitialResultsToDisplay().filter { it.gid == gid }.firstOrNull()
    }
}
