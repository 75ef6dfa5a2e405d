/*
 * Backs the screen where the user picks how to receive a one-time code. sendCode builds a request
 * for passedUid with the method "sms" or "email", sends it through one reused provider, and maps
 * each call state onto viewState.
 */
package mb.android.kits.sccrm.signin.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.net.SendOTCProvider
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import mb.android.kits.sccrm.signin.viewState.ValidateCodeQuestionViewState

class ValidateCodeQuestionViewModel : ViewModel() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val mutableLiveData = MutableLiveData<ValidateCodeQuestionViewState>()
    val viewState: LiveData<ValidateCodeQuestionViewState> = mutableLiveData

    private val provider: SendOTCProvider
    var passedUid = -1
    /**
     * Set at the start of sendCode, before the request finishes, so it holds the chosen method
     * even if sending fails.
     */
    var sendingMethodToPassThroughIntent:String = ""

    init {
        // Injection runs before the provider is constructed, because the provider reads
        // connectivityChecker.
        SimpleChurchApplication.netComponent.inject(this)
        provider = SendOTCProvider(
            connectivityChecker,
            SendOTCRequest()
        )
    }

    fun sendCode(textCode: Boolean) {

        val request = SendOTCRequest()
        request.uid = passedUid
        // true selects "sms" and false selects "email"; the method is stored on both the request
        // and the field.
        if (textCode==true) {
            request.sendingMethod = "sms"; sendingMethodToPassThroughIntent = "sms"
        }else {
            request.sendingMethod = "email"; sendingMethodToPassThroughIntent = "email"
        }

        provider.sendOTCRequest= request
        provider.requestData {

            mutableLiveData.value = when (it) {
                CallState.Loading -> ValidateCodeQuestionViewState.SendingCodeInProgress
                is CallState.Error -> ValidateCodeQuestionViewState.ShowError(it.error)
                is CallState.Success -> {
                    ValidateCodeQuestionViewState.CodeSuccessfullySent
                }
            }
        }



    }
}
