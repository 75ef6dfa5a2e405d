/*
 * Drives the screen where the user types a one-time code. sendCode checks the code and logs in
 * with it through LoginWithOTCProvider. A successful login links the accounts with linkAccounts,
 * and then runs the follow-up sign-in requests. reSendCode asks for a new code by the method held
 * in resendVerificationMode. Every outcome is published as a ValidateCodeAnswerViewState on
 * viewState, and passedUid must be set before either request.
 */
package mb.android.kits.ministryid.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.getString

import javax.inject.Inject

import mb.android.kits.ministryid.Logging
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.MinistryIdToken
import mb.android.kits.ministryid.network.SendOTCProvider
import mb.android.kits.ministryid.network.request.LoginWithOTCRequest
import mb.android.kits.ministryid.network.request.SendOTCRequest
import mb.android.kits.ministryid.network.response.BooleanBaseResponse
import mb.android.kits.ministryid.providers.LoginWithOTCProvider
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidateCodeAnswerMinIdViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by the injection in init, so it can be read only after that call.
     */
    @Inject
    lateinit var connectivityChecker: ConnectivityChecker
    val helper: SccrmLoginHelper = SccrmLoginHelper()
    /**
     * Sending method used only by reSendCode. It stays empty unless the caller sets it.
     */
    var resendVerificationMode: String = ""

    private val provider: LoginWithOTCProvider
    /**
     * Stays -1 until the caller sets it, and is sent as the uid in both login and resend requests.
     */
    var passedUid: Int = -1
    private val _viewState = MutableLiveData<ValidateCodeAnswerViewState>()
    val viewState: LiveData<ValidateCodeAnswerViewState>
        get() = _viewState

    /**
     * The injection must come first, because the provider is built from connectivityChecker.
     */
    init {
        MinistryIdApplication.netComponent.inject(this)
        provider = LoginWithOTCProvider(connectivityChecker, LoginWithOTCRequest())
    }

    /**
     * The input must parse to a positive Int to be sent. For example, "0421" becomes 421 and is
     * sent, while "abc", "-5" and "0" all fall back to 0 or below and show the incorrect-code
     * error with no network call.
     */
    fun sendCode(code: String) {
        val intcode = code.toIntOrNull() ?: 0
        if (intcode > 0) {
            // The long-lived provider is reused, with its request replaced on each attempt.
            provider.request = LoginWithOTCRequest(uid = passedUid, otc = intcode)
            provider.requestData {
                when (it) {
                    CallState.Loading -> {
                        _viewState.value = ValidateCodeAnswerViewState.LoginWithCodeInProgress
                    }
                    is CallState.Error -> {
                        _viewState.value = ValidateCodeAnswerViewState.ShowError(it.error)
                    }
                    is CallState.Success -> {
                        // Success starts the account linking. The later states come from
                        // linkAccounts.
                        handleSuccess(it.data)
                    }
                }
            }
        } else
            _viewState.value =
                ValidateCodeAnswerViewState.ShowError(getString(R.string.incorrect_code_message))
    }

    /**
     * linkAccounts only enqueues the call and returns at once, so the returned state does not mean
     * the accounts are linked.
     */
    private fun handleSuccess(perms: PermissionsContainer): ValidateCodeAnswerViewState {
        // This will call .enqueue.
        linkAccounts(perms)
        return ValidateCodeAnswerViewState.LoginWithCodeSuccess()
    }

    private fun linkAccounts(perms: PermissionsContainer) {
        // Links the session from the login result to the token that MinistryIdToken currently
        // holds.
        val linkAuth0User = MinistryIdApi.linkAuth0User(perms.session_id, MinistryIdToken.getMinistryIdToken())
        linkAuth0User.enqueue(object : Callback<BooleanBaseResponse> {
            override fun onFailure(call: Call<BooleanBaseResponse>, error: Throwable) {
                // Sets the value directly, since Retrofit on Android delivers its callbacks on the
                // main thread.
                _viewState.value = ValidateCodeAnswerViewState.AccountsLinkedFailure()
                Logging.logError("ValidateCodeAnswerMinId.linkAccounts failed.", error)
            }

            override fun onResponse(call: Call<BooleanBaseResponse>, response: Response<BooleanBaseResponse>) {
                val body = response.body()
                // A null body, or a success flag that is false or null, counts as a failure.
                if (body?.success != true) {
                    val responseBodyIs = if (response.body() == null) "null" else "not null"
                    val success = response.body()?.success
                    val httpStatusCode = response.code()
                    val msg = "response from api/v2/user/link_auth0_user is invalid. response body is " +
                            "$responseBodyIs. success field = $success. http status code = $httpStatusCode."
                    // Routes the invalid response through onFailure, so it sets the same failure
                    // state and logs the diagnostic message.
                    onFailure(call, IllegalArgumentException(msg))
                } else {
                    // Runs in viewModelScope, so the follow-up requests are cancelled when the
                    // ViewModel is cleared.
                    helper.loginSecondaryRequests(viewModelScope, perms,
                            onSuccess = {
                                _viewState.postValue(ValidateCodeAnswerViewState.AccountsLinkedSuccess(perms))
                            },
                            onFailure = {
                                _viewState.postValue(ValidateCodeAnswerViewState.AccountsLinkedFailure())
                            })
                }
            }
        })
    }

    /**
     * Builds a fresh provider for each resend, separate from the login provider. Each CallState
     * maps one-to-one onto a Resend state.
     */
    fun reSendCode() {
        val request = SendOTCRequest()
        request.uid = passedUid

        request.sendingMethod = resendVerificationMode
        val provider = SendOTCProvider(connectivityChecker, SendOTCRequest())

        provider.sendOTCRequest = request

        provider.requestData {
            _viewState.value = when (it) {
                CallState.Loading -> {
                    ValidateCodeAnswerViewState.ResendCodeProgress
                }

                is CallState.Error -> {
                    ValidateCodeAnswerViewState.ResendCodeError(it.error)
                }
                is CallState.Success -> {
                    ValidateCodeAnswerViewState.ResendCodeSuccess()
                }
            }
        }
    }

    /**
     * Accepts any string of four or more characters. It does not check for digits, so sendCode
     * still rejects input that is not numeric.
     */
    fun validInputs(code: String) = code.length > 3

}
