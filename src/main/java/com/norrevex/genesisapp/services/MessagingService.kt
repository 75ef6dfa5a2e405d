/*
 * Receives push messages from Firebase Cloud Messaging and turns them into system notifications,
 * plus an in-app popover while the process is in the foreground. onMessageReceived parses the JSON
 * in the "message" data entry into a MessageNotification and branches on its type. Message
 * notifications also enqueue a MessagesWorker and set the unread badge, while streaming
 * notifications are dropped in the foreground. Each notification path funnels into
 * sendNotification, which picks a channel by foreground state, builds the notification, posts an
 * EventBus event for the popover in the foreground, and adds a group summary in the background on
 * Android N and later. onNewToken stores the refreshed token in shared preferences.
 */
package com.norrevex.genesisapp.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.messages.MessageConstants
import com.norrevex.genesisapp.messages.MessageDetailActivity
import com.norrevex.genesisapp.messages.MessageListActivity
import com.norrevex.genesisapp.messages.models.MessageNotification
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity
import com.norrevex.genesisapp.shared.FlavorSpecific
import com.norrevex.genesisapp.workers.MessagesWorker

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus

class MessagingService : FirebaseMessagingService() {

    private val TAG: String by lazy { "MessagesWorker" }

    /**
     * These values are compared against MessageNotification.type in onMessageReceived, and any
     * other value is only logged.
     */
    private val TYPE_MESSAGE = 1
    private val TYPE_STREAMING = 2

    /**
     * The notifications and the summary posted in sendNotification all share this key, so the
     * system bundles them under one group; the key differs between branded and unbranded builds.
     */
    private val notificationGroupKey: String =
        if (KitUtils.isBrandedApp()) "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b" else "com.norrevex.notificationGroupKey"

    /**
     * The group summary always uses this fixed id, so each new summary replaces the previous one
     * instead of stacking.
     */
    private val SUMMARY_ID = 12345

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logging.log("$TAG - onMessageReceived")

        // An intent with the INTENT_FILTER action is broadcast on every incoming push, before and
        // regardless of payload parsing.
        sendBroadcast(Intent(INTENT_FILTER))
        // Check if message contains a data payload.


        Log.d(TAG, "From: " + remoteMessage.from)

        // The entry's value is a JSON string rather than a nested map, which is why Gson parses it
        // into a MessageNotification below.
        remoteMessage.data["message"]?.let {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            val gson = Gson()
            // A payload without a "message" entry in the data map never reaches this block.
            val messageNotification = gson.fromJson(
                it,
                MessageNotification::class.java
            )

            // The message is carried in the "message" entry of the data payload
            // This message has a type attribute to determine the type of notification to show
            messageNotification.apply {
                when (type) {
                    TYPE_MESSAGE -> {
                        // typeId is passed as the message id, so it becomes the MESSAGE_ID_ARG
                        // extra on the opened intent and the id carried in the popover event.
                        sendMessagingNotification(
                            this@MessagingService,
                            this.notification.title,
                            this.notification.body,
                            typeId
                        )

                        // If a message is received fetch all messages to add it to the local list
                        val messageWorkRequest = OneTimeWorkRequest.Builder(MessagesWorker::class.java).addTag(MessageConstants.MESSAGES_WORKER_TAG).build()
                        // The work runs asynchronously, so the notification above is already shown
                        // before the local message list is refreshed.
                        WorkManager.getInstance().enqueue(messageWorkRequest)

                        KitUtils.setUnreadMessagesBadge(this@MessagingService, true)
                    }
                    TYPE_STREAMING -> {
                        // No message id is passed, so this notification opens the flavor's default
                        // launch intent with no detail extra.
                        sendStreamingNotification(
                            this@MessagingService,
                            this.notification.title,
                            this.notification.body
                        )
                    }
                    else -> Log.d(TAG, "Message with no type received")
                }
            }


        }

