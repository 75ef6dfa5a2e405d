package com.norrevex.genesisapp.models

import android.os.Parcelable
import com.norrevex.genesisapp.helpers.KitUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A media channel (a sermon series or podcast) and its items, newest first as the server lists
 * them. Its date is that of its first item.
 */
@Parcelize
data class MediaChannel(
    override val imageUrl: String,
    override val title: String,
    override val url: String,
    var items: List<MediaItem>
) : IMediaObject, Parcelable {

    /**
     * Not parcelled: a channel read back from a Parcel reports false, though its featured item is
     * still first in items.
     */
    @IgnoredOnParcel
    private var featured: Boolean = false

    override val shareUrl: String
        get() = url

    /**
     * A channel without items has an empty date.
     */
    override val dateString: String
        get() = items.firstOrNull()?.dateString ?: ""

    override val contentType: KitUtils.MediaContentType
        get() = KitUtils.MediaContentType.Unknown

    override val videoPlayerType: KitUtils.VideoPlayerType
        get() = KitUtils.VideoPlayerType.fromUrl(url)

    override fun getSinceDateString(): String = items.firstOrNull()?.getSinceDateString() ?: ""

    /**
     * Moves the item whose guid is [featuredId] to the front, where the list shows it as the
     * featured card; with no such item the newest stays first.
     */
    fun setFeatured(featuredId: String?) {
        // A null or unknown id leaves the order and the flag unchanged.
        val featuredItem = items.firstOrNull { it.guid == featuredId } ?: return
        // For example, [a, b, c] with b featured becomes [b, a, c]; the minus removes only the
        // first element equal to b.
        items = listOf(featuredItem) + (items - featuredItem)
        featured = true
    }

    /**
     * Whether one of the channel's items was made its featured item.
     */
    override fun isFeatured(): Boolean = featured
}
