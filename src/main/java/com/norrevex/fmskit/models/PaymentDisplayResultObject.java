/*
 * Holds the three billing strings shown for a payment, read from JSON and passed between Android
 * components as a Parcelable. The JSON constructor requires all three keys, and the parcel
 * constructor reads them back in the order writeToParcel writes them.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing details to display for a payment
 */
public class PaymentDisplayResultObject implements Parcelable {
    private String billTo;
    private String billingAddress;
    private String billingZip;

    public String getBillTo() {
        return billTo;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingZip() {
        return billingZip;
    }

    /**
     * getString throws a JSONException when a key is missing, so all three values are required;
     * the JSONException is rethrown as a plain Exception prefixed with the class name.
     */
    PaymentDisplayResultObject(JSONObject jsonObject) throws Exception {
        try {
            this.billTo = jsonObject.getString(Constants.billToParam);
            this.billingAddress = jsonObject.getString(Constants.billingAddressParam);
            this.billingZip = jsonObject.getString(Constants.billingZipParam);
        } catch (JSONException e) {
            throw new Exception("PaymentDisplayResultObject: <" + e.getMessage() + '>');
        }
    }

    /**
     * Parcelling part
     */
    PaymentDisplayResultObject(Parcel in) {
        // The order must match writeToParcel: billTo, then billingAddress, then billingZip.
        this.billTo = in.readString();
        this.billingAddress = in.readString();
        this.billingZip = in.readString();
    }

    public static Creator<PaymentDisplayResultObject> CREATOR = new Creator<PaymentDisplayResultObject>() {
        @Override
        public PaymentDisplayResultObject createFromParcel(Parcel source) {
            return new PaymentDisplayResultObject(source);
        }

        @Override
        public PaymentDisplayResultObject[] newArray(int size) {
            return new PaymentDisplayResultObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.billTo);
        out.writeString(this.billingAddress);
        out.writeString(this.billingZip);
    }

    @Override
    public String toString() {
        return "PaymentDisplayResultObject{" +
                " billTo='" + billTo + '\'' +
                ", billingAddress='" + billingAddress + '\'' +
                ", billingZip='" + billingZip + '\'' +
                "} " + super.toString();
    }
}
