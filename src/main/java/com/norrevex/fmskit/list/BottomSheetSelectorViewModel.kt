/*
 * Holds the state of a selectable bottom-sheet list. The item list, title and search flag are
 * LiveData set together by initialize, and the full list is kept aside so that search filtering
 * always starts from it. selectItem updates the selected flags shared on the item objects,
 * re-emits the visible list and fires a one-shot selection event. onDismiss either wipes the state
 * or restores the unfiltered list, then fires a dismiss event. initialize must run first, since
 * unfilteredItems starts empty.
 */
package com.norrevex.fmskit.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent

class BottomSheetSelectorViewModel : ViewModel() {
    private val mutableItems = MutableLiveData<List<BottomSheetSelectorItem<*>>>()
    val items: LiveData<List<BottomSheetSelectorItem<*>>> = mutableItems

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableSearchEnabled = MutableLiveData<Boolean>()
    val searchEnabled: LiveData<Boolean> = mutableSearchEnabled

    private val mutableItemSelectedEvent = SingleObserverTransientLiveEvent<BottomSheetSelectorItem<*>>()
    val itemSelectedEvent: LiveData<BottomSheetSelectorItem<*>> = mutableItemSelectedEvent

    /**
     * Full list from initialize. Filtering and selection work on this list, so clearing a search
     * never loses items.
     */
    private var unfilteredItems: List<BottomSheetSelectorItem<*>> = emptyList()

    private var clearOnDismiss = false
    private var retainSelection = false

    val dismissEvent: SingleObserverTransientLiveEvent<Void?> = SingleObserverTransientLiveEvent()

    fun initialize(
        items: List<BottomSheetSelectorItem<*>>,
        title: String,
        searchEnabled: Boolean,
        clearOnDismiss: Boolean = true,
        retainSelection: Boolean = true
    ) {
        unfilteredItems = items
        mutableItems.value = items
        mutableTitle.value = title
        mutableSearchEnabled.value = searchEnabled
        this.clearOnDismiss = clearOnDismiss
        this.retainSelection = retainSelection
    }

    fun updateSearchText(searchText: String) {
        // Case-insensitive substring match on name. An empty searchText matches every item and
        // restores the full list; for example, "an" keeps "Banana" and "ANT".
        mutableItems.value = unfilteredItems.filter { it.name.contains(searchText, true) }
    }

    fun selectItem(item: BottomSheetSelectorItem<*>) {
        // Clears the flag on every item, not only the visible ones, so at most one item stays
        // selected even while a filter is active.
        unfilteredItems.forEach {
            it.selected = false
        }
        // With retainSelection false, no item stays marked, but the event below still reports the
        // tapped item.
        if (retainSelection) {
            item.selected = true
        }

        // Re-emit the current list so observers refresh the selection state of the items.
        mutableItems.value = mutableItems.value
        // Set after the list is re-emitted, so list observers see the new flags before the
        // selection event arrives.
        mutableItemSelectedEvent.value = item
    }

    fun onDismiss() {
        if (clearOnDismiss) {
            mutableItemSelectedEvent.removeObserver()
            mutableItems.value = emptyList()
            mutableTitle.value = ""
        } else {
            // Keeps items and selection flags but drops any search filter for the next showing.
            mutableItems.value = unfilteredItems
        }
        // postValue queues delivery on the main thread, so the dismiss event arrives after the
        // values set above.
        dismissEvent.postValue(null)
    }
}
