/*
 * Holds a response payload string and success flag that can cross Android Parcel boundaries, such
 * as Intent or Bundle extras.
 */
package mb.android.kits.sccrm.network

import android.os.Parcel
import android.os.Parcelable

data class BaseEntity(val data: String?, val success: Boolean ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseEntity> = object : Parcelable.Creator<BaseEntity> {
            // Reads must follow the write order in writeToParcel, string first and then the int;
            // swapping either side would misread the parcel.
            override fun createFromParcel(parcel: Parcel): BaseEntity {
                return BaseEntity(
                        parcel.readString(),
                        parcel.readInt() != 0 // success
                )
            }

            override fun newArray(size: Int): Array<BaseEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
        // Parcel has no boolean write here, so success is stored as 1 or 0 and read back as
        // nonzero.
        out.writeInt(if (success) 1 else 0)
    }
}
