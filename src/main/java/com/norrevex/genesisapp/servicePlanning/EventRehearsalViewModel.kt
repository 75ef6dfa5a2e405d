/*
 * Loads the rehearsals of one event through an asynchronous Retrofit call and publishes them as
 * list items for display. A successful non-empty result becomes a header row followed by the
 * rehearsals in date order. Every failure path posts the same localized message to errorMessage, a
 * single-observer event. Observers subscribe to both LiveData fields and then call
 * getRehearsalList.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.utils.getString

import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventRehearsalViewModel : ViewModel() {

    val errorMessage = SingleObserverTransientLiveEvent<String>()
    private val _servicePlanningRehearsalMutableList = MutableLiveData<List<ServicePlanningListItem>>()
    /**
     * A read-only view of the backing MutableLiveData, so only this ViewModel can publish values.
     */
    val servicePlanningRehearsalMutableList: LiveData<List<ServicePlanningListItem>> get() = _servicePlanningRehearsalMutableList    //Make Immutable

    fun getRehearsalList(event: ServicePlanningListItem.Event) {
        // The event id is sent as a string, and enqueue returns at once; results arrive in the
        // callback below.
        MinistryOneService.servicePlanning.getRehearsalList(event.eventId.toString()).enqueue(object : Callback<RehearsalListModel> {
            override fun onResponse(call: Call<RehearsalListModel>, response: Response<RehearsalListModel>) {
                if (response.isSuccessful) {
                    // A null body or null data falls through to the run block. An empty data list
                    // publishes an empty list with no header.
                    response.body()?.data?.let {
                        val rehearsalItemList = it.map { apiRehearsal ->
                            ServicePlanningListItem.Rehearsals.fromApi(apiRehearsal)
                        }
                        // For example, three rehearsals give a four-item list: the header at index
                        // 0, then the three rehearsals.
                        _servicePlanningRehearsalMutableList.value = if (rehearsalItemList.isNotEmpty())
                            mutableListOf<ServicePlanningListItem>().apply {
                                val rehearsalsHeader = ServicePlanningListItem.Header(null, getString(R.string.rehearsals), 0, false)
                                add(rehearsalsHeader)
                                // Sorts ascending by rehearsalDateTime, so the earliest rehearsal
                                // comes right after the header.
                                addAll(rehearsalItemList.sortedBy { rehearsal -> rehearsal.rehearsalDateTime })
                            }
                        else listOf()
                    } ?: run {
                        errorMessage.value = getString(R.string.str_rehearsal_list_api_error)
                    }
                } else {
                    // A non-2xx status reuses the failure path, so it logs a generic
                    // RuntimeException and shows the same message as a network error.
                    onFailure(call, RuntimeException())
                }
            }

            override fun onFailure(call: Call<RehearsalListModel>, error: Throwable) {
                errorMessage.value = getString(R.string.str_rehearsal_list_api_error)
                Logging.logException(error)
            }
        })
    }
}
