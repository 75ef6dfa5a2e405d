/*
 * Holds one matched account's uid, mail, login and cell phone as strings and makes it Parcelable
 * by writing the four strings in declaration order.
 */
package mb.android.kits.sccrm.signin.entities

import android.os.Parcel
import android.os.Parcelable

data class MatchedUserResult(
        val uid: String,
        val mail: String,
        val login: String,
        val phoneCell: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(mail)
        parcel.writeString(login)
        parcel.writeString(phoneCell)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchedUserResult> = Creator()
    }

    class Creator : Parcelable.Creator<MatchedUserResult> {
        override fun createFromParcel(parcel: Parcel): MatchedUserResult {

            // Arguments are evaluated left to right, so the four reads map to uid, mail, login and
            // phoneCell as written; a null string in the parcel makes !! throw
            // NullPointerException.
            return MatchedUserResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<MatchedUserResult?> {
            return arrayOfNulls(i)
        }
    }
}
