/*
 * Holds the display rules for a fund dropdown: whether more than one entry may be picked, and
 * which option ids are shown. The JSON constructor fills the flag and the id list, and starts an
 * empty name list that callers replace through setVisibleNames. Instances travel between
 * components as a Parcelable, and the parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundDropdownObject implements Parcelable {
    /**
     * Stays false when the JSON has no allowMultiple key.
     */
    private boolean allowMultiple;
    /**
     * Both lists stay null when the JSON has no visible key, because the constructor creates them
     * only inside that branch.
     */
    private List<Integer> visibleOptions;
    private List<String> visibleNames;

    public static Parcelable.Creator<FundDropdownObject> CREATOR =
            new Parcelable.Creator<FundDropdownObject>() {
                @Override
                public FundDropdownObject createFromParcel(Parcel source) {
                    return new FundDropdownObject(source);
                }

                @Override
                public FundDropdownObject[] newArray(int size) {
                    return new FundDropdownObject[size];
                }
            };

    FundDropdownObject(JSONObject data) throws Exception {
        try {
            if (data.has(Constants.allowMultipleParam)) {
                allowMultiple = data.getBoolean(Constants.allowMultipleParam);
            }

            if (data.has(Constants.visibleParam)) {
                visibleNames = new ArrayList<>();
                visibleOptions = new ArrayList<>();
                JSONArray jsonArray = data.getJSONArray(Constants.visibleParam);

                // Each array entry must convert to an int, or getInt throws and the catch below
                // rewraps the error.
                for (int i = 0; i < jsonArray.length(); i++) {
                    visibleOptions.add(jsonArray.getInt(i));
                }
            }
        } catch (Exception e) {
            // The message is prefixed with the class name, so a parse failure in a nested model
            // shows which model failed, e.g. "FundDropdownObject: <...>".
            throw new Exception("FundDropdownObject: <" + e.getMessage() + ">");
        }
    }

    public List<Integer> getVisibleOptions() {
        return visibleOptions;
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    public void setVisibleNames(List<String> visibleNames) {
        this.visibleNames = visibleNames;
    }

    public List<String> getVisibleNames() {
        return visibleNames;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    /********************************************************************************************/
    // Parcelable Setup
    /********************************************************************************************/
    FundDropdownObject(Parcel parcel) {
        // The boolean travels as an int, 1 for true and 0 for false.
        allowMultiple = parcel.readInt() == 1;
        visibleOptions = new ArrayList<>();
        // Reads the same list that writeToParcel writes second, so the order of these reads must
        // match the order of the writes.
        parcel.readList(visibleOptions, Long.class.getClassLoader());
        visibleNames = new ArrayList<>();
        parcel.readList(visibleNames, String.class.getClassLoader());
    }

    /********************************************************************************************/
    // Parcelable
    /********************************************************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(allowMultiple ? 1 : 0);
        parcel.writeList(visibleOptions);
        parcel.writeList(visibleNames);
    }

    @Override
    public String toString() {
        return "FundDropdownObject{ isAllow='" + allowMultiple + '\'' + "} " + super.toString();
    }
}
