/*
 * Models one submittable form. The JSON constructor reads a form definition into fields, flags,
 * dates and nested payment, font and theme settings; the payload may be a wrapper that also
 * carries earlier submission values. The Parcel constructor and writeToParcel carry the same state
 * between Android components. Payment helpers derive convenience fees and discounts from the
 * payment configuration plus choices stored later through setters, such as an accepted fee, an
 * applied discount or a recurring schedule. Availability checks combine the active, public and
 * draft flags with the submission window, and field lookups search top-level fields and the
 * answers nested inside fieldsets.
 */
package com.norrevex.fmskit.models;

import static com.norrevex.fmskit.utils.Constants.*;
import static com.norrevex.fmskit.utils.KitUtils.convertStringToDate;
import static com.norrevex.fmskit.utils.KitUtils.isNullOrEmpty;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import androidx.core.util.Pair;

import com.braintreepayments.cardform.utils.CardType;
import com.norrevex.fmskit.utils.CompatUtils;
import com.norrevex.fmskit.utils.FMSKitObjectInterface;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Identity is the id, compared case-insensitively by equals and hashCode, while natural ordering
 * sorts by event date, then submission end date, then name.
 */
public class FormObject implements Parcelable, Comparable<FormObject>, FMSKitObjectInterface {
    /**
     * Lets Android rebuild instances from a Parcel; createFromParcel defers to the protected
     * Parcel constructor, so the read order there governs what comes back.
     */
    public static final Creator<FormObject> CREATOR = new Creator<FormObject>() {
        @Override
        public FormObject createFromParcel(Parcel in) {
            return new FormObject(in);
        }

        @Override
        public FormObject[] newArray(int size) {
            return new FormObject[size];
        }
    };
    /**
     * Marks that no remaining-registrants count was received; it is the field's default and is
     * parceled unchanged.
     */
    public static final int REMAINING_REGISTRANTS_NOT_APPLICABLE = -1;

    /**
     * JSON parsing always builds this list from the required fields array, and the field lookup
     * methods iterate it directly.
     */
    private List<FieldObject> fields;
    /**
     * Set only when the JSON carried submission values; otherwise JSON parsing leaves it null.
     */
    private List<SubmissionValueObject> submissionValues;
    /**
     * The user's opt-in to the convenience fee; it is read only through
     * hasAcceptedConvenienceFee(), which also requires the fee to be enabled.
     */
    private boolean hasAcceptedConvenienceFee;
    /**
     * Discount applied through setUsedDiscountObject; null means none is applied, and
     * removeDiscountCode resets it to null.
     */
    private DiscountObject usedDiscountObject;
    /**
     * Assigned after construction; hasSubmitRequestId treats null or empty as absent.
     */
    private String submitRequestId;
    private String token;
    private String id;
    private String clientId;
    private String description;
    private String friendlyName;
    private String maxSubmissionsMessage;
    private String name;
    private String submitButtonText;
    private String successMessage;
    private String imageUrl;
    private PaymentConfigurationObject paymentConfiguration;
    private FontSettingsObject fontSettings;
    private ThemeSettingsObject themeSettings;
    /**
     * Category ids for the form; JSON parsing always creates the list, which is empty when the key
     * is missing.
     */
    private ArrayList<String> categories;
    /**
     * The three dates may be null; the parcel stores a null date as -1 milliseconds.
     */
    private Date submissionStartDate;
    private Date submissionEndDate;
    private Date eventDate;
    /**
     * True only when the JSON flag is set and the image URL is non-blank.
     */
    private boolean hasImage;
    /**
     * Mirrors whether the JSON had an event date, so eventDate is set whenever this is true after
     * JSON parsing.
     */
    private boolean hasOccurrenceDate;
    private boolean hasSubmissions;
    /**
     * When true, timeZoneId selects the zone of the calendar used for the current time in the date
     * checks.
     */
    private boolean hasTimeZoneId;
    private boolean allowRecurring;
    private int maxSubmissions;
    private boolean maxSubmissionsReached;
    private boolean isActive;
    private boolean isDraft;
    private boolean isPublic;
    private boolean isPaymentEnabled;
    private String timeZoneId;
    private int remainingRegistrants = REMAINING_REGISTRANTS_NOT_APPLICABLE;

