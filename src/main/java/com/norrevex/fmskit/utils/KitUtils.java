/*
 * Static helpers for an Android app: screen-density conversion, bitmap rotation, null and empty
 * string checks, date parsing and formatting, hashing and signing, and a letters-only text input
 * filter. The date helpers take a DateFormatType, whose getDateFormat builds a new US-locale
 * SimpleDateFormat on every call. The nested enums map between enum constants, wire names and
 * integer codes. Their fromName and fromValue lookups scan values() in declaration order and fall
 * back to a fixed default instead of returning null.
 */
package com.norrevex.fmskit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.braintreepayments.cardform.utils.CardType;
import com.norrevex.FmsApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONObject;

public class KitUtils {
    /**
     * Scales by densityDpi over the 160 dpi baseline, using the application's resources, so no
     * Context is needed; for example, 10 dp at 480 dpi gives round(10 * 3) = 30 px.
     */
    public static int convertDpToPixel(float dp) {
        DisplayMetrics metrics = FmsApplication.application.getResources().getDisplayMetrics();
        return Math.round(dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Same formula as the one-argument overload, but reads the metrics from the given context.
     */
    @Deprecated
    public static int convertDpToPixel(float dp, Context context){
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        return Math.round(dp*((float) metrics.densityDpi/DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Inverse of the dp conversion, dividing by densityDpi / 160; for example, 30 px at 480 dpi
     * gives round(30 / 3) = 10 dp.
     */
    public static int convertPixelsToDp(float px, Context context){
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        return Math.round(px/((float) metrics.densityDpi/DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Builds a new bitmap from the whole source with the rotation matrix applied, using filtering;
     * for angles other than multiples of 180, width and height swap.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

    }

    public static boolean isNullOrEmpty(final String word) {
        // The literal text "null", in any letter case, also counts as empty, so strings built from
        // a missing JSON value are treated as absent.
        return word == null || word.isEmpty() || word.equalsIgnoreCase("null") ? true : false;
    }


    /**
     * True if the string is null, empty, or contains only whitespace
     */
    public static boolean isNullOrEmptyOrWhitespace(final String word) {
        // The "null" check runs on the untrimmed string, so " null " is not caught by it.
        return word == null ||
                word.isEmpty() ||
                word.trim().length() == 0 ||
                word.equalsIgnoreCase("null");
    }

    /**
     * JSONObject.NULL is rejected first, then the string form goes through isNullOrEmpty, so the
     * text "null" is invalid too.
     */
    public static boolean isValid(final Object data) {
        return data != JSONObject.NULL && !isNullOrEmpty(data.toString());
    }

    public static int getTagIntValue(final Object tagVal) {
        // A null tag gives -1, and any other value is unboxed as an Integer, so a tag of another
        // type throws ClassCastException.
        int tag = tagVal == null ? -1 : (int) tagVal;

        // Only positive tags survive: 5 gives 5, while 0 and negatives give -1.
        return tag > 0 ? tag : -1;
    }


    /**
     * tells if the given string has valid input for the format passed
     */
    public static boolean isValidDateForFormat(final String dateToValidate, final DateFormatType format) {
        SimpleDateFormat sdf = format.getDateFormat();
        // Strict parsing rejects out-of-range fields such as "Feb 30, 2020" instead of rolling
        // them into March; parse(String) still reads only a leading match, so trailing text after
        // a valid date is accepted.
        sdf.setLenient(false);
        try {
            sdf.parse(dateToValidate);
        } catch (ParseException e) {
            return false;
        }

        return true;
    }

    /**
     * convertStringToDate(str, FORMAT) != null tells if this str is valid for the corresponding format
     */
    public static Date convertStringToDate(final String strDate, final DateFormatType format) {

        Date myDate = null;
        // This instance stays lenient, so "Feb 30, 2020" with DATE_YEAR_SHORT_MONTH parses to Mar
        // 1, 2020 rather than null.
        SimpleDateFormat sdf = format.getDateFormat();
        try {
            myDate = sdf.parse(strDate);

        } catch (ParseException e) {
        }

        // Null when parsing failed, because the ParseException is swallowed.
        return myDate;
    }


    public static Date convertStringToDate(final String strDate, final String format) {

        Date myDate = null;

        // Locale.US keeps month and weekday names in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);

        try {
            myDate = sdf.parse(strDate);
        } catch (ParseException e) {

        }

        return myDate;
    }

    public static String convertDateToString(final Date date, final DateFormatType format) {
        SimpleDateFormat sdf = format.getDateFormat();
        return sdf == null ? null : sdf.format(date);
    }

    public static boolean dateIsBeforeOrSameDayAsDate(Date primaryDate, Date secondaryDate) {
        // before compares exact instants, while isSameDay compares calendar days in the default
        // time zone, so a later time on the same day still counts as true.
        return primaryDate.before(secondaryDate) || DateUtils.isSameDay(primaryDate, secondaryDate);
    }

    public static String sanitize(String value) {
        // Null becomes ""; any other string, including whitespace, comes back unchanged.
        return value == null || value.length() == 0 ? "" : value;
    }

    public static boolean isEmptyString(String text) {
        return (text == null || text.length() == 0);
    }

    public static int getThemeColor(final Context context, final int attributeColor) {
        TypedValue value = new TypedValue();
        // The final true follows attribute references through to the final value; if the attribute
        // cannot be resolved, the fresh TypedValue's data stays 0.
        context.getTheme().resolveAttribute(attributeColor, value, true);
        return value.data;
    }

    public static String splitCamelCase(String string) {
        // Splits at case and character-type changes, joins the pieces with spaces and then
        // title-cases each word: "firstName" becomes "First Name", and "HTMLParser" becomes "Html
        // Parser".
        return WordUtils.capitalizeFully(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(string), ' '));
    }

    public static String encodeMD5(final String string) {
        String signatureValue = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset for the bytes, so the same text hashes the same
            // only where that charset matches.
            md.update(string.getBytes());
            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xff turns a signed byte into 0–255 before hex conversion; without
                // it, negative bytes would print as eight hex digits.
                String hx = Integer.toHexString(0xff & byteData[i]);
                while (hx.length() < 2) hx = 0 + hx;
                // Each byte is left-padded to two digits, so 0x0a appends "0a" and the result is
                // always 32 characters.
                sb.append(hx);
            }
            System.out.println(sb.toString());
            signatureValue = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Null if the MD5 algorithm is unavailable.
        return signatureValue;

    }


    public static String getFormattedPaymentNameAmount(String paymentName, double paymentAmount) {
        // Always two decimals; the pattern's decimal separator follows the default locale, and
        // rounding is half-even. For example, ("Dues", 12.5) gives "Dues - $12.50".
        NumberFormat f = new DecimalFormat("0.00");
        String amount = f.format(paymentAmount);
        return paymentName + " - $" + amount;
    }

    public static String encodeHMAC256(String signatureKey, String string) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        // The key arrives Base64-encoded and is decoded to raw bytes before use; malformed Base64
        // or an unusable key makes this method throw.
        byte[] key = Base64.decode(signatureKey, Base64.NO_WRAP);
        SecretKeySpec secret_key = new SecretKeySpec(key, "HmacSHA256");
        sha256_HMAC.init(secret_key);
        // Message bytes use the platform default charset, and the 32-byte MAC is returned as
        // Base64 with no line breaks.
        byte[] hash = sha256_HMAC.doFinal(string.getBytes());
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * Returns an InputFilter that keeps only ASCII letters and spaces from each edit, dropping
     * digits, punctuation and accented letters.
     */
    public static InputFilter getEditTextFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                boolean allSpecificAlphaName = true;
                StringBuilder builder = new StringBuilder(end - start);

                // Walks only the inserted range [start, end) of the source; the existing text in
                // dest is not checked.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isCharAllowed(c))
                    {
                        builder.append(c);

                    } else {
                        allSpecificAlphaName = false;
                    }
                }

                // If all characters are valid, return null, otherwise only return the filtered characters
                boolean allMatch = allSpecificAlphaName;
                if (allMatch) {
                    // Null tells the framework to accept the inserted text unchanged; returning
                    // the builder would also work but would discard the source's spans.
                    return null;
                } else {
                    // When characters were removed from styled input, the kept text is wrapped in
                    // a SpannableString so spans from the source are carried over.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(builder);
                        TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, sp, 0);
                        return sp;
                    } else {
                        return builder;
                    }
                }
            }

            private boolean isCharAllowed(char c) {

                // The pattern is applied to a one-character string, so a match means the character
                // is A–Z, a–z or a space.
                Pattern ps = Pattern.compile("^[a-zA-Z ]+$");
                Matcher ms = ps.matcher(String.valueOf(c));
                return ms.matches();
            }
        };
    }

    /**
     * Named date patterns, all parsed and formatted in the US locale, covering both display
     * strings and the timestamp formats exchanged with web services.
     */
    public enum DateFormatType {
        DATE_TIME("E, MMM d, yyyy 'at' h:mm a"),
        DATE_YEAR("MMMM d, yyyy"),
        DATE_YEAR_SHORT_MONTH("MMM d, yyyy"),
        DATE_LONG("EEEE, MMMM d, yyyy"),
        /**
         * Days and months here have no zero padding, so 5 March formats as "3 5".
         */
        DATE_MEDIUM("M d"),
        DATE_SHORT("MMM dd"),
        TIME("h:mm a"),
        DAY_OF_WEEK("EEEE"),
        DATE_TIME_PAYMENTS("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        DATE_TIME_EVENT("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        DATE_TIME_WEBSERVICES_RECEIVE("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        DATE_TIME_WEBSERVICES_RECEIVE_NO_TIMEZONE("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        /**
         * Unlike the quoted 'Z' patterns, this Z is a real zone offset, so "+0000" or "-0500" must
         * be present.
         */
        DATE_TIME_TIMED_AMOUNTS("yyyy-MM-dd'T'HH:mm:ssZ"),
        DATE_TIME_WEBSERVICES_SEND("MM/dd/yyyy"),
        DATE_TIME_UNIVERSAL("yyyy-MM-dd'T'HH:mm:ss"),
        SERVICE_PLANNING_DIALOG_DATE_UNIVERSAL("EEE, MMM dd"),
        SERVICE_PLANNING_DIALOG_TIME_UNIVERSAL("hh:mma");


        public String format;

        DateFormatType(String format) {
            this.format = format;
        }

        public SimpleDateFormat getDateFormat() {
            // A new instance on each call means callers can change leniency or time zone without
            // affecting others, and no SimpleDateFormat is shared between threads.
            return new SimpleDateFormat(this.format, Locale.US);
        }

        public String getFormat() {
            return format;
        }
    }

    public enum ThemeStyle {
        Light("Light", 1),
        Dark("Dark", 2);

        String mName;
        int mValue;

        ThemeStyle(String name, int value) {
            this.mName = name;
            this.mValue = value;

        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        /**
         * Case-insensitive; an unmatched or null name falls back to Light.
         */
        public static ThemeStyle fromName(String name) {
            for (ThemeStyle val : ThemeStyle.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return ThemeStyle.Light;
        }

        /**
         * Codes other than 1 and 2 fall back to Light.
         */
        public static ThemeStyle fromValue(int value) {
            for (ThemeStyle val : ThemeStyle.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return ThemeStyle.Light;
        }
    }

    public enum UpdateType {

        BaseAmount(1),
        UserInputAmount(2),
        SelectionsAmount(3);

        int mValue;

        UpdateType(int value) {
            this.mValue = value;

        }
    }

    /**
     * Address and name parts of a composite field, each linked to a JSON key and an integer code.
     */
    public enum SubPropertyNames {
        Undefined(0, ""),
        LastName(1, "lastName"),
        FirstName(2, "firstName"),
        AddressLineOne(3, "addressLine1"),
        AddressLineTwo(4, "addressLine2"),
        AddressCity(5, "city"),
        AddressState(6, "state"),
        AddressZipCode(7, "zip");

        int mValue;
        String mName;

        SubPropertyNames(int value, String name) {
            this.mValue = value;
            this.mName = name;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        /**
         * Undefined's name is "", so an empty string maps to it; null matches nothing and also
         * ends at Undefined.
         */
        public static SubPropertyNames fromName(String name) {
            for (SubPropertyNames val : SubPropertyNames.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return SubPropertyNames.Undefined;
        }

        public static SubPropertyNames fromValue(int value) {
            for (SubPropertyNames val : SubPropertyNames.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return SubPropertyNames.Undefined;
        }


    }

    public enum ComparisonType {
        Contains(1),
        DoesNotContain(2),
        Equals(3),
        DoesNotEqual(4),
        GreaterThan(5),
        GreaterThanOrEqual(6),
        LessThan(7),
        LessThanOrEqual(8);


        int mValue;

        ComparisonType(int value) {
            this.mValue = value;

        }

        public int getmValue() {
            return mValue;
        }

        /**
         * Unknown codes fall back to Contains, the first constant.
         */
        public static ComparisonType fromValue(int value) {
            for (ComparisonType val : ComparisonType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return ComparisonType.Contains;
        }
    }

    /**
     * ONCE uses -1, so the repeating types occupy the codes 0 to 5.
     */
    public enum RecurrenceType {
        ONCE(-1, "Once"),
        WEEKLY(0, "Weekly"),
        BIWEEKLY(1, "Bi-Weekly"),
        MONTHLY(2, "Monthly"),
        TWICE_A_MONTH(3, "Twice a Month"),
        QUARTERLY(4, "Quarterly"),
        ANNUALLY(5, "Annually");

        int mValue;
        String mName;

        RecurrenceType(int value, String name) {
            this.mValue = value;
            this.mName = name;
        }

        public int getmValue() {
            return mValue;
        }

        public String getName() {
            return mName;
        }

        public static RecurrenceType fromValue(int value) {
            for (RecurrenceType val : RecurrenceType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return RecurrenceType.ONCE;
        }

        /**
         * Leaves out ONCE and lists the rest in the same order as intValues, so index i in both
         * refers to the same type: index 2 is "Monthly" and code 2.
         */
        public static String[] names() {
            return new String[]{WEEKLY.getName(), BIWEEKLY.getName(), MONTHLY.getName(), TWICE_A_MONTH.getName(), QUARTERLY.getName(), ANNUALLY.getName()};
        }

        public static List<Integer> intValues() {
            return Arrays.asList(WEEKLY.getmValue(), BIWEEKLY.getmValue(), MONTHLY.getmValue(), TWICE_A_MONTH.getmValue(), QUARTERLY.getmValue(), ANNUALLY.getmValue());
        }
    }

    public enum PaymentType {
        CC("cc", 0),
        ACH("ach", 1),
        Both("both", 2),
        Saved("saved", 3),
        Unknown("none", 4),
        PayLater("payLater", 5);

        String mName;
        int mValue;

        PaymentType(String name, int value) {
            this.mName = name;
            this.mValue = value;
        }

        /**
         * Matches the wire names case-insensitively; "none" and any unmatched name both give
         * Unknown.
         */
        public static PaymentType fromName(String name) {
            for (PaymentType val : PaymentType.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return Unknown;
        }

        public static PaymentType fromValue(int value) {
            for (PaymentType val : PaymentType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return Unknown;
        }

        public String getmName() {
            return mName;
        }
    }

    /**
     * Each account type has a wire name, a display name and an integer code; Unknown carries empty
     * names.
     */
    public enum BankAccountType {
        Checking("checking", "Personal Checking", 0),
        Savings("savings", "Personal Savings", 1),
        CorporateChecking("corporateChecking", "Corporate Checking", 2),
        CorporateSavings("corporateSavings", "Corporate Savings", 3),
        Unknown("", "", 4);

        String mName, mFriendlyName;
        int mValue;


        BankAccountType(String name, String friendlyName, int value) {
            this.mName = name;
            this.mFriendlyName = friendlyName;
            this.mValue = value;
        }


        public String getmName() {
            return mName;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmFriendlyName() {
            return mFriendlyName;
        }

        /**
         * Excludes Unknown, and the array index equals each type's code, 0 to 3, so a picker
         * position can go straight to fromValue.
         */
        public static String[] getFriendlyNames() {
            return new String[]{Checking.getmFriendlyName(), Savings.getmFriendlyName(), CorporateChecking.getmFriendlyName(), CorporateSavings.getmFriendlyName()};
        }

        /**
         * An empty name matches Unknown's "" as well as the fallback.
         */
        public static BankAccountType fromName(String name) {
            for (BankAccountType val : BankAccountType.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return Unknown;
        }

        public static BankAccountType fromValue(int value) {
            for (BankAccountType val : BankAccountType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return Unknown;
        }
    }

    public enum AcceptedCardType {
        VisaCard(Constants.visaCard),
        MasterCard(Constants.mastercardCard),
        AmexCard(Constants.americanExpressCard),
        DiscoverCard(Constants.discoverCard);

        String mName;

        AcceptedCardType(String name) {
            this.mName = name;
        }

        public String getmName() {
            return mName;
        }

        /**
         * Unmatched names fall back to VisaCard rather than signalling an unsupported card.
         */
        public static AcceptedCardType fromName(String name) {
            for (AcceptedCardType val : AcceptedCardType.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return VisaCard;
        }

        /**
         * Maps the card-form library's detected type onto this app's four accepted types; any
         * other detected type is reported as VisaCard.
         */
        public static AcceptedCardType fromExternalType(final CardType value) {
            switch (value) {

                case VISA: {
                    return AcceptedCardType.VisaCard;
                }
                case MASTERCARD: {
                    return AcceptedCardType.MasterCard;
                }

                case AMEX: {
                    return AcceptedCardType.AmexCard;
                }

                case DISCOVER: {
                    return AcceptedCardType.DiscoverCard;
                }


                default:
                    return AcceptedCardType.VisaCard;
            }
        }
    }

    public enum AmountType {
        Percentage("percentage", 1),
        Absolute("absolute", 2),
        Dollar("dollar", 3);
        String mName;
        int mValue;

        AmountType(String name, int value) {
            this.mName = name;
            this.mValue = value;

        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static AmountType fromName(String name) {
            for (AmountType val : AmountType.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }
            return AmountType.Percentage;
        }

        public static AmountType fromValue(int value) {
            for (AmountType val : AmountType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            return AmountType.Percentage;
        }
    }

    public enum FormFieldType {
        Text("text", 0),
        Memo("memo", 1),
        PersonName("person-name", 2),
        Email("email", 3),
        Tel("tel", 4),
        Letters("letters", 5),
        Checkbox("checkbox", 6),
        Radio("radio", 7),
        Dropdown("dropdown", 8),
        Section("section", 9),
        Static("static", 10),
        Divider("divider", 11),
        EmptySpace("empty-space", 12),
        StarRating("starrating", 13),
        Address("address", 14),
        PaymentHidden("payment-hidden", 15),
        PaymentUser("payment-user", 16),
        PaymentList("payment-list", 17),
        PaymentListButton("payment-list-button", 18),
        PaymentListRadio("payment-list-radio", 19),
        PaymentListDropdown("payment-list-dropdown", 20),
        PaymentListCheckbox("payment-list-checkbox", 21),
        FundDropdown("fund-dropdown", 22),
        PaymentCalculated("payment-calculated", 23),
        Date("date", 24),
        Numbers("numbers", 25),

        //Fieldset
        FieldsetBasic("fieldset", 26),
        FieldsetPerson("person-fieldset", 27),

        FileUpload("file-upload", 28),
        /**
         * Shares code 28 with FileUpload; since fromValue scans in declaration order,
         * fromValue(28) returns FileUpload.
         */
        DigitalSignature("digital-signature", 28),
        SignupSlot("signup-slot", 29),

        /**
         * Returned by fromName for names that match no constant and no alias.
         */
        UnknownField("unknown-field", 99);

        private static final String BASIC_FIELDSET = "basic-fieldset";
        private static final  String PERSON_NAME_FIELDSET ="person-fieldset-person-name";

        private int mValue;
        private String mName;

        FormFieldType(String name, int value) {
            this.mValue = value;
            this.mName = name;
        }

        @Override
        public String toString() {
            // Returns the wire name, such as "person-name", instead of the constant name, so
            // string concatenation and logging show the server form.
            return mName;
        }

        public static FormFieldType fromValue(int value) {
            for (FormFieldType val : FormFieldType.values()) {
                if (val.mValue == value) {
                    return val;
                }
            }
            // Unknown codes fall back to Text, while unknown names in fromName fall back to
            // UnknownField.
            return Text;
        }

        /**
         * Aliases are checked only after no constant matches, so a constant with the same name
         * would take precedence over them.
         */
        public static FormFieldType fromName(String name) {
            for (FormFieldType val : FormFieldType.values()) {
                if (val.mName.equalsIgnoreCase(name)) {
                    return val;
                }
            }

            // "basic-fieldset" and "person-fieldset-person-name" have no own type and are treated as "Text"
            if(BASIC_FIELDSET.equalsIgnoreCase(name) || PERSON_NAME_FIELDSET.equalsIgnoreCase(name) ){
                return FormFieldType.Text;
            }
            return UnknownField;
        }
    }
}
