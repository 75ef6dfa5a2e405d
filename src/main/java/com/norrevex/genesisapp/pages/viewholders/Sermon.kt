/*
 * Shows a latest or featured sermon card with a header, title, relative date and optional image,
 * and routes taps on it. bind stores the sermon in currentSermon, which the three click listeners
 * from init read. Each listener does nothing until bind has run. Tapping the card opens the
 * details screen. Tapping the image logs a play event and picks a player from the media content
 * type. The share icon sends a plain-text share intent. The image loads through a Picasso target
 * that hides the placeholder on success. Each bind cancels the earlier request first, so a
 * recycled holder gets no late image from a previous sermon.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.analytics.MetaDataTypes
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.helpers.KitUtils.MediaContentType
import com.norrevex.genesisapp.helpers.KitUtils.VideoPlayerType
import com.norrevex.genesisapp.helpers.NavigationUtil
import com.norrevex.genesisapp.media.PlayerActivity
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.MediaItem
import com.norrevex.genesisapp.pages.PageItem
import com.norrevex.genesisapp.pages.PageItemViewHolder
import com.norrevex.genesisapp.sermons.SermonDetailsActivity
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import mb.android.kits.kmm.shared.config.model.FeaturedType

class Sermon(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val imageContainer: RoundedCornerFrameLayout = itemView.findViewById(R.id.pageItemSermonRoundedCorner)
    private val imageView: ImageView = itemView.findViewById(R.id.pageItemSermonImage)
    private val placeholderView: AspectRatioFrameLayout = itemView.findViewById(R.id.pageItemSermonPlaceholder)
    private val headerView: TextView = itemView.findViewById(R.id.pageItemSermonHeader)
    private val titleView: TextView = itemView.findViewById(R.id.pageItemSermonTitle)
    private val dateView: TextView = itemView.findViewById(R.id.pageItemSermonDate)

    private val latestHeader = context.getString(R.string.discover_latest_sermon)
    private val featuredHeader = context.getString(R.string.discover_featured_sermon)

    /**
     * Kept in a field because Picasso holds targets only weakly, and so that bind can cancel it by
     * identity. On failure nothing changes, so the placeholder stays visible.
     */
    private val picassoTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            imageView.setImageBitmap(bitmap)
            placeholderView.visibility = View.GONE
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
        }
    }

    /**
     * Null until the first bind. The click handlers check for it.
     */
    private var currentSermon: PageItem.Sermon? = null
    //endregion

    //region Lifecycle
    init {
        // Roughly 16:9, the same shape the live stream row uses by default.
        placeholderView.setAspectRatio(1.777778f)

        headerView.setTextColor(Config.themeColors.actionColor)
        titleView.setTextColor(Config.themeColors.primaryTextColor)
        dateView.setTextColor(Config.themeColors.secondaryTextColor)

        // The image container has its own click listener and consumes taps on the image. So a tap
        // on the image plays the sermon and does not also open the details screen.
        itemView.setOnClickListener {
            currentSermon?.let { openSermonDetails(it) }
        }

        imageContainer.setOnClickListener {
            currentSermon?.let { playSermon(it.mediaItem) }
        }

        itemView.findViewById<ImageView>(R.id.pageItemSermonShare).also { shareImage ->
            shareImage.setImageDrawable(Config.themeDrawables.shareButtonDrawable)
            shareImage.setOnClickListener { currentSermon?.let { shareSermon(it) } }
        }
    }
    //endregion

    //region Public Functions
    fun bind(sermon: PageItem.Sermon) {
        currentSermon = sermon

        // This is an exhaustive when over FeaturedType, so any new type must be given a header
        // here.
        headerView.text = when (sermon.type) {
            FeaturedType.Latest -> latestHeader
            FeaturedType.Featured -> featuredHeader
        }

        titleView.text = sermon.mediaItem.title

        dateView.text = sermon.mediaItem.getSinceDateString()

        // This must run before the new load, or a slow earlier request could put another sermon's
        // image on this card.
        picasso.cancelRequest(picassoTarget)

        // Without an image the whole container is hidden, which also removes the tap target that
        // plays the sermon.
        if (sermon.mediaItem.hasImage()) {
            imageContainer.visibility = View.VISIBLE
            // A previous successful load may have hidden the placeholder, so it is shown again
            // until the new bitmap arrives.
            placeholderView.visibility = View.VISIBLE
            picasso.load(sermon.mediaItem.imageUrl)
                .into(picassoTarget)
        } else {
            imageContainer.visibility = View.GONE
        }
    }
    //endregion

    //region Private Functions
    private fun playSermon(mediaItem: MediaItem) {
        // Log our play analytics.
        logPlayAnalytics(mediaItem)

        // Unknown content is treated as video. HTML content is routed again by player type. Any
        // other combination does nothing, although the play event has already been logged.
        when (mediaItem.contentType) {
            MediaContentType.Unknown, MediaContentType.Video -> showInAppVideo(mediaItem.url)
            MediaContentType.Audio -> playAudioSermon(mediaItem)
            MediaContentType.HTML -> {
                when (mediaItem.videoPlayerType) {
                    VideoPlayerType.Vimeo -> showVimeoVideo(mediaItem.url)
                    VideoPlayerType.Youtube -> showYoutubeVideo(mediaItem.url)
                    VideoPlayerType.InApp -> showInAppVideo(mediaItem.url, mediaItem.title)
                    else -> {
                        // Nothing to do if the type is unsupported.
                    }
                }
            }
            else -> {
                // Nothing to do if the type is unsupported.
            }
        }
    }

    private fun playAudioSermon(mediaItem: MediaItem) {
        // Starting the player needs the current activity. If that reference is gone, the tap is
        // dropped silently.
        val context = GenesisBaseActivity.currentActivityReference?.get() ?: return

        val intent = PlayerActivity.getStartIntent(context, mediaItem)

        context.startActivity(intent)
    }

    private fun openSermonDetails(sermon: PageItem.Sermon) {
        // The flag is cleared before the activity check, so it changes even when no screen is
        // opened.
        NavigationUtil.GO_BACK_TO_MENU = false

        val activity = GenesisBaseActivity.currentActivityReference?.get() ?: return

        val intent = Intent(activity, SermonDetailsActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra for the media item.
            putExtra(Constants.argTappedItem, sermon.mediaItem as Parcelable)
        }

        activity.startActivity(intent)
    }

    private fun shareSermon(sermon: PageItem.Sermon) {
        // The format string receives the title first, then the share URL.
        val shareText = context.getString(R.string.share_sermon_format_string, sermon.mediaItem.title, sermon.mediaItem.shareUrl)

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // The intent is built first, but nothing is sent if no activity is available.
        val activity = GenesisBaseActivity.currentActivityReference?.get() ?: return

        activity.startActivity(sendIntent)
    }

    private fun logPlayAnalytics(mediaItem: MediaItem) {
        // The media URL serves as the resource id, along with the title and raw date string.
        val eventDictionary = hashMapOf(
            MetaDataTypes.RESOURCE_ID to mediaItem.url,
            MetaDataTypes.RESOURCE_NAME to mediaItem.title,
            MetaDataTypes.RESOURCE_DATE to mediaItem.dateString
        )

        AnalyticsEvent.logWithMetaData(MbaTypes.EventType.SERMON, MbaTypes.EventNames.PLAY, eventDictionary)
    }
    //endregion
}
