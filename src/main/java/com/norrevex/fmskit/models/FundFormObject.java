/*
 * Models one fund entry in a form: its id, its parent link, a display name, a comments label and
 * flag, and whether it is currently selected. Instances come from JSON, from explicit values, or
 * as copies of another instance, and they sort by order through compareTo. FundFormObjectList
 * keeps a flat list of these and uses parentFundId to form parent and child groups. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;

import org.json.JSONObject;

/**
 * Sorting a list of these arranges entries by ascending order value.
 */
public class FundFormObject implements Parcelable, Comparable<FundFormObject> {
    private int order;
    /**
     * Zero or a negative value marks a top-level fund; a positive value is the fundId of the
     * parent.
     */
    private int parentFundId;
    private int fundId;
    private String fundName;
    private String commentsLabel;
    private boolean hasAdditionalComments;
    private boolean isSelected;

    public static Parcelable.Creator<FundFormObject> CREATOR =
            new Parcelable.Creator<FundFormObject>() {
                @Override
                public FundFormObject createFromParcel(Parcel source) {
                    return new FundFormObject(source);
                }

                @Override
                public FundFormObject[] newArray(int size) {
                    return new FundFormObject[size];
                }
            };

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParentFundId(int parentFundId) {
        this.parentFundId = parentFundId;
    }

    public void setFundId(int fundId) {
        this.fundId = fundId;
    }

    public void setCommentsLabel(String commentsLabel) {
        this.commentsLabel = commentsLabel;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setAdditionalComments(boolean hasAdditionalComments) {
        this.hasAdditionalComments = hasAdditionalComments;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getOrder() {
        return order;
    }

    public int getParentFundId() {
        return parentFundId;
    }

    public int getFundId() {
        return fundId;
    }

    public String getFundName() {
        return fundName;
    }

    public String getCommentsLabel() {
        return commentsLabel;
    }

    public boolean getAdditionalComments() {
        return hasAdditionalComments;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public FundFormObject() {
    }

    /**
     * Copies every field, so selecting or deselecting the copy leaves the source untouched; the
     * two Strings are shared references.
     */
    public FundFormObject(FundFormObject fundFormObject){
        this.order = fundFormObject.order;
        this.parentFundId = fundFormObject.parentFundId;
        this.fundId = fundFormObject.fundId;
        this.fundName = fundFormObject.fundName;
        this.commentsLabel = fundFormObject.commentsLabel;
        this.hasAdditionalComments = fundFormObject.hasAdditionalComments;
        this.isSelected = fundFormObject.isSelected;
    }

    public FundFormObject(int order, int parentFundId, int fundId, String fundName,
                          String commentsLabel, boolean hasAdditionalComments, boolean isSelected) {
        this.order = order;
        this.parentFundId = parentFundId;
        this.fundId = fundId;
        this.fundName = fundName;
        this.commentsLabel = commentsLabel;
        this.hasAdditionalComments = hasAdditionalComments;
        this.isSelected = isSelected;
    }

    /**
     * Unlike FundObject, every key here is required, including commentsLabel and
     * additionalComments; any missing or mistyped key throws, and the exception is rewrapped with
     * the class name.
     */
    public FundFormObject(JSONObject data) throws Exception {
        try {
            order = data.getInt(Constants.rank);
            parentFundId = data.getInt(Constants.parentFundId);
            fundId = data.getInt(Constants.idParam);
            fundName = data.getString(Constants.nameParam);
            commentsLabel = data.getString("commentsLabel");
            hasAdditionalComments = data.getBoolean("additionalComments");
            // Selection starts from the active flag in the JSON.
            isSelected = data.getBoolean(Constants.activeParam);
        } catch (Exception e) {
            throw new Exception("FundFormObject: <" + e.getMessage() + ">");
        }
    }

    /**
     * For example, parentFundId 0 gives false and parentFundId 10 gives true.
     */
    protected boolean isChildFund() {
        return getParentFundId() > 0;
    }

    /**
     * Tests the fund passed in, not this instance, so callers pass the fund they are checking.
     */
    protected boolean isChildOfParentFund(FundFormObject fundFormObject, int id){
        return fundFormObject.parentFundId == id;
    }

    /**
     * Returns -1, 0 or 1 from a direct comparison; for example, order 3 against order 5 gives -1.
     * Comparing instead of subtracting keeps extreme int values from overflowing.
     */
    @Override
    public int compareTo(FundFormObject funds) {
        if (this.order == funds.order) {
            return 0;
        }
        return this.order < funds.order ? -1 : 1;
    }

    /********************************************************************************************/
    // Parcelable Setup
    /********************************************************************************************/
    FundFormObject(Parcel parcel) {
        // Reads in the order writeToParcel writes: three ints, two strings, then two booleans
        // stored as 1 or 0.
        order = parcel.readInt();
        parentFundId = parcel.readInt();
        fundId = parcel.readInt();
        fundName = parcel.readString();
        commentsLabel = parcel.readString();
        hasAdditionalComments = parcel.readInt() == 1;
        isSelected = parcel.readInt() == 1;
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
        parcel.writeInt(order);
        parcel.writeInt(parentFundId);
        parcel.writeInt(fundId);
        parcel.writeString(fundName);
        parcel.writeString(commentsLabel);
        parcel.writeInt(hasAdditionalComments ? 1 : 0);
        parcel.writeInt(isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FundFormObject{" +
                ", name='" + fundName + '\'' +
                ", id='" + fundId + '\'' +
                "} " + super.toString();
    }
}
