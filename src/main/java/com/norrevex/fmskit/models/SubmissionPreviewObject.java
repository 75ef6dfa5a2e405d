/*
 * Holds the summary of one submission read from JSON, with all five keys required, and carries it
 * between Android components as a Parcelable. A missing or mistyped key throws JSONException
 * straight to the caller, without the class-name wrapping the other models use. Equality and
 * hashing use only the id, ignoring case.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmissionPreviewObject implements Parcelable {
    private String id;
    private String paymentDisplay;
    private Date createdAt;
    private double totalAmount;
    private boolean isRead;

    public SubmissionPreviewObject(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString(Constants.idParam);
        paymentDisplay = jsonObject.getString(Constants.paymentDisplayParam);
        totalAmount = jsonObject.getDouble(Constants.totalAmountParam);
        isRead = jsonObject.getBoolean(Constants.isReadParam);
        createdAt = KitUtils.convertStringToDate(jsonObject.getString(Constants.createdAtParam), KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_RECEIVE);
    }

    // <editor-fold desc="Getter Methods">
    public String getId() {
        return id;
    }

    public String getPaymentDisplay() {
        return paymentDisplay;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isRead() {
        return isRead;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Stuff">
    SubmissionPreviewObject(Parcel in) {
        // This order puts createdAt before totalAmount, unlike the field declarations, and must
        // match writeToParcel exactly.
        id = in.readString();
        paymentDisplay = in.readString();
        long createdAtTime = in.readLong();
        createdAt = createdAtTime == Long.MIN_VALUE ? null : new Date(createdAtTime);
        totalAmount = in.readDouble();
        isRead = in.readInt() == 1;
    }

    public static Creator<SubmissionPreviewObject> CREATOR = new Creator<SubmissionPreviewObject>() {
        @Override
        public SubmissionPreviewObject createFromParcel(Parcel in) {
            return new SubmissionPreviewObject(in);
        }

        @Override
        public SubmissionPreviewObject[] newArray(int size) {
            return new SubmissionPreviewObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(paymentDisplay);
        // A null createdAt, from a date that did not parse, is written as Long.MIN_VALUE.
        dest.writeLong(createdAt != null ? createdAt.getTime() : Long.MIN_VALUE);
        dest.writeDouble(totalAmount);
        dest.writeInt(isRead ? 1 : 0);
    }
    // </editor-fold>

    // <editor-fold desc="Overridden Methods">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionPreviewObject that = (SubmissionPreviewObject) o;

        // Ids are compared ignoring case.
        return id.equalsIgnoreCase(that.id);
    }

    @Override
    public int hashCode() {
        // Builds the 31-multiplier hash that String.hashCode uses, over characters folded to upper
        // case and then lower case. That is the same per-character fold String.equalsIgnoreCase
        // applies, so ids equal under equals hash alike. For example, "Ab" and "aB" both fold to
        // 'a','b', giving 97*31+98 = 3105.
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    @Override
    public String toString() {
        // super.toString() appends the class name and this hashCode in hex; createdAt, the total
        // and the read flag are left out.
        return "SubmissionPreviewObject{ id='" + id + '\'' + ", paymentDisplay='" + paymentDisplay + '\'' + "} " + super.toString();
    }
    // </editor-fold>
}
