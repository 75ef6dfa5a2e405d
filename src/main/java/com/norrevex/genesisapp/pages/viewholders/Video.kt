/*
 * Shows a video page item as a thumbnail card and opens the video in a player picked from its URL
 * when the card is tapped. bind stores the item in currentItem, which the click listener set up in
 * init reads later, so taps before the first bind do nothing. The thumbnail is loaded by Picasso
 * into picassoTarget, and the 16:9 placeholder stays visible until a bitmap arrives.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.streaming.StreamingService
import com.norrevex.genesisapp.widgets.ExposedSizeImageView
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import mb.android.kits.kmm.shared.config.pages.ContentType

class Video(itemView: View) : PageItemViewHolder(itemView) {
  private val imageView: ExposedSizeImageView = itemView.findViewById(R.id.pageItemVideoImage)
  /**
   * The placeholder is locked to a 16:9 ratio, so the card has its final height before any
   * thumbnail loads.
   */
  private val placeholderView: AspectRatioFrameLayout = itemView.findViewById<AspectRatioFrameLayout>(R.id.pageItemVideoPlaceholder).apply { this.setAspectRatio(16f / 9f) }
  /**
   * The corner color is set to the theme background, so the corners blend into the page around the
   * card.
   */
  private val roundedCorners: RoundedCornerFrameLayout = itemView.findViewById<RoundedCornerFrameLayout>(R.id.pageItemVideoRoundedCorner).apply { this.setCornerColor(Config.themeColors.backgroundColor) }

  private val noMarginLayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT)
  /**
   * Used for items that are not full width: a grid2 margin on all four sides insets the card from
   * the page edges.
   */
  private val marginLayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT).also {
    val margin = GenesisAppApplication.getInstance().resources.getDimensionPixelSize(R.dimen.grid2)
    it.setMargins(margin, margin, margin, margin)
  }

  private var currentItem: ContentType.Video? = null

  init {
    itemView.setOnClickListener {
      currentItem ?: return@setOnClickListener
      // Any running stream service is stopped before a video player is opened.
      StreamingService.StopStreamService(itemView.context, true)

      // The player type is chosen from the URL alone, and any type other than the three listed
      // opens nothing.
      when (KitUtils.VideoPlayerType.fromUrl(currentItem?.sourceUrl)) {
        KitUtils.VideoPlayerType.Vimeo -> showVimeoVideo(currentItem?.sourceUrl)
        KitUtils.VideoPlayerType.Youtube -> showYoutubeVideo(currentItem?.sourceUrl)
        KitUtils.VideoPlayerType.InApp -> showInAppVideo(currentItem?.sourceUrl)
        else -> {}
      }
    }
  }

  fun bind(item: ContentType.Video) {
    currentItem = item
    roundedCorners.layoutParams = if (item.isFullWidth) noMarginLayoutParams else marginLayoutParams
    // Rounded corners are enabled only for inset cards, so full-width cards reach the edges with
    // square corners.
    roundedCorners.isEnabled = !item.isFullWidth

    // Cancelling the previous request stops a late bitmap for the old item from landing in this
    // recycled holder.
    picasso.cancelRequest(picassoTarget)
    placeholderView.visibility = View.VISIBLE
    // With no thumbnail URL no load starts, and the placeholder stays visible.
    if (item.thumbnailImage.isNotEmpty()) {
      picasso.load(item.thumbnailImage).into(picassoTarget)
    }
  }

  /**
   * Kept in a field because Picasso holds targets only weakly, and an anonymous target with no
   * other reference could be collected before its callback runs.
   */
  private val picassoTarget = object : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
      imageView.setImageBitmap(bitmap)
      placeholderView.visibility = View.GONE
    }
    // A failed or pending load leaves the placeholder showing.
    override fun onBitmapFailed(errorDrawable: Drawable?) {}
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }
}
