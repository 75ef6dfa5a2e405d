/*
 * Each call takes the session token, and for calls about the signed-in user the stored uid, from
 * two private fields. It converts request objects to JSON strings with a reflective Moshi and
 * returns an unexecuted Retrofit Call; only tokenForUnityEnqueue and getProfileBitmap start their
 * request themselves. reloadSubdomain swaps the Retrofit instance and both API proxies together,
 * and reloadUserInfo refreshes token and uid. Both run once at init and read the stored settings
 * only when called, so they must be called again after SccrmSettings change.
 */
package mb.android.kits.sccrm.service

import mb.android.kits.sccrm.checkin.net.response.CampusesResponse
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.request.CheckinPeopleRequest
import mb.android.kits.sccrm.checkin.net.request.StoreSelfCheckinRequest
import mb.android.kits.sccrm.checkin.net.response.CheckInActiveResponse
import mb.android.kits.sccrm.checkin.net.response.CheckedInFamilyResponse
import mb.android.kits.sccrm.checkin.net.response.CheckinFamilyResponse
import mb.android.kits.sccrm.checkin.net.response.GroupsForPersonResponse
import mb.android.kits.sccrm.checkin.net.response.MetaDataResponse
import mb.android.kits.sccrm.checkin.net.response.PeopleForGroupResponse
import mb.android.kits.sccrm.checkin.net.response.SmartGroupsForPersonResponse
import mb.android.kits.sccrm.checkin.net.response.StationsResponse
import mb.android.kits.sccrm.directory.entities.ProfileVisibility
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.net.request.CreateFamilyRequest
import mb.android.kits.sccrm.directory.net.request.EditPersonRequest
import mb.android.kits.sccrm.directory.net.response.AddPersonResponse
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.directory.net.response.InTheseNotThoseResponse
import mb.android.kits.sccrm.directory.net.response.PeopleFilteredResponse
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.giving.net.response.GivingResponse
import mb.android.kits.sccrm.groups.net.response.PersonActionAddPersonResponse
import mb.android.kits.sccrm.interactions.InteractionResponse
import mb.android.kits.sccrm.interactions.InteractionTypesResponse
import mb.android.kits.sccrm.interactions.InteractionsResponse
import mb.android.kits.sccrm.network.BaseResponse
import mb.android.kits.sccrm.network.BaseResponseIgnoreData
import mb.android.kits.sccrm.network.CoercedAutocheckinResponse
import mb.android.kits.sccrm.network.SimpleSuccessBaseResponse
import mb.android.kits.sccrm.network.SuccessOrFailureOnlyResponse
import mb.android.kits.sccrm.service.SimpleChurchApi.PermissionFilter
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.signin.net.request.CreateAdminNoteRequest
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import mb.android.kits.sccrm.signin.net.response.CreateFamilyResponse
import mb.android.kits.sccrm.signin.net.response.LoginDataResponse
import mb.android.kits.sccrm.signin.net.response.MatchedFoundUserResponse
import mb.android.kits.sccrm.signin.net.response.OrganizationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The kit's entry to the church CRM: SimpleChurchApi built on the injected Retrofit, with the
 * session token and uid of the signed-in user filled in. Dependencies are injected in init, so the
 * first access requires SimpleChurchApplication.netComponent to be ready.
 */
object SimpleChurchService : SimpleChurchServiceInjections() {

    /**
     * Sent as the API key by the calls that need it: password login, password reset, contact
     * lookup, admin notes and both self check-in calls.
     */
    const val SCCRM_API_KEY_VALUE = "YOUR_SCCRM_API_KEY"

    /**
     * Session token and uid of the signed-in user, as SccrmSettings last stored them.
     */
    private var token = ""
    /**
     * 0 means no session; getPerson, checkInFamily and getGifts then send "0" as the uid.
     */
    private var uid = 0

    /**
     * Set in init before any method of the object can run, and replaced together with otherCalls
     * whenever the base URL changes.
     */
    private lateinit var api: SimpleChurchApi
    private lateinit var otherCalls: OtherCalls

