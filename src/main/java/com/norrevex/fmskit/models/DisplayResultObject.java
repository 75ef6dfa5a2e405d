/*
 * Carries one key and value pair for display. It can pass the key through KitUtils.splitCamelCase
 * when built, and it can travel in a Parcel.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.KitUtils;

import java.util.Locale;

public class DisplayResultObject implements Parcelable {

	// region Type Definitions
	public static Creator<DisplayResultObject> CREATOR = new Creator<DisplayResultObject>() {
		@Override
		public DisplayResultObject createFromParcel(Parcel source) {
			return new DisplayResultObject(source);
		}

		@Override
		public DisplayResultObject[] newArray(int size) {
			return new DisplayResultObject[size];
		}
	};
	// endregion Type Definitions

	// region Fields
	private String value;
	private String key;
	// endregion Fields

	// region Constructor
	DisplayResultObject(String key, String value, boolean shouldSplitKey) {

		// Only the key goes through splitCamelCase; the value is stored as given.
		if (shouldSplitKey) {

			this.key = KitUtils.splitCamelCase(key);
		} else {

			this.key = key;
		}

		this.value = value;
	}
	// endregion Constructor

	// region Getter and Setters
	public String getValue() {
		return value;
	}

	public String getKey() {
		return key;
	}

	// endregion Getter and Setters

	// region Parcelable Implementation
	DisplayResultObject(Parcel in) {
		// The value is written and read before the key, and both methods must keep that order.
		this.value = in.readString();
		this.key = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(value);
		parcel.writeString(key);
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

		DisplayResultObject displayResultObject = (DisplayResultObject) o;

		// Both parts compare ignoring case, while hashCode uses only the lower-cased key, so equal
		// objects share a hash.
		if (!value.equalsIgnoreCase(displayResultObject.value)) return false;
		return key.equalsIgnoreCase(displayResultObject.key);
	}

	@Override
	public int hashCode() {
		return key == null ? 0 : key.toLowerCase(Locale.ROOT).hashCode();
	}

	@Override
	public String toString() {
		return "DisplayResultObject{" +
				" value='" + value + '\'' +
				", key='" + key + '\'' +
				"} " + super.toString();
	}
}