    private String createdByUserId;
    private String modifiedByUserId;
    private boolean makePaymentRecurring;
    private String recurringPaymentDescription;
    /**
     * Starts at -1 until setRecurringPaymentFrequency stores a value.
     */
    private int recurringPaymentFrequency = -1;
    private int recurringPaymentInstallments;
    private String recurringPaymentStartDate;
    private String recurringPaymentSecondStartDate;

    /**
     * Reads values in exactly the order writeToParcel writes them: strings, booleans as bytes,
     * ints, the time zone id, the three dates as epoch milliseconds, then lists and nested
     * parcelables. Reordering either side without the other shifts and corrupts every value after
     * the change.
     */
    protected FormObject(Parcel in) {
        id = in.readString();
        clientId = in.readString();
        createdByUserId = in.readString();
        description = in.readString();
        friendlyName = in.readString();
        imageUrl = in.readString();
        maxSubmissionsMessage = in.readString();
        modifiedByUserId = in.readString();
        name = in.readString();
        recurringPaymentDescription = in.readString();
        recurringPaymentStartDate = in.readString();
        recurringPaymentSecondStartDate = in.readString();
        submitButtonText = in.readString();
        successMessage = in.readString();
        submitRequestId = in.readString();
        token = in.readString();

        // Each boolean travels as one byte, with any nonzero value meaning true.
        allowRecurring = in.readByte() != 0;
        hasOccurrenceDate = in.readByte() != 0;
        hasImage = in.readByte() != 0;
        hasAcceptedConvenienceFee = in.readByte() != 0;
        hasSubmissions = in.readByte() != 0;
        hasTimeZoneId = in.readByte() != 0;
        isActive = in.readByte() != 0;
        isDraft = in.readByte() != 0;
        isPublic = in.readByte() != 0;
        isPaymentEnabled = in.readByte() != 0;
        makePaymentRecurring = in.readByte() != 0;
        maxSubmissionsReached = in.readByte() != 0;

        remainingRegistrants = in.readInt();
        maxSubmissions = in.readInt();
        recurringPaymentInstallments = in.readInt();
        recurringPaymentFrequency = in.readInt();
        timeZoneId = in.readString();

        // -1 is read back as a null date, matching how writeToParcel encodes a missing date.
        long temp;
        temp = in.readLong();
        eventDate = temp == -1 ? null : new Date(temp);
        temp = in.readLong();
        submissionEndDate = temp == -1 ? null : new Date(temp);
        temp = in.readLong();
        submissionStartDate = temp == -1 ? null : new Date(temp);

        categories = in.createStringArrayList();
        // Each nested parcelable is read with its own class's loader so that the framework can
        // instantiate it.
        usedDiscountObject = in.readParcelable(DiscountObject.class.getClassLoader());
        paymentConfiguration = in.readParcelable(PaymentConfigurationObject.class.getClassLoader());
        fontSettings = in.readParcelable(FontSettingsObject.class.getClassLoader());
        themeSettings = in.readParcelable(ThemeSettingsObject.class.getClassLoader());
        fields = in.createTypedArrayList(FieldObject.CREATOR);
        submissionValues = in.createTypedArrayList(SubmissionValueObject.CREATOR);
    }

