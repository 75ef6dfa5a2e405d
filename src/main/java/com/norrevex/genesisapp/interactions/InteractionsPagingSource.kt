/*
 * Pages interaction list items from the church service by item offset, feeding a Paging 3 Pager.
 * Each load asks for the user's own interactions when a user id is set, and otherwise for everyone
 * else's. The blocking call runs on the IO dispatcher, and the server's total count goes to the
 * callback before items are mapped. Paging only moves forward, and a refresh always restarts from
 * offset zero.
 */
package com.norrevex.genesisapp.interactions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.IOException
import mb.android.kits.sccrm.service.SimpleChurchService

class InteractionsPagingSource(
    val userId: Long?,
    val excludeUserId: Long?,
    val completed: Boolean,
    val showAssignee: Boolean,
    val countCallback: (Long) -> Unit
) : PagingSource<Long, InteractionListItem>() {

    companion object {
        /**
         * Also used as the prefetch distance. The first load asks for three pages by default, so
         * params.loadSize can exceed this.
         */
        const val pageSize = 50
        fun asFlow(
            userId: Long?, completed: Boolean, showAssignee: Boolean,
            countCallback: (Long) -> Unit
        ): Flow<PagingData<InteractionListItem>> =
            Pager(
                PagingConfig(
                    prefetchDistance = pageSize,
                    pageSize = pageSize,
                    enablePlaceholders = false
                )
            ) {
                // excludeUserId is always null here, so the others-query gets no exclusion.
                InteractionsPagingSource(userId, null, completed, showAssignee, countCallback)
            }.flow
    }


    /**
     * Refresh ignores the scroll position and reloads from the start.
     */
    override fun getRefreshKey(state: PagingState<Long, InteractionListItem>): Long? = 0


    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, InteractionListItem> {
        // Keys are item offsets, not page numbers, and the first load has no key.
        val offset = params.key ?: 0

        val response = try { withContext(Dispatchers.IO) {
            if (userId != null) {
                SimpleChurchService.getUserInteractions(
                    userId,
                    completed,
                    offset,
                    params.loadSize
                ).execute()
            } else {
                SimpleChurchService.getOthersInteractions(
                    excludeUserId,
                    completed,
                    offset,
                    params.loadSize
                ).execute()
            }
        } } catch (e: IOException) {
            // Only IOException is caught here, and any other exception propagates.
            return LoadResult.Error(e)
        }
        if (!response.isSuccessful) {
            return LoadResult.Error(IOException("HTTP ${response.code()}"))
        }
        // A missing body or count is treated as zero, which ends paging after this page.
        val count = response.body()?.data?.totalCount ?: 0
        countCallback(count)

        val collection = response.body()?.data?.items?.map {
            InteractionListItem.fromApi(it, showAssignee)
        }
        // For example, with a total of 120, offset 50 and 50 items returned, 20 remain, so the
        // next key is 100.
        return LoadResult.Page(
            data = collection ?: emptyList(),
            prevKey = null,
            // another page exists only while loaded items fall short of the total
            nextKey = if (count - (offset + (collection?.size ?: 0)) > 0) ((params.key
                ?: 0) + (collection?.size ?: 0))
            else null
        )
    }
}
