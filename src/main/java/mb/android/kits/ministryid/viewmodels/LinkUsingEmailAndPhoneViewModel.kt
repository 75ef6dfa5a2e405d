/*
 * Looks up a user by email and phone, and requests password reset emails, turning each call's
 * loading, error and success results into view states on one LiveData stream. getCode writes the
 * email and phone into a single reused lookup provider before each request. On success,
 * handleResponse reports a found user and getContactType picks how a code can reach them.
 * passwordReset builds a fresh provider per call. Both flows publish to the same LiveData, so the
 * observer sees whichever state arrived last.
 */
package mb.android.kits.ministryid.viewmodels

import android.app.Application
import android.util.Patterns

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import mb.android.kits.ministryid.MinistryIdApplication
import mb.android.kits.ministryid.di.ConnectivityChecker
import mb.android.kits.ministryid.entities.MatchedFoundUser
import mb.android.kits.ministryid.entities.OtcContactType
import mb.android.kits.ministryid.network.CallState
import mb.android.kits.ministryid.network.response.BaseResponse
import mb.android.kits.ministryid.providers.MatchedFoundUserProvider
import mb.android.kits.ministryid.providers.PasswordResetProvider

class LinkUsingEmailAndPhoneViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val mutableLiveData = MutableLiveData<LinkUsingEmailAndPhoneViewState>()
    private val provider: MatchedFoundUserProvider
    val viewState: LiveData<LinkUsingEmailAndPhoneViewState>
        get() = mutableLiveData

    init {
        // Injection must run before the provider is built, because building it reads
        // connectivityChecker and the lateinit would throw otherwise.
        MinistryIdApplication.netComponent.inject(this)
        provider = MatchedFoundUserProvider(connectivityChecker, "", "")
    }

    fun getCode(email: String, phone: String) {
        // The one provider is shared across calls, so its fields are overwritten on every getCode.
        provider.email = email
        provider.cellPhoneNumber = phone
        provider.requestData { dataState: CallState<MatchedFoundUser> ->
            val state: LinkUsingEmailAndPhoneViewState = when (dataState) {
                is CallState.Loading -> LinkUsingEmailAndPhoneViewState.MatchedFoundUserInProgress
                is CallState.Error -> LinkUsingEmailAndPhoneViewState.ShowError(dataState.error)
                is CallState.Success -> handleResponse(dataState.data)
            }
            // The value setter must run on the main thread, so this relies on the callback being
            // delivered there.
            mutableLiveData.value = state
        }
    }

    fun passwordReset(email: String) {
        val provider = PasswordResetProvider(connectivityChecker, email)
        provider.requestData { dataState: CallState<BaseResponse> ->
            val state: LinkUsingEmailAndPhoneViewState = when (dataState) {
                is CallState.Loading -> LinkUsingEmailAndPhoneViewState.ResetPasswordLoading()
                is CallState.Error -> LinkUsingEmailAndPhoneViewState.ShowPasswordResetError(dataState.error)
                is CallState.Success -> LinkUsingEmailAndPhoneViewState.ResetPasswordSuccess()
            }
            mutableLiveData.value = state
        }
    }

    fun validInputs(email: String, phone: String): Boolean {
        return phone.length > 1 || Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun handleResponse(matchedFoundUser: MatchedFoundUser): LinkUsingEmailAndPhoneViewState {
        // valid response
        return if (matchedFoundUser.matchType == "unique" && matchedFoundUser.uid > 0) {
            LinkUsingEmailAndPhoneViewState.UniqueUserFound(matchedFoundUser.uid, getContactType(matchedFoundUser))
        } else {
            LinkUsingEmailAndPhoneViewState.UniqueUserNotFound()
        }
    }

    private fun getContactType(matchedFoundUser: MatchedFoundUser): OtcContactType {
        if (matchedFoundUser.results.isEmpty()) {
            return OtcContactType.JustMail()
        }

        // The numeric uid is compared as text, so uid 42 matches only a result whose uid is "42".
        val result = matchedFoundUser.results.firstOrNull { r -> r.uid == matchedFoundUser.uid.toString() }
        when {
            result == null -> return OtcContactType.JustMail()
            // This case must come before the phone-only case, or a result with both mail and phone
            // would be reported as JustPhoneCell.
            result.mail.isNotEmpty() && result.phoneCell.isNotEmpty() -> return OtcContactType.PhoneCellAndMail()
            result.phoneCell.isNotEmpty() -> return OtcContactType.JustPhoneCell()
            result.mail.isNotEmpty() -> return OtcContactType.JustMail()

        }
        // Reached when the matching result has neither mail nor phone, so JustMail is also the
        // fallback.
        return OtcContactType.JustMail()
    }
}
