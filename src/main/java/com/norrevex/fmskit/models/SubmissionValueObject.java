/*
 * Holds one field value of a submission as value, key and field id strings, and carries it between
 * Android components as a Parcelable. Each string is optional and stays null when its JSON key is
 * absent. SubmissionObject builds a list of these from its submission values array. Equality
 * compares all three strings ignoring case, while the hash uses only the field id.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmissionValueObject implements Parcelable {
    private String value;
    private String key;
    private String fieldId;

    /**
     * Only a JSONException from getString is caught and rewrapped with the class name prefixed. An
     * empty JSON object gives three null fields.
     */
    SubmissionValueObject(JSONObject jsonObject) throws Exception {
        try {
            if (jsonObject.has(Constants.valueParam)) value = jsonObject.getString(Constants.valueParam);
            if (jsonObject.has(Constants.keyParam)) key = jsonObject.getString(Constants.keyParam);
            if (jsonObject.has(Constants.fieldIdParam)) fieldId = jsonObject.getString(Constants.fieldIdParam);
        } catch (JSONException e) {
            throw new Exception(SubmissionValueObject.class.getSimpleName() + ": <" + e.getMessage() + ">");
        }
    }

    // <editor-fold desc="Getter Methods">
    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getFieldId() {
        return fieldId;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Stuff">
    SubmissionValueObject(Parcel in) {
        // The order value, key, field id must match writeToParcel.
        value = in.readString();
        key = in.readString();
        fieldId = in.readString();
    }

    public static Creator<SubmissionValueObject> CREATOR = new Creator<SubmissionValueObject>() {
        @Override
        public SubmissionValueObject createFromParcel(Parcel in) {
            return new SubmissionValueObject(in);
        }

        @Override
        public SubmissionValueObject[] newArray(int size) {
            return new SubmissionValueObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(key);
        dest.writeString(fieldId);
    }
    // </editor-fold>

    // <editor-fold desc="Overridden Methods">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionValueObject that = (SubmissionValueObject) o;

        // Compares all three fields case-insensitively; two null fields count as equal.
        return equalsIgnoreCase(value, that.value) &&
                equalsIgnoreCase(key, that.key) &&
                equalsIgnoreCase(fieldId, that.fieldId);
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        // Null-aware case-insensitive comparison that equals applies to each of the three fields
        // in turn.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        // Hashing only the lowercased field id stays consistent with equals for ASCII ids, because
        // equal objects have field ids equal ignoring case. Entries with the same field id but
        // different values simply share a hash.
        return fieldId == null ? 0 : fieldId.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        // super.toString() appends the class name and the field-id-based hashCode in hex.
        return "SubmissionValueObject{ value='" + value + '\'' + ", key='" + key + '\'' + ", fieldId='" + fieldId + "'} " + super.toString();
    }
    // </editor-fold>
}
