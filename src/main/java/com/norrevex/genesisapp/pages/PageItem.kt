package com.norrevex.genesisapp.pages

import com.android.volley.Response
import com.norrevex.FmsApplication
import com.norrevex.fmskit.models.PreviewForm
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.services.FMSKitServices
import com.norrevex.fmskit.services.Result
import com.norrevex.genesisapp.models.authTokenForFMS
import com.norrevex.genesisapp.models.MediaItem
import com.norrevex.genesisapp.net.CallState
import com.norrevex.genesisapp.net.providers.MediaListProvider
import com.norrevex.genesisapp.streaming.Stream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import mb.android.kits.kmm.shared.config.model.FeaturedType
import mb.android.kits.kmm.shared.config.pages.ContentType
import mb.android.kits.kmm.shared.config.pages.Page

/**
 * Wraps the different kinds of page content so that they can all appear as items of a single collection,
 * each of which can be bound to its own layout.
 * Each subclass is one kind of row in the page list.
 */
sealed class PageItem {
    /**
     * A divider between 2 different sections.
     */
    object SectionDivider : PageItem()
    data class SectionTitle(val title: String) : PageItem()
    data class ContentItem(val contentType: ContentType) : PageItem()
    /**
     * The live stream, shown at the top of a discovery page.
     * Objects carry no data and are shared by every list that contains them.
     */
    object LiveStream : PageItem()
    data class Sermon(val mediaItem: MediaItem, val type: FeaturedType) : PageItem()
    data class Event(val form: PreviewForm) : PageItem()
}

/**
 * Analyses this page to convert its sections into proper UI presentable [PageItem]s
 */
suspend fun Page.pageItems() : List<PageItem> {
    val items = mutableListOf<PageItem>()

    // The live stream entry is added first, and only on pages that hold sermons or events.
    if (Stream.liveAndEnabled && isDiscoverPage()) {
        items.add(PageItem.LiveStream)
    }

    for (section in contentSections) {
        // Sections with a blank name get no title row, but their contents are still added.
        if (section.name.isNotBlank()) {
            items.add(PageItem.SectionTitle(section.name))
        }

        for (item in section.contents) {
            if (item is ContentType.DiscoverEvents) {
                // Each events item turns into one Event per fetched form, up to the 10 requested,
                // and into none when the fetch fails.
                val form = fetchEvents(item.formCategoryId)
                form.forEach {
                    items.add(PageItem.Event(it))
                }
            } else if (item is ContentType.DiscoverSermons) {
                // Sections are fetched one after another, so page build time grows with the number
                // of sermon and event items.
                val itemSermon = fetchSermon(item)
                if (itemSermon != null)
                    items.add(PageItem.Sermon(itemSermon, item.featuredMode.featuredType))
            } else {
                items.add(PageItem.ContentItem(item))
            }
        }

        // The divider goes only between sections. This compares sections by equality, so a section
        // equal to the last one also gets no divider.
        if (section != contentSections.last()) {
            items.add(PageItem.SectionDivider)
        }
    }

    return items
}


/**
 * Suspends until the listener runs; a failed or data-less result yields an empty list, so a broken
 * category adds no events rather than failing the page.
 */
private suspend fun fetchEvents(categoryId: String): List<PreviewForm> = suspendCoroutine { continuation ->

    val preFormErrorCallback: Response.Listener<Result<List<PreviewForm>>> = Response.Listener {
        if (it.success && it.data != null) {
            continuation.resume(it.data!!)
        } else {
            continuation.resume(emptyList())
        }
    }

    FMSKitServices.getInstance().getPreviewForms(
        Environment.current(),
        authTokenForFMS,
        10,
        categoryId,
        true,
        true,
        FmsApplication.volleyRequestQueue,
        preFormErrorCallback
    )
}

/**
 * Returns null on error or an empty list so the caller can skip the sermon. The resume happens
 * only inside the callback, so this suspends until requestData reports.
 */
private suspend fun fetchSermon(sermon: ContentType.DiscoverSermons): MediaItem? = suspendCoroutine { continuation ->
    val provider = MediaListProvider()
    provider.requestData {
        when (it) {
            is CallState.Loading -> { }
            is CallState.Error -> {
                continuation.resume(null)
            }
            is CallState.Success -> {
                val items = it.data.items
                if (items.isEmpty()) {
                    continuation.resume(null)
                } else {
                    // try to find the proper featured item based on given [id],
                    // Or use the first one if no id was given.
                    val featuredId = sermon.featuredMode.id
                    val featured = if (featuredId != null) {
                        items.find { item -> item.guid == featuredId }
                            ?: items[0] /* Nothing found with the given guid. Use the first sermon */
                    } else {
                        items[0] /* [id] not provided. Use the first sermon */
                    }
                    continuation.resume(featured)
                }
            }
        }
    }
}

fun Page.isDiscoverPage() : Boolean {
    // A page containing sermons or events is a discovery page
    for (section in contentSections) {
        for (item in section.contents) {
            if (item is ContentType.DiscoverSermons || item is ContentType.DiscoverEvents) {
                return true
            }
        }
    }
    return false
}

/**
 * This uses the same test as isDiscoverPage, so a page is refreshable exactly when it is a
 * discovery page.
 */
fun Page.hasRefreshableContent() : Boolean {
    for (section in contentSections) {
        // Check if there are any items which can be refreshed
        for (item in section.contents) {
            if (item is ContentType.DiscoverSermons || item is ContentType.DiscoverEvents) {
                return true
            }
        }
    }
    return false
}
