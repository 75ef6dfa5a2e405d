/*
 * Renders a submitted form as read-only views: for each field it picks out the saved submission
 * values that belong to it and appends inflated, disabled views showing those answers to the
 * inherited content layout. addElementToLayout dispatches on the field type to one builder per
 * kind of field. Fieldsets call back into it once per saved iteration, after tagging each child
 * field with the parent id and iteration number, and the fieldset match checks then read those
 * tags. Values are matched by field id and by key patterns such as "fieldId:iteration:childName",
 * suffixes like ":address:city" and "_Other" markers. Views appear in the order the methods are
 * called.
 */
package com.norrevex.fmskit.details;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.PaymentItemObject;
import com.norrevex.fmskit.models.Slot;
import com.norrevex.fmskit.models.SubmissionValueObject;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Reuses the inflater, context, content layout and default layout params of BaseElementsBuilder.
 * The input controls it creates are disabled and made unfocusable, so answers can be read but not
 * changed.
 */
public class FormSubmissionElementsBuilder extends BaseElementsBuilder {

    /**
     * Colour source for headers, helper text, accents and totals, read once from the application
     * in the constructor.
     */
    private final FmsAppearance appearance;
    /**
     * Placeholder of one space. Multi-input sections preset each input to it, and
     * formatAnswerValue and getAnswerText return it when there is no usable answer.
     */
    public final static String EMPTY_ANSWER = " ";
    /**
     * Value of the "payment:acceptedConvenienceFee" entry that makes addTotalToLayout show the
     * convenience-fee notice; the comparison is exact and case-sensitive.
     */
    public final static String CONVENIENCE_FEE_ACCEPTED_VALUE = "on";

