/*
 * Wraps CalendarPagingSource in a Pager and exposes its pages as a Flow of PagingData.
 */
package com.norrevex.genesisapp.net.providers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.norrevex.genesisapp.calendar.models.CalendarUIModel

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.ZonedDateTime

class CalendarRepository {
    fun getSearchResultStream(initialKey: ZonedDateTime, maxKey: ZonedDateTime,
                              minKey: ZonedDateTime): Flow<PagingData<CalendarUIModel>> {

        // With pageSize at Int.MAX_VALUE, the source decides how large each page is, and the
        // factory builds a fresh source on every invalidation.
        return Pager(
            config = PagingConfig(pageSize = Int.MAX_VALUE, prefetchDistance = 50,
                enablePlaceholders = false),
            pagingSourceFactory = { CalendarPagingSource(initialKey,maxKey, minKey) }
        ).flow
    }
}