    /**
     * Any failure, including a missing id or fields array, is rethrown as a plain Exception whose
     * message is the cause's message wrapped as "FormObject: <...>". The original exception is not
     * attached as the cause.
     */
    public FormObject(JSONObject jsonObject) throws Exception {
        try {
            // When submission values are present the payload is a wrapper: the values are parsed
            // first, then parsing switches to the nested form object, so every later key is read
            // from that inner object.
            if (jsonObject.has(submissionValuesParam)) {
                JSONArray submissionValueArray = jsonObject.getJSONArray(submissionValuesParam);
                submissionValues = new ArrayList<>();
                for (int i = 0; i < submissionValueArray.length(); ++i) {
                    submissionValues.add(new SubmissionValueObject(submissionValueArray.getJSONObject(i)));
                }
                // The form itself is nested under its own key in this case
                jsonObject = jsonObject.getJSONObject(formParam);
            }
            // The id is required; getString throws when it is absent, which aborts construction.
            id = jsonObject.getString(idParam);

            hasAcceptedConvenienceFee = false;

            if (jsonObject.has(clientIdParam))
                clientId = jsonObject.getString(clientIdParam);

            if (jsonObject.has(tokenParam))
                token = jsonObject.getString(tokenParam);

            if (jsonObject.has(createdByUserIdParam))
                createdByUserId = jsonObject.getString(createdByUserIdParam);

            // When a time zone id is present, the calendar that holds the parsed dates is created
            // in that zone; otherwise it uses the US-locale default.
            hasTimeZoneId = jsonObject.has(timeZoneIdParam);
            Calendar timeSubmission = Calendar.getInstance(Locale.US);
            if (hasTimeZoneId) {
                timeZoneId = jsonObject.getString(timeZoneIdParam);
                timeSubmission = Calendar.getInstance(DesugarTimeZone.getTimeZone(timeZoneId));
            }

            hasOccurrenceDate = jsonObject.has(eventDateParam);
            if (hasOccurrenceDate) {
                // The event date and both submission-window dates are parsed with the
                // DATE_TIME_EVENT format and copied out through the shared calendar.
                timeSubmission.setTime(convertStringToDate(jsonObject.getString(eventDateParam), KitUtils.DateFormatType.DATE_TIME_EVENT));
                eventDate = timeSubmission.getTime();
            }

            if (jsonObject.has(submissionEndUtcParam)) {
                timeSubmission.setTime(convertStringToDate(jsonObject.getString(submissionEndUtcParam), KitUtils.DateFormatType.DATE_TIME_EVENT));
                submissionEndDate = timeSubmission.getTime();
            }

            if (jsonObject.has(submissionStartUtcParam)) {
                timeSubmission.setTime(convertStringToDate(jsonObject.getString(submissionStartUtcParam), KitUtils.DateFormatType.DATE_TIME_EVENT));
                submissionStartDate = timeSubmission.getTime();
            }

            if (jsonObject.has(descriptionParam))
                description = jsonObject.getString(descriptionParam);

            if (jsonObject.has(friendlyNameParam))
                friendlyName = jsonObject.getString(friendlyNameParam);

            // The raw text is stored first so that it survives if the HTML conversion throws; on
            // success it is replaced by the converted text.
            if (jsonObject.has(maxSubmissionsMessageParam)) {
                maxSubmissionsMessage = jsonObject.getString(maxSubmissionsMessageParam);
                try {
                    maxSubmissionsMessage = CompatUtils.fromHtml(jsonObject.getString(maxSubmissionsMessageParam), Html.FROM_HTML_MODE_COMPACT).toString();
                } catch (Exception ignored) {
                }
            }

            if (jsonObject.has(modifiedByUserIdParam))
                modifiedByUserId = jsonObject.getString(modifiedByUserIdParam);

            if (jsonObject.has(nameParam))
                name = jsonObject.getString(nameParam);

            if (jsonObject.has(submitButtonTextParam))
                submitButtonText = jsonObject.getString(submitButtonTextParam);

            // Uses the same raw-text fallback as the max submissions message.
            if (jsonObject.has(successMessageParam)) {
                successMessage = jsonObject.getString(successMessageParam);
                try {
                    successMessage = CompatUtils.fromHtml(jsonObject.getString(successMessageParam), Html.FROM_HTML_MODE_COMPACT).toString();
                } catch (Exception ignored) {
                }
            }

            if (jsonObject.has(allowRecurringParam))
                allowRecurring = jsonObject.getBoolean(allowRecurringParam);

            // A true hasImage flag requires the imageUrl key to be present, because getString
            // throws otherwise. imageUrl stays null unless the URL is non-blank.
            if (jsonObject.has(hasImageParam)) {
                hasImage = jsonObject.getBoolean(hasImageParam) && !KitUtils.isNullOrEmptyOrWhitespace(jsonObject.getString(imageUrlParam));
                if (hasImage)
                    imageUrl = jsonObject.getString(imageUrlParam);
            }

            if (jsonObject.has(hasSubmissionsParam))
                hasSubmissions = jsonObject.getBoolean(hasSubmissionsParam);

            // These defaults apply when the keys are absent: active and public default to true and
            // draft to false, so a minimal payload produces a form that is available within its
            // window.
            isActive = true;
            if (jsonObject.has(isActiveParam))
                isActive = jsonObject.getBoolean(isActiveParam);

            isDraft = false;
            if (jsonObject.has(isDraftParam))
                isDraft = jsonObject.getBoolean(isDraftParam);

            isPublic = true;
            if (jsonObject.has(isPublicParam))
                isPublic = jsonObject.getBoolean(isPublicParam);

            if (jsonObject.has(isPaymentEnabledParam))
                isPaymentEnabled = jsonObject.getBoolean(isPaymentEnabledParam);

            if (jsonObject.has(maxSubmissionsReachedParam))
                maxSubmissionsReached = jsonObject.getBoolean(maxSubmissionsReachedParam);

            // Read from a literal key; remainingRegistrants keeps -1 when the key is absent.
            if (jsonObject.has("remainingRegistrants"))
                remainingRegistrants = jsonObject.getInt("remainingRegistrants");

            if (jsonObject.has(maxSubmissionsParam))
                maxSubmissions = jsonObject.getInt(maxSubmissionsParam);

            categories = new ArrayList<>();
            if (jsonObject.has(categoriesParam)) {
                JSONArray categoryArray = jsonObject.getJSONArray(categoriesParam);
                for (int i = 0; i < categoryArray.length(); ++i)
                    categories.add(categoryArray.getString(i));
            }

            // An empty nested object counts as absent and leaves the setting null. For payment,
            // this makes hasPaymentConfiguration() false, which turns off fees, discounts and
            // recurring payments.
            if (jsonObject.has(paymentConfigurationParam)) {
                JSONObject paymentConfigurationJsonObject = jsonObject.getJSONObject(paymentConfigurationParam);
                if (paymentConfigurationJsonObject.length() > 0) {
                    paymentConfiguration = new PaymentConfigurationObject(paymentConfigurationJsonObject);
                }
            }

            if (jsonObject.has(fontSettingsParam)) {
                JSONObject fontSettingsJsonObject = jsonObject.getJSONObject(fontSettingsParam);
                if (fontSettingsJsonObject.length() > 0) {
                    fontSettings = new FontSettingsObject(fontSettingsJsonObject);
                }
            }

            if (jsonObject.has(themeSettingsParam)) {
                JSONObject themeSettingsJsonObject = jsonObject.getJSONObject(themeSettingsParam);
                if (themeSettingsJsonObject.length() > 0) {
                    themeSettings = new ThemeSettingsObject(jsonObject.getJSONObject(themeSettingsParam));
                }
            }


            // The fields array is mandatory, because getJSONArray throws when it is missing.
            fields = new ArrayList<>();
            JSONArray fieldArray = jsonObject.getJSONArray(fieldsParam);
            FieldObject fieldObject;
            for (int i = 0; i < fieldArray.length(); ++i) {
                fieldObject = new FieldObject(fieldArray.getJSONObject(i));
                fields.add(fieldObject);
            }
        } catch (Exception e) {
            throw new Exception("FormObject: " + "<" + e.getMessage() + ">");
        }
    }

