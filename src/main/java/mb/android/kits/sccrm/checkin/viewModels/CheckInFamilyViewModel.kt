/*
 * Drives the family check-in screen from one LiveData of view states. On creation it asks for the
 * organization to learn whether self-registration is on. On request it loads the family and merges
 * it with the people already checking in at the selected station, then saves that shared record. A
 * second path posts a stored self check-in, chooses its mode by whether a saved QR code is still
 * within its time limit, and stores any new code from the response.
 */
package mb.android.kits.sccrm.checkin.viewModels

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Random
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.ManageCurrentCheckingInPeople
import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.entities.CurrentCheckingInPeople
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckinFamilyProvider
import mb.android.kits.sccrm.checkin.net.StoreSelfCheckinProvider
import mb.android.kits.sccrm.checkin.net.request.StoreSelfCheckinRequest
import mb.android.kits.sccrm.checkin.viewStates.CheckinFamilyViewState
import mb.android.kits.sccrm.network.CoercedAutocheckinResponse
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.service.QrCodeService
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.net.OrganizationProvider

class CheckInFamilyViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "CheckInFamilyViewModel"

    private val mutableLiveData = MutableLiveData<CheckinFamilyViewState>()
    /**
     * Created once in init and reused by every getCheckInFamily call.
     */
    private val checkinFamilyProvider: CheckinFamilyProvider

    /**
     * Null while the organization request is loading, after it fails, or before it answers;
     * otherwise it holds the organization's self-registration flag.
     */
    var selfSignUpEnabledForOrg: Boolean? = null

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    init {
        // Injection has to come first, since the provider built next and setOrgSelfAdd both read
        // the lateinit connectivityChecker.
        SimpleChurchApplication.netComponent.inject(this)
        checkinFamilyProvider = CheckinFamilyProvider(connectivityChecker)
        setOrgSelfAdd()
        CurrentCheckinManager.selectedStation.stationId
    }

    val checkinFamilyViewState: LiveData<CheckinFamilyViewState> get() {
        return mutableLiveData
    }

    /**
     * Requests the organization and records whether self registration is enabled for it.
     */
    private fun setOrgSelfAdd() { // called once in constructor
        val provider = OrganizationProvider(connectivityChecker)
        provider.requestData { callState: CallState<Organization> ->
            if (callState == CallState.Loading) {
                selfSignUpEnabledForOrg = null
            } else if (callState is CallState.Error) {
                selfSignUpEnabledForOrg = null
            } else if (callState is CallState.Success) {
                handleGetOrgSuccess(callState.data)
            }
        }
    }

    private fun handleGetOrgSuccess(data: Organization) {

        Log.d(TAG, "selfRegistration = [" + data.selfRegistration.enabled +
                "]");
        // The flag is set before the visibility state is emitted, so an observer that reads it on
        // that state sees the new value.
        selfSignUpEnabledForOrg = data.selfRegistration.enabled

        mutableLiveData.value = CheckinFamilyViewState.AddPersonButtonVisibility()
    }

    /**
     * Builds the request from stored data for the given uid; if none can be built, an error state
     * is emitted and nothing is sent.
     */
    fun storeSelfCheckin(loggedInUid: Int) {
        val qrCodeService = QrCodeService()
        val storedSelfCheckinRequestWithLoggedInId =
            StoreSelfCheckinRequest.populateWithSharedPrefsData(loggedInUid)
        if (storedSelfCheckinRequestWithLoggedInId != null) {
            Log.d(TAG, storedSelfCheckinRequestWithLoggedInId.toString())
            // If a code is still within its time limit, the request's name carries that code and
            // the provider gets false; otherwise the provider gets true and the name stays as
            // stored.
            val provider = if (qrCodeService.hasStoredCodeWithinTimeLimit()) {
                Log.d("CheckInFamilyView751", qrCodeService.getCodeFromSharedPrefs())
                storedSelfCheckinRequestWithLoggedInId.name =
                    qrCodeService.getCodeFromSharedPrefs()
                StoreSelfCheckinProvider(
                    connectivityChecker,
                    storedSelfCheckinRequestWithLoggedInId, false
                )
            } else {
                StoreSelfCheckinProvider(
                    connectivityChecker,
                    storedSelfCheckinRequestWithLoggedInId, true
                )
            }
            provider.requestData { checkinFamilyState: CallState<CoercedAutocheckinResponse> ->
                mutableLiveData.value = when (checkinFamilyState) {
                    CallState.Loading -> CheckinFamilyViewState.StoreSelfCheckinPostInProgress()
                    is CallState.Error -> CheckinFamilyViewState.ShowError(
                        checkinFamilyState.error,
                        checkinFamilyState.authFailure
                    )
                    is CallState.Success -> storeSelfCheckinCallWasSuccessful(
                        checkinFamilyState.data
                    )
                }
            }
        } else {
            mutableLiveData.value =
                CheckinFamilyViewState.ShowError("Error with saved checkin data")
        }
    }

    @SuppressLint("LongLogTag")
    private fun storeSelfCheckinCallWasSuccessful(data: CoercedAutocheckinResponse): CheckinFamilyViewState {
        // Any response other than the literal "{autoCheckin}" is treated as a new code, which is
        // saved and turned into a QR image; the success state is returned in both cases.
        if (!data.data.equals("{autoCheckin}")) {
            val qrCodeService = QrCodeService()
            qrCodeService.saveCodeToSharedPrefs(data.data.toString())
            qrCodeService.createAndStoreQrCodeImage(data.data.toString())
        }
        Log.d(TAG, "response = [" + data.data +
                "]");
        return CheckinFamilyViewState.StoreSelfCheckinSuccessful(data)
    }

    /**
     * Requests the family members available for checkin.
     */
    fun getCheckInFamily() {
        // Loading, error and the merged family all go to the same state stream that the
        // organization and self check-in requests use.
        checkinFamilyProvider.requestData { checkinFamilyState: CallState<List<CheckinFamilyMember>> ->
            mutableLiveData.value = when (checkinFamilyState) {
                CallState.Loading -> CheckinFamilyViewState.CheckinFamilyInRetrieveInProgress
                is CallState.Error -> CheckinFamilyViewState.ShowError(
                    checkinFamilyState.error,
                    checkinFamilyState.authFailure
                )
                is CallState.Success -> mapAndSendFamily(checkinFamilyState.data)
            }
        }
    }

    /**
     * This method will compare the list of family from the network call to the list of people checked in for
     * the selected station
     */
    private fun mapAndSendFamily(family: List<CheckinFamilyMember>): CheckinFamilyViewState {
        // Rows are added only inside the result check below, so when nothing is currently checking
        // in, the screen gets an empty family.
        val checkinFamily: MutableList<CheckinFamilyMember> = ArrayList()
        val result = CurrentCheckinManager.currentlyCheckingIn
        val familyWithRandomColors = family.toMutableList()

        // An empty family falls back to the signed-in user from the saved session, with a blank
        // note and preferred name; with no session the list stays empty.
        if (family.size <= 0) {
            val sccrmSettings = SccrmSettings.load(getApplication())
            val session = sccrmSettings.session

            if (session != null) {
                familyWithRandomColors.add(
                    CheckinFamilyMember(
                        session.fname,
                        emptyList(),
                        false,
                        session.lname,
                        "",
                        "",
                        generateRandomPastelColor(),
                        session.uid
                    )
                )
            }
        }

        if (result != null) {

            for (familyMember in familyWithRandomColors) {
                var notes = ""
                // Groups are cleared on the family member itself; a match below takes its groups,
                // note and color from the station entry instead.
                familyMember.groups = emptyList()
                var found = false
                for (checkinPerson in result.station.checkInPeople) {
                    // Each matching station entry adds one row built from the member's names,
                    // preferred name and picture flag, plus that entry's groups, note and color.
                    if (familyMember.uid == checkinPerson.uid) {
                        notes = checkinPerson.checkinNote
                        val groups = checkinPerson.groups
                        checkinFamily.add(
                            CheckinFamilyMember(
                                familyMember.firstName,
                                groups, familyMember.hasPicture, familyMember.lastName, notes,
                                familyMember.preferredName, checkinPerson.iconColor,
                                familyMember.uid
                            )
                        )
                        found = true
                    }
                }
                // A member not yet at the station keeps a fresh color in the list and is appended
                // to the station with its own color, so later calls match the member there and
                // reuse that stored color.
                if (!found) {
                    familyMember.iconColor = generateRandomPastelColor()
                    checkinFamily.add(familyMember)
                    result.station.checkInPeople.add(
                        CurrentCheckingInPeople.CurrentStation.CheckinPeople(
                            familyMember.uid,
                            familyMember.firstName, familyMember.lastName,
                            familyMember.hasPicture, familyMember.note, generateRandomPastelColor(),
                            ArrayList()
                        )
                    )
                }
            }

            // Station entries with a uid of zero or below are added from the station's own data,
            // with a blank preferred name.
            for (checkinPerson in result.station.checkInPeople) {
                if (checkinPerson.uid <= 0) {
                    val groups = checkinPerson.groups
                    checkinFamily.add(
                        CheckinFamilyMember(
                            checkinPerson.firstName,
                            groups, checkinPerson.hasPicture, checkinPerson.lastName,
                            checkinPerson.checkinNote, "", checkinPerson.iconColor, checkinPerson.uid
                        )
                    )
                }
            }
            // The mutated record, including members appended above, is saved before the state is
            // returned.
            ManageCurrentCheckingInPeople().saveCurrentCheckingins(result)
        }
        return CheckinFamilyViewState.CheckinFamilyShowFamily(checkinFamily)
    }

    /**
     * Averages each channel of light gray (204) with a random 0 to 255, giving channels from 102
     * to 229: a random 0 gives 102 and 255 gives 229. The generator is seeded with the current
     * time in milliseconds, so calls within the same millisecond return the same color.
     */
    fun generateRandomPastelColor(): Int {
        val seed = System.currentTimeMillis()
        val random = Random(seed)
        val base = Color.LTGRAY
        val red = (Color.red(base) + random.nextInt(256)) / 2
        val green = (Color.green(base) + random.nextInt(256)) / 2
        val blue = (Color.blue(base) + random.nextInt(256)) / 2
        return Color.rgb(red, green, blue)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