    /**
     * KotlinJsonAdapterFactory reads Kotlin classes by reflection, so json() works for request
     * classes without a generated adapter.
     */
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    init {
        // Must come first: it sets retrofit, which the next lines read.
        SimpleChurchApplication.netComponent.inject(this)
        api = retrofit.create(SimpleChurchApi::class.java)
        otherCalls = retrofit.create(OtherCalls::class.java)
        // The proxies are built before this so that api and otherCalls are set even when no domain
        // is stored.
        reloadSubdomain()
        reloadUserInfo()
    }

    /**
     * Rebases the API on the church's CRM domain that SccrmSettings holds; without one the current
     * base URL stays.
     */
    fun reloadSubdomain() {
        val domain = SccrmSettings.load().domain
        if (!domain.isNullOrEmpty()) {
            retrofit = retrofit.newBuilder().baseUrl("https://$domain/").build()
            // Proxies made from the old Retrofit would keep the old base URL, so both are rebuilt;
            // retrofit itself is also replaced, so a later reload builds on the latest one.
            api = retrofit.create(SimpleChurchApi::class.java)
            otherCalls = retrofit.create(OtherCalls::class.java)
        }
    }

    /**
     * Takes the session token and uid from the session SccrmSettings holds (none: empty and 0).
     */
    fun reloadUserInfo() {
        val session = SccrmSettings.load().session
        // Without a session the token is empty, and calls that need one send an empty string.
        token = session?.session_id ?: ""
        uid = session?.uid ?: 0
    }

    /**
     * reified T selects the adapter for the argument's static type; the endpoints take the JSON as
     * a plain string argument, not as a converted body.
     */
    private inline fun <reified T> json(value: T): String = moshi.adapter(T::class.java).toJson(value)

    // region sign-in
    fun userSendOTC(sendOTCRequest: SendOTCRequest): Call<BaseResponse> = api.sendOTC(json(sendOTCRequest))

    /**
     * Runs before any session exists, so neither token nor API key is sent.
     */
    fun loginWithOTC(loginWithOTCRequest: LoginWithOTCRequest): Call<LoginDataResponse> =
            api.loginWithOTC(json(loginWithOTCRequest))

    /**
     * The token and uid held here stay as they were until the new session is saved to
     * SccrmSettings and reloadUserInfo runs.
     */
    fun loginWithCredentials(email: String, password: String): Call<LoginDataResponse> =
            api.sendLogin(SCCRM_API_KEY_VALUE, email, password)

    /**
     * Like the lookup and admin note calls below, this one sends the API key and no session token.
     */
    fun passwordReset(email: String): Call<BaseResponse> = api.passwordReset(SCCRM_API_KEY_VALUE, email)

    fun getUserContactInfo(email: String, contactInfo: String): Call<MatchedFoundUserResponse> =
            api.getUserByContactInfo(SCCRM_API_KEY_VALUE, email, contactInfo)

    fun createAdminNote(createAdminNoteRequest: CreateAdminNoteRequest): Call<SuccessOrFailureOnlyResponse> =
            api.createAdminNote(SCCRM_API_KEY_VALUE, json(createAdminNoteRequest))

    /**
     * Unlike most calls here, this one starts the request at once and reports only through
     * callback; it sends neither the API key nor the session token.
     */
    fun tokenForUnityEnqueue(unityToken: String, callback: Callback<SccrmLoginForUnityResponse>) =
            api.loginWithUnity(SccrmLoginForUnityRequest(unityToken)).enqueue(callback)

    /**
     * This and the calls that follow send only the session token, so they expect a signed-in user.
     */
    fun getOrganization(): Call<OrganizationResponse> = api.getOrganization(token)

    fun getMetaData(): Call<MetaDataResponse> = api.getMetaData(token)

    fun campuses(): Call<CampusesResponse> = api.campuses(token)
    // endregion

    // region people
    fun getPerson(): Call<GetPersonResponse> = api.getPerson(token, uid.toString())

    /**
     * The parameter hides the stored uid, so this fetches any person given, sent as the decimal
     * string of the Long.
     */
    fun getPersonByUid(uid: Long): Call<GetPersonResponse> = api.getPerson(token, uid.toString())

