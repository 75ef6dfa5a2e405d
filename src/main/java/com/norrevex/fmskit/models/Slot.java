package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import org.json.JSONObject;

/**
 * One slot of a sign-up slots field: the id a submission stores and the name shown for it.
 */
public class Slot implements Parcelable {
    public String id;
    public String name;

    Slot(JSONObject jsonObject) {
        // optString gives an empty string for a missing key, so id and name read from JSON are
        // never null.
        id = jsonObject.optString(Constants.idParam);
        name = jsonObject.optString(Constants.nameParam);
    }

    // <editor-fold desc="Parcelable Stuff">
    Slot(Parcel in) {
        // Read in the order writeToParcel writes them, id then name; the two must change together.
        id = in.readString();
        name = in.readString();
    }

    public static Creator<Slot> CREATOR = new Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel in) {
            return new Slot(in);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
    // </editor-fold>
}