    /**
     * Decides whether a value belongs to the current fieldset iteration of a child field; fields
     * outside fieldsets accept every value. The key is cut before its second colon, and the
     * child's lookup id, built in addFieldset, must start with that prefix. Example: key
     * "fs1:2:Email" gives "fs1:2", which lookup id "fs1:2:Email" starts with, so it matches, while
     * a value from iteration 3 does not.
     */
    @Override
    protected boolean checkFieldsetMatchIfApplicable(FieldObject fieldObject, SubmissionValueObject svo) {
        if (!fieldObject.isFieldsetChildField()) {
            return true;
        }
        try {
            // Finds the second colon. A key with fewer than two colons yields -1, so the substring
            // call below throws and the catch reports no match.
            final int locationPos = StringUtils.ordinalIndexOf(svo.getKey(), ":", 2);
            String keySubString = svo.getKey().substring(0, locationPos);
            if (fieldObject.isFieldsetChildField()) {
                if (!fieldObject.isFieldsetChildField()) {
                    return false;
                }
                if (!fieldObject.getFieldPairLookupId().startsWith(keySubString)) {
                    return false;
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * Reads the appearance once here; every colour lookup in this class goes through this stored
     * instance.
     */
    public FormSubmissionElementsBuilder(FormObject formObject, ScrollView scrollView, LayoutInflater layoutInflater, FragmentActivity activity) {
        super(formObject, scrollView, layoutInflater, activity);
        appearance = FmsApplication.INSTANCE.appearance();
    }

    /**
     * Builds the payment summary block. The first pass reveals the partial-payment rows for the
     * "payment:partial", "payment:partialAmount" and "payment:partialStart" keys. The second pass
     * falls back to "payment:totalAmount" and switches on the convenience-fee notice. The block is
     * added only when an amount entry was found, so a list without either amount key adds nothing,
     * even if partial rows were filled.
     */
    public void addTotalToLayout(List<SubmissionValueObject> submissionSvos){
        View totalLayout = mLayoutInflater.inflate(R.layout.fms_submission_total_cost_layout, null);
        SubmissionValueObject totalAmountSVO = null;

        for(SubmissionValueObject svo: submissionSvos) {
            if (svo.getKey().equals("payment:partial")) {
                TextInputLayout inputLayout = totalLayout.findViewById(R.id.partialPaymentFrequencyTextInputLayout);
                EditText partialPaymentFrequencyEditText = totalLayout.findViewById(R.id.partialPaymentFrequency);
                inputLayout.setVisibility(View.VISIBLE);

                setInputTextLayoutDefaultColor(appearance.getAccentColor(), inputLayout);
                setInputTextLayoutFocusedColor(appearance.getAccentColor(), inputLayout);
                setEditTextStyle(partialPaymentFrequencyEditText);

                // Installment frequency codes: "0" is weekly, "1" biweekly, "2" monthly and "-1"
                // manual. Any other code leaves the field empty.
                switch (svo.getValue()) {
                    case "0":
                        partialPaymentFrequencyEditText.setText(R.string.payment_installment_frequency_weekly);
                        break;
                    case "1":
                        partialPaymentFrequencyEditText.setText(R.string.payment_installment_frequency_biweekly);
                        break;
                    case "2":
                        partialPaymentFrequencyEditText.setText(R.string.payment_installment_frequency_monthly);
                        break;
                    case "-1":
                        partialPaymentFrequencyEditText.setText(R.string.payment_installment_frequency_manual);
                        break;
                }
            } else if (svo.getKey().equals("payment:partialAmount")) {
                TextInputLayout inputLayout = totalLayout.findViewById(R.id.partialPaymentAmountTextInputLayout);
                EditText partialPaymentAmountEditText = totalLayout.findViewById(R.id.partialPaymentAmount);
                inputLayout.setVisibility(View.VISIBLE);

                setInputTextLayoutDefaultColor(appearance.getAccentColor(), inputLayout);
                setInputTextLayoutFocusedColor(appearance.getAccentColor(), inputLayout);
                setEditTextStyle(partialPaymentAmountEditText);

                // Shows the partial amount with the localized currency symbol in front, e.g.
                // "25.00" becomes the symbol followed by "25.00".
                partialPaymentAmountEditText.setText(mContext.getString(R.string.currency_symbol) + svo.getValue());
                // The partial amount becomes the amount shown as the total, which is why the
                // second pass only takes payment:totalAmount while this is still null.
                totalAmountSVO = svo;
            } else if (svo.getKey().equals("payment:partialStart")) {
                TextInputLayout inputLayout = totalLayout.findViewById(R.id.partialPaymentDateTextInputLayout);
                EditText partialPaymentDateEditText = totalLayout.findViewById(R.id.partialPaymentDate);
                inputLayout.setVisibility(View.VISIBLE);

                setInputTextLayoutDefaultColor(appearance.getAccentColor(), inputLayout);
                setInputTextLayoutFocusedColor(appearance.getAccentColor(), inputLayout);
                setEditTextStyle(partialPaymentDateEditText);

                partialPaymentDateEditText.setText(svo.getValue());
            }
        }
        // Runs after the first pass has finished, so the totalAmount check already knows whether a
        // partial amount was found anywhere in the list.
        for(SubmissionValueObject svo: submissionSvos) {
            if (totalAmountSVO == null && svo.getKey().equals("payment:totalAmount")) {
                totalAmountSVO = svo;
            }
            // The notice and its tinted wrapper appear only when the fee flag equals "on"; any
            // other value leaves them in their layout state.
            if (svo.getKey().equals("payment:acceptedConvenienceFee") && CONVENIENCE_FEE_ACCEPTED_VALUE.equals(svo.getValue())) {
                totalLayout.findViewById(R.id.paymentWrapper).setBackgroundColor(appearance.getSecondaryButtonBackgroundColor());
                TextView tv = totalLayout.findViewById(R.id.acceptedConvenienceFeeTextView);
                tv.setTextColor(appearance.getTextColor());
                tv.setVisibility(View.VISIBLE);
            }
        }
        if (totalAmountSVO != null) {
            // The raw amount string, without the currency symbol, is kept as the view's tag.
            totalLayout.setTag(totalAmountSVO.getValue());
            LinearLayout totalAmountLayout = totalLayout.findViewById(R.id.totalAmountTextViewsWrapper);
            totalAmountLayout.setBackgroundColor(appearance.getSecondaryButtonBackgroundColor());

            TextView totalAmountTextView = totalLayout.findViewById(R.id.totalAmountTextView);
            totalAmountTextView.setTextColor(appearance.getTextColor());
            totalAmountTextView.setText(mContext.getString(R.string.currency_symbol) + totalAmountSVO.getValue());

            TextView totalCaption = totalLayout.findViewById(R.id.totalAmountTextViewCaption);
            totalCaption.setTextColor(appearance.getTextColor());

            // Added last, after all rows are filled; without an amount entry the block is never
            // attached.
            mContentLayout.addView(totalLayout, mDefaultParams);
        }
    }
    /**
     * Dispatches one field to the builder for its type. Text-like types share one method and
     * differ only in the InputType passed and in the single-line flag. The flags are separate
     * bits, so adding them with + gives the same value as |, e.g. TYPE_CLASS_TEXT (0x1) +
     * TYPE_TEXT_VARIATION_EMAIL_ADDRESS (0x20) is 0x21. Types not listed add no view. Fieldsets
     * come back here for every child field.
     */
    public void addElementToLayout(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos, DatePickerDialog.OnDateSetListener onDateSetListener) {
        switch (fieldObject.getType()) {
            // Hidden payment fields show the configured amount and do not read any submission
            // value.
            case PaymentHidden:
                addPaymentHiddenViewSubmission(fieldObject, submissionSvos);
                break;
            case PaymentUser:
            case PaymentCalculated:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_CLASS_TEXT, true);
                break;
            case PaymentListRadio:
                addRadioButtonListForPaymentFieldSubmission(fieldObject, submissionSvos);
                break;
            case PaymentListCheckbox:
                addCheckboxListForPaymentFieldSubmission(fieldObject, submissionSvos);
                break;
            case PaymentListButton:
                addPaymentButtonListForFieldSubmission(fieldObject, submissionSvos);
                break;
            case PaymentListDropdown:
                addListPickerListForPaymentFieldSubmission(fieldObject, submissionSvos);
                break;
            case FundDropdown:
                addFundDropdown(fieldObject, submissionSvos);
                break;
            // Both fieldset kinds are rendered the same way: one header and one copy of the child
            // fields per saved iteration.
            case FieldsetBasic:
            case FieldsetPerson:
               addFieldset(fieldObject, submissionSvos, onDateSetListener);
               break;
            // Section through StarRating are drawn by base-class helpers from the field definition
            // alone; the submission values are not passed to them.
            case Section:
                addSectionHeaderForField(fieldObject);
                break;
            case Static:
                addTextViewForField(fieldObject);
                break;
            case Divider:
                addDividerForField(fieldObject);
                break;
            case EmptySpace:
                addEmptySpaceForField(fieldObject);
                break;
            case StarRating:
               addStarRatingForField(fieldObject);
               break;
            case Text:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_CLASS_TEXT, true);
                break;
            case Memo:
                // Memo is the only type in this switch rendered with singleLine false.
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT, false);
                break;
            case Email:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true);
                break;
            case Tel:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_CLASS_PHONE, true);
                break;
            case Letters:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PERSON_NAME, true);
                break;
            case Numbers:
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER, true);
                break;
            case PersonName:
                addPersonNameSectionForFieldSubmission(fieldObject, submissionSvos);
                break;
            case Checkbox:
                addCheckboxListForFieldSubmission(fieldObject, submissionSvos);
                break;
            case Radio:
                addRadioButtonListForFieldSubmission(fieldObject, submissionSvos);
                break;
            case Dropdown:
                addPickerListForFieldSubmission(fieldObject, submissionSvos);
                break;
            case Address:
                addAddressForFieldSubmission(fieldObject, submissionSvos);
                break;
            case FileUpload:
                addFileUploadForFieldSubmission(fieldObject, submissionSvos);
                break;
            case DigitalSignature:
                addDigitalSignatureForFieldSubmission(fieldObject, submissionSvos);
                break;
            case Date:
                // Date answers are shown as stored text in a plain disabled field.
                // onDateSetListener is not used for it here and is only passed on through
                // addFieldset.
                addEditTextForFieldWithInputTypeSubmission(fieldObject, submissionSvos, InputType.TYPE_DATETIME_VARIATION_DATE, true);
                break;
            case SignupSlot:
                addSignupSlot(fieldObject, submissionSvos);
                break;
        }
    }

    /**
     * Shows a signup-slot answer: header and help text, four fixed inputs (quantity, first name,
     * last name, email) preset to EMPTY_ANSWER, and one extra title row per slot value. Each value
     * of this field is routed by its key, compared case-insensitively. Keys containing ":slot" add
     * a row whose text is the name of the slot whose id equals the value. The other suffixes fill
     * the fixed inputs, and a later duplicate overwrites an earlier one.
     */
    private void addSignupSlot(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {
        View signupSlotLayout = mLayoutInflater.inflate(R.layout.fms_signup_slots_layout, null);
        signupSlotLayout.setTag(fieldObject.getId());

        TextView tv = signupSlotLayout.findViewById(R.id.signupSlotsSectionHeaderTextView);
        tv.setText(fieldObject.getName());
        tv.setTextColor(appearance.getPrimaryTextColor());

        TextView helperTV = signupSlotLayout.findViewById(R.id.helperTextView);
        // Help text is hidden when null or empty and otherwise shown in the secondary text colour.
        if (KitUtils.isNullOrEmpty(fieldObject.getHelpText())) {
            helperTV.setVisibility(View.GONE);
        } else {
            helperTV.setVisibility(View.VISIBLE);
            helperTV.setText(fieldObject.getHelpText());
            helperTV.setTextColor(appearance.getSecondaryTextColor());
        }

        LinearLayout signupSlotsTitlesContainer = signupSlotLayout.findViewById(R.id.signupSlotsTitlesContainer);

        TextInputLayout quantityTextInputLayout = signupSlotLayout.findViewById(R.id.signupSlotsQuantityTextInputLayout);
        TextInputLayout firstNameTextInputLayout = signupSlotLayout.findViewById(R.id.signupSlotsFirstNameTextInputLayout);
        TextInputLayout lastNameTextInputLayout = signupSlotLayout.findViewById(R.id.signupSlotsLastNameTextInputLayout);
        TextInputLayout emailTextInputLayout = signupSlotLayout.findViewById(R.id.signupSlotsEmailTextInputLayout);

        TextInputLayout[] textInputLayouts = new TextInputLayout[] {
                quantityTextInputLayout, firstNameTextInputLayout, lastNameTextInputLayout, emailTextInputLayout
        };

        for (TextInputLayout textInputLayout : textInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
            setInputTextLayoutFocusedColor(appearance.getAccentColor(), textInputLayout);
        }

        // Required fields swap in the hint strings for required inputs; optional fields keep the
        // hints from the layout.
        if (fieldObject.isRequired()) {
            quantityTextInputLayout.setHint(mContext.getString(R.string.signup_slots_quantity_required));
            firstNameTextInputLayout.setHint(mContext.getString(R.string.signup_slots_first_name_required));
            lastNameTextInputLayout.setHint(mContext.getString(R.string.signup_slots_last_name_required));
            emailTextInputLayout.setHint(mContext.getString(R.string.signup_slots_email_required));
        }

        TextInputEditText signupSlotsQuantityTextInput = signupSlotLayout.findViewById(R.id.signupSlotsQuantity);
        TextInputEditText signupSlotsFirstNameTextInput = signupSlotLayout.findViewById(R.id.signupSlotsFirstName);
        TextInputEditText signupSlotsLastNameTextInput = signupSlotLayout.findViewById(R.id.signupSlotsLastName);
        TextInputEditText signupSlotsEmailTextInput = signupSlotLayout.findViewById(R.id.signupSlotsEmail);

        TextInputEditText[] fieldInitData = new TextInputEditText[] {
                signupSlotsQuantityTextInput, signupSlotsFirstNameTextInput, signupSlotsLastNameTextInput, signupSlotsEmailTextInput
        };

        // Preset so that inputs without a matching value still show the placeholder; real values
        // below overwrite it.
        for (TextInputEditText textInputEditText : fieldInitData) {
            textInputEditText.setEnabled(false);
            textInputEditText.setFocusable(false);
            setEditTextStyle(textInputEditText);
            textInputEditText.setText(EMPTY_ANSWER);
        }

        for (SubmissionValueObject svo : submissionSvos) {

            // Guards against null ids before the equals call below.
            if (!svoValidForNames(svo, fieldObject)) {
                continue;
            }

            // Keeps only values of this field that also belong to the child's current fieldset
            // iteration.
            if (svo.getFieldId().equals(fieldObject.getId())
                    && checkFieldsetMatchIfApplicable(fieldObject, svo)
                    && checkFieldsetMatchIfApplicable(fieldObject, svo)) {

                // Checked before the suffix tests, so a key containing ":slot" anywhere never
                // fills the quantity, name or email inputs. Lowercasing both sides makes the match
                // case-insensitive.
                if (svo.getKey().toLowerCase().contains(":slot".toLowerCase())) {
                    TextInputLayout singleSlotTitleLayout = (TextInputLayout) mLayoutInflater.inflate(R.layout.fms_signup_slots_title, null);
                    setInputTextLayoutDefaultColor(appearance.getAccentColor(), singleSlotTitleLayout);
                    setInputTextLayoutFocusedColor(appearance.getAccentColor(), singleSlotTitleLayout);
                    TextInputEditText signupSlotsTitleTextInput = singleSlotTitleLayout.findViewById(R.id.signupSlotsTitle);
                    signupSlotsTitleTextInput.setEnabled(false);
                    signupSlotsTitleTextInput.setFocusable(false);
                    setEditTextStyle(signupSlotsTitleTextInput);

                    // Picks the first slot whose id equals the value, ignoring case. If none
                    // matches, the row is still added but its text stays unset.
                    for (Slot slot : fieldObject.getSlots()) {
                        if (slot.id.equalsIgnoreCase(svo.getValue())) {
                            signupSlotsTitleTextInput.setText(slot.name);
                            break;
                        }
                    }

                    signupSlotsTitlesContainer.addView(singleSlotTitleLayout);
                }
                else if (svo.getKey().toLowerCase().endsWith(":quantity".toLowerCase())) {
                    signupSlotsQuantityTextInput.setText(formatAnswerValue(svo.getValue()));
                } else if (svo.getKey().toLowerCase().endsWith(":firstName".toLowerCase())) {
                    signupSlotsFirstNameTextInput.setText(formatAnswerValue(svo.getValue()));
                } else if (svo.getKey().toLowerCase().endsWith(":lastName".toLowerCase())) {
                    signupSlotsLastNameTextInput.setText(formatAnswerValue(svo.getValue()));
                } else if (svo.getKey().toLowerCase().endsWith(":email".toLowerCase())) {
                    signupSlotsEmailTextInput.setText(formatAnswerValue(svo.getValue()));
                }

            }
        }

        mContentLayout.addView(signupSlotLayout, mDefaultParams);
    }

    /**
     * Renders a fieldset once per saved iteration. Iteration numbers come from keys that start
     * with the fieldset id, taking the text between the first and second colon, e.g. "fs1:3:Name"
     * gives 3. For each number it adds a header and then recurses into addElementToLayout for
     * every child field. Before each recursive call it writes the parent id, iteration and lookup
     * id onto the child, so the match checks can tell iterations apart.
     */
    private void addFieldset(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos, DatePickerDialog.OnDateSetListener onDateSetListener) {
        ArrayList<Integer> fiteratorCounter = new ArrayList<>();
        for (SubmissionValueObject svo : submissionSvos) {
            String key = svo.getKey();
            if (key.startsWith(fieldObject.getId())) {

                // Worked example: for "fs1:3:Name" the first colon is at 3, so indexStart is 4,
                // and the second colon at 5 is indexEnd, giving the substring "3". Without any
                // colon, indexStart becomes 0 and the check below fails.
                int indexStart = 1 + StringUtils.ordinalIndexOf(key, ":", 1);
                int indexEnd = StringUtils.ordinalIndexOf(key, ":", 2);
                // A single key with fewer than two colons ends the whole method, so no header or
                // child of this fieldset is added.
                if (!indicesValid(indexStart, indexEnd)) {
                    return;
                }

                // A segment that is not a whole number makes parseInt throw NumberFormatException,
                // which is not caught in this method.
                int j = Integer.parseInt(key.substring(indexStart, indexEnd));
                // Records each distinct iteration once. The list is sorted after collection, so
                // key order 1, 3, 2 gives [1, 2, 3].
                if (!fiteratorCounter.contains(j)) {
                    fiteratorCounter.add(j);
                }
            }
        }

        Collections.sort(fiteratorCounter);

        // Block headers are numbered 1..n in order; value lookups use the stored iteration
        // values.
        int i = 1;

        // The same child FieldObject instances are reused for every iteration, and their fieldset
        // settings are overwritten each time. Each child must therefore be rendered inside this
        // loop before the next iteration changes it; after the loop they hold the last iteration's
        // values.
        for (int z : fiteratorCounter) {
            View misc_view = mLayoutInflater.inflate(R.layout.fms_section_fieldset_header, null);
            TextView section_tv = misc_view.findViewById(R.id.sectionHeaderTextView);
            TextView headerAmount_tv = misc_view.findViewById(R.id.sectionHeaderAmount);
            section_tv.setText(fieldObject.getName() + " " + i);
            // Show the total amount saved for this fieldset iteration next to its header.
            for (SubmissionValueObject svo : submissionSvos) {
                // If several values share this key, the last one in the list sets the text.
                String svoTotalAmountKey = fieldObject.getId() + ":" + z + ":" + "totalAmount";
                if (svo.getKey().equals(svoTotalAmountKey)) {
                    headerAmount_tv.setText("$" + svo.getValue());
                    headerAmount_tv.setVisibility(View.VISIBLE);
                }
            }

            // The header goes in before the children, so each iteration's fields appear below its
            // own header.
            contentLayoutAddView(fieldObject, misc_view, mDefaultParams);
            final List<FieldObject> fieldsetFields = fieldObject.getFieldsetFieldObjects();

            for (FieldObject f : fieldsetFields) {
                // These settings make checkFieldsetMatchIfApplicable and
                // checkFieldsetMatchIfApplicableById keep only values of iteration z during the
                // recursive call.
                f.setIsFieldsetChildField(true);
                f.setFieldSetParentId(fieldObject.getId());
                f.setFieldsetIterationNumber(z);
                // The lookup id has the form "parentId:z:childName". The fieldset match check
                // tests it against the key prefix.
                f.setFieldPairLookupId(fieldObject.getId() + ":" + z + ":" + f.getName());
                addElementToLayout(f, submissionSvos, onDateSetListener);
            }
            i++;
        }
    }

    /**
     * Shows a button-list payment answer as a single read-only text field. The first value of this
     * field whose text equals an item name shows that item's name and price and ends the method.
     * If none matches, the field's own answer from the form definition is shown. It uses the base
     * addEditTextWithDetails, not the submission variant in this class.
     */
    private void addPaymentButtonListForFieldSubmission(final FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {

        for (SubmissionValueObject svo : submissionSvos) {

            if (!svoValidForNames(svo, fieldObject)) {
                continue;
            }

            if (svo.getFieldId().equals(fieldObject.getId())
                    && checkFieldsetMatchIfApplicable(fieldObject, svo)
                    && checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                for (PaymentItemObject option : fieldObject.getItems()) {

                    // Check if this is not 'other' field, but has matching option
                    if (option.getName().equals(svo.getValue())) {
                        addEditTextWithDetails(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), fieldObject.getHelpText(), option.getNameAndPrice(), InputType.TYPE_NULL, true, fieldObject);
                        // Returning here keeps the default row below from being added as a second
                        // copy.
                        return;
                    }
                }
            }
        }
        // No Matches found, add default values
        addEditTextWithDetails(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), fieldObject.getHelpText(), fieldObject.getAnswer(), InputType.TYPE_NULL, true, fieldObject);
    }

    /**
     * Shows each fund line of a fund dropdown answer. A discovery loop numbers the lines with one
     * counter i: it looks for an "id:ParentFund i" key, then an "id:Fund i" key, and each hit adds
     * a SubmittedFundModel and advances i. The loop stops after a pass finds neither. A row is
     * then inflated per model and filled from the keys carrying its index.
     */
    private void addFundDropdown(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {
        View fundTopLayout = mLayoutInflater.inflate(R.layout.fms_submitted_fund_elements_layout, null);
        fundTopLayout.setTag(fieldObject.getId());

        final TextView title = fundTopLayout.findViewById(R.id.fundSectionHeaderTextView);
        title.setText(fieldObject.getName());

        final TextView helperTV = fundTopLayout.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(fieldObject.getHelpText())) {
            helperTV.setVisibility(View.GONE);
        } else {
            helperTV.setVisibility(View.VISIBLE);
            helperTV.setText(fieldObject.getHelpText());
            helperTV.setTextColor(appearance.getSecondaryTextColor());
        }

        LinearLayout fundLayout = fundTopLayout.findViewById(R.id.fundElementsLinearLayout);

        List<SubmittedFundModel> funds = new ArrayList<>();

        boolean hasParentFunds = true;
        int i = 1;
        // Trace: keys "f:Fund 1" and "f:Fund 2" give, in pass one, no ParentFund 1 but Fund 1 (i
        // becomes 2), in pass two Fund 2 (i becomes 3), and in pass three nothing, so two funds.
        // With "f:ParentFund 1" and "f:Fund 2", both are found in pass one, because the counter is
        // already 2 when the child search runs.
        while (hasParentFunds) {
            hasParentFunds = false;
            for (SubmissionValueObject svo : submissionSvos) {
                if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(fieldObject.getId()))) {
                    continue;
                }

                // Add parent funds
                if (cleanSubmissionFieldName(svo.getKey()).contains(fieldObject.getId() + ":ParentFund " + i)) {
                    funds.add(new SubmittedFundModel(i, svo, true));
                    i++;
                    hasParentFunds = true;
                    break;
                }
            }

            for (SubmissionValueObject svo : submissionSvos) {
                if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(fieldObject.getId()))) {
                    continue;
                }

                // Add child funds
                if (cleanSubmissionFieldName(svo.getKey()).contains(fieldObject.getId() + ":Fund " + i)) {
                    funds.add(new SubmittedFundModel(i, svo, false));
                    i++;
                    hasParentFunds = true;
                    break;
                }
            }
        }

        for (SubmittedFundModel fund : funds) {
            // Each fund element is put in a layout and replicated as needed for the fund count.
            final View fund_view = mLayoutInflater.inflate(R.layout.fms_submitted_fund_elements_content_layout, null);
            // The row is attached before it is filled; later setText and visibility calls still
            // show on it.
            fundLayout.addView(fund_view);

            TextInputLayout fundInputLayout = fund_view.findViewById(R.id.fundNameTextInputLayout);
            TextInputLayout fundSubFundInputLayout = fund_view.findViewById(R.id.fundSubFundNameTextInputLayout);
            TextInputLayout fundAmountInputLayout = fund_view.findViewById(R.id.fundAmountTextInputLayout);
            TextInputLayout commentInputLayout = fund_view.findViewById(R.id.commentTextInputLayout);

            TextInputLayout[] textInputLayouts = new TextInputLayout[] {
                    fundInputLayout, fundSubFundInputLayout, fundAmountInputLayout, commentInputLayout
            };

            for (TextInputLayout textInputLayout : textInputLayouts) {
                setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
                setInputTextLayoutFocusedColor(appearance.getAccentColor(), textInputLayout);
            }

            TextInputEditText fundDropdownTextInputEditText = fund_view.findViewById(R.id.fundDropdownTextInputEditText);
            TextInputEditText fundSubFundDropdownTextInputEditText = fund_view.findViewById(R.id.fundSubFundDropdownTextInputEditText);
            TextInputEditText commentTextInputEditText = fund_view.findViewById(R.id.commentTextInputEditText);
            TextInputEditText editableTextInputEditText = fund_view.findViewById(R.id.editableTextInputEditText);

            TextInputEditText[] fieldInitData = new TextInputEditText[] {
                    fundDropdownTextInputEditText, fundSubFundDropdownTextInputEditText, editableTextInputEditText, commentTextInputEditText
            };

            // Every input starts disabled and set to the placeholder, so inputs with no matching
            // value show a blank read-only line.
            for (TextInputEditText textInputEditText : fieldInitData) {
                textInputEditText.setEnabled(false);
                textInputEditText.setFocusable(false);
                setEditTextStyle(textInputEditText);
                textInputEditText.setText(EMPTY_ANSWER);
            }

            for (SubmissionValueObject svo : submissionSvos) {

                if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(fieldObject.getId()))) {
                    // encountered a fund element that is not part of this fund object
                    continue;
                }

                String cleanedKey = cleanSubmissionFieldName(svo.getKey());

                // ParentFund n, or Fund n for a model whose getHasSubfund() is false, fills the
                // main fund input. For a model with a subfund, Fund n goes to the sub-fund input,
                // which is made visible only in that case.
                if (cleanedKey.contains(fieldObject.getId() + ":ParentFund " + fund.getIndex()) ||
                        (!fund.getHasSubfund() && cleanedKey.contains(fieldObject.getId() + ":Fund " + fund.getIndex()))) {
                    fundDropdownTextInputEditText.setText(formatAnswerValue(svo.getValue()));
                } else if (fund.getHasSubfund() && cleanedKey.contains(fieldObject.getId() + ":Fund " + fund.getIndex())) {
                    if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                        fundSubFundInputLayout.setVisibility(View.VISIBLE);
                        fundSubFundDropdownTextInputEditText.setText(formatAnswerValue(svo.getValue()));
                    }
                } else if (cleanedKey.contains(fieldObject.getId() + ":Amount " + fund.getIndex())) {
                    if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                        editableTextInputEditText.setText(formatAnswerValue(svo.getValue()));
                    }
                } else if (cleanedKey.contains(fieldObject.getId() + ":Note " + fund.getIndex())) {
                    // The comment row is made visible only when the formatted note passes the
                    // non-blank check; otherwise it keeps its layout visibility.
                    if (checkFieldsetMatchIfApplicable(fieldObject, svo) && !KitUtils.isNullOrEmptyOrWhitespace(formatAnswerValue(svo.getValue()))) {
                        commentTextInputEditText.setText(formatAnswerValue(svo.getValue()));
                        commentInputLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        mContentLayout.addView(fundTopLayout, mDefaultParams);
    }

    /**
     * Shows a dropdown payment answer in one text field, scanning the values of this field in
     * order. When the field offers Other and a value marks Other, its text is folded into
     * otherTextValue and the scan goes on. The first ordinary value that passes the fieldset check
     * sets the answer to its name with the matching item amount and stops the scan, replacing any
     * Other text gathered before it.
     */
    private void addListPickerListForPaymentFieldSubmission(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {
        String answerText = "";
        String otherTextValue = "";

        for (SubmissionValueObject svo : submissionSvos) {
            if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(fieldObject.getId()))) {
                // This fieldId does not match any of the SVO fieldIds
                continue;
            }

            // 'Other' handling
            if (fieldObject.isShowOtherOption()) {
                if (otherWasSelected(svo, fieldObject.getName())) {
                    if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                        // Order matters here. An "_OtherText" value is put in front of what has
                        // been gathered, and an "_Other" value is parsed as an amount and
                        // formatted with it. So "Gift" then "10" formats the amount onto "Gift",
                        // while "10" first formats it onto the empty string and "Gift" is then
                        // prepended.
                        otherTextValue = formatOtherTextPaymentValue(svo, otherTextValue);
                        // Falls back to the localized "other" string while no custom text has been
                        // gathered.
                        answerText = otherTextValue.isEmpty() ? mContext.getString(R.string.other) : otherTextValue;
                    }
                    continue;
                }
            }

            // "Normal" answer handling
            if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                // The amount is 0.0 when no item name equals the value.
                double amount = getFieldItemAmountBySVO(svo, fieldObject);
                answerText = KitUtils.getFormattedPaymentNameAmount(svo.getValue(), amount);
                break;
            }
        }

        // An unmatched field passes the empty string, which formatAnswerValue turns into
        // EMPTY_ANSWER when the text is set.
        addEditTextWithDetailsSubmission(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), fieldObject.getHelpText(), answerText, InputType.TYPE_NULL, true, fieldObject);
    }

    /**
     * Uses only the first value carrying this field id; fieldset iterations are not checked here.
     */
    private void addPickerListForFieldSubmission(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {
        SubmissionValueObject svo = getSingleItemById(submissionSvos, fieldObject.getId());
        String answerText = getAnswerText(svo, submissionSvos, fieldObject.isShowOtherOption());
        addEditTextWithDetailsSubmission(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), fieldObject.getHelpText(), answerText, InputType.TYPE_NULL, true, fieldObject);
    }

    /**
     * Shows a single-value answer in one text field, taking the first value that belongs to this
     * field and passes the fieldset check. Payment fields other than PaymentCalculated get the
     * currency symbol in front, e.g. "15" shows as the symbol followed by "15". For
     * PaymentCalculated fields the helper text is rebuilt from a format string with the help text
     * and the field amount.
     */
    private void addEditTextForFieldWithInputTypeSubmission(FieldObject fieldObject, List<SubmissionValueObject> submissionSvos, final int inputType, boolean singleLine) {

        String answerText = "";

        for (SubmissionValueObject svo : submissionSvos) {
            if (!svoEqualsFieldObjectId(fieldObject, svo)) {
                // Skip values that do not belong to this field.
                continue;
            }
            // PaymentCalculated is excluded here, so its answer is shown as stored, without the
            // currency symbol.
            if (fieldObject.isPaymentField() && fieldObject.getType() != KitUtils.FormFieldType.PaymentCalculated) {
                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    answerText = mContext.getString(R.string.currency_symbol) + svo.getValue();
                    break;
                }
            } else {
                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    answerText = svo.getValue();
                    break;
                }
            }
        }
        String helperText = fieldObject.getHelpText();
        // The calculated-price format receives the help text and the field amount, and replaces
        // the plain help text for this type.
        if (fieldObject.getType() == KitUtils.FormFieldType.PaymentCalculated) {
            helperText = mContext.getString(R.string.calculated_payment_price_text_format, fieldObject.getHelpText(), fieldObject.getAmount());
        }

        // answerText starts as the empty string, so this is false only when the matched value
        // itself is null; then no view is added for the field.
        if (answerText != null) {
            addEditTextWithDetailsSubmission(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), helperText, answerText, inputType, singleLine, fieldObject);
        }
    }

    /**
     * Matches a value to a field by field id, checking for nulls first. A fieldset child field
     * also needs a lookup id to be set, so a child not yet prepared by addFieldset accepts no
     * value. The iteration itself is checked separately.
     */
    private boolean svoEqualsFieldObjectId(FieldObject parentfieldObject, SubmissionValueObject svo) {
        if (parentfieldObject.isFieldsetChildField()) {
            // Fieldset child fields also need a lookup id

            if ((svo.getFieldId() == null) || (parentfieldObject.getFieldPairLookupId() == null) || !svo.getFieldId().equals(parentfieldObject.getId())) {
                return false;
            }
        } else {
            if ((svo.getFieldId() == null) || (parentfieldObject.getId() == null) || !svo.getFieldId().equals(parentfieldObject.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates one read-only text row for a single answer and appends it to the content layout.
     * Fields with an Other option use the Other layout; all others use the plain edit-text layout.
     * The hint is taken from getNameWithRequired. A payment answer equal to an item name gets the
     * item amount appended. The returned input is already attached, filled and disabled.
     */
    private TextInputEditText addEditTextWithDetailsSubmission(final String tag, String hint, String helperText, String answerText, final int inputType, boolean singleLine, FieldObject fieldObject) {
        View editFieldWrapperView = null;
        if (fieldObject.isShowOtherOption()) {
            editFieldWrapperView = mLayoutInflater.inflate(R.layout.fms_submission_other_text_layout, null);
        } else {
            editFieldWrapperView = mLayoutInflater.inflate(R.layout.fms_edit_text_layout, null);
        }

        editFieldWrapperView.setTag(tag);
        // A generated id keeps repeated copies of the same layout from sharing one view id.
        editFieldWrapperView.setId(View.generateViewId());

        CustomTextInputLayout editFieldTextLayout = editFieldWrapperView.findViewById(R.id.editableTextInputLayout);
        TextInputEditText editFieldTextInput = editFieldWrapperView.findViewById(R.id.editableTextInputEditText);

        // Other-option fields get no hint, accent colours or amount suffix here unless they are
        // dropdowns.
        if (editFieldTextLayout != null && (!fieldObject.isShowOtherOption() || fieldObject.getType() == KitUtils.FormFieldType.Dropdown)) {
            editFieldTextLayout.setHint(fieldObject.getNameWithRequired());
            // Set Accent Color to all InputLayouts
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), editFieldTextLayout);
            setInputTextLayoutFocusedColor(appearance.getAccentColor(), editFieldTextLayout);

            // Append the amount to matching payment items
            if (fieldObject.isPaymentField() && fieldObject.getItems() != null) {
                // Example: answer "Gold" with an item named "Gold" priced 20 is rewritten by
                // getFormattedPaymentNameAmount with the amount 20.
                for (int i = 0; i < fieldObject.getItems().size(); i++) {
                    if (fieldObject.getItems().get(i).getName().equals(answerText)) {
                        answerText = KitUtils.getFormattedPaymentNameAmount(answerText, fieldObject.getItems().get(i).getAmount());
                    }
                }
            }
        }
        // Other-option fields are styled without the field object.
        if (fieldObject.isShowOtherOption()) {
            setEditTextStyle(editFieldTextInput, null);
        } else {
            setEditTextStyle(editFieldTextInput, fieldObject);
        }
        editFieldTextInput.setSingleLine(singleLine);
        editFieldTextInput.setInputType(inputType);
        // Helper text style
        editFieldTextLayout.setHelperText(helperText);
        editFieldTextLayout.setError("ERR");
        editFieldTextLayout.setHelperTextColor(ColorStateList.valueOf(appearance.getSecondaryTextColor()));
        editFieldTextLayout.setHelperTextEnabled(true);
        editFieldTextLayout.setErrorEnabled(false);

        // Attached before the text is set; the text, enabled and focus changes that follow still
        // apply to the attached view.
        mContentLayout.addView(editFieldWrapperView, mDefaultParams);

        editFieldTextInput.setText(formatAnswerValue(answerText));

        editFieldTextInput.setEnabled(false);
        editFieldTextInput.setFocusable(false);

        // Button lists and single-choice lists get a down arrow drawable at the end of the input.
        if (fieldObject != null && (fieldObject.isButtonList() || fieldObject.isSingleChoiceList())) {
            editFieldTextInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        }

        return editFieldTextInput;
    }

    /**
     * Shows an address answer: header, help text, and five inputs preset to EMPTY_ANSWER. Each
     * value of this field is routed to one input by a case-insensitive key suffix such as
     * ":address:city". Fieldset child fields accept only values of their own iteration. If two
     * values end the same way, the later one wins.
     */
    private void addAddressForFieldSubmission(final FieldObject inputFieldObject, final List<SubmissionValueObject> submissionSvos) {

        View addressLayout = mLayoutInflater.inflate(R.layout.fms_address_layout, null);
        addressLayout.setTag(inputFieldObject.getId());

        TextView tv = addressLayout.findViewById(R.id.addressSectionHeader);
        tv.setText(inputFieldObject.getName());
        // The header uses the accent colour, while the person-name and signup headers use the
        // primary text colour.
        tv.setTextColor(appearance.getAccentColor());

        // Set Helper Text, Set Accent Color to all InputLayouts
        TextView helperTV = addressLayout.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(inputFieldObject.getHelpText())) {
            helperTV.setVisibility(View.GONE);
        } else {
            helperTV.setVisibility(View.VISIBLE);
            helperTV.setText(inputFieldObject.getHelpText());
            helperTV.setTextColor(appearance.getSecondaryTextColor());
        }

        TextInputLayout addressLine1TextInputLayout = addressLayout.findViewById(R.id.addressLineOneTextInputLayout);
        TextInputLayout addressLine2TextInputLayout = addressLayout.findViewById(R.id.addressLineTwoTextInputLayout);
        TextInputLayout addressCityTextInputLayout = addressLayout.findViewById(R.id.addressCityTextInputLayout);
        TextInputLayout addressStateTextInputLayout = addressLayout.findViewById(R.id.addressStateTextInputLayout);
        TextInputLayout addressZipCodeTextInputLayout = addressLayout.findViewById(R.id.addressZipCodeTextInputLayout);

        TextInputLayout[] textInputLayouts = new TextInputLayout[] {
                addressLine1TextInputLayout, addressLine2TextInputLayout, addressCityTextInputLayout, addressStateTextInputLayout,
                addressZipCodeTextInputLayout
        };

        for (TextInputLayout textInputLayout : textInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
            setInputTextLayoutFocusedColor(appearance.getAccentColor(), textInputLayout);
        }

        // Address line two gets no required hint; only line one, city, state and zip are marked.
        if (inputFieldObject.isRequired()) {
            addressLine1TextInputLayout.setHint(mContext.getString(R.string.address_line_one_required));
            addressCityTextInputLayout.setHint(mContext.getString(R.string.address_city_required));
            addressStateTextInputLayout.setHint(mContext.getString(R.string.address_state_required));
            addressZipCodeTextInputLayout.setHint(mContext.getString(R.string.address_zip_code_required));
        }

        TextInputEditText addressLine1TextInput = addressLayout.findViewById(R.id.addressLineOne);
        TextInputEditText addressLine2TextInput = addressLayout.findViewById(R.id.addressLineTwo);
        TextInputEditText cityTextInput = addressLayout.findViewById(R.id.addressCity);
        TextInputEditText stateTextInput = addressLayout.findViewById(R.id.addressState);
        TextInputEditText zipCodeTextInput = addressLayout.findViewById(R.id.addressZipCode);

        TextInputEditText[] fieldInitData = new TextInputEditText[] {
                addressLine1TextInput, addressLine2TextInput, cityTextInput, stateTextInput, zipCodeTextInput
        };

        for (TextInputEditText textInputEditText : fieldInitData) {
            textInputEditText.setEnabled(false);
            textInputEditText.setFocusable(false);
            setEditTextStyle(textInputEditText);
            textInputEditText.setText(EMPTY_ANSWER);
        }

        for (SubmissionValueObject svo : submissionSvos) {
            // Don't do anything if this value is not a part of this view display.
            if (svo.getFieldId() == null || !svo.getFieldId().equals(inputFieldObject.getId())) {
                continue;
            }
            // Lowercasing both the key and the suffix makes the match case-insensitive, e.g.
            // ":ADDRESS:City" still fills the city.
            if (svo.getKey().toLowerCase().endsWith(":address:addressLine1".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(inputFieldObject, svo)) {
                    addressLine1TextInput.setText(formatAnswerValue(svo.getValue()));
                }
            } else if (svo.getKey().toLowerCase().endsWith(":address:addressLine2".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(inputFieldObject, svo)) {
                    addressLine2TextInput.setText(formatAnswerValue(svo.getValue()));
                }
            } else if (svo.getKey().toLowerCase().endsWith(":address:city".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(inputFieldObject, svo)) {
                    cityTextInput.setText(formatAnswerValue(svo.getValue()));
                }
            } else if (svo.getKey().toLowerCase().endsWith(":address:state".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(inputFieldObject, svo)) {
                    stateTextInput.setText(formatAnswerValue(svo.getValue()));
                }
            } else if (svo.getKey().toLowerCase().endsWith(":address:zip".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(inputFieldObject, svo)) {
                    zipCodeTextInput.setText(formatAnswerValue(svo.getValue()));
                }
            }
        }

        mContentLayout.addView(addressLayout, mDefaultParams);
    }

    /**
     * Shows a file-upload answer: field name and help text, then the file name from the first
     * value of this field whose key ends with ":fileName" (ignoring case) and that passes the
     * fieldset check. The completed icon is then shown and tinted in the action colour. Without
     * such a value, the file name and icon keep their layout state.
     */
    private void addFileUploadForFieldSubmission(final FieldObject fieldObject, final List<SubmissionValueObject> submissionSvos) {
        View fileUploadView = mLayoutInflater.inflate(R.layout.fms_submission_file_upload_layout, null);
        final TextView fieldName = fileUploadView.findViewById(R.id.fieldName);
        final TextView helpText = fileUploadView.findViewById(R.id.fieldHelpText);
        final TextView filenameText = fileUploadView.findViewById(R.id.filenameText);
        final ImageView filenameIcon = fileUploadView.findViewById(R.id.filenameIconCompleted);

        fieldName.setText(fieldObject.getName());
        fieldName.setTextColor(appearance.getPrimaryTextColor());
        helpText.setText(fieldObject.getHelpText());
        helpText.setTextColor(appearance.getSecondaryTextColor());

        for (SubmissionValueObject svo : submissionSvos) {
            if ((svo.getFieldId() != null && svo.getFieldId().equals(fieldObject.getId()) && svo.getKey().toLowerCase().endsWith(":fileName".toLowerCase())) ) {
                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    filenameIcon.setVisibility(View.VISIBLE);
                    filenameIcon.setColorFilter(appearance.getActionColor(), PorterDuff.Mode.SRC_IN);
                    filenameText.setText(svo.getValue());
                    filenameText.setTextColor(appearance.getPrimaryTextColor());
                    break;
                }
            }
        }
        mContentLayout.addView(fileUploadView, mDefaultParams);
    }

    /**
     * Delegates to the DigitalSignature companion, passing this builder along with the field and
     * its values.
     */
    private void addDigitalSignatureForFieldSubmission(final FieldObject fieldObject, final List<SubmissionValueObject> submissionSvos) {
        DigitalSignature.Companion.addDigitalSignatureForFieldSubmission(this, fieldObject, submissionSvos);
    }

    /**
     * Shows a person-name answer as a header, help text, and first and last name inputs preset to
     * EMPTY_ANSWER. Values of this field ending with ":person-name:firstName" or
     * ":person-name:lastName", compared ignoring case, fill the inputs when they pass the fieldset
     * check. A later duplicate overwrites an earlier one.
     */
    private void addPersonNameSectionForFieldSubmission(final FieldObject fieldObject, final List<SubmissionValueObject> submissionSvos) {

        View personNameLayout = mLayoutInflater.inflate(R.layout.fms_person_name_layout, null);
        personNameLayout.setTag(fieldObject.getId());

        // Set header
        TextView tv = personNameLayout.findViewById(R.id.personNameSectionHeaderTextView);
        tv.setText(fieldObject.getName());
        tv.setTextColor(appearance.getPrimaryTextColor());

        // Set Helper Text, Set Accent Color to all InputLayouts
        TextView helperTV = personNameLayout.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(fieldObject.getHelpText())) {
            helperTV.setVisibility(View.GONE);
        } else {
            helperTV.setVisibility(View.VISIBLE);
            helperTV.setText(fieldObject.getHelpText());
            helperTV.setTextColor(appearance.getSecondaryTextColor());
        }

        TextInputLayout firstNameTextInputLayout = personNameLayout.findViewById(R.id.personNameFirstNameTextInputLayout);
        TextInputLayout lastNameTextInputLayout = personNameLayout.findViewById(R.id.personNameLastNameTextInputLayout);

        TextInputLayout[] textInputLayouts = new TextInputLayout[] {
                firstNameTextInputLayout, lastNameTextInputLayout
        };

        for (TextInputLayout textInputLayout : textInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
            setInputTextLayoutFocusedColor(appearance.getAccentColor(), textInputLayout);
        }

        // Required fields use the required hint strings; otherwise the layout hints stay.
        if (fieldObject.isRequired()) {
            firstNameTextInputLayout.setHint(mContext.getString(R.string.person_name_first_name_required));
            lastNameTextInputLayout.setHint(mContext.getString(R.string.person_name_last_name_required));
        }

        TextInputEditText firstNameTextInput = personNameLayout.findViewById(R.id.personNameFirstName);
        TextInputEditText lastNameTextInput = personNameLayout.findViewById(R.id.personNameLastName);

        TextInputEditText[] fieldInitData = new TextInputEditText[] {
                firstNameTextInput, lastNameTextInput
        };

        for (TextInputEditText textInputEditText : fieldInitData) {
            textInputEditText.setEnabled(false);
            textInputEditText.setFocusable(false);
            setEditTextStyle(textInputEditText);
            textInputEditText.setText(EMPTY_ANSWER);
        }

        for (SubmissionValueObject svo : submissionSvos) {

            if (!svoValidForNames(svo, fieldObject)) {
                continue;
            }

            // svoValidForNames above has already ruled out a null field id, so this equals call
            // never runs on null.
            if (!svo.getFieldId().equals(fieldObject.getId())) {
                continue;
            }

            if (svo.getKey().toLowerCase().endsWith(":person-name:firstName".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(fieldObject, svo) && checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    firstNameTextInput.setText(formatAnswerValue(svo.getValue()));
                }
            } else if (svo.getKey().toLowerCase().endsWith(":person-name:lastName".toLowerCase())) {
                if (checkFieldsetMatchIfApplicable(fieldObject, svo) && checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    lastNameTextInput.setText(formatAnswerValue(svo.getValue()));

                }
            }
        }

        mContentLayout.addView(personNameLayout, mDefaultParams);
    }

    /**
     * Fieldset check used by payment checkbox lists. Instead of the lookup id, it rebuilds the
     * prefix from the parent id and iteration that addFieldset stored on the child, and it also
     * requires the key to contain the field id. Example: parent "fs1", iteration 2 and id "item"
     * accept "fs1:2:item:Gold" and reject "fs1:3:item:Gold".
     */
    private boolean checkFieldsetMatchIfApplicableById(FieldObject fieldObject, SubmissionValueObject svo) {
        if (!fieldObject.isFieldsetChildField()) {
            return true;
        }
        try {
            // Keys of fieldset child values start with parentId:iterationNumber
            String keyPrefix = fieldObject.getFieldSetParentId() + ":" + fieldObject.getFieldsetIterationNumber();
            if (fieldObject.isFieldsetChildField()) {
                if (!fieldObject.isFieldsetChildField() || !svo.getKey().startsWith(keyPrefix)) {
                    return false;
                }
                if (!svo.getKey().contains(fieldObject.getId())) {
                    return false;
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when the value, its field id, the field and the field's id are all
     * non-null; no names are compared.
     */
    private boolean svoValidForNames(SubmissionValueObject svo, FieldObject fieldObject) {
        if (svo == null || (svo.getFieldId() == null) || fieldObject == null || (fieldObject.getId() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Shows a checkbox answer as a title and one disabled checkbox per option. For each option it
     * scans the field's values: the key is cleaned, the "fieldName_" part is removed, and the text
     * after the first underscore is taken as the option name. An equal option value checks the
     * box. When the field offers Other, the last option can also be checked by an "_Othercb" key,
     * and an "_Other" key replaces its label with "Other: " and the value.
     */
    private void addCheckboxListForFieldSubmission(final FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {
        // Add the TITLE
        View titleLayout = mLayoutInflater.inflate(R.layout.fms_submission_title_layout, null);
        titleLayout.setTag(fieldObject.getId());

        final TextView title = titleLayout.findViewById(R.id.submissionTitleTextView);
        title.setText(fieldObject.getName());

        mContentLayout.addView(titleLayout, mDefaultParams);

        // NOW ADD CHECKBOXES!!!!
        for (int i = 0; i < fieldObject.getOptions().size(); i++) {
            // A fresh box per option; it starts unchecked, and only a matching value checks it.
            CheckBox customCheckBox = newStyledCheckbox();
            String checkText = fieldObject.getOptions().get(i).getItemValue();

            for (SubmissionValueObject svo : submissionSvos) {
                // Skip a value that has no field id.
                if (svo.getFieldId() == null) {
                    continue;
                }

                if (!svo.getFieldId().equals(fieldObject.getId())) {
                    continue;
                }

                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    String svoKeyName = getFieldOptionsNameFromSVOKeyForCheckBox(cleanSubmissionFieldName(svo.getKey()), fieldObject.getName(), false);
                    svoKeyName = getOptionName(svoKeyName);

                    if (fieldObject.getOptions().get(i).getItemValue().equals(svoKeyName)) {
                        customCheckBox.setChecked(true);
                        break;
                    } else if (fieldObject.isShowOtherOption() && i == fieldObject.getOptions().size() - 1) {
                        if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                            setOtherIsChecked(customCheckBox, svo.getKey());
                            if (svo.getKey().endsWith("_Other")) {
                                checkText = formatOtherTextNonPayment(svo.getValue());
                            }
                        }
                    }
                }
            }
            customCheckBox.setText(checkText);
            mContentLayout.addView(customCheckBox);
        }
    }

    /**
     * Returns the text after the first underscore, e.g. "2_Blue" gives "Blue" and "a_b_c" gives
     * "b_c". Null, or a name without an underscore, gives the empty string.
     */
    private String getOptionName(String svoKeyName) {
        String optionName = "";
        if (svoKeyName != null && svoKeyName.contains("_")) {
            try {
                int j = StringUtils.ordinalIndexOf(svoKeyName, "_", 1);
                optionName = svoKeyName.substring(j + 1);
            } catch (Exception ex) {

            }
        }
        return optionName;
    }

    /**
     * Shows a payment checkbox answer as a title and one disabled checkbox per item, labelled with
     * its name and amount. A value's key is cleaned, stripped of the "parentId:iteration:fieldId:"
     * prefix and then of "fieldId:", leaving the item name. When that equals the item name, the
     * box state follows the value. For the last item of a field with Other, values that reach it
     * can check the box, and the gathered Other text becomes the label.
     */
    private void addCheckboxListForPaymentFieldSubmission(final FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {

        // Add the TITLE
        View titleLayout = mLayoutInflater.inflate(R.layout.fms_submission_title_layout, null);
        titleLayout.setTag(fieldObject.getId());

        final TextView title = titleLayout.findViewById(R.id.submissionTitleTextView);
        title.setText(fieldObject.getName());
        mContentLayout.addView(titleLayout, mDefaultParams);
        String otherTextValue = "";

        // NOW ADD CHECKBOXES!!!!
        for (int i = 0; i < fieldObject.getItems().size(); i++) {
            String itemNameAmount = KitUtils.getFormattedPaymentNameAmount(fieldObject.getItems().get(i).getName(), fieldObject.getItems().get(i).getAmount());
            CheckBox customCheckBox = newStyledCheckbox();

            for (SubmissionValueObject svo : submissionSvos) {

                if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(fieldObject.getId()))) {
                    // This fieldId does not match any of the SVO fieldIds
                    continue;
                }

                // Example outside a fieldset, where the iteration prefix is absent:
                // "payment:items:f7:Gold" cleans to "f7:Gold", and the next call removes "f7:" and
                // leaves "Gold".
                String cleanedSvoKey = cleanSubmissionFieldName(svo.getKey()).replace(fieldObject.getFieldSetParentId() + ":" + fieldObject.getFieldsetIterationNumber() + ":" + fieldObject.getId() + ":", "");
                String svoKeyName = getFieldOptionsNameFromSVOKeyForCheckBox(cleanedSvoKey, svo.getFieldId(), true);

                String itemName = fieldObject.getItems().get(i).getName();
                if (svoKeyName.equals(itemName) && checkFieldsetMatchIfApplicableById(fieldObject, svo)) {
                    // The box reflects the value: it is checked only when the value equals
                    // Constants.onResponseParam, and otherwise explicitly unchecked.
                    customCheckBox.setChecked(svo.getValue().equals(Constants.onResponseParam));
                    break;
                }
                // Reached only when this value did not match the item name, because a match breaks
                // out above.
                if (fieldObject.isShowOtherOption() && i == fieldObject.getItems().size() - 1
                        && checkFieldsetMatchIfApplicableById(fieldObject, svo)) {
                    setOtherIsChecked(customCheckBox, svo.getKey());
                    otherTextValue = formatOtherTextPaymentValue(svo, otherTextValue);
                    // Custom value takes priority over Other
                    itemNameAmount = otherTextValue.isEmpty() ? "Other" : otherTextValue;
                }
            }
            customCheckBox.setText(itemNameAmount);
            mContentLayout.addView(customCheckBox);
        }
    }

    /**
     * Shows a radio answer as a title and one disabled radio button per option. An option is
     * checked when a value of this field equals its option value, except for the last option of a
     * field with Other. That last option is instead checked by a value that otherWasSelected
     * accepts, and its label becomes "Other: " plus that value.
     */
    private void addRadioButtonListForFieldSubmission(final FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {

        // Add the TITLE
        View titleLayout = mLayoutInflater.inflate(R.layout.fms_submission_title_layout, null);
        titleLayout.setTag(fieldObject.getId());

        final TextView title = titleLayout.findViewById(R.id.submissionTitleTextView);
        title.setText(fieldObject.getName());

        mContentLayout.addView(titleLayout, mDefaultParams);

        for (int i = 0; i < fieldObject.getOptions().size(); i++) {
            RadioButton customRadioButton = newStyledRadioButton();
            String radioText = fieldObject.getOptions().get(i).getItemValue();
            // The last option is treated as the Other slot; this only has an effect when the field
            // shows an Other option.
            boolean isOtherOption = i == fieldObject.getOptions().size() - 1;

            for (SubmissionValueObject svo : submissionSvos) {
                // Skip a value that has no field id.
                if (svo.getFieldId() == null) {
                    continue;
                }

                if (!svo.getFieldId().equals(fieldObject.getId())) {
                    continue;
                }
                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    // choose the custom text if selected
                    if (svo.getValue().equals(fieldObject.getOptions().get(i).getItemValue())
                            && checkFieldsetMatchIfApplicable(fieldObject, svo)
                            && isNotOtherOptionIfApplicable(fieldObject, isOtherOption)) {
                        customRadioButton.setChecked(true);
                        break;
                    } else if (fieldObject.isShowOtherOption() && otherWasSelected(svo, fieldObject.getName()) && checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                        if (isOtherOption) {
                            customRadioButton.setChecked(true);
                            radioText = formatOtherTextNonPayment(svo.getValue());
                            break;
                        }
                    }
                }
            }
            customRadioButton.setText(radioText);
            mContentLayout.addView(customRadioButton);
        }

    }

    /**
     * False only for the Other slot of a field that shows Other, so that slot is never checked by
     * plain value equality.
     */
    private boolean isNotOtherOptionIfApplicable(final FieldObject fieldObject, boolean isOtherOption) {
        return !(fieldObject.isShowOtherOption() && isOtherOption);
    }

    /**
     * Shows a payment radio answer: a title plus one disabled radio per item, labelled with name
     * and amount; the last one is labelled with the localized "other" string when the field shows
     * Other. An item is checked when a value equals its name. On the Other slot, each value that
     * otherWasSelected accepts checks it and adds to otherTextValue. The loop continues so that
     * both an "_OtherText" and an "_Other" value can contribute to the label.
     */
    private void addRadioButtonListForPaymentFieldSubmission(final FieldObject fieldObject, List<SubmissionValueObject> submissionSvos) {

        // Add the TITLE
        View titleLayout = mLayoutInflater.inflate(R.layout.fms_submission_title_layout, null);
        titleLayout.setTag(fieldObject.getId());

        final TextView title = titleLayout.findViewById(R.id.submissionTitleTextView);
        title.setText(fieldObject.getName());

        mContentLayout.addView(titleLayout, mDefaultParams);

        String otherTextValue = "";
        for (int i = 0; i < fieldObject.getItems().size(); i++) {
            RadioButton customRadioButton = newStyledRadioButton();
            // 'Other' handling
            String itemNameAmount = KitUtils.getFormattedPaymentNameAmount(fieldObject.getItems().get(i).getName(), fieldObject.getItems().get(i).getAmount());
            String radioText = itemNameAmount;
            if (fieldObject.isShowOtherOption()) {
                if (i == fieldObject.getItems().size() - 1) {
                    // Only the label starts as Other; the item's name is still used for matching
                    // below.
                    radioText = mContext.getString(R.string.other);
                }
            }

            for (SubmissionValueObject svo : submissionSvos) {
                // If the field name does not match the svo key, continue.
                if (svo.getFieldId() == null) {
                    continue;
                }

                if (!svo.getFieldId().equals(fieldObject.getId())) {
                    continue;
                }

                if (checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                    // choose the custom text if selected
                    if (svo.getValue().equals(fieldObject.getItems().get(i).getName())) {
                        customRadioButton.setChecked(true);
                        break;
                    } else if (fieldObject.isShowOtherOption() && otherWasSelected(svo, fieldObject.getName()) && (i == fieldObject.getItems().size() - 1)
                            && checkFieldsetMatchIfApplicable(fieldObject, svo)) {
                        customRadioButton.setChecked(true);
                        otherTextValue = formatOtherTextPaymentValue(svo, otherTextValue);
                        // Custom value takes priority over Other
                        radioText = otherTextValue;
                        // continue rather than break keeps gathering Other parts from later
                        // values. The label is empty if only marker values such as "_Othercb"
                        // matched.
                        continue;
                    }
                }
            }
            customRadioButton.setText(radioText);
            mContentLayout.addView(customRadioButton);
        }
    }

    /**
     * Shows a hidden payment field's name, help text and configured amount. The amount is
     * formatted with Locale.US, so the decimal separator does not follow the device locale. No
     * submission value is read.
     */
    private void addPaymentHiddenViewSubmission(FieldObject fieldObject, final List<SubmissionValueObject> submissionSvos) {

        View hiddenView = mLayoutInflater.inflate(R.layout.fms_payment_hidden_layout, null);
        hiddenView.setTag(fieldObject.getId());

        TextView tv = hiddenView.findViewById(R.id.fieldNameTextView);
        tv.setText(fieldObject.getName());
        tv.setTextColor(appearance.getAccentColor());
        tv = hiddenView.findViewById(R.id.paymentAmountTextView);
        tv.setText(String.format(Locale.US, mContext.getString(R.string.payment_hidden_format_string), fieldObject.getAmount()));

        final TextView helperTV = hiddenView.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(fieldObject.getHelpText())) {
            helperTV.setVisibility(View.GONE);
        } else {
            helperTV.setVisibility(View.VISIBLE);
            helperTV.setText(fieldObject.getHelpText());
            helperTV.setTextColor(appearance.getSecondaryTextColor());
        }
        mContentLayout.addView(hiddenView, mDefaultParams);

    }

    /**
     * Returns the amount of the first item whose name equals the value exactly, or 0.0 when none
     * does.
     */
    private double getFieldItemAmountBySVO(SubmissionValueObject svo, FieldObject fieldObject) {

        for (PaymentItemObject item : fieldObject.getItems()) {
            if (svo.getValue().equals(item.getName())) {
                return item.getAmount();
            }
        }

        return 0.0;
    }

    /**
     * Returns the first value carrying the given field id, or null when there is none; key and
     * fieldset iteration are ignored.
     */
    private SubmissionValueObject getSingleItemById(List<SubmissionValueObject> submissionSvos, String id) {
        for (SubmissionValueObject svo : submissionSvos) {

            if ((svo.getFieldId() == null) || (!svo.getFieldId().equals(id))) {
                // This fieldId does not match any of the SVO fieldIds
                continue;
            }
            return svo;
        }
        return null;
    }

    /**
     * Text for a dropdown answer. It is EMPTY_ANSWER when no value was found. When the field shows
     * Other, any value of the same field whose key ends with "_Other" wins as "Other: " plus its
     * value. Otherwise it is the passed value itself.
     */
    private String getAnswerText(SubmissionValueObject passedSVO, List<SubmissionValueObject> submissionSvos, boolean isOtherOption) {
        if (passedSVO != null && passedSVO.getFieldId() != null) {
            if (isOtherOption) {
                for (SubmissionValueObject svo : submissionSvos) {

                    if (svo.getFieldId() == null) {
                        continue;
                    }

                    // Searches the whole list, not only the passed value, so the "_Other" entry
                    // may sit anywhere.
                    if ((svo.getFieldId().equals(passedSVO.getFieldId())) && svo.getKey().endsWith("_Other")) {
                        return "Other: " + svo.getValue();
                    }
                }
            }
            return passedSVO.getValue();
        }
        return EMPTY_ANSWER;
    }

    /**
     * True when the key ends with the field name and the value is "other" in any case, e.g. key
     * "f1:Size" with value "Other" for field "Size". Also true when the key ends with
     * "_OtherText", "_Other" or "_Othercb", whatever the value.
     */
    private boolean otherWasSelected(final SubmissionValueObject svo, final String fieldNameIncoming) {
        if (svo.getKey().endsWith(fieldNameIncoming) && svo.getValue().toLowerCase().equals("other")) {
            return true;
        } else if (svo.getKey().endsWith("_OtherText") || svo.getKey().endsWith("_Other") || svo.getKey().endsWith("_Othercb")) {
            return true;
        }
        return false;
    }

    /**
     * Removes each fixed fragment wherever it occurs, since String.replace replaces every
     * occurrence. "_Othercb" is removed before "_Other", so "x_Othercb" becomes "x" rather than
     * "xcb".
     */
    private String cleanSubmissionFieldName(String submissionFieldName) {
        submissionFieldName = submissionFieldName.replace("payment:items:", "");
        submissionFieldName = submissionFieldName.replace(":person-name:firstName", "");
        submissionFieldName = submissionFieldName.replace(":person-name:lastName", "");
        submissionFieldName = submissionFieldName.replace(":address:addressLine1", "");
        submissionFieldName = submissionFieldName.replace(":address:addressLine2", "");
        submissionFieldName = submissionFieldName.replace(":address:city", "");
        submissionFieldName = submissionFieldName.replace(":address:state", "");
        submissionFieldName = submissionFieldName.replace(":address:zip", "");
        submissionFieldName = submissionFieldName.replace("_Othercb", "");
        submissionFieldName = submissionFieldName.replace("_Other", "");
        submissionFieldName = submissionFieldName.replace("_OtherText", "");
        return submissionFieldName;
    }

    /**
     * Removes every occurrence of the field name plus a separator: a colon for payment keys, an
     * underscore otherwise. Example: "f7:Gold" with name "f7" and isPayment true gives "Gold".
     */
    private String getFieldOptionsNameFromSVOKeyForCheckBox(String cleanedSVOKey, String fieldName, boolean isPayment) {
        if (isPayment) {
            return cleanedSVOKey.replace(fieldName + ":", "");
        }
        return cleanedSVOKey.replace(fieldName + "_", "");
    }

    /**
     * Formats the answer first, so a blank answer becomes EMPTY_ANSWER. Formatting it again later
     * leaves it unchanged, because a single space still counts as blank.
     */
    private void addOtherTextView(FieldObject fieldObject, String answerText) {
        answerText = formatAnswerValue(answerText);
        addEditTextWithDetailsSubmission(fieldObject.getId(), fieldObject.getCombinedNamePlaceholder(), fieldObject.getHelpText(), answerText, InputType.TYPE_CLASS_TEXT, true, fieldObject);
    }

    /**
     * Folds one Other value into the text gathered so far. An "_Other" value is parsed as an
     * amount (0 if it is not a number) and formatted together with the gathered text. An
     * "_OtherText" value is put in front of the gathered text. Other keys return the text
     * unchanged. Example: gathered "Gift" and key "x_Other" with value "abc" format "Gift" with
     * amount 0.
     */
    private String formatOtherTextPaymentValue(SubmissionValueObject svo, String otherTextValue) {
        if (svo.getKey().endsWith("_Other")) {
            double amount = 0;
            try {
                amount = Double.parseDouble(svo.getValue());
            } catch (NumberFormatException nfe) {
            }
            // getFormattedPaymentNameAmount receives the gathered text as the name, which is empty
            // when this is the first part.
            otherTextValue = KitUtils.getFormattedPaymentNameAmount(otherTextValue, amount);
        } else if (svo.getKey().endsWith("_OtherText")) {
            otherTextValue = svo.getValue() + otherTextValue;
        }
        return otherTextValue;
    }

    private String formatOtherTextNonPayment(String customOtherText) {
        return "Other: " + customOtherText;
    }

    /**
     * Only ever checks the box; a key without the "_Othercb" ending leaves it as it was, never
     * unchecking it.
     */
    private void setOtherIsChecked(CheckBox cb, String svoKeyName) {
        if (svoKeyName.endsWith("_Othercb")) {
            cb.setChecked(true);
        }
    }

    /**
     * Creates an unattached checkbox in the primary text colour; the caller adds it. Its tint maps
     * the disabled state to the secondary text colour and the enabled state to blue. Since the box
     * is then disabled, the secondary colour is the one shown.
     */
    private CheckBox newStyledCheckbox() {
        CheckBox customCheckBox = new CheckBox(mContext);

        customCheckBox.setTextColor(appearance.getPrimaryTextColor());
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{
                        appearance.getSecondaryTextColor(),
                        Color.BLUE
                }
        );

        customCheckBox.setButtonTintList(colorStateList);
        customCheckBox.setEnabled(false);
        customCheckBox.setFocusable(false);

        return customCheckBox;
    }

    /**
     * Same styling as newStyledCheckbox, for radio buttons: disabled, unfocusable, tinted with the
     * secondary text colour and returned unattached.
     */
    private RadioButton newStyledRadioButton() {
        RadioButton customRadioButton = new RadioButton(mContext);
        customRadioButton.setTextColor(appearance.getPrimaryTextColor());
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{
                        appearance.getSecondaryTextColor(),
                        Color.BLUE
                }
        );
        customRadioButton.setButtonTintList(colorStateList);

        customRadioButton.setEnabled(false);
        customRadioButton.setFocusable(false);
        return customRadioButton;
    }

    /**
     * fieldName is a format pattern, filled with the field's encoded name and compared with the
     * whole key. For example, pattern "%s_Other" with encoded name "Q1" matches only the key
     * "Q1_Other".
     */
    private boolean isFieldName(FieldObject fieldObject, SubmissionValueObject submissionValue, String fieldName) {
        return submissionValue.getKey().equals(String.format(Locale.US, fieldName, fieldObject.getEncodedName()));
    }

    /**
     * Null, empty or whitespace-only text becomes EMPTY_ANSWER, e.g. "  " becomes " "; any other
     * text is returned unchanged.
     */
    private String formatAnswerValue(String answerText) {
        if (!KitUtils.isNullOrEmptyOrWhitespace(answerText)) {
            return answerText;
        }
        return EMPTY_ANSWER;
    }

    /**
     * Both positions must be positive and the end must come after the start. Example: "fs1:Name"
     * gives start 4 and end -1, so false; "fs1:3:Name" gives 4 and 5, so true.
     */
    private boolean indicesValid(int a, int b) {

        return (a > 0) && (b > 0) && (b > a);
    }

}
