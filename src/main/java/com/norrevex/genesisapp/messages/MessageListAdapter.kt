/*
 * Binds a cached list of Message rows to RecyclerView items inflated from messages_item_layout.
 * setMessages replaces the whole list and redraws every row. onBindViewHolder fills each row with
 * the organization logo, subject, body, prettified scheduled time and theme colors, and uses
 * isRead to pick the dot visibility and typefaces. Tapping a row logs a read event if the message
 * was unread, then opens MessageDetailActivity with the message id.
 */
package com.norrevex.genesisapp.messages

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.messages.db.Message
import com.norrevex.genesisapp.models.Config

class MessageListAdapter internal constructor(
        private val context: Context
) :RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount returns 0 until setMessages supplies data.
     */
    private var messages = emptyList<Message>() // Cached copy of messages

    /**
     * Looks up each child view once per holder, so rebinding a recycled row does not repeat
     * findViewById.
     */
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageIcon: ImageView = itemView.findViewById(R.id.messageIcon)
        val messageItemView: TextView = itemView.findViewById(R.id.textView)
        val messagedescription: TextView = itemView.findViewById(R.id.description)
        val messageItem: ConstraintLayout = itemView.findViewById(R.id.messageItem)
        val dateText: TextView = itemView.findViewById(R.id.dateText)
        val notificationDot: ImageView = itemView.findViewById(R.id.notificationDot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val itemView = inflater.inflate(R.layout.messages_item_layout, parent, false)
        return MessageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // position stays within 0 until messages.size because getItemCount reports that size.
        val current = messages[position]

        var app = Config.projectConfig.settings.app

        ImageUtils.loadOrgLogo(holder.messageIcon, app.logoURL, app.organizationName, true, false)
        holder.messageItemView.text = current.subject
        holder.messageItemView.setTextColor(Config.themeColors.primaryTextColor)
        holder.messagedescription.text = current.body
        holder.messagedescription.setTextColor(Config.themeColors.primaryTextColor)
        holder.dateText.text = KitUtils.prettifyDate(current.scheduledTime)
        holder.dateText.setTextColor(Config.themeColors.secondaryTextColor)
        // Holders are recycled, so both branches set the dot visibility and the subject typeface
        // explicitly rather than relying on layout defaults.
        if(current.isRead) {
            holder.notificationDot.visibility = View.INVISIBLE
            holder.messageItemView.typeface = Typeface.create("Montserrat-Normal", Typeface.NORMAL)
        } else {
            holder.notificationDot.visibility = View.VISIBLE
            holder.messageItemView.typeface = Typeface.create("Montserrat-Bold", Typeface.BOLD)
            holder.messagedescription.typeface = Typeface.create("Montserrat-Medium", Typeface.BOLD)
        }
        holder.messageItem.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        // The listener captures the message bound at this moment; the read event is logged only
        // while that message is unread, and the detail screen receives only its id.
        holder.messageItem.setOnClickListener(View.OnClickListener {
            if(!current.isRead) {
                AnalyticsEvent.log(MbaTypes.EventType.MESSAGE, MbaTypes.EventNames.READ)
            }
            val i = Intent(context, MessageDetailActivity::class.java)
            i.putExtra(MessageDetailActivity.MESSAGE_ID_ARG,  current.id)
            context.startActivity(i)
        })
    }

    /**
     * Stores the given list reference as is, and notifyDataSetChanged rebinds every visible row
     * because no diff is computed.
     */
    internal fun setMessages(messages: List<Message>) {
        this.messages = messages
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size
}
