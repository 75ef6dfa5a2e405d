/*
 * Drives a sign-up form by routing each submission on the organization's self-registration flag.
 * At construction it fetches the organization to learn whether self-registration is on, and
 * addPerson then either adds the person directly or sends the admins a note asking them to create
 * the account. A direct add is followed by a call that links the new session to the ministry ID
 * token. Every outcome is pushed as a SignUpViewState into one MutableLiveData, exposed read-only
 * as viewState. The flag is the shared state between the fetch and addPerson, and it stays null
 * until the organization request succeeds.
 */
package mb.android.kits.ministryid.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.entities.AddPersonResult
import mb.android.kits.ministryid.entities.Organization
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.CreateAdminNoteProvider
import mb.android.kits.ministryid.network.MinistryIdToken
import mb.android.kits.ministryid.network.request.AddPersonRequest
import mb.android.kits.ministryid.network.request.CreateAdminNoteRequest
import mb.android.kits.ministryid.network.response.BooleanBaseResponse
import mb.android.kits.ministryid.providers.AddPersonProvider
import mb.android.kits.ministryid.providers.OrganizationProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpViewModel(application: Application) : AndroidViewModel(application){
    @Inject lateinit var connectivityChecker: ConnectivityChecker
    /**
     * Stays null until handleGetOrgSuccess runs, and setOrgSelfAdd is called only from init, so a
     * failed organization request leaves every submission blocked for the life of this instance.
     */
    private var selfSignUpEnabledForOrg: Boolean? = null
    private val TAG = mb.android.kits.ministryid.viewmodels.SignUpViewModel::class.qualifiedName
    private val INVALID_INPUTS = "Invalid inputs, please look over your form and submit again."
    private val mutableLiveData = MutableLiveData<SignUpViewState>()
    /**
     * Created once in init with an empty request; addSelfSigninPerson swaps in each submission's
     * request before calling requestData.
     */
    private val provider : AddPersonProvider
    val viewState: LiveData<SignUpViewState>

    init {

        // Injection must come first because connectivityChecker is lateinit, and reading it before
        // inject would throw UninitializedPropertyAccessException.
        MinistryIdApplication.netComponent.inject(this)
        val request = AddPersonRequest()
        provider = AddPersonProvider(connectivityChecker, request)
        viewState = mutableLiveData
        // Starts the organization fetch at construction, so the flag can be ready before the user
        // submits.
        setOrgSelfAdd()
    }


    fun addPerson(addPersonRequest: AddPersonRequest) {
        // A three-way switch on the flag: for example, false sends the admin note instead of
        // creating the user.
        selfSignUpEnabledForOrg.let {
            when(it) {
                null ->   mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.ShowError("Error loading church details. Please refresh screen")
                true->   addSelfSigninPerson(addPersonRequest)
                false -> sendAdminMessage(addPersonRequest)
            }
        }
    }

    private fun sendAdminMessage(addPersonRequest: AddPersonRequest) {
            when {
            // Because && binds tighter than ||, this rejects a blank first or last name, or a
            // blank cell together with an invalid email; a blank cell with a valid email passes.
            addPersonRequest.fname.isBlank() || addPersonRequest.lname.isBlank() || addPersonRequest.cell.isBlank() && !addPersonRequest.isEmailValid() -> mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.ShowError(INVALID_INPUTS)
            else -> {
                composeAndSendNote(addPersonRequest)
            }
        }
    }

    private fun composeAndSendNote(addPersonRequest: AddPersonRequest) {
        val request  = CreateAdminNoteRequest()
        request.subject = "MinistryOne User Creation Requested"
        request.message = messageBody(addPersonRequest)

        // A fresh provider is built for each note, unlike the shared AddPersonProvider field.
        val provider = CreateAdminNoteProvider(connectivityChecker, request)
        // Each CallState maps to one view state, and a successful note carries no payload into
        // CreateAdminNoteSuccess.
        provider.requestData {
            mutableLiveData.value = when (it) {
                is CallState.Loading -> mb.android.kits.ministryid.viewmodels.SignUpViewState.SignUpCallInProgress
                is CallState.Success -> mb.android.kits.ministryid.viewmodels.SignUpViewState.CreateAdminNoteSuccess()
                is CallState.Error -> mb.android.kits.ministryid.viewmodels.SignUpViewState.ShowError(it.error)
            }
        }
    }

    private fun messageBody(apr: AddPersonRequest): String {
        with(apr) {
            // A raw string without trimIndent, so the detail lines keep their leading spaces, and
            // ${" "} appends a space after the zip code.
            return """$fname $lname would like to create an account to use MinistryOne. You will find their information below. After you have created an account, please contact them with their login credentials.
        Email: $mail
        Cell Phone: $cell
        Address: $address $city $state $zipcode${" "}
        Gender: ${genderText()}
        Birthday: $dateBirth"""
        }

    }

    private fun addSelfSigninPerson(addPersonRequest: AddPersonRequest) {
        when {
            // Applies the same input rule as sendAdminMessage.
            addPersonRequest.fname.isBlank() || addPersonRequest.lname.isBlank() || addPersonRequest.cell.isBlank() && !addPersonRequest.isEmailValid() -> mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.ShowError(INVALID_INPUTS)
            else -> {
                provider.request = addPersonRequest
                provider.requestData {
                    mutableLiveData.value = when (it) {
                        CallState.Loading -> mb.android.kits.ministryid.viewmodels.SignUpViewState.SignUpCallInProgress
                        is CallState.Success -> {
                            // handleSuccess starts the link call and returns SignUpCallSuccess,
                            // which is posted at once; the enqueued link result arrives later and
                            // replaces it with AccountsLinkedSuccess or AccountsLinkedFailure.
                            handleSuccess(it.data)
                        }
                        is CallState.Error -> mb.android.kits.ministryid.viewmodels.SignUpViewState.ShowError(it.error)
                    }
                }
            }
        }
    }

    private fun handleSuccess(perms: AddPersonResult): SignUpViewState {
        linkAccounts(perms)
        return mb.android.kits.ministryid.viewmodels.SignUpViewState.SignUpCallSuccess(perms)
    }

    private fun linkAccounts(perms: AddPersonResult) {
        // Links the session_id from the add-person result with the stored ministry ID token,
        // asynchronously through Retrofit's enqueue.
        MinistryIdApi.linkAuth0User(perms.session_id, MinistryIdToken.getMinistryIdToken()).enqueue(object :Callback<BooleanBaseResponse>{
            override fun onFailure(call: Call<BooleanBaseResponse>?, t: Throwable?) {
                Log.d("retrofit", "call failed")
                // Falls back to a fixed text when the throwable is null or has no localized
                // message.
                mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.AccountsLinkedFailure(t?.localizedMessage ?: "Error linking accounts")
            }

            override fun onResponse(call: Call<BooleanBaseResponse>?, response: Response<BooleanBaseResponse>?) {
                Log.d("retrofit", "call success ${response?.body()}")
                // A response with no body, such as an HTTP error, posts
                // AccountsLinkedFailure.
                response?.body().let {
                    // A null body and a success value that is not true both lead to failure.
                    if (it?.success == true) {
                        mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.AccountsLinkedSuccess(perms)
                    } else {
                        mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.AccountsLinkedFailure("Error linking accounts")
                    }
                }

            }

        })
    }


    private fun setOrgSelfAdd() {
        val provider : OrganizationProvider = OrganizationProvider(connectivityChecker)

        provider.requestData {
            when {
                // Loading and Error only log; after an Error the flag stays null, so addPerson
                // answers with the refresh message.
                it == CallState.Loading -> {
                    Log.d(TAG, "Loading Org Data from web")
                }
                it is CallState.Success<Organization> -> {
                    handleGetOrgSuccess(it.data)
                }
                it is CallState.Error -> {
                    Log.e(TAG, "Error loading Org Data")
                }
            }
        }
    }

    private fun handleGetOrgSuccess(organization: Organization) {
        Log.d("SignUpViewModel", "selfRegistration = [${organization.selfRegistration.enabled}]")

        selfSignUpEnabledForOrg = organization.selfRegistration.enabled
        // Posts GetOrgDataSuccess so observers know submissions can now be routed.
        mutableLiveData.value = mb.android.kits.ministryid.viewmodels.SignUpViewState.GetOrgDataSuccess()
    }
}
