/*
 * Models one form field parsed from a JSON object, together with the answer state the user builds
 * up while filling it in. The JSON constructor reads scalar settings first, because the raw type
 * string and the isConditional and isPaymentField flags decide which child lists (fieldset
 * children, conditions, payment items, slots, options, fund dropdown, file upload) are then
 * parsed. Callers record selections as positions in answerIndices, and the selection helpers turn
 * those positions back into items or options. The selection-change handlers adjust item quantities
 * and pass the change down to nested fieldset fields. The Parcel constructor and writeToParcel
 * must read and write the same values in the same order, with the same type and flag checks
 * deciding which lists are present.
 */
package com.norrevex.fmskit.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.KitUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Equality and hashing use only the id, compared without regard to case, so two fields with the
 * same id in different case are treated as the same field in sets and maps.
 */
public class FieldObject implements Parcelable {

    public static final String FOOTER = "FOOTER";
    public static final String HEADER = "HEADER";
    public static final String BOTTOM_AMOUNT = "BOTTOM_AMOUNT";
    public static final String BOTTOM_NAME = "BOTTOM_NAME";
    public static final String BOTTOM_CONTAINER_SET = "BOTTOM_CONTAINER_SET";
    public static final String END = "END";

    /**
     * Rebuilds a field through the package-private Parcel constructor, which reads values in the
     * order writeToParcel wrote them.
     */
    public static Parcelable.Creator<FieldObject> CREATOR = new Parcelable.Creator<FieldObject>() {
        @Override
        public FieldObject createFromParcel(Parcel source) {
            return new FieldObject(source);
        }

        @Override
        public FieldObject[] newArray(int size) {
            return new FieldObject[size];
        }
    };

    /**
     * Required key in the JSON: getString throws when it is missing, and the constructor turns
     * that into its wrapped Exception.
     */
    private String id;
    private String name;
    private String content;
    private String duplicateText;
    private String placeholder;
    private String helpText;
    /**
     * Raw type string; getType resolves it through FormFieldType.fromName on every call instead of
     * caching the enum value.
     */
    private String type;
    /**
     * Base price; getAmount returns a matching timed amount in its place when one applies.
     */
    private double amount;
    private double amountCalculatedSubtotal;
    private int totalAllowed;
    private int itemsQuantity;
    private int itemsUsed;
    private int maxLength;
    private int minLength;
    private int maxQuantity;
    private boolean countAsRegistrants;
    private boolean isConditional;
    private boolean isPaymentField;
    private boolean matchAllConditions;
    private boolean otherAmountTaxDeductible;
    private boolean readOnly;
    private boolean required;
    private boolean showOtherOption;
    private boolean taxDeductible;
    /**
     * Set to a list by both constructors, even when empty, so getAmount can loop over it without a
     * null check.
     */
    private List<TimedAmountObject> timedAmounts;
    /**
     * Only built for payment fields whose type is one of the payment list types; it may end with
     * an extra "other" entry.
     */
    private List<PaymentItemObject> items;
    /**
     * Only built for radio, dropdown and checkbox fields; the "other" entry, when present, is
     * always last.
     */
    private List<OptionObject> options;
    private List<Slot> slots;
    private List<ConditionObject> conditions;
    private FundFormObjectList fundFormObjects;
    /**
     * Maps a fund id to the donation entered for it; a second put for the same fund replaces the
     * earlier amount.
     */
    private HashMap<Integer, Double> fundDonationsMap;
    private FundDropdownObject fundDropdownOptions;
    private FileUploadOptionsObject fileUploadOptions;
    /**
     * Normal answer text; getAnswer returns otherAnswer instead whenever otherAnswerSelected is
     * true.
     */
    private String answer;
    private String otherAnswer;
    private boolean otherAnswerSelected;
    private String answerName;
    /**
     * Positions into items or options, depending on the field kind; getSelectedPaymentItems,
     * getSelectedOptions and the isXSelected checks all read it.
     */
    private Integer[] answerIndices;
    private JSONObject originalJsonData;
    private String fieldSetParentId;
    private String fieldPairLookupId;
    private boolean isFieldsetChildField;
    private int fieldsetIterationNumber;
    /**
     * Template child fields of a fieldset, parsed once from the JSON "fields" array.
     */
    private List<FieldObject> fieldsetFieldObjects;
    /**
     * One entry per fieldset iteration, each pairing a string with that iteration's own field
     * list; entries or their lists may be null and are skipped by the handlers.
     */
    private List<Pair<String, List<FieldObject>>> fieldsetFieldObjectAnswers;

