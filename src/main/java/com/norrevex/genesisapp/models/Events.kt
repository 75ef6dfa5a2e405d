package com.norrevex.genesisapp.models

import android.view.View

/**
 * Groups the event types passed between app components. The empty classes carry no data, so their
 * type is the whole signal.
 */
object Events {
    class SnackbarShown()

    class LoginStateUpdate()

    class StreamStatusUpdate()

    class CheckinStatusUpdate()

    /**
     * Data class, so two updates with the same uid compare equal.
     */
    data class PhotoUpdate(val uid: Long)

    class NotificationReceived(
        val view: View,
        val messageId: String?,
        val notificationId: Int,
        val checkin: Boolean = false,
        val showOrgLogo: Boolean = false
    )
}
