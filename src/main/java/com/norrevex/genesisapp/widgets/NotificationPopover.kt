package com.norrevex.genesisapp.widgets

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.app.NotificationManagerCompat

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.messages.MessageDetailActivity
import com.norrevex.genesisapp.messages.MessageListActivity
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity

/**
 * The in-app form of a push received while the app is in the foreground: the notification view
 * built by the MessagingService, shown over the top of the screen for a few seconds. A tap removes
 * the system notification posted with it and opens the message (through the list) or check-in.
 */
class NotificationPopover(
    private val activity: Activity?,
    private val parentView: View?,
    private val notificationView: View,
    private val messageId: String?,
    private val notificationId: Int,
    private val isCheckin: Boolean,
    private val showOrgLogo: Boolean
) {

    private val DISPLAY_TIME_MS = 5000L

    fun show() {
        // Without an activity or an anchor there is nothing to show over, so the popover is
        // dropped silently.
        val activity = activity ?: return
        val anchor = parentView ?: return
        // Another screen's subscriber to the same push shows it already.
        if (notificationView.parent != null) return

        if (showOrgLogo) {
            val app = Config.projectConfig.settings.app
            ImageUtils.loadOrgLogo(
                notificationView.findViewById<ImageView>(R.id.image_icon),
                app.logoURL, app.organizationName, true, false
            )
        }

        val popupWindow = PopupWindow(
            notificationView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A touch outside the popover dismisses it.
        popupWindow.isOutsideTouchable = true
        notificationView.setOnClickListener {
            popupWindow.dismiss()
            // Removes the system notification posted for the same push, so it does not stay behind
            // once the popover is used.
            NotificationManagerCompat.from(activity).cancel(notificationId)
            val intent = if (isCheckin) {
                Intent(activity, CheckInStationsActivity::class.java)
            } else {
                // Messages open through the list, which gets the id under MessageDetailActivity's
                // key. A null messageId is passed on as is.
                Intent(activity, MessageListActivity::class.java)
                    .putExtra(MessageDetailActivity.MESSAGE_ID_ARG, messageId)
            }
            activity.startActivity(intent)
        }
        // Full width, at the top of the anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, 0)
        // After DISPLAY_TIME_MS (5 s) the popover closes, unless a tap or an outside touch has
        // dismissed it already.
        Handler(Looper.getMainLooper()).postDelayed({
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }, DISPLAY_TIME_MS)
    }
}
