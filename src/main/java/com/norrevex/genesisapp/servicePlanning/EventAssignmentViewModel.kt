/*
 * Fetches one event's assignments over the network and publishes them as one list. Each team gets
 * a header row followed by its user rows, with teams in name order. onFilterApply builds a
 * one-team view from that published list, so it only has data once a fetch has succeeded. Failures
 * post a one-shot error message and are logged. The team names offered for filtering come from
 * assignmentUserList, which nothing in this class fills.
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsPagedResponse
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.utils.getString

import mb.android.kits.sccrm.utils.SingleObserverTransientLiveEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventAssignmentViewModel : ViewModel() {
    val assignmentUserList: ArrayList<ServicePlanningListItem> = ArrayList()
    val teamList: ArrayList<String> = ArrayList()
    var lastFilterSelectedItem: String = ""

    /**
     * Carries a one-shot error text for the observer. It is set only when the fetch fails or
     * returns an unsuccessful status.
     */
    val errorMessage = SingleObserverTransientLiveEvent<String>()

    //getEventAssignmentsList
    private val _spAssignmentItemList = MutableLiveData<List<ServicePlanningListItem>>()
    val spAssignmentItemList: LiveData<List<ServicePlanningListItem>> get() = _spAssignmentItemList

    /**
     * Runs asynchronously, and Retrofit's Android callbacks arrive on the main thread, where
     * setting .value is allowed. Each call replaces the whole published list.
     */
    fun getAssignmentUserList(event: ServicePlanningListItem.Event) {
        MinistryOneService.servicePlanning.getEventAssignmentsList(event.eventId.toString())
            .enqueue(
                object :
                    Callback<ServicePlanningAssignmentsPagedResponse> {
                    override fun onResponse(
                        call: Call<ServicePlanningAssignmentsPagedResponse>,
                        response: Response<ServicePlanningAssignmentsPagedResponse>,
                    ) {
                        if (!response.isSuccessful) {
                            // Non-2xx responses reuse the failure path, so they show the same
                            // message and log a bare exception.
                            onFailure(call, RuntimeException())
                        } else {
                            // A null body gives an empty list. For example, users in teams Vocals,
                            // Band, Band come out as [Header(Band), u1, u2, Header(Vocals), u3].
                            // Keys use case-sensitive String order, and users keep API order
                            // within their team.
                            _spAssignmentItemList.value = response.body()?.data.orEmpty()
                                .map { ServicePlanningListItem.UserDetails.fromApi(it) }
                                .groupBy { it.teamName }
                                .toSortedMap()
                                .flatMap { (teamName, positions) ->
                                    listOf(
                                        ServicePlanningListItem.Header(
                                            null,
                                            teamName,
                                            0,
                                            false
                                        )
                                    ) + positions
                                }
                        }
                    }

                    override fun onFailure(
                        call: Call<ServicePlanningAssignmentsPagedResponse>,
                        error: Throwable,
                    ) {
                        errorMessage.value = getString(R.string.getAssignmentListError)
                        Logging.logException(error)
                    }
                })
    }

    /**
     * groupBy keeps first-seen order, so these are distinct team names in list order, not sorted.
     */
    fun getFilterTeamNameList(): Set<String> {
        return assignmentUserList.filterIsInstance<ServicePlanningListItem.UserDetails>()
            .groupBy { it.teamName }
            .keys
    }

    /**
     * The all-teams label goes first because onFilterApply treats exactly that text as "no
     * filter".
     */
    fun getSortedEventListItem(): List<String> {
        val sortedList: MutableList<String> = ArrayList()
        sortedList.add(getString(R.string.str_all_team))
        sortedList.addAll(getFilterTeamNameList())
        return sortedList
    }


    //region Get filter list
    val filterAssignmentList: LiveData<Pair<String, List<ServicePlanningListItem>>>
        get() = _filterAssignmentList
    private val _filterAssignmentList =
        MutableLiveData<Pair<String, List<ServicePlanningListItem>>>()

    /**
     * Any other text keeps only that team's users, which makes at most one group. "Band" gives
     * [Header(Band), u1, u2]. An unknown team or a list that is not yet loaded gives an empty list
     * with no header, while the all-teams label passes the full list through.
     */
    fun onFilterApply(selectedText: String) {
        _filterAssignmentList.value = if (selectedText != getString(R.string.str_all_team)) {
            Pair(selectedText,
                _spAssignmentItemList.value
                    ?.filterIsInstance<ServicePlanningListItem.UserDetails>()
                    ?.filter { it.teamName == selectedText }
                    ?.groupBy { it.teamName }     // group by team
                    ?.toSortedMap()               // sort alphabetically
                    ?.flatMap { (_, positions) ->
                        listOf(
                            ServicePlanningListItem.Header(
                                null,
                                selectedText,
                                0,
                                false
                            )
                        ) + positions
                    } // flatten back
                    ?: emptyList())
        } else Pair(selectedText, _spAssignmentItemList.value ?: emptyList())
    }
    //endregion
}
