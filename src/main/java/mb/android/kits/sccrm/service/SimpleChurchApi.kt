/*
 * Declares the HTTP contract that Retrofit turns into a client for the backend. Each method maps
 * to one endpoint, and its annotations set the verb, the path, the headers and how each argument
 * is encoded. Most calls authenticate with a session id header. A few send an API key header
 * instead of it or alongside it, and some send neither. Arguments travel as form fields, query
 * parameters, path segments, multipart parts or a body the caller builds. Several endpoints take
 * one form field holding JSON text that the caller has already serialized. Every method returns a
 * Retrofit Call, so nothing is sent until the caller executes or enqueues it, and replies are
 * parsed by whatever converter the Retrofit instance was built with.
 */
package mb.android.kits.sccrm.service

import mb.android.kits.sccrm.checkin.net.response.CampusesResponse
import mb.android.kits.sccrm.checkin.net.response.CheckInActiveResponse
import mb.android.kits.sccrm.checkin.net.response.CheckedInFamilyResponse
import mb.android.kits.sccrm.checkin.net.response.CheckinFamilyResponse
import mb.android.kits.sccrm.checkin.net.response.GroupsForPersonResponse
import mb.android.kits.sccrm.checkin.net.response.MetaDataResponse
import mb.android.kits.sccrm.checkin.net.response.PeopleForGroupResponse
import mb.android.kits.sccrm.checkin.net.response.SmartGroupsForPersonResponse
import mb.android.kits.sccrm.checkin.net.response.StationsResponse
import mb.android.kits.sccrm.directory.net.request.CreateFamilyRequest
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
import mb.android.kits.sccrm.signin.net.response.CreateFamilyResponse
import mb.android.kits.sccrm.signin.net.response.LoginDataResponse
import mb.android.kits.sccrm.signin.net.response.MatchedFoundUserResponse
import mb.android.kits.sccrm.signin.net.response.OrganizationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. Kotlin fills in the
 * default arguments below at the call site before the proxy is invoked, so Retrofit only ever
 * receives concrete values. A Call can be executed only once, and retrying needs clone().
 */
interface SimpleChurchApi {

    /**
     * The header names are const because annotation arguments must be compile-time constants.
     */
    companion object {
        const val SCCRM_API_KEY = "SCCRM-APIKEY"
        /**
         * This is the session header that authenticated calls carry. campuses() spells the same
         * name out literally instead of using this constant, so renaming the constant leaves that
         * call unchanged.
         */
        const val SESSION_ID = "X-SessionId"
    }

    /**
     * The single json form field carries JSON text the caller has already serialized. Retrofit
     * form-encodes it as one value, so braces and quotes arrive percent-escaped.
     */
    @FormUrlEncoded
    @POST("api/v2/user/send_otc")
    fun sendOTC(@Field("json") json: String): Call<BaseResponse>

    /**
     * The return_perms=true flag is fixed in the path, so every request adds it without a
     * parameter. The reply uses the same LoginDataResponse type as sendLogin.
     */
    @FormUrlEncoded
    @POST("api/v2/user/login_with_otc?return_perms=true")
    fun loginWithOTC(@Field("json") json: String): Call<LoginDataResponse>

    /**
     * Authenticated only by the session header, with no API key.
     */
    @GET("api/organization")
    fun getOrganization(
            @Header(SESSION_ID) token: String
    ): Call<OrganizationResponse>

    /**
     * The Kotlin parameter email is posted under the form key username, next to password and the
     * API key header. Like loginWithOTC, it asks for permissions through the fixed query flag.
     */
    @FormUrlEncoded
    @POST("api/user/login?return_perms=true")
    fun sendLogin
                (
            @Header(SCCRM_API_KEY) sccrmApiKey: String,
            @Field("username") email: String,
            @Field("password") password: String
    ): Call<LoginDataResponse>


