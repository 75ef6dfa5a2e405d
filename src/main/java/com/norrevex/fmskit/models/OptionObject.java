/*
 * Represents one selectable option with an id, description, value and an optional stock quantity,
 * where null means stock is not tracked. A fixed "Other" entry is built through
 * objectForOtherItem. getListValue builds the label shown in a list and appends a remaining count
 * from a string resource when a quantity exists. Two options are equal when value and description
 * match ignoring case, and id, quantity and the other flag play no part.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.norrevex.FmsApplication;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.genesisapp.R;

import java.util.Locale;

import org.json.JSONObject;

public class OptionObject implements Parcelable {
    private String id;
    private String itemDescription;
    private String itemValue;
    /**
     * Null means no stock limit is tracked; the increment and decrement methods leave it null.
     */
    private Integer quantity = null;
    private boolean isOther = false;

    public static Parcelable.Creator<OptionObject> CREATOR =
            new Parcelable.Creator<OptionObject>() {
                @Override
                public OptionObject createFromParcel(Parcel source) {
                    return new OptionObject(source);
                }

                @Override
                public OptionObject[] newArray(int size) {
                    return new OptionObject[size];
                }
            };

    /**
     * The only path shown here that sets isOther to true; it has no quantity, so it never shows a
     * remaining count.
     */
    public static OptionObject objectForOtherItem() {
        return new OptionObject("id", "Other", "Other", null, true);
    }

    /**
     * Every key is optional, and a missing one leaves its field null.
     */
    OptionObject(JSONObject data) throws Exception {
        try {
            if (data.has(Constants.idParam)) {
                id = data.getString(Constants.idParam);
            }
            if (data.has(Constants.itemDescriptionParam)) {
                itemDescription = data.getString(Constants.itemDescriptionParam);
            }
            if (data.has(Constants.itemValueParam)) {
                itemValue = data.getString(Constants.itemValueParam);
            }
            if (data.has(Constants.quantityParam)) {
                quantity = data.getInt(Constants.quantityParam);
            }
        } catch (Exception e) {
            throw new Exception("OptionObject: <" + e.getMessage() + ">");
        }
    }

    OptionObject(String id, String itemDescription, String itemValue, Integer quantity, boolean isOther) {
        this.id = id;
        this.itemDescription = itemDescription;
        this.itemValue = itemValue;
        this.quantity = quantity;
        this.isOther = isOther;
    }

    public String getId() {
        return id;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemValue() {
        return itemValue;
    }

    /**
     * With value "Small" and quantity 3, the result is "Small - " followed by the items_remaining
     * string formatted with 3. A null quantity gives the value alone.
     */
    public String getListValue() {
        StringBuilder builder = new StringBuilder(itemValue);
        if (quantity != null) {
            builder.append(" - ")
                    .append(FmsApplication.application.getString(R.string.items_remaining, quantity));
        }

        return builder.toString();
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Changes only tracked quantities, one unit per call.
     */
    public void decrementQuantity() {
        if (quantity != null) {
            this.quantity -= 1;
        }
    }

    public void incrementQuantity() {
        if (quantity != null) {
            this.quantity += 1;
        }
    }

    public boolean isOther() {
        return isOther;
    }

    /********************************************************************************************/
    // Parcelable Setup
    /********************************************************************************************/
    OptionObject(Parcel parcel) {
        id = parcel.readString();
        itemDescription = parcel.readString();
        itemValue = parcel.readString();
        // readValue gives back null when writeToParcel wrote a null quantity, which keeps
        // untracked stock untracked after the round trip.
        quantity = (Integer) parcel.readValue(Integer.class.getClassLoader());
        isOther = ParcelCompat.readBoolean(parcel);
    }

    /********************************************************************************************/
    // Parcelable
    /********************************************************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemDescription);
        dest.writeString(itemValue);
        dest.writeValue(quantity);
        ParcelCompat.writeBoolean(dest, isOther);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OptionObject object = (OptionObject) o;

        // id and quantity are ignored, so the same option with different stock counts still
        // compares equal.
        return equalsIgnoreCase(itemValue, object.itemValue) && equalsIgnoreCase(itemDescription, object.itemDescription);
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        // Hashes only itemValue, lowercased with Locale.ROOT so the result does not depend on the
        // device language, so values that differ only in letter case hash alike.
        return itemValue == null ? 0 : itemValue.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "OptionObject{" +
                " itemDescription='" + itemDescription + '\'' +
                ", itemValue='" + itemValue + '\'' +
                "} " + super.toString();
    }
}
