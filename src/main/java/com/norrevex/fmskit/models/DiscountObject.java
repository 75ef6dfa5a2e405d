/*
 * Holds one discount parsed from JSON (amount, code, id and an amount type) and carries it between
 * Android components as a Parcel. It is built either from JSON or from a Parcel, and its equality
 * and hashing rest on the code alone.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils.AmountType;

import org.json.JSONObject;

public class DiscountObject implements Parcelable {

	// region Type Definitions
	public static Creator<DiscountObject> CREATOR = new Creator<DiscountObject>() {
		@Override
		public DiscountObject createFromParcel(Parcel source) {
			return new DiscountObject(source);
		}

		@Override
		public DiscountObject[] newArray(int size) {
			return new DiscountObject[size];
		}
	};
	// endregion Type Definitions

	// region Fields
	private AmountType type;
	private double amount;
	private String code;
	private String id;
	// endregion Fields

	// region Constructor
	public DiscountObject(JSONObject jsonDiscountData) throws Exception {

		try {

			// Every key is required; any missing or mistyped value throws, and the exception is
			// rewrapped with a "DiscountObject: <...>" prefix.
			amount = jsonDiscountData.getDouble(Constants.amountParam);
			code = jsonDiscountData.getString(Constants.codeParam);
			id = jsonDiscountData.getString(Constants.idParam);
			type = AmountType.fromValue(jsonDiscountData.getInt(Constants.typeParam));

		} catch (Exception e) {
			throw new Exception("DiscountObject: <" + e.getMessage() +">");
		}
	}
	// endregion Constructor

	// region Getter and Setters
	public double getAmount() {
		return amount;
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public AmountType getType() {
		return type;
	}

	// endregion Getter and Setters

	// region Parcelable Implementation
	DiscountObject(Parcel in) {
		// The order must mirror writeToParcel: the type as an int, then amount, code and id.
		this.type = AmountType.fromValue(in.readInt());
		this.amount = in.readDouble();
		this.code = in.readString();
		this.id = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(type.getmValue());
		parcel.writeDouble(amount);
		parcel.writeString(code);
		parcel.writeString(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	// endregion Parcelable Implementation

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DiscountObject discountObject = (DiscountObject) o;

		// Only the code counts, and case matters: two discounts with code "SAVE10" but different
		// ids or amounts are equal, while "save10" is not equal to them.
		return code.equals(discountObject.code);
	}

	@Override
	public int hashCode() {
		return code.hashCode();
	}

	@Override
	public String toString() {
		return "DiscountObject{" +
				"type ='" + type.getmName() + '\'' +
				", amount='" + amount + '\'' +
				", code='" + code + '\'' +
				", id='" + id + '\'' +
				"} " + super.toString();
	}
}
