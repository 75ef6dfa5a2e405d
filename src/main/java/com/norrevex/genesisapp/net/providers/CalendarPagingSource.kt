/*
 * Serves calendar feed entries to the Paging library, one page per ZonedDateTime key, fetching
 * from that key up to CalendarKey.endOfCurrentMonth of it. Each load formats that window, calls
 * MinistryOneService.getCalendarFeed, maps the entries through CalendarItemsMapper and puts a
 * SeparatorMonth at the head of the page. Neighbouring keys come from CalendarKey and stop at
 * minKey and maxKey. Network and HTTP exceptions become LoadResult.Error so the Pager can retry.
 */
package com.norrevex.genesisapp.net.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norrevex.genesisapp.calendar.models.CalendarFeedContainsImagesState
import com.norrevex.genesisapp.calendar.models.CalendarItemsMapper
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.services.MinistryOneService

import java.io.IOException

import org.threeten.bp.ZonedDateTime

import retrofit2.HttpException

class CalendarPagingSource(private val initialKey: ZonedDateTime, private val maxKey: ZonedDateTime,
                           private val minKey: ZonedDateTime): PagingSource<ZonedDateTime, CalendarUIModel>() {
    override suspend fun load(params: LoadParams<ZonedDateTime>): LoadResult<ZonedDateTime, CalendarUIModel> {
        // A null key means the first load, so paging begins at initialKey.
        val currentCalendar = params.key ?: initialKey

        return try {
            val startDate = CalendarKey.formatDateTime(currentCalendar)
            val endDate = CalendarKey.formatDateTime(CalendarKey.endOfCurrentMonth(currentCalendar))
            val response = MinistryOneService.getCalendarFeed(startDate, endDate)
            val calendarItems = response.data

            //An empty feed ends paging in both directions
            if (calendarItems.entireFeedItemCount == 0) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            // This shared flag is set before the status check, so each nonempty page overwrites
            // the value left by the previous load.
            CalendarFeedContainsImagesState.hasImages = calendarItems.hasImages
            val items: ArrayList<CalendarUIModel> = arrayListOf()
            if (response.status.success) {
                val mapper = CalendarItemsMapper(calendarItems.items,currentCalendar, calendarItems.hasImages)
                items.addAll(mapper.mapCalendarItemsToUIItems())
            } else {
                items.add(CalendarUIModel.Error(response.status.errorMessage, params.key ?: initialKey))
            }
            // The bounds are strict: a key equal to minKey yields no previous page and one equal
            // to maxKey no next page, which ends scrolling there.
            val previousKey: ZonedDateTime? = if (currentCalendar > minKey) CalendarKey.startOfPreviousMonth(currentCalendar)
            else null
            val nextKey: ZonedDateTime? = if (currentCalendar < maxKey) CalendarKey.startOfNextMonth(currentCalendar)
            else null

            //The separator is flagged when the page does not start with a calendar item
            val startsWithoutItem = items.firstOrNull() !is CalendarUIModel.Item
            // Falls back to the page key when the mapper produced no entries, so the separator
            // still gets a time.
            val separatorTime = items.firstOrNull()?.sortableTime ?: params.key ?: initialKey
            items.add(0, CalendarUIModel.SeparatorMonth(separatorTime, startsWithoutItem))

            LoadResult.Page(
                data = items,
                prevKey = previousKey,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
    /**
     * Always restarts from initialKey after invalidation, not from the position the user had
     * scrolled to.
     */
    override fun getRefreshKey(state: PagingState<ZonedDateTime, CalendarUIModel>): ZonedDateTime {
        return initialKey
    }
}
