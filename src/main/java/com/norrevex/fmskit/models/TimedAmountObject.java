/*
 * Holds an amount tied to an end date, parsed from JSON and passed between Android components as a
 * Parcelable. hasEndDate records whether the date string converted to a non-null Date. The parcel
 * format, equals and the accessors all use that flag to decide whether endDate is present.
 * shouldUseTimedAmount compares the current time against endDate through KitUtils.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;

import java.util.Date;

import org.json.JSONObject;

public class TimedAmountObject implements Parcelable {

    // Private Properties
    private double amount;
    /**
     * In both constructors this is true exactly when endDate is non-null, which keeps equals and
     * hashCode consistent.
     */
    private boolean hasEndDate;
    private Date endDate;

    // Accessors
    public double getAmount() { return this.amount; }
    public boolean hasEndDate() { return this.hasEndDate; }
    public Date getEndDate() { return this.endDate; }

    // Public Methods
    public boolean shouldUseTimedAmount() {
        // Reads the device clock at call time, so the same object can give different answers on
        // different days.
        Date now = new Date();
        return KitUtils.dateIsBeforeOrSameDayAsDate(now, endDate);
    }

    // Initialization
    TimedAmountObject(JSONObject data) throws Exception {
        try {
            // Both keys are required: getDouble or getString throws on a missing key. The catch
            // turns that into one Exception with the message prefixed "TimedAmountObject: <".
            amount = data.getDouble(Constants.amountParam);
            endDate = KitUtils.convertStringToDate(data.getString(Constants.endDateParam), KitUtils.DateFormatType.DATE_TIME_TIMED_AMOUNTS);
            hasEndDate = endDate != null;
        } catch (Exception ex) {
            throw new Exception("TimedAmountObject: <" + ex.getMessage() + ">");
        }
    }

    // Parcelling
    public static Creator<TimedAmountObject> CREATOR = new Creator<TimedAmountObject>() {
        @Override
        public TimedAmountObject createFromParcel(Parcel source) { return new TimedAmountObject(source); }

        @Override
        public TimedAmountObject[] newArray(int size) { return new TimedAmountObject[size]; }
    };

    // region Parcelling
    TimedAmountObject(Parcel in) {
        amount = in.readDouble();
        // The int flag, 1 or 0, tells the reader whether a millisecond timestamp follows. This
        // mirrors writeToParcel, which writes the long only when hasEndDate is true.
        hasEndDate = in.readInt() == 1;
        if (hasEndDate) {
            endDate = new Date(in.readLong());
        }
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(amount);
        parcel.writeInt(hasEndDate ? 1 : 0);
        if (hasEndDate) {
            parcel.writeLong(endDate.getTime());
        }
    }
    // endregion Parcelling

    // Equatable
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimedAmountObject that = (TimedAmountObject) o;
        // Amounts compare with ==, and dates are compared only when both objects have one. The
        // short-circuit skips compareTo when hasEndDate is false, where endDate is null. For
        // example, two objects with amount 5.0 and no end date are equal.
        return amount == that.amount &&
                hasEndDate == that.hasEndDate && (!hasEndDate || endDate.compareTo(that.endDate) == 0);
    }

    @Override
    public int hashCode() {
        // Uses only endDate. That is enough, since objects that equals accepts have equal dates or
        // both have null.
        return endDate == null ? 0 : endDate.hashCode();
    }

    // toString
    @Override
    public String toString() {
        return "TimedAmountObject{ " +
                "amount='" + amount + '\'' +
                ", endDate='" + endDate + '\'' +
                "} " + super.toString();
    }
}
