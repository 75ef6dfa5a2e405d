/*
 * Renders a page's items in a `RecyclerView`. `getItemViewType` maps each item, and for content
 * items its `ContentType`, to a view-type number. `onCreateViewHolder` builds the matching holder,
 * and `onBindViewHolder` hands each holder the item data it expects. Holders are told of attach
 * and detach along with the activity. The adapter keeps its own mutable copy of the items, so the
 * live stream row can be inserted or removed while the page is on screen.
 */
package com.norrevex.genesisapp.pages

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.pages.viewholders.Banner
import com.norrevex.genesisapp.pages.viewholders.Event
import com.norrevex.genesisapp.pages.viewholders.Link
import com.norrevex.genesisapp.pages.viewholders.LiveStream
import com.norrevex.genesisapp.pages.viewholders.Sermon
import com.norrevex.genesisapp.pages.viewholders.Text
import com.norrevex.genesisapp.pages.viewholders.TextWithImage
import com.norrevex.genesisapp.pages.viewholders.Title
import com.norrevex.genesisapp.pages.viewholders.Video
import com.norrevex.genesisapp.pages.viewholders.Youtube

import mb.android.kits.kmm.shared.config.pages.ContentType

/**
 * Shows the [PageItem]s of a page, each kind with its own view holder. The live stream item can be
 * added or removed at the top while the page is shown.
 */
class PageAdapter(items: List<PageItem>, private val activity: Activity) : RecyclerView.Adapter<PageItemViewHolder>() {

    /**
     * A copy, so that adding or removing the stream row never changes the caller's list.
     */
    private val items = items.toMutableList()

    companion object {
        // TYPE_NONE gets an empty view and no binding.
        private const val TYPE_NONE = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_SECTION_DIVIDER = 2
        private const val TYPE_CONTENT_DIVIDER = 3
        private const val TYPE_TEXT = 4
        private const val TYPE_TEXT_WITH_IMAGE = 5
        private const val TYPE_BANNER = 6
        private const val TYPE_YOUTUBE = 7
        private const val TYPE_VIDEO = 8
        private const val TYPE_LINK = 9
        private const val TYPE_EVENT = 10
        private const val TYPE_SERMON = 11
        private const val TYPE_LIVE_STREAM = 12
    }

    override fun getItemCount(): Int = items.size

    /**
     * Checks the item's class first, then the content's kind. For example, a `ContentItem` whose
     * `Video` has a YouTube source URL maps to TYPE_YOUTUBE, and any other video maps to
     * TYPE_VIDEO.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is PageItem.SectionTitle -> TYPE_TITLE
        is PageItem.SectionDivider -> TYPE_SECTION_DIVIDER
        is PageItem.LiveStream -> TYPE_LIVE_STREAM
        is PageItem.Sermon -> TYPE_SERMON
        is PageItem.Event -> TYPE_EVENT
        is PageItem.ContentItem -> when (val content = item.contentType) {
            is ContentType.Divider -> TYPE_CONTENT_DIVIDER
            is ContentType.Text -> TYPE_TEXT
            is ContentType.TextWithImage -> TYPE_TEXT_WITH_IMAGE
            is ContentType.Banner -> TYPE_BANNER
            is ContentType.LinkButton -> TYPE_LINK
            // YouTube videos play inside the page; every other video opens its own player.
            is ContentType.Video ->
                if (KitUtils.VideoPlayerType.fromUrl(content.sourceUrl) == KitUtils.VideoPlayerType.Youtube) TYPE_YOUTUBE
                else TYPE_VIDEO
            // Module content has no page item of its own.
            else -> TYPE_NONE
        }
    }

    /**
     * Only the YouTube holder receives the activity. TYPE_NONE and any unknown number fall to a
     * plain holder around an empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageItemViewHolder = when (viewType) {
        TYPE_TITLE -> PageItemViewHolder.title(parent)
        TYPE_SECTION_DIVIDER -> PageItemViewHolder.sectionDivider(parent)
        TYPE_CONTENT_DIVIDER -> PageItemViewHolder.contentDivider(parent)
        TYPE_TEXT -> PageItemViewHolder.text(parent)
        TYPE_TEXT_WITH_IMAGE -> PageItemViewHolder.textWithImage(parent)
        TYPE_BANNER -> PageItemViewHolder.banner(parent)
        TYPE_YOUTUBE -> PageItemViewHolder.youtube(parent, activity)
        TYPE_VIDEO -> PageItemViewHolder.video(parent)
        TYPE_LINK -> PageItemViewHolder.link(parent)
        TYPE_EVENT -> PageItemViewHolder.event(parent)
        TYPE_SERMON -> PageItemViewHolder.sermon(parent)
        TYPE_LIVE_STREAM -> PageItemViewHolder.livestream(parent)
        else -> PageItemViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: PageItemViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on `getItemViewType` having chosen this holder from the same item; an
        // item and holder that do not agree would throw ClassCastException. Holders that match no
        // branch get no bind call.
        when (holder) {
            is Title -> holder.bind(item as PageItem.SectionTitle)
            is Sermon -> holder.bind(item as PageItem.Sermon)
            is Event -> holder.bind(item as PageItem.Event)
            is LiveStream -> holder.bind()
            is Text -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.Text)
            is TextWithImage -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.TextWithImage)
            is Banner -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.Banner)
            is Link -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.LinkButton)
            is Youtube -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.Video)
            is Video -> holder.bind((item as PageItem.ContentItem).contentType as ContentType.Video)
        }
    }

    override fun onViewAttachedToWindow(holder: PageItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach and detach are forwarded with the activity, so each holder can start or stop work
        // tied to being on screen.
        holder.onAttach(activity)
    }

    override fun onViewDetachedFromWindow(holder: PageItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach(activity)
    }

    /**
     * Puts the live stream first, once.
     */
    fun addStreamItem() {
        // Only the first position is checked, because this is the one place the stream row is
        // inserted. Calling this twice therefore adds a single row.
        if (items.firstOrNull() != PageItem.LiveStream) {
            items.add(0, PageItem.LiveStream)
            notifyItemInserted(0)
        }
    }

    fun removeStreamItem() {
        // `indexOf` finds the stream row wherever it sits. With no such row, nothing changes and
        // no notification is sent.
        val position = items.indexOf(PageItem.LiveStream)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
