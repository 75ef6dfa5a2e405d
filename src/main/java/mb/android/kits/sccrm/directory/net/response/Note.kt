/*
 * Carries a note's text and edit flag through an Android Parcel, writing text and then canEdit as
 * 1 or 0, and reading them back in that same order.
 */
package mb.android.kits.sccrm.directory.net.response

import android.os.Parcel
import android.os.Parcelable

data class Note(val text:String = "", val canEdit: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeInt(if (canEdit) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            // readString()!! throws if the parcel held a null string.
            return parcel.run {
                Note(
                    readString()!!,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
