/*
 * Describes one calendar event mapped from JSON by Gson and made Parcelable by hand. writeToParcel
 * writes all eleven properties in a fixed order. The nested Creator, reached through CREATOR,
 * reads them back in that same order to rebuild an equal item.
 */
package com.norrevex.genesisapp.calendar.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CalendarItem(
    @SerializedName("eventId")
    val eventId: String = "",
    @SerializedName("calendarSource")
    val calendarSource: String = "",
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("isAllDay")
    val isAllDay: Boolean = false,
    @SerializedName("location")
    val location: String?,
    @SerializedName("formId")
    val formId: String = "",
    @SerializedName("formImageUrl")
    val formImageUrl: String = "",
    @SerializedName("formButtonText")
    val formButtonText: String = ""
) : Parcelable {
    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, because moving or adding a field on one
     * side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(calendarSource)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // Stores the flag as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isAllDay) 1 else 0)
        parcel.writeString(location)
        parcel.writeString(formId)
        parcel.writeString(formImageUrl)
        parcel.writeString(formButtonText)
    }

    class Creator : Parcelable.Creator<CalendarItem> {
        override fun createFromParcel(parcel: Parcel): CalendarItem {
            // Non-null properties are read with !!, so a null at those positions throws, while
            // title, description and location stay nullable.
            return CalendarItem(
                eventId = parcel.readString()!!,
                calendarSource = parcel.readString()!!,
                title = parcel.readString(),
                description = parcel.readString(),
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                isAllDay = parcel.readInt() != 0,
                location = parcel.readString(),
                formId = parcel.readString()!!,
                formImageUrl = parcel.readString()!!,
                formButtonText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalendarItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarItem> = Creator()
    }
}
