/*
 * Syncs people, groups and group memberships from the service into the local database, with one
 * shared in-flight flag and the session id captured when the request starts. requestData waits for
 * GetPersonProvider to succeed, then fetches changes since lastSyncTime. It saves those changes on
 * a background coroutine and moves the sync cutoff forward when every save step succeeds. On a
 * non-initial sync it also fetches people who are in groups marked unsynced but not in synced
 * groups, saves them, and then requests memberships for those groups. Listeners get onRequest at
 * the start and then either onFailure or onComplete, alongside the callback's CallState.
 */
package mb.android.kits.sccrm.signin.net

import android.util.Log
import java.util.AbstractMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.coreDb.CoreDatabase
import mb.android.kits.sccrm.coreDb.DataBaseDatasource
import mb.android.kits.sccrm.coreDb.dto.GroupIdsAndUnsyncedStatus
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.directory.entities.GroupPersonJoin
import mb.android.kits.sccrm.directory.net.response.InTheseNotThoseResponse
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.session.entities.SessionMetadata
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A process-wide singleton, so every caller shares isRunning, requestSessionId, lastSyncTime and
 * the listener set; they are read and written both from Retrofit callbacks and from
 * Dispatchers.Default coroutines.
 */
object MuxCallProvider {

    /**
     * Set to true once a request passes the connectivity check. Each exit path of requestData
     * resets it, and so does onLogout.
     */
    var isRunning = false
    /**
     * Each stage compares this against the current SessionUser.sessionId(), so results that arrive
     * after the session changed are reported as errors instead of being saved.
     */
    private var requestSessionId: String? = null
    private val connectivityChecker = ConnectivityChecker.instance
    private val listeners = mutableSetOf<SyncListener>()
    /**
     * A cutoff in epoch seconds that is passed to muxPeopleGroups; 0 means an initial sync. It is
     * read from saved settings once, when the object initialises.
     */
    private var lastSyncTime = SccrmSettings.load().lastSuccessfulSync
    /**
     * Because listeners is a set, adding the same listener twice keeps a single entry; both
     * functions return whether the set changed.
     */
    fun addListener(listener: SyncListener) = listeners.add(listener)
    fun removeListener(listener: SyncListener) = listeners.remove(listener)

