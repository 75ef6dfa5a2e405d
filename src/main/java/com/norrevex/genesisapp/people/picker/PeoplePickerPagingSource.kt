package com.norrevex.genesisapp.people.picker

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.IOException

import mb.android.kits.sccrm.service.SimpleChurchApi.PermissionFilter
import mb.android.kits.sccrm.service.SimpleChurchService

/**
 * Pages are keyed by item offset; each search text or filter gets its own source.
 */
class PeoplePickerPagingSource(
    val permissionFilter: PermissionFilter,
    val interactionTypeId: Long?,
    val searchQuery: String?,
    val countCallback: (Long) -> Unit,
) : PagingSource<Long, PeoplePickerItem>() {
    companion object {
        /**
         * Also used as the prefetch distance, so the next page is requested when a full page of
         * rows remains unseen.
         */
        const val pageSize = 50
        fun asFlow(
            permissionFilter: PermissionFilter,
            interactionTypeId: Long?, searchQuery: String?,
            countCallback: (Long) -> Unit,
        ): Flow<PagingData<PeoplePickerItem>> = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                PeoplePickerPagingSource(
                    permissionFilter,
                    interactionTypeId,
                    searchQuery,
                    countCallback
                )
            }
        ).flow
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, PeoplePickerItem> {
        // The only non-null offset is the next page key. This is based on the offset of the
        // retrieved result + offset. Null key means first page.
        val offset = params.key ?: 0L
        // Make the service call in IO
        val response = try { withContext(Dispatchers.IO) {
            SimpleChurchService.getPeopleFiltered(
                permissionFilter,
                searchQuery,
                interactionTypeId,
                offset,
                params.loadSize
            ).execute()
        } } catch (e: IOException) {
            return LoadResult.Error(e)
        }
        // A missing body counts as zero total, which ends paging after this page.
        val total = response.body()?.data?.totalCount ?: 0
        // Called on every page load, not only the first one.
        countCallback(total)
        val results = response.body()?.data?.items?.map(PeoplePickerItem::fromApi)
        // A next key is returned only while items remain past this page; it is the
        // offset just after the loaded results.
        val lastIndex = offset + (results?.size ?: 0)
        // Example: total 120, offset 100, 20 results gives lastIndex 120, so no next key.
        val returnNext = total - lastIndex > 0
        return LoadResult.Page(
            data = results ?: emptyList(),
            prevKey = null,// Only paging forward
            nextKey = (params.key ?: 0).let {
                if (!returnNext) null else it + (results?.size ?: 0)
            },
        )
    }

    /**
     * Ignores the current scroll position, so a refresh reloads from the top.
     */
    override fun getRefreshKey(state: PagingState<Long, PeoplePickerItem>): Long? {
        // Refresh always restarts from the first page
        return 0
    }
}
