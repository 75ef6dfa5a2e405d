/*
 * Builds a form submission from a web-service JSON object and carries it between Android
 * components as a Parcelable. It gathers the form title and image, categories, event date, field
 * values, payments, and two lists of label and value rows for display. Submission fields come from
 * a nested submission object when one exists, otherwise from the top level, while payments and
 * display data always come from the top level. PaymentObject and SubmissionValueObject parse the
 * nested JSON, and any failure is rethrown with this class's name prefixed. Instances sort newest
 * first by event date, falling back to creation date, and compare equal by id ignoring case.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.genesisapp.utils.DateUtilsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmissionObject implements Parcelable, Comparable<SubmissionObject> {

    /**
     * These shared formatters parse in UTC, with patterns from KitUtils.DateFormatType and the
     * default locale. submissionDateFormat2 is tried only after submissionDateFormat fails on a
     * creation time.
     */
    private final static DateFormat eventDateFormat = DateUtilsKt.setUtcTimeZone(new SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_EVENT.format, Locale.getDefault()));
    private final static DateFormat submissionDateFormat = DateUtilsKt.setUtcTimeZone(new SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_RECEIVE.format, Locale.getDefault()));
    private final static DateFormat submissionDateFormat2 = DateUtilsKt.setUtcTimeZone(new SimpleDateFormat(KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_RECEIVE_NO_TIMEZONE.format, Locale.getDefault()));

    private String id;
    private String formId;
    private String paymentDisplay;
    private double totalAmount;
    private long givingUserId;
    private boolean isRead;
    private boolean isPaymentSuccessful;
    private Date createdAt;
    private boolean hasImageUrl;

    private String formTitle;
    private String formImageUrl;

    private List<SubmissionValueObject> submissionValues;
    private List<DisplayResultObject> paymentDisplayResults;
    private List<DisplayResultObject> submissionDisplayResults;
    private List<PaymentObject> payments;
    private List<String> categories;

    /**
     * Holds the whole JSON passed to the constructor, as given, and is exposed by getFormObject.
     * It is not written to the parcel.
     */
    private JSONObject formObject;
    /**
     * Parsed from the form's event date in UTC. It stays null when the date is absent or
     * unparsable, and it is not parcelled.
     */
    private Date eventDate;

    public SubmissionObject(JSONObject submissionJSON) throws Exception {
        try {
            formObject = submissionJSON;

            // These three top-level keys are optional; when absent they fall back to null, 0.0 and
            // false.
            if (submissionJSON.has(Constants.paymentDisplayParam)) {
                paymentDisplay = submissionJSON.getString(Constants.paymentDisplayParam);
            }

            if (submissionJSON.has(Constants.totalAmountParam)) {
                totalAmount = submissionJSON.getDouble(Constants.totalAmountParam);
            }

            if (submissionJSON.has(Constants.isPaymentSuccessfulParam)) {
                isPaymentSuccessful = submissionJSON.getBoolean(Constants.isPaymentSuccessfulParam);
            }

            // Form Data
            JSONObject formJSON = submissionJSON.getJSONObject(Constants.formParam);
            // The form object and its name key are both required; a missing one throws and fails
            // the whole submission.
            formTitle = formJSON.getString(Constants.nameParam);

            // The flag is true only when the key exists and its value is not null, empty or
            // whitespace by KitUtils, and formImageUrl is set only then. writeToParcel and the
            // Parcel constructor also branch on this flag.
            hasImageUrl = formJSON.has(Constants.imageUrlParam) && !KitUtils.isNullOrEmptyOrWhitespace(formJSON.getString(Constants.imageUrlParam));
            if (hasImageUrl) {
                formImageUrl = formJSON.getString(Constants.imageUrlParam);
            }

            // Categories
            if (formJSON.has(Constants.categoriesParam)) {
                // categories stays null, not an empty list, when the form has no categories key.
                JSONArray categoriesJSONArray = formJSON.getJSONArray(Constants.categoriesParam);
                categories = new ArrayList<>();
                for (int i = 0; i < categoriesJSONArray.length(); i++) {
                    categories.add(categoriesJSONArray.getString(i));
                }
            }

            // Events Form
            if (formJSON.has(Constants.eventDateParam)) {
                String eventDateString = formJSON.getString(Constants.eventDateParam);
                // An unparsable event date is ignored and leaves eventDate null, so sorting uses
                // createdAt instead.
                try {
                    eventDate = eventDateFormat.parse(eventDateString);
                } catch (ParseException e) {
                    // unable to parse date
                }
            }

            // Submission Data
            JSONObject submissionJSONData;
            // Both nested and flat payloads work. For a flat one, the same top-level object
            // supplies the id, form id, user id, read flag, creation time and values.
            if (submissionJSON.has(Constants.submissionParam)) {
                submissionJSONData = submissionJSON.getJSONObject(Constants.submissionParam);
            } else {
                submissionJSONData = submissionJSON;
            }

            if (submissionJSONData.has(Constants.idParam)) {
                id = submissionJSONData.getString(Constants.idParam);
            }

            if (submissionJSONData.has(Constants.formIdParam)) {
                formId = submissionJSONData.getString(Constants.formIdParam);
            }

            if (submissionJSONData.has(Constants.givingUserIdParam)) {
                givingUserId = submissionJSONData.getLong(Constants.givingUserIdParam);
            }

            if (submissionJSONData.has(Constants.isReadParam)) {
                isRead = submissionJSONData.getBoolean(Constants.isReadParam);
            }

            if (submissionJSONData.has(Constants.createdAtParam)) {
                String createdAtString = submissionJSONData.getString(Constants.createdAtParam);
                // The first format is tried, then the second. The exception is logged only when
                // both fail, and createdAt then stays null.
                try {
                    createdAt = submissionDateFormat.parse(createdAtString);
                } catch (ParseException e) {
                    try {
                        createdAt = submissionDateFormat2.parse(createdAtString);
                    } catch (ParseException e1) {
                        Logging.logException(e1);
                    }
                }
            }

            // Field Values
            if (submissionJSONData.has(Constants.submissionValuesParam)) {
                // Each element is parsed by SubmissionValueObject, and one bad element fails the
                // whole submission.
                JSONArray submissionValuesJSONArray = submissionJSONData.getJSONArray(Constants.submissionValuesParam);
                submissionValues = new ArrayList<>();
                for (int i = 0; i < submissionValuesJSONArray.length(); i++) {
                    SubmissionValueObject submissionValue = new SubmissionValueObject(submissionValuesJSONArray.getJSONObject(i));
                    submissionValues.add(submissionValue);
                }
            }

            // Payments
            if (submissionJSON.has(Constants.paymentsParam)) {
                // Payments are read from the top level even when the submission data is nested.
                JSONArray paymentsJSONArray = submissionJSON.getJSONArray(Constants.paymentsParam);
                payments = new ArrayList<>();
                for (int i = 0; i < paymentsJSONArray.length(); i++) {
                    PaymentObject payment = new PaymentObject(paymentsJSONArray.getJSONObject(i));
                    payments.add(payment);
                }
            }

            // Display Results
            if (submissionJSON.has(Constants.submissionDisplayResultsParam)) {
                // Both display lists are built only when this key is present. Otherwise both stay
                // null, even if payment display results exist in the JSON.
                submissionDisplayResults = new ArrayList<>();
                JSONObject dataObject = submissionJSON.getJSONObject(Constants.submissionDisplayResultsParam);
                // Every key and its string value in the object becomes one row.
                for (Iterator<String> it = dataObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    DisplayResultObject data = new DisplayResultObject(key, dataObject.getString(key), true);
                    submissionDisplayResults.add(data);
                }

                // Payment Display Data, added as Payment Display Results
                paymentDisplayResults = new ArrayList<>();
                // The fixed rows come first. A total of 25 shows as "25.0" because the double is
                // concatenated with an empty string. The result row reads "PAID" or "NOT PAID"
                // from the top-level flag, and the explanation is null when paymentDisplay was
                // absent.
                paymentDisplayResults.add(new DisplayResultObject("Amount", totalAmount + "", false));
                paymentDisplayResults.add(new DisplayResultObject("Payment Result", isPaymentSuccessful ? "PAID" : "NOT PAID", false));
                paymentDisplayResults.add(new DisplayResultObject("Explanation", paymentDisplay, false));
                // The gateway, transaction and time rows come only from the first payment, and
                // only when at least one payment exists. Their values are null when that payment
                // had no response object.
                if (payments != null && payments.size() > 0) {
                    paymentDisplayResults.add(new DisplayResultObject("Gateway Response", payments.get(0).getResult(), false));
                    paymentDisplayResults.add(new DisplayResultObject("Transaction ID", payments.get(0).getOrderId(), false));
                    paymentDisplayResults.add(new DisplayResultObject("Time", KitUtils.convertDateToString(payments.get(0).getCreatedAt(), KitUtils.DateFormatType.DATE_TIME), false));
                }

                // Payment rows supplied by the server are appended after the fixed and
                // first-payment rows.
                if (submissionJSON.has(Constants.paymentDisplayResultsParam)) {
                    dataObject = submissionJSON.getJSONObject(Constants.paymentDisplayResultsParam);
                    for (Iterator<String> it = dataObject.keys(); it.hasNext(); ) {
                        String key = it.next();
                        DisplayResultObject data = new DisplayResultObject(key, dataObject.getString(key), true);
                        paymentDisplayResults.add(data);
                    }
                }
            }
        } catch (Exception e) {
            // Catches every exception, runtime ones included, and wraps only its message, so
            // nested messages stack as "SubmissionObject: <PaymentObject: <...>>". The original
            // exception is not attached as a cause.
            throw new Exception(SubmissionObject.class.getSimpleName() + ": <" + e.getMessage() + ">");
        }
    }

    // <editor-fold desc="Getter Methods">
    public String getId() {
        return id;
    }

    public String getFormId() {
        return formId;
    }

    public String getSubmissionDate() {
        // Formats with the DATE_YEAR pattern in the US locale. This new formatter uses the
        // device's default time zone, unlike the UTC parsers, and createdAt must be non-null here.
        SimpleDateFormat format = new SimpleDateFormat(KitUtils.DateFormatType.DATE_YEAR.format, Locale.US);
        return format.format(createdAt);
    }

    public String getEventDate() {
        // Returns null whenever eventDate is null, that is, when the date was absent, unparsable,
        // or the object came from a parcel.
        if (null == eventDate) {
            // not defaulting to the createdAt
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(KitUtils.DateFormatType.DATE_YEAR.format, Locale.US);
        return format.format(eventDate);
    }

    public String getFormImageUrl() {
        return formImageUrl;
    }

    public boolean isHasImageUrl() {
        return hasImageUrl;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getPaymentDisplay() {
        return paymentDisplay;
    }

    public JSONObject getFormObject() {
        return formObject;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isPaymentSuccessful() {
        return isPaymentSuccessful;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<SubmissionValueObject> getSubmissionValues() {
        return submissionValues;
    }

    public List<DisplayResultObject> getPaymentDisplayResults() {
        return paymentDisplayResults;
    }

    public List<PaymentObject> getPayments() {
        return payments;
    }

    public List<DisplayResultObject> getSubmissionDisplayResults() {
        return submissionDisplayResults;
    }

    public List<String> getCategories() {
        return categories;
    }
    public void setCategories(List<String> categories) {
        // Stores the given list itself, and that same list is what writeToParcel writes.
        this.categories = categories;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Stuff">
    SubmissionObject(Parcel in) {
        // Reads in exactly the order writeToParcel uses. formImageUrl is in the stream only when
        // hasImageUrl is 1, so the flag must be read before it.
        id = in.readString();
        formId = in.readString();
        paymentDisplay = in.readString();
        totalAmount = in.readDouble();
        givingUserId = in.readLong();
        isRead = in.readInt() == 1;
        isPaymentSuccessful = in.readInt() == 1;
        long createdAtTime = in.readLong();
        createdAt = createdAtTime == Long.MIN_VALUE ? null : new Date(createdAtTime);
        hasImageUrl = in.readInt() == 1;

        formTitle = in.readString();
        if (hasImageUrl) {
            formImageUrl = in.readString();
        }

        // The five lists are read in the order they are written: payment display results,
        // submission display results, values, payments, then categories.
        paymentDisplayResults = new ArrayList<>();
        in.readTypedList(paymentDisplayResults, DisplayResultObject.CREATOR);

        submissionDisplayResults = new ArrayList<>();
        in.readTypedList(submissionDisplayResults, DisplayResultObject.CREATOR);

        submissionValues = new ArrayList<>();
        in.readTypedList(submissionValues, SubmissionValueObject.CREATOR);

        payments = new ArrayList<>();
        in.readTypedList(payments, PaymentObject.CREATOR);

        categories = new ArrayList<>();
        in.readStringList(categories);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static Creator<SubmissionObject> CREATOR = new Creator<SubmissionObject>() {
        @Override
        public SubmissionObject createFromParcel(Parcel in) {
            return new SubmissionObject(in);
        }

        @Override
        public SubmissionObject[] newArray(int size) {
            return new SubmissionObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // givingUserId has no getter but still travels in the parcel; formObject and eventDate do
        // not travel.
        dest.writeString(id);
        dest.writeString(formId);
        dest.writeString(paymentDisplay);
        dest.writeDouble(totalAmount);
        dest.writeLong(givingUserId);
        dest.writeInt(isRead ? 1 : 0);
        dest.writeInt(isPaymentSuccessful ? 1 : 0);
        // A null createdAt is written as Long.MIN_VALUE.
        dest.writeLong(createdAt != null ? createdAt.getTime() : Long.MIN_VALUE);
        dest.writeInt(hasImageUrl ? 1 : 0);

        dest.writeString(formTitle);
        if (hasImageUrl) {
            dest.writeString(formImageUrl);
        }

        dest.writeTypedList(paymentDisplayResults);
        dest.writeTypedList(submissionDisplayResults);
        dest.writeTypedList(submissionValues);
        dest.writeTypedList(payments);
        dest.writeStringList(categories);
    }
    // </editor-fold>

    // <editor-fold desc="Overridden Methods">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmissionObject that = (SubmissionObject) o;

        // Two submissions are equal when their ids match ignoring case.
        return id.equalsIgnoreCase(that.id);
    }

    @Override
    public int hashCode() {
        // Lowercasing with Locale.ROOT makes ASCII ids that differ only in case hash alike,
        // matching equals; a null id hashes to 0.
        return id == null ? 0 : id.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public int compareTo(SubmissionObject o) {
        // Compare dates, if this.eventDate is null, then check if this.createdAt is still null
        Date thisDate = eventDate != null ? eventDate : createdAt;
        Date theirDate = o.eventDate != null ? o.eventDate : o.createdAt;
        // A null date on this side returns -1 before the other side is checked, so undated items
        // sort to the front.
        if (null == thisDate) return -1;
        if (null == theirDate) return 1;
        // Negating Date.compareTo gives descending order. If this date is later, Date.compareTo
        // returns 1, this method returns -1, and this item sorts first.
        return -1 * (thisDate.compareTo(theirDate));
    }

    @Override
    public String toString() {
        // super.toString() appends the class name and the id-based hashCode in hex.
        return "SubmissionObject{ id='" + id + '\'' + ", formId='" + formId + '\'' +
                ", paymentDisplay='" + paymentDisplay + '\'' + ", totalAmount='" + totalAmount + '\'' +
                ", isPaymentSuccessful='" + isPaymentSuccessful + '\'' + ", isRead='" + isRead + '\'' +
                ", createdAt='" + createdAt + '\'' + "} " + super.toString();
    }
    // </editor-fold>
}