    public void setSubmitRequestId(String submitRequestId) {
        this.submitRequestId = submitRequestId;
    }

    public String getSubmitRequestId() {
        return submitRequestId;
    }

    public String getToken() {
        return token;
    }

    public boolean hasSubmitRequestId() {
        return !isNullOrEmpty(submitRequestId);
    }

    public void setHasAcceptedConvenienceFee(boolean hasAcceptedConvenienceFee) {
        this.hasAcceptedConvenienceFee = hasAcceptedConvenienceFee;
    }

    /**
     * The fee applies only when a payment configuration exists and that configuration enables it.
     */
    public boolean hasConvenienceFee() {
        return hasPaymentConfiguration() && paymentConfiguration.isEnableConvenienceFee();
    }

    public boolean hasBankConvenienceFee() {
        return hasPaymentConfiguration() && paymentConfiguration.isEnableConvenienceFee();
    }

    public boolean hasPaymentConfiguration() {
        return paymentConfiguration != null;
    }

    /**
     * A stored acceptance is ignored unless the fee is currently enabled, so setting it to true on
     * a form without a fee still reads false.
     */
    public boolean hasAcceptedConvenienceFee() {
        return hasConvenienceFee() && hasAcceptedConvenienceFee;
    }

    /**
     * Submit value for the fee: "on" only when the fee exists and was accepted, otherwise "off".
     */
    public String getSubmitParamForConvenienceFee() {
        return hasAcceptedConvenienceFee() ? "on" : "off";
    }

