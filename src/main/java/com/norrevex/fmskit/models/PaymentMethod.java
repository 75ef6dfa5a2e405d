/*
 * Describes one saved payment method, either a card or a bank account, with its number, routing
 * number, expiry and a numeric type code. It converts to and from JSON with Gson, and passes
 * between components as a Parcelable. The type is kept as a raw int (0, 1 or 5), which
 * getPaymentType and setPaymentType translate to and from PaymentType. Two instances are equal
 * whenever their paymentId matches, whatever else differs.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norrevex.fmskit.utils.KitUtils.PaymentType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentMethod implements Parcelable {

    private int paymentId;
    /**
     * Raw code: 0 is card, 1 is ACH, 5 is pay later; getPaymentType reads any other value back as
     * CC.
     */
    private int paymentType;
    private Integer expMonth;
    private Integer expYear;
    private String cardNumber;
    private String routingNumber;
    private String methodName;

    /**
     * Returns null instead of throwing when the text is not valid JSON for this class, after
     * printing the stack trace.
     */
    public static PaymentMethod fromJSON(String data) {
        PaymentMethod method = null;

        try {
            method = new Gson().fromJson(data, PaymentMethod.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return method;
    }

    /**
     * Any parsing failure yields an empty list instead of an exception.
     */
    public static ArrayList<PaymentMethod> methodsFromJSON(String json) {
        Type listType = new TypeToken<ArrayList<PaymentMethod>>() {
        }.getType();

        try {
            ArrayList<PaymentMethod> paymentMethods = new Gson().fromJson(json, listType);
            return paymentMethods;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static String methodsToJSON(List<PaymentMethod> methods) {
        return new Gson().toJson(methods);
    }

    /**
     * Gson builds objects through a no-argument constructor when one exists, so fields absent from
     * the JSON keep these defaults; expiry values of zero mean the expiry was not provided.
     */
    public PaymentMethod() {
        this.paymentId = 0;
        this.paymentType = 0;
        this.cardNumber = "";
        this.routingNumber = "";
        this.methodName = "";
        this.expMonth = 0;
        this.expYear = 0;
    }

    public String toJSONString() {
        return new Gson().toJson(this);
    }

    public String getName() {
        return toString();
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getExpirationDateString() {
        // Both parts being zero marks an unset expiry; otherwise month and year are printed
        // without padding, so month 3 prints as "3/" followed by the year.
        if (this.expMonth == 0 && this.expYear == 0) {
            return "Not provided";
        }

        return String.format(Locale.US, "%d/%d", this.expMonth, this.expYear);
    }

    public Calendar getExpirationDate() {
        // With no expiry, this returns the current moment and not a separate marker value.
        if (this.expMonth == 0 && this.expYear == 0) {
            return Calendar.getInstance();
        }

        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so expMonth 3 becomes index 2 (March), pinned to day 1;
        // the time of day stays that of the current instant.
        cal.set(this.expYear, this.expMonth - 1, 1);
        return cal;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public PaymentType getPaymentType() {
        PaymentType type;
        switch (this.paymentType) {
            case 0:
                type = PaymentType.CC;
                break;
            case 1:
                type = PaymentType.ACH;
                break;
            case 5:
                type = PaymentType.PayLater;
                break;
            default:
                type = PaymentType.CC;
        }

        return type;
    }

    /**
     * CC is stored as 0, PayLater as 5, and every other type as 1.
     */
    public void setPaymentType(PaymentType paymentType) {
        if (paymentType == PaymentType.CC) {
            this.paymentType = 0;
        } else if (paymentType == PaymentType.PayLater) {
            this.paymentType = 5;
        } else {
            this.paymentType = 1;
        }
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

    public boolean isACH() {
        return this.paymentType == 1;
    }

    public boolean isCard() {
        return this.paymentType == 0;
    }

    public String getDisplayName() {
        // Any stored code other than 0, including the pay-later code 5, gets the bank account
        // label.
        return "Saved " + (isCard() ? "card: " : "bank account: ") + this.cardNumber;
    }

    @Override
    public String toString() {
        // Maps a null or empty number to "", which getName returns as well.
        return TextUtils.isEmpty(this.cardNumber) ? "" : this.cardNumber;
    }

    /**
     * Parcelling part
     */
    PaymentMethod(Parcel in) {
        // The order must match writeToParcel; the expiry fields use readValue so that a null
        // Integer survives.
        this.paymentId = in.readInt();
        this.paymentType = in.readInt();
        this.expMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expYear = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardNumber = in.readString();
        this.routingNumber = in.readString();
        this.methodName = in.readString();
    }

    public static Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.paymentId);
        out.writeInt(this.paymentType);
        out.writeValue(this.expMonth);
        out.writeValue(this.expYear);
        out.writeString(this.cardNumber);
        out.writeString(this.routingNumber);
        out.writeString(this.methodName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentMethod that = (PaymentMethod) o;

        // Identity is the paymentId alone, and hashCode returns that same id, so equal objects
        // hash alike.
        return paymentId == that.paymentId;
    }

    @Override
    public int hashCode() {
        return paymentId;
    }
}
