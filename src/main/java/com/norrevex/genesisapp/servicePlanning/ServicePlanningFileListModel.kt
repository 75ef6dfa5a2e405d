/*
 * Carries a paged list of service-planning files, with its total record count, between Android
 * components by hand-written Parcel serialization. The top level holds FileList entries, each
 * FileList holds event files and song files, and each SongFile may hold its own FileDetails list.
 * Every writeToParcel writes fields in a fixed order, and the matching Parcel constructor reads
 * them back positionally in the same order, so the two must always be changed together. Nullable
 * lists and Longs carry a presence flag. Each list writes a size before its items, which serialize
 * themselves and are rebuilt through their CREATOR.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Parcel
import android.os.Parcelable

// Nullable values carry a leading presence flag: 0 for null, 1 followed by the value.
private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

/**
 * Any nonzero flag counts as present. When the flag is 0, only that int is consumed and no Long
 * follows.
 */
private fun Parcel.readNullableLong(): Long? =
    if (readInt() == 0) null else readLong()

data class ServicePlanningFileListModel(
    val data: List<FileList>? = null,
    val totalRecords: Long? = null
) : Parcelable {
    // Mirrors writeToParcel exactly: a flag, then, if it is nonzero, a count and that many
    // FileList records, and last the totalRecords entry.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { FileList.CREATOR.createFromParcel(parcel) },
        parcel.readNullableLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0, while an empty list writes 1 then 0, so an empty list reads
        // back as empty rather than null. For two items, the stream is 1, 2, then two FileList
        // blocks.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        // This must come after the list because the constructor reads totalRecords last.
        parcel.writeNullableLong(totalRecords)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable loading looks up.
    companion object CREATOR : Parcelable.Creator<ServicePlanningFileListModel> {
        override fun createFromParcel(parcel: Parcel): ServicePlanningFileListModel {
            return ServicePlanningFileListModel(parcel)
        }

        override fun newArray(size: Int): Array<ServicePlanningFileListModel?> {
            return arrayOfNulls(size)
        }
    }

    data class FileList(
        val eventFiles: List<FileDetails> = emptyList(),
        val songFiles: List<SongFile> = emptyList()
    ) : Parcelable {
        /**
         * Both lists are non-null, so there is no presence flag, only a size. All eventFiles
         * records are read before the songFiles count.
         */
        constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { FileDetails.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { SongFile.CREATOR.createFromParcel(parcel) }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A count is written before each list, and the constructor needs it to know how many
            // records to consume.
            parcel.writeInt(eventFiles.size)
            for (item in eventFiles) {
                item.writeToParcel(parcel, flags)
            }
            parcel.writeInt(songFiles.size)
            for (item in songFiles) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileList> {
            override fun createFromParcel(parcel: Parcel): FileList {
                return FileList(parcel)
            }

            override fun newArray(size: Int): Array<FileList?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SongFile(
        val endingKey: String? = null,
        val files: List<FileDetails>? = null,
        val songID: Long? = null,
        val songName: String? = null,
        val startKey: String? = null
    ) : Parcelable {
        /**
         * Arguments are positional and follow the primary constructor order: endingKey, flagged
         * files list, songID, songName, startKey.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { FileDetails.CREATOR.createFromParcel(parcel) },
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(endingKey)
            // This uses the same flag-then-count scheme as the top-level data list, so null and
            // empty stay distinct.
            if (files == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(files.size)
                for (item in files) {
                    item.writeToParcel(parcel, flags)
                }
            }
            parcel.writeNullableLong(songID)
            parcel.writeString(songName)
            parcel.writeString(startKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SongFile> {
            override fun createFromParcel(parcel: Parcel): SongFile {
                return SongFile(parcel)
            }

            override fun newArray(size: Int): Array<SongFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FileDetails(
        val endingKey: String? = null,
        val startKey: String? = null,
        val description: String? = null,
        val fileExtension: String? = null,
        val fileId: Long? = null,
        val fileName: String? = null,
        val fileType: String? = null,
        val fileUrl: String? = null,
        val id: Long? = null,
        val masterFileID: String? = null,
        val serviceID: Long? = null,
        val size: Long? = null,
        val stream: Long? = null,
        val uploadDateTime: String? = null
    ) : Parcelable {
        /**
         * Reading is positional. Strings use readString, which carries its own null marker, and
         * each Long uses the presence flag. Swapping two String reads would not fail but would
         * silently put values into the wrong properties.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readString()
        ) {
        }

        /**
         * The write order must match the fourteen constructor arguments one for one. Adding a
         * property means adding it at the same position in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(endingKey)
            parcel.writeString(startKey)
            parcel.writeString(description)
            parcel.writeString(fileExtension)
            parcel.writeNullableLong(fileId)
            parcel.writeString(fileName)
            parcel.writeString(fileType)
            parcel.writeString(fileUrl)
            parcel.writeNullableLong(id)
            parcel.writeString(masterFileID)
            parcel.writeNullableLong(serviceID)
            parcel.writeNullableLong(size)
            parcel.writeNullableLong(stream)
            parcel.writeString(uploadDateTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileDetails> {
            override fun createFromParcel(parcel: Parcel): FileDetails {
                return FileDetails(parcel)
            }

            override fun newArray(size: Int): Array<FileDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
