package com.norrevex.genesisapp.calendar.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators

import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.net.providers.CalendarRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class CalendarListViewModel: ViewModel() {

    private val mutablePagingData = MutableLiveData<PagingDataPair>()
    val pagingData: LiveData<PagingDataPair> = mutablePagingData
    /**
     * Keys are zoned month starts; for example, any day in May gives May 1 at 00:00 in the device
     * zone, with a window from March 1 up to next May 1.
     */
    private val initialKey = LocalDate.now().withDayOfMonth(1).atStartOfDay().atZone(ZoneId.systemDefault())
    private val minKey = initialKey.minusMonths(2)
    private val maxKey = initialKey.plusYears(1)
    private var collectJob: Job? = null


    fun onCreate() {
            collectJob?.cancel()
            collectJob = viewModelScope.launch {
                // Get the paging flow from the repository
                getPagingFlow(initialKey, maxKey, minKey).collectLatest {
                    // Update the mutable LiveData with the collected paging data
                    mutablePagingData.postValue(PagingDataPair(initialKey, it))
                }
            }
    }

    fun onMonthSelected(month: Int, year: Int) {
            // Each selection cancels the earlier collector before starting another, so the
            // LiveData shows only the latest month.
            collectJob?.cancel()
            collectJob = viewModelScope.launch {
                // Start the paging at the first day of the selected month; minKey and maxKey stay unchanged
                val zonedKey = LocalDate.of(year, month, 1).atStartOfDay(ZoneId.systemDefault())

                // Collect the new paging data starting from the selected month
                getPagingFlow(zonedKey, maxKey, minKey).collectLatest {
                    // Update the mutable LiveData with the collected paging data
                    mutablePagingData.postValue(PagingDataPair(zonedKey, it))
                }
            }
    }

    private fun getPagingFlow(initialKey: ZonedDateTime, maxKey: ZonedDateTime, minKey: ZonedDateTime): Flow<PagingData<CalendarUIModel>> {
        // cachedIn keeps loaded pages in viewModelScope so observers reattaching after
        // configuration changes reuse them.
        return CalendarRepository().getSearchResultStream(initialKey, maxKey, minKey)
            .map { old ->
                old.insertSeparators { before, after ->
                    if(before != null && after != null && before !is CalendarUIModel.SeparatorMonth && after is CalendarUIModel.Item){
                        // The cast is valid only while Item and SeparatorMonth are the only models
                        // that can come before an Item; a SeparatorDay here would throw
                        // ClassCastException.
                        if((before as CalendarUIModel.Item).sortableTime.toLocalDate() < after.sortableTime.toLocalDate())
                            // A day separator goes between two items only when the later one falls
                            // on a later local date, so same-day items stay grouped.
                            return@insertSeparators CalendarUIModel.SeparatorDay(after.sortableTime)
                    }
                    return@insertSeparators null
                }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Carries the start key so the view can tell which month the paging began at.
     */
    class PagingDataPair(val initialKey: ZonedDateTime, val data: PagingData<CalendarUIModel>)
}