    /**
     * A person with a family (fid above 0) is added to it with their relationship; otherwise a
     * person is added on their own, with the session token when there is one (sign-up has none).
     */
    fun addPerson(request: AddPersonRequest): Call<AddPersonResponse> = with(request) {
        // With a family only the basic fields go out with fid and relationship; e.g. fid 12 takes
        // this branch, fid 0 or below the one after it, and the request's other fields are dropped
        // here.
        if (fid > 0) {
            api.addPersonWithFamily(token, fname, lname, male, dateBirth, phoneCell, mail, address, city,
                    state, zipcode, fid, relationship)
        } else {
            // An empty token becomes null. Arguments are positional, so their order must match
            // SimpleChurchApi.addPerson exactly; the literal nulls are the slots this call leaves
            // unset.
            api.addPerson(token.ifEmpty { null }, fname, lname, formalFullName, preferredName, male,
                    phoneCell, phoneHome, phoneWork, mail, secondaryEmail, address, city, state, zipcode,
                    country, null, null, addressLabel, address2, city2, state2, zipcode2, country2, null, null,
                    address2Label, campusId, dateBirth, dateBaptism, dateDeath, envNum, null)
        }
    }

    fun editPerson(request: EditPersonRequest): Call<BaseResponseIgnoreData> = with(request) {
        // Unlike addPerson, every field is sent, address dates included; order must match
        // SimpleChurchApi.editPerson exactly.
        api.editPerson(token, userId.toString(), fname, lname, formalFullName, preferredName, male,
                phoneCell, phoneHome, phoneWork, mail, secondaryMail, address, city, state, zipcode, country,
                addressStartDate, addressEndDate, addressLabel, address2, city2, state2, zipcode2, country2,
                address2StartDate, address2EndDate, address2Label, campusId, dateBirth, dateBaptism,
                dateDeath, envNum)
    }

    /**
     * The primary person's uid goes as its own argument, and the request object is passed whole
     * for Retrofit's converter rather than through json().
     */
    fun createFamily(request: CreateFamilyRequest): Call<CreateFamilyResponse> =
            api.createFamily(token, request.primary.uid.toString(), request)

    /**
     * uid picks the person whose visibility changes, which need not be the signed-in user; the
     * settings go as a JSON string.
     */
    fun updatePersonVisibility(uid: Int, request: ProfileVisibility): Call<GetPersonResponse> =
            api.updateVisibilitySettings(token, uid, json(request))

    /**
     * The body is passed on as built by the caller, with no conversion.
     */
    fun saveProfilePicture(body: RequestBody, uid: String): Call<SimpleSuccessBaseResponse> =
            api.saveProfilePicture(token, uid, body)

    /**
     * The thumbnail's address on the church's domain; a timestamp is added as a query so a new
     * picture is not taken from a cache.
     */
    fun profileImageThumbFullUrl(uid: Int, timestamp: Long?): String =
            SccrmOrg.photoUri(uid.toLong()).toString() + (timestamp?.let { "?t=$it" } ?: "")

