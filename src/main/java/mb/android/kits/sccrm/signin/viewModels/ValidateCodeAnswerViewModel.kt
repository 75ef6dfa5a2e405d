/*
 * Backs the one-time-code entry screen. sendCode turns the typed code into a number and rejects
 * non-positive values locally. Otherwise it submits the code with passedUid through a reused
 * provider, and on Success SccrmLoginHelper finishes the login and posts the final state.
 * reSendCode asks for a new code using passedUid and resendVerificationMode, which need to be set
 * first; by default they are -1 and an empty method.
 */
package mb.android.kits.sccrm.signin.viewModels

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
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.net.LoginWithOTCProvider
import mb.android.kits.sccrm.signin.net.SendOTCProvider
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import mb.android.kits.sccrm.signin.viewState.ValidateCodeAnswerViewState

class ValidateCodeAnswerViewModel(application: Application) :
        AndroidViewModel(application) {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker
    val helper: SccrmLoginHelper = SccrmLoginHelper()
    private val provider: LoginWithOTCProvider
    var resendVerificationMode:String = ""
    var passedUid = -1

    private val _viewState = MutableLiveData<ValidateCodeAnswerViewState>()
    val viewState: LiveData<ValidateCodeAnswerViewState> = _viewState

    init {
        SimpleChurchApplication.netComponent.inject(this)
        provider = LoginWithOTCProvider(
            connectivityChecker,
            LoginWithOTCRequest()
        )
    }

    fun sendCode(code: String) {

        // Non-numeric text falls back to 0, so "12a4" gives 0 and is rejected below, while "0123"
        // gives 123 and is sent.
        val codeInt:Int = code.toIntOrNull() ?: 0

        if (codeInt>0) {
            // Each call replaces the previous request, carrying passedUid, which stays -1 unless
            // it was set.
            provider.request = LoginWithOTCRequest(passedUid,codeInt)
            provider.requestData {
                when (it) {
                    CallState.Loading -> _viewState.setValue(ValidateCodeAnswerViewState.LoginWithCodeInProgress)
                    is CallState.Error -> { _viewState.setValue(ValidateCodeAnswerViewState.ShowError(it.error)) }

                    is CallState.Success -> {

                        // The final state is posted from the helper callbacks; until then
                        // LoginWithCodeInProgress stays current.
                        helper.loginSecondaryRequests(viewModelScope, it.data,
                            onSuccess = {
                                _viewState.postValue(ValidateCodeAnswerViewState.LoginWithCodeSuccess())
                            }
                            ,onFailure = {
                                _viewState.postValue(ValidateCodeAnswerViewState.ShowError(it))
                            }
                        )

                    }
                }
            }
        }else{
            _viewState.setValue(ValidateCodeAnswerViewState.ShowError(getString(R.string.incorrect_code_message)))
        }
    }

    fun reSendCode() {

        // The request is filled from the current uid and method, then assigned to the provider,
        // replacing the empty request given to its constructor.
        val request = SendOTCRequest()
        request.uid = passedUid
        request.sendingMethod = resendVerificationMode


        val provider = SendOTCProvider(connectivityChecker, SendOTCRequest())
        provider.sendOTCRequest= request
        provider.requestData {
            _viewState.value = when (it) {
                CallState.Loading -> ValidateCodeAnswerViewState.ResendCodeProgress
                is CallState.Error -> ValidateCodeAnswerViewState.ResendCodeError(it.error)
                is CallState.Success -> ValidateCodeAnswerViewState.ResendCodeSuccess()
            }
        }
    }

    /**
     * Only the length is checked: "1234" passes and "123" fails. "-123" passes here but is
     * rejected by sendCode because it parses to a value below 1.
     */
    fun validInputs(code:String):Boolean{
        return code.length>3
    }
}
