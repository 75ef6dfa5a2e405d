/*
 * Represents one selectable payment item with a name, a price, an optional description and an
 * optional stock count. It is built from JSON or created as the "Other" placeholder, and sent
 * between components as a Parcelable. A null quantity means no count is tracked: the list label
 * leaves out the remaining count, and incrementing or decrementing does nothing. Equality looks at
 * the name, ignoring case, and at the amount; the hash looks at the name only.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONObject;

public class PaymentItemObject implements Parcelable {
    private String id;
    private String name;
    private String description;
    private double amount;
    private boolean taxDeductible;
    /**
     * Null means no count is tracked, and the boxed type is what lets that state exist.
     */
    private Integer quantity = null;
    private boolean isOther = false;

    /**
     * Every key is optional, and a missing one leaves its field at the default: null text, 0.0
     * amount, false, null quantity. A key present with the wrong type throws and is rethrown with
     * the class prefix.
     */
    PaymentItemObject(JSONObject jsonObject) throws Exception {
        try {
            if (jsonObject.has(Constants.idParam)) this.id = jsonObject.getString(Constants.idParam);
            if (jsonObject.has(Constants.nameParam)) this.name = jsonObject.getString(Constants.nameParam);
            if (jsonObject.has(Constants.descriptionParam)) this.description = jsonObject.getString(Constants.descriptionParam);
            if (jsonObject.has(Constants.amountParam)) this.amount = jsonObject.getDouble(Constants.amountParam);
            if (jsonObject.has(Constants.taxDeductibleParam)) this.taxDeductible = jsonObject.getBoolean(Constants.taxDeductibleParam);
            if (jsonObject.has(Constants.quantityParam)) this.quantity = jsonObject.getInt(Constants.quantityParam);
        } catch (Exception e) {
            throw new Exception("PaymentItemObject: <" + e.getMessage() + '>');
        }
    }

    PaymentItemObject(String id, String name, String description, double amount,
                      boolean taxDeductible, Integer quantity, boolean isOther) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.amount = amount;
        this.taxDeductible = taxDeductible;
        this.quantity = quantity;
        this.isOther = isOther;
    }

    /**
     * Placeholder item flagged isOther, priced at 0.0 and with no tracked quantity.
     */
    public static PaymentItemObject objectForOtherItem() {
        return new PaymentItemObject("id", "Other", "other", 0.0, false, null, true);
    }

    public String getNameAndPrice() {
        // Always shows two decimals: a name "Shirt" with amount 12.5 gives "Shirt - $12.50".
        return this.name + " - $" + new DecimalFormat("0.00").format(this.amount);
    }

    public String getListValue() {
        StringBuilder text = new StringBuilder().append(this.name)
                .append(" - $").append(new DecimalFormat("0.00").format(this.amount));

        // Appends the remaining-count text from string resources only when a count is tracked;
        // quantity 3 yields "Shirt - $12.50 - " followed by that resource formatted with 3.
        if (this.quantity != null) {
            text.append(" - ")
                    .append(FmsApplication.application.getString(R.string.items_remaining, this.quantity));
        }

        return text.toString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        // A null or empty description is replaced with a fixed fallback text, so callers always
        // get something to show.
        if (KitUtils.isNullOrEmpty(this.description)) {
            return "Description not available";
        }
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isTaxDeductible() {
        return taxDeductible;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void decrementQuantity() {
        // Does nothing when the count is untracked, so a null is never unboxed.
        if (this.quantity == null) return;

        this.quantity -= 1;
    }

    public void incrementQuantity() {
        if (this.quantity == null) return;

        this.quantity += 1;
    }

    public boolean isOther() {
        return isOther;
    }

    /**
     * Parcelling part
     */
    PaymentItemObject(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.amount = in.readDouble();
        this.taxDeductible = in.readInt() == 1;
        // readValue and writeValue carry a type tag, which lets a null quantity survive the round
        // trip.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isOther = ParcelCompat.readBoolean(in);
    }

    public static Creator<PaymentItemObject> CREATOR = new Creator<PaymentItemObject>() {
        @Override
        public PaymentItemObject createFromParcel(Parcel source) {
            return new PaymentItemObject(source);
        }

        @Override
        public PaymentItemObject[] newArray(int size) {
            return new PaymentItemObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeDouble(this.amount);
        out.writeInt(this.taxDeductible ? 1 : 0);
        out.writeValue(this.quantity);
        ParcelCompat.writeBoolean(out, this.isOther);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentItemObject that = (PaymentItemObject) o;

        // The id and description are ignored: "Shirt" at 10.0 equals "SHIRT" at 10.0, but not
        // "Shirt" at 10.5.
        return that.amount == amount && (name == null ? that.name == null : name.equalsIgnoreCase(that.name));
    }

    @Override
    public int hashCode() {
        // Hashes the lower-cased name, so items that are equal by case-insensitive name get the
        // same hash; leaving out the amount only makes more items share a bucket.
        return name == null ? 0 : name.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "PaymentItemObjected {" +
                " id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", amount='" + amount + '\'' +
                ", taxDeductible='" + taxDeductible + '\'' +
                ", quantity='" + quantity + '\'' +
                ", isOther='" + isOther + '\'' +
                "} " + super.toString();
    }
}