    /**
     * Offered as a choice when the fee is enabled and at least one of the general or bank fees is
     * not required; if both are required, the checkbox is off.
     */
    public boolean hasConvenienceFeeCheckbox() {
        return hasPaymentConfiguration() && paymentConfiguration.isEnableConvenienceFee() &&
                (!paymentConfiguration.isConvenienceFeeRequired() || !paymentConfiguration.isBankConvenienceFeeRequired());
    }

    /**
     * Needs a payment configuration. A percentage fee is formatted with the percentage resource
     * and any other type with the other format; both are filled with the fee amount.
     */
    public String getConvenienceFeeString(Context context) {
        int formatResource = paymentConfiguration.getConvenienceFeeType() == KitUtils.AmountType.Percentage ?
                R.string.percentage_format_string :
                R.string.payment_hidden_format_string;

        return context.getResources().getString(formatResource, paymentConfiguration.getConvenienceFeeAmount());
    }

    /**
     * Needs a payment configuration. A percentage fee scales with the amount, so 3 percent of 50.0
     * gives 1.5; any other type returns the fixed fee whatever the input.
     */
    public double getConvenienceFeeForAmount(double amount) {
        if (paymentConfiguration.getConvenienceFeeType() == KitUtils.AmountType.Percentage) {
            return (paymentConfiguration.getConvenienceFeeAmount() * amount) / 100.;
        } else {
            return paymentConfiguration.getConvenienceFeeAmount();
        }
    }

    /**
     * Pairs the bank fee amount with the type from getConvenienceFeeType() to pick the format
     * resource; it needs a payment configuration.
     */
    public String getBankConvenienceFeeString(Context context) {
        int formatResource = paymentConfiguration.getConvenienceFeeType() == KitUtils.AmountType.Percentage ?
                R.string.percentage_format_string :
                R.string.payment_hidden_format_string;

        return context.getResources().getString(formatResource, paymentConfiguration.getBankConvenienceFeeAmount());
    }

    /**
     * A percentage follows the same type setting as the general fee, so a bank fee of 2 on 200.0
     * gives 4.0; otherwise it returns the fixed bank amount.
     */
    public double getBankConvenienceFeeForAmount(double amount) {
        if (paymentConfiguration.getConvenienceFeeType() == KitUtils.AmountType.Percentage) {
            return (paymentConfiguration.getBankConvenienceFeeAmount() * amount) / 100.;
        } else {
            return paymentConfiguration.getBankConvenienceFeeAmount();
        }
    }

    /**
     * Returns 0 when no discount counts. A percentage discount of 10 on 80.0 gives 8.0, and a
     * fixed discount returns its amount even when that exceeds the input.
     */
    public double getDiscountValueForAmount(double amount) {
        if (!hasUsedDiscountCode()) {
            return 0;
        } else {
            if (usedDiscountObject.getType() == KitUtils.AmountType.Percentage) {
                return (usedDiscountObject.getAmount() * amount) / 100.;
            } else {
                return usedDiscountObject.getAmount();
            }
        }
    }

    public boolean hasDiscounts() {
        return hasPaymentConfiguration() && paymentConfiguration.isDiscountEnabled();
    }

    /**
     * A stored discount counts only while the payment configuration has discounts enabled.
     */
    public boolean hasUsedDiscountCode() {
        return hasDiscounts() && usedDiscountObject != null;
    }

    public void setUsedDiscountObject(DiscountObject usedDiscountObject) {
        this.usedDiscountObject = usedDiscountObject;
    }