    /**
     * Sends only the API key and the username field, and parses the reply as a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/user/password")
    fun passwordReset(
            @Header(SCCRM_API_KEY) sccrmApiKey: String,
            @Field("username") email: String
    ): Call<BaseResponse>

    /**
     * The leading slash resolves this path from the host root and drops any path segment of the
     * base URL, unlike the relative paths used elsewhere. The converter serializes the body, and
     * no auth header is added.
     */
    @POST("/api/user/unity_session_login")
    fun loginWithUnity(
            @Body requestBody: SccrmLoginForUnityRequest
    ): Call<SccrmLoginForUnityResponse>


    /**
     * no-cache tells OkHttp's cache and any intermediate caches to revalidate instead of returning
     * a stored status, so each poll reflects the server. No session or key header is sent.
     */
    @Headers("Cache-Control: no-cache")
    @GET("api/v2/checkin/self_checkin_status")
    fun getCheckInActive(): Call<CheckInActiveResponse>

    /**
     * Every parameter defaults to null, and Retrofit leaves null form fields out. A caller names
     * only the fields it knows, so addPerson(token = t, fname = "Ann", lname = "Lee") posts just
     * fname and lname. Gender goes out as an integer under the key male.
     */
    @FormUrlEncoded
    @POST("api/people") // with default init params
    fun addPerson
                (
            @Header(SESSION_ID) token: String? = null,
            @Field("fname") fname: String? = null,
            @Field("lname") lname: String? = null,
            @Field("formalFullName") formalFullName: String? = null,
            @Field("preferredName") preferredName: String? = null,
            @Field("male") genderId: Int? = null,
            @Field("phoneCell") phoneCell: String? = null,
            @Field("phoneHome") phoneHome: String? = null,
            @Field("phoneWork") phoneWork: String? = null,
            @Field("mail") mail: String? = null,
            @Field("secondaryEmail") secondaryEmail: String? = null,
            @Field("address") address: String? = null,
            @Field("city") city: String? = null,
            @Field("state") state: String? = null,
            @Field("zipcode") zipcode: String? = null,
            @Field("country") country: String? = null,
            @Field("addressStartDate") addressStartDate: String? = null,
            @Field("addressEndDate") addressEndDate: String? = null,
            @Field("addressLabel") addressLabel: String? = null,
            @Field("address2") address2: String? = null,
            @Field("city2") city2: String? = null,
            @Field("state2") state2: String? = null,
            @Field("zipcode2") zipcode2: String? = null,
            @Field("country2") country2: String? = null,
            @Field("address2StartDate") address2StartDate: String? = null,
            @Field("address2EndDate") address2EndDate: String? = null,
            @Field("address2Label") address2Label: String? = null,
            @Field("campusId") campusId: Int? = null,
            @Field("dateBirth") dateBirth: String? = null,
            @Field("dateBaptism") dateBaptism: String? = null,
            @Field("dateDeath") dateDeath: String? = null,
            @Field("envNum") envNum: Long? = null,
            @Field("fid") fid: Int? = null
    ): Call<AddPersonResponse>

    /**
     * Posts to the same endpoint as addPerson, but most fields are non-null, so each one is always
     * posted, even as an empty string. fid defaults to 0 and is therefore always present, next to
     * relationship. Only male may be null, and then it is omitted.
     */
    @FormUrlEncoded
    @POST("api/people")
    fun addPersonWithFamily
                (
            @Header(SESSION_ID) token: String,
            @Field("fname") fname: String,
            @Field("lname") lname: String,
            @Field("male") male: Int?,
            @Field("dateBirth") dateBirth: String,
            @Field("phoneCell") phoneCell: String,
            @Field("mail") mail: String,
            @Field("address") address: String,
            @Field("city") city: String,
            @Field("state") state: String,
            @Field("zipcode") zipcode: String,
            @Field("fid") fid: Int = 0,
            @Field("relationship") relationship: String
    ): Call<AddPersonResponse>

