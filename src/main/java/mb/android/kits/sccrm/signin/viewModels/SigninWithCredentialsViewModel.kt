/*
 * Drives the email-and-password sign-in screen through one LiveData of view states. login writes
 * the credentials into a single long-lived provider and maps its Loading and Error results
 * straight onto the state. On Success it passes the returned data to SccrmLoginHelper, whose
 * callbacks post LoginSuccess or ShowError. passwordReset builds a fresh provider for each call
 * and reports through the reset-specific states on the same LiveData, so an observer tells the two
 * flows apart by state type.
 */
package mb.android.kits.sccrm.signin.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.LoginWithCredentialsProvider
import mb.android.kits.sccrm.signin.net.PasswordResetProvider
import mb.android.kits.sccrm.signin.viewState.LoginWithCredentialsViewState

class SigninWithCredentialsViewModel(application: Application) :
    AndroidViewModel(application) {
    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val helper: SccrmLoginHelper = SccrmLoginHelper()

    private val _viewState = MutableLiveData<LoginWithCredentialsViewState>()
    val viewState: LiveData<LoginWithCredentialsViewState> = _viewState
    private val provider: LoginWithCredentialsProvider

    init {
        // Injection has to run before the provider is built on the next line, because reading
        // connectivityChecker before it is set throws UninitializedPropertyAccessException.
        SimpleChurchApplication.netComponent.inject(this)
        provider = LoginWithCredentialsProvider(connectivityChecker, "", "")
    }

    /**
     * Only checks that neither field is empty; a lone space passes because nothing is trimmed.
     */
    fun validInputs(email: String, password: String): Boolean{
        return password.isNotEmpty() && email.isNotEmpty()
    }

    fun login(email: String, password: String) {

        // The provider is shared across calls, so each login overwrites the previous attempt's
        // credentials before requesting.
        provider.email = email
        provider.password = password
        provider.requestData {
            when (it) {
                CallState.Loading -> _viewState.value =
                    LoginWithCredentialsViewState.LoginWithCredentialsInProgress
                is CallState.Error -> _viewState.value =
                    LoginWithCredentialsViewState.ShowError(it.error)
                is CallState.Success -> {

                    // Success publishes no state by itself, so the screen stays in progress until
                    // the helper reports back. The helper runs in viewModelScope, which is
                    // cancelled when the ViewModel is cleared, and it reports through postValue,
                    // which unlike setValue may be called from any thread.
                    helper.loginSecondaryRequests(viewModelScope, it.data,
                            onSuccess = {
                                _viewState.postValue(LoginWithCredentialsViewState.LoginSuccess())
                            }
                            ,onFailure = {
                                _viewState.postValue(LoginWithCredentialsViewState.ShowError(it))
                            }
                    )

                }
            }
        }
    }

    fun passwordReset(email: String){
        PasswordResetProvider(connectivityChecker, email).requestData {
            _viewState.value = when (it) {
                CallState.Loading -> LoginWithCredentialsViewState.ResetPasswordLoading()
                is CallState.Error -> LoginWithCredentialsViewState.ShowPasswordResetError(it.error)
                is CallState.Success -> LoginWithCredentialsViewState.ResetPasswordSuccess()
            }
        }
    }

    /**
     * Runs only the follow-up step for permissions already in hand, skipping the credential
     * request, and ends in the same states as login.
     */
    fun loginSecondaryRequests(perms:PermissionsContainer) {

        helper.loginSecondaryRequests(viewModelScope,perms,
                onSuccess = {
                    _viewState.postValue(LoginWithCredentialsViewState.LoginSuccess())
                }
                ,onFailure = {
                    _viewState.postValue(LoginWithCredentialsViewState.ShowError(it))
                }
        )

    }
}