    /**
     * Any parse failure, including one inside a nested child field, is rethrown as a plain
     * Exception whose message wraps the cause, e.g. a missing id gives "FieldObject: <...>" around
     * the JSON error text.
     */
    public FieldObject(JSONObject jobj) throws Exception {
        try {
            this.originalJsonData = jobj;
            this.id = jobj.getString(Constants.idParam);
            this.answerIndices = new Integer[]{};

            if (jobj.has(Constants.nameParam))
                this.name = jobj.getString(Constants.nameParam);

            if (jobj.has(Constants.contentParam))
                this.content = jobj.getString(Constants.contentParam);

            if (jobj.has(Constants.placeholderParam))
                this.placeholder = jobj.getString(Constants.placeholderParam);

            if (jobj.has(Constants.duplicateText))
                this.duplicateText = jobj.getString(Constants.duplicateText);

            if (jobj.has(Constants.helpTextParam))
                this.helpText = jobj.getString(Constants.helpTextParam);

            // type must be assigned before getType is called below, because getType reads this
            // field.
            if (jobj.has(Constants.typeParam)) {
                this.type = jobj.getString(Constants.typeParam);
                if (jobj.has(Constants.templateNameParam)) {
                    // For Text and PaymentList fields that carry a template name, the template
                    // name replaces the stored type, so all later type checks in this constructor
                    // see the template-based type.
                    switch (getType()) {
                        case Text:
                        case PaymentList:
                            this.type = jobj.getString(Constants.templateNameParam);
                            break;
                        default:
                            break;
                    }
                }
            }

            if (jobj.has(Constants.amountParam)) {
                this.amount = jobj.getDouble(Constants.amountParam);
            }

            if (jobj.has(Constants.totalAllowed))
                this.totalAllowed = jobj.getInt(Constants.totalAllowed);

            if (jobj.has(Constants.itemsQuantityParam)) {
                this.itemsQuantity = jobj.getInt(Constants.itemsQuantityParam);
            }

            if (jobj.has(Constants.itemsUsedParam)) {
                this.itemsUsed = jobj.getInt(Constants.itemsUsedParam);
            }

            if (jobj.has(Constants.maxLengthParam)) {
                this.maxLength = jobj.getInt(Constants.maxLengthParam);
            }

            if (jobj.has(Constants.minLengthParam)) {
                this.minLength = jobj.getInt(Constants.minLengthParam);
            }

            if (jobj.has(Constants.maxQuantityParam))
                this.maxQuantity = jobj.getInt(Constants.maxQuantityParam);

            if (jobj.has("countAsRegistrants"))
                this.countAsRegistrants = jobj.getBoolean("countAsRegistrants");

            if (jobj.has(Constants.isConditionalParam))
                this.isConditional = jobj.getBoolean(Constants.isConditionalParam);

            if (jobj.has(Constants.isPaymentFieldParam))
                this.isPaymentField = jobj.getBoolean(Constants.isPaymentFieldParam);

            if (jobj.has(Constants.matchAllConditionsParam))
                this.matchAllConditions = jobj.getBoolean(Constants.matchAllConditionsParam);

            if (jobj.has(Constants.otherAmountTaxDeductibleParam))
                this.otherAmountTaxDeductible = jobj.getBoolean(Constants.otherAmountTaxDeductibleParam);

            if (jobj.has(Constants.readOnlyParam))
                this.readOnly = jobj.getBoolean(Constants.readOnlyParam);

            if (jobj.has(Constants.requiredParam))
                this.required = jobj.getBoolean(Constants.requiredParam);

            if (jobj.has(Constants.showOtherOptionParam))
                this.showOtherOption = jobj.getBoolean(Constants.showOtherOptionParam);

            if (jobj.has(Constants.taxDeductibleParam))
                this.taxDeductible = jobj.getBoolean(Constants.taxDeductibleParam);

            // A timed amount entry that fails to parse is logged and skipped, while the field
            // itself still loads; the other lists below fail the whole field on one bad entry.
            timedAmounts = new ArrayList<>();
            if (jobj.has(Constants.timedAmountsParam)) {
                JSONArray jsonArray = jobj.getJSONArray(Constants.timedAmountsParam);
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        timedAmounts.add(new TimedAmountObject(jsonArray.getJSONObject(i)));
                    } catch (Exception ex) {
                        Log.e("FieldObject", ex.getMessage());
                    }
                }
            }