    /**
     * Loads the person's thumbnail; the callback gets null when it cannot be loaded.
     */
    fun getProfileBitmap(uid: Int, timestamp: Long, callback: (Bitmap?) -> Unit) {
        // The full thumbnail URL goes to the call together with the token, so the timestamp query
        // is part of the request.
        api.getProfileBitmap(token, profileImageThumbFullUrl(uid, timestamp)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // body() is null on a non-2xx reply and decodeStream returns null for bytes it
                // cannot decode, so both reach the callback as null; use closes the stream.
                callback(response.body()?.byteStream()?.use { BitmapFactory.decodeStream(it) })
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure also gives null, so the caller cannot tell it apart from a
                // missing picture.
                callback(null)
            }
        })
    }

    /**
     * A null search is sent as an empty string, the filter as its apiValue, and limit is widened
     * to Long.
     */
    fun getPeopleFiltered(permissionFilter: PermissionFilter, searchQuery: String?, interactionTypeId: Long?,
                          offset: Long, limit: Int): Call<PeopleFilteredResponse> =
            api.getPeopleFiltered(token, permissionFilter.apiValue, searchQuery ?: "", interactionTypeId, offset,
                    limit.toLong())

    fun updateNote(uid: Long, note: String): Call<BaseResponseIgnoreData> = api.updateNote(token, uid, note)

    /**
     * A separate endpoint from updateNote; each writes only its own note.
     */
    fun updateCheckinNote(uid: Long, note: String): Call<BaseResponseIgnoreData> =
            api.updateCheckinNote(token, uid, note)
    // endregion

    // region groups
    fun muxPeopleGroups(lastSyncTime: Long): Call<PeopleGroupsMuxResponse> =
            api.muxPeopleGroups(token, json(MuxRequest(
                    people = "api/people?updatedSince=$lastSyncTime",
                    groups = "api/groups?updatedSince=$lastSyncTime",
                    groupMembership = "api/people/gid_uid_table/$lastSyncTime")))

    /**
     * The sections of one mux call, each the path of the request it stands for.
     */
    private data class MuxRequest(val people: String, val groups: String, val groupMembership: String)

    /**
     * The body is passed as prepared by the caller, with timestamp as its own argument.
     */
    fun joinPeopleGroups(body: RequestBody, timestamp: Long): Call<PeopleGroupsMuxResponse.Data.GroupMembership> =
            api.joinPeopleGroups(token, body, timestamp)

    fun inTheseButNotThoseGroups(body: RequestBody): Call<InTheseNotThoseResponse> =
            api.inTheseButNotThoseGroups(token, body)

    fun getGroupsToJoin(): Call<PeopleGroupsMuxResponse.Data.Groups> = api.getGroupsToJoin(token)

    fun personActionAddPerson(body: RequestBody): Call<PersonActionAddPersonResponse> =
            api.personActionAddPerson(token, body)

    /**
     * The endpoint takes lists of people and groups, so the single uid and groupId go as one-item
     * lists; setGroupActivation and updateJoinDate do the same.
     */
    fun removeFromGroup(uid: Long, groupId: Long): Call<BaseResponseIgnoreData> =
            api.removePeopleFromGroups(token, listOf(uid), listOf(groupId))

    fun setGroupActivation(uid: Long, groupId: Long, active: Boolean): Call<BaseResponseIgnoreData> =
            api.setGroupActivation(token, listOf(uid), listOf(groupId), active)

    fun updateJoinDate(uid: Long, groupId: Long, joinDate: String): Call<BaseResponseIgnoreData> =
            api.updateJoinDate(token, listOf(uid), listOf(groupId), joinDate)

    /**
     * Goes through OtherCalls; gid is put into the request path.
     */
    fun peopleForGroup(gid: String): Call<PeopleForGroupResponse> = otherCalls.peopleForGroup(token, gid)
    // endregion

    // region check-in
    fun checkInActive(): Call<CheckInActiveResponse> = api.getCheckInActive()

    /**
     * Stations, groups and the checked-in family below need only the token.
     */
    fun stations(): Call<StationsResponse> = api.getStations(token)

    fun allGroups(): Call<GroupsForPersonResponse> = api.getAllGroups(token)

    fun checkedInFamily(): Call<CheckedInFamilyResponse> = api.getCheckedInFamily(token)

    /**
     * Uses the stored uid, so this is always the signed-in user's family.
     */
    fun checkInFamily(): Call<CheckinFamilyResponse> = api.getCheckinFamily(token, uid.toString())

    /**
     * uid is passed as a string and may be any person's.
     */
    fun groupsForCheckinPerson(uid: String): Call<GroupsForPersonResponse> =
            api.getGroupsForCheckinPerson(token, uid)

    fun smartGroupsForPersonCheckin(stationId: String, uid: String): Call<SmartGroupsForPersonResponse> =
            api.getSmartGroupsForPersonCheckin(token, stationId, uid)

    /**
     * Sends both the API key and the session token with the request as JSON; storeSelfCheckinPut
     * does the same through its own SimpleChurchApi method.
     */
    fun storeSelfCheckin(request: StoreSelfCheckinRequest): Call<CoercedAutocheckinResponse> =
            api.storeSelfCheckin(SCCRM_API_KEY_VALUE, token, json(request))

    fun storeSelfCheckinPut(request: StoreSelfCheckinRequest): Call<CoercedAutocheckinResponse> =
            api.storeSelfCheckinPut(SCCRM_API_KEY_VALUE, token, json(request))

    /**
     * Goes through OtherCalls, where the JSON is sent as the form field json.
     */
    fun checkinPeople(request: CheckinPeopleRequest): Call<CheckedInFamilyResponse> =
            otherCalls.checkinPeople(token, json(request))
    // endregion

    fun getGifts(): Call<GivingResponse> = api.getGifts(token, uid.toString())

    // region interactions
    fun getInteraction(interactionId: Long): Call<InteractionResponse> = api.getInteraction(token, interactionId)

    /**
     * Needs only the session token.
     */
    fun getInteractionTypes(): Call<InteractionTypesResponse> = api.getInteractionTypes(token)

    /**
     * Interactions assigned to userId, open ones by due date, completed ones by completion date.
     */
    fun getUserInteractions(userId: Long, completed: Boolean, offset: Long, limit: Int): Call<InteractionsResponse> =
            api.getInteractions(token, completed, userId, offset, limit.toLong(), sortBy(completed))

    /**
     * Interactions of everyone (the API has no filter for leaving one assignee out, so excludeUserId
     * can not narrow the list).
     */
    fun getOthersInteractions(excludeUserId: Long?, completed: Boolean, offset: Long, limit: Int): Call<InteractionsResponse> =
            api.getInteractions(token, completed, null, offset, limit.toLong(), sortBy(completed))

    /**
     * completed true sorts by "dateCompleted", false by "dateCompleteBy".
     */
    private fun sortBy(completed: Boolean) = if (completed) "dateCompleted" else "dateCompleteBy"

    /**
     * A missing due date is sent empty.
     */
    fun addInteraction(typeId: Long, targetUserId: Long, assignedUserId: Long, instructions: String, summary: String,
                       completed: Boolean, notifyOnComplete: Boolean, dateCompleteBy: String?,
                       dateCompleted: String): Call<BaseResponseIgnoreData> =
            api.addInteraction(token, typeId, targetUserId, assignedUserId, instructions, summary, completed,
                    notifyOnComplete, dateCompleteBy ?: "", dateCompleted)

    /**
     * The flags go out as 1 and 0, as the edit endpoint takes them.
     */
    fun editInteraction(interactionId: Long, typeId: Long, targetUserId: Long, assignedUserId: Long,
                        instructions: String, summary: String, completed: Boolean, notifyOnComplete: Boolean,
                        dateCompleteBy: String?, dateCompleted: String): Call<BaseResponseIgnoreData> =
            api.editInteraction(token, interactionId, typeId, targetUserId, assignedUserId, instructions, summary,
                    if (completed) 1 else 0, if (notifyOnComplete) 1 else 0, dateCompleteBy ?: "", dateCompleted)

    /**
     * Unlike editInteraction, complete is passed as a Boolean, not as 1 or 0.
     */
    fun updateInteraction(id: Long, summary: String, complete: Boolean, completedDate: String): Call<BaseResponseIgnoreData> =
            api.updateInteraction(token, id, summary, complete, completedDate)
    // endregion

    /**
     * Calls of the kit that SimpleChurchApi does not declare.
     */
    private interface OtherCalls {
        // Retrofit only accepts @Field parameters on a @FormUrlEncoded method, so the body goes as
        // application/x-www-form-urlencoded.
        @FormUrlEncoded
        @POST("api/childcheckin/checkin_people")
        fun checkinPeople(
                @Header(SimpleChurchApi.SESSION_ID) token: String,
                @Field("json") json: String
        ): Call<CheckedInFamilyResponse>

        // Retrofit URL-encodes the gid value before putting it into the path.
        @GET("api/groups/{gid}/people")
        fun peopleForGroup(
                @Header(SimpleChurchApi.SESSION_ID) token: String,
                @Path("gid") gid: String
        ): Call<PeopleForGroupResponse>
    }
}
