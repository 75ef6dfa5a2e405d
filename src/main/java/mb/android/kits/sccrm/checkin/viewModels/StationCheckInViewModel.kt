/*
 * Decides which screen station check-in opens on and publishes that decision, along with errors
 * and progress, on the single stationsViewState stream. It first fetches the family members
 * already checked in. It then combines that list with the QR code service's stored state to choose
 * the badge screen, the QR code screen, or the stations list. Only the stations-list case goes on
 * to request stations.
 */
package mb.android.kits.sccrm.checkin.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.CheckedinManager
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckedInFamilyProvider
import mb.android.kits.sccrm.checkin.net.StationsProvider
import mb.android.kits.sccrm.checkin.viewStates.StationsViewState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.service.QrCodeService

class StationCheckInViewModel : ViewModel() {
    @Inject
    lateinit var connectivityChecker: ConnectivityChecker
    
    private val mutableLiveData = MutableLiveData<StationsViewState>()
    val stationsViewState: LiveData<StationsViewState>
        get() = mutableLiveData
    
    private val stationsProvider: StationsProvider

    init {
        // Injection must happen before StationsProvider is built from connectivityChecker.
        SimpleChurchApplication.netComponent.inject(this)
        stationsProvider = StationsProvider(connectivityChecker)
    }

    fun handleActiveQRCodeOrActiveCheckedIns() {
            makeMyKidsCall()
    }

    private fun makeMyKidsCall() {
        // A new provider is created on every call, while the stations provider is created once and
        // reused.
        val checkedInFamilyProvider =
            CheckedInFamilyProvider(
                connectivityChecker,
            )

        checkedInFamilyProvider.requestData { myKidsState ->
            when (myKidsState) {
                // Loading is ignored here, so no progress state is shown while the family list is
                // being fetched.
                CallState.Loading -> {
                    // No op here
                }

                is CallState.Error -> {
                    mutableLiveData.value = StationsViewState.ShowError(myKidsState.error, myKidsState.authFailure)
                }

                is CallState.Success -> {
                    checkedInKidsReturned(myKidsState.data)
                }
            }
        }
    }

    /**
     * Called from outside, and also by checkedInKidsReturned when no one is checked in and no code
     * is active.
     */
    fun makeStationsCall() {
        stationsProvider.requestData { stationsState ->
            mutableLiveData.value =  when (stationsState) {
                CallState.Loading -> {
                    StationsViewState.StationsRetrieveInProgress
                }
                is CallState.Error -> {
                    StationsViewState.ShowError(stationsState.error, stationsState.authFailure)
                }
                is CallState.Success -> {
                    StationsViewState.StationsReturned(stationsState.data)
                }
            }
        }
    }

    /**
     * Decides the next screen. With an active code, the badge screen appears only after every
     * member now checking in is checked in; otherwise the QR screen is shown. With no active code,
     * any checked-in member leads to the badge screen, and an empty list leads to the stations
     * list.
     */
    private fun checkedInKidsReturned(myCheckInFamilyMembers: List<CheckedInFamilyMember>) {
        val qrCodeService = QrCodeService()

        // A code counts as active if a stored code is within the time limit or an image code can
        // be read.
        if (qrCodeService.hasStoredCodeWithinTimeLimit() || qrCodeService.getQrCodeImageCodeOrNull() != null) {
            if (CheckedinManager.allCurrentlyCheckingInMembersAreCheckedIn(myCheckInFamilyMembers)) {
                // Clearing the code, its images and the current groups before showing badges keeps
                // a later call from finding this code still active.
                qrCodeService.clearCodeSharedPrefs()
                qrCodeService.deleteAnyPreexistingImages()
                CurrentCheckinManager.clearCurrentCheckinginGroups()
                mutableLiveData.value = StationsViewState.LoadBadgeScreen()

            } else {
                mutableLiveData.value = StationsViewState.LoadQRCodeScreen()

            }
        } else {
            // With no active code, any stale code preferences and images are removed first.
            qrCodeService.clearCodeSharedPrefs()
            qrCodeService.deleteAnyPreexistingImages()
            if (myCheckInFamilyMembers.isNotEmpty()) {
                mutableLiveData.value = StationsViewState.LoadBadgeScreen()
            } else {
                // ContinueToStations is set before the stations request starts, so any state that
                // request emits comes after it.
                mutableLiveData.value = StationsViewState.ContinueToStations()
                makeStationsCall()
            }
        }
    }
}
