/*
 * Holds one service-plan entry and every object nested in it as immutable data classes, and moves
 * them across Android Parcels by hand. Each writeToParcel writes its fields in constructor order,
 * and the matching CREATOR.createFromParcel reads them back by position in that same order. The
 * parcel carries no field names or type tags, so the two sides together define one fixed layout
 * per class. Nullable numbers, booleans and nested objects are preceded by an int flag, 0 for null
 * and 1 for present, while strings go through writeString and readString, which carry null
 * themselves. Nested objects and list elements are written inline through the child's own
 * writeToParcel and read through the child's CREATOR. A parent's data can therefore only be read
 * back while every child keeps its layout unchanged.
 */
package com.norrevex.genesisapp.servicePlanning

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level item. Every property is nullable with a null default, so any subset can be built by
 * name. An absent value survives a parcel round trip as null rather than turning into zero or
 * false. The supporting types are nested, so outside code refers to them as ServiceFlowItem.Song,
 * ServiceFlowItem.File and so on.
 */
data class ServiceFlowItem(
    val activity: ServiceFlowActivity? = null,
    val activityID: Long? = null,
    val activityNote: String? = null,
    val activityTitle: String? = null,
    val associations: List<Association>? = null,
    val churchID: Long? = null,
    val duration: Long? = null,
    val endingKey: String? = null,
    val estimateDuration: Long? = null,
    val eventID: Long? = null,
    val eventStartsHere: Boolean? = null,
    val id: Long? = null,
    val is_preevent: Boolean? = null,
    val ledByID: Long? = null,
    val modifiedBy: String? = null,
    val note1: String? = null,
    val note2: String? = null,
    val note3: String? = null,
    val note4: String? = null,
    val note5: String? = null,
    val otherContent: OtherContent? = null,
    val otherContentID: String? = null,
    val responsible: String? = null,
    val responsible1: String? = null,
    val responsible2: String? = null,
    val responsible3: String? = null,
    val responsible4: String? = null,
    val responsible5: String? = null,
    val song: Song? = null,
    val songID: Int? = null,
    val songKey: String? = null,
    val songKeyAndTempo: String? = null,
    val song_map: List<SongMap>? = null,
    val startTime: String? = null,
    val startTimeFormatted: String? = null,
    val worshipOrder: Int? = null
) : Parcelable {
    /**
     * Links the item to an assignment, file, role, team or user. Each link can appear both as an
     * id and as the full nested object, and the two are stored and parcelled independently, so
     * nothing in this class keeps them in agreement.
     */
    data class Association(
        val assignmentID: Long? = null,
        val eventAssignment: EventAssignment? = null,
        val file: File? = null,
        val fileID: Long? = null,
        val free_text_title: String? = null,
        val id: Long? = null,
        val mywpid: Long? = null,
        val note: String? = null,
        val role: Role? = null,
        val roleID: Int? = null,
        val team: Team? = null,
        val teamID: Long? = null,
        val user: User? = null,
        val worshipID: Long? = null
    ) : Parcelable {

        /**
         * Reads the fourteen constructor arguments by position. Each nullable id or object costs a
         * flag read before its value. Skipping or reordering one read shifts every later value,
         * corrupting the rest of this Association and whatever the parent reads after it.
         */
        companion object CREATOR : Parcelable.Creator<Association> {
            override fun createFromParcel(parcel: Parcel): Association {
                // Example: for assignmentID = 7 and eventAssignment = null, the parcel starts 1,
                // 7L, 0. The first flag yields 1 and readLong gives 7. The next flag is 0, which
                // produces null without consuming any EventAssignment data, so the following read
                // starts at the File flag.
                return Association(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else EventAssignment.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else File.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Role.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Team.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays; it returns an array of the
             * requested size whose slots are all null.
             */
            override fun newArray(size: Int): Array<Association?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns zero because no field holds a file descriptor, the only content flag this method
         * reports.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirror image of CREATOR.createFromParcel: the order of the blocks below is the layout
         * itself. Adding a field means adding a write here and a read at the same position there.
         * The flags argument is passed on unchanged to each nested writeToParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (assignmentID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(assignmentID)
            }
            if (eventAssignment == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                eventAssignment.writeToParcel(parcel, flags)
            }
            if (file == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                file.writeToParcel(parcel, flags)
            }
            if (fileID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(fileID)
            }
            // Strings need no presence flag because writeString records null itself and readString
            // returns it as null.
            parcel.writeString(free_text_title)
            if (this.id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this.id!!)
            }
            if (this.mywpid == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(this.mywpid!!)
            }
            parcel.writeString(this.note)
            // Nested objects are written inline after the flag. Role adds its own flagged int id,
            // then image and name, so the reader must call Role.createFromParcel at exactly this
            // point.
            if (role == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                role.writeToParcel(parcel, flags)
            }
            if (roleID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(roleID)
            }
            if (team == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                team.writeToParcel(parcel, flags)
            }
            if (teamID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(teamID)
            }
            if (user == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                user.writeToParcel(parcel, flags)
            }
            if (worshipID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(worshipID)
            }
        }
    }


    /**
     * Assignment details reached through Association.eventAssignment. It parcels its role, team
     * and user inline through their own writeToParcel, so its layout depends on theirs.
     */
    data class EventAssignment(
        val id: Int? = null,
        val respNote: String? = null,
        val role: Role? = null,
        val status: Int? = null,
        val team: Team? = null,
        val user: User? = null
    ) : Parcelable {
        /**
         * Performs six reads in write order: the flagged id, the respNote string, the flagged
         * role, the flagged status, the flagged team and the flagged user.
         */
        companion object CREATOR : Parcelable.Creator<EventAssignment> {
            override fun createFromParcel(parcel: Parcel): EventAssignment {
                return EventAssignment(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Role.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Team.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else User.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EventAssignment?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The flag keeps status = 0 and status = null apart: the first writes 1 then 0, and the
         * second writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(respNote)
            if (role == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                role.writeToParcel(parcel, flags)
            }
            if (status == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            if (team == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                team.writeToParcel(parcel, flags)
            }
            if (user == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                user.writeToParcel(parcel, flags)
            }
        }

        /**
         * Declared inside EventAssignment with the same three fields and the same layout as the
         * outer Role: a flag and int id, then image and name.
         */
        data class Role(
            val id: Int? = null,
            val image: String? = null,
            val name: String? = null
        ) : Parcelable {
            /**
             * Reads the id flag and value first, then the two strings in the order writeToParcel
             * emits them.
             */
            companion object CREATOR : Parcelable.Creator<Role> {
                override fun createFromParcel(parcel: Parcel): Role {
                    return Role(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Role?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                parcel.writeString(image)
                parcel.writeString(name)
            }
        }
    }


    /**
     * Describes an attached file. Association.file uses it singly, and Song.files holds it as a
     * list whose elements are written back to back with no per-element flag.
     */
    data class File(
        val fileType: String? = null,
        val endKey: String? = null,
        val fileUrl: String? = null,
        val startKey: String? = null,
        val description: String? = null,
        val fileName: String? = null,
        val id: Int? = null,
        val masterFileID: Long? = null,
        val size: Int? = null,
        val stream: Boolean? = null,
        val uploadDateTime: String? = null,
        val uploadDateTimeFormatted: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                // Six strings come first, then the flagged id, masterFileID, size and stream, then
                // two more strings. When present, stream takes two ints: the flag and the value.
                return File(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The strings are written first in the same order the reader consumes them; any change to
         * this sequence must be repeated in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileType)
            parcel.writeString(endKey)
            parcel.writeString(fileUrl)
            parcel.writeString(startKey)
            parcel.writeString(description)
            parcel.writeString(fileName)
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (masterFileID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(masterFileID)
            }
            if (size == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(size)
            }
            // Booleans take a flag, then 1 or 0, so null, false and true become [0], [1, 0] and
            // [1, 1]. The reader turns the second int back into a Boolean with != 0.
            if (stream == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (stream) 1 else 0)
            }
            parcel.writeString(uploadDateTime)
            parcel.writeString(uploadDateTimeFormatted)
        }
    }


    /**
     * Title, type and flagged id of non-song content. The strings carry no flag; only the Long id
     * has a marker.
     */
    data class OtherContent(
        val contentTitle: String? = null,
        val contentType: String? = null,
        val id: Long? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<OtherContent> {
            /**
             * Reads the two strings, then the id flag, and reads the Long only when that flag is
             * not 0.
             */
            override fun createFromParcel(parcel: Parcel): OtherContent {
                return OtherContent(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<OtherContent?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentTitle)
            parcel.writeString(contentType)
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
        }
    }

    /**
     * Role used by Association.role. Its layout is the flagged int id followed by image and name,
     * and EventAssignment.Role repeats it.
     */
    data class Role(
        val id: Int? = null,
        val image: String? = null,
        val name: String? = null
    ) : Parcelable {
        /**
         * Reads the flag and id, then image and name, matching writeToParcel below.
         */
        companion object CREATOR : Parcelable.Creator<Role> {
            override fun createFromParcel(parcel: Parcel): Role {
                return Role(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Role?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(image)
            parcel.writeString(name)
        }
    }

    /**
     * The item's activity, with display colours and archive and divider markers. Two nullable
     * booleans sit between the id and the last string.
     */
    data class ServiceFlowActivity(
        val activityName: String? = null,
        val divider_color: String? = null,
        val id: Long? = null,
        val is_archived: Boolean? = null,
        val is_divider: Boolean? = null,
        val text_color: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ServiceFlowActivity> {
            override fun createFromParcel(parcel: Parcel): ServiceFlowActivity {
                // Reads in this order: activityName, divider_color, flagged id, flagged
                // is_archived, flagged is_divider, text_color. Each boolean consumes a flag and,
                // when present, a second int.
                return ServiceFlowActivity(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ServiceFlowActivity?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same six values in the same order as the reader, using the two-int form for
         * both booleans.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activityName)
            parcel.writeString(divider_color)
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            if (is_archived == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (is_archived) 1 else 0)
            }
            if (is_divider == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (is_divider) 1 else 0)
            }
            parcel.writeString(text_color)
        }
    }


    /**
     * Full song record with its own files list and its own song_map list. Both lists are written
     * as a flag, a count and inline elements, so a Song with two files writes 1, 2 and then two
     * File layouts back to back.
     */
    data class Song(
        val SongID: Int? = null,
        val category1: String? = null,
        val category2: String? = null,
        val category3: String? = null,
        val category4: String? = null,
        val ccli: String? = null,
        val files: List<File>? = null,
        val hymnNumber: String? = null,
        val lifeCycle: Int? = null,
        val purchaseURL: String? = null,
        val songArtist: String? = null,
        val songAuthor: String? = null,
        val songCopyright: String? = null,
        val songKey: String? = null,
        val songLabel: String? = null,
        val songName: String? = null,
        val songTempo: String? = null,
        val meter: String? = null,
        val songCapo: String? = null,
        val songNotes: String? = null,
        val songLyrics: String? = null,
        val song_map: List<SongMap>? = null,
        val songselect_id: String? = null,
        val spotify_uri: String? = null,
        val streamURL: String? = null,
        val url1: String? = null,
        val url1Description: String? = null
    ) : Parcelable {
        /**
         * The long runs of readString calls must line up one to one with the writeString calls in
         * writeToParcel, because strings carry no marker that would expose a shift. A misalignment
         * silently moves text into the wrong fields.
         */
        companion object CREATOR : Parcelable.Creator<Song> {
            override fun createFromParcel(parcel: Parcel): Song {
                return Song(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The count read after the flag sizes the list. A present but empty list
                        // is written as 1, 0 and comes back as an empty list, not null. A negative
                        // count makes the ArrayList constructor throw IllegalArgumentException.
                        val count = parcel.readInt()
                        // List elements are non-null by type, so each is read straight through
                        // File.createFromParcel without its own flag.
                        ArrayList<File>(count).apply { repeat(count) { add(File.createFromParcel(parcel)) } }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Uses the same flag, count and elements pattern as files, here for
                        // SongMap entries.
                        val count = parcel.readInt()
                        ArrayList<SongMap>(count).apply { repeat(count) { add(SongMap.createFromParcel(parcel)) } }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Song?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each block below matches one argument of CREATOR.createFromParcel in turn, so both must
         * change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (SongID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(SongID)
            }
            parcel.writeString(category1)
            parcel.writeString(category2)
            parcel.writeString(category3)
            parcel.writeString(category4)
            parcel.writeString(ccli)
            // The size is written before the elements so the reader knows how many File layouts to
            // consume before the hymnNumber string.
            if (files == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(files.size)
                files.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(hymnNumber)
            if (lifeCycle == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(lifeCycle)
            }
            parcel.writeString(purchaseURL)
            parcel.writeString(songArtist)
            parcel.writeString(songAuthor)
            parcel.writeString(songCopyright)
            parcel.writeString(songKey)
            parcel.writeString(songLabel)
            parcel.writeString(songName)
            parcel.writeString(songTempo)
            parcel.writeString(meter)
            parcel.writeString(songCapo)
            parcel.writeString(songNotes)
            parcel.writeString(songLyrics)
            // The song_map list follows the same count-first form; it comes after songLyrics and
            // before songselect_id on both sides.
            if (song_map == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(song_map.size)
                song_map.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeString(songselect_id)
            parcel.writeString(spotify_uri)
            parcel.writeString(this.streamURL)
            parcel.writeString(url1)
            parcel.writeString(url1Description)
        }
    }

    /**
     * One section of a song arrangement: names, lyrics and a flagged Long position. It appears
     * both in Song.song_map and directly in ServiceFlowItem.song_map, with the same layout in
     * each.
     */
    data class SongMap(
        val part_name: String? = null,
        val short_name: String? = null,
        val lyrics: String? = null,
        val position: Long? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SongMap> {
            /**
             * Reads three strings, then the position flag and, when that flag is not 0, the Long.
             */
            override fun createFromParcel(parcel: Parcel): SongMap {
                return SongMap(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SongMap?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(part_name)
            parcel.writeString(short_name)
            parcel.writeString(lyrics)
            if (position == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(position)
            }
        }
    }

    /**
     * Team with a flagged int id, a name, and a flagged boolean worshipProduction written as a
     * flag then 1 or 0.
     */
    data class Team(
        val id: Int? = null,
        val name: String? = null,
        val worshipProduction: Boolean? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Team> {
            /**
             * Reads the id flag and value, the name, then the worshipProduction flag and its 0 or
             * 1 value.
             */
            override fun createFromParcel(parcel: Parcel): Team {
                return Team(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            if (worshipProduction == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (worshipProduction) 1 else 0)
            }
        }
    }

    /**
     * User with a flagged id, name, photo and flagged securityLevel. The flag keeps a
     * securityLevel of 0 distinct from null.
     */
    data class User(
        val id: Int? = null,
        val name: String? = null,
        val photo: String? = null,
        val securityLevel: Int? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<User> {
            /**
             * Reads the id, two strings, then securityLevel, in the order writeToParcel writes
             * them.
             */
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(photo)
            if (securityLevel == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(securityLevel)
            }
        }

    }

    /**
     * Reads the top-level item. Its arguments follow the property order of ServiceFlowItem, which
     * is also the order writeToParcel uses. Nested objects are decoded by passing the same parcel
     * to their CREATOR, which moves the read position past their data before the next argument is
     * read.
     */
    companion object CREATOR : Parcelable.Creator<ServiceFlowItem> {
        override fun createFromParcel(parcel: Parcel): ServiceFlowItem {
            // Example: an item with only id = 42 set is written as 0 (activity), 0 (activityID),
            // null, null, 0 (associations), 0, 0, null, 0, 0, 0, then 1 and 42L for id. Every
            // later field then writes a 0 flag or a null string.
            return ServiceFlowItem(
                if (parcel.readInt() == 0) null else ServiceFlowActivity.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The associations count. Each Association then reads its own flags and its
                    // nested EventAssignment, File, Role, Team and User data before the next one
                    // starts.
                    val count = parcel.readInt()
                    ArrayList<Association>(count).apply { repeat(count) { add(Association.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OtherContent.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Song.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Item-level song_map, separate from song.song_map; both use the same
                    // count-prefixed SongMap layout.
                    val count = parcel.readInt()
                    ArrayList<SongMap>(count).apply { repeat(count) { add(SongMap.createFromParcel(parcel)) } }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ServiceFlowItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, since no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below must match the argument order in CREATOR.createFromParcel exactly. A
     * field added to the constructor needs a write here and a read at the same position there;
     * otherwise every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            activity.writeToParcel(parcel, flags)
        }
        if (activityID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(activityID)
        }
        parcel.writeString(activityNote)
        parcel.writeString(activityTitle)
        // The size goes first so the reader can pre-size its ArrayList and stop after that many
        // Associations.
        if (associations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(associations.size)
            associations.forEach { it.writeToParcel(parcel, flags) }
        }
        if (churchID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(churchID)
        }
        if (duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeString(endingKey)
        if (estimateDuration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(estimateDuration)
        }
        if (eventID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(eventID)
        }
        // eventStartsHere and is_preevent use the two-int boolean form; id, between them, is a
        // flagged Long.
        if (eventStartsHere == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (eventStartsHere) 1 else 0)
        }
        if (this.id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.id!!)
        }
        if (is_preevent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_preevent) 1 else 0)
        }
        if (ledByID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(ledByID)
        }
        parcel.writeString(modifiedBy)
        parcel.writeString(note1)
        parcel.writeString(note2)
        parcel.writeString(note3)
        parcel.writeString(note4)
        parcel.writeString(note5)
        if (otherContent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            otherContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(otherContentID)
        parcel.writeString(responsible)
        parcel.writeString(responsible1)
        parcel.writeString(responsible2)
        parcel.writeString(responsible3)
        parcel.writeString(responsible4)
        parcel.writeString(responsible5)
        // The whole Song is nested inline here, including its files and song_map lists, so the
        // space this item takes in the parcel grows with those lists.
        if (song == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            song.writeToParcel(parcel, flags)
        }
        if (songID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(songID)
        }
        parcel.writeString(songKey)
        parcel.writeString(songKeyAndTempo)
        // Written from the item's own song_map, not from song, so the two lists can differ.
        if (song_map == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(song_map.size)
            song_map.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(startTime)
        parcel.writeString(startTimeFormatted)
        // worshipOrder is the last value written and the last value read. The reader must consume
        // exactly this flag and int, or data that the caller parcels next would start at the wrong
        // position.
        if (worshipOrder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(worshipOrder)
        }
    }
}
