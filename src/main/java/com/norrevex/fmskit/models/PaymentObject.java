/*
 * Turns one payment record from a JSON response into a value object and carries it between Android
 * components as a Parcelable. The JSON constructor requires the id, submission id, creation time,
 * success and donation flags and amount. It reads the gateway result, message and order id only
 * when a nested payment response object is present, and leaves them null otherwise. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. Equality and hashing
 * depend only on the id, ignoring case.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentObject implements Parcelable {
    private String id;
    private String submissionId;
    private String result;
    private String orderId;
    private String resultMessage;
    private Date createdAt;
    private boolean isPaymentSuccessful;
    private boolean isDonation;
    private double paymentAmount;

    /**
     * A missing required key or a wrong-typed value makes org.json throw JSONException, which is
     * rethrown as a plain Exception whose message is prefixed with the class name, as in
     * "PaymentObject: <...>"; SubmissionObject wraps that message once more.
     */
    PaymentObject(JSONObject jsonObject) throws Exception {
        try {
            id = jsonObject.getString(Constants.idParam);
            submissionId = jsonObject.getString(Constants.submissionIdParam);
            createdAt = KitUtils.convertStringToDate(jsonObject.getString(Constants.createdAtParam), KitUtils.DateFormatType.DATE_TIME_PAYMENTS);
            isPaymentSuccessful = jsonObject.getBoolean(Constants.isPaymentSuccessfulParam);
            isDonation = jsonObject.getBoolean(Constants.isDonationParam);
            paymentAmount = jsonObject.getDouble(Constants.paymentAmountParam);

            // When the response object exists, all three keys inside it are required, and one
            // missing key fails the whole payment.
            if (jsonObject.has(Constants.paymentResponseJsonParam)) {
                JSONObject paymentResponseJson = jsonObject.getJSONObject(Constants.paymentResponseJsonParam);
                result = paymentResponseJson.getString(Constants.resultParam);
                resultMessage = paymentResponseJson.getString(Constants.resultMessageParam);
                orderId = paymentResponseJson.getString(Constants.orderIdParam);
            }
        } catch (JSONException e) {
            throw new Exception(PaymentObject.class.getSimpleName() + ": <" + e.getMessage() + ">");
        }
    }

    // <editor-fold desc="Getter Methods">
    public String getId() {
        return id;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public String getResult() {
        return result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getOrderId() {
        return orderId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean isPaymentSuccessful() {
        return isPaymentSuccessful;
    }

    public boolean isDonation() {
        return isDonation;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Stuff">
    PaymentObject(Parcel in) {
        // Reads in exactly the order writeToParcel writes: five strings, the amount, the date,
        // then two int flags. Reordering either side shifts every later value.
        id = in.readString();
        submissionId = in.readString();
        result = in.readString();
        resultMessage = in.readString();
        orderId = in.readString();
        paymentAmount = in.readDouble();
        // The date travels as epoch milliseconds, with Long.MIN_VALUE for none.
        long createdAtTime = in.readLong();
        createdAt = createdAtTime == Long.MIN_VALUE ? null : new Date(createdAtTime);
        // Booleans travel as ints, 1 for true and 0 for false.
        isPaymentSuccessful = in.readInt() == 1;
        isDonation = in.readInt() == 1;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static Creator<PaymentObject> CREATOR = new Creator<PaymentObject>() {
        @Override
        public PaymentObject createFromParcel(Parcel in) {
            return new PaymentObject(in);
        }

        @Override
        public PaymentObject[] newArray(int size) {
            return new PaymentObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(submissionId);
        dest.writeString(result);
        dest.writeString(resultMessage);
        dest.writeString(orderId);
        dest.writeDouble(paymentAmount);
        // A null createdAt is written as Long.MIN_VALUE.
        dest.writeLong(createdAt != null ? createdAt.getTime() : Long.MIN_VALUE);
        dest.writeInt(isPaymentSuccessful ? 1 : 0);
        dest.writeInt(isDonation ? 1 : 0);
    }
    // </editor-fold>

    // <editor-fold desc="Overridden Methods">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentObject that = (PaymentObject) o;

        // Ids match case-insensitively, so "AB12" equals "ab12".
        return id.equalsIgnoreCase(that.id);
    }

    @Override
    public int hashCode() {
        // Lowercasing with Locale.ROOT keeps the hash independent of the device locale, so ASCII
        // ids that differ only in case, like "AB12" and "ab12", hash alike; a null id hashes to 0.
        return id == null ? 0 : id.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        // super.toString() is Object's version, which adds the class name and this object's
        // id-based hashCode in hex; the date, amount and flags are left out.
        return "PaymentObject { id='" + id + '\'' + ", submissionId='" + submissionId + '\'' +
                ", result='" + result + '\'' + ", resultMessage='" + resultMessage + "'} " + super.toString();
    }
    // </editor-fold>
}
