/*
 * Shows a preview form as an event card with a title, a date and an image, and wires two actions
 * to it. bind stores the form in currentForm, which both listeners from init read at tap time, so
 * taps before the first bind are ignored. A row tap passes the form id to openEvent. The share
 * icon builds the form's link from the current environment's base URL and sends it with the name
 * through a plain-text ACTION_SEND intent started from the current activity. Theme colours and the
 * share drawable are applied once in init, not on each bind.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norrevex.fmskit.models.PreviewForm
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.utils.Constants
import com.norrevex.fmskit.utils.TType
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItem
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import java.util.Locale

/**
 * Event card of a discovery page: tapping the row opens the event's form, the share icon sends
 * its name and link.
 */
class Event(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val headerView: TextView = itemView.findViewById(R.id.pageItemEventHeader)
    private val titleView: TextView = itemView.findViewById(R.id.pageItemEventTitle)
    private val dateView: TextView = itemView.findViewById(R.id.pageItemEventDate)
    private val imageView: ImageView = itemView.findViewById(R.id.pageItemEventImage)
    private val placeholderView: ImageView = itemView.findViewById(R.id.pageItemEventImagePlaceholder)
    private val roundedCorners: RoundedCornerFrameLayout = itemView.findViewById(R.id.pageItemEventRoundedCorner)

    /**
     * Null until the first bind, then replaced on each bind of a recycled holder.
     */
    private var currentForm: PreviewForm? = null
    //endregion

    //region Lifecycle
    init {
        roundedCorners.setCornerColor(Config.themeColors.backgroundColor)
        headerView.setTextColor(Config.themeColors.actionColor)
        titleView.setTextColor(Config.themeColors.primaryTextColor)
        dateView.setTextColor(Config.themeColors.secondaryTextColor)

        itemView.setOnClickListener {
            currentForm?.let { openEvent(it.id) }
        }

        // The share icon is looked up once and not kept. Its listener reads currentForm only when
        // tapped, so it shares the form bound last.
        itemView.findViewById<ImageView>(R.id.pageItemEventShare).also { shareImage ->
            shareImage.setImageDrawable(Config.themeDrawables.shareButtonDrawable)
            shareImage.setOnClickListener { currentForm?.let { shareEvent(it) } }
        }
    }
    //endregion

    //region Public Functions
    fun bind(event: PageItem.Event) {
        currentForm = event.form

        // Events have no header line; the date goes under the name.
        headerView.visibility = View.GONE
        titleView.text = event.form.name
        dateView.text = event.form.eventDateString

        // The placeholder shows until an image is loaded; forms without an image keep it.
        imageView.setImageDrawable(null)
        placeholderView.visibility = View.VISIBLE
        if (!event.form.imageUrl.isNullOrEmpty()) {
            picasso.load(event.form.imageUrl).into(imageView)
            // The placeholder is hidden as soon as the load is started, not when Picasso finishes
            // it.
            placeholderView.visibility = View.GONE
        }
    }
    //endregion

    //region Private Functions
    private fun shareEvent(form: PreviewForm) {
        // Locale.US keeps any numeric placeholder in ASCII digits whatever the device locale.
        val formUrl = String.format(Locale.US, Constants.FORM_URL, Environment.current().fmsBaseUrl, form.id, TType.ministryOne.value)
        val shareText = context.getString(R.string.share_event_format_string, form.name, formUrl)

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // With no current activity the share is dropped without any message.
        val activity = GenesisBaseActivity.currentActivityReference?.get() ?: return

        activity.startActivity(sendIntent)
    }
    //endregion
}
