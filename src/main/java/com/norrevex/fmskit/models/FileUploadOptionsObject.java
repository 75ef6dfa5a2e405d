/*
 * Records whether a file upload offers a template and, if it does, the template's text, file name
 * and file URL. Instances are read from JSON or from a Parcel, and in both the three template
 * strings are present only when the flag is set.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

import org.json.JSONObject;

public class FileUploadOptionsObject implements Parcelable {

	// region Type Definitions
	public static Creator<FileUploadOptionsObject> CREATOR = new Creator<FileUploadOptionsObject>() {
		@Override
		public FileUploadOptionsObject createFromParcel(Parcel source) {
			return new FileUploadOptionsObject(source);
		}

		@Override
		public FileUploadOptionsObject[] newArray(int size) {
			return new FileUploadOptionsObject[size];
		}
	};
	// endregion Type Definitions

	// region Fields
	private boolean hasTemplate;
	private String templateText;
	private String templateFileName;
	private String templateFileUrl;
	// endregion Fields

	// region Constructor
	FileUploadOptionsObject(JSONObject fileUploadOptionsJsonObject) throws Exception {

		// hasTemplate is required. The three template strings are read only when it is true and
		// otherwise stay null. With the flag on, a missing string makes getString throw, and the
		// exception leaves this constructor without a wrapper.
		this.hasTemplate = fileUploadOptionsJsonObject.getBoolean("hasTemplate");
		if (hasTemplate) {

			this.templateText = fileUploadOptionsJsonObject.getString("templateText");
			this.templateFileName = fileUploadOptionsJsonObject.getString("templateFileName");
			this.templateFileUrl = fileUploadOptionsJsonObject.getString("templateFileUrl");
		}
	}
	// endregion Constructor

	// region Getter and Setters
	public boolean hasTemplate() {
		return hasTemplate;
	}

	public String getTemplateText() {
		return templateText;
	}

	public String getTemplateFileName() {
		return templateFileName;
	}

	public String getTemplateFileUrl() {
		return templateFileUrl;
	}
	// endregion Getter and Setters

	// region Parcelable Implementation
	FileUploadOptionsObject(Parcel in) {

		// The flag is stored as an int, 1 for true, and the strings follow only when it is set, as
		// in writeToParcel; a parcel written with the flag off carries no strings.
		this.hasTemplate = in.readInt() == 1;
		if (hasTemplate) {

			this.templateText = in.readString();
			this.templateFileName = in.readString();
			this.templateFileUrl = in.readString();
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

		parcel.writeInt(hasTemplate ? 1 : 0);
		if (hasTemplate) {

			parcel.writeString(templateText);
			parcel.writeString(templateFileName);
			parcel.writeString(templateFileUrl);
		}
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
		if (!super.equals(o)) return false;

		FileUploadOptionsObject fileUploadOptionsObject = (FileUploadOptionsObject) o;

		if (hasTemplate) {

			return templateFileUrl == fileUploadOptionsObject.templateFileUrl;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Only templateFileUrl feeds the hash, and a null URL is accepted.
		return Objects.hash(templateFileUrl);
	}

	@Override
	public String toString() {
		// The template strings are left out, so only the flag is printed.
		return "FileUploadOptionsObject{" +
				" hasTemplate='" + hasTemplate + '\'' +
				"} " + super.toString();
	}
}
