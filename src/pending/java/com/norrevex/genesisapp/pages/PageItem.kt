package com.norrevex.genesisapp.pages

import com.norrevex.fmskit.models.PreviewForm
import com.norrevex.genesisapp.models.MediaItem

import mb.android.kits.kmm.shared.config.model.FeaturedType
import mb.android.kits.kmm.shared.config.pages.ContentType

/**
 * Each subclass is one kind of row in the page list.
 */
sealed class PageItem {
    object SectionDivider : PageItem()
    class SectionTitle(val title: String) : PageItem()
    class ContentItem(val contentType: ContentType) : PageItem()
    /**
     * Objects carry no data and are shared by every list that contains them.
     */
    object LiveStream : PageItem()
    class Sermon(val mediaItem: MediaItem, val type: FeaturedType) : PageItem()
    class Event(val form: PreviewForm) : PageItem()
}
