package com.norrevex.genesisapp.messages

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.messages.db.Message
import com.norrevex.genesisapp.messages.db.MessagesDatabase
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One message in full. Opening it marks it read. A push can open this screen before the
 * MessagesWorker has stored the message: it shows as soon as the sync stores it.
 */
class MessageDetailActivity : GenesisBaseActivity() {

    companion object {
        const val MESSAGE_ID_ARG = "MESSAGE_ID_ARG"
        const val MESSAGE_FROM_OUT_OF_APP_NOTIFICATION = "MESSAGE_FROM_OUT_OF_APP_NOTIFICATION"
    }

    /**
     * lazy, so the database is opened on first use, once the activity has a context.
     */
    private val messageDao by lazy { MessagesDatabase.getDatabase(this).messageDao() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        // Styled before any message arrives, so the screen shows the theme colors while it waits.
        styleMessage()
        findViewById<View>(R.id.backButton).setOnClickListener { onBackPressed() }

        val messageId = intent.getStringExtra(MESSAGE_ID_ARG)
        // Without an id there is nothing to show, so the screen closes at once.
        if (messageId == null) {
            finish()
            return
        }
        // Observed instead of read once, so a message stored after the screen opened still
        // appears; a null row means it is not stored yet.
        messageDao.getMessageById(messageId).observe(this) { message ->
            if (message != null) {
                showMessage(message)
                // Only unread messages are marked, so the row changing after the write does not
                // mark it and reset the badge again.
                if (!message.isRead) {
                    markAsRead(message.id)
                }
            }
        }
    }

    private fun showMessage(message: Message) {
        findViewById<TextView>(R.id.messageSubject).text = message.subject
        findViewById<TextView>(R.id.messageDate).text = KitUtils.prettifyDate(message.scheduledTime)
        findViewById<TextView>(R.id.messageBody).text = message.body
    }

    private fun markAsRead(messageId: String) {
        // The application context is captured for the badge, so the background work holds no
        // reference to the activity.
        val context = applicationContext
        // Database calls run on IO; the badge reflects the unread count after this write.
        lifecycleScope.launch(Dispatchers.IO) {
            messageDao.markAsRead(messageId)
            KitUtils.setUnreadMessagesBadge(context, messageDao.getUnreadCount() > 0)
        }
    }

    private fun styleMessage() {
        findViewById<View>(R.id.messageDetailContainer).setBackgroundColor(Config.themeColors.backgroundColor)
        findViewById<View>(R.id.header).setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        findViewById<ImageView>(R.id.closeIcon).setColorFilter(Config.themeColors.tintColor, PorterDuff.Mode.SRC_IN)
        findViewById<TextView>(R.id.screen_title).setTextColor(Config.themeColors.primaryTextColor)
        findViewById<TextView>(R.id.messageSubject).setTextColor(Config.themeColors.primaryTextColor)
        findViewById<TextView>(R.id.messageDate).setTextColor(Config.themeColors.secondaryTextColor)
        findViewById<TextView>(R.id.messageBody).setTextColor(Config.themeColors.primaryTextColor)
    }

    override fun onBackPressed() {
        // Opened from a notification outside the app: the list under this screen may be created
        // again from its launch intent, which still carries the message id, so it must show the
        // list instead of forwarding here again; with nothing under this screen the list is opened.
        if (intent.getBooleanExtra(MESSAGE_FROM_OUT_OF_APP_NOTIFICATION, false)) {
            MessageListActivity.BACK_PRESSED = true
            if (isTaskRoot) {
                startActivity(Intent(this, MessageListActivity::class.java))
            }
        }
        super.onBackPressed()
    }
}
