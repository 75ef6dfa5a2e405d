/*
 * Row models for the event file list. Each has a fromApi that turns a nullable
 * ServicePlanningFileListModel record into the non-null fields the adapter shows.
 */
package com.norrevex.genesisapp.servicePlanning

/**
 * Rows of an event's file list: a header per song, then one row per file (song or event file).
 */
sealed class ServiceFlowFileListItem {

    data class ServiceFlowFileSongHeader(
        val songId: Long,
        val songName: String,
        val startKey: String?,
        val endKey: String?
    ) : ServiceFlowFileListItem() {
        companion object {
            /**
             * A missing songID becomes -1 and a missing name becomes an empty string; the keys
             * stay nullable.
             */
            fun fromApi(apiValue: ServicePlanningFileListModel.SongFile) = ServiceFlowFileSongHeader(
                songId = apiValue.songID ?: -1,
                songName = apiValue.songName ?: "",
                startKey = apiValue.startKey,
                endKey = apiValue.endingKey
            )
        }
    }

    data class ServiceFlowFileSongDetails(
        val id: Long,
        val fileName: String,
        val fileType: String?,
        val fileUrl: String?,
        val description: String?
    ) : ServiceFlowFileListItem() {
        companion object {
            /**
             * id falls back to fileId, then to -1; for example, id null and fileId 42 gives 42.
             */
            fun fromApi(apiValue: ServicePlanningFileListModel.FileDetails) = ServiceFlowFileSongDetails(
                id = apiValue.id ?: apiValue.fileId ?: -1,
                fileName = apiValue.fileName ?: "",
                fileType = apiValue.fileType,
                fileUrl = apiValue.fileUrl,
                description = apiValue.description
            )
        }
    }
}