    /**
     * Works as a partial update because null parameters are dropped from the form. For example,
     * editPerson(t, "42", city = "Springfield") posts only city to api/people/42. An empty string
     * is not null and is sent as an empty value. Retrofit URL-encodes the userId segment.
     */
    @FormUrlEncoded
    @POST("api/people/{userId}")
    fun editPerson
                (
            @Header(SESSION_ID) token: String,
            @Path("userId") userId: String,
            @Field("fname") fname: String? = null,
            @Field("lname") lname: String? = null,
            @Field("formalFullName") formalFullName: String? = null,
            @Field("preferredName") preferredName: String? = null,
            @Field("male") genderId: Int? = null,
            @Field("phoneCell") phoneCell: String? = null,
            @Field("phoneHome") phoneHome: String? = null,
            @Field("phoneWork") phoneWork: String? = null,
            @Field("mail") mail: String? = null,
            @Field("secondaryEmail") secondaryEmail: String? = null,
            @Field("address") address: String? = null,
            @Field("city") city: String? = null,
            @Field("state") state: String? = null,
            @Field("zipcode") zipcode: String? = null,
            @Field("country") country: String? = null,
            @Field("addressStartDate") addressStartDate: String? = null,
            @Field("addressEndDate") addressEndDate: String? = null,
            @Field("addressLabel") addressLabel: String? = null,
            @Field("address2") address2: String? = null,
            @Field("city2") city2: String? = null,
            @Field("state2") state2: String? = null,
            @Field("zipcode2") zipcode2: String? = null,
            @Field("country2") country2: String? = null,
            @Field("address2StartDate") address2StartDate: String? = null,
            @Field("address2EndDate") address2EndDate: String? = null,
            @Field("address2Label") address2Label: String? = null,
            @Field("campusId") campusId: Int? = null,
            @Field("dateBirth") dateBirth: String? = null,
            @Field("dateBaptism") dateBaptism: String? = null,
            @Field("dateDeath") dateDeath: String? = null,
            @Field("envNum") envNum: Long? = null
    ): Call<BaseResponseIgnoreData>

    /**
     * Permission filters, with the value sent to the API as "perm".
     */
    enum class PermissionFilter(val apiValue: String) {
        // Enum constants keep lowercase names. Callers pass apiValue, not name, as perm, so
        // viewMembers sends the text view members.
        viewMembers("view members"),
        assignInteractions("assign interactions"),
        logInteractions("log interactions");
    }

    /**
     * perm is a plain String, normally a PermissionFilter.apiValue. A null interactionTypeId
     * leaves aid off the query entirely. offset and limit select a slice, so offset 40 with limit
     * 20 asks for the third block of twenty.
     */
    @GET("api/v3/members")
    fun getPeopleFiltered
                (
            @Header(SESSION_ID) token: String,
            @Query(value = "perm") permissionFilter: String,
            @Query(value = "term") searchQuery: String,
            @Query(value = "aid") interactionTypeId: Long?,
            @Query(value = "offset") offset: Long,
            @Query(value = "limit") limit: Long
    ): Call<PeopleFilteredResponse>

    /**
     * The body is sent exactly as given, with whatever content type the caller set on the
     * RequestBody.
     */
    @POST("api/people/in_these_but_not_those_gids")
    fun inTheseButNotThoseGroups(
            @Header(SESSION_ID) token: String,
            @Body body: RequestBody
    ): Call<InTheseNotThoseResponse>

    @GET("api/user/get_meta_data")
    fun getMetaData(
            @Header(SESSION_ID) token: String
    ): Call<MetaDataResponse>

    /**
     * The Long id is turned into text for the path, so 17 requests api/v3/interactions/17.
     */
    @GET("api/v3/interactions/{interactionId}")
    fun getInteraction(
            @Header(SESSION_ID) token: String,
            @Path("interactionId") interactionId: Long
    ): Call<InteractionResponse>

    /**
     * limit falls back to 50 when the caller omits it. A null userId drops assignedUids from the
     * query, and completed is sent as the text true or false.
     */
    @GET("api/v3/interactions")
    fun getInteractions(
            @Header(SESSION_ID) token: String,
            @Query(value = "completed") completed: Boolean,
            @Query(value = "assignedUids") userId: Long?,
            @Query(value = "offset") offset: Long,
            @Query(value = "limit") limit: Long = 50,
            @Query(value = "sortBy") sortBy: String
    ): Call<InteractionsResponse>

