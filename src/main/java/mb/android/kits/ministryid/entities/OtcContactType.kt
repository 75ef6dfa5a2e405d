/*
 * Three parcelable contact choices (mail only, cell phone only, or both) under one sealed type,
 * none carrying fields.
 */
package mb.android.kits.ministryid.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OtcContactType: Parcelable {
    @Parcelize
    class JustMail : OtcContactType(), Parcelable

    @Parcelize
    class JustPhoneCell: OtcContactType(), Parcelable

    @Parcelize
    class PhoneCellAndMail: OtcContactType(), Parcelable
}
