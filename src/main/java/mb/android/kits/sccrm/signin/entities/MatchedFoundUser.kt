/*
 * Carries a user match result across Android parcels: a match type, whether a logged-in user
 * exists, a numeric uid and a list of MatchedUserResult entries. writeToParcel writes the scalar
 * fields, then a count and each entry, and Creator.createFromParcel reads them back in that same
 * order, handing each entry to MatchedUserResult's creator. Both sides must stay in step, because
 * a Parcel stores no field names.
 */
package mb.android.kits.sccrm.signin.entities

import android.os.Parcel
import android.os.Parcelable

data class MatchedFoundUser(
        val matchType: String,
        val hasLoggedInUser: Boolean,
        val uid: Int,
        val results: List<MatchedUserResult>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchType)
        parcel.writeInt(if (hasLoggedInUser) 1 else 0)
        parcel.writeInt(uid)

        // The count prefix tells the reader how many entries follow; for two results it writes 2
        // and then both entries' four strings each.
        parcel.writeInt(results.size)
        for (result in results) {
            result.writeToParcel(parcel, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchedFoundUser> = Creator()
    }

    class Creator : Parcelable.Creator<MatchedFoundUser> {
        override fun createFromParcel(parcel: Parcel): MatchedFoundUser {

            val matchType: String
            val hasLoggedInUser: Boolean
            val uid: Int

            val results: MutableList<MatchedUserResult>

            // The !! throws NullPointerException if the parcel holds a null string here.
            matchType = parcel.readString()!!
            hasLoggedInUser = parcel.readInt() != 0
            uid = parcel.readInt()

            val size = parcel.readInt()
            results = ArrayList(size)

            for (i in 0 until size) {
                results.add(MatchedUserResult.CREATOR.createFromParcel(parcel))
            }
            val resultList: List<MatchedUserResult> = results
            return MatchedFoundUser(matchType, hasLoggedInUser, uid, resultList)

        }

        override fun newArray(i: Int): Array<MatchedFoundUser?> {
            return arrayOfNulls(i)
        }
    }
}
