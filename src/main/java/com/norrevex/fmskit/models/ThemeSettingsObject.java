/*
 * Holds a set of optional theme values, mostly colors plus a background image and a repeat
 * setting, as strings read from a JSON object, and carries them between Android components as a
 * Parcelable. The JSON constructor fills only the fields whose keys are present and leaves the
 * rest null. The Parcel constructor and writeToParcel move all ten fields in one fixed order, so
 * the two must change together. With no setters, the getters give read-only access after
 * construction.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import org.json.JSONObject;

public class ThemeSettingsObject implements Parcelable {

    // Private Properties
    private String backgroundColor;
    /**
     * Like the other theme fields, this stays null unless the JSON has its key. Values are kept
     * exactly as the server sent them, with no color or URL parsing, so callers of the getters
     * must handle null and do any parsing themselves.
     */
    private String backgroundImage;
    private String backgroundRepeat;
    private String buttonsBackgroundColor;
    private String dividerBackgroundColor;
    private String fieldHeadersBackgroundColor;
    private String inputsBackgroundColor;
    private String inputsBorderColor;
    private String paymentDetailsBackgroundColor;
    private String totalDueBackgroundColor;

    // Accessors
    public String getBackgroundColor() { return this.backgroundColor; }
    public String getBackgroundImage() { return this.backgroundImage; }
    public String getBackgroundRepeat() { return this.backgroundRepeat; }
    public String getButtonsBackgroundColor() { return this.buttonsBackgroundColor; }
    public String getDividerBackgroundColor() { return this.dividerBackgroundColor; }
    public String getFieldHeadersBackgroundColor() { return this.fieldHeadersBackgroundColor; }
    public String getInputsBackgroundColor() { return this.inputsBackgroundColor; }
    public String getInputsBorderColor() { return this.inputsBorderColor; }
    public String getPaymentDetailsBackgroundColor() { return this.paymentDetailsBackgroundColor; }
    public String getTotalDueBackgroundColor() { return this.totalDueBackgroundColor; }

    // Initialization
    ThemeSettingsObject(JSONObject data) throws Exception {
        // Any exception thrown while reading the JSON is caught at the end and rethrown as a plain
        // Exception with only its message kept.
        try {
            // Checking has() first keeps an absent key from throwing. A missing setting therefore
            // leaves only that field null instead of failing the whole object.
            if (data.has(Constants.backgroundColorParam)) {
                backgroundColor = data.getString(Constants.backgroundColorParam);
            }
            if (data.has(Constants.backgroundImageParam)) {
                backgroundImage = data.getString(Constants.backgroundImageParam);
            }
            if (data.has(Constants.backgroundRepeatParam)) {
                backgroundRepeat = data.getString(Constants.backgroundRepeatParam);
            }
            if (data.has(Constants.buttonsBackgroundColorParam)) {
                buttonsBackgroundColor = data.getString(Constants.buttonsBackgroundColorParam);
            }
            if (data.has(Constants.dividerBackgroundColorParam)) {
                dividerBackgroundColor = data.getString(Constants.dividerBackgroundColorParam);
            }
            if (data.has(Constants.fieldHeadersBackgroundColorParam)) {
                fieldHeadersBackgroundColor = data.getString(Constants.fieldHeadersBackgroundColorParam);
            }
            if (data.has(Constants.inputsBackgroundColorParam)) {
                inputsBackgroundColor = data.getString(Constants.inputsBackgroundColorParam);
            }
            if (data.has(Constants.inputsBorderColorParam)) {
                inputsBorderColor = data.getString(Constants.inputsBorderColorParam);
            }
            if (data.has(Constants.paymentDetailsBackgroundColorParam)) {
                paymentDetailsBackgroundColor = data.getString(Constants.paymentDetailsBackgroundColorParam);
            }
            if (data.has(Constants.totalDueBackgroundColorParam)) {
                totalDueBackgroundColor = data.getString(Constants.totalDueBackgroundColorParam);
            }
        } catch (Exception ex) {
            // Only the text survives: a message m becomes "ThemeSettingsObject: <m>". The original
            // exception is not attached as a cause, so its type and stack trace are lost here.
            throw new Exception("ThemeSettingsObject: <" + ex.getMessage() + ">");
        }
    }

    // Parcelling
    public static Creator<ThemeSettingsObject> CREATOR = new Creator<ThemeSettingsObject>() {
        // Android's Parcelable machinery calls this to rebuild an instance through the
        // package-private Parcel constructor.
        @Override
        public ThemeSettingsObject createFromParcel(Parcel source) { return new ThemeSettingsObject(source); }

        // Allocates an array of the requested size with every slot null, for the framework to
        // fill.
        @Override
        public ThemeSettingsObject[] newArray(int size) { return new ThemeSettingsObject[size]; }
    };

           // Parcelable - Create from Parcel
        ThemeSettingsObject(Parcel in) {
        // Reads the strings back in exactly the order writeToParcel wrote them. Reordering either
        // side would put each value into the wrong field. readString returns null where
        // writeString stored a null, so absent settings survive the round trip.
        backgroundColor = in.readString();
        backgroundImage = in.readString();
        backgroundRepeat = in.readString();
        buttonsBackgroundColor = in.readString();
        dividerBackgroundColor = in.readString();
        fieldHeadersBackgroundColor = in.readString();
        inputsBackgroundColor = in.readString();
        inputsBorderColor = in.readString();
        paymentDetailsBackgroundColor = in.readString();
        totalDueBackgroundColor = in.readString();
    }

        // Parcelable -  Describe Contents
        public int describeContents() { return 0; }

        // Parcelable - Write To Parcel
        public void writeToParcel(Parcel dest, int flags) {
        // Writes all ten fields in the fixed order that the Parcel constructor mirrors. Null
        // fields are written as null strings, and the flags argument is not used.
        dest.writeString(backgroundColor);
        dest.writeString(backgroundImage);
        dest.writeString(backgroundRepeat);
        dest.writeString(buttonsBackgroundColor);
        dest.writeString(dividerBackgroundColor);
        dest.writeString(fieldHeadersBackgroundColor);
        dest.writeString(inputsBackgroundColor);
        dest.writeString(inputsBorderColor);
        dest.writeString(paymentDetailsBackgroundColor);
        dest.writeString(totalDueBackgroundColor);
    }

    // toString
    @Override
    public String toString() {
        // Lists four of the fields, then appends Object's default toString, which is the class
        // name and a hex hash code.
        return "ThemeSettingsObject { " +
                "backgroundColor='" + backgroundColor + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", buttonsBackgroundColor='" + buttonsBackgroundColor + '\'' +
                ", dividerBackgroundColor='" + dividerBackgroundColor + '\'' +
                "} " + super.toString();
    }
}
