/*
 * Shows a plain text item with a header, subheader and body, and passes taps to handleContentTap
 * with the item's tap action. bind stores the item, so the single click listener from init always
 * acts on the item this recycled holder currently shows. Before bind, taps do nothing. Only the
 * header goes through the WithSize variant of the text helper.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.view.View
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.pages.PageItemViewHolder
import mb.android.kits.kmm.shared.config.pages.ContentType

class Text(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val headerView: TextView = itemView.findViewById(R.id.pageItemTextHeader)
    private val subheaderView: TextView = itemView.findViewById(R.id.pageItemTextSubheader)
    private val textView: TextView = itemView.findViewById(R.id.pageItemTextText)

    private var currentItem: ContentType.Text? = null
    //endregion

    //region Lifecycle
    init {
        itemView.setOnClickListener {
            currentItem?.let { handleContentTap(it.tap) }
        }
    }
    //endregion

    //region Public Functions
    fun bind(item: ContentType.Text) {
        currentItem = item

        setTextFromDetailsWithSize(headerView, item.header)

        setTextFromDetails(subheaderView, item.subHeader)

        setTextFromDetails(textView, item.text)
    }
    //endregion
}