    public void removeDiscountCode() {
        this.usedDiscountObject = null;
    }

    /**
     * Dereferences the stored discount, so a discount must have been set first.
     */
    public String getUsedDiscountCode() {
        return usedDiscountObject.getCode();
    }

    /**
     * Needs a payment configuration; this and getAcceptedCardTypes delegate straight to it.
     */
    public KitUtils.PaymentType getAcceptedPaymentType() {
        return paymentConfiguration.getAcceptedPaymentType();
    }

    public List<CardType> getAcceptedCardTypes() {
        return paymentConfiguration.getAcceptedCardTypes();
    }

    public List<FieldObject> getFields() {
        return fields;
    }

    public List<SubmissionValueObject> getSubmissionValues() {
        return submissionValues;
    }

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getMaxSubmissionsMessage() {
        return maxSubmissionsMessage;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Falls back to the literal "Submit" when the server text is null or empty.
     */
    public String getSubmitButtonText() {
        return isNullOrEmpty(submitButtonText) ? "Submit" : submitButtonText;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Recurring payments are allowed only when the form also has a payment configuration.
     */
    public boolean isAllowRecurring() {
        return hasPaymentConfiguration() && allowRecurring;
    }

    public void setMakePaymentRecurring(boolean makePaymentRecurring) {
        this.makePaymentRecurring = makePaymentRecurring;
    }

    public boolean isMakePaymentRecurring() {
        return makePaymentRecurring;
    }

    public void setRecurringPaymentDescription(String recurringPaymentDescription) {
        this.recurringPaymentDescription = recurringPaymentDescription;
    }

    public void setRecurringPaymentFrequency(int recurringPaymentFrequency) {
        this.recurringPaymentFrequency = recurringPaymentFrequency;
    }

    public void setRecurringPaymentInstallments(int recurringPaymentInstallments) {
        this.recurringPaymentInstallments = recurringPaymentInstallments;
    }

    public void setRecurringPaymentStartDate(String recurringPaymentStartDate) {
        this.recurringPaymentStartDate = recurringPaymentStartDate;
    }

    public void setRecurringPaymentSecondStartDate(String recurringPaymentSecondStartDate) {
        this.recurringPaymentSecondStartDate = recurringPaymentSecondStartDate;
    }

    public int getRecurringPaymentFrequency() {
        return recurringPaymentFrequency;
    }

    public int getRecurringPaymentInstallments() {
        return recurringPaymentInstallments;
    }

    public String getRecurringPaymentDescription() {
        return recurringPaymentDescription;
    }

    public String getRecurringPaymentStartDate() {
        return recurringPaymentStartDate;
    }

    public String getRecurringPaymentSecondStartDate() {
        return recurringPaymentSecondStartDate;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public boolean isHasSubmissions() {
        return hasSubmissions;
    }

    /**
     * Used only by isAvailable(), together with isDraft() and isPublic().
     */
    private boolean isActive() {
        return isActive;
    }

    private boolean isDraft() {
        return isDraft;
    }

    private boolean isPublic() {
        return isPublic;
    }

    public boolean isPaymentEnabled() {
        return isPaymentEnabled;
    }

    public boolean isMaxSubmissionsReached() {
        return maxSubmissionsReached;
    }

    /**
     * A null or empty id matches every form, so it acts as no category filter. Otherwise it needs
     * an exact, case-sensitive match in the category list.
     */
    public boolean hasCategory(String id) {
        if (isNullOrEmpty(id))
            return true;

        for (String categoryId : categories) {
            if (categoryId.equals(id))
                return true;
        }
        return false;
    }

    public int getRemainingRegistrants() {
        return remainingRegistrants;
    }

    public int getMaxSubmissions() {
        return maxSubmissions;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public boolean hasOccurrenceDate() {
        return hasOccurrenceDate;
    }

    /**
     * Short month-day text such as "Mar 5", formatted in the default locale and time zone; empty
     * when there is no event date.
     */
    public String getOccurrenceDateString() {
        return hasOccurrenceDate ? new SimpleDateFormat("MMM d").format(eventDate) : "";
    }

    public String getOccurrenceDateLongString() {
        return hasOccurrenceDate ? KitUtils.convertDateToString(eventDate, KitUtils.DateFormatType.DATE_LONG) : "";
    }

    /**
     * The form is open from the submission start through the submission end inclusive, and a
     * missing bound is unlimited. For example, with a start of 9:00 and an end of 17:00, 8:59
     * gives false, exactly 17:00 gives true and 17:01 gives false.
     */
    public boolean isSubmittable() {
        Date today = getTodayInTimeZone();

        if (submissionStartDate != null && today.before(submissionStartDate))
            return false;
        return submissionEndDate == null || !today.after(submissionEndDate);
    }

    /**
     * Requires active, public and not draft, then the time window; the time check runs only when
     * all the flags pass.
     */
    public boolean isAvailable() {
        return isActive() && isPublic() && !isDraft() && isSubmittable();
    }

    /**
     * True when there is no event date; otherwise the day comparison between now and the event
     * date is delegated to KitUtils.
     */
    public boolean isBeforeEventDate() {
        Date today = getTodayInTimeZone();

        return !hasOccurrenceDate || KitUtils.dateIsBeforeOrSameDayAsDate(today, eventDate);
    }

    /**
     * Takes the current time from a calendar in the form's zone when it has one, else from the
     * default calendar.
     */
    private Date getTodayInTimeZone() {
        Calendar timeOfToday = hasTimeZoneId ? Calendar.getInstance(DesugarTimeZone.getTimeZone(timeZoneId)) : Calendar.getInstance();

        return timeOfToday.getTime();
    }

    /**
     * True when the field's fieldset parent id names a field of this form whose type is
     * FieldsetPerson. The loop scans every field rather than stopping at the first match, which
     * gives the same result.
     */
    public boolean isParentPersonFieldset(FieldObject fieldObject) {
        if (fieldObject.getFieldSetParentId() == null) {
            return false;
        }

        boolean isParent = false;
        for (FieldObject field : getFields()) {

            if (field.getId().equals(fieldObject.getFieldSetParentId()) && field.getType().equals(KitUtils.FormFieldType.FieldsetPerson)) {
                isParent = true;
            }

        }

        return isParent;
    }

    public PaymentConfigurationObject getPaymentConfiguration() {
        return paymentConfiguration;
    }

    public FontSettingsObject getFontSettings() {
        return fontSettings;
    }

    public ThemeSettingsObject getThemeSettings() {
        return themeSettings;
    }

    /**
     * Matches ids case-insensitively on top-level fields only, returning the first match or null.
     */
    public FieldObject getFieldWithId(final String fieldId) {
        for (FieldObject field : fields) {
            if (field.getId().equalsIgnoreCase(fieldId))
                return field;
        }

        return null;
    }

    /**
     * Searches by tag lookup id, case-insensitively. Each top-level field is checked first, then
     * the field objects inside each of its fieldset answer entries, and the first hit in that
     * order is returned, or null.
     */
    public FieldObject getFieldWithFieldsetUniqueId(final String fieldId) {

        for (FieldObject field : fields) {

            if (field.getTagLookupId().equalsIgnoreCase(fieldId)) {
                return field;
            }

            if (field.getFieldsetFieldObjectAnswers() != null) {

                for (int i = 0; i < field.getFieldsetFieldObjectAnswers().size(); i++) {
                    for (FieldObject fieldsetFieldObject : field.getFieldsetFieldObjectAnswers().get(i).second) {
                        if (fieldsetFieldObject.getTagLookupId().equalsIgnoreCase(fieldId))
                            return fieldsetFieldObject;
                    }
                }

            }

        }


        return null;
    }

    /**
     * Follows the same search order as getFieldWithFieldsetUniqueId: the top-level tag lookup id
     * first, then the fields nested in the fieldset answers.
     */
    public FieldObject getDependentFieldWithFieldsetUniqueId(final String fieldId) {
        for (FieldObject field : fields) {

            if (field.getTagLookupId().equalsIgnoreCase(fieldId)) {
                return field;
            }

            if (field.getFieldsetFieldObjectAnswers() != null) {

                for (int i = 0; i < field.getFieldsetFieldObjectAnswers().size(); i++) {
                    for (FieldObject fieldsetFieldObject : field.getFieldsetFieldObjectAnswers().get(i).second) {
                        if (fieldsetFieldObject.getTagLookupId().equalsIgnoreCase(fieldId))
                            return fieldsetFieldObject;
                    }
                }

            }

        }

        return null;
    }

    /**
     * Compares ids case-insensitively once the class matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FormObject that = (FormObject) o;
        return id.equalsIgnoreCase(that.id);

    }

    @Override
    public int hashCode() {
        // Lower-cases with Locale.ROOT so that ids equal ignoring case hash alike, which keeps
        // hashCode consistent with equals.
        return id == null ? 0 : id.toLowerCase(Locale.ROOT).hashCode();
    }

    /**
     * Compares event dates only when both forms have one, then submission ends when both have one,
     * otherwise names. For example, a form with an event date compared with one without falls
     * through to the end-date or name check.
     */
    @Override
    public int compareTo(FormObject formObject) {
        if (hasOccurrenceDate && formObject.hasOccurrenceDate)
            return eventDate.compareTo(formObject.getEventDate());
        if (submissionEndDate != null && formObject.submissionEndDate != null)
            return submissionEndDate.compareTo(formObject.submissionEndDate);
        return name.compareTo(formObject.getName());
    }

    @Override
    public String toString() {
        // Appends Object.toString(), which adds the class name and identity hash.
        return "FormObject{ id='" + id + '\'' + ", name='" + name + '\'' + ", description='" + description + '\'' + "} " + super.toString();
    }

    /**
     * Must mirror the Parcel constructor's read order value for value; null dates are written as
     * -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clientId);
        dest.writeString(createdByUserId);
        dest.writeString(description);
        dest.writeString(friendlyName);
        dest.writeString(imageUrl);
        dest.writeString(maxSubmissionsMessage);
        dest.writeString(modifiedByUserId);
        dest.writeString(name);
        dest.writeString(recurringPaymentDescription);
        dest.writeString(recurringPaymentStartDate);
        dest.writeString(recurringPaymentSecondStartDate);
        dest.writeString(submitButtonText);
        dest.writeString(successMessage);
        dest.writeString(submitRequestId);
        dest.writeString(token);

        dest.writeByte(allowRecurring ? (byte) 1 : 0);
        dest.writeByte(hasOccurrenceDate ? (byte) 1 : 0);
        dest.writeByte(hasImage ? (byte) 1 : 0);
        dest.writeByte(hasAcceptedConvenienceFee ? (byte) 1 : 0);
        dest.writeByte(hasSubmissions ? (byte) 1 : 0);
        dest.writeByte(hasTimeZoneId ? (byte) 1 : 0);
        dest.writeByte(isActive ? (byte) 1 : 0);
        dest.writeByte(isDraft ? (byte) 1 : 0);
        dest.writeByte(isPublic ? (byte) 1 : 0);
        dest.writeByte(isPaymentEnabled ? (byte) 1 : 0);
        dest.writeByte(makePaymentRecurring ? (byte) 1 : 0);
        dest.writeByte(maxSubmissionsReached ? (byte) 1 : 0);

        dest.writeInt(remainingRegistrants);
        dest.writeInt(maxSubmissions);
        dest.writeInt(recurringPaymentInstallments);
        dest.writeInt(recurringPaymentFrequency);
        dest.writeString(timeZoneId);

        dest.writeLong(eventDate != null ? eventDate.getTime() : -1);
        dest.writeLong(submissionEndDate != null ? submissionEndDate.getTime() : -1);
        dest.writeLong(submissionStartDate != null ? submissionStartDate.getTime() : -1);

        // Lists and nested objects go last, in the same sequence the constructor reads them.
        dest.writeStringList(categories);
        dest.writeParcelable(usedDiscountObject, flags);
        dest.writeParcelable(paymentConfiguration, flags);
        dest.writeParcelable(fontSettings, flags);
        dest.writeParcelable(themeSettings, flags);
        dest.writeTypedList(fields);
        dest.writeTypedList(submissionValues);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
