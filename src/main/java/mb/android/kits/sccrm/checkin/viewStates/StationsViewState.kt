/*
 * Station screen states: in progress, the returned stations, errors, and signals to move to the
 * badge screen, the QR code screen or on to stations.
 */
package mb.android.kits.sccrm.checkin.viewStates

import mb.android.kits.sccrm.checkin.entities.Station

sealed class StationsViewState {
    class StationsReturned(val stations: List<Station>) : StationsViewState()
    class LoadBadgeScreen : StationsViewState()
    class LoadQRCodeScreen : StationsViewState()
    class ShowError(val message: String, val authFailure: Boolean = false) : StationsViewState()
    class ContinueToStations : StationsViewState()

    object StationsRetrieveInProgress : StationsViewState()
}
