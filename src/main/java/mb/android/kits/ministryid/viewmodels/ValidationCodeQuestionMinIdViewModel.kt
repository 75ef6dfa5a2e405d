/*
 * Drives the screen where the user picks how a one-time code is sent, by SMS or by email. sendCode
 * builds a SendOTCRequest for passedUid and hands it to a single provider built in init. It also
 * records the chosen method in sendingMethodToPassThroughIntent for callers to read. Each
 * CallState from the provider maps to one ValidateCodeQuestionMinIdViewState on viewState.
 */
package mb.android.kits.ministryid.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.SendOTCProvider
import mb.android.kits.ministryid.network.request.SendOTCRequest

class ValidationCodeQuestionMinIdViewModel : ViewModel() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val provider: SendOTCProvider
    /**
     * Stays -1 until the caller sets it, and is sent as the uid.
     */
    var passedUid: Int = -1
    /**
     * Empty until sendCode runs, then "sms" or "email".
     */
    var sendingMethodToPassThroughIntent: String = ""
    private val mutableLiveData = MutableLiveData<ValidateCodeQuestionMinIdViewState>()
    val viewState: LiveData<ValidateCodeQuestionMinIdViewState>
        get() = mutableLiveData

    /**
     * The injection must come first, because the provider is built from connectivityChecker.
     */
    init {
        MinistryIdApplication.netComponent.inject(this)
        provider = SendOTCProvider(connectivityChecker, SendOTCRequest())
    }

    /**
     * When textCode is true the code goes by "sms", otherwise by "email". The same string is
     * stored for callers to read.
     */
    fun sendCode(textCode: Boolean) {
        val request = SendOTCRequest()
        request.uid = passedUid

        if (textCode) {
            request.sendingMethod = "sms"
            sendingMethodToPassThroughIntent = "sms"
        } else {
            request.sendingMethod = "email"
            sendingMethodToPassThroughIntent = "email"
        }

        // Replaces the provider's request, so each call sends only the latest choice.
        provider.sendOTCRequest = request

        provider.requestData {

            mutableLiveData.value = when (it) {
                CallState.Loading -> {
                    ValidateCodeQuestionMinIdViewState.SendingCodeInProgress
                }

                is CallState.Error -> {
                    ValidateCodeQuestionMinIdViewState.ShowError(it.error)
                }
                is CallState.Success -> {
                    ValidateCodeQuestionMinIdViewState.CodeSuccessfullySent
                }
            }
        }
    }
}
