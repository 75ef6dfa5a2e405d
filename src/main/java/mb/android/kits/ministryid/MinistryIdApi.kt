/*
 * Wraps a Retrofit service for the MinistryId endpoints in a singleton that hands back Call
 * objects without running them. On first use the object gets Moshi and Retrofit from the injected
 * component and builds the service; initRetrofitDomain can later rebuild both against a new host.
 * Login, lookup and reset methods send the fixed API key header with form or query values. The OTC
 * and admin-note methods turn a request object into JSON with Moshi and post it as a single form
 * field named json. Callers decide whether to execute or enqueue each returned Call.
 */
package mb.android.kits.ministryid

import mb.android.kits.ministryid.network.SuccessOrFailureOnlyResponse
import mb.android.kits.ministryid.network.request.AddPersonRequest
import mb.android.kits.ministryid.network.request.CreateAdminNoteRequest
import mb.android.kits.ministryid.network.request.LoginWithOTCRequest
import mb.android.kits.ministryid.network.request.SendOTCRequest
import mb.android.kits.ministryid.network.response.AddPersonResponse
import mb.android.kits.ministryid.network.response.BaseResponse
import mb.android.kits.ministryid.network.response.BooleanBaseResponse
import mb.android.kits.ministryid.network.response.LoginDataResponse
import mb.android.kits.ministryid.network.response.LoginWithAuth0TokenResponse
import mb.android.kits.ministryid.network.response.MatchedFoundUserResponse
import mb.android.kits.ministryid.network.response.OrganizationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

object MinistryIdApi : MinistryIdApiInjections() {

    const val SCCRM_API_KEY = "SCCRM-APIKEY"
    const val SCCRM_API_KEY_VALUE = "YOUR_SCCRM_API_KEY"
    const val SESSION_ID = "X-SessionId"

    var retrofitDomain = ""
    /**
     * Sent as the X-SessionId header by getOrganization.
     */
    private var token = ""

    /**
     * Rebuilt whenever the base URL changes, because a service keeps the base URL of the Retrofit
     * instance that created it.
     */
    private lateinit var ministryIdService: MinistryIdService

    /**
     * Injection must run first: retrofit and moshi are lateinit, so reading them before this
     * throws UninitializedPropertyAccessException.
     */
    init {
        MinistryIdApplication.netComponent.inject(this)
        ministryIdService = retrofit.create(MinistryIdService::class.java)
    }

    fun initRetrofitDomain(newRetrofitDomain: String) {
        retrofitDomain = newRetrofitDomain
        if (newRetrofitDomain.isNotEmpty()) {
            // Only call this if we aren't trying to reset it to blank.
            setNewRetrofitUrl()
        }
    }

    private fun setNewRetrofitUrl() {
        retrofit = retrofit.newBuilder().baseUrl("https://$retrofitDomain").build()
        ministryIdService = retrofit.create(MinistryIdService::class.java)
    }

    fun loginWithCredentials(email: String, password: String): Call<LoginDataResponse> =
            ministryIdService.sendLogin(SCCRM_API_KEY_VALUE, email, password)

    fun passwordReset(emailOrUsername: String): Call<BaseResponse> =
            ministryIdService.passwordReset(SCCRM_API_KEY_VALUE, emailOrUsername)

    fun getUserContactInfo(email: String, cellPhoneNumber: String): Call<MatchedFoundUserResponse> =
            ministryIdService.getUserByContactInfo(SCCRM_API_KEY_VALUE, email, cellPhoneNumber)

    /**
     * Moshi turns the request into JSON text, which is posted as the form field json. This
     * endpoint sends no API key header.
     */
    fun userSendOTC(sendOneTimeCode: SendOTCRequest): Call<BaseResponse> {
        val adapter = moshi.adapter(SendOTCRequest::class.java)
        return ministryIdService.sendOTC(adapter.toJson(sendOneTimeCode))
    }

    fun loginWithOTC(loginWithOTCRequest: LoginWithOTCRequest): Call<LoginDataResponse> {
        val adapter = moshi.adapter(LoginWithOTCRequest::class.java)
        return ministryIdService.loginWithOTC(adapter.toJson(loginWithOTCRequest))
    }

    fun addPerson(addPersonRequest: AddPersonRequest): Call<AddPersonResponse> =
            ministryIdService.addPerson(addPersonRequest.fname,
                    addPersonRequest.lname,
                    addPersonRequest.male,
                    addPersonRequest.dateBirth,
                    addPersonRequest.cell,
                    addPersonRequest.mail,
                    addPersonRequest.address,
                    addPersonRequest.city,
                    addPersonRequest.state,
                    addPersonRequest.zipcode)


