/*
 * Holds one giving record as plain fields that Gson fills from JSON and writes back, and that
 * Android copies through a Parcel using writeToParcel and the Gift(Parcel) constructor. Date
 * fields stay as strings and are parsed each time they are read: getCreatedAt, getDatestamp,
 * getStartDate and getStartDate2 return null when a string is empty or does not parse.
 * getDescription builds its text from those results plus the frequency code.
 * transformSCCRMGivingResponse builds display gifts whose datestamp is already formatted text,
 * which getDescription then returns unchanged. equals and hashCode use only paymentId, while
 * compareTo sorts by createdDate.
 */
package com.norrevex.genesisapp.models.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mb.android.kits.sccrm.giving.net.response.GivingResponse;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class Gift implements Parcelable, Comparable<Gift> {
    private double amount;
    private List<Fund> funds;
    private String budget;
    private String comment;
    /**
     * Compared as a plain string by compareTo; none of the date getters parse it.
     */
    private String createdDate;
    private String cardNumber;
    /**
     * Parsed as yyyy-MM-dd'T'HH:mm:ss.SSS by getCreatedAt and getDatestamp, but may also hold text
     * that is already formatted, such as the MMM d value set by transformSCCRMGivingResponse.
     */
    private String datestamp;
    private int paymentId;
    private int recurringId;
    /**
     * Stored as yyyy-MM-dd'T'HH:mm:ss without milliseconds; setStartDate(Date) writes this form
     * and getStartDate reads it.
     */
    private String startDate;
    private int status;
    /**
     * Raw recurrence code that is mapped through RecurrenceType.fromValue; the no-arg constructor
     * starts it at -1.
     */
    private int frequency;
    /**
     * Second day, read only by the TWICE_A_MONTH branch of getDescription.
     */
    private String startDate2;
    /**
     * Amount kept as text from the giving response; gifts built that way leave the numeric amount
     * at 0.
     */
    private String amountText;

    /**
     * Empty strings rather than null let the date getters skip parsing and return null. Gson uses
     * this no-arg constructor, so fields missing from the JSON keep these defaults.
     */
    public Gift() {
        funds = null;
        amount = 0;
        budget = "";
        comment = "";
        cardNumber = "";
        createdDate = "";
        datestamp = "";
        frequency = -1;
        paymentId = 0;
        recurringId = 0;
        startDate = "";
        startDate2 = "";
        amountText = "";
        status = -1;
    }

    /**
     * Returns null after logging when the JSON is malformed, so callers must check for null.
     */
    public static Gift fromJSON(String j) {
        try {
            Gift g = new Gson().fromJson(j, Gift.class);
            return g;
        } catch (JsonSyntaxException e) {
            Logging.log(0, "gift", e.getMessage());
            Logging.logException(e);
            e.printStackTrace();
            return null;
        }
    }

    public String toJSONString() {
        return new Gson().toJson(this);
    }

    /**
     * Parses datestamp, not createdDate, and needs the millisecond part. A value without it throws
     * ParseException, which is caught and yields null.
     */
    public Date getCreatedAt() {
        Date createdAt = null;
        if (!TextUtils.isNullOrEmpty(this.datestamp)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS", Locale.US);
            try {
                createdAt = sdf1.parse(this.datestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return createdAt;

    }

    /**
     * Gives a four-digit year, a dash and a two-digit month as a grouping key, or an empty string
     * when datestamp is missing or does not parse.
     */
    public String getCreatedYearMonth() {
        Date createdAt = getCreatedAt();
        String createdDateString = "";
        if (createdAt != null) {
            createdDateString = DateFormat.format("yyyy-MM", createdAt).toString();
        }
        return createdDateString;
    }

    /**
     * Uses the same source as getCreatedYearMonth, formatted as MM/dd/yyyy for display.
     */
    public String getCreatedAtString() {
        Date createdAt = getCreatedAt();
        String createdDateString = "";
        if (createdAt != null) {
            createdDateString = DateFormat.format("MM/dd/yyyy", createdAt).toString();
        }
        return createdDateString;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDatestamp(String datestamp) {
        this.datestamp = datestamp;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setRecurringId(int recurringId) {
        this.recurringId = recurringId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Never returns null. A missing list becomes an immutable empty list, so callers must not add
     * to the result.
     */
    public List<Fund> getFunds() {
        if (funds == null)
            return Collections.emptyList();
        else {
            return funds;
        }
    }

    /**
     * Falls back to the comment when budget is null or empty.
     */
    public String getBudget() {
        if (KitUtils.isNullOrEmpty(budget)) {
            return comment;
        }

        return budget;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getRecurringId() {
        return recurringId;
    }

    public int getStatus() {
        return status;
    }

    public int getFrequency() {
        return frequency;
    }

    public com.norrevex.fmskit.utils.KitUtils.RecurrenceType getRecurrenceType() {
        return com.norrevex.fmskit.utils.KitUtils.RecurrenceType.fromValue(this.frequency);
    }

    /**
     * Stores only the numeric value of the type, so getRecurrenceType must map it back.
     */
    public void setRecurrenceType(com.norrevex.fmskit.utils.KitUtils.RecurrenceType r) {
        this.frequency = r.getmValue();
    }

    /**
     * Without a parseable startDate the gift is treated as one-time, whatever its frequency. For a
     * monthly gift whose startDate falls on day 22, the MONTHLY template is filled with "22nd",
     * giving "On the 22nd of each month".
     */
    public String getDescription() {
        Date startDate = getStartDate();

        com.norrevex.fmskit.utils.KitUtils.RecurrenceType recurrenceType = null;

        if (startDate != null) {
            recurrenceType = getRecurrenceType();
        } else {
            recurrenceType = com.norrevex.fmskit.utils.KitUtils.RecurrenceType.ONCE;
        }
        String result = "";
        String rawString = "";

        switch (recurrenceType) {
            case ONCE:
                Date datestamp = getDatestamp();
                // A datestamp that is already display text, as set by
                // transformSCCRMGivingResponse, fails to parse and is returned as it is.
                if (datestamp != null) {
                    SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.US);
                    result = format.format(datestamp);
                } else {
                    result = this.datestamp;
                }
                return result;
            case WEEKLY:
                rawString = "Every %s";
                break;
            case BIWEEKLY:
                rawString = "Every other %s";
                break;
            case MONTHLY:
                rawString = "On the %s of each month";
                break;
            case QUARTERLY:
                rawString = "Quarterly on the %s of the month";
                break;
            case ANNUALLY:
                rawString = "Annually on %s";
                break;
            case TWICE_A_MONTH:
                rawString = "Twice a month on the %s and on the %s of the month";
                break;//E.g. On the 15th and on the 30th of every month
            // Any other type leaves rawString empty, and no branch below matches, so the method
            // returns an empty string.
            default:
                break;
        }

        // startDate is non-null here, because a null startDate forced the ONCE branch, which has
        // already returned.
        SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEEE", Locale.US);
        String dayOfWeekString = dayOfWeek.format(startDate);

        String dayOfMonth = getDayOfMonthForDate(startDate);

        if (recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.WEEKLY || recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.BIWEEKLY) {
            result = String.format(Locale.US, rawString, dayOfWeekString);
        } else if (recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.MONTHLY || recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.QUARTERLY) {
            result = String.format(Locale.US, rawString, dayOfMonth);
        } else if (recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.ANNUALLY) {
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.US);
            String monthDayString = monthDayFormat.format(startDate);
            result = String.format(Locale.US, rawString, monthDayString);
        } else if (recurrenceType == com.norrevex.fmskit.utils.KitUtils.RecurrenceType.TWICE_A_MONTH) {
            // TWICE_A_MONTH needs a parseable startDate2; when it is null the second day is left
            // empty.
            Date startDate2 = getStartDate2();
            String dayOfMonth2 = startDate2 != null ? getDayOfMonthForDate(startDate2) : "";
            result = String.format(Locale.US, rawString, dayOfMonth, dayOfMonth2);
        }


        return result;
    }

    /**
     * Turns the day of the month into an ordinal. Days 1, 21 and 31 get st, 2 and 22 get nd, 3 and
     * 23 get rd, and 11 to 13 keep th; for example, 12 gives 12th and 22 gives 22nd. It uses the
     * default time zone, the same one the SimpleDateFormat used when it parsed the date.
     */
    private String getDayOfMonthForDate(Date selectedDate) {
        String ordinalSuffix = "th";
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (day >= 11 && day <= 13) {
            // 11th, 12th and 13th keep the "th" suffix
        } else {
            switch (day % 10) {
                case 1:
                    ordinalSuffix = "st";
                    break;
                case 2:
                    ordinalSuffix = "nd";
                    break;
                case 3:
                    ordinalSuffix = "rd";
                    break;
            }
        }
        return String.format(Locale.US, "%d%s", day, ordinalSuffix);
    }


    /**
     * Returns the stored text without parsing it; use getStartDate to get a Date.
     */
    public String getStartDateString() {
        return this.startDate;
    }

    public Date getDatestamp() {
        Date returnDate = null;
        if (!TextUtils.isNullOrEmpty(this.datestamp)) {
            // Same pattern as getCreatedAt, because SimpleDateFormat treats an unquoted dot as a
            // literal.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            try {
                returnDate = sdf1.parse(this.datestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return returnDate;
    }

    /**
     * Expects no milliseconds, unlike datestamp.
     */
    public Date getStartDate() {
        Date returnDate = null;
        if (!TextUtils.isNullOrEmpty(this.startDate)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try {
                returnDate = sdf1.parse(this.startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return returnDate;
    }


    public Date getStartDate2() {
        Date returnDate = null;
        if (!TextUtils.isNullOrEmpty(this.startDate2)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try {
                returnDate = sdf1.parse(this.startDate2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return returnDate;
    }

    public String getAmountText() {
        return amountText;
    }

    /**
     * Writes the same pattern that getStartDate parses, so a round trip keeps the time to the
     * second and drops milliseconds.
     */
    public void setStartDate(Date startDate) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        this.startDate = sdf1.format(startDate);
    }

    public void setStartDate2(String startDate2) {
        this.startDate2 = startDate2;
    }

    /**
     * Decided from frequency alone; unlike getDescription, it does not care whether startDate
     * parses.
     */
    public boolean isRecurring() {
        return !(com.norrevex.fmskit.utils.KitUtils.RecurrenceType.ONCE == this.getRecurrenceType());
    }

    /**
     * Needs both a non-zero amount and a non-zero paymentId, so gifts from
     * transformSCCRMGivingResponse, which keep amount 0, fail this check.
     */
    public boolean isValid() {
        return (this.amount != 0 && paymentId != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps an SCCRM giving response to a list of gifts.
     */
    public List<Gift> transformSCCRMGivingResponse(GivingResponse givingResponse) {
        // Ignores this instance's fields. Each entry becomes a display gift with amountText and
        // budget copied in and datestamp set to an MMM d string in the default locale. An empty
        // data list gives an empty result.
        List<Gift> results = new ArrayList<>();
        if (givingResponse.getData().size() > 0) {
            for (GivingResponse.Data result : givingResponse.getData()) {
                Gift gift = new Gift();
                gift.amountText = result.getAmount();
                gift.budget = result.getCategory().getName();
                try {
                    // LocalDate.parse accepts only ISO yyyy-MM-dd text. Any failure is logged and
                    // leaves datestamp empty, and the gift is still added.
                    LocalDate localDate = LocalDate.parse(result.getDate());
                    gift.datestamp = localDate.format(DateTimeFormatter.ofPattern("MMM d"));
                } catch (Throwable e) {
                    Logging.logException(e);
                }
                results.add(gift);
            }
        }
        return results;
    }

    /**
     * The field order here must match the Gift(Parcel) constructor exactly. funds are written as a
     * count (-1 for none) followed by each fund amount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Gift(Parcel) constructor exactly.
        dest.writeDouble(this.amount);
        dest.writeString(this.budget);
        dest.writeString(this.comment);
        dest.writeString(this.cardNumber);
        dest.writeString(this.createdDate);
        dest.writeString(this.datestamp);
        dest.writeInt(this.paymentId);
        dest.writeInt(this.recurringId);
        dest.writeString(this.startDate);
        dest.writeInt(this.status);
        dest.writeInt(this.frequency);
        dest.writeString(this.startDate2);
        dest.writeString(this.amountText);
        // Writing -1 keeps a null list distinct from an empty one when the parcel is read back.
        if (this.funds == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.funds.size());
            for (Fund fund : this.funds) {
                dest.writeDouble(fund.amount);
            }
        }
    }

    /**
     * A count of 0 gives an empty list, while -1 leaves funds null, which getFunds then reports as
     * empty.
     */
    Gift(Parcel in) {
        this.amount = in.readDouble();
        this.budget = in.readString();
        this.comment = in.readString();
        this.cardNumber = in.readString();
        this.createdDate = in.readString();
        this.datestamp = in.readString();
        this.paymentId = in.readInt();
        this.recurringId = in.readInt();
        this.startDate = in.readString();
        this.status = in.readInt();
        this.frequency = in.readInt();
        this.startDate2 = in.readString();
        this.amountText = in.readString();
        int fundCount = in.readInt();
        if (fundCount >= 0) {
            this.funds = new ArrayList<>(fundCount);
            for (int i = 0; i < fundCount; i++) {
                Fund fund = new Fund();
                fund.amount = in.readDouble();
                this.funds.add(fund);
            }
        }
    }

    /**
     * Android finds this static CREATOR by name to rebuild gifts from a Parcel.
     */
    public static Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };

    /**
     * Gifts with the same paymentId collapse into one entry in sets and maps. hashCode returns
     * paymentId, so it stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gift gift = (Gift) o;

        // Once the class check passes, two gifts are equal when their paymentIds match.
        return !(paymentId != gift.getPaymentId());

    }

    @Override
    public int hashCode() {
        return paymentId;
    }

    /**
     * Holds only an amount, and that amount is the only fund data sent through a Parcel.
     */
    public static class Fund {
        public double amount = 0.0;
    }

    /**
     * Sorts by createdDate text in reverse, so larger strings come first; with ISO-style dates
     * that means newest first.
     */
    @Override
    public int compareTo(Gift o) {

        return this.createdDate.compareTo(o.createdDate) * -1;
    }

    @Override
    public String toString() {
        // Adds Object.toString at the end, which appends the class name and identity hash code.
        return "Gift{" +
                "amount ='" + amount + '\'' +
                ", comment ='" + comment + '\'' +
                ", createdDate ='" + createdDate + '\'' +
                "} " + super.toString();
    }
}
