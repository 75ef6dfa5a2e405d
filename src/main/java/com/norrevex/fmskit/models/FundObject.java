/*
 * Parses a fund definition from JSON, with optional comment fields and an optional start and end
 * date, and decides through isValid whether the fund may be offered now. The active flag and the
 * date window together set the result. For parceling, presence flags are written before the dates,
 * so the reader knows whether a long follows for each date.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;

import java.util.Date;

import org.json.JSONObject;

public class FundObject implements Parcelable {
    private int rank;
    private int parentFundId;
    private int fundId;
    private String commentsLabel;
    private String fundName;
    private boolean hasAdditionalComments;
    private boolean isActive;
    /**
     * These flags record whether each date key was present, so the parcel code can skip absent
     * dates.
     */
    private boolean hasStartDate;
    private boolean hasEndDate;
    private Date startDate;
    private Date endDate;

    public static Parcelable.Creator<FundObject> CREATOR =
            new Parcelable.Creator<FundObject>() {
                @Override
                public FundObject createFromParcel(Parcel source) {
                    return new FundObject(source);
                }

                @Override
                public FundObject[] newArray(int size) {
                    return new FundObject[size];
                }
            };

    /**
     * rank, parentFundId, id, name and active are required. commentsLabel and additionalComments
     * are optional and stay null and false when missing. Any failure, including date parsing, is
     * rewrapped with the class name.
     */
    public FundObject(JSONObject data) throws Exception {
        try {
            rank = data.getInt(Constants.rank);
            parentFundId = data.getInt(Constants.parentFundId);
            fundId = data.getInt(Constants.idParam);
            fundName = data.getString(Constants.nameParam);

            if (data.has("commentsLabel")) {
                commentsLabel = data.getString("commentsLabel");
            }
            if (data.has("additionalComments")) {
                hasAdditionalComments = data.getBoolean("additionalComments");
            }
            isActive = data.getBoolean(Constants.activeParam);
            // The assignment inside the condition both records whether the key is present and
            // gates the parse.
            if (hasStartDate = data.has(Constants.startDateParam)) {
                startDate = KitUtils.convertStringToDate(
                        data.getString(Constants.startDateParam),
                        KitUtils.DateFormatType.DATE_TIME_UNIVERSAL
                );
            }
            if (hasEndDate = data.has(Constants.endDateParam)) {
                endDate = KitUtils.convertStringToDate(
                        data.getString(Constants.endDateParam),
                        KitUtils.DateFormatType.DATE_TIME_UNIVERSAL
                );
            }
        } catch (Exception e) {
            throw new Exception("FundObject: <" + e.getMessage() + ">");
        }
    }

    public int getRank() {
        return rank;
    }

    public int getParentFundId() {
        return parentFundId;
    }

    public int getFundId() {
        return fundId;
    }

    public String getCommentsLabel() {
        return commentsLabel;
    }

    public String getFundName() {
        return fundName;
    }

    public boolean hasAdditionalComments() {
        return hasAdditionalComments;
    }

    /**
     * Starts from isActive, so an inactive fund is never valid. Each date that is present can only
     * keep true or turn it false: the start must pass dateIsBeforeOrSameDayAsDate against now, and
     * now must pass it against the end. A missing date imposes no limit on that side.
     */
    public boolean isValid() {
        boolean isValid = isActive;
        // Taken once, so both checks compare against the same instant.
        Date currentDate = new Date();

        if (hasStartDate) {
            if (isValid && KitUtils.dateIsBeforeOrSameDayAsDate(startDate, currentDate)) {
                isValid = true;
            } else {
                isValid = false;
            }
        }

        if (hasEndDate) {
            if (isValid && KitUtils.dateIsBeforeOrSameDayAsDate(currentDate, endDate)) {
                isValid = true;
            } else {
                isValid = false;
            }
        }

        return isValid;
    }

    /********************************************************************************************/
    // Parcelable Setup
    /********************************************************************************************/
    FundObject(Parcel parcel) {
        rank = parcel.readInt();
        parentFundId = parcel.readInt();
        fundId = parcel.readInt();
        commentsLabel = parcel.readString();
        fundName = parcel.readString();
        hasAdditionalComments = parcel.readInt() == 1;
        isActive = parcel.readInt() == 1;
        // Both flags must be read before either date, because they decide whether each long is
        // present.
        hasStartDate = parcel.readInt() == 1;
        hasEndDate = parcel.readInt() == 1;
        if (hasStartDate) {
            // Restores the date from the epoch milliseconds that writeToParcel stored through
            // getTime.
            startDate = new Date(parcel.readLong());
        }
        if (hasEndDate) {
            endDate = new Date(parcel.readLong());
        }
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
        parcel.writeInt(rank);
        parcel.writeInt(parentFundId);
        parcel.writeInt(fundId);
        parcel.writeString(commentsLabel);
        parcel.writeString(fundName);
        parcel.writeInt(hasAdditionalComments ? 1 : 0);
        parcel.writeInt(isActive ? 1 : 0);
        parcel.writeInt(hasStartDate ? 1 : 0);
        parcel.writeInt(hasEndDate ? 1 : 0);
        if (hasStartDate) {
            parcel.writeLong(startDate.getTime());
        }
        if (hasEndDate) {
            parcel.writeLong(endDate.getTime());
        }
    }

    @Override
    public String toString() {
        return "DiscountObject{" +
                ", name='" + fundName + '\'' +
                ", id='" + fundId + '\'' +
                "} " + super.toString();
    }
}