    /**
     * Boolean fields are form-encoded as true or false. Every parameter is non-null, so both date
     * fields are always posted, even as empty strings.
     */
    @FormUrlEncoded
    @POST("api/v3/interactions")
    fun addInteraction(
            @Header(SESSION_ID) token: String,
            @Field("aid") type: Long,
            @Field("uid") targetUserId: Long,
            @Field("assignedUid") assignedUserId: Long,
            @Field("instructions") instruction: String,
            @Field("summary") summary: String,
            @Field("completed") completed: Boolean,
            @Field("notifyOnComplete") notifyOnComplete: Boolean,
            @Field("dateCompleteBy") dateCompleteBy: String,
            @Field("dateCompleted") dateCompleted: String
    ): Call<BaseResponseIgnoreData>

    /**
     * Sends the same keys as addInteraction, but with PUT to the item path. completed and
     * notifyOnComplete are Ints here, so the caller's number, such as 1 or 0, is sent in place of
     * true or false.
     */
    @FormUrlEncoded
    @PUT("api/v3/interactions/{interactionId}")
    fun editInteraction(
            @Header(SESSION_ID) token: String,
            @Path("interactionId") interactionId: Long,
            @Field("aid") type: Long,
            @Field("uid") targetUserId: Long,
            @Field("assignedUid") assignedUserId: Long,
            @Field("instructions") instruction: String,
            @Field("summary") summary: String,
            @Field("completed") completed: Int,
            @Field("notifyOnComplete") notifyOnComplete: Int,
            @Field("dateCompleteBy") dateCompleteBy: String,
            @Field("dateCompleted") dateCompleted: String
    ): Call<BaseResponseIgnoreData>


    /**
     * Targets the v2 item path with only three fields, while editInteraction targets v3 with the
     * full set. completed here is a Boolean and goes out as true or false.
     */
    @FormUrlEncoded
    @PUT("api/v2/interactions/{interactionId}")
    fun updateInteraction(
            @Header(SESSION_ID) token: String,
            @Path("interactionId") interactionId: Long,
            @Field("summary") summary: String,
            @Field("completed") completed: Boolean,
            @Field("dateCompleted") dateCompleted: String
    ): Call<BaseResponseIgnoreData>

    @GET("api/interactions/types")
    fun getInteractionTypes(
            @Header(SESSION_ID) token: String
    ): Call<InteractionTypesResponse>

    /**
     * userId is a String here, so any text the caller passes becomes the path segment after
     * URL-encoding.
     */
    @GET("api/people/{userId}")
    fun getPerson(
            @Header(SESSION_ID) token: String,
            @Path("userId") userId: String
    ): Call<GetPersonResponse>

    @GET
    fun getProfileBitmap(
            @Header(SESSION_ID) token: String,
            @Url url: String
    ): Call<ResponseBody>

    /**
     * selfAdd=1 and selfRequest=1 are fixed in the path. The reply is parsed directly as the
     * nested Groups type instead of a wrapping response.
     */
    @GET("api/v2/groups?selfAdd=1&selfRequest=1")
    fun getGroupsToJoin(
            @Header(SESSION_ID) token: String
    ): Call<PeopleGroupsMuxResponse.Data.Groups>

    @GET("api/people/{userId}/giving")
    fun getGifts(
            @Header(SESSION_ID) token: String,
            @Path("userId") userId: String
    ): Call<GivingResponse>

    /**
     * The caller builds the image body, including its content type. This method only places it at
     * the person's profile_picture path.
     */
    @POST("api/people/{userId}/profile_picture")
    fun saveProfilePicture(
            @Header(SESSION_ID) token: String,
            @Path("userId") userId: String,
            @Body body: RequestBody
    ): Call<SimpleSuccessBaseResponse>

    /**
     * Create a note on someone's profile.
     */
    @FormUrlEncoded
    @POST("api/people/{userId}/notes")
    fun updateNote(
            @Header(SESSION_ID) token: String,
            @Path("userId")
            userId: Long,
            @Field("note")
            note: String
    ): Call<BaseResponseIgnoreData>

