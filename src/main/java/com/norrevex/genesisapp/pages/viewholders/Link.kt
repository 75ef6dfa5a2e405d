/*
 * Binds a link button item to one of two views, a themed button or action-coloured text, chosen on
 * every bind from the item's appearance. bind stores the item, shows the chosen view and hides the
 * other, then gives it the item's text and alignment. Both views run the same tap handling through
 * currentItem, so neither reacts before the first bind.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import mb.android.kits.kmm.shared.config.model.AppearanceType
import mb.android.kits.kmm.shared.config.model.content.ContentAlign
import mb.android.kits.kmm.shared.config.pages.ContentType

/**
 * Link item shown as a button or as link text, per the item's appearance; tapping it runs the
 * item's tap action.
 */
class Link(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val buttonView: AppCompatButton = itemView.findViewById(R.id.pageItemLinkButton)
    private val textView: TextView = itemView.findViewById(R.id.pageItemLinkText)

    private var currentItem: ContentType.LinkButton? = null
    //endregion

    //region Lifecycle
    init {
        buttonView.setTextColor(Config.themeColors.mainButtonTextColor)
        buttonView.setBackgroundColor(Config.themeColors.actionColor)
        textView.setTextColor(Config.themeColors.actionColor)

        buttonView.setOnClickListener { currentItem?.let { handleContentTap(it.tap) } }
        textView.setOnClickListener { currentItem?.let { handleContentTap(it.tap) } }
    }
    //endregion

    //region Public Functions
    fun bind(item: ContentType.LinkButton) {
        currentItem = item

        // Any appearance other than Button is shown as link text.
        val asButton = item.appearance.appearance == AppearanceType.Button
        val shown = if (asButton) buttonView else textView
        // Both visibilities are set on each bind because a recycled holder may still show the
        // other view.
        buttonView.visibility = if (asButton) View.VISIBLE else View.GONE
        textView.visibility = if (asButton) View.GONE else View.VISIBLE

        shown.text = item.text
        // Left and Right also centre vertically. START and END follow the layout direction, so in
        // a right-to-left locale Left aligns to the right edge.
        shown.gravity = when (item.contentAlign.contentAlign) {
            ContentAlign.Left -> Gravity.START or Gravity.CENTER_VERTICAL
            ContentAlign.Center -> Gravity.CENTER
            ContentAlign.Right -> Gravity.END or Gravity.CENTER_VERTICAL
        }
    }
    //endregion
}
