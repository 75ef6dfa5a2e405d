/*
 * Holds a payment setup: which payment kinds, card brands and recurrence frequencies are accepted,
 * and how convenience fees apply. It is read once from a JSON object and then passed between
 * Android components as a Parcelable. The JSON constructor fills every field and throws a prefixed
 * exception if a required key is absent; the getters only read the fields afterwards. The fee
 * amounts and fee type exist only when the convenience-fee flag is set, so both the JSON path and
 * the parcel path test that flag before touching them. writeToParcel and the Parcel constructor
 * must keep the same field order, because the parcel carries no field names.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.cardform.utils.CardType;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils.AmountType;
import com.norrevex.fmskit.utils.KitUtils.PaymentType;
import com.norrevex.fmskit.utils.KitUtils.RecurrenceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentConfigurationObject implements Parcelable {
    /**
     * Both amounts stay 0.0 unless enableConvenienceFee was true when the object was built.
     */
    private double convenienceFeeAmount;
    private double bankConvenienceFeeAmount;
    /**
     * Null whenever enableConvenienceFee is false, which is why toString checks it before use.
     */
    private AmountType convenienceFeeType;
    private PaymentType acceptedPaymentType;
    private boolean enableConvenienceFee;
    private boolean acceptedConvenienceFee;
    private boolean convenienceFeeRequired;
    private boolean bankConvenienceFeeRequired;
    private boolean isDiscountEnabled;
    private boolean acceptsCreditCards;
    private boolean acceptsAch;
    private boolean acceptsPayLater;
    /**
     * Integer codes, taken from the JSON array or, when that key is absent, from
     * RecurrenceType.intValues().
     */
    private List<Integer> frequencies;

    /**
     * Keyed by the four card-brand constants; both constructors fill every one of those keys, so
     * getAcceptedCardTypes and writeToParcel look them up directly.
     */
    private HashMap<String, Boolean> acceptedCardTypes;

    /**
     * getBoolean, getDouble and getString throw when a key is missing or has the wrong type, so
     * all eight flags, the payment type and the four card-brand entries are required.
     */
    PaymentConfigurationObject(JSONObject jsonObject) throws Exception {
        try {
            this.enableConvenienceFee = jsonObject.getBoolean(Constants.enableConvenienceFeeParam);
            this.acceptedConvenienceFee = jsonObject.getBoolean(Constants.acceptedConvenienceFeeParam);
            this.convenienceFeeRequired = jsonObject.getBoolean(Constants.convenienceFeeRequiredParam);
            this.bankConvenienceFeeRequired = jsonObject.getBoolean(Constants.bankConvenienceFeeRequiredParam);
            this.isDiscountEnabled = jsonObject.getBoolean(Constants.isDiscountEnabledParam);
            this.acceptsCreditCards = jsonObject.getBoolean(Constants.acceptsCreditCardsParam);
            this.acceptsAch = jsonObject.getBoolean(Constants.acceptsAchParam);
            this.acceptsPayLater = jsonObject.getBoolean(Constants.acceptsPayLater);

            // Fee values are read only when fees are enabled; otherwise the amounts stay 0.0, the
            // type stays null, and those keys need not be present.
            if (enableConvenienceFee) {
                this.convenienceFeeAmount = jsonObject.getDouble(Constants.convenienceFeeAmountParam);
                this.bankConvenienceFeeAmount = jsonObject.getDouble(Constants.bankConvenienceFeeAmountParam);
                this.convenienceFeeType = AmountType.fromName(jsonObject.getString(Constants.convenienceFeeTypeParam));
            }

            this.acceptedPaymentType = PaymentType.fromName(jsonObject.getString(Constants.acceptedPaymentTypeParam));

            this.acceptedCardTypes = new HashMap<>();

            JSONObject acceptedCardTypesObject = jsonObject.getJSONObject(Constants.acceptedCardTypesParam);
            this.acceptedCardTypes.put(Constants.visaCard, acceptedCardTypesObject.getBoolean(Constants.visaCard));
            this.acceptedCardTypes.put(Constants.mastercardCard, acceptedCardTypesObject.getBoolean(Constants.mastercardCard));
            this.acceptedCardTypes.put(Constants.americanExpressCard, acceptedCardTypesObject.getBoolean(Constants.americanExpressCard));
            this.acceptedCardTypes.put(Constants.discoverCard, acceptedCardTypesObject.getBoolean(Constants.discoverCard));

            this.frequencies = new ArrayList<>();
            // The frequencies key is optional: an array [1, 3] gives the list [1, 3], while a
            // missing key replaces the empty list with RecurrenceType.intValues().
            if (jsonObject.has("frequencies")) {
                JSONArray frequenciesArray = jsonObject.getJSONArray("frequencies");
                for (int i = 0; i < frequenciesArray.length(); i++) {
                    frequencies.add(frequenciesArray.getInt(i));
                }
            } else {
                this.frequencies = RecurrenceType.intValues();
            }

        } catch (Exception e) {
            // Any failure, including a JSONException from a missing key, surfaces as a plain
            // Exception whose message starts with the class name and wraps the original message in
            // angle brackets.
            throw new Exception("PaymentConfigurationObject: <" + e.getMessage() + '>');
        }
    }

    //Getters

    public double getConvenienceFeeAmount() {
        return convenienceFeeAmount;
    }

    public double getBankConvenienceFeeAmount() {
        return bankConvenienceFeeAmount;
    }

    public AmountType getConvenienceFeeType() {
        return convenienceFeeType;
    }

    public PaymentType getAcceptedPaymentType() {
        return acceptedPaymentType;
    }

    public boolean isEnableConvenienceFee() {
        return enableConvenienceFee;
    }

    public boolean isAcceptedConvenienceFee() {
        return acceptedConvenienceFee;
    }

    public boolean isConvenienceFeeRequired() {
        return convenienceFeeRequired;
    }

    public boolean isBankConvenienceFeeRequired() {
        return bankConvenienceFeeRequired;
    }

    public boolean isDiscountEnabled() {
        return isDiscountEnabled;
    }

    public boolean acceptsCreditCards() {
        return acceptsCreditCards;
    }

    public boolean acceptsAch() {
        return acceptsAch;
    }

    public boolean acceptsPayLater() {
        return acceptsPayLater;
    }

    public List<Integer> getFrequencies() {
        return frequencies;
    }

    /**
     * Builds a new list on each call in the fixed order Visa, Mastercard, Amex, Discover; with
     * Visa and Discover true and the rest false it returns [VISA, DISCOVER].
     */
    public List<CardType> getAcceptedCardTypes() {
        List<CardType> acceptedCardTypes = new ArrayList<>();

        if (this.acceptedCardTypes.get(Constants.visaCard))
            acceptedCardTypes.add(CardType.VISA);
        if (this.acceptedCardTypes.get(Constants.mastercardCard))
            acceptedCardTypes.add(CardType.MASTERCARD);
        if (this.acceptedCardTypes.get(Constants.americanExpressCard))
            acceptedCardTypes.add(CardType.AMEX);
        if (this.acceptedCardTypes.get(Constants.discoverCard))
            acceptedCardTypes.add(CardType.DISCOVER);

        return acceptedCardTypes;
    }

    /**
     * Parcelling part
     */
    PaymentConfigurationObject(Parcel in) {

        // Reads fields in exactly the order writeToParcel writes them; the payment type travels as
        // its name and is mapped back with fromName.
        this.acceptedPaymentType = PaymentType.fromName(in.readString());
        this.enableConvenienceFee = in.readInt() == 1;
        this.acceptedConvenienceFee = in.readInt() == 1;
        this.convenienceFeeRequired = in.readInt() == 1;
        this.bankConvenienceFeeRequired = in.readInt() == 1;
        this.isDiscountEnabled = in.readInt() == 1;
        this.acceptsCreditCards = in.readInt() == 1;
        this.acceptsAch = in.readInt() == 1;
        this.acceptsPayLater = in.readInt() == 1;
        this.frequencies = new ArrayList<>();
        // Fills the list created just above with the values written by writeList.
        in.readList(frequencies, String.class.getClassLoader());
        // enableConvenienceFee has already been read at this point, so this branch matches whether
        // writeToParcel emitted the three fee values.
        if (this.enableConvenienceFee) {
            this.convenienceFeeAmount = in.readDouble();
            this.bankConvenienceFeeAmount = in.readDouble();
            // The fee type travels as its integer value, unlike the payment type, which travels as
            // its name.
            this.convenienceFeeType = AmountType.fromValue(in.readInt());
        }

        this.acceptedCardTypes = new HashMap<>();
        // The four brand flags follow in the same Visa, Mastercard, Amex, Discover order that
        // writeToParcel uses.
        this.acceptedCardTypes.put(Constants.visaCard, in.readInt() == 1);
        this.acceptedCardTypes.put(Constants.mastercardCard, in.readInt() == 1);
        this.acceptedCardTypes.put(Constants.americanExpressCard, in.readInt() == 1);
        this.acceptedCardTypes.put(Constants.discoverCard, in.readInt() == 1);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static Creator<PaymentConfigurationObject> CREATOR = new Creator<PaymentConfigurationObject>() {
        @Override
        public PaymentConfigurationObject createFromParcel(Parcel source) {
            return new PaymentConfigurationObject(source);
        }

        @Override
        public PaymentConfigurationObject[] newArray(int size) {
            return new PaymentConfigurationObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        out.writeString(this.acceptedPaymentType.getmName());
        out.writeInt(this.enableConvenienceFee ? 1 : 0);
        out.writeInt(this.acceptedConvenienceFee ? 1 : 0);
        out.writeInt(this.convenienceFeeRequired ? 1 : 0);
        out.writeInt(this.bankConvenienceFeeRequired ? 1 : 0);
        out.writeInt(this.isDiscountEnabled ? 1 : 0);
        out.writeInt(this.acceptsCreditCards ? 1 : 0);
        out.writeInt(this.acceptsAch ? 1 : 0);
        out.writeInt(this.acceptsPayLater ? 1 : 0);
        out.writeList(this.frequencies);

        // The whole block is skipped when fees are disabled, so convenienceFeeType, which is null
        // in that case, is never dereferenced here.
        if (this.enableConvenienceFee) {
            out.writeDouble(this.convenienceFeeAmount);
            out.writeDouble(this.bankConvenienceFeeAmount);
            out.writeInt(this.convenienceFeeType.getmValue());
        }

        out.writeInt(this.acceptedCardTypes.get(Constants.visaCard) ? 1 : 0);
        out.writeInt(this.acceptedCardTypes.get(Constants.mastercardCard) ? 1 : 0);
        out.writeInt(this.acceptedCardTypes.get(Constants.americanExpressCard) ? 1 : 0);
        out.writeInt(this.acceptedCardTypes.get(Constants.discoverCard) ? 1 : 0);
    }

    @Override
    public String toString() {
        // The fee type may be null, so it prints as null instead of calling getmName on it.
        return "PaymentConfigurationObject{" +
                " convenienceFeeAmount='" + convenienceFeeAmount + '\'' +
                " bankConvenienceFeeAmount='" + bankConvenienceFeeAmount + '\'' +
                ", convenienceFeeType='" + (convenienceFeeType != null ? convenienceFeeType.getmName() : null) + '\'' +
                ", acceptedPaymentType='" + acceptedPaymentType.getmName() + '\'' +
                ", enableConvenienceFee='" + enableConvenienceFee + '\'' +
                ", acceptedConvenienceFee='" + acceptedConvenienceFee + '\'' +
                ", convenienceFeeRequired='" + convenienceFeeRequired + '\'' +
                ", bankConvenienceFeeRequired='" + bankConvenienceFeeRequired + '\'' +
                ", isDiscountEnabled='" + isDiscountEnabled + '\'' +
                ", acceptsCreditCards='" + acceptsCreditCards + '\'' +
                ", acceptsAch='" + acceptsAch + '\'' +
                ", acceptsPayLater='" + acceptsPayLater + '\'' +
                "} " + super.toString();
    }
}
