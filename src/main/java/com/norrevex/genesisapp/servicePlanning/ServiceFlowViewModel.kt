/*
 * Holds the service-flow state for one event and derives screen-ready lists from it.
 * getServiceFlowList and getServiceFlowFileList each take the current event's id, publish Loading,
 * then publish Success or Error from their Retrofit callbacks. The raw service-flow items are also
 * kept in a private flow. The selected item, the playlist songs, the led-by people and the
 * selected item's songs are recomputed from those items whenever the selection or a click flag
 * changes. currentEvent must be set before either fetch; otherwise the id sent is the text "null".
 */
package com.norrevex.genesisapp.servicePlanning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrevex.fmskit.network.CallState
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.utils.getString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceFlowViewModel : ViewModel() {
    /**
     * Both fetch methods read eventId from this at call time, so changing it afterwards does not
     * affect a request already queued.
     */
    var currentEvent: ServicePlanningListItem.Event? = null
    var currentMusicDetails: ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails? = null

    /**
     * selectedServiceFlowDetails matches this against item ids, so an id that is absent from the
     * loaded list, or a null id, yields a null selection.
     */
    private val _selectedId = MutableStateFlow<Long?>(null)
    val selectedId: StateFlow<Long?> = _selectedId.asStateFlow()

    /**
     * The value is never read; the flag only feeds the playlist combine so that setting it re-runs
     * the mapping. Setting the same value twice does not re-emit, because a StateFlow skips equal
     * values.
     */
    private val _isPlayListClicked = MutableStateFlow<Boolean?>(null)
    val isPlayListClicked: StateFlow<Boolean?> = _isPlayListClicked.asStateFlow()

    /**
     * Like the playlist flag, this only re-triggers the led-by combine, and repeating the same
     * value does nothing.
     */
    private val _isLedByViewClicked = MutableStateFlow<Boolean?>(null)
    val isLedByViewClicked: StateFlow<Boolean?> = _isLedByViewClicked.asStateFlow()

    /**
     * This is null until the first successful response, and it is overwritten by each later one.
     * The selection, playlist and led-by flows all read from it.
     */
    private val _serviceFlowItemList = MutableStateFlow<List<ServiceFlowItem>?>(null)

    val selectedServiceFlowDetails: StateFlow<ServiceFlowItem?> =
        combine(_serviceFlowItemList, selectedId) { list, id ->
            list?.find { it.id == id }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /* Flow for list of songs with files for playlist screen */
    val playlistSongList: StateFlow<List<ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails>?> =
        combine(_serviceFlowItemList, isPlayListClicked) { list, _ ->
            list?.filter { it.song != null }
                ?.distinctBy { it.song?.SongID }
                ?.flatMap { item ->
                    item.song?.files.orEmpty()
                        .filter { it.fileType == "audio" }
                        .map { ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails.fromApi(item, it) }
                }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /* Flow for recycler view list of Led By screen */
    val ledByPeopleUserList: StateFlow<List<LedByUserListItem.LedByUserDetails>?> =
        combine(selectedServiceFlowDetails, isLedByViewClicked) { item, _ ->
            val perList = (item?.associations.orEmpty()
                .filter { it.user != null }
                .map { LedByUserListItem.LedByUserDetails.fromApi(it) } +
                    item?.associations.orEmpty()
                        .filter { it.eventAssignment?.user != null }
                        .map {
                            // An assignment user is paired with the association's own note. The
                            // three lists are joined in this order: direct users, then assignment
                            // users, then role-only entries. distinctBy keeps the first
                            // occurrence, so a direct user wins over an assignment entry with the
                            // same id.
                            LedByUserListItem.LedByUserDetails.fromApi(
                                it.eventAssignment?.user, it.note
                            )
                        } +
                    item?.associations.orEmpty()
                        .filter { it.role != null && it.user == null }
                        .map { LedByUserListItem.LedByUserDetails.fromApi(it.role, it.note) })

            // Filter out dummy details and ensure unique users
            perList.filter { it.id != -1L }.distinctBy { it.id }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /* Audio files of the selected service flow item as playlist details */
    val selectedServiceFlowSongsList: Flow<List<ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails>> =
        selectedServiceFlowDetails.map { details ->

            details?.song?.files?.let { files ->
                files.filter { it.fileType == "audio" }
                    .map { ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails.fromApi(details, it) }
                    .toMutableList()
            } ?: mutableListOf()
        }

    /**
     * Event files and song files are kept apart so each can be shown on its own, and both stay
     * null until a response fills them.
     */
    data class ServicePlanningFileListState(
        val eventFileList: List<ServiceFlowFileListItem>? = null,
        val songFileList: List<ServiceFlowFileListItem>? = null
    )

    /* Service flow list state */
    private val _eventServiceFlowListFlow =
        MutableStateFlow<CallState<List<ServiceFlowListItem>>>(CallState.Loading)
    /**
     * This starts at Loading. Success carries the items with one dummy start header inserted, and
     * Error carries a message string.
     */
    val eventServiceFlowListFlow:
            StateFlow<CallState<List<ServiceFlowListItem>>> = _eventServiceFlowListFlow.asStateFlow()

    /**
     * The state follows the same Loading, Success and Error cycle as the service-flow list, but
     * for the event's file lists.
     */
    private val _fileServiceFlowListFlow =
        MutableStateFlow<CallState<ServicePlanningFileListState>>(CallState.Loading)
    val fileServiceFlowListFlow:
            StateFlow<CallState<ServicePlanningFileListState>> = _fileServiceFlowListFlow.asStateFlow()

    var musicList = ArrayList<ServiceFlowPlaylistItem.ServiceFlowPlaylistDetails>()

    /**
     * The state is reset to Loading before the request is queued, so collectors see Loading again
     * on every refresh.
     */
    fun getServiceFlowList() {
        _eventServiceFlowListFlow.value = CallState.Loading
        MinistryOneService.servicePlanning.getServiceFlowList(currentEvent?.eventId.toString())
            .enqueue(object : Callback<List<ServiceFlowItem>> {

                override fun onResponse(
                    call: Call<List<ServiceFlowItem>>,
                    response: Response<List<ServiceFlowItem>>
                ) {
                    // A non-2xx response is passed to onFailure with a RuntimeException that has
                    // no message, so it ends in the same Error state as a transport failure.
                    if (response.isSuccessful.not()) {
                        val error = RuntimeException()
                        onFailure(call, error)
                        return
                    }
                    // The raw body is stored before the display list is built, so the derived
                    // flows update even when the display state becomes an Error; a null body
                    // clears them.
                    _serviceFlowItemList.value = response.body()

                    _eventServiceFlowListFlow.value = response.body()?.map {
                        // Items marked as dividers become section headers, and every other item
                        // becomes a detail row.
                        if (it.activity?.is_divider == true) {
                            ServiceFlowListItem.FlowElementHeader.fromApi(it)
                        } else {
                            ServiceFlowListItem.ServiceFlowDetails.fromApi(it)
                        }
                    }?.let {
                        if (it.isNotEmpty()) {
                            // For example, [Header, A, B] with B flagged gives index 2, and the
                            // result is [Header, A, Dummy, B].
                            it.indexOfFirst { item -> (item as? ServiceFlowListItem.ServiceFlowDetails)?.eventStartsHere == true }.let { index ->
                                val newList = ArrayList(it)
                                // The index is taken in the full list, divider headers included,
                                // so the dummy start header lands right above the first flagged
                                // item.
                                if (index != -1) {
                                    newList.add(index, ServiceFlowListItem.FlowElementHeader.dummyStartServiceHeader())
                                } else {
                                    // When no item is flagged, the dummy header goes at the end of
                                    // the list.
                                    newList.add(ServiceFlowListItem.FlowElementHeader.dummyStartServiceHeader())
                                }
                                CallState.Success(newList)
                            }
                        } else {
                            // An empty list and a null body, below, both lead to the same "no
                            // service flow" message.
                            CallState.Error(getString(R.string.str_no_service_flow_list_found))
                        }
                    } ?: run {
                        CallState.Error(getString(R.string.str_no_service_flow_list_found))
                    }
                }

                override fun onFailure(call: Call<List<ServiceFlowItem>>, error: Throwable) {
                    _eventServiceFlowListFlow.value = CallState.Error(error.message.toString())
                }
            })
    }

    /**
     * Publishes Loading, then fetches the event's files and splits them into song and event
     * sections.
     */
    fun getServiceFlowFileList() {
        _fileServiceFlowListFlow.value = CallState.Loading
        MinistryOneService.servicePlanning.getServiceFlowFileList(currentEvent?.eventId.toString())
            .enqueue(object : Callback<ServicePlanningFileListModel> {

                override fun onResponse(
                    call: Call<ServicePlanningFileListModel>,
                    response: Response<ServicePlanningFileListModel>
                ) {
                    if (response.isSuccessful.not()) {
                        val error = RuntimeException()
                        onFailure(call, error)
                        return
                    }
                    val finalList = arrayListOf<ServiceFlowFileListItem>()
                    val allEventDetails = arrayListOf<ServiceFlowFileListItem>()
                    val allSongDetails = arrayListOf<ServiceFlowFileListItem>()
                    // For example, one entry with a song of two files and one event file gives
                    // songDetails [SongHeader, File, File] and eventDetails [File].
                    response.body()?.data?.forEach { details ->
                        val songDetails = details.songFiles.flatMap {
                            // A song with no files adds neither a header nor any rows, so no empty
                            // headers appear.
                            if (!it.files.isNullOrEmpty()) {
                                listOf(ServiceFlowFileListItem.ServiceFlowFileSongHeader.fromApi(it)) +
                                        (it.files.map { ServiceFlowFileListItem.ServiceFlowFileSongDetails.fromApi(it) })
                            } else {
                                emptyList()
                            }
                        }

                        val eventDetails = details.eventFiles.map {
                            ServiceFlowFileListItem.ServiceFlowFileSongDetails.fromApi(it)
                        }

                        // finalList is only checked for emptiness at the end; the published state
                        // uses the two separate lists.
                        finalList.addAll(songDetails + eventDetails)
                        allEventDetails.addAll(eventDetails)
                        allSongDetails.addAll(songDetails)
                        // This runs once per data entry and publishes the event and song files
                        // collected from every entry so far.
                        _fileServiceFlowListFlow.value =
                            CallState.Success(ServicePlanningFileListState(allEventDetails.toList(), allSongDetails.toList()))
                    }
                    // This covers a null body, a null or empty data list, and entries that
                    // produced nothing. In the last case, the Success states already published are
                    // replaced by this Error.
                    if (finalList.isEmpty()) {
                        _fileServiceFlowListFlow.value =
                            CallState.Error(getString(R.string.you_have_no_event_files))
                    }
                }

                // A transport failure, or a non-success response passed on above, ends here. The
                // message text becomes the Error payload.
                override fun onFailure(call: Call<ServicePlanningFileListModel>, error: Throwable) {
                    _fileServiceFlowListFlow.value = CallState.Error(error.message.toString())
                }
            })
    }

    /**
     * Setting a new id makes the selection, led-by and selected-songs flows recompute.
     */
    fun setSelectedId(id: Long) {
        _selectedId.value = id
    }

    /**
     * The stored value only serves to trigger a recompute of playlistSongList.
     */
    fun playlistViewClick(isPlayListClicked: Boolean) {
        _isPlayListClicked.value = isPlayListClicked
    }

    /**
     * The stored value only serves to trigger a recompute of ledByPeopleUserList.
     */
    fun ledByViewViewClick(isLedByViewClicked: Boolean) {
        _isLedByViewClicked.value = isLedByViewClicked
    }
}
