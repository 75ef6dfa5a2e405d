package com.norrevex.genesisapp.models

import com.norrevex.genesisapp.helpers.KitUtils

/**
 * What the sermon lists show of a media item or a media channel.
 */
interface IMediaObject {
    val title: String
    val url: String
    val imageUrl: String
    val shareUrl: String
    /**
     * The date as the server sent it.
     */
    val dateString: String
    val contentType: KitUtils.MediaContentType
    val videoPlayerType: KitUtils.VideoPlayerType

    /**
     * A url of only spaces counts as no image.
     */
    fun hasImage(): Boolean = imageUrl.isNotBlank()

    /**
     * How long ago the date was, e.g. "3 days ago"; empty without a date.
     */
    fun getSinceDateString(): String

    fun isFeatured(): Boolean
}