    /**
     * Create/update a note on someone's self check-in profile.
     */
    @FormUrlEncoded
    @POST("api/v2/checkin/note/{userId}")
    fun updateCheckinNote(
            @Header(SESSION_ID) token: String,
            @Path("userId")
            userId: Long,
            @Field("note")
            note: String
    ): Call<BaseResponseIgnoreData>

    /**
     * Update visibility values.
     */
    @FormUrlEncoded
    @POST("api/people/{userId}")
    fun updateVisibilitySettings(
            @Header(SESSION_ID) token: String,
            @Path("userId")
            userId: Int,
            @Field("visibility")
            visibility: String
    ): Call<GetPersonResponse>

    /**
     * Get the user's family for check-in, including visitors.
     */
    @GET("api/childcheckin/my_kids?includeVisitors=true")
    fun getCheckedInFamily(
            @Header
            (SESSION_ID)
            token: String
    ): Call<CheckedInFamilyResponse>

    /**
     * userId is nullable in the signature, but Retrofit rejects a null path value with an
     * IllegalArgumentException when the request is created, so callers need a non-null id.
     */
    @GET("api/childcheckin/kids_in_family/{userId}")
    fun getCheckinFamily(
            @Header
            (SESSION_ID)
            token: String,
            @Path("userId") userId: String?): Call<CheckinFamilyResponse>

    /**
     * Uses the same path, both headers and the json field as storeSelfCheckin, and differs only in
     * using PUT instead of POST.
     */
    @FormUrlEncoded
    @PUT("api/v2/checkin/store_self_checkin")
    fun storeSelfCheckinPut(
            @Header
            (SCCRM_API_KEY)
            sccrmApiKey: String,
            @Header(SESSION_ID) token: String,
            @Field
            ("json") json: String
    ): Call<CoercedAutocheckinResponse>

    /**
     * Store self check-in.
     */
    @FormUrlEncoded
    @POST("api/v2/checkin/store_self_checkin")
    fun storeSelfCheckin(
            @Header
            (SCCRM_API_KEY)
            sccrmApiKey: String,
            @Header(SESSION_ID) token: String,
            @Field
            ("json") json: String
    ): Call<CoercedAutocheckinResponse>

    /**
     * Parses into the same GroupsForPersonResponse type as getGroupsForCheckinPerson, but has no
     * person id in the path.
     */
    @GET("api/childcheckin/all_checkin_groups")
    fun getAllGroups(
            @Header
            (SESSION_ID)
            token: String
    ): Call<GroupsForPersonResponse>

    @GET("api/childcheckin/groups_for_kid/{userId}")
    fun getGroupsForCheckinPerson(
            @Header
            (SESSION_ID)
            token: String,
            @Path("userId")
            userId: String
    ): Call<GroupsForPersonResponse>

    @POST("api/v2/checkin/suggest/{stationId}/{uid}?includeGroupNames=true")
    fun getSmartGroupsForPersonCheckin(
            @Header
            (SESSION_ID)
            token: String,
            @Path
            (value = "stationId") stationId: String,
            @Path
            (value = "uid") uid: String
    ): Call<SmartGroupsForPersonResponse>

    /**
     * The header name is the literal X-SessionId, not the SESSION_ID constant, so the two must be
     * kept equal by hand.
     */
    @GET("api/v2/campuses")
    fun campuses(
            @Header("X-SessionId") token: String
    ): Call<CampusesResponse>

    /**
     * @param type station type, 2 by default
     */
    @GET("api/v2/checkin/stations")
    fun getStations(
            @Header
            (SESSION_ID)
            token: String,
            @Query
            (value = "type")
            type: Int = 2
    ): Call<StationsResponse>

    /**
     * Update people's group activity.
     *
     * @param userIds    the user ids
     * @param targetGids the target group ids
     * @param active     true if member is now active
     */
    @FormUrlEncoded
    @PUT("api/v2/personaction/member_group")
    fun setGroupActivation(
            @Header
            (SESSION_ID)
            token: String,
            @Field
            ("uids[]") userIds: List<Long>,
            @Field
            ("targetGids[]") targetGids: List<Long>,
            @Field
            ("active") active: Boolean
    ): Call<BaseResponseIgnoreData>

