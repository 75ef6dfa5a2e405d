/*
 * Holds optional color, face and size strings for parts of a form: buttons, field headers and
 * labels, title, description, help text, inputs and payment sections. The strings are copied from
 * JSON and carried between Android components in a Parcel. The JSON constructor fills a field only
 * when its key is present, so any field can be null, and the getters return values as stored,
 * without parsing or defaults. The Parcel constructor and writeToParcel move all 27 strings in one
 * fixed order that both must share.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import org.json.JSONObject;

public class FontSettingsObject implements Parcelable {

	// region Field
	private String buttonsColor;
	/**
	 * Every field is a raw string from the JSON; nothing here checks whether a color, face or size
	 * is well formed.
	 */
	private String buttonsFace;
	private String buttonsSize;
	private String fieldHeadersColor;
	private String fieldHeadersFace;
	private String fieldHeadersSize;
	private String fieldLabelsColor;
	private String fieldLabelsFace;
	private String fieldLabelsSize;
	private String formColor;
	private String formDescriptionColor;
	private String formDescriptionFace;
	private String formTitleColor;
	private String formTitleFace;
	private String formTitleSize;
	private String helpTextColor;
	private String helpTextFace;
	private String helpTextSize;
	private String inputsColor;
	private String inputsFace;
	private String inputsSize;
	private String paymentDetailsFieldHeaderColor;
	private String paymentDetailsFieldLabelsColor;
	/**
	 * Both Parcel methods keep totalDueColor between the payment details colors and the payment
	 * summary fields, as declared here, though the JSON constructor reads it last.
	 */
	private String totalDueColor;
	private String paymentSummaryColor;
	private String paymentSummaryFace;
	private String paymentSummarySize;
	// endregion Fields

	// region Parcelable Definitions
	public static Parcelable.Creator<FontSettingsObject> CREATOR = new Parcelable.Creator<FontSettingsObject>() {
		// Android calls this to rebuild an instance through the Parcel constructor.
		@Override
		public FontSettingsObject createFromParcel(Parcel source) {
			return new FontSettingsObject(source);
		}

		@Override
		public FontSettingsObject[] newArray(int size) {
			return new FontSettingsObject[size];
		}
	};
	// endregion Parcelable Definitions

	// region Constructor
	FontSettingsObject(JSONObject fontSettingsJsonObject) throws Exception {

		// Every read is guarded by has(), so a missing key leaves its field null instead of
		// throwing; an empty JSON object yields an instance whose getters all return null.
		try {

			if (fontSettingsJsonObject.has(Constants.buttonsColorParam))
				this.buttonsColor = fontSettingsJsonObject.getString(Constants.buttonsColorParam);
			if (fontSettingsJsonObject.has(Constants.buttonsFaceParam))
				this.buttonsFace = fontSettingsJsonObject.getString(Constants.buttonsFaceParam);
			if (fontSettingsJsonObject.has(Constants.buttonsSizeParam))
				this.buttonsSize = fontSettingsJsonObject.getString(Constants.buttonsSizeParam);
			if (fontSettingsJsonObject.has(Constants.fieldHeadersColorParam))
				this.fieldHeadersColor = fontSettingsJsonObject.getString(Constants.fieldHeadersColorParam);
			if (fontSettingsJsonObject.has(Constants.fieldHeadersFaceParam))
				this.fieldHeadersFace = fontSettingsJsonObject.getString(Constants.fieldHeadersFaceParam);
			if (fontSettingsJsonObject.has(Constants.fieldHeadersSizeParam))
				this.fieldHeadersSize = fontSettingsJsonObject.getString(Constants.fieldHeadersSizeParam);
			if (fontSettingsJsonObject.has(Constants.fieldLabelsColorParam))
				this.fieldLabelsColor = fontSettingsJsonObject.getString(Constants.fieldLabelsColorParam);
			if (fontSettingsJsonObject.has(Constants.fieldLabelsFaceParam))
				this.fieldLabelsFace = fontSettingsJsonObject.getString(Constants.fieldLabelsFaceParam);
			if (fontSettingsJsonObject.has(Constants.fieldLabelsSizeParam))
				this.fieldLabelsSize = fontSettingsJsonObject.getString(Constants.fieldLabelsSizeParam);
			if (fontSettingsJsonObject.has(Constants.formColorParam))
				this.formColor = fontSettingsJsonObject.getString(Constants.formColorParam);
			if (fontSettingsJsonObject.has(Constants.formDescriptionColorParam))
				this.formDescriptionColor = fontSettingsJsonObject.getString(Constants.formDescriptionColorParam);
			if (fontSettingsJsonObject.has(Constants.formDescriptionFaceParam))
				this.formDescriptionFace = fontSettingsJsonObject.getString(Constants.formDescriptionFaceParam);
			// The form title color comes from the key held in formTitleColorColorParam.
			if (fontSettingsJsonObject.has(Constants.formTitleColorColorParam))
				this.formTitleColor = fontSettingsJsonObject.getString(Constants.formTitleColorColorParam);
			if (fontSettingsJsonObject.has(Constants.formTitleFaceParam))
				this.formTitleFace = fontSettingsJsonObject.getString(Constants.formTitleFaceParam);
			if (fontSettingsJsonObject.has(Constants.formTitleSizeParam))
				this.formTitleSize = fontSettingsJsonObject.getString(Constants.formTitleSizeParam);
			if (fontSettingsJsonObject.has(Constants.helpTextColorParam))
				this.helpTextColor = fontSettingsJsonObject.getString(Constants.helpTextColorParam);
			if (fontSettingsJsonObject.has(Constants.helpTextFaceParam))
				this.helpTextFace = fontSettingsJsonObject.getString(Constants.helpTextFaceParam);
			if (fontSettingsJsonObject.has(Constants.helpTextSizeParam))
				this.helpTextSize = fontSettingsJsonObject.getString(Constants.helpTextSizeParam);
			if (fontSettingsJsonObject.has(Constants.inputsColorParam))
				this.inputsColor = fontSettingsJsonObject.getString(Constants.inputsColorParam);
			if (fontSettingsJsonObject.has(Constants.inputsFaceParam))
				this.inputsFace = fontSettingsJsonObject.getString(Constants.inputsFaceParam);
			if (fontSettingsJsonObject.has(Constants.inputsSizeParam))
				this.inputsSize = fontSettingsJsonObject.getString(Constants.inputsSizeParam);
			if (fontSettingsJsonObject.has(Constants.paymentDetailsFieldHeaderColorParam))
				this.paymentDetailsFieldHeaderColor = fontSettingsJsonObject.getString(Constants.paymentDetailsFieldHeaderColorParam);
			if (fontSettingsJsonObject.has(Constants.paymentDetailsFieldLabelsColorParam))
				this.paymentDetailsFieldLabelsColor = fontSettingsJsonObject.getString(Constants.paymentDetailsFieldLabelsColorParam);
			if (fontSettingsJsonObject.has(Constants.paymentSummaryColorParam))
				this.paymentSummaryColor = fontSettingsJsonObject.getString(Constants.paymentSummaryColorParam);
			if (fontSettingsJsonObject.has(Constants.paymentSummaryFaceParam))
				this.paymentSummaryFace = fontSettingsJsonObject.getString(Constants.paymentSummaryFaceParam);
			if (fontSettingsJsonObject.has(Constants.paymentSummarySizeParam))
				this.paymentSummarySize = fontSettingsJsonObject.getString(Constants.paymentSummarySizeParam);
			if (fontSettingsJsonObject.has(Constants.totalDueColorParam))
				this.totalDueColor = fontSettingsJsonObject.getString(Constants.totalDueColorParam);

		} catch (Exception e) {
			// Any exception from a read is rewrapped with a "FontSettingsObject: <...>" prefix,
			// keeping only the original message.
			throw new Exception("FontSettingsObject: <" + e.getMessage() +">");
		}
	}
	// endregion Constructor

	public String getButtonsColor() {
		// Null here means the JSON had no such key, so a caller needs its own default; the same
		// holds for every getter below.
		return buttonsColor;
	}

	public String getButtonsFace() {
		return buttonsFace;
	}

	/**
	 * Sizes are kept as strings exactly as received, so their units and number format are whatever
	 * the JSON supplied.
	 */
	public String getButtonsSize() {
		return buttonsSize;
	}

	public String getFieldHeadersColor() {
		return fieldHeadersColor;
	}

	public String getFieldHeadersFace() {
		return fieldHeadersFace;
	}

	public String getFieldHeadersSize() {
		return fieldHeadersSize;
	}

	public String getFieldLabelsColor() {
		return fieldLabelsColor;
	}

	public String getFieldLabelsFace() {
		return fieldLabelsFace;
	}

	public String getFieldLabelsSize() {
		return fieldLabelsSize;
	}

	/**
	 * The form description has a color and a face but no size, unlike the form title.
	 */
	public String getFormColor() {
		return formColor;
	}

	public String getFormDescriptionColor() {
		return formDescriptionColor;
	}

	public String getFormDescriptionFace() {
		return formDescriptionFace;
	}

	public String getFormTitleColor() {
		return formTitleColor;
	}

	public String getFormTitleFace() {
		return formTitleFace;
	}

	public String getFormTitleSize() {
		return formTitleSize;
	}

	public String getHelpTextColor() {
		return helpTextColor;
	}

	public String getHelpTextFace() {
		return helpTextFace;
	}

	/**
	 * Help text follows the same color, face and size pattern as buttons, field headers, field
	 * labels and inputs.
	 */
	public String getHelpTextSize() {
		return helpTextSize;
	}

	public String getInputsColor() {
		return inputsColor;
	}

	public String getInputsFace() {
		return inputsFace;
	}

	public String getInputsSize() {
		return inputsSize;
	}

	/**
	 * The two payment details settings are colors only, with no face or size.
	 */
	public String getPaymentDetailsFieldHeaderColor() {
		return paymentDetailsFieldHeaderColor;
	}

	public String getPaymentDetailsFieldLabelsColor() {
		return paymentDetailsFieldLabelsColor;
	}

	/**
	 * The payment summary has a color, face and size, like the button and input groups.
	 */
	public String getPaymentSummaryColor() {
		return paymentSummaryColor;
	}

	public String getPaymentSummaryFace() {
		return paymentSummaryFace;
	}

	public String getPaymentSummarySize() {
		return paymentSummarySize;
	}

	public String getTotalDueColor() {
		return totalDueColor;
	}

	// region Parcelable Implementation
	FontSettingsObject(Parcel in) {
		// Reads 27 strings in the order writeToParcel writes them; a new field must go at the same
		// position in both methods, or every later field shifts by one.
		this.buttonsColor = in.readString();
		this.buttonsFace = in.readString();
		this.buttonsSize = in.readString();
		this.fieldHeadersColor = in.readString();
		this.fieldHeadersFace = in.readString();
		this.fieldHeadersSize = in.readString();
		this.fieldLabelsColor = in.readString();
		this.fieldLabelsFace = in.readString();
		this.fieldLabelsSize = in.readString();
		this.formColor = in.readString();
		this.formDescriptionColor = in.readString();
		this.formDescriptionFace = in.readString();
		this.formTitleColor = in.readString();
		this.formTitleFace = in.readString();
		this.formTitleSize = in.readString();
		this.helpTextColor = in.readString();
		this.helpTextFace = in.readString();
		this.helpTextSize = in.readString();
		this.inputsColor = in.readString();
		this.inputsFace = in.readString();
		this.inputsSize = in.readString();
		this.paymentDetailsFieldHeaderColor = in.readString();
		this.paymentDetailsFieldLabelsColor = in.readString();
		this.totalDueColor = in.readString();
		this.paymentSummaryColor = in.readString();
		this.paymentSummaryFace = in.readString();
		this.paymentSummarySize = in.readString();
	}

	/**
	 * Returns zero because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeString accepts null, so fields absent from the JSON come back as null after the
		// round trip.
		parcel.writeString(buttonsColor);
		parcel.writeString(buttonsFace);
		parcel.writeString(buttonsSize);
		parcel.writeString(fieldHeadersColor);
		parcel.writeString(fieldHeadersFace);
		parcel.writeString(fieldHeadersSize);
		parcel.writeString(fieldLabelsColor);
		parcel.writeString(fieldLabelsFace);
		parcel.writeString(fieldLabelsSize);
		parcel.writeString(formColor);
		parcel.writeString(formDescriptionColor);
		parcel.writeString(formDescriptionFace);
		parcel.writeString(formTitleColor);
		parcel.writeString(formTitleFace);
		parcel.writeString(formTitleSize);
		parcel.writeString(helpTextColor);
		parcel.writeString(helpTextFace);
		parcel.writeString(helpTextSize);
		parcel.writeString(inputsColor);
		parcel.writeString(inputsFace);
		parcel.writeString(inputsSize);
		parcel.writeString(paymentDetailsFieldHeaderColor);
		parcel.writeString(paymentDetailsFieldLabelsColor);
		parcel.writeString(totalDueColor);
		parcel.writeString(paymentSummaryColor);
		parcel.writeString(paymentSummaryFace);
		parcel.writeString(paymentSummarySize);
	}
	// endregion Parcelable Implementation

	@Override
	public String toString() {
		// Prints only the form color and form title color, followed by Object's default class name
		// and hash text.
		return "FontSettingsObject{" +
				" formColor='" + formColor + '\'' +
				", formTitleColor='" + formTitleColor + '\'' +
				"} " + super.toString();
	}
}
