package com.norrevex.genesisapp.models

import android.os.Parcelable
import android.text.format.DateUtils
import com.norrevex.genesisapp.helpers.KitUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * One sermon or other media of a channel. [date] is [dateString] parsed (null when it could not
 * be); [type] is the MIME type the server gave, [imageUrl] the thumbnail.
 */
@Parcelize
data class MediaItem(
    val date: Date?,
    override val dateString: String,
    val description: String,
    val guid: String,
    val speaker: String,
    override val imageUrl: String,
    override val title: String,
    val type: String,
    override val url: String
) : IMediaObject, Parcelable {

    override val shareUrl: String
        get() = url

    /**
     * Mapped from the server's MIME type.
     */
    override val contentType: KitUtils.MediaContentType
        get() = KitUtils.MediaContentType.fromName(type)

    override val videoPlayerType: KitUtils.VideoPlayerType
        get() = KitUtils.VideoPlayerType.fromUrl(url)

    /**
     * Relative to the current time at each call, so the text changes as time passes.
     */
    override fun getSinceDateString(): String =
        date?.let { DateUtils.getRelativeTimeSpanString(it.time).toString() } ?: ""

    /**
     * The date written out, e.g. "March 5, 2024"; empty without a date.
     */
    fun getDateLongString(): String =
        date?.let { SimpleDateFormat("MMMM d, yyyy", Locale.US).format(it) } ?: ""

    /**
     * A channel's featured item is not flagged: the channel puts it first (MediaChannel.setFeatured),
     * where the list shows it as the featured card.
     */
    override fun isFeatured(): Boolean = false
}
