/*
 * Backs a sign-up screen that either creates the person directly or asks the organization's admins
 * to do it, depending on whether the organization allows self-registration. On construction the
 * view model fetches the organization and stores the self-registration flag, and addPerson then
 * picks a route from that flag. Both routes check the names first and report progress, errors and
 * success through viewState.
 */
package mb.android.kits.sccrm.directory.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.getString
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.AddPersonProvider
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.viewState.SignUpViewState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.net.CreateAdminNoteProvider
import mb.android.kits.sccrm.signin.net.OrganizationProvider
import mb.android.kits.sccrm.signin.net.request.CreateAdminNoteRequest
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper

class SignUpViewModel(application: Application) : AndroidViewModel(application) {
    init {
        SimpleChurchApplication.netComponent.inject(this)
    }

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Null while the organization is unknown, loading or failed; otherwise true or false, taken
     * from the fetched self-registration setting.
     */
    private var selfSignUpEnabledForOrg: Boolean? = null

    private val provider = AddPersonProvider(connectivityChecker, AddPersonRequest())

    val loginHelper = SccrmLoginHelper()

    /**
     * This runs after provider and loginHelper exist but before _viewState is initialized, so the
     * organization callback may only set the flag and never the view state.
     */
    init {
        setOrgSelfAdd()
    }

    val viewState: LiveData<SignUpViewState>
        get() = _viewState

    internal val _viewState = MutableLiveData<SignUpViewState>()

    fun addPerson(addPersonRequest: AddPersonRequest) {
        // Null means the organization fetch has not succeeded, so the user is asked to refresh
        // rather than being sent down either route.
        if (selfSignUpEnabledForOrg == null) {
            _viewState.value = SignUpViewState.ShowError(getString(R.string.errorRefreshPrompt))
        } else {
            if (selfSignUpEnabledForOrg == true)
                addSelfSigninPerson(addPersonRequest)
            else {
                sendAdminMessage(addPersonRequest)
            }
        }
    }

    private fun sendAdminMessage(addPersonRequest: AddPersonRequest) {
        // Admins need both names plus one way to reach the person. For example, the names Ann and
        // Lee with a blank cell phone and an invalid email fail, while the same names with any
        // non-blank cell phone pass.
        if (addPersonRequest.fname.isNullOrBlank() || addPersonRequest.lname.isNullOrBlank() ||
            (addPersonRequest.phoneCell.isNullOrBlank() && !addPersonRequest.isEmailValid())
        ) {
            _viewState.value = SignUpViewState.ShowError(getString(R.string.invalidInputsMessage))
            return
        }
        composeAndSendNote(addPersonRequest)
    }

    private fun composeAndSendNote(addPersonRequest: AddPersonRequest) {
        val note = CreateAdminNoteRequest().apply {
            this.subject = "MinistryOne User Creation Requested"
            this.message = messageBody(addPersonRequest)
        }

        val p = CreateAdminNoteProvider(connectivityChecker, note)
        p.requestData {
            // Every call state, including Loading, replaces the current view state.
            _viewState.value = when (it) {
                is CallState.Loading -> SignUpViewState.SignUpCallInProgress
                is CallState.Error -> SignUpViewState.ShowError(it.error)
                is CallState.Success -> SignUpViewState.CreateAdminNoteSuccess()
            }
        }
    }

    /**
     * Fields are joined as they are, so a null field would show up as the text null in the note.
     */
    private fun messageBody(apr: AddPersonRequest): String {
        return apr.fname + " " + apr.lname +
            " would like to create an account to use MinistryOne. You will find their information below. After you have created an account, please contact them with their login credentials.\n        Email: " +
            apr.mail + "\n        Cell Phone: " + apr.phoneCell + "\n        Address: " +
            apr.address + " " + apr.city + " " + apr.state + " " + apr.zipcode +
            " \n        Gender: " + apr.genderText() + "\n        Birthday: " + apr.dateBirth
    }

    private fun addSelfSigninPerson(addPersonRequest: AddPersonRequest) {
        //need f and l name
        if (addPersonRequest.fname.isNullOrBlank() || addPersonRequest.lname.isNullOrBlank()) {
            _viewState.value = SignUpViewState.ShowError(getString(R.string.invalidInputsMessage))
            return
        }

        // The same provider is reused for each attempt, so its request is replaced with the latest
        // input before sending.
        provider.request = addPersonRequest
        provider.requestData {
            when (it) {
                is CallState.Loading -> _viewState.value = SignUpViewState.SignUpCallInProgress
                is CallState.Error -> _viewState.value = SignUpViewState.ShowError(it.error)
                is CallState.Success -> {
                    // Success is reported only after the follow-up login requests finish.
                    // postValue lets these callbacks update from any thread, and observers receive
                    // the value on the main thread.
                    loginHelper.loginSecondaryRequests(viewModelScope, it.data.toPermissionsContainer(),
                        { _viewState.postValue(SignUpViewState.SignUpCallSuccess(it.data)) },
                        { message -> _viewState.postValue(SignUpViewState.ShowError(message)) })
                }
            }}
    }

    private fun setOrgSelfAdd() {
        val p = OrganizationProvider(connectivityChecker)
        p.requestData {
            // Loading and Error both reset the flag to null, so addPerson keeps asking for a
            // refresh until a fetch succeeds.
            when (it) {
                is CallState.Loading -> selfSignUpEnabledForOrg = null
                is CallState.Error -> selfSignUpEnabledForOrg = null
                is CallState.Success -> handleGetOrgSuccess(it.data)
            }
        }
    }

    private fun handleGetOrgSuccess(organization: Organization) {
        selfSignUpEnabledForOrg = organization.selfRegistration.enabled
    }
}
