/*
 * View model for the filter screen that reads and writes filter state kept in the shared
 * FilterOptionDay, FilterOptionTime and FilterOptionLocation objects rather than in its own
 * fields, so choices outlive it and GroupsToJoinViewModel reads them too. Day and time option
 * lists come from GroupsToJoinRepository, and the selected-position getters map the stored text
 * back to an index in those lists.
 */
package mb.android.kits.sccrm.groups.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

import mb.android.kits.sccrm.groups.AddressTypes
import mb.android.kits.sccrm.groups.FilterOptionDay
import mb.android.kits.sccrm.groups.FilterOptionLocation
import mb.android.kits.sccrm.groups.FilterOptionTime
import mb.android.kits.sccrm.groups.GroupsToJoinRepository
import mb.android.kits.sccrm.groups.viewState.GroupsToJoinFilterViewState

class GroupsToJoinFilterViewModel : ViewModel() {

    private val mutableLiveData = MutableLiveData<GroupsToJoinFilterViewState>()
    val viewState: LiveData<GroupsToJoinFilterViewState>
        get() = mutableLiveData

    val days: List<String> get() {
        return GroupsToJoinRepository.getDays()
    }

    val time: List<String> get() {
        return GroupsToJoinRepository.getTime()
    }

    /**
     * Only the location text is set here; coordinates and address type are set by setLocation.
     */
    fun saveFilterOptions(meetingDay: String, meetingTime: String, location: String) {
        FilterOptionDay.selectedText = meetingDay
        FilterOptionTime.selectedText = meetingTime
        FilterOptionLocation.addressText = location
    }

    /**
     * Matching ignores case, and if the stored text is not in the list, indexOfFirst returns -1.
     */
    val meetingDaySelectedPosition: Int get() {
        return GroupsToJoinRepository.getDays().indexOfFirst {
            it.equals(FilterOptionDay.selectedText, true)
        }
    }

    val meetingTimeSelectedPosition: Int get() {
        return GroupsToJoinRepository.getTime().indexOfFirst {
            it.equals(FilterOptionTime.selectedText, true)
        }
    }

    fun setLocation(latLng: LatLng, addressType: AddressTypes, addressText: String) {
        FilterOptionLocation.lat = latLng.latitude
        FilterOptionLocation.lon = latLng.longitude
        FilterOptionLocation.addressType = addressType
        FilterOptionLocation.addressText = addressText
    }

    val addressText: String get() {
        return FilterOptionLocation.addressText
    }
}