    /**
     * Same JSON-in-a-form-field pattern as userSendOTC, but this endpoint also carries the API key
     * header.
     */
    fun createAdminNote(createAdminNoteRequest: CreateAdminNoteRequest): Call<SuccessOrFailureOnlyResponse> {
        val adapter = moshi.adapter(CreateAdminNoteRequest::class.java)
        return ministryIdService.createAdminNote(SCCRM_API_KEY_VALUE, adapter.toJson(createAdminNoteRequest))
    }

    fun getOrganization(): Call<OrganizationResponse> =
            ministryIdService.getOrganization(token)

    /**
     * The first argument goes out as the X-SessionId header. The API key header always gets
     * SCCRM_API_KEY_VALUE.
     */
    fun linkAuth0User(usersSimpleChurchApiKey: String, accessToken: String): Call<BooleanBaseResponse> =
            ministryIdService.linkAuth0User(usersSimpleChurchApiKey, SCCRM_API_KEY_VALUE, accessToken)

    /**
     * Passes the string "true" as the return_perms query parameter, matching the permissions flag
     * built into the other login paths.
     */
    fun loginWithAuth0Token(accessToken: String): Call<LoginWithAuth0TokenResponse> =
            ministryIdService.loginWithAuth0Token(SCCRM_API_KEY_VALUE, accessToken, "true")

    /**
     * Every endpoint adds the static header "Domain-Name: MINISTRYID". All paths are relative and
     * resolve against the base URL the service was created with.
     */
    interface MinistryIdService {

        @GET("api/organization")
        @Headers("Domain-Name: MINISTRYID")
        fun getOrganization(@Header(SESSION_ID) token: String): Call<OrganizationResponse>

        // The permissions flag is fixed in the path's query string, while the credentials travel
        // in the form body.
        @FormUrlEncoded
        @POST("api/user/login?return_perms=true")
        @Headers("Domain-Name: MINISTRYID")
        fun sendLogin(@Header(SCCRM_API_KEY) sccrmApiKey: String,
                      @Field("username") email: String,
                      @Field("password") password: String): Call<LoginDataResponse>

        @FormUrlEncoded
        @POST("api/user/password")
        @Headers("Domain-Name: MINISTRYID")
        fun passwordReset(@Header(SCCRM_API_KEY) sccrmApiKey: String,
                          @Field("username") email: String): Call<BaseResponse>

        @POST("api/v2/admin/create_admin_note")
        @Headers("Domain-Name: MINISTRYID")
        @FormUrlEncoded
        fun createAdminNote(@Header(SCCRM_API_KEY) sccrmApiKey: String,
                            @Field("json") json: String): Call<SuccessOrFailureOnlyResponse>

        // A GET with both contact values as query parameters; an empty string is still sent, as an
        // empty parameter.
        @GET("api/v2/user/find_user_by_contact_method")
        @Headers("Domain-Name: MINISTRYID")
        fun getUserByContactInfo(@Header(SCCRM_API_KEY) sccrmApiKey: String,
                                 @Query("mail") emailAddress: String,
                                 @Query("phoneCell") cellPhoneNumber: String): Call<MatchedFoundUserResponse>

        @FormUrlEncoded
        @POST("api/v2/user/send_otc")
        @Headers("Domain-Name: MINISTRYID")
        fun sendOTC(@Field("json") json: String): Call<BaseResponse>

        @FormUrlEncoded
        @POST("api/v2/user/login_with_otc?return_perms=true")
        @Headers("Domain-Name: MINISTRYID")
        fun loginWithOTC(@Field("json") json: String): Call<LoginDataResponse>

        @FormUrlEncoded
        @POST("api/people")
        @Headers("Domain-Name: MINISTRYID")
        fun addPerson(@Field("fname") fname: String,
                      @Field("lname") lname: String,
                      @Field("male") male: Int?,
                      @Field("dateBirth") dateBirth: String,
                      @Field("phoneCell") phoneCell: String,
                      @Field("mail") mail: String,
                      @Field("address") address: String,
                      @Field("city") city: String,
                      @Field("state") state: String,
                      @Field("zipcode") zipcode: String): Call<AddPersonResponse>

        @FormUrlEncoded
        @POST("api/v2/user/link_auth0_user")
        @Headers("Domain-Name: MINISTRYID")
        fun linkAuth0User(@Header(SESSION_ID) token: String,
                          @Header(SCCRM_API_KEY) sccrmApiKey: String,
                          @Field("accessToken") accessToken: String): Call<BooleanBaseResponse>

        // Mixes a form body with a query parameter: Retrofit appends return_perms to the URL while
        // accessToken goes in the body.
        @FormUrlEncoded
        @POST("api/v2/user/login_with_auth0_token")
        @Headers("Domain-Name: MINISTRYID")
        fun loginWithAuth0Token(@Header(SCCRM_API_KEY) sccrmApiKey: String,
                                @Field("accessToken") accessToken: String,
                                @Query("return_perms") returnPerms: String): Call<LoginWithAuth0TokenResponse>
    }
}
