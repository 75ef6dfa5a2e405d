package com.norrevex.genesisapp.servicePlanning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a playlist can be handed to the music player screen in its arguments.
 */
sealed class ServiceFlowPlaylistItem : Parcelable {

    /**
     * One playable audio file of a song in the service flow.
     */
    @Parcelize
    data class ServiceFlowPlaylistDetails(
        val id: Long,
        val songId: Int?,
        val songName: String,
        val songAuthor: String?,
        val fileName: String,
        val fileUrl: String?,
        val startKey: String?,
        val endKey: String?
    ) : ServiceFlowPlaylistItem() {
        companion object {
            fun fromApi(apiValue: ServiceFlowItem, file: ServiceFlowItem.File) = ServiceFlowPlaylistDetails(
                id = file.id?.toLong() ?: -1,
                songId = apiValue.song?.SongID,
                songName = apiValue.song?.songName ?: "",
                songAuthor = apiValue.song?.songAuthor,
                fileName = file.fileName ?: "",
                fileUrl = file.fileUrl,
                startKey = file.startKey ?: apiValue.songKey,
                endKey = file.endKey ?: apiValue.endingKey
            )
        }
    }
}