            // isFieldset depends on the type set above. Each child is built with this same
            // constructor, so nested fieldsets recurse.
            if (isFieldset() &&
                    jobj.has(Constants.fieldsParam)) {

                JSONArray jsonArray = jobj.getJSONArray(Constants.fieldsParam);
                fieldsetFieldObjects = new ArrayList<>();
                fieldsetFieldObjectAnswers = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    fieldsetFieldObjects.add(new FieldObject(jsonArray.getJSONObject(i)));
                    // The list starts empty, so get(i) is the child just added; it is marked as a
                    // fieldset child.
                    fieldsetFieldObjects.get(i).isFieldsetChildField = true;
                }
            }

            // Only read when isConditional was already parsed as true above, so a conditions array
            // on a non-conditional field is ignored.
            if (isConditional &&
                    jobj.has(Constants.conditionsParam)) {

                JSONArray jsonArray = jobj.getJSONArray(Constants.conditionsParam);
                conditions = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++)
                    conditions.add(new ConditionObject(jsonArray.getJSONObject(i)));
            }

            // Payment items are parsed only when the field is flagged as a payment field and its
            // type is a payment list type.
            if (isPaymentField && isPaymentList() &&
                    jobj.has(Constants.itemsParam)) {
                JSONArray jsonArray = jobj.getJSONArray(Constants.itemsParam);
                items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    items.add(new PaymentItemObject(jsonArray.getJSONObject(i)));
                }
                // The "other" item is appended after the JSON items, so with three JSON items it
                // sits at index 3. The button variant never gets it.
                if (showOtherOption && getType() != KitUtils.FormFieldType.PaymentListButton) {
                    items.add(PaymentItemObject.objectForOtherItem());
                }
            }
            if (getType() == KitUtils.FormFieldType.SignupSlot &&
                    jobj.has(Constants.slotsParam)) {
                JSONArray jsonArray = jobj.getJSONArray(Constants.slotsParam);
                slots = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    slots.add(new Slot(jsonArray.getJSONObject(i)));
                }
            }

            // Unlike payment items, the "other" option is appended for every button list type when
            // showOtherOption is set.
            if (isButtonList() &&
                    jobj.has(Constants.optionsParam)) {
                JSONArray jsonArray = jobj.getJSONArray(Constants.optionsParam);
                options = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    options.add(new OptionObject(jsonArray.getJSONObject(i)));
                }
                if (showOtherOption) {
                    options.add(OptionObject.objectForOtherItem());
                }
            }

            // Creates an empty fund list and donation map; the funds themselves are supplied later
            // through setFundFormObjects.
            if (jobj.has(Constants.fundDropdownOptionsParam)) {
                this.fundFormObjects = new FundFormObjectList();
                this.fundDonationsMap = new HashMap<>();
                JSONObject fundDropdownOptionJSON = jobj.getJSONObject(Constants.fundDropdownOptionsParam);
                this.fundDropdownOptions = new FundDropdownObject(fundDropdownOptionJSON);
            }

            if (jobj.has("fileUploadOptions")) {
                JSONObject fileUploadOptionJSON = jobj.getJSONObject("fileUploadOptions");
                this.fileUploadOptions = new FileUploadOptionsObject(fileUploadOptionJSON);
            }
        } catch (Exception ex) {
            throw new Exception("FieldObject: <" + ex.getMessage() + ">");
        }
    }

    /**
     * Requires fundDropdownOptions to be set, which only happens when the JSON had the fund
     * dropdown key or the parcel type was FundDropdown.
     */
    public boolean fundDropdownAllowsMultipleSelections() {
        return fundDropdownOptions.isAllowMultiple();
    }

    /**
     * Falls back to an empty list when the field has no fund dropdown options.
     */
    public List<Integer> getFundIds() {
        if (fundDropdownOptions != null) {
            return fundDropdownOptions.getVisibleOptions();
        }
        return new ArrayList<>();
    }

    /**
     * Sorts a copy by the funds' natural ordering, so the caller's list keeps its order.
     * fundFormObjects must already exist.
     */
    public void setFundFormObjects(ArrayList<FundFormObject> fundFormObjects) {
        ArrayList<FundFormObject> funds = new ArrayList<>(fundFormObjects);
        Collections.sort(funds);
        this.fundFormObjects.funds = funds;
    }

    public void setFundNames(ArrayList<String> fundNames) {
        this.fundDropdownOptions.setVisibleNames(fundNames);
    }

    /**
     * Keeps the sorted order of the fund list, filtering out funds marked as child funds.
     */
    public List<FundFormObject> getParentFunds() {
        List<FundFormObject> parentFunds = new ArrayList<>();
        for (FundFormObject fund : fundFormObjects.funds) {
            if (!fund.isChildFund()) {
                parentFunds.add(fund);
            }
        }
        return parentFunds;
    }

    /**
     * Returns every fund whose parent id equals selectedParentId, in list order; an id with no
     * children gives an empty list.
     */
    public List<FundFormObject> getChildFunds(int selectedParentId) {
        List<FundFormObject> childFunds = new ArrayList<>();
        for (FundFormObject fund : fundFormObjects.funds) {
            if (fund.getParentFundId() == selectedParentId) {
                childFunds.add(fund);
            }
        }
        return childFunds;
    }

    /**
     * Linear search by fund id; returns null when no fund matches.
     */
    public FundFormObject getFund(int id) {
        for (FundFormObject fund : fundFormObjects.funds) {
            if (fund.getFundId() == id) {
                return fund;
            }
        }
        return null;
    }

    public List<String> getChildFundNames(int selectedParentId, int selectedChildId) {
        return fundFormObjects.getVisibleChildNames(selectedParentId, selectedChildId, true);
    }

    public FundFormObject getCommentableFund(int selectedParentId, int selectedChildId) {
        return fundFormObjects.getCommentableFund(selectedParentId, selectedChildId);
    }

    public void selectFund(int fundId) {
        this.fundFormObjects.selectFund(fundId);
    }

    public void selectChildFund(int childFundId, int parentFundId) {
        this.fundFormObjects.selectChildFund(childFundId, parentFundId);
    }

    public void deselectFund(int fundId) {
        this.fundFormObjects.deselectFund(fundId);
    }

    public List<Integer> getVisibleParentIds(int selectedParentId) {
        return fundFormObjects.getVisibleParentIds(selectedParentId, true);
    }

    public List<Integer> getVisibleChildIds(int selectedParentId, int selectedChildId) {
        return fundFormObjects.getVisibleChildIds(selectedParentId, selectedChildId, true);
    }

    public boolean hasChildFunds(int selectedParentId) {
        return fundFormObjects.hasChildren(selectedParentId);
    }

    public HashMap<Integer, Double> getFundDonationsMap() {
        return fundDonationsMap;
    }

    /**
     * Replaces any earlier amount for the same fund, e.g. adding 10.0 then 15.0 for fund 3 leaves
     * only 15.0.
     */
    public void addDonationForFund(Double donationAmount, Integer fundId) {
        fundDonationsMap.put(fundId, donationAmount);
    }

    public void removeDonationForFund(Integer fundId) {
        fundDonationsMap.remove(fundId);
    }

    /**
     * Sums the values in the donation map, e.g. {3: 10.0, 7: 2.5} gives 12.5; an empty map gives
     * 0.0.
     */
    public Double totalDonationAmountForFunds() {
        double total = 0;
        for (Double val : fundDonationsMap.values()) {
            total += val;
        }
        return total;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Appends the placeholder and then a required marker, e.g. name "Email", placeholder "work",
     * required gives "Email: work *".
     */
    public String getCombinedNamePlaceholder() {
        String nameWithPlaceholder = name;

        if (!KitUtils.isNullOrEmpty(placeholder)) {
            nameWithPlaceholder += ": " + placeholder;
        }

        if (isRequired()) {
            nameWithPlaceholder += " *";
        }

        return nameWithPlaceholder;
    }

    public String getAnswer() {
        if (isOtherAnswerSelected())
            return otherAnswer;
        else
            return answer;
    }

    public String getContent() {
        return content;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    /**
     * Reads and writes the same answer field that getAnswer and setAnswer use, without the
     * other-answer switch.
     */
    public String getAnswerName() {
        return answer;
    }

    public void setAnswerName(String answerName) {
        this.answer = answerName;
    }

    public String getFieldSetParentId() {
        return fieldSetParentId;
    }

    public void setFieldSetParentId(String fieldSetParentId) {
        this.fieldSetParentId = fieldSetParentId;
    }

    public String getFieldPairLookupId() {
        return fieldPairLookupId;
    }

    public void setFieldPairLookupId(String fieldPairLookupId) {
        this.fieldPairLookupId = fieldPairLookupId;
    }

    public JSONObject getOriginalJsonData() {
        return originalJsonData;
    }

    public void setOriginalJsonData(JSONObject originalJsonData) {
        this.originalJsonData = originalJsonData;
    }

    public boolean isFieldsetChildField() {
        return isFieldsetChildField;
    }
    public void setIsFieldsetChildField(boolean fieldsetChildField) {
        this.isFieldsetChildField = fieldsetChildField;
    }

    public int getFieldsetIterationNumber() {
        return fieldsetIterationNumber;
    }
    public void setFieldsetIterationNumber(int fieldsetIterationNumber) {
        this.fieldsetIterationNumber = fieldsetIterationNumber;
    }
    public Integer[] getAnswerIndices() {
        return answerIndices;
    }
    public void setAnswerIndices(Integer[] answerIndices) {
        this.answerIndices = answerIndices;
    }
    public void setOtherAnswerSelected(boolean otherAnswerSelected) {
        this.otherAnswerSelected = otherAnswerSelected;
    }

    public boolean isOtherAnswerSelected() {
        return otherAnswerSelected;
    }

    public List<PaymentItemObject> getItems() {
        return items;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public List<FieldObject> getFieldsetFieldObjects() {
        return fieldsetFieldObjects;
    }

    public List<Pair<String, List<FieldObject>>> getFieldsetFieldObjectAnswers() {
        return fieldsetFieldObjectAnswers;
    }
    public void setFieldsetFieldObjectAnswers(List<Pair<String, List<FieldObject>>> fieldsetFieldObjectAnswers) {
        this.fieldsetFieldObjectAnswers = fieldsetFieldObjectAnswers;
    }

    public List<OptionObject> getOptions() {
        return options;
    }

    /**
     * Lists.transform returns a live view, so later changes to items or options show through and
     * each element is mapped again on access.
     */
    public List<String> getOptionsValues() {
        if (isPaymentList()) {
            return Lists.transform(items, new Function<PaymentItemObject, String>() {
                @Override
                public String apply(PaymentItemObject input) {
                    return input.getListValue();
                }
            });
        }
        return Lists.transform(options, new Function<OptionObject, String>() {
            @Override
            public String apply(OptionObject input) {
                return input.getListValue();
            }
        });
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: a required field named "Phone" gives "Phone *"; an optional one gives just "Phone".
     */
    public String getNameWithRequired() {
        String nameWithRequired = name;
        if (isRequired()) {
            nameWithRequired += " *";
        }
        return nameWithRequired;
    }

    /**
     * Returns name unchanged, with no encoding applied here.
     */
    public String getEncodedName() {
        return name;
    }

    /**
     * Builds the default text only on the first call and stores it in duplicateText, so later
     * amount or timed-amount changes are not reflected. Example: name "Ticket" with amount 25
     * gives "Add Another Ticket ($25.00)" in a US default locale.
     */
    public String getDuplicateText() {
        if (KitUtils.isNullOrEmptyOrWhitespace(duplicateText)) {
            duplicateText = "Add Another " + this.name;
            if (getAmount() > 0) {
                // The currency format follows the device's default locale, so symbol and
                // separators vary by locale.
                String formattedPrice = NumberFormat.getCurrencyInstance().format(getAmount());
                duplicateText += " (" + formattedPrice + ")";
            }
        }
        return duplicateText;
    }

    public String getHelpText() {
        return helpText;
    }

    /**
     * Covers the five payment list variants; it decides whether items are parsed, parcelled and
     * used by getOptionsValues.
     */
    private boolean isPaymentList() {
        switch (getType()) {
            case PaymentList:
            case PaymentListCheckbox:
            case PaymentListButton:
            case PaymentListDropdown:
            case PaymentListRadio:
                return true;
        }
        return false;
    }

    public boolean isFieldset() {
        switch (getType()) {
            case FieldsetBasic:
            case FieldsetPerson:
                return true;
        }
        return false;
    }

    /**
     * @return true if the field is a radio, dropdown or checkbox list, else false
     */
    public boolean isButtonList() {
        switch (getType()) {
            case Radio:
            case Dropdown:
            case Checkbox:
                return true;
        }
        return false;
    }

    /**
     * Single choice covers radio, dropdown and the payment radio, button and dropdown variants;
     * checkbox variants and plain PaymentList count as multiple choice.
     */
    public boolean isSingleChoiceList() {
        switch (getType()) {
            case PaymentListRadio:
            case PaymentListButton:
            case PaymentListDropdown:
            case Radio:
            case Dropdown:
                return true;
        }
        return false;
    }

    public KitUtils.FormFieldType getType() {
        return KitUtils.FormFieldType.fromName(this.type);
    }

    /**
     * The first timed amount in list order whose shouldUseTimedAmount is true wins; when none
     * applies, the base amount is returned.
     */
    public double getAmount() {
        for (TimedAmountObject timedAmount : timedAmounts) {
            if (timedAmount.shouldUseTimedAmount())
                return timedAmount.getAmount();
        }
        return amount;
    }

    public double getAmountCalculatedSubtotal() {
        return amountCalculatedSubtotal;
    }

    public void setAmountCalculatedSubtotal(double amountCalculatedSubtotal) {
        this.amountCalculatedSubtotal = amountCalculatedSubtotal;
    }

    /**
     * Person name and address fields give an empty string; every other type gives the effective
     * amount as Java prints a double, e.g. 25 becomes "25.0".
     */
    public String getValueForMatching() {
        switch (getType()) {
            case PersonName:
            case Address:
                return "";
        }
        return "" + getAmount();
    }

    public int getTotalAllowed() {
        return totalAllowed;
    }

    public int getItemsQuantity() {
        return itemsQuantity;
    }

    public int getItemsUsed() {
        return itemsUsed;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public void setcountAsRegistrants(boolean countAsRegistrants) {
        this.countAsRegistrants = countAsRegistrants;
    }

    public boolean getcountAsRegistrants() {
        return this.countAsRegistrants;
    }

    public boolean isPaymentField() {
        return this.isPaymentField;
    }

    public boolean isMatchAllConditions() {
        return this.matchAllConditions;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isShowOtherOption() {
        return this.showOtherOption;
    }

    public FileUploadOptionsObject fileUploadOptionsObject() {
        return this.fileUploadOptions;
    }

    public List<ConditionObject> getConditions() {
        return this.conditions;
    }

    // This is for lookups in Tags

    public String getTagLookupId() {
        // With lookup id "abc" and id "f1" this gives "abc:f1"; a null or blank lookup id gives
        // just "f1".
        return KitUtils.isNullOrEmptyOrWhitespace(fieldPairLookupId) ? id : fieldPairLookupId + ":" + id;
    }

    /**
     * Returns an empty new list when the iteration number is out of range or that entry is null;
     * otherwise it returns the stored list itself, so changes to it change this field's answers.
     */
    public List<FieldObject> getFieldObjectsForUniqueFieldsetInstance(int userFacingIterationNumber) {
        List<FieldObject> uniqueLayoutFieldObjects = new ArrayList<>();

        if (userFacingIterationNumber >= 0
                && getFieldsetFieldObjectAnswers() != null
                && userFacingIterationNumber < getFieldsetFieldObjectAnswers().size()
                && getFieldsetFieldObjectAnswers().get(userFacingIterationNumber) != null) {
            uniqueLayoutFieldObjects = getFieldsetFieldObjectAnswers().get(userFacingIterationNumber).second;
        }

        return uniqueLayoutFieldObjects;
    }

    /**
     * For each source item, copies its quantity to the first target item with the same id; target
     * items with no match keep their quantity. Does nothing if either side has no items.
     */
    public void copyPaymentItemQuantities(FieldObject fieldObjectForCopying) {
        if (this.items == null || fieldObjectForCopying.items == null) {
            return;
        }

        for (PaymentItemObject copyFromItem : fieldObjectForCopying.items) {

            for (PaymentItemObject copyToItem : this.items) {
                if (copyFromItem.getId().equals(copyToItem.getId())) {
                    copyToItem.setQuantity(copyFromItem.getQuantity());
                    break;
                }
            }
        }
    }

    /**
     * Same matching by id as copyPaymentItemQuantities, applied to options instead of payment
     * items.
     */
    public void copyOptionQuantities(FieldObject fieldObjectForCopying) {
        if (this.options == null || fieldObjectForCopying.options == null) {
            return;
        }

        for (OptionObject copyFromOption : fieldObjectForCopying.options) {

            for (OptionObject copyToOption : this.options) {
                if (copyFromOption.getId().equals(copyToOption.getId())) {
                    copyToOption.setQuantity(copyFromOption.getQuantity());
                    break;
                }
            }
        }
    }

    /**
     * Always joins the two parts with a colon, without the blank check in getTagLookupId.
     */
    public static String getTagLookupIdFromParts(String fieldPairLookupId, String id) {
        return fieldPairLookupId + ":" + id;
    }

    /**
     * Construct with Parcelable
     */
    FieldObject(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.duplicateText = source.readString();
        this.placeholder = source.readString();
        this.helpText = source.readString();
        this.type = source.readString();
        this.amount = source.readDouble();
        this.totalAllowed = source.readInt();
        this.itemsQuantity = source.readInt();
        this.itemsUsed = source.readInt();
        this.maxLength = source.readInt();
        this.minLength = source.readInt();
        this.maxQuantity = source.readInt();
        this.isFieldsetChildField = source.readInt() == 1;
        this.isConditional = source.readInt() == 1;
        this.isPaymentField = source.readInt() == 1;
        this.matchAllConditions = source.readInt() == 1;
        this.otherAmountTaxDeductible = source.readInt() == 1;
        this.readOnly = source.readInt() == 1;
        this.required = source.readInt() == 1;
        this.showOtherOption = source.readInt() == 1;
        this.taxDeductible = source.readInt() == 1;

        timedAmounts = new ArrayList<>();
        source.readTypedList(timedAmounts, TimedAmountObject.CREATOR);

        // Each conditional read uses flags and the type already read above, matching the same
        // checks in writeToParcel so the stream stays aligned.
        if (isConditional) {
            conditions = new ArrayList<>();
            source.readTypedList(conditions, ConditionObject.CREATOR);
        }

        if (isPaymentField && isPaymentList()) {
            items = new ArrayList<>();
            source.readTypedList(items, PaymentItemObject.CREATOR);
        }

        if (KitUtils.FormFieldType.fromName(type) == KitUtils.FormFieldType.SignupSlot) {
            slots = new ArrayList<>();
            source.readTypedList(slots, Slot.CREATOR);
        }

        if (isButtonList()) {
            options = new ArrayList<>();
            source.readTypedList(options, OptionObject.CREATOR);
        }

        // Only the fund dropdown options and an empty donation map are restored here; the fund
        // list stays unset.
        if (this.getType() == KitUtils.FormFieldType.FundDropdown) {
            this.fundDonationsMap = new HashMap<>();
            this.fundDropdownOptions = source.readParcelable(FundDropdownObject.class.getClassLoader());
        }

        if (this.getType() == KitUtils.FormFieldType.FileUpload) {
            this.fileUploadOptions = source.readParcelable(FileUploadOptionsObject.class.getClassLoader());
        }

        // The answer state is not parcelled, so selections start empty after a round trip.
        this.answerIndices = new Integer[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.duplicateText);
        dest.writeString(this.placeholder);
        dest.writeString(this.helpText);
        dest.writeString(this.type);
        dest.writeDouble(this.amount);
        dest.writeInt(this.totalAllowed);
        dest.writeInt(this.itemsQuantity);
        dest.writeInt(this.itemsUsed);
        dest.writeInt(this.maxLength);
        dest.writeInt(this.minLength);
        dest.writeInt(this.maxQuantity);
        // Booleans are written as 1 or 0 because the reader compares each int with 1.
        dest.writeInt(this.isFieldsetChildField ? 1 : 0);
        dest.writeInt(this.isConditional ? 1 : 0);
        dest.writeInt(this.isPaymentField ? 1 : 0);
        dest.writeInt(this.matchAllConditions ? 1 : 0);
        dest.writeInt(this.otherAmountTaxDeductible ? 1 : 0);
        dest.writeInt(this.readOnly ? 1 : 0);
        dest.writeInt(this.required ? 1 : 0);
        dest.writeInt(this.showOtherOption ? 1 : 0);
        dest.writeInt(this.taxDeductible ? 1 : 0);
        dest.writeTypedList(timedAmounts);

        // Lists are written only when the same condition that the reader checks holds; writing one
        // without that condition would shift every later read.
        if (isConditional)
            dest.writeTypedList(conditions);

        if (isPaymentField && isPaymentList())
            dest.writeTypedList(items);

        if (getType() == KitUtils.FormFieldType.SignupSlot)
            dest.writeTypedList(slots);

        if (isButtonList())
            dest.writeTypedList(options);

        if (this.getType() == KitUtils.FormFieldType.FundDropdown) {
            dest.writeParcelable(this.fundDropdownOptions, flags);
        }
        if (this.getType() == KitUtils.FormFieldType.FileUpload) {
            dest.writeParcelable(this.fileUploadOptions, flags);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids ignoring case, e.g. "F1" equals "f1"; objects of another class are never
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FieldObject that = (FieldObject) o;
        return id.equalsIgnoreCase(that.getId());
    }

    @Override
    public int hashCode() {
        // Lower-cases with Locale.ROOT so ids equal ignoring case hash alike, matching equals.
        return id == null ? 0 : id.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "FieldObject{" +
                "type =" + "'" + type + '\'' +
                ", amount='" + amount + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                "} " + super.toString();
    }

    /**
     * For each item, when a selection is removed in single-choice mode, every item the parent
     * still has selected gets its quantity incremented. The item with the given id is decremented
     * on removal or incremented on addition. Example: items A and B, parent has A selected;
     * removing B in single choice raises A by one and lowers B by one.
     */
    public void onPaymentItemSelectionChanged(boolean itemIsRemovedFromSelection, String id, FieldObject parent, boolean shouldAllowMultipleChoice) {
        if (items != null) {
            for (PaymentItemObject item : items) {

                if (itemIsRemovedFromSelection && !shouldAllowMultipleChoice && parent.isPaymentItemSelected(item.getId())) {
                    item.incrementQuantity();
                }

                if (id.equals(item.getId())) {
                    if (itemIsRemovedFromSelection) {
                        item.decrementQuantity();
                    } else {
                        item.incrementQuantity();
                    }
                }
            }
        }
        // Passes the change to template children whose id matches parent's id, so a fieldset
        // forwards it to its copy of that field.
        if (fieldsetFieldObjects != null) {
            for (FieldObject fieldObject : fieldsetFieldObjects) {
                if (fieldObject.id.equals(parent.id)) {
                    fieldObject.onPaymentItemSelectionChanged(itemIsRemovedFromSelection, id, parent, shouldAllowMultipleChoice);
                }
            }
        }
        // Also updates the matching field in every iteration's answer list, skipping iterations
        // whose list is null.
        if (fieldsetFieldObjectAnswers != null) {
            for (Pair<String, List<FieldObject>> pair : fieldsetFieldObjectAnswers) {
                if (pair.second == null)
                    continue;
                for (FieldObject fieldObject : pair.second) {
                    if (fieldObject.id.equals(parent.id)) {
                        fieldObject.onPaymentItemSelectionChanged(itemIsRemovedFromSelection, id, parent, shouldAllowMultipleChoice);
                    }
                }
            }
        }
    }

    /**
     * Returns items in the order of answerIndices; each index must be a valid position in items,
     * otherwise get throws.
     */
    public List<PaymentItemObject> getSelectedPaymentItems() {
        if (items == null || answerIndices == null || answerIndices.length == 0)
            return Collections.emptyList();
        List<PaymentItemObject> selectedItems = new ArrayList<>(answerIndices.length);
        for (int i = 0; i < answerIndices.length; i++) {
            selectedItems.add(items.get(answerIndices[i]));
        }
        return selectedItems;
    }

    /**
     * Same as getSelectedPaymentItems, but the indices point into options.
     */
    public List<OptionObject> getSelectedOptions() {
        if (options == null || answerIndices == null || answerIndices.length == 0)
            return Collections.emptyList();
        List<OptionObject> selectedOptions = new ArrayList<>(answerIndices.length);
        for (int i = 0; i < answerIndices.length; i++) {
            selectedOptions.add(options.get(answerIndices[i]));
        }
        return selectedOptions;
    }

    /**
     * Finds the item's position by id and checks whether that position appears in answerIndices;
     * an id not in items gives position -1, which normally matches no stored index.
     */
    public boolean isPaymentItemSelected(String id) {
        if (items == null)
            return false;
        if (answerIndices == null || answerIndices.length == 0)
            return false;
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                selectedIndex = i;
                break;
            }
        }
        for (int i = 0; i < answerIndices.length; i++) {
            if (answerIndices[i] == selectedIndex)
                return true;
        }
        return false;
    }

    /**
     * Same lookup as isPaymentItemSelected, done against options.
     */
    public boolean isOptionSelected(String id) {
        if (options == null)
            return false;
        if (answerIndices == null || answerIndices.length == 0)
            return false;
        int selectedIndex = -1;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getId().equals(id)) {
                selectedIndex = i;
                break;
            }
        }
        for (int i = 0; i < answerIndices.length; i++) {
            if (answerIndices[i] == selectedIndex)
                return true;
        }
        return false;
    }

    /**
     * Mirrors onPaymentItemSelectionChanged for options: quantities change the same way, and the
     * change passes to matching fieldset children and to each iteration's answer list.
     */
    public void onOptionSelectionChanged(boolean itemIsRemovedFromSelection, String id, FieldObject parent, boolean shouldAllowMultipleChoice) {
        if (options != null) {
            for (OptionObject item : options) {

                if (itemIsRemovedFromSelection && !shouldAllowMultipleChoice && parent.isOptionSelected(item.getId())) {
                    item.incrementQuantity();
                }

                if (id.equals(item.getId())) {
                    if (itemIsRemovedFromSelection) {
                        item.decrementQuantity();
                    } else {
                        item.incrementQuantity();
                    }
                }
            }
        }
        if (fieldsetFieldObjects != null) {
            for (FieldObject fieldObject : fieldsetFieldObjects) {
                if (fieldObject.id.equals(parent.id)) {
                    fieldObject.onOptionSelectionChanged(itemIsRemovedFromSelection, id, parent, shouldAllowMultipleChoice);
                }
            }
        }
        if (fieldsetFieldObjectAnswers != null) {
            for (Pair<String, List<FieldObject>> pair : fieldsetFieldObjectAnswers) {
                if (pair.second == null)
                    continue;
                for (FieldObject fieldObject : pair.second) {
                    if (fieldObject.id.equals(parent.id)) {
                        fieldObject.onOptionSelectionChanged(itemIsRemovedFromSelection, id, parent, shouldAllowMultipleChoice);
                    }
                }
            }
        }
    }
}