    /**
     * The callback gets Loading first, then exactly one Error or Success. Loading, Error and
     * Success go to the same callback that GetPersonProvider's stage reports through.
     */
    fun requestData(callback: ((CallState<Boolean>) -> Unit)?) {
        // A call made while a sync is in flight returns at once; its callback never hears even
        // Loading.
        if (isRunning) return
        callback?.invoke(CallState.Loading)

        // Failing here changes no state, so isRunning stays false and a later call can retry.
        if (!connectivityChecker.isConnected()) {
            callback?.invoke(CallState.Error("Not connected to data"))
            return
        }
        else {
            isRunning = true
            requestSessionId = SessionUser.sessionId()
            listeners.forEach { it.onRequest() }
            // The mux request below is only made after this provider reports Success; an Error
            // from it ends the whole sync.
            GetPersonProvider(connectivityChecker).requestData { getPersonProvider ->
                if (requestSessionId != SessionUser.sessionId()) {
                    callback?.invoke(CallState.Error("Error without data"))
                    listeners.forEach { it.onFailure() }
                    isRunning = false
                    requestSessionId = null
                }else {
                    when (getPersonProvider) {
                        is CallState.Success -> {
                            // Taken before the request is sent, so the next cutoff is no later
                            // than the moment these changes were requested.
                            val currentSyncTime = System.currentTimeMillis() / 1000
                            val serviceCall = SimpleChurchService.muxPeopleGroups(lastSyncTime)
                            serviceCall.enqueue(object : Callback<PeopleGroupsMuxResponse> {
                                override fun onFailure(call: Call<PeopleGroupsMuxResponse>, t: Throwable) {
                                    callback?.invoke(CallState.Error(t.localizedMessage ?: t.toString()))
                                    listeners.forEach { it.onFailure() }
                                    isRunning = false
                                    requestSessionId = null
                                }

                                override fun onResponse(call: Call<PeopleGroupsMuxResponse>,
                                                        response: Response<PeopleGroupsMuxResponse>) {
                                    // A null requestSessionId also fails this check, which happens
                                    // when onLogout ran while the request was in flight.
                                    if (!response.isSuccessful || response.body()?.data == null ||
                                            requestSessionId == null ||
                                            requestSessionId != SessionUser.sessionId()) {
                                        callback?.invoke(CallState.Error("Error with data"))
                                        listeners.forEach { it.onFailure() }
                                        isRunning = false
                                        requestSessionId = null
                                        return
                                    }
                                    else {
                                        // These flags are written and read only inside the
                                        // coroutine below; they decide whether the cutoff
                                        // advances.
                                        var errorSavingFirstPartOfSync = false
                                        var errorSavingGidUids = false
                                        var savedFirstPartOfSync = false
                                        response.body()?.let {
                                            // Database writes run off the main thread; the results
                                            // are posted back to Main at the end.
                                            GlobalScope.launch(Dispatchers.Default) {
                                                try {
                                                    try {
                                                        // The second argument is true only when lastSyncTime
                                                        // is 0, which means this is the first sync since
                                                        // install or logout.
                                                        CoreDatabase.database.personDao().upsertIgnoreAndHandlePeopleDeletions(it.data.people.data,
                                                                isInitialSync(lastSyncTime))
                                                    }catch (ex: Exception) {
                                                        errorSavingFirstPartOfSync = true
                                                        Log.e("Mux", ex.localizedMessage)
                                                    }
                                                    // Loaded before the saves so it can be written back
                                                    // with the new cutoff once every step has succeeded.
                                                    val settings = SccrmSettings.load()
                                                    try {
                                                        // A null directory group id is passed on as 0.
                                                        DataBaseDatasource().upsert(it.data.groups, isInitialSync(lastSyncTime), SccrmOrg.directoryGroupId() ?: 0)
                                                    }
                                                    catch (ex: Exception) {
                                                        errorSavingFirstPartOfSync = true
                                                        Log.e("Mux", ex.localizedMessage)
                                                    }
                                                    var groupDao = CoreDatabase.database.groupDao()
                                                    //if we don't already have it, add the directory group
                                                    if (SessionMetadata.directoryEnabled()) {
                                                        // Makes sure a directory group row exists: if the
                                                        // row is missing or its name is blank, a group named
                                                        // "Directory" is inserted with the directory id, or
                                                        // 0 when there is none.
                                                        var directoryGroup = groupDao.loadGroupByIdNotLive(SccrmOrg.directoryGroupId()?.toInt() ?: 0)
                                                        if (directoryGroup?.name.isNullOrBlank()) {
                                                            directoryGroup = Group("Directory", SccrmOrg.directoryGroupId()?.toInt() ?: 0)
                                                            groupDao.insertGroup(directoryGroup)
                                                        }
                                                    }
                                                    // Membership is only processed when the JSON decoded
                                                    // into a map; any other shape leaves
                                                    // errorSavingGidUids false.
                                                    if (response.body()?.data?.groupMembership?.data is AbstractMap<*, *>) {
                                                        errorSavingGidUids = processGidUidJson(response.body()?.data?.groupMembership?.data as AbstractMap<*, *>)
                                                    }
                                                    // The new cutoff is persisted only when the people
                                                    // saves, group saves and membership processing all
                                                    // reported no error.
                                                    if (successfulFirstPartOfSync(errorSavingFirstPartOfSync, errorSavingGidUids)) {
                                                        settings.apply {
                                                            lastSuccessfulSync = currentSyncTime
                                                        }.save(SimpleChurchApplication.application)
                                                        savedFirstPartOfSync = true
                                                    }
                                                    //now we do everything we need to start doing the unsynced changes.
                                                    try {
                                                        // lastSyncTime still holds the old cutoff here (it
                                                        // is updated further down), so the very first sync
                                                        // skips the unsynced-group handling.
                                                        if (!isInitialSync(lastSyncTime)) {
                                                            var groupIdsAndUnsyncedStatus = DataBaseDatasource().loadGroupIdsAndUnsyncedStatus()
                                                            handleUnsyncedPeople(groupIdsAndUnsyncedStatus)
                                                        }
                                                    }
                                                    catch (ex: Exception) {
                                                        Log.e("Mux", ex.localizedMessage)
                                                    }
                                                }catch (ex: Exception) {
                                                    Log.e("Mux", ex.localizedMessage)
                                                }
                                                // Reset after the database work whatever exceptions
                                                // occurred, and before listeners hear the outcome,
                                                // so an onComplete handler can start another sync.
                                                isRunning = false
                                                requestSessionId = null
                                                // The in-memory cutoff, like the persisted value,
                                                // only advances on a fully successful save.
                                                if (savedFirstPartOfSync) {
                                                    lastSyncTime = currentSyncTime
                                                }
                                                // True when any of the people list, membership map
                                                // or groups list is non-empty. For example, 0
                                                // people, an empty map and 2 groups gives true.
                                                val dataChanged = response.body()?.data?.people?.data?.isNotEmpty() == true ||
                                                        (response.body()?.data?.groupMembership?.data as? AbstractMap<*, *>)?.isNotEmpty() == true ||
                                                        response.body()?.data?.groups?.data?.isNotEmpty() == true
                                                launch(Dispatchers.Main) {
                                                    // response.isSuccessful is always true here, because
                                                    // unsuccessful responses returned earlier.
                                                    callback?.invoke(CallState.Success(response.isSuccessful))
                                                    listeners.forEach { it.onComplete(dataChanged) }
                                                }
                                            }
                                        }
                                    }

                                }
                            })
                        }
                        is CallState.Error -> {
                            callback?.invoke(CallState.Error("Error without data"))
                            listeners.forEach { it.onFailure() }
                            isRunning = false
                            requestSessionId = null
                        }
                        is CallState.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * Sends the ids of unsynced groups as the gids form field. It saves the returned membership
     * map and then marks every group as sync completed. Network failures and non-map bodies leave
     * the groups marked unsynced.
     */
    private fun handleUnsyncedJoins(groupIdsAndUnsyncedStatus: List<GroupIdsAndUnsyncedStatus>) {
        if (groupIdsAndUnsyncedStatus.any {it.unsynced}) {
            val unsyncedGids = groupIdsAndUnsyncedStatus.filter { it.unsynced }
                    .joinToString(separator = ",", prefix = "[", postfix = "]") {
                        it.groupId.toString()
                    }
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("gids", unsyncedGids)
            SimpleChurchService.joinPeopleGroups(builder.build(), 0).enqueue(object : Callback<PeopleGroupsMuxResponse.Data.GroupMembership> {
                override fun onResponse(call: Call<PeopleGroupsMuxResponse.Data.GroupMembership>, response: Response<PeopleGroupsMuxResponse.Data.GroupMembership>) {
                    response.body()?.let {
                        var errorSavingGidUids = false
                        if (response.body()?.data is AbstractMap<*, *>) {
                            GlobalScope.launch(Dispatchers.Default) {
                                errorSavingGidUids = processGidUidJson((response.body()?.data
                                        as AbstractMap<*, *>))
                                val groupDao = CoreDatabase.database.groupDao()
                                // Runs after the membership map has been saved, in the same
                                // coroutine, and only when the body's data was a map.
                                groupDao.setAllToSyncCompleted()
                            }


                        }
                    }
                }

                override fun onFailure(call: Call<PeopleGroupsMuxResponse.Data.GroupMembership>, t: Throwable) {}
            })
        }
    }

    /**
     * Does nothing unless at least one group is unsynced. For example, synced group 1 and unsynced
     * group 2 send in "[2]" and notIn "[1]". The returned people are saved with the initial-sync
     * flag false.
     */
    private fun handleUnsyncedPeople(groupIdsAndUnsyncedStatus: List<GroupIdsAndUnsyncedStatus>) {
        if (groupIdsAndUnsyncedStatus.any {it.unsynced}) {
            val syncedGids = groupIdsAndUnsyncedStatus.filter { !it.unsynced }
                    .joinToString(separator = ",", prefix = "[", postfix = "]") {
                        it.groupId.toString()
                    }
            val unsyncedGids = groupIdsAndUnsyncedStatus.filter { it.unsynced }
                    .joinToString(separator = ",", prefix = "[", postfix = "]") {
                        it.groupId.toString()
                    }
            SimpleChurchService.inTheseButNotThoseGroups(buildInTheseNotThoseForm(unsyncedGids, syncedGids)).enqueue(
                    object : Callback<InTheseNotThoseResponse> {
                        override fun onResponse(call: Call<InTheseNotThoseResponse>, response: Response<InTheseNotThoseResponse>) {
                            try {
                                response.body()?.let {
                                    GlobalScope.launch(Dispatchers.Default) {
                                        // The people are saved before the join request, because
                                        // processGidUidJson drops any uid that is not already in
                                        // the local person table.
                                        CoreDatabase.database.personDao().upsertIgnoreAndHandlePeopleDeletions(InTheseNotThoseResponse.mapToPeople(it.data), false)
                                        handleUnsyncedJoins(groupIdsAndUnsyncedStatus)
                                    }

                                }
                            }
                            catch (ex: Exception) {
                                Log.e("Mux", ex.localizedMessage)
                            }
                        }

                        override fun onFailure(call: Call<InTheseNotThoseResponse>, t: Throwable) {}

                    })
        }
    }

    /**
     * Builds a multipart form with two text fields, "in" and "notIn", each holding a bracketed,
     * comma-separated id list.
     */
    private fun buildInTheseNotThoseForm(inGroups: String, notInGroups: String): MultipartBody {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("in", inGroups)
        builder.addFormDataPart("notIn", notInGroups)
        return builder.build()
    }

    //region Join Table Utils
    fun processGidUidJson(records: AbstractMap<*, *>?): Boolean {
        // Loaded into hash sets below so each membership entry is checked against known ids in
        // constant time.
        var allPersonUids = CoreDatabase.database.personDao().loadAllPersonUids()
        var allGroupGids = CoreDatabase.database.groupDao().loadAllGroupGids()

        var personIdSet = HashSet<Long>()
        var groupIdSet = HashSet<Long>()

        allGroupGids?.let {
            groupIdSet.addAll(it)
        }

        allPersonUids?.let {
            personIdSet.addAll(it)
        }

        var inserts = ArrayList<GroupPersonJoin>()
        var deletes = ArrayList<GroupPersonJoin>()
        var errorCreatingJoinsSavingFirstPart = false

        records?.forEach { record ->
            if (record.value is AbstractMap<*, *>) {
                val groupId = (record.value as AbstractMap<*, *>)
                /**
                 * The key is the group id as a decimal string, for example "12" becomes 12L.
                 */
                val gid = (record.key as String).toLong()

                if (groupId["updated"] != null) {
                    try {
                        val uids = groupId["updated"]
                        (uids as ArrayList<AbstractMap<*, *>>).forEach {
                            // Takes the entry's first value. For example, {"uid": 45.0} becomes
                            // 45L; a value that is not a Double throws and flags the error.
                            val uid = it.map { it.value }.first()
                            val longUid = (uid as Double).toLong()
                            
                            // Pairs whose group or person is unknown locally are skipped without
                            // flagging an error.
                            if (groupIdSet.contains(gid) && personIdSet.contains(longUid)) {
                                inserts.add(GroupPersonJoin(longUid, gid))
                            }
                        }
                    } catch (ex: Exception) {
                        errorCreatingJoinsSavingFirstPart = true
                        Log.e("Group Join", ex.message, ex)
                    }
                }

                if (groupId["deleted"] != null) {
                    try {
                        val uids = groupId["deleted"]
                        (uids as ArrayList<AbstractMap<*, *>>).forEach {
                            val uid = it.map { it.value }.first()
                            val longUid = (uid as Double).toLong()
                            
                            if (groupIdSet.contains(gid) && personIdSet.contains(longUid)) {
                                deletes.add(GroupPersonJoin(longUid, gid))
                            }
                        }
                    } catch (ex: Exception) {
                        errorCreatingJoinsSavingFirstPart = true
                        Log.e("Group Join", ex.message, ex)
                    }
                }
            } else {
                // A group value that is not a map counts as an error for the whole batch; the
                // other groups are still processed.
                errorCreatingJoinsSavingFirstPart = true
                Log.e("record type: ", record.value?.javaClass?.canonicalName ?: "unknown")
            }
        }

        // The collected joins are written even when an error was flagged, so valid records are
        // saved and only the cutoff is held back.
        processGroupPersonRecords(inserts, deletes)

        return errorCreatingJoinsSavingFirstPart
    }

    /**
     * Deletes run before inserts, so a pair that appears in both lists ends up present.
     */
    private fun processGroupPersonRecords(insertRecords: ArrayList<GroupPersonJoin>, deleteRecords: ArrayList<GroupPersonJoin>) {
        //Remove deletes first.
        if (deleteRecords.any()) {
            CoreDatabase.database.groupPersonJoionDao().deleteRecords(deleteRecords)
        }
        if (insertRecords.any()) {
            CoreDatabase.database.groupPersonJoionDao().insertRecords(insertRecords)
        }
    }
    //endregion

    fun firstSyncRunning() = lastSyncTime == 0L && isRunning

    /**
     * The next sync becomes an initial sync in memory, and clearing requestSessionId makes any
     * in-flight mux response fail its session check. Saved settings are not touched here.
     */
    fun onLogout() {
        lastSyncTime = 0L
        isRunning = false
        requestSessionId = null
    }

    private fun isInitialSync(lastSuccessfulSyncTime: Long): Boolean = lastSuccessfulSyncTime == 0L
    /**
     * True only when neither flag is set.
     */
    private fun successfulFirstPartOfSync(errorSavingFirstPartOfSync: Boolean, errorSavingGidUids: Boolean)
            = !errorSavingFirstPartOfSync && !errorSavingGidUids

    /**
     * onComplete is posted on Dispatchers.Main. onRequest and onFailure run on whichever thread
     * runs the surrounding requestData code or network callback.
     */
    interface SyncListener {
        fun onRequest()
        fun onComplete(dataChanged: Boolean)
        fun onFailure()
    }
}
