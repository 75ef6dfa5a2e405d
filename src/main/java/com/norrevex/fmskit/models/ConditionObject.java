/*
 * Parses one condition from JSON and tests a single string value against it. The condition holds a
 * comparison type, a dependent field id, a sub-property name, a matching value and an optional
 * list of nested conditions. verifies is the entry point: dates go to verifiesDate and are
 * compared by calendar day, while other values are compared as case-insensitive text,
 * case-sensitive substrings or numbers. Both the JSON constructor and the Parcel constructor build
 * nested conditions recursively, and callers reach them through getSubConditions. Equality and
 * hashing use the top-level fields but not the nested conditions.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.KitUtils.ComparisonType;
import com.norrevex.fmskit.utils.KitUtils.SubPropertyNames;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConditionObject implements Parcelable {

	// region Type Definitions
	public static Creator<ConditionObject> CREATOR = new Creator<ConditionObject>() {
		// Android calls this to rebuild an instance from a Parcel, and the Parcel constructor
		// passes CREATOR to readTypedList to rebuild each nested sub-condition the same way.
		@Override
		public ConditionObject createFromParcel(Parcel source) {
			return new ConditionObject(source);
		}

		@Override
		public ConditionObject[] newArray(int size) {
			return new ConditionObject[size];
		}
	};
	// endregion Type Definitions

	// region Fields
	private ComparisonType comparisonType;
	private String dependentFieldId;
	private SubPropertyNames subPropertyName;
	private String matchingValue;
	private List<ConditionObject> subConditions;

	/**
	 * Kept as received by the JSON constructor; writeToParcel does not write it, so an instance
	 * rebuilt from a Parcel returns null here.
	 */
	private JSONObject originalJsonData;
	// endregion Fields

	// region Constructor
	public ConditionObject(JSONObject jsonConditionData) throws Exception {

		try {

			originalJsonData = jsonConditionData;

			// All four of these keys are required: a missing key makes its get call throw, and the
			// catch below rewraps that exception.
			comparisonType = ComparisonType.fromValue(jsonConditionData.getInt(Constants.comparisonTypeParam));
			dependentFieldId = jsonConditionData.getString(Constants.dependentFieldIdParam);
			matchingValue = jsonConditionData.getString(Constants.matchingValueParam);
			subPropertyName = SubPropertyNames.fromName(jsonConditionData.getString(Constants.subPropertyNameParam));

			subConditions = new ArrayList<>();
			// Sub-conditions are optional; when the key is absent or the array is empty, the list
			// stays empty rather than null, which hasSubConditions relies on.
			if (jsonConditionData.has(Constants.subConditionsParam)) {

				JSONArray jsonArraySubConditions = jsonConditionData.getJSONArray(Constants.subConditionsParam);
				if (jsonArraySubConditions.length() > 0) {

					for (int index = 0; index < jsonArraySubConditions.length(); index++) {

						// Each element goes back through this same constructor, so conditions can
						// nest to any depth the JSON has.
						ConditionObject subConditionObject = new ConditionObject(jsonArraySubConditions.getJSONObject(index));
						subConditions.add(subConditionObject);
					}
				}
			}
		} catch (Exception e) {
			// Nested constructors wrap too, so a failure one level down reads "ConditionObject:
			// <ConditionObject: <...>>".
			throw new Exception("ConditionObject: <" + e.getMessage() +">");
		}
	}
	// endregion Constructor

	// region Getter and Setters
	public String getDependentFieldId() {
		return dependentFieldId;
	}

	public void setDependentFieldId(String dependentFieldId) {
		this.dependentFieldId = dependentFieldId;
	}

	public JSONObject getOriginalJsonData() {
		return originalJsonData;
	}

	public SubPropertyNames getSubPropertyName() {
		return subPropertyName;
	}

	public boolean hasSubConditions() {
		return !subConditions.isEmpty();
	}

	public List<ConditionObject> getSubConditions() {
		return subConditions;
	}

	// endregion Getter and Setters

	// region Helper Method(Verifier)
	private boolean verifiesDate(Date valueToVerify) {

		// The reference is parsed with the receive format, while verifies parses the tested value
		// with the send format; if either parse gives null, the condition fails.
		Date referenceDate = KitUtils.convertStringToDate(this.matchingValue, KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_RECEIVE);

		if ((referenceDate == null) || (valueToVerify == null)) {

			return false;
		}

		boolean isValid = true; //This is the case for KitUtils.ComparisonType.None assuming all condition for the field will be fulfilled

		boolean isSameDay = DateUtils.isSameDay(valueToVerify, referenceDate);
		boolean isDateBefore = false;
		boolean isDateAfter = false;
		if (!isSameDay)
		{
			isDateBefore = valueToVerify.before(referenceDate);
			isDateAfter = valueToVerify.after(referenceDate);
		}

		// Dates compare by calendar day only: for 09:00 and 17:00 on the same day, isSameDay is
		// true, so Equals passes and LessThan fails because before and after stay false. Types
		// with no case here, such as Contains, keep the initial true.
		switch (this.comparisonType) {
			case Equals:
				isValid = isSameDay;
				break;
			case DoesNotEqual:
				isValid = !isSameDay;
				break;
			case LessThan:
				isValid = isDateBefore;
				break;
			case LessThanOrEqual:
				isValid = isDateBefore || isSameDay;
				break;
			case GreaterThan:
				isValid = isDateAfter;
				break;
			case GreaterThanOrEqual:
				isValid = isDateAfter || isSameDay;
				break;
		}

		return isValid;
	}

	public boolean verifies(String valueToVerify, boolean isDate){

		// The caller's isDate flag alone picks the path; the string itself is not inspected to
		// decide whether it is a date.
		if (isDate) {

			Date dateToVerify = KitUtils.convertStringToDate(valueToVerify, KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_SEND);
			return verifiesDate(dateToVerify);
		}

		boolean isValid = false; //Any other comparison type, e.g. KitUtils.ComparisonType.None, does not verify for non-date values

		switch (this.comparisonType) {
			case Equals:
				// Equality ignores case, but Contains and DoesNotContain below are case-sensitive:
				// "Abc" contains "b" but not "B".
				isValid = valueToVerify.equalsIgnoreCase(this.matchingValue);
				break;
			case DoesNotEqual:
				isValid = !valueToVerify.equalsIgnoreCase(this.matchingValue);
				break;
			case Contains:
				isValid = valueToVerify.contains(this.matchingValue);
				break;
			case DoesNotContain:
				isValid = !valueToVerify.contains(this.matchingValue);
				break;
			case LessThan:
			case LessThanOrEqual:
			case GreaterThan:
			case GreaterThanOrEqual:

				if (NumberUtils.isNumber(valueToVerify) && NumberUtils.isNumber(this.matchingValue)) //The values to verify should be both numeric according to the comparison type
				{
					// The values compare as doubles, so "10" GreaterThan "9.5" is true even though
					// comparing them as text would order them the other way; if either side is not
					// numeric, the result stays false.
					double matchingNumber = NumberUtils.toDouble(this.matchingValue);
					double valueToVerifyNumber = NumberUtils.toDouble(valueToVerify);

					switch (this.comparisonType) {

						case LessThan:
							isValid = valueToVerifyNumber < matchingNumber;
							break;
						case LessThanOrEqual:
							isValid = valueToVerifyNumber <= matchingNumber;
							break;
						case GreaterThan:
							isValid = valueToVerifyNumber > matchingNumber;
							break;
						case GreaterThanOrEqual:
							isValid = valueToVerifyNumber >= matchingNumber;
							break;
					}
				}
		}

		return isValid;
	}
	// endregion Helper Method(Verifier)

	// region Parcelable Implementation
	ConditionObject(Parcel in) {
		// Reads the fields in exactly the order writeToParcel writes them; changing one side
		// without the other misaligns every later read.
		this.comparisonType = ComparisonType.fromValue(in.readInt());
		this.dependentFieldId = in.readString();
		// Here the sub-property is rebuilt from its numeric value, whereas the JSON constructor
		// looks it up by name.
		this.subPropertyName = SubPropertyNames.fromValue(in.readInt());
		this.matchingValue = in.readString();

		this.subConditions = new ArrayList<>();
		in.readTypedList(this.subConditions = new ArrayList<>(), CREATOR);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Enums travel as their numeric values from getmValue and are read back through fromValue.
		parcel.writeInt(comparisonType.getmValue());
		parcel.writeString(this.dependentFieldId);
		parcel.writeInt(subPropertyName.getmValue());
		parcel.writeString(matchingValue);
		parcel.writeTypedList(subConditions);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	// endregion Parcelable Implementation

	@Override
	public boolean equals(Object o) {
		// The dependent field id and matching value compare ignoring case; sub-conditions and
		// originalJsonData are not compared.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ConditionObject conditionObject = (ConditionObject) o;

		if (!dependentFieldId.equalsIgnoreCase(conditionObject.dependentFieldId)) return false;
		if (!matchingValue.equalsIgnoreCase(conditionObject.matchingValue)) return false;
		if (subPropertyName != conditionObject.subPropertyName) return false;
		return comparisonType == conditionObject.comparisonType;
	}

	@Override
	public int hashCode() {
		// Only the lower-cased id is hashed, so objects equal under the case-insensitive id
		// comparison land in the same bucket.
		return dependentFieldId == null ? 0 : dependentFieldId.toLowerCase(Locale.ROOT).hashCode();
	}

	@Override
	public String toString() {
		return "ConditionObject{" +
				"comparisonType ='" + comparisonType.name() + '\'' +
				", dependentFieldId='" + dependentFieldId + '\'' +
				", subPropertyName='" + subPropertyName.getmName() + '\'' +
				", matchingValue='" + matchingValue + '\'' +
				"} " + super.toString();
	}
}
