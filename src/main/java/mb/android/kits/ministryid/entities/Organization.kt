/*
 * Holds an organization's settings as immutable value objects that Android can pass between
 * components in a Parcel. Organization writes its own time zone and its four nested records into
 * one flat parcel. Its CREATOR reads them back in the same sequence, and each nested CREATOR
 * consumes only its own values. No type tags or lengths are stored, so each writeToParcel and its
 * matching createFromParcel must stay in step. Adding, removing or reordering a field on one side
 * shifts every later read. Every default is false, zero, an empty string, an empty list or a
 * default nested record, so a no-argument instance is always complete.
 */
package mb.android.kits.ministryid.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is non-null, which is what lets the creators below assert non-null on each string
 * they read back.
 */
data class Organization(
        val selfRegistration: SelfRegistration = SelfRegistration(),
        val timeZone: String = "",
        val directory: Directory = Directory(),
        val church: Church = Church(),
        val whiteLabel: WhiteLabel = WhiteLabel()
) : Parcelable {

    // Nested entities are written inline, without class names, and read back through their creators
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selfRegistration.writeToParcel(parcel, flags)
        // This value comes between the self-registration and directory records, so the creator
        // must read it second; it is separate from Church.timeZone.
        parcel.writeString(timeZone)
        directory.writeToParcel(parcel, flags)
        church.writeToParcel(parcel, flags)
        whiteLabel.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class SelfRegistration(
            val enabled: Boolean = false,
            val gid: Int = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is stored as an Int, true as 1 and false as 0; the creator treats any
            // nonzero value as true.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(gid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelfRegistration> {
            override fun createFromParcel(parcel: Parcel): SelfRegistration {
                return SelfRegistration(
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<SelfRegistration?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Directory(
            val enabled: Boolean = false,
            val allowedFields: List<String> = listOf(),
            val gid: Int = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
            // Because the list is never null, a count is written followed by each string; the
            // creator rebuilds it as an ArrayList before it reads gid.
            parcel.writeStringList(allowedFields)
            parcel.writeInt(gid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Directory> {
            override fun createFromParcel(parcel: Parcel): Directory {
                return Directory(
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<Directory?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Church(
            val id: Int = 0,
            val name: String = "",
            val logo: String = "",
            val address: String = "",
            val timeZone: String = "",
            val dateFormat: String = "",
            val phoneFormat: String = "",
            val currencyLocale: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(logo)
            parcel.writeString(address)
            parcel.writeString(timeZone)
            parcel.writeString(dateFormat)
            parcel.writeString(phoneFormat)
            parcel.writeString(currencyLocale)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Church> {
            override fun createFromParcel(parcel: Parcel): Church {
                // The arguments follow constructor order, the id and then the seven strings,
                // matching writeToParcel; each not-null assertion holds because every field was
                // written from a non-null String.
                return Church(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Church?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WhiteLabel(
            val id: Int = 0,
            val name: String = "",
            val domain: String = "",
            val privacyPolicyUrl: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(domain)
            parcel.writeString(privacyPolicyUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WhiteLabel> {
            override fun createFromParcel(parcel: Parcel): WhiteLabel {
                // The read order is id, name, domain, then privacyPolicyUrl, the same order
                // writeToParcel uses.
                return WhiteLabel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WhiteLabel?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            // Each nested creator reads from the current parcel position and advances it, so
            // SelfRegistration must be read first and WhiteLabel last, as written.
            return Organization(
                    SelfRegistration.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    Directory.CREATOR.createFromParcel(parcel),
                    Church.CREATOR.createFromParcel(parcel),
                    WhiteLabel.CREATOR.createFromParcel(parcel))
        }

        /**
         * This only allocates a null-filled array of the requested size, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
