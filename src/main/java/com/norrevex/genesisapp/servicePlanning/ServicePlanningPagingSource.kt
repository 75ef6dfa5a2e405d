/*
 * Loads self-assignment service planning items for one of three filters and turns them into list
 * rows for Paging 3. Each load picks a date window and endpoint from the filter, runs the blocking
 * Retrofit call on the IO dispatcher, maps the body into events, and shapes them with one of the
 * three build methods. Upcoming fetches its whole window in one request and never offers a next
 * page. Previous and declined request numbered pages of 25 and stop once a running event count
 * held on the source instance reaches the server's total, so a new source from the pager factory
 * starts counting again at zero.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsPagedResponse
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsResponseItem
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.utils.digitSlashFormat
import com.norrevex.genesisapp.utils.getString
import com.norrevex.genesisapp.utils.yesterday

import java.util.Calendar

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/*
    The `Upcoming` list is loaded in a single, unpaged request, while the `Previous` and
    `Declined` lists are paged via the pagination parameters.
 */
class ServicePlanningPagingSource(
    val selfAssignments: Boolean,
    val filterType: ServicePlanningViewModel.FilterType,
    val countCallback: (Long) -> Unit
) : PagingSource<Int, ServicePlanningListItem>() {

    companion object {
        /**
         * Used both as the page size sent to the paged endpoint and as the pager's page size and
         * prefetch distance, so the next page is requested while up to a full page of rows still
         * lies ahead.
         */
        const val pageSize = 25
        fun asFlow(
            selfAssignments: Boolean,
            filterType: ServicePlanningViewModel.FilterType,
            countCallback: (Long) -> Unit
        ): Flow<PagingData<ServicePlanningListItem>> {
            // The factory lambda creates a new source for each paging generation; with
            // placeholders off, the list grows only as pages actually arrive.
            return Pager(
                PagingConfig(
                    pageSize = pageSize,
                    prefetchDistance = pageSize,
                    enablePlaceholders = false
                )
            ) {
                ServicePlanningPagingSource(selfAssignments, filterType, countCallback)
            }.flow
        }
    }

    /**
     * Sum of events mapped across every page this instance has loaded, counted before any status
     * filtering, and compared with totalRecords to decide whether another page exists.
     */
    var loadedEventsCount: Int = 0

    /**
     * Any refresh restarts from page 1 regardless of scroll position, matching the zeroed counter
     * of the new source.
     */
    override fun getRefreshKey(state: PagingState<Int, ServicePlanningListItem>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ServicePlanningListItem> {
        // The initial load has no key, so paging starts at page 1.
        val page = params.key ?: 1
        try {
        // The block yields a Response for self assignments and Unit otherwise, so response is
        // loosely typed and its body is recovered below with safe casts.
        val response = withContext(Dispatchers.IO) {
            if (selfAssignments) {
                return@withContext when (filterType) {
                    ServicePlanningViewModel.FilterType.upcoming -> {
                        val now = Calendar.getInstance()
                        val startDate = digitSlashFormat().format(now.time)

                        val endCal = Calendar.getInstance()
                        // The window runs from now to the same moment two calendar years later,
                        // e.g. a load in year N ends in year N+2.
                        endCal.set(Calendar.YEAR, now.get(Calendar.YEAR) + 2)
                        val endDate = digitSlashFormat().format(endCal.time)

                        MinistryOneService.servicePlanning.selfAssignments(startDate, endDate).execute()
                    }
                    ServicePlanningViewModel.FilterType.previous -> {
                        // Previous covers fifty years back from now up to the end of yesterday, so
                        // today is excluded.
                        val endDate = digitSlashFormat().format(yesterday())

                        val startRange = Calendar.getInstance()
                        startRange.add(Calendar.YEAR, -50)
                        val startDate = digitSlashFormat().format(startRange.time)

                        MinistryOneService.servicePlanning.selfAssignmentsPaged(
                            startDate,
                            endDate,
                            page,
                            pageSize,
                            null,
                            true
                        ).execute()
                    }
                    ServicePlanningViewModel.FilterType.declined -> {
                        // Declined covers now to fifty years ahead, and the request asks only for
                        // the declined status.
                        val startDate = digitSlashFormat().format(Calendar.getInstance().time)

                        val endCal = Calendar.getInstance()
                        endCal.add(Calendar.YEAR, 50)
                        val endDate = digitSlashFormat().format(endCal.time)

                        MinistryOneService.servicePlanning.selfAssignmentsPaged(
                            startDate,
                            endDate,
                            page,
                            pageSize,
                            listOf(ServicePlanningListItem.Event.Status.declined),
                            false
                        ).execute()
                    }
                }
            } else {
                Unit
            }
        }

        val events = when (filterType) {
            // A failed or empty response gives a null body, which orEmpty turns into an empty list
            // rather than an error; upcoming events are mapped with true and paged ones with
            // false.
            ServicePlanningViewModel.FilterType.upcoming -> (response as? Response<List<ServicePlanningAssignmentsResponseItem>>)?.body()?.map { ServicePlanningListItem.Event.fromApi(it, true) }.orEmpty()
            ServicePlanningViewModel.FilterType.previous, ServicePlanningViewModel.FilterType.declined -> (response as? Response<ServicePlanningAssignmentsPagedResponse>)?.body()?.data?.map { ServicePlanningListItem.Event.fromApi(it, false) }.orEmpty()
        }
        // Counts raw events rather than built rows, so upcoming headers add nothing and dropped
        // unsupported events still count toward totalRecords.
        loadedEventsCount += events.count()

        val items: List<ServicePlanningListItem> = if (selfAssignments) {
            when (filterType) {
                ServicePlanningViewModel.FilterType.upcoming -> buildUpcomingEventsList(events)
                ServicePlanningViewModel.FilterType.previous -> buildPreviousEventsList(events)
                ServicePlanningViewModel.FilterType.declined -> buildDeclinedEventsList(events)
            }
        } else {
            TODO()
        }

        var nextKey: Int? = null
        // Upcoming keeps a null next key because its single request already returned the full
        // window.
        if (filterType != ServicePlanningViewModel.FilterType.upcoming) {
            val totalRecords = (response as? Response<ServicePlanningAssignmentsPagedResponse>)?.body()?.totalRecords ?: 0
            // Example with 60 total records: page 1 brings the count to 25 and asks for page 2,
            // page 2 reaches 50 and asks for page 3, page 3 adds 10 to reach 60, which is not less
            // than 60, so paging ends.
            if (loadedEventsCount < totalRecords) {
                nextKey = page + 1
            }
        }
        // The previous key points one page back except on page 1, where null tells the pager
        // nothing lies before it.
        return LoadResult.Page(
            items,
            if (page > 1) page - 1 else null,
            nextKey
        )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of surfacing as a
            // load error in the list.
            throw e
        } catch (e: Exception) {
            // Any other failure, including network errors thrown by execute, becomes an error
            // result the paging UI can retry rather than a crash.
            return LoadResult.Error(e)
        }
    }

    /**
     * Groups events into tentative, pending and accepted sections in that order, each preceded by
     * a header carrying its count; events with any other status are left out.
     */
    private fun buildUpcomingEventsList(events: List<ServicePlanningListItem.Event>): List<ServicePlanningListItem> {
        val tentativeEvents = events.filter { it.status == ServicePlanningListItem.Event.Status.tentative }
        val pendingEvents = events.filter { it.status == ServicePlanningListItem.Event.Status.pending }
        val acceptedEvents = events.filter { it.status == ServicePlanningListItem.Event.Status.accepted }
        val list = mutableListOf<ServicePlanningListItem>()
        if (tentativeEvents.isNotEmpty()) {
            list.add(
                ServicePlanningListItem.Header(
                    status = ServicePlanningListItem.Event.Status.tentative,
                    title = getString(R.string.tentative),
                    size = tentativeEvents.size,
                    showDivider = false,
                )
            )
            list.addAll(tentativeEvents)
        }
        // A header shows a divider only when something is already above it, so with no tentative
        // events the pending header comes first and has none.
        if (pendingEvents.isNotEmpty()) {
            list.add(
                ServicePlanningListItem.Header(
                    status = ServicePlanningListItem.Event.Status.pending,
                    title = getString(R.string.pending),
                    size = pendingEvents.size,
                    showDivider = list.isNotEmpty(),
                )
            )
            list.addAll(pendingEvents)
        }
        if (acceptedEvents.isNotEmpty()) {
            list.add(
                ServicePlanningListItem.Header(
                    status = ServicePlanningListItem.Event.Status.accepted,
                    title = getString(R.string.accepted),
                    size = acceptedEvents.size,
                    showDivider = list.isNotEmpty(),
                )
            )
            list.addAll(acceptedEvents)
        }
        return list
    }

    /**
     * Keeps every known status and drops only unsupported ones; because the when is exhaustive,
     * adding a status will not compile until it is placed here.
     */
    private fun buildPreviousEventsList(events: List<ServicePlanningListItem.Event>): List<ServicePlanningListItem> {
        return events
            .filter {
                when (it.status) {
                    ServicePlanningListItem.Event.Status.accepted,
                    ServicePlanningListItem.Event.Status.declined,
                    ServicePlanningListItem.Event.Status.tentative,
                    ServicePlanningListItem.Event.Status.pending -> true
                    ServicePlanningListItem.Event.Status.unsupported -> false
                }
            }
    }

    /**
     * Keeps only declined events, preserving the server's order.
     */
    private fun buildDeclinedEventsList(events: List<ServicePlanningListItem.Event>): List<ServicePlanningListItem> {
        return events.filter { it.status == ServicePlanningListItem.Event.Status.declined }
    }

}
