/*
 * Holds one integer visibility setting per profile field, each defaulting to 1, and lets the set
 * travel through an Android Parcel. writeToParcel writes the nine values in constructor order, and
 * CREATOR reads them back positionally in that same order.
 */
package mb.android.kits.sccrm.directory.entities

import android.os.Parcel
import android.os.Parcelable

data class ProfileVisibility(
    var address: Int = 1,
    var address2: Int = 1,
    var phoneHome: Int = 1,
    var phoneCell: Int = 1,
    var phoneWork: Int = 1,
    var mail: Int = 1,
    var secondaryEmail: Int = 1,
    var dateBirth: Int = 1,
    var age: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(address)
        parcel.writeInt(address2)
        parcel.writeInt(phoneHome)
        parcel.writeInt(phoneCell)
        parcel.writeInt(phoneWork)
        parcel.writeInt(mail)
        parcel.writeInt(secondaryEmail)
        parcel.writeInt(dateBirth)
        parcel.writeInt(age)
    }

    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileVisibility> {
        override fun createFromParcel(parcel: Parcel): ProfileVisibility {
            // Arguments are positional, so any field added, removed or reordered must change
            // writeToParcel to match, or every later value lands in the wrong field.
            return ProfileVisibility(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProfileVisibility?> {
            return arrayOfNulls(size)
        }
    }

}
