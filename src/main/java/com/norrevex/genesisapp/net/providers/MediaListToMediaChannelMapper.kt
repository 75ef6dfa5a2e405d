/*
 * Converts a MediaResponse into a MediaChannel, copying the channel fields and turning each entry
 * into a MediaItem.
 */
package com.norrevex.genesisapp.net.providers

import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.MediaChannel
import com.norrevex.genesisapp.models.MediaItem
import com.norrevex.genesisapp.net.DataMapper
import com.norrevex.genesisapp.sermons.net.MediaResponse

class MediaListToMediaChannelMapper : DataMapper<MediaResponse, MediaChannel> {
    companion object {
        /**
         * The pattern has a literal T between the date and the 24-hour time, with no zone and no
         * fraction of a second.
         */
        const val DATE_TIME_UNIVERSAL = "yyyy-MM-dd'T'HH:mm:ss"
    }

    override fun map(source: MediaResponse): MediaChannel = with(source) {
        MediaChannel(
            bannerImage, title, url, items.map {mediaResponse ->
                with(mediaResponse) {
                    // Each item keeps both the date parsed by KitUtils and the raw date string.
                    MediaItem(
                        KitUtils.convertStringToDate(date, DATE_TIME_UNIVERSAL),
                        date, description, guid, speaker, thumbnailImage, title, type, url)
                }
            }
        )
    }
}