        // Check if message contains a com.norrevex.genesisapp.messages.notification.Notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message com.norrevex.genesisapp.messages.notification.Notification Body: " + it.body)
        }
    }

    /**
     * Called when the messaging token is refreshed; the new token is stored
     * and marked as not yet registered.
     */
    override fun onNewToken(token: String) {

        super.onNewToken(token)

        Log.d(TAG, "Refreshed token")

        saveFirebaseToken(token);

    }

    /**
     * The write uses apply(), so it is committed asynchronously; the registration flag is reset to
     * false on every refresh, even if the token is unchanged.
     */
    private fun saveFirebaseToken(token :String){
        val sharedPref =
            applicationContext.getSharedPreferences(
                MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE
            )
        with(sharedPref.edit()) {
            putString(MessageConstants.PREF_FIREBASE_USER_TOKEN, token)
            putBoolean(MessageConstants.TOKEN_REGISTERED, false)
            apply()
        }

    }

    /**
     * Only a message notification arriving while the app is in the foreground opens
     * MessageListActivity directly; otherwise the flavor-specific launch intents are used, and the
     * !! makes a null result from either one throw NullPointerException.
     */
    private fun setIntentClass(context: Context, messageNotification: Boolean): Intent {

        if (applicationInForeground() && messageNotification) {
            return Intent(context, MessageListActivity::class.java)
        } else {
            // Check if the notification template is for Messages, if not, do the default action with the normal launch activity
            if (messageNotification)
                return FlavorSpecific.getLaunchForMessagesIntent(context)!!
            else {
                return FlavorSpecific.getLaunchIntent(context)!!
            }
        }
    }
    /**
     * In the foreground, FLAG_ACTIVITY_SINGLE_TOP replaces any flags already on the intent, so an
     * instance already on top receives the intent instead of a second copy being started; in the
     * background the intent's flags are left as they are.
     */
    private fun setFlags(context: Context, intent: Intent) {
        if (applicationInForeground()) {
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    /**
     * Builds the view for the in-app popover. The QR bitmap replaces the layout's icon only when
     * it is present. Title and body each get the theme text color and their own font span covering
     * the whole string. KitUtils supplies a color resource id, which ContextCompat.getColor
     * resolves for the root background.
     */
    private fun getNotificationView(
        context: Context,
        messageTitle: String,
        messageBody: String,
        qrcode: Bitmap?
    ): View {
        val backgroundColor = KitUtils.getBackgroundColorNotification()
        val textColor = Config.themeColors.primaryTextColor

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val notificationView: View =
            inflater.inflate(R.layout.notification_custom_headsup_messages, null)

        val imageView = notificationView.findViewById(R.id.image_icon) as ImageView
        if (qrcode != null) {
            imageView.setImageBitmap(qrcode)
        }

        notificationView.findViewById<TextView>(R.id.text_title).setTextColor(textColor)
        var spannable:CharSequence = KitUtils.setCustomFontTypeSpan(context, messageTitle, 0, messageTitle.length, R.font.montserrat_semibold)
        notificationView.findViewById<TextView>(R.id.text_title).text = spannable

        notificationView.findViewById<TextView>(R.id.text_message).setTextColor(textColor)
        spannable = KitUtils.setCustomFontTypeSpan(context, messageBody, 0, messageBody.length, R.font.montserrat_medium)
        notificationView.findViewById<TextView>(R.id.text_message).text = spannable

        notificationView.findViewById<RelativeLayout>(R.id.notification_message_layout)
            .setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        return notificationView
    }

    /**
     * The value 802 serves as both the PendingIntent request code and the notification id, so a
     * later check-in notification replaces the earlier one and updates its intent. The non-null
     * qrcode marks the popover as a check-in.
     */
    fun sendCheckinNotification(
        context: Context,
        title: String,
        body: String,
        qrcode: Bitmap?
    ) {
        val intent = Intent(context, CheckInStationsActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 802, intent, getIntentFlags())
        sendNotification(context, title, body, pendingIntent, "", qrcode, 802)
    }

    /**
     * This returns without a notification or popover while the app is in the foreground, so
     * streaming alerts appear only in the background.
     */
    private fun sendStreamingNotification(context: Context, title: String, body: String) {
        Logging.log("$TAG - sendStreamingNotification")

        if (applicationInForeground()) {
            return
        }

        val intent = buildIntent(context, false)
        // A random request code from 0 to 998 keeps this PendingIntent apart from earlier ones
        // built from the same intent, since FLAG_UPDATE_CURRENT would otherwise overwrite their
        // extras.
        val pendingIntent = PendingIntent.getActivity(context, Random.nextInt(0, 999), intent, getIntentFlags())

        sendNotification(context, title, body, pendingIntent, "", null, null)
    }

    private fun sendMessagingNotification(
        context: Context,
        messageTitle: String,
        messageBody: String,
        messageId: String
    ) {
        val intent = buildIntent(context, true, messageId)
        // This uses the same random request code scheme as streaming, so each message's
        // MESSAGE_ID_ARG extra stays with its own notification.
        val pendingIntent = PendingIntent.getActivity(context, Random.nextInt(0, 999), intent, getIntentFlags())

        sendNotification(context, messageTitle, messageBody, pendingIntent, messageId, null, null)
    }

    // Utility functions

    private fun getIntentFlags(): Int {
        // FLAG_IMMUTABLE exists from API 23 (M), so older releases get only FLAG_UPDATE_CURRENT;
        // every PendingIntent in this class goes through here.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Chains setIntentClass and setFlags, adding MESSAGE_ID_ARG only when a messageId is given;
     * the streaming path passes none.
     */
    private fun buildIntent(context: Context, isMessage: Boolean, messageId: String? = null): Intent {
        val intent = setIntentClass(context, isMessage)
        intent?.apply {
            messageId?.let {
                putExtra(MessageDetailActivity.MESSAGE_ID_ARG, messageId)
            }
            setFlags(context, this)
        }

        return intent
    }

    private fun sendNotification(context: Context, messageTitle: String, messageBody: String, pendingIntent: PendingIntent, messageId: String?, qrcode: Bitmap?, passedNotificationId : Int?) {
        Logging.log("$TAG - sendNotification")

        // Foreground state picks between two separate channels, so in-app and background
        // notifications appear as distinct channels in system settings.
        val showHeadsUp = applicationInForeground()
        val channelName: String = if (showHeadsUp) "Church In-app Notifications" else "Church Notifications"
        val channelId: String = if (showHeadsUp) "Church In-app Notifications" else "Church Notifications"
        val channelDescription: String = if (showHeadsUp) "Church In-app Notifications Channel" else "Church Notifications Channel"

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the platform is Android Oreo or newer, then create notification channel
            var mChannel = notificationManager.getNotificationChannel(channelId)
            // An existing channel is reused as it is, and only a newly created one gets the
            // description and vibration. Importance is then set and the channel is registered
            // again either way.
            if (mChannel == null) {
                mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                mChannel.description = channelDescription
                mChannel.enableVibration(true)
                mChannel.vibrationPattern = longArrayOf(0, 250, 250, 250)
            }
            mChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationManager.createNotificationChannel(mChannel)
            notificationBuilder = NotificationCompat.Builder(context, channelId)

        } else {
            // Before Oreo, the channel id has no effect and the builder's priority stands in for
            // channel importance.
            notificationBuilder = NotificationCompat.Builder(context, channelId)
            if (showHeadsUp)
                notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
            else
                notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        }

        // When no QR code is given, the large icon falls back to the app icon drawable; if that
        // drawable is missing, the large icon stays null.
        var bmimg = qrcode
        if (bmimg == null) {
            bmimg = ContextCompat.getDrawable(context, R.drawable.icon)?.toBitmap()
        }

        notificationBuilder.setContentTitle(messageTitle)
            .setSmallIcon(R.drawable.icon_notification_toolbar)
            .setLargeIcon(bmimg)
            .setContentText(messageBody)
            .setDefaults(NotificationCompat.DEFAULT_ALL).setAutoCancel(true)
            .setOngoing(false)
            .setGroup(notificationGroupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setContentIntent(pendingIntent)
            .setTicker(messageBody)
            .setVibrate(longArrayOf(0, 250, 250, 250))

        val notificationStyle = NotificationCompat.BigTextStyle()
            .bigText(messageBody)
        notificationBuilder.setStyle(notificationStyle)


        // An explicit id such as 802 for check-ins is kept; when none is passed, a random id from
        // 0 to 998 is drawn.
        val notificationId = passedNotificationId?.let { it } ?: Random.nextInt(0, 999)

        // In the foreground the popover event is posted first and the system notification is still
        // shown after it. A QR code marks the popover as a check-in and hides the organisation
        // logo; without one, the reverse applies.
        if (applicationInForeground()) {

            showCustomPopover(getNotificationView(context, messageTitle, messageBody, qrcode), messageId, notificationId, qrcode != null, qrcode == null)
        }

        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)

        // The summary is posted only in the background and only on API 24 (N) or later, the
        // release where grouped notifications are bundled.
        if (!applicationInForeground() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val summaryNotification = NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.icon_notification_toolbar)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Build summary info into InboxStyle template.
                .setStyle(NotificationCompat.InboxStyle())
                // Specify which group this notification belongs to.
                .setGroup(notificationGroupKey)
                // Only the summary alerts for this group.
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)

                .setAutoCancel(true)
                // Set this notification to be the group summary for a group of notifications.
                .setGroupSummary(true)
                .build()

            notificationManager.notify(SUMMARY_ID, summaryNotification)
        }
    }

    /**
     * The inflated view and its ids are handed to subscribers of Events.NotificationReceived on
     * the default EventBus, and showing the view is left to those subscribers.
     */
    private fun showCustomPopover(
        notificationView: View,
        messageId:String?,
        notificationId:Int,
        isCheckin: Boolean,
        showOrgLogo: Boolean
    ) {
        EventBus.getDefault()
            .post(Events.NotificationReceived(notificationView, messageId, notificationId, isCheckin, showOrgLogo))
    }
    /**
     * The whole process counts as foreground when its lifecycle is STARTED or RESUMED, so a
     * visible but paused activity still counts.
     */
    private fun applicationInForeground(): Boolean {
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )
    }

    companion object {
        /**
         * This is the action string of the broadcast sent at the start of onMessageReceived, and
         * receivers must register for this same value.
         */
        val INTENT_FILTER = "INTENT_FILTER"
    }
}
