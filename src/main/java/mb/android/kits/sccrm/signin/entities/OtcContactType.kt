/*
 * Defines a sealed set of three stateless contact kinds, JustPhoneCell, JustMail and
 * PhoneCellAndMail, that can be passed through an Android Parcel. Each subclass writes a single
 * int of 1, and its Creator reads that int back and discards it. The parcel therefore does not say
 * which kind it holds, so the reading side must use the CREATOR of the matching subclass.
 */
package mb.android.kits.sccrm.signin.entities

import android.os.Parcel
import android.os.Parcelable

sealed class OtcContactType : Parcelable {
    /**
     * These are plain classes without an equals override, so two instances, such as one before and
     * one after parceling, are not equal; test the kind with is instead.
     */
    class JustPhoneCell : OtcContactType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int written here is read back and dropped in createFromParcel, so its value
            // carries no information.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<JustPhoneCell> {
            override fun createFromParcel(parcel: Parcel): JustPhoneCell {
                // Reading the int keeps the parcel position in step with writeToParcel, so any
                // data written after this object is read from the right offset; the other two
                // subclasses repeat the same pair of steps.
                parcel.readInt()
                return JustPhoneCell()
            }

            override fun newArray(size: Int): Array<JustPhoneCell?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JustPhoneCell> = Creator()
        }
    }

    class JustMail : OtcContactType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<JustMail> {
            override fun createFromParcel(p: Parcel): JustMail {
                p.readInt()
                return JustMail()
            }

            override fun newArray(size: Int): Array<JustMail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JustMail> = Creator()
        }
    }

    class PhoneCellAndMail : OtcContactType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<PhoneCellAndMail> {
            override fun createFromParcel(p: Parcel): PhoneCellAndMail {
                p.readInt()
                return PhoneCellAndMail()
            }

            override fun newArray(size: Int): Array<PhoneCellAndMail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhoneCellAndMail> = Creator()
        }
    }
}
