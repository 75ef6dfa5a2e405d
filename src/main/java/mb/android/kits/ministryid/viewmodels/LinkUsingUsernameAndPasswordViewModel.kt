/*
 * Signs in with a username and password, then links the resulting session and runs follow-up
 * sign-in requests, publishing each step as a view state on one LiveData. login reuses a single
 * provider whose credentials are overwritten on each call. On success, handleSuccess only starts
 * the link call and at once returns LoginWithCredentialsCodeSuccess, so observers see that state
 * before the link outcome. linkAccounts sends the session id with the stored token. A successful
 * body hands off to helper.loginSecondaryRequests, whose callbacks post AccountsLinkedSuccess or
 * AccountsLinkedFailure. Any other response is rerouted to onFailure. passwordReset uses its own
 * provider per call.
 */
package mb.android.kits.ministryid.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import mb.android.kits.ministryid.Logging
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.MinistryIdToken
import mb.android.kits.ministryid.network.response.BaseResponse
import mb.android.kits.ministryid.network.response.BooleanBaseResponse
import mb.android.kits.ministryid.providers.LoginWithCredentialsProvider
import mb.android.kits.ministryid.providers.PasswordResetProvider
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinkUsingUsernameAndPasswordViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Internal, so other code in the same module can also push states to observers.
     */
    internal val _viewState = MutableLiveData<LinkUsingUsernameAndPasswordViewState>()
    val viewState: LiveData<LinkUsingUsernameAndPasswordViewState>
        get() = _viewState

    val helper = SccrmLoginHelper()
    private val provider: LoginWithCredentialsProvider

    init {
        MinistryIdApplication.netComponent.inject(this)
        // Needs connectivityChecker already injected by the line above.
        provider = LoginWithCredentialsProvider(connectivityChecker, "", "")
    }


    fun validInputs(email: String, password: String): Boolean {
        // Only emptiness is checked, so a single space counts as valid input.
        return password.isNotEmpty() && email.isNotEmpty()
    }

    fun login(email: String, password: String) {
        provider.email = email
        provider.password = password
        provider.requestData { dataState: CallState<PermissionsContainer> ->
            val state: LinkUsingUsernameAndPasswordViewState = when (dataState) {
                is CallState.Loading -> LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsInProgress
                is CallState.Error -> LinkUsingUsernameAndPasswordViewState.ShowError(dataState.error)
                is CallState.Success -> handleSuccess(dataState.data)
            }
            _viewState.value = state
        }
    }

    fun passwordReset(email: String) {
        val provider = PasswordResetProvider(connectivityChecker, email)
        provider.requestData { dataState: CallState<BaseResponse> ->
            val state: LinkUsingUsernameAndPasswordViewState = when (dataState) {
                is CallState.Loading -> LinkUsingUsernameAndPasswordViewState.ResetPasswordLoading()
                is CallState.Error -> LinkUsingUsernameAndPasswordViewState.ShowPasswordResetError(dataState.error)
                is CallState.Success -> LinkUsingUsernameAndPasswordViewState.ResetPasswordSuccess()
            }
            _viewState.value = state
        }
    }

    private fun handleSuccess(perms: PermissionsContainer): LinkUsingUsernameAndPasswordViewState {
        // Retrofit's enqueue returns immediately, so the link result arrives later as a separate
        // state.
        linkAccounts(perms)
        return LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsCodeSuccess()
    }

    private fun linkAccounts(perms: PermissionsContainer) {
        MinistryIdApi.linkAuth0User(perms.session_id, MinistryIdToken.getMinistryIdToken()).enqueue(object : Callback<BooleanBaseResponse> {
            override fun onFailure(call: Call<BooleanBaseResponse>, error: Throwable) {
                // Uses the value setter, relying on Retrofit delivering callbacks on the Android
                // main thread.
                _viewState.value = LinkUsingUsernameAndPasswordViewState.AccountsLinkedFailure()
                Logging.logError("LinkUsingUsernameAndPassword.linkAccounts failed.", error)
            }

            override fun onResponse(call: Call<BooleanBaseResponse>, response: Response<BooleanBaseResponse>) {
                // A null body or success = false both fall to the else branch.
                if (response.body() != null && response.body()!!.success) {
                    // Running in viewModelScope cancels the follow-up requests when the view model
                    // is cleared.
                    helper.loginSecondaryRequests(this@LinkUsingUsernameAndPasswordViewModel.viewModelScope, perms, {
                        // postValue works from any thread. If several posts happen before the main
                        // thread runs, only the last is delivered.
                        _viewState.postValue(LinkUsingUsernameAndPasswordViewState.AccountsLinkedSuccess(perms))
                    }, {
                        _viewState.postValue(LinkUsingUsernameAndPasswordViewState.AccountsLinkedFailure())
                    })
                } else {
                    // For example, HTTP 500 with no body gives "...body is null. success field =
                    // null. http status code = 500."
                    val message =
                        "response from api/v2/user/link_auth0_user is invalid. response body is ${if (response.body() == null) "null" else "not null"}. success field = ${response.body()?.success}. http status code = ${response.code()}."
                    // Routing through onFailure makes an invalid response end exactly like a
                    // network failure: AccountsLinkedFailure is published and the error is logged.
                    this.onFailure(call, IllegalArgumentException(message))
                }
            }
        })
    }
}
