/*
 * Holds the state behind the availability screens: which tabs to show, which tab is selected,
 * whether a refresh is running, and the state of the item list. refreshTabs runs from init and on
 * pull-to-refresh; it sets both tabs and clears the refreshing flag in one step.
 * geMyAvailabilityBlockList publishes a fixed list of four items, led by a header.
 */
package com.norrevex.genesisapp.servicePlanning.myAvailability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.servicePlanning.MyAvailabilityListItem
import com.norrevex.genesisapp.utils.getString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyAvailabilityViewModel : ViewModel()  {


    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean>
        get() = _refreshing

    /**
     * Starts on BLOCKED and stays publicly mutable, because the tab fragment writes it whenever a
     * page is selected.
     */
    val currentTab = MutableLiveData<MyAvailabilityTab>(MyAvailabilityTab.BLOCKED)

    private val _tabsToShow = MutableLiveData<List<MyAvailabilityTab>>()
    val tabsToShow: LiveData<List<MyAvailabilityTab>>
        get() = _tabsToShow

    /**
     * StateFlow that will hold the MyAvailability list
     */
    private val _myAvailabilityListFlow = MutableStateFlow<CallState<List<MyAvailabilityListItem>>>(CallState.Loading)
    /**
     * Read-only view for collectors. It stays Loading until geMyAvailabilityBlockList publishes
     * Success.
     */
    val myAvailabilityListFlow = _myAvailabilityListFlow.asStateFlow()


    enum class MyAvailabilityTab(val title: String) {
        // Each title is resolved once, when the enum constants are first created, and keeps that
        // value afterwards.
        BLOCKED(getString(R.string.blocked)),
        PREFERRED(getString(R.string.preferred));

        // Holds one value per tab. The when in get is an expression, so adding a new constant will
        // not compile until get handles it.
        class Map<T>(var blocked: T, var preferred: T) {

            operator fun get(tab: MyAvailabilityTab): T =
                when (tab) {
                    BLOCKED -> blocked
                    PREFERRED -> preferred
                }

            operator fun set(tab: MyAvailabilityTab, value: T) {
                when (tab) {
                    BLOCKED -> blocked = value
                    PREFERRED -> preferred = value
                }
            }

            /**
             * Builds a new Map by applying the function once per tab; for example, Map(1,
             * 2).transform { it * 10 } gives Map(10, 20).
             */
            fun <V> transform(mappingFunction: (T) -> V): Map<V> = Map(
                mappingFunction(blocked),
                mappingFunction(preferred)
            )

            companion object {
                // Gives each tab its own MutableLiveData, which starts with no value.
                fun <V> initLiveDataMap(): Map<MutableLiveData<V>> =
                    Map(MutableLiveData(), MutableLiveData())
            }
        }

        // The tab fragment passes these ids to the pager adapter, one per tab, so the two values
        // must stay distinct.
        fun fragmentId(): Long = when (this) {
            BLOCKED -> 60
            PREFERRED -> 61
        }
    }

    init {
        // Runs in init so that tabsToShow already has a value when the fragment first observes it
        // or configures its toolbar.
        refreshTabs()
    }

    fun geMyAvailabilityBlockList(){

        val myAvailabilityList = ArrayList<MyAvailabilityListItem.MyAvailabilityItem>()
        myAvailabilityList.add(MyAvailabilityListItem.MyAvailabilityItem(1, "Dec 25", "Dec 25"))
        myAvailabilityList.add(MyAvailabilityListItem.MyAvailabilityItem(2, "Dec 10", "Dec 10"))
        myAvailabilityList.add(MyAvailabilityListItem.MyAvailabilityItem(3, "Jun 4", "Jun 4"))
        myAvailabilityList.add(MyAvailabilityListItem.MyAvailabilityItem(4, "Jun 5", "Jun 5"))
        var finalList = ArrayList<MyAvailabilityListItem>()


        // The header comes before the items, and its count is the item list's size, 4 here.
        finalList.add(MyAvailabilityListItem.Header(getString(R.string.blocked), myAvailabilityList.size, false))

        finalList.addAll(myAvailabilityList)

        // Replaces Loading with Success, so collectors of myAvailabilityListFlow receive the
        // header followed by the four items.
        _myAvailabilityListFlow.value = CallState.Success(finalList)
    }


    /**
     * Assigning `.value` is synchronous, so this must run on the main thread. The tabs are set at
     * once, so the refresh ends here.
     */
    fun refreshTabs() {
        _tabsToShow.value = listOf(MyAvailabilityTab.BLOCKED, MyAvailabilityTab.PREFERRED)
        _refreshing.value = false
    }
}
