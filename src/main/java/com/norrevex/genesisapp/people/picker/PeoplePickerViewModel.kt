/*
 * Holds the people picker screen's state: its title, whether search shows, and a LiveData of
 * paging flows that the UI collects. initialize must run first, because it stores the permission
 * filter and interaction type that later searches reuse and sets the first, unfiltered flow. Each
 * search replaces the whole flow after a delay. Selection and dismissal go out as events.
 */
package com.norrevex.genesisapp.people.picker

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData


import kotlinx.coroutines.flow.Flow

import mb.android.kits.sccrm.service.SimpleChurchApi
import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent

class PeoplePickerViewModel : ViewModel() {
    private val mutableItems = MutableLiveData<List<PeoplePickerItem>>()
    val items: LiveData<List<PeoplePickerItem>>
        get() = mutableItems
    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String>
        get() = mutableTitle
    private val mutableSearchEnabled = MutableLiveData<Boolean>()
    val searchEnabled: LiveData<Boolean>
        get() = mutableSearchEnabled
    private val mutableItemSelectedEvent = SingleObserverTransientLiveEvent<PeoplePickerItem>()
    val itemSelectedEvent: LiveData<PeoplePickerItem>
        get() = mutableItemSelectedEvent
    val dismissEvent = SingleObserverTransientLiveEvent<Void?>()
    val itemsFlow = MutableLiveData<Flow<PagingData<PeoplePickerItem>>>()
    private var permissionFilter = SimpleChurchApi.PermissionFilter.viewMembers
    private var interactionTypeId: Long? = null

    /**
     * Runs on the main looper, so the delayed search sets itemsFlow on the main thread.
     */
    private val searchDelayHandler = Handler(Looper.getMainLooper())

    fun initialize(
        title: String,
        searchEnabled: Boolean,
        permissionFilter: SimpleChurchApi.PermissionFilter,
        interactionTypeId: Long?,
    ) {
        mutableTitle.value = title
        mutableSearchEnabled.value = searchEnabled
        this.permissionFilter = permissionFilter
        this.interactionTypeId = interactionTypeId
        // Passes a null query and a count callback that does nothing, so the total count is
        // dropped.
        itemsFlow.value = PeoplePickerPagingSource.asFlow(
            permissionFilter,
            interactionTypeId,
            null
        ) {
        }
    }

    fun updateSearchText(searchText: String, ) {
        // Cancels any pending search, so only text left unchanged for 300 ms builds a new flow.
        searchDelayHandler.removeCallbacksAndMessages(null)
        searchDelayHandler.postDelayed({
            itemsFlow.value = PeoplePickerPagingSource.asFlow(
                permissionFilter,
                interactionTypeId,
                searchText
            ){}
        }, 300)

    }

    fun selectItem(item: PeoplePickerItem) {
        mutableItemSelectedEvent.value = item
    }

    fun onDismiss() {
        // Detaches the selection observer and clears items and title before posting dismiss;
        // postValue delivers it on the main thread later.
        mutableItemSelectedEvent.removeObserver()
        mutableItems.value = listOf()
        mutableTitle.value = ""
        dismissEvent.postValue(null)
    }
}