    /**
     * Update people's group join date.
     */
    @FormUrlEncoded
    @PUT("api/v2/personaction/member_group")
    fun updateJoinDate(
            @Header
            (SESSION_ID)
            token: String,
            @Field
            ("uids[]") userIds: List<Long>,
            @Field
            ("targetGids[]") targetGids: List<Long>,
            @Field
            ("joinDate") joinDate: String
    ): Call<BaseResponseIgnoreData>

    /**
     * Add people to multiple groups.
     * @param userIds people to add
     * @param targetGids groups to add them to
     */
    @Multipart
    @POST("api/v2/personaction/add_to_group")
    fun addPeopleToGroups(
            @Header
            (SESSION_ID)
            token: String,
            @Part
            ("uids[]") userIds: List<Long>,
            @Part
            ("targetGids[]") targetGids: List<Long>
    ): Call<BaseResponseIgnoreData>

    /**
     * Remove people from multiple groups.
     * @param userIds people to remove
     * @param targetGids groups to remove them from
     */
    @Multipart
    @POST("api/v2/personaction/remove_from_group")
    fun removePeopleFromGroups(
            @Header
            (SESSION_ID)
            token: String,
            @Part
            ("uids[]") userIds: List<Long>,
            @Part
            ("targetGids[]") targetGids: List<Long>
    ): Call<BaseResponseIgnoreData>

    /**
     * Add people to groups, described by the request body.
     */
    @POST("api/v2/personaction/add_to_group")
    fun personActionAddPerson(
            @Header
            (SESSION_ID)
            token: String,
            @Body
            body: RequestBody
    ): Call<PersonActionAddPersonResponse>

    /**
     * Create a family for a person
     * @param uid The user id
     */
    @POST("/api/v2/families/create_family_for_user/{uid}")
    fun createFamily(
            @Header
            (SESSION_ID)
            token: String,
            @Path
            ("uid") uid: String,
            @Body
            request: CreateFamilyRequest
    ): Call<CreateFamilyResponse>

    /**
     * Batch a people groups request.
     */
    @FormUrlEncoded
    @POST("api/mux")
    fun muxPeopleGroups(
            @Header
            (SESSION_ID)
            token: String,
            @Field
            ("json") json: String
    ): Call<PeopleGroupsMuxResponse>

    /**
     * The leading slash resolves this path from the host root. The caller-built body goes out
     * unchanged, and the Long timestamp becomes a path segment, so 12345 gives
     * /api/people/gid_uid_table/12345. The reply is parsed straight into the nested
     * GroupMembership type.
     */
    @POST("/api/people/gid_uid_table/{timestamp}")
    fun joinPeopleGroups(
            @Header
            (SESSION_ID)
            token: String,
            @Body
            body: RequestBody,
            @Path
            ("timestamp") timestamp: Long
    ): Call<PeopleGroupsMuxResponse.Data.GroupMembership>

    /**
     * Find a user by e-mail address and cell phone number.
     */
    @GET
    ("api/v2/user/find_user_by_contact_method")
    /**
     * Authenticated only by the API key header, with no session id. Both query values are
     * non-null, so mail and phoneCell are always present in the URL.
     */
    fun getUserByContactInfo(
            @Header
            (SCCRM_API_KEY)
            sccrmApiKey: String,
            @Query
            ("mail")
            emailAddress: String,
            @Query
            ("phoneCell")
            cellPhoneNumber: String
    ): Call<MatchedFoundUserResponse>

    /**
     * Create / update an administrator note
     * @return simple success / fail
     */
    @FormUrlEncoded
    @POST("api/v2/admin/create_admin_note")
    fun createAdminNote(
            @Header(SCCRM_API_KEY) sccrmApiKey: String,
            @Field("json") json: String
    ): Call<SuccessOrFailureOnlyResponse>
}
