/*
 * Shows a text item with an image and passes taps to handleContentTap, like the plain text row.
 * bind stores the item and loads its image with Picasso. The image's shape comes from the crop
 * style: Circle applies a circular transform to the bitmap itself, while Rectangle turns on the
 * rounded-corner frame. The header, subheader and body are filled through the shared text helper,
 * and none of them gets the size handling used for Text headers.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.utils.images.CircleTransform
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import mb.android.kits.kmm.shared.config.model.content.CropStyle
import mb.android.kits.kmm.shared.config.pages.ContentType

class TextWithImage(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val roundedCornerView: RoundedCornerFrameLayout = itemView.findViewById(R.id.pageItemTextWithImageRoundedCorner)
    private val imageView: ImageView = itemView.findViewById(R.id.pageItemTextWithImageImage)
    private val headerView: TextView = itemView.findViewById(R.id.pageItemTextWithImageHeader)
    private val subheaderView: TextView = itemView.findViewById(R.id.pageItemTextWithImageSubheader)
    private val textView: TextView = itemView.findViewById(R.id.pageItemTextWithImageText)

    private val circleTransform = CircleTransform()

    private var currentItem: ContentType.TextWithImage? = null
    //endregion

    //region Lifecycle
    init {
        // The corners are painted in the page background color, so the rounding blends into the
        // page behind the row.
        roundedCornerView.setCornerColor(Config.themeColors.backgroundColor)

        itemView.setOnClickListener {
            currentItem?.let { handleContentTap(it.tap) }
        }
    }
    //endregion

    //region Public Functions
    fun bind(item: ContentType.TextWithImage) {
        currentItem = item

        // Loading straight into the ImageView lets Picasso replace any earlier request for the
        // same view when the holder is recycled.
        picasso
                .load(item.imageLayout.imageUrl)
                .run {
                    // run returns either the transformed request or the request unchanged, so the
                    // chain continues to into either way.
                    if (item.imageLayout.cropStyle.cropStyle == CropStyle.Circle) {
                        this.transform(circleTransform)
                    } else {
                        this
                    }
                }
                .into(imageView)

        // Only Rectangle enables the rounded frame. Circle and any other style leave it disabled,
        // so corners are not rounded twice.
        roundedCornerView.isEnabled = item.imageLayout.cropStyle.cropStyle == CropStyle.Rectangle

        setTextFromDetails(headerView, item.header)

        setTextFromDetails(subheaderView, item.subHeader)

        setTextFromDetails(textView, item.text)
    }
    //endregion
}
