/*
 * States posted during a remote calendar search: in progress, success with result count, or error
 * message.
 */
package com.norrevex.genesisapp.calendar.view

sealed class CalendarSearchViewState {

    class ShowError(
        val message: String
    ) : CalendarSearchViewState()

    class CalendarSearchCallSuccess(
        val count: Int
    ) : CalendarSearchViewState()

    object CalendarSearchCallInProgress : CalendarSearchViewState()
}
