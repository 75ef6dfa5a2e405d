/*
 * Binds a banner content item to a view that holds an image, a black overlay and optional text
 * inside a corner-rounding frame. bind remembers the item for the click listener set up in init.
 * It unpacks the image URL, overlay level and full-width flag from whichever banner layout the
 * item has, and from these picks the margins, the overlay alpha and whether the text shows. A tap
 * before the first bind does nothing because currentItem is still null.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.widgets.ExposedSizeImageView
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import mb.android.kits.kmm.shared.config.model.content.DarkenLevel
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Layout

/**
 * Banner image with an optional darkening overlay and text; tapping it runs the item's tap action.
 */
class Banner(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val imageView: ExposedSizeImageView = itemView.findViewById(R.id.pageItemBannerImage)
    private val darkeningView: View = itemView.findViewById(R.id.pageItemBannerDarkening)
    private val textView: TextView = itemView.findViewById(R.id.pageItemBannerText)
    /**
     * The corner colour is the theme's page background, so the cut-off corners blend into the page
     * behind the banner.
     */
    private val roundedCorners: RoundedCornerFrameLayout = itemView.findViewById<RoundedCornerFrameLayout>(R.id.pageItemBannerRoundedCorner).apply { this.setCornerColor(Config.themeColors.backgroundColor) }

    private val noMarginLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    /**
     * Inset banners get a grid2 margin on all four sides, resolved once per holder from the
     * application's resources. Full-width banners use the margin-free params above.
     */
    private val marginLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT).also {
        val margin = GenesisAppApplication.getInstance().resources.getDimensionPixelSize(R.dimen.grid2)
        it.setMargins(margin, margin, margin, margin)
    }

    private var currentItem: ContentType.Banner? = null
    //endregion

    //region Lifecycle
    init {
        itemView.setOnClickListener {
            currentItem?.let { handleContentTap(it.tap) }
        }
    }
    //endregion

    //region Public Functions
    fun bind(item: ContentType.Banner) {
        currentItem = item

        // Both banner variants carry the same three values. As an expression the when must cover
        // every Layout.Banner subtype, so a new variant has to be handled here.
        val (imageUrl, overlayLevel, isFullWidth) = when (val layout = item.bannerLayout) {
            is Layout.Banner.SimpleBanner -> Triple(layout.imageUrl, layout.bannerOverlayLevel, layout.isFullWidth)
            is Layout.Banner.BannerWithText -> Triple(layout.imageUrl, layout.bannerOverlayLevel, layout.isFullWidth)
        }

        roundedCorners.layoutParams = if (isFullWidth) noMarginLayoutParams else marginLayoutParams
        roundedCorners.isEnabled = !isFullWidth

        // Example: Medium gives alpha 128, a black layer about half opaque, while None gives 0,
        // which is fully transparent.
        darkeningView.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, overlayAlpha(overlayLevel.level)))

        val bannerLayout = item.bannerLayout
        if (bannerLayout is Layout.Banner.BannerWithText) {
            setTextFromDetails(textView, bannerLayout.bannerText)
        } else {
            // Holders are recycled, so a simple banner must hide any text that a previous text
            // banner left shown.
            textView.visibility = View.GONE
        }

        if (imageUrl.isNotEmpty()) {
            picasso.load(imageUrl).into(imageView)
        }
    }
    //endregion

    //region Private Functions
    private fun overlayAlpha(level: DarkenLevel): Int = when (level) {
        DarkenLevel.None -> 0
        DarkenLevel.Light -> 64
        DarkenLevel.Medium -> 128
        DarkenLevel.Dark -> 192
    }
    //endregion
}
