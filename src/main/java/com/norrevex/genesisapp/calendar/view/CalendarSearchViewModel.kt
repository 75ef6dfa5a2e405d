/*
 * Runs calendar searches: getResults either filters the items cached from the last network search
 * or fetches a fresh feed, then groups the items under date separators. A SearchHelper pairs the
 * text of the last successful remote query with its mapped items, and a query that extends that
 * text is filtered locally. Only network searches push loading, success or error states through
 * viewState. handleLocally applies the same tests as getResults and clears the cache when the text
 * is too short.
 */
package com.norrevex.genesisapp.calendar.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.calendar.models.CalendarFeedContainsImagesState
import com.norrevex.genesisapp.calendar.models.CalendarFeedResponse
import com.norrevex.genesisapp.calendar.models.CalendarItemsMapper
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.net.providers.CalendarKey
import com.norrevex.genesisapp.services.MinistryOneService
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class CalendarSearchViewModel : ViewModel() {

    private val mutableLiveData = MutableLiveData<CalendarSearchViewState>()
    val viewState: LiveData<CalendarSearchViewState>
        get() = mutableLiveData

    private var apiResponseMappedItems: List<CalendarUIModel.Item> = listOf()
    /**
     * The initial empty text is shorter than MINIMUM_SEARCH_LENGTH, so nothing is filtered locally
     * until a remote search succeeds.
     */
    private var mostRecentReponse = SearchHelper("", listOf())

    private class SearchHelper(
        private val apiSearchText: String,
        private val apiItems: List<CalendarUIModel.Item>
    ) {
        fun getItems(filterText: String): List<CalendarUIModel.Item> =
            apiItems.filter { oldItem ->
                oldItem.title.contains(filterText, true) ||
                        oldItem.description.contains(filterText, true)
            }

        // A narrower query can reuse the cached items, since any item that contains the new text,
        // ignoring case, also contains its prefix. E.g. cached "chu" and new "Chur" filter
        // locally, while "ch" does not extend "chu" and goes to the network.
        fun isValidLocalSearch(newFilterText: String) =
            (apiSearchText.length >= CalendarSearchViewModel.MINIMUM_SEARCH_LENGTH
                    && newFilterText.startsWith(apiSearchText, true))
    }

    /**
     * Returns midnight on the first day of the current month in the system zone.
     */
    private fun getLocalDateTimeStartOfDay(): ZonedDateTime =
        LocalDate.now().withDayOfMonth(1).atStartOfDay().atZone(ZoneId.systemDefault())


    private fun setSearchLoadingState() {
        mutableLiveData.value = CalendarSearchViewState.CalendarSearchCallInProgress
    }

    private fun setSearchSuccessState(count: Int) {
        mutableLiveData.value = CalendarSearchViewState.CalendarSearchCallSuccess(count)
    }

    private fun setSearchErrorState(errorMessage: String) {
        mutableLiveData.value = CalendarSearchViewState.ShowError(errorMessage)
    }

    /**
     * True when getResults would make no network call, either because the text is below the
     * minimum (which also resets the cache) or because it extends the cached query.
     */
    fun handleLocally(
        searchText: String
    ): Boolean {
        return listShouldBeCleared(searchText)
                || mostRecentReponse.isValidLocalSearch(searchText)
    }

    private fun listShouldBeCleared(searchText: String): Boolean {
        if (searchText.length < MINIMUM_SEARCH_LENGTH) {
            mostRecentReponse = SearchHelper("", listOf())
            return true
        }
        return false
    }

    suspend fun getResults(
        searchText: String
    ): List<CalendarUIModel> {

        if (searchText.length < MINIMUM_SEARCH_LENGTH) {
            return listOf()
        }

        return if (mostRecentReponse.isValidLocalSearch(searchText)) {
            val items = mostRecentReponse.getItems(searchText)
            addSeparators(items)
        } else {
            searchCall(searchText)
        }
    }

    private suspend fun searchCall(searchText: String): List<CalendarUIModel> {

        setSearchLoadingState()

        // The date window runs from two months before to thirteen months after the start of the
        // current month. On 15 March, for example, it covers 1 January to 1 April of the next
        // year.
        val apiResponse = MinistryOneService.getCalendarFeed(
            CalendarKey.formatDateTime(getLocalDateTimeStartOfDay().minusMonths(2)),
            CalendarKey.formatDateTime(getLocalDateTimeStartOfDay().plusYears(1).plusMonths(1)),
            searchText
        )

        if (apiResponse.status.success) {
            val parsedCalendarItems =
                CalendarItemsMapper(
                    (apiResponse.data as CalendarFeedResponse).items,
                    ZonedDateTime.now(),
                    CalendarFeedContainsImagesState.hasImages
                )
            apiResponseMappedItems = parsedCalendarItems.mapCalendarItemsToUIItems(true)

            setSearchSuccessState(apiResponseMappedItems.size)

            mostRecentReponse = SearchHelper(searchText, apiResponseMappedItems)

        } else {
            setSearchErrorState(apiResponse.status.errorMessage)

            SearchHelper("", listOf())
        }

        return addSeparators(apiResponseMappedItems.toMutableList())
    }

    /**
     * Inserts a SeparatorSearch before each item whose date differs from the previous item's. Only
     * neighbours are compared, so this groups correctly only when the input is ordered by
     * sortableTime. E.g. items dated 3 May, 3 May, 5 May give [sep 3 May, a, b, sep 5 May, c], and
     * empty input gives an empty list.
     */
    private fun addSeparators(
        calItems: List<CalendarUIModel.Item>
    ): List<CalendarUIModel> {
        val temp = mutableListOf<CalendarUIModel>()

        calItems.forEachIndexed { index, calUIModel ->

            if (index > 0 && calUIModel.sortableTime.toLocalDate() == calItems[index - 1].sortableTime.toLocalDate()) {
                // skip because it's in the same group
            } else {
                temp.add(CalendarUIModel.SeparatorSearch(calUIModel.sortableTime))

            }
            temp.add(calUIModel)
        }
        return temp.toList()
    }

    companion object {
        const val MINIMUM_SEARCH_LENGTH = 1
    }

}
