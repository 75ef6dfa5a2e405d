package mb.android.kits.sccrm.signin.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for organization info.
 *
 * @property [selfRegistration] Self registration config
 * @property [timeZone] Time zone string
 * @property [directory] Directory config
 * @property [church] Church info config
 * @property [whiteLabel] White label config
 * @constructor Default constructor.
 */
data class Organization (
    val selfRegistration: SelfRegistration = SelfRegistration (),
    val timeZone: String = "",
    val directory: Directory = Directory (),
    val church: Church = Church (),
    val whiteLabel: WhiteLabel = WhiteLabel ()
): Parcelable {
    /**
     * Retrieve basic info of Organization instances.
     * @return Bitfield of descriptive flags
     */
    override fun describeContents(): Int = 0

    /**
     * Write Organization-specific data to parcel.
     * @param out Parcel object to write organization data
     * @param flags Flags regarding parcel write operation
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit {
        // List all variables that requires serialization.
        selfRegistration.writeToParcel(out, flags)
        // The nested objects are written inline, with no type tag or null marker, so the creator
        // must read them back in exactly this order. Moving or adding a field here without the
        // same change in createFromParcel shifts every later read.
        out.writeString(timeZone)
        // Directory, Church and WhiteLabel write their fields directly into this same parcel, one
        // after another. Their sizes are not recorded, so a field added to any of them changes the
        // layout of the whole Organization parcel.
        directory.writeToParcel(out, flags)
        church.writeToParcel(out, flags)
        whiteLabel.writeToParcel(out, flags)
    }

    /**
     * Church data class
     * @property id Church identifier
     * @property name Church name
     * @property logo Church logo
     * @property address Church address
     * @property timeZone Church time-zone
     * @property dateFormat Church date-format
     * @property phoneFormat Church phone-format
     * @property currencyLocale Church currency locale
     */
    data class Church (
        val id: Int = 0,
        val name: String = "",
        val logo: String = "",
        val address: String = "",
        val timeZone: String = "",
        val dateFormat: String = "",
        val phoneFormat: String = "",
        val currencyLocale: String = ""
    ): Parcelable {
        /**
         * Retrieve basic info of Church instances.
         * @return Bitfield of descriptive flags
         */
        override fun describeContents(): Int = 0

        /**
         * Write Church-specific data to parcel.
         * @param out Parcel object to write church data
         * @param flags Flags regarding parcel write operation
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            // List all variables that requires serialization.
            out.writeInt(id)
            // The field order here is the read order in Church.Creator.createFromParcel. An empty
            // string round-trips as an empty string, not as null, so the defaults survive
            // parcelling unchanged.
            out.writeString(name)
            out.writeString(logo)
            out.writeString(address)
            out.writeString(timeZone)
            out.writeString(dateFormat)
            out.writeString(phoneFormat)
            out.writeString(currencyLocale)
        }

        /**
         * Holder of the Church parcel creator.
         */
        companion object {
            /**
             * Generate Organization Church object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Church> = Creator()
        }

        /**
         * Creator of Church objects from parcels.
         */
        class Creator: Parcelable.Creator<Church> {
            /**
             * Convert parcelable object to church object.
             * @param parcel Source parcel data
             * @return Church object
             */
            override fun createFromParcel(parcel: Parcel): Church {
                // Arguments are read in the same order writeToParcel writes them: one Int, then
                // seven Strings. The !! holds because every String property is non-null, so
                // writeString never writes a null.
                return Church (
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            /**
             * Create array of Church data class.
             * @param size Array size
             * @return Array of church nullable objects
             */
            override fun newArray(size: Int): Array<Church?> {
                // Parcelable.Creator.newArray must return an array of the requested size. The
                // slots start as null and the caller fills them.
                return Array<Church?> (size) { null }
            }
        }
    }

    /**
     * Directory data class
     * @property [enabled] Whether the directory is enabled
     * @property [allowedFields] Allowed fields
     * @property [gid] Assigned group-id.
     */
    data class Directory(
        val enabled: Boolean = false,
        val allowedFields: List<String> = listOf(),
        val gid: Int = 0
    ): Parcelable {
        /**
         * Retrieve basic info of Directory instances.
         * @return Bitfield of descriptive flags
         */
        override fun describeContents(): Int = 0

        /**
         * Write Directory-specific data to parcel.
         * @param out Parcel object to write directory data
         * @param flags Flags regarding parcel write operation
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            // Write church directory data.
            out.writeInt(if (enabled) 1 else 0)
            // writeStringList writes the element count followed by each string. createFromParcel
            // reads it back with createStringArrayList, which returns null only when a null list
            // was written. allowedFields is non-null, so the !! on that read holds.
            out.writeStringList(allowedFields)
            out.writeInt(gid)
        }

        /**
         * Holder of the Directory parcel creator.
         */
        companion object {
            /**
             * Create Organization directory data class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Directory> = Creator()
        }

        /**
         * Creator of Directory objects from parcels.
         */
        class Creator: Parcelable.Creator<Directory> {
            /**
             * Convert parcelable object to directory object.
             * @param parcel Source parcel data
             * @return Directory object
             */
            override fun createFromParcel(parcel: Parcel): Directory {
                // The first Int is decoded with != 0, so any non-zero value reads as true, not
                // only the 1 that writeToParcel writes.
                return Directory (
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readInt()
                )
            }

            /**
             * Create array of Directory data class.
             * @param size Array size
             * @return Array of Directory nullable objects
             */
            override fun newArray(size: Int): Array<Directory?> {
                // Every slot is null until the caller fills it. A size of 0 gives an empty array.
                return Array<Directory?> (size) { null }
            }
        }
    }

    /**
     * Self-registration data class
     * @property [enabled] Allow self-registration
     * @property [gid] Group ID
     */
    data class SelfRegistration(
        val enabled: Boolean = false,
        val gid: Int = 0
    ): Parcelable {
        /**
         * Retrieve basic info of SelfRegistration instances.
         * @return Bitfield of descriptive flags
         */
        override fun describeContents(): Int = 0

        /**
         * Write SelfRegistration-specific data to parcel.
         * @param out Parcel object to write self-registration data
         * @param flags Flags regarding parcel write operation
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            // Write self-registration data.
            out.writeInt(if (enabled) 1 else 0)
            // The Boolean before this is encoded as an Int (1 or 0) so that it reads back with
            // readInt. For example, enabled = true with gid = 7 writes the Ints 1 and 7, in that
            // order.
            out.writeInt(gid)
        }

        /**
         * Holder of the SelfRegistration parcel creator.
         */
        companion object {
            /**
             * Create Organization self-registration data class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SelfRegistration> = Creator()
        }

        /**
         * Creator of SelfRegistration objects from parcels.
         */
        class Creator: Parcelable.Creator<SelfRegistration> {
            /**
             * Convert parcelable object to self-registration object.
             * @param parcel Source parcel data
             * @return SelfRegistration object
             */
            override fun createFromParcel(parcel: Parcel): SelfRegistration {
                // This reads two Ints in write order: the enabled flag, decoded with != 0, then
                // gid.
                return SelfRegistration(
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            /**
             * Create array of SelfRegistration data class.
             * @param size Array size
             * @return Array of SelfRegistration nullable objects
             */
            override fun newArray(size: Int): Array<SelfRegistration?> {
                // Every slot is null until the caller fills it. A size of 0 gives an empty array.
                return Array<SelfRegistration?> (size) { null }
            }
        }
    }

    /**
     * White label data class
     * @property [id] Identifier
     * @property [name] Name
     * @property [domain] Domain uri
     * @property [privacyPolicyUrl] Privacy policy uri
     */
    data class WhiteLabel(
        val id: Int = 0,
        val name: String = "",
        val domain: String = "",
        val privacyPolicyUrl: String = ""
    ): Parcelable {
        /**
         * Retrieve basic info of WhiteLabel instances.
         * @return Bitfield of descriptive flags
         */
        override fun describeContents(): Int = 0

        /**
         * Write WhiteLabel-specific data to parcel.
         * @param out Parcel object to write white label data
         * @param flags Flags regarding parcel write operation
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            // Write white label data.
            out.writeInt(id)
            // The strings follow id in the order WhiteLabel.Creator reads them: name, domain,
            // privacyPolicyUrl.
            out.writeString(name)
            out.writeString(domain)
            out.writeString(privacyPolicyUrl)
        }

        /**
         * Organization Whitelabel editor class.
         */
        companion object {
            /**
             * Create Organization white label data class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<WhiteLabel> = Creator()
        }

        /**
         * Creator of WhiteLabel objects from parcels.
         */
        class Creator: Parcelable.Creator<WhiteLabel> {
            /**
             * Convert parcelable object to white label object.
             * @param parcel Source parcel data
             * @return WhiteLabel object
             */
            override fun createFromParcel(parcel: Parcel): WhiteLabel {
                // This mirrors WhiteLabel.writeToParcel: one Int, then three non-null Strings.
                return WhiteLabel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * Create array of WhiteLabel data class.
             * @param size Array size
             * @return Array of WhiteLabel nullable objects
             */
            override fun newArray(size: Int): Array<WhiteLabel?> {
                // Every slot is null until the caller fills it. A size of 0 gives an empty array.
                return Array<WhiteLabel?> (size) { null }
            }
        }
    }

    /**
     * Organization editor class.
     */
    companion object {
        /**
         * Create Organization data class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = Creator()
    }

    /**
     * Creator of Organization objects from parcels.
     */
    class Creator : Parcelable.Creator<Organization> {
        /**
         * Convert parcelable object to organization object.
         * @param parcel Source parcel data
         * @return Organization object
         */
        override fun createFromParcel(parcel: Parcel): Organization {
            // Create organization
            return Organization(
                Organization.SelfRegistration.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Organization.Directory.CREATOR.createFromParcel(parcel),
                Organization.Church.CREATOR.createFromParcel(parcel),
                Organization.WhiteLabel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Create array of Organization.
         * @param size Array size
         * @return Array of Organization nullable objects
         */
        override fun newArray(size: Int): Array<Organization?> {
            // Every slot is null until the caller fills it. A size of 0 gives an empty array.
            return Array<Organization?> (size) { null }
        }
    }
}
