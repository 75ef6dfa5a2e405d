/*
 * Looks up a user by email and cell phone and publishes the outcome as view state. getCode copies
 * both values onto the single provider built in init, starts its request, and maps each CallState
 * it reports to a MatchedFoundUserViewState posted to viewState. A success is reduced by
 * handleResponse and getContactType to either a found user with the contact type to use, or
 * not-found. Injection must run in init before the provider is built, because the provider takes
 * the injected connectivity checker.
 */
package mb.android.kits.sccrm.signin.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.MatchedFoundUser
import mb.android.kits.sccrm.signin.entities.OtcContactType
import mb.android.kits.sccrm.signin.net.MatchedFoundUserProvider
import mb.android.kits.sccrm.signin.viewState.MatchedFoundUserViewState

class FindUserByContactMethodViewModel : ViewModel() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val mutableLiveData = MutableLiveData<MatchedFoundUserViewState>()
    private val provider: MatchedFoundUserProvider

    val viewState: LiveData<MatchedFoundUserViewState>
        get() = mutableLiveData

    init {
        // Must come before the next line: connectivityChecker is lateinit, and reading it before
        // injection throws.
        SimpleChurchApplication.netComponent.inject(this)
        // Email and phone start empty and are overwritten on every getCode call, so this one
        // provider is reused across lookups.
        provider = MatchedFoundUserProvider(connectivityChecker, "", "")
    }

    fun getCode(email: String, phone: String) {
        provider.email = email
        provider.cellPhoneNumber = phone

        provider.requestData { callState: CallState<MatchedFoundUser> ->
            val newState: MatchedFoundUserViewState = when (callState) {
                CallState.Loading -> {
                    MatchedFoundUserViewState.MatchedFoundUserInProgress
                }

                is CallState.Error -> {
                    MatchedFoundUserViewState.ShowError(callState.error)
                }

                is CallState.Success -> {
                    handleResponse(callState.data)
                }
            }
            // Every state the callback reports, Loading included, replaces the previous one.
            // LiveData's value setter must run on the main thread, so this relies on the provider
            // invoking the callback there.
            mutableLiveData.value = newState
        }
    }

    fun validInputs(email: String, phone: String): Boolean {
        // Returns true if either input is usable, so a phone of two or more characters passes even
        // with a bad email. For example, phone "55" with email "" returns true.
        return phone.length > 1 || android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun handleResponse(matchedFoundUser: MatchedFoundUser): MatchedFoundUserViewState {
        // Only a match typed "unique" with a positive uid counts as found. A uid of 0, or any
        // other matchType, gives not-found.
        return if (matchedFoundUser.matchType == "unique" && matchedFoundUser.uid > 0) {
            val contactType = getContactType(matchedFoundUser)
            MatchedFoundUserViewState.UniqueUserFound(matchedFoundUser.uid, contactType)
        } else {
            MatchedFoundUserViewState.UniqueUserNotFound()
        }
    }

    private fun getContactType(matchedFoundUser: MatchedFoundUser): OtcContactType {
        // Falls back to mail when no matching result offers a contact method
        if (matchedFoundUser.results.isNotEmpty()) {
            // Results carry uid as a string, so the numeric uid is converted before comparing. For
            // example, uid 42 matches the first result whose uid is "42".
            val matchedFoundResult = matchedFoundUser.results.firstOrNull { it.uid == matchedFoundUser.uid.toString() }
            if (matchedFoundResult != null) {
                // Having both mail and phone takes precedence over having either one alone.
                return if (matchedFoundResult.mail.isNotEmpty() && matchedFoundResult.phoneCell.isNotEmpty()) {
                    OtcContactType.PhoneCellAndMail()
                } else if (matchedFoundResult.phoneCell.isNotEmpty()) {
                    OtcContactType.JustPhoneCell()
                } else if (matchedFoundResult.mail.isNotEmpty()) {
                    OtcContactType.JustMail()
                } else {
                    OtcContactType.JustMail()
                }
            }
        }
        return OtcContactType.JustMail()
    }
}
