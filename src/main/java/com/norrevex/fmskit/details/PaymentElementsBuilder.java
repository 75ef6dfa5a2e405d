/*
 * Builds the views for payment-related form fields once the base builder has had its chance, and
 * keeps the field models and running totals in step with what the user enters. addElementToLayout
 * sends each payment type to a builder method. That method inflates a layout, styles it with the
 * app appearance and wires listeners that write answers into the FieldObject and push amounts
 * through mUpdateAmntListener. Fund pickers share one activity-scoped
 * BottomSheetSelectorViewModel. Repeatable fieldsets copy template fields under a fresh pair id,
 * and later lookups and removal find their header, member, footer and payment-area views by tags
 * built from that id.
 */
package com.norrevex.fmskit.details;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.list.BottomSheetSelectorFragment;
import com.norrevex.fmskit.list.BottomSheetSelectorItem;
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel;
import com.norrevex.fmskit.models.ConditionObject;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.FundFormObject;
import com.norrevex.fmskit.models.OptionObject;
import com.norrevex.fmskit.models.PaymentItemObject;
import com.norrevex.fmskit.utils.ButtonListAdapter;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.genesisapp.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * PaymentElementsBuilder is a sub builder object for handling all elements of form that have anything to do with payment amounts, options or calculations.
 * It is used after baseElementBuilder so that we handle all common field types there.
 */
public class PaymentElementsBuilder extends BaseElementsBuilder {
    /**
     * Read once when the builder is created; supplies the accent, text and secondary colours used
     * for every view styled here.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();
    private final FragmentActivity fragmentActivity;
    /**
     * Scoped to the activity, so each fund picker below re-initializes this same instance with its
     * own items and title before showing the bottom sheet.
     */
    private final BottomSheetSelectorViewModel bottomSheetSelectorViewModel;
    /**
     * Hint shown on a fund's note field when the fund's comments label is null, empty or
     * whitespace.
     */
    public static final String NOTE = "Note";

    /**
     * Passes everything to the base builder and keeps the activity, which is needed both as a
     * LiveData lifecycle owner and for its support fragment manager.
     */
    PaymentElementsBuilder(FormObject form, ScrollView formContentWrapper, LayoutInflater layoutInflater, FragmentActivity fragmentActivity) {
        super(form, formContentWrapper, layoutInflater, fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        // A ViewModelProvider owned by the activity returns the same instance for as long as the
        // activity lives, so every picker opened from this builder shares it.
        this.bottomSheetSelectorViewModel = new ViewModelProvider(fragmentActivity).get(BottomSheetSelectorViewModel.class);
    }

    /**
     * The base builder runs first and may recognize the field itself; types it handles land in the
     * default branch here, where handleUnknownField checks elementFoundInBaseElementBuilder so
     * they are not treated as unknown.
     */
    @Override
    void addElementToLayout(FieldObject field, DatePickerDialog.OnDateSetListener onDateSetListener) {
        super.addElementToLayout(field, onDateSetListener);
        if (unknownElementFound) return;    // Nothing more to build once an unknown element was found.
        switch (field.getType()) {
            case PaymentUser:
                addPaymentUserForField(field);
                break;
            case PaymentList:
            case PaymentListRadio:
                // Plain PaymentList and PaymentListRadio are drawn the same way, as a radio-button
                // list.
                SelectorListFieldHelper.addRadioButtonListField(mContext, this, field);
                break;
            case PaymentListDropdown:
                addDropdownField(field);
                break;
            case PaymentListCheckbox:
                SelectorListFieldHelper.addCheckboxListField(mContext, this, field);
                break;
            case PaymentListButton:
                addPaymentButtonListForField(field);
                break;
            case PaymentCalculated:
                addPaymentCalculatedForField(field);
                break;
            case FundDropdown:
                // Fund names can only be resolved through mRetrieveFundNames; when it is null the
                // field gets no view at all.
                if (mRetrieveFundNames == null) {
                    return;
                }

                // Names and fund objects are looked up from the same id list, and both are stored
                // on the field for the picker methods to read.
                ArrayList<String> fundsList = mRetrieveFundNames.fundsWithIds(field.getFundIds());

                ArrayList<FundFormObject> fundFormObjectsList = mRetrieveFundNames.fundFormObjectsWithIds(field.getFundIds());

                // When none of the field's ids resolve to a name, the field is skipped and nothing
                // is added to the layout.
                if (fundsList.size() > 0) {
                    field.setFundNames(fundsList);
                    field.setFundFormObjects(fundFormObjectsList);
                    addFundDropdownForField(field); // add text fields
                }
                break;
            case PaymentHidden:
                addPaymentHiddenViewForField(field);
                break;
            default:
                // flag that we handled an unknown condition, meaning a new Field type was added without updating this builder
                handleUnknownField();
                break;
        }
    }

    /**
     * Acts only when the base builder did not recognize the type either. It sets
     * unknownElementFound, which makes every later addElementToLayout call return straight after
     * the base builder. It then swaps the whole form for an error message.
     */
    private void handleUnknownField() {
        if (!elementFoundInBaseElementBuilder) {
            elementFoundInBaseElementBuilder = false;
            unknownElementFound = true;

            // Remove what we have added to the list so far
            if (mFormContentWrapper.getChildCount() > 0) {
                // Views already built for earlier fields are dropped so the error message is the
                // only thing left in the wrapper.
                mFormContentWrapper.removeAllViews();
            }

            showFormCannotBeViewed();
        }
    }

    /**
     * Inflates the "form cannot be viewed" layout, colours its text and adds it to the outer
     * wrapper rather than the content layout that normal fields go into.
     */
    private void showFormCannotBeViewed() {
        View formNotViewable = mLayoutInflater.inflate(R.layout.fms_error_form_not_loaded, null);

        TextView formLoadErrorTextView = formNotViewable.findViewById(R.id.errorTextView);
        formLoadErrorTextView.setTextColor(appearance.getPrimaryTextColor());

        mFormContentWrapper.addView(formNotViewable, mDefaultParams);
    }

    // -----
    // Field View creation and management for form
    // -----

    private void addPaymentHiddenViewForField(FieldObject field) {
        // A PaymentHidden field shows a fixed amount the user cannot edit, and that amount counts
        // toward totals as soon as the view is built.
        View hiddenLayout = mLayoutInflater.inflate(R.layout.fms_payment_hidden_layout, null);
        setViewBackground(hiddenLayout, field);

        // Tagged with the lookup id so findViewWithTag can locate the view later, for example when
        // a fieldset copy is removed.
        hiddenLayout.setTag(field.getTagLookupId());

        TextView fieldNameTextView = (TextView) hiddenLayout.findViewById(R.id.fieldNameTextView);
        fieldNameTextView.setText(field.getName());
        fieldNameTextView.setTextColor(appearance.getAccentColor());

        // Locale.US keeps the decimal separator a dot whatever the device locale is, so the text
        // matches the other amount strings built the same way.
        String fieldAmountStr = String.format(Locale.US, mContext.getString(R.string.payment_hidden_format_string), field.getAmount());

        TextView paymentHiddenTextView = (TextView) hiddenLayout.findViewById(R.id.paymentAmountTextView);
        paymentHiddenTextView.setText(fieldAmountStr);

        TextView fieldHelperTextView = (TextView) hiddenLayout.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(field.getHelpText())) {
            fieldHelperTextView.setVisibility(View.GONE);
        } else {
            fieldHelperTextView.setVisibility(View.VISIBLE);
            fieldHelperTextView.setText(field.getHelpText());
            fieldHelperTextView.setTextColor(appearance.getSecondaryTextColor());
        }

        // The base-amount row in the payment area starts hidden; the first hidden payment field
        // makes it visible.
        mPaymentContentLayout.findViewById(R.id.baseAmountInfoElementsLayout).setVisibility(View.VISIBLE);
        TextView baseAmountTextView = (TextView) mPaymentContentLayout.findViewById(R.id.baseAmountTextView);
        baseAmountTextView.setTextColor(appearance.getTextColor());
        // This method only runs for PaymentHidden, so the text is written only for a field that is
        // not a fieldset child. For example, a top-level hidden fee of 5 appears here, while the
        // same fee inside a repeated fieldset does not.
        if (!field.isFieldsetChildField() || field.getType() != KitUtils.FormFieldType.PaymentHidden) // hidden fieldset child amounts are not shown under the totals header amount
        {
            baseAmountTextView.setText(fieldAmountStr);
        }
        // Registered whether or not the row text was set, so a hidden amount inside a fieldset
        // copy still adds to the totals.
        mUpdateAmntListener.updateAmountsMap(field, field.getAmount(), false);

        contentLayoutAddView(field, hiddenLayout, mDefaultParams);
    }

    /**
     * The edit text only triggers a picker dialog. Gaining focus first updates the condition
     * listener for this field and then opens the picker. Losing focus re-checks the conditions
     * that depend on the field, so a changed selection can show or hide other fields.
     */
    private void addPaymentButtonListForField(FieldObject field) {
        TextInputEditText textInputEditText = addEditTextWithDetails(field.getTagLookupId(), field.getCombinedNamePlaceholder(), field.getHelpText(), field.getAnswer(), 0, true, field);

        // Show the item picker on focus change or on click
        textInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    mCheckCondListener.update(field.getTagLookupId(), false);

                    showListPickerWithButtonsForField(field);
                } else {
                    // Re-check the conditions that depend on this field
                    mCheckCondListener.checkForKey(field.getTagLookupId());
                }
            }
        });

        // A field that already has focus gets no new focus event on a second tap, so clicks open
        // the picker as well.
        textInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showListPickerWithButtonsForField(field);
            }
        });
    }

    /**
     * Lists the field's parent funds, marking the one whose id is on the dropdown's tag, and opens
     * the shared bottom sheet. The title falls back to the "no available funds" text when the list
     * is empty. Picking the fund that is already selected does nothing.
     */
    private void showFundsDropdownForFieldAndEditTexts(FieldObject field, TextInputEditText fundDropdownTextInputEditText, TextInputLayout fundNoteField, TextInputEditText noteEditText, TextInputEditText subFundDropdownTextInputEditText, TextInputEditText amountEditText) {

        // Shows a list of fund names in a bottom sheet
        FundFormObject selectedFund = field.getFund(KitUtils.getTagIntValue(fundDropdownTextInputEditText.getTag()));
        List items = new ArrayList<>();
        for (FundFormObject parentFund : field.getParentFunds()) {
            // Ids are compared rather than objects; when the tag resolves to no fund, selectedFund
            // is null and no item is marked.
            boolean isSelected = selectedFund != null && parentFund.getFundId() == selectedFund.getFundId();
            items.add(new BottomSheetSelectorItem(parentFund.getFundName(), isSelected, parentFund));
        }

        String title = items.size() > 0 ? field.getCombinedNamePlaceholder() : mContext.getString(R.string.no_available_funds);
        bottomSheetSelectorViewModel.initialize(items, title, true, true, false);
        // The lambda captures selectedFund as it was when the sheet opened, and compares the
        // choice against it to decide whether the selection really changed.
        bottomSheetSelectorViewModel.getItemSelectedEvent().observe(fragmentActivity, item -> {
            FundFormObject fund = (FundFormObject)item.getValue();
            if (selectedFund == null || selectedFund.getFundId() != fund.getFundId()) {
                selectParentFund(field, selectedFund, fund, fundDropdownTextInputEditText, fundNoteField, subFundDropdownTextInputEditText, amountEditText);
            }
        });

        // The sheet is shown through the activity's fragment manager after the view model has been
        // initialized with this picker's items.
        new BottomSheetSelectorFragment<>().show(fragmentActivity.getSupportFragmentManager(), "bottomSheetSelector");
    }

    /**
     * The previous parent fund, its sub-fund and their donations are cleared before the new fund
     * is selected, so only one parent per row stays selected. The dropdown's text and tag then
     * take the new fund. The tag is what every other listener in the row reads as the current
     * parent id.
     */
    private void selectParentFund(FieldObject field, FundFormObject previousFund, FundFormObject fund, TextInputEditText fundDropdownTextInputEditText, TextInputLayout fundNoteField, TextInputEditText subFundDropdownTextInputEditText, TextInputEditText amountEditText) {
        // Clear out selection if the user has already set one
        if (previousFund != null) {
            clearParentFundSelection(field, previousFund, subFundDropdownTextInputEditText);
        }

        field.selectFund(fund.getFundId());

        fundDropdownTextInputEditText.setText(fund.getFundName());
        // getTagIntValue reads this tag back in the amount watcher, the remove button and the
        // child-fund picker.
        fundDropdownTextInputEditText.setTag(fund.getFundId());

        // The note field is shown only for funds that ask for additional comments, with the fund's
        // own label or NOTE as its hint.
        if (fund.getAdditionalComments()) {
            fundNoteField.setVisibility(View.VISIBLE);
            fundNoteField.setHint(KitUtils.isNullOrEmptyOrWhitespace(fund.getCommentsLabel()) ? NOTE : fund.getCommentsLabel());
        } else {
            fundNoteField.setVisibility(View.GONE);
        }

        // If the field we clicked has a child field show the sub fund dropdown
        if (field.hasChildFunds(fund.getFundId())) {
            subFundDropdownTextInputEditText.setVisibility(View.VISIBLE);
        } else {
            // Intentionally set the answer to the parent fund id.
            field.setAnswer(String.valueOf(fund.getFundId()));
            // The answer index is the fund's position among the parent funds; for example, picking
            // the third parent stores index 2.
            field.setAnswerIndices(new Integer[]{field.getParentFunds().indexOf(fund)});
            // Amount text typed before the fund was chosen is applied now. For example, "25"
            // already in the amount box becomes a 25 donation to the newly picked fund.
            checkFundInputs(field, fund.getFundId(), amountEditText.getText().toString());
        }
    }

    /**
     * Undoes a parent selection and any sub-fund chosen under it, resetting the sub-fund dropdown
     * to empty and hidden so a new parent starts without stale child data.
     */
    private void clearParentFundSelection(FieldObject field, FundFormObject previousFund, TextInputEditText subFundDropdownTextInputEditText) {
        // Deselect the previously selected parent fund
        field.deselectFund(previousFund.getFundId());

        // Clear out previous sub fund selections if need be
        FundFormObject previousSubFundSelection = field.getFund(KitUtils.getTagIntValue(subFundDropdownTextInputEditText.getTag()));
        if (previousSubFundSelection != null) {
            field.deselectFund(previousSubFundSelection.getFundId());
            field.removeDonationForFund(previousSubFundSelection.getFundId());
        }

        // A tag of -1 means no sub-fund; fundIsValid and checkFundInputs both reject ids that are
        // not positive.
        subFundDropdownTextInputEditText.setTag(-1);
        subFundDropdownTextInputEditText.setText("");

        subFundDropdownTextInputEditText.setVisibility(View.GONE);

        // The dropdown is about to be hidden, so its "select a child fund" error is cleared as
        // well.
        SubmissionHelper.removeError(subFundDropdownTextInputEditText, "Please select a child fund");

        // Remove any previous fund donations. Check if there was a subFundId we need to use instead of just the fund we clicked
        field.removeDonationForFund(previousSubFundSelection != null ? previousSubFundSelection.getFundId() : previousFund.getFundId());
    }

    /**
     * Lists only the children of the parent whose id is on the parent dropdown's tag, marking the
     * child that is currently on the sub-fund tag.
     */
    private void showChildFundsDropdownForFieldAndEditTexts(FieldObject field, TextInputEditText fundDropdownTextInputEditText, TextInputLayout fundNoteTextInputLayout, TextInputEditText subFundDropDownEditText, TextInputEditText amountEditText) {
        // Show a dialog for the sub funds with the tag field id from the top level item
        FundFormObject selectedChildFund = field.getFund(KitUtils.getTagIntValue(subFundDropDownEditText.getTag()));
        List items = new ArrayList<>();
        for (FundFormObject childFund : field.getChildFunds(KitUtils.getTagIntValue(fundDropdownTextInputEditText.getTag()))) {
            boolean isSelected = selectedChildFund != null && childFund.getFundId() == selectedChildFund.getFundId();
            items.add(new BottomSheetSelectorItem(childFund.getFundName(), isSelected, childFund));
        }

        // With no children to list, the sheet title switches to the "no available funds" text.
        String title = items.size() > 0 ? mContext.getString(R.string.fund_subfund_title) : mContext.getString(R.string.no_available_funds);
        bottomSheetSelectorViewModel.initialize(items, title, true, true, false);
        bottomSheetSelectorViewModel.getItemSelectedEvent().observe(fragmentActivity, item -> {
            FundFormObject subFund = (FundFormObject)item.getValue();
            // As with parent funds, re-picking the current child is ignored, and the comparison
            // uses the child captured when the sheet opened.
            if (selectedChildFund == null || selectedChildFund.getFundId() != subFund.getFundId()) {
                selectChildFund(field, selectedChildFund, subFund, subFundDropDownEditText, fundNoteTextInputLayout, amountEditText);
            }
        });

        new BottomSheetSelectorFragment<>().show(fragmentActivity.getSupportFragmentManager(), "bottomSheetSelector");
    }

    /**
     * Records a child fund as the answer. It clears the sub-fund error, deselects the previous
     * child, puts the new child on the dropdown's text and tag, and selects it together with its
     * parent id. The answer is the child's id and its index among its siblings, and any amount
     * already typed is applied to it.
     */
    private void selectChildFund(FieldObject field, FundFormObject previousChildFundSelection, FundFormObject childFund, TextInputEditText subFundDropDownEditText, TextInputLayout fundNoteTextInputLayout, TextInputEditText amountEditText) {
        SubmissionHelper.removeError(subFundDropDownEditText, "Please select a child fund");

        if (previousChildFundSelection != null) {
            field.deselectFund(previousChildFundSelection.getFundId());
        }

        subFundDropDownEditText.setText(childFund.getFundName());
        subFundDropDownEditText.setTag(childFund.getFundId());

        // The parent id is passed so the model can tie the child to its parent.
        field.selectChildFund(childFund.getFundId(), childFund.getParentFundId());
        // For a child selection the answer is the child's id, not the parent's.
        field.setAnswer(String.valueOf(childFund.getFundId()));

        // Get index of child fund so that we can send that along as part of our request.
        field.setAnswerIndices(new Integer[]{field.getChildFunds(childFund.getParentFundId()).indexOf(childFund)});

        // Both parent and child could have additional comments, so both settings are checked.
        if (childFund.getAdditionalComments()) {
            fundNoteTextInputLayout.setVisibility(View.VISIBLE);
            fundNoteTextInputLayout.setHint(KitUtils.isNullOrEmptyOrWhitespace(childFund.getCommentsLabel()) ? NOTE : childFund.getCommentsLabel());
        } else {
            // A child without comments hides the note only when its parent has none either; when
            // the parent asks for comments, the note stays as selectParentFund left it.
            FundFormObject topLevelItem = field.getFund(childFund.getParentFundId());
            if (!topLevelItem.getAdditionalComments()) {
                fundNoteTextInputLayout.setVisibility(View.GONE);
            }
        }

        // The typed amount is re-applied to the chosen child, so a donation entered before the
        // child was picked is recorded against it.
        checkFundInputs(field, childFund.getFundId(), amountEditText.getText().toString());
    }

    /**
     * Adds or updates a donation when the amount is a number and the fund id is positive, then
     * pushes the sum of all fund donations. Empty text with a positive id removes that fund's
     * donation. Anything else changes nothing: for example, "abc", or any amount with fund id -1.
     * Example: amount "10.5" with fund 12 records 10.5 for fund 12 and pushes the new total.
     */
    private void checkFundInputs(FieldObject field, Integer selectedSubFund, String amount) {
        if (!KitUtils.isNullOrEmpty(amount) && NumberUtils.isNumber(amount) && selectedSubFund != null && selectedSubFund > 0) {
            field.addDonationForFund(Double.parseDouble(amount), selectedSubFund);

            mUpdateAmntListener.updateAmountsMap(field, field.totalDonationAmountForFunds(), true);
        } else if (KitUtils.isNullOrEmpty(amount) && selectedSubFund != null && selectedSubFund > 0) {
            field.removeDonationForFund(selectedSubFund);
            mUpdateAmntListener.updateAmountsMap(field, field.totalDonationAmountForFunds(), true);
        }
    }

    /**
     * Wires one fund row (fund, sub-fund, note and amount fields) inside elementsLayout. Every
     * listener closes over this row's own views, so several rows can exist at once, each tracking
     * its selection through its views' tags. Rows created by the add button pass true and get a
     * remove button instead of the add button.
     */
    private void setupContentForAdditionalFunds(FieldObject field, LinearLayout elementsLayout, boolean hasAddRemoveButtons) {
        // Setup colors for required text layouts
        TextInputLayout fundNameTextInputLayout = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.fundNameTextInputLayout);
        TextInputLayout fundSubfundNameTextInputLayout = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.fundSubFundNameTextInputLayout);
        TextInputLayout fundNoteTextInputLayout = elementsLayout.findViewById(R.id.commentTextInputLayout);
        TextInputLayout fundAmountTextInputLayout = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.fundAmountTextInputLayout);

        // All four input layouts get the accent colour at rest and the secondary text colour when
        // focused.
        TextInputLayout[] textInputLayouts = new TextInputLayout[]{fundNameTextInputLayout, fundSubfundNameTextInputLayout, fundNoteTextInputLayout, fundAmountTextInputLayout};
        for (TextInputLayout textInputLayout : textInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
            setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), textInputLayout);
        }

        TextInputEditText fundAmountTextInputEditText = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.editableTextInputEditText);
        // The amount field accepts decimal numbers, for example "12.50".
        fundAmountTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setEditTextStyle(fundAmountTextInputEditText);

        // Set UI elements of fund fields
        TextInputEditText fundDropdownTextInputEditText = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.fundDropdownTextInputEditText);
        TextInputEditText fundSubfundTextInputEditText = elementsLayout.findViewById(com.norrevex.genesisapp.R.id.fundSubFundDropdownTextInputEditText);
        TextInputEditText noteTextInputEditText = elementsLayout.findViewById(R.id.commentTextInputEditText);

        setEditTextStyle(fundDropdownTextInputEditText);
        setEditTextStyle(fundSubfundTextInputEditText);
        setEditTextStyle(noteTextInputEditText);

        // Set focusable so that we do not have to click on the text area.
        fundDropdownTextInputEditText.setClickable(true);
        // Not focusable, so a tap goes to the click listener and opens the picker rather than a
        // keyboard.
        fundDropdownTextInputEditText.setFocusable(false);

        fundSubfundTextInputEditText.setClickable(true);
        fundSubfundTextInputEditText.setFocusable(false);

        View.OnFocusChangeListener fundDropdownListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showFundsDropdownForFieldAndEditTexts(field, fundDropdownTextInputEditText, fundNoteTextInputLayout, noteTextInputEditText, fundSubfundTextInputEditText, fundAmountTextInputEditText);
                }
            }
        };

        fundDropdownTextInputEditText.setOnFocusChangeListener(fundDropdownListener);

        fundDropdownTextInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFundsDropdownForFieldAndEditTexts(field, fundDropdownTextInputEditText, fundNoteTextInputLayout, noteTextInputEditText, fundSubfundTextInputEditText, fundAmountTextInputEditText);
            }
        });

        fundSubfundTextInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showChildFundsDropdownForFieldAndEditTexts(field, fundDropdownTextInputEditText, fundNoteTextInputLayout, fundSubfundTextInputEditText, fundAmountTextInputEditText);
                }
            }
        });

        fundSubfundTextInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChildFundsDropdownForFieldAndEditTexts(field, fundDropdownTextInputEditText, fundNoteTextInputLayout, fundSubfundTextInputEditText, fundAmountTextInputEditText);
            }
        });

        // Each change to the amount updates the donation for the row's selected fund and re-runs
        // the fund validation for the row.
        fundAmountTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int selectedSubFundInputId = KitUtils.getTagIntValue(fundSubfundTextInputEditText.getTag());
                int selectedFundInputId = KitUtils.getTagIntValue(fundDropdownTextInputEditText.getTag());
                // The sub-fund id is used when the selected parent has children, and the parent id
                // otherwise. For example, parent 5 with child 9 picked sends the amount to 9; if
                // no child is picked yet, the sub-fund tag is passed and checkFundInputs ignores
                // it unless it is positive.
                int fundid = field.hasChildFunds(selectedFundInputId) ? selectedSubFundInputId : selectedFundInputId;
                checkFundInputs(field, fundid, s.toString());
                // Validation runs on every keystroke, so an error on the row can clear as soon as
                // its inputs become valid.
                SubmissionHelper.validateFundDropDown(field, elementsLayout);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Only added rows can be removed; the first row built with the field has no remove button.
        if (hasAddRemoveButtons) {
            elementsLayout.findViewById(R.id.addElementsImageButton).setVisibility(View.GONE);
            ImageButton removeElementsImageButton = elementsLayout.findViewById(R.id.removeElementsImageButton);
            removeElementsImageButton.setVisibility(View.VISIBLE);
            removeElementsImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the fund and child fund from the found object it is tied to ( if it is tied to anything )
                    int selectedFundId = KitUtils.getTagIntValue(fundDropdownTextInputEditText.getTag());
                    // Only positive ids are deselected; an empty or cleared tag leaves the model
                    // untouched.
                    if (fundIsValid(selectedFundId)) {
                        field.deselectFund(selectedFundId);
                    }

                    int selectedSubFundId = KitUtils.getTagIntValue(fundSubfundTextInputEditText.getTag());
                    if (fundIsValid(selectedSubFundId)) {
                        field.deselectFund(selectedSubFundId);
                    }

                    String amountText = fundAmountTextInputEditText.getText().toString();
                    // A donation can only exist when the amount text is a number, because
                    // checkFundInputs adds one only then, so only that case needs undoing.
                    if (NumberUtils.isNumber(amountText)) {
                        // The donation was recorded under the sub-fund when one is set, otherwise
                        // under the parent, and is removed from the same id.
                        int fundIdToDonateTo = fundIsValid(selectedSubFundId) ? selectedSubFundId : selectedFundId;
                        field.removeDonationForFund(fundIdToDonateTo);
                        mUpdateAmntListener.updateAmountsMap(field, field.totalDonationAmountForFunds(), true);
                    }

                    // Clears the row's children; the now-empty container stays inside the fund
                    // elements layout.
                    elementsLayout.removeAllViews();
                }
            });
        }
    }

    /**
     * Builds the fund section: a header with the field name and optional help text, one fund row,
     * and an add button when the field allows several funds. Every row shares the same
     * FieldObject, so donations from all rows add up in totalDonationAmountForFunds.
     */
    private void addFundDropdownForField(FieldObject field) {
        View fundElementsLayout = mLayoutInflater.inflate(R.layout.fms_fund_elements_layout, null);
        fundElementsLayout.setTag(field.getTagLookupId());

        setViewBackground(fundElementsLayout, field);

        // Set-up required text layouts for fund fields
        TextInputLayout fundNameTextInputLayout = fundElementsLayout.findViewById(R.id.fundNameTextInputLayout);
        TextInputLayout fundAmountTextInputLayout = fundElementsLayout.findViewById(R.id.fundAmountTextInputLayout);

        TextInputLayout[] textInputLayouts = new TextInputLayout[]{fundNameTextInputLayout, fundAmountTextInputLayout};
        for (TextInputLayout textInputLayout : textInputLayouts) {
            setInputTextLayoutDefaultColor(appearance.getAccentColor(), textInputLayout);
            setInputTextLayoutFocusedColor(appearance.getSecondaryTextColor(), textInputLayout);
        }

        // Set UI Elements of Fund header section

        TextView fundSectionHeaderTextView = (TextView) fundElementsLayout.findViewById(R.id.fundSectionHeaderTextView);
        fundSectionHeaderTextView.setText(field.getName());
        fundSectionHeaderTextView.setTextColor(appearance.getPrimaryTextColor());

        TextView helperTextView = fundElementsLayout.findViewById(R.id.helperTextView);
        if (KitUtils.isNullOrEmpty(field.getHelpText())) {
            helperTextView.setVisibility(View.GONE);
        } else {
            helperTextView.setVisibility(View.VISIBLE);
            helperTextView.setText(field.getHelpText());
            helperTextView.setTextColor(appearance.getSecondaryTextColor());
        }

        // setup content layout
        LinearLayout fundFieldsLinearLayout = (LinearLayout) fundElementsLayout.findViewById(R.id.fundFieldsLinearLayout);
        // The first row is created without a remove button, so the section always keeps at least
        // one row.
        setupContentForAdditionalFunds(field, fundFieldsLinearLayout, false);

        // grab the buttons wrapper - handles showing and hiding the add button if the user can select multiple funds
        LinearLayout fundElementsLinearLayout = (LinearLayout) fundElementsLayout.findViewById(R.id.fundElementsLinearLayout);
        LinearLayout addRemoveButtonsWrapper = (LinearLayout) fundElementsLayout.findViewById(R.id.addRemoveButtonsWrapper);
        // Single-selection fields hide the whole add/remove wrapper, so only the first row ever
        // exists.
        if (field.fundDropdownAllowsMultipleSelections()) {
            ImageButton addElementsImageButton = (ImageButton) addRemoveButtonsWrapper.findViewById(R.id.addElementsImageButton);
            addElementsImageButton.setVisibility(View.VISIBLE);

            // upon clicking add button, need to add new fund fields
            addElementsImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click inflates a fresh row and appends it; no upper limit on the number
                    // of rows is set here.
                    View fundElementsContentLayout = mLayoutInflater.inflate(R.layout.fms_fund_elements_content_layout, null);
                    fundElementsLinearLayout.addView(fundElementsContentLayout);

                    // Setup content for content layout
                    LinearLayout fundFieldsLinearLayout = (LinearLayout) fundElementsContentLayout.findViewById(R.id.fundFieldsLinearLayout);

                    setupContentForAdditionalFunds(field, fundFieldsLinearLayout, true);
                }
            });
        } else {
            // can not select multiple funds, hide the add button layout
            addRemoveButtonsWrapper.setVisibility(View.GONE);
        }

        // The finished section goes through contentLayoutAddView like every other field view.
        contentLayoutAddView(field, fundElementsLayout, mDefaultParams);
    }

    /**
     * A free amount field seeded with the field's default amount. The text is set before the
     * watcher is attached, so seeding does not run the watcher; instead the answer and amount are
     * registered directly. After that, every edit goes through the watcher.
     */
    private void addPaymentUserForField(final FieldObject field) {
        // For example, help text "Gift" with amount 20.0 gives "Gift (Default 20.0)"; this string
        // is also used as the helper text restored by setError.
        final String helpText = field.getHelpText() + " (Default " + field.getAmount() + ")";
        final TextInputEditText textInputEditText = addEditTextWithDetails(field.getTagLookupId(), field.getCombinedNamePlaceholder(), helpText, field.getAnswer(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true, field);
        // Set default value of field to the amount
        textInputEditText.setText(Double.toString(field.getAmount()));
        field.setAnswer(Double.toString(field.getAmount()));

        mUpdateAmntListener.updateAmountsMap(field, field.getAmount(), true);

        final TextWatcher textChangedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A valid number clears the error, stores the text as the answer and pushes the
                // parsed amount. Empty or non-numeric text sets the answer to "0.00". On a
                // required field it shows an error and leaves the amount total as it was. On an
                // optional field it pushes 0.00.
                if (!KitUtils.isNullOrEmpty(s.toString()) && NumberUtils.isNumber(s.toString())) {
                    double newAmount = Double.parseDouble(s.toString());
                    SubmissionHelper.removeError(textInputEditText, "Not a valid number");
                    field.setAnswer(s.toString());
                    mUpdateAmntListener.updateAmountsMap(field, newAmount, true);
                } else {
                    if (field.isRequired()) {
                        SubmissionHelper.setError(textInputEditText, "Not a valid number", helpText);
                    } else {
                        mUpdateAmntListener.updateAmountsMap(field, 0.00, true);
                    }
                    field.setAnswer("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        textInputEditText.addTextChangedListener(textChangedWatcher);
    }

    /**
     * Builds a quantity field priced per item, with optional lines for the maximum quantity and
     * the items remaining. The typed count itself is what is passed to the amount listener; the
     * unit price shown comes from getAmount. The field is disabled when a stock limit exists and
     * nothing remains.
     */
    private void addPaymentCalculatedForField(final FieldObject field) {
        final View paymentCalculatedLayout = mLayoutInflater.inflate(R.layout.fms_payment_calculated_layout, null);
        paymentCalculatedLayout.setTag(field.getTagLookupId());

        setViewBackground(paymentCalculatedLayout, field);

        // For example, a quantity of 50 with 48 used leaves 2 remaining, and that 2 goes into the
        // remaining-items text.
        final int remainingItems = field.getItemsQuantity() - field.getItemsUsed();

        final TextInputLayout calculatedPaymentTextInputLayout = paymentCalculatedLayout.findViewById(R.id.calculatedPaymentTextInputLayout);
        calculatedPaymentTextInputLayout.setHint(mContext.getString(R.string.calculated_payment_edit_text_format, field.getHelpText()));

        setInputTextLayoutDefaultColor(appearance.getAccentColor(), calculatedPaymentTextInputLayout);
        setInputTextLayoutFocusedColor(appearance.getAccentColor(), calculatedPaymentTextInputLayout);
        final TextInputEditText calculatedPaymentTextInputEditText = (TextInputEditText) paymentCalculatedLayout.findViewById(R.id.editableTextInputEditText);
        // Whole numbers only, since the value is a count of items.
        calculatedPaymentTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setEditTextStyle(calculatedPaymentTextInputEditText);

        TextView sectionHeaderTextView = (TextView) paymentCalculatedLayout.findViewById(R.id.sectionHeaderTextView);
        sectionHeaderTextView.setText(field.getName());
        sectionHeaderTextView.setTextColor(appearance.getPrimaryTextColor());

        TextView itemPriceTextView = (TextView) paymentCalculatedLayout.findViewById(R.id.itemPriceTextView);
        itemPriceTextView.setText(mContext.getString(R.string.calculated_payment_price_text_format, field.getHelpText(), field.getAmount()));

        TextView maxItemsTextView = (TextView) paymentCalculatedLayout.findViewById(R.id.maxItemsTextView);
        // The maximum line appears only when a positive maximum is set.
        if (field.getMaxQuantity() > 0) {
            maxItemsTextView.setVisibility(View.VISIBLE);
            maxItemsTextView.setText(mContext.getString(R.string.calculated_payment_max_items_text_format, field.getMaxQuantity(), field.getHelpText()));
        } else {
            maxItemsTextView.setVisibility(View.GONE);
        }

        TextView remainingItemsTextView = (TextView) paymentCalculatedLayout.findViewById(R.id.remainingItemsTextView);
        // The remaining line appears only when the field has a stock quantity; 0 means there is no
        // stock limit.
        if (field.getItemsQuantity() > 0) {
            remainingItemsTextView.setVisibility(View.VISIBLE);
            remainingItemsTextView.setText(mContext.getString(R.string.calculated_payment_remaining_items_text_format, remainingItems, field.getHelpText()));
        } else {
            remainingItemsTextView.setVisibility(View.GONE);
        }

        calculatedPaymentTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation runs on every change. The answer and amount are updated only when it
                // passes and the text parses, so clearing the box leaves the previous answer and
                // amount in place.
                boolean hasValue = SubmissionHelper.validateEditText(field, paymentCalculatedLayout);
                if (!KitUtils.isNullOrEmpty(s.toString()) && NumberUtils.isNumber(s.toString())) {
                    double newAmount = Double.parseDouble(s.toString());
                    if (hasValue) {
                        field.setAnswer(calculatedPaymentTextInputEditText.getText().toString());
                        mUpdateAmntListener.updateAmountsMap(field, newAmount, false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus and editor-action handling come from the shared base listeners keyed by this
        // field's tag.
        calculatedPaymentTextInputEditText.setOnFocusChangeListener(onFocusChangeListenerForViewTag(field.getTagLookupId(), field.getPlaceholder(), field.isRequired()));
        calculatedPaymentTextInputEditText.setOnEditorActionListener(onEditorActionListenerForViewTag(field.getTagLookupId()));

        // Enabled when there is no stock limit or at least one item is left; for example, 50 of 50
        // used disables it.
        calculatedPaymentTextInputEditText.setEnabled(field.getItemsQuantity() == 0 || remainingItems > 0);

        contentLayoutAddView(field, paymentCalculatedLayout, mDefaultParams);
    }

    /**
     * Opens a dialog listing the field's payment items, with the previous answer preselected, and
     * writes the choice back to the edit text, the field and the totals. The edit text is found
     * through the field's tagged layout in mContentLayout.
     */
    private void showListPickerWithButtonsForField(final FieldObject field) {
        final String itemTitle = field.getCombinedNamePlaceholder();
        String customTagId = field.getTagLookupId();

        // Get TIL tag ID to set new answer to EditText field
        final View til = mContentLayout.findViewWithTag(customTagId);
        final TextInputEditText textInputEditText = (TextInputEditText) til.findViewById(R.id.editableTextInputEditText);

        // Only the first stored index is used, since this picker allows a single choice; -1 means
        // nothing was chosen before.
        int previousAnswerIndex;
        if (field.getAnswerIndices() != null && field.getAnswerIndices().length > 0) {
            previousAnswerIndex = field.getAnswerIndices()[0];
        } else {
            previousAnswerIndex = -1;
        }

        final ButtonListAdapter arrayAdapter = new ButtonListAdapter(field.getItems(), previousAnswerIndex, field.getAnswer(), mContext);

        MaterialDialog.Builder builder = getMaterialDialogBuilder()
                .title(itemTitle)
                .adapter(arrayAdapter, new LinearLayoutManager(mContext))
                .canceledOnTouchOutside(!field.isRequired())
                .positiveText(R.string.done_button_title)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        int selectedIndex = arrayAdapter.selectedItemIndex();
                        // With nothing checked, the answer is cleared only if there was one
                        // before; otherwise the dialog closes without changes.
                        if (selectedIndex == -1) {
                            // Clear answer if none was checked (only if it was already checked before)
                            if (previousAnswerIndex != -1) {
                                textInputEditText.setText(null);
                                field.setAnswer(null);
                                field.setAnswerName(null);
                                field.setAnswerIndices(new Integer[0]);
                                // Clearing also zeroes the item amount, so the removed choice
                                // stops counting toward totals.
                                mUpdateAmntListener.updateAmountsMap(field, 0.0, false);
                            }
                            return;
                        }
                        String selectedItem = arrayAdapter.selectedItemValue();
                        textInputEditText.setText(selectedItem);
                        // Choosing a listed item clears the "Other" flag, so the next time the
                        // picker opens the neutral button shows its default text.
                        field.setOtherAnswerSelected(false);
                        field.setAnswer(selectedItem);
                        field.setAnswerName(field.getItems().get(selectedIndex).getName());
                        field.setAnswerIndices(new Integer[]{selectedIndex});

                        // Two entries are written: the one under the true flag is set to 0.0, and
                        // the one under the false flag to the chosen item's amount. For example,
                        // picking an item priced 15 leaves 0.0 and 15.
                        mUpdateAmntListener.updateAmountsMap(field, 0.0, true);
                        mUpdateAmntListener.updateAmountsMap(field, field.getItems().get(selectedIndex).getAmount(), false);

                    }
                });

        // Add "Other" Option if needed
        if (field.isShowOtherOption()) {
            final MaterialDialog.Builder otherBuilder = getOtherOptionBuilder(textInputEditText, field);
            String otherButtonText = mContext.getString(R.string.other_amount_button_title);
            // Once "Other" has been used, the button shows the answer name and the other amount
            // joined by ": " instead of the default title.
            if (field.isOtherAnswerSelected()) {
                otherButtonText = field.getAnswerName() + ": " + field.getOtherAnswer();
            }

            builder.neutralText(otherButtonText).onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The "Other" dialog is built before the list dialog opens but is shown only
                    // when the neutral button is pressed.
                    otherBuilder.show();
                }
            });
        }

        // Shows the list dialog.
        builder.show();
    }

    /**
     * Setups up a fieldset header. when we add these to the layout it adds them inside a set. The set will contain the header and associated fields for the fieldset
     *
     * @param field = fieldset we are adding the header for
     */
    public void addFieldsetHeader(FieldObject field) {
        View fieldsetHeader = mLayoutInflater.inflate(R.layout.fms_section_fieldset_header, null);

        TextView fieldsetHeaderTitle = (TextView) fieldsetHeader.findViewById(R.id.sectionHeaderTextView);

        View removeFieldsetButton = fieldsetHeader.findViewById(R.id.removeElementsImageButton);

        // The remove button carries the set's pair id, which removeFieldsetInitiated reads back to
        // know which set to drop.
        removeFieldsetButton.setTag(field.getFieldPairLookupId());

        // The set being built has already been appended when this runs, so the number is its
        // position; for example, adding the second set titles it with the name followed by 2.
        String title = field.getName() + " " + field.getFieldsetFieldObjectAnswers().size();
        fieldsetHeaderTitle.setText(title);

        removeFieldsetButton.setOnClickListener(view -> removeFieldsetInitiated(view, field));

        // from the add we will have at least 1 member of the set.. if we have 2 or more then we show the delete button
        if (field.getFieldsetFieldObjectAnswers().size() > 1) {
            removeFieldsetButton.setVisibility(View.VISIBLE);
        }

        // This tag is how the refresh, renumbering and removal methods find the header of a
        // specific set.
        fieldsetHeader.setTag(FieldObject.getTagLookupIdFromParts(field.getFieldPairLookupId(), "HEADER"));
        // when we add fields to the layout it will add the set LL to a grouping LL and add it in it.
        contentLayoutAddView(field, fieldsetHeader, mDefaultParams);

        // updates the header text with amount from calculated fields inside of set ( if we have any )
        refreshViewFieldsetAmount(field, fieldsetHeader);
    }

    /**
     * The bottom name and amount rows are created first, and then the header amount is refreshed.
     */
    private void refreshViewFieldsetAmount(FieldObject field, View fieldsetHeader) {
        addFieldsetPersonAmount(field);
        refreshViewFieldsetAmountHeader(field, fieldsetHeader);
    }

    /**
     * The header shows the calculated subtotal, but whether it is visible depends on getAmount
     * being above zero. The field's amount is also pushed to the totals on every refresh.
     */
    private void refreshViewFieldsetAmountHeader(FieldObject field, View fieldsetHeader) {
        TextView fieldsetHeaderAmount = fieldsetHeader.findViewById(R.id.sectionHeaderAmount);
        String fieldsetAmountStr = String.format(Locale.US, mContext.getString(R.string.payment_hidden_format_string), field.getAmountCalculatedSubtotal());
        mUpdateAmntListener.updateAmountsMap(field, field.getAmount(), false);

        fieldsetHeaderAmount.setText(fieldsetAmountStr);
        if (field.getAmount() > 0.0) {
            fieldsetHeaderAmount.setVisibility(View.VISIBLE);
        } else {
            fieldsetHeaderAmount.setVisibility(View.GONE);
        }
    }

    /**
     * For every FieldsetPerson set that has a header, copies the header's title and amount text to
     * that set's name and amount rows in the payment area. Both rows are hidden when the amount
     * text is blank or exactly "$0.00". Errors are caught and logged per set, so one broken set
     * does not stop the rest from refreshing. The separator visibility is checked last.
     */
    public void refreshViewFieldsetAmountBottomPaymentArea() {
        List<FieldObject> fields = mFormObject.getFields();
        for (FieldObject field : fields) {
            if (field.isFieldset() && field.getType().equals(KitUtils.FormFieldType.FieldsetPerson)) {
                List<Pair<String, List<FieldObject>>> fieldAnswers = field.getFieldsetFieldObjectAnswers();
                for (Pair<String, List<FieldObject>> pair : fieldAnswers) {
                    try {
                        String uniqueIdentifier = pair.first;
                        String headerKey = FieldObject.getTagLookupIdFromParts(uniqueIdentifier, "HEADER");
                        View fieldsetHeaderView = mContentLayout.findViewWithTag(headerKey);
                        if (fieldsetHeaderView != null) {
                            TextView fieldsetPersonTitleTextView = (TextView) fieldsetHeaderView.findViewById(R.id.sectionHeaderTextView);

                            String bottomNameKey = FieldObject.getTagLookupIdFromParts(uniqueIdentifier, "BOTTOM_NAME");
                            View fieldsetBottomName = mPaymentContentLayout.findViewWithTag(bottomNameKey);
                            TextView fieldsetPersonTitleBottom = fieldsetBottomName.findViewById(R.id.fieldsetPersonTitle);
                            if (fieldsetPersonTitleBottom != null) {
                                fieldsetPersonTitleBottom.setText(fieldsetPersonTitleTextView.getText().toString());
                            }
                            String bottomAmountKey = FieldObject.getTagLookupIdFromParts(uniqueIdentifier, "BOTTOM_AMOUNT");
                            View fieldsetBottomAmount = mPaymentContentLayout.findViewWithTag(bottomAmountKey);

                            TextView sectionHeaderAmount = fieldsetHeaderView.findViewById(R.id.sectionHeaderAmount);
                            if (sectionHeaderAmount != null) {
                                String fieldsetPersonAmountPriceString = sectionHeaderAmount.getText().toString();
                                TextView fieldsetPersonAmountTextView = fieldsetBottomAmount.findViewById(R.id.fieldsetPersonAmount);
                                if (fieldsetPersonAmountTextView != null) {
                                    fieldsetPersonAmountTextView.setText(fieldsetPersonAmountPriceString);
                                }
                            }

                            // The comparison is with the exact text "$0.00", so any other way of
                            // writing zero keeps the rows visible.
                            if (KitUtils.isNullOrEmptyOrWhitespace(sectionHeaderAmount.getText().toString()) || sectionHeaderAmount.getText().toString().equals("$0.00")) {
                                fieldsetBottomName.setVisibility(View.GONE);
                                fieldsetBottomAmount.setVisibility(View.GONE);
                            } else {
                                fieldsetBottomName.setVisibility(View.VISIBLE);
                                fieldsetBottomAmount.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Logging.logException(e);
                    }
                }
            }
        }
        // Runs after every row's visibility has been set, so the separator reflects the final
        // state.
        checkPersonFieldsetVisibility();
    }

    /**
     * Counts visible name rows in the person container and shows the top separator in the payment
     * area only when at least one is visible.
     */
    private void checkPersonFieldsetVisibility() {
        LinearLayout fieldsetPersonElementsLayout = mPaymentContentLayout.findViewById(R.id.fieldsetPersonElementsLayout);
        int FieldsetPersonCountFlag = 0;
        for (int i = 0; i < fieldsetPersonElementsLayout.getChildCount(); i++) {
            LinearLayout fieldsetPersonNameContainer = fieldsetPersonElementsLayout.findViewById(R.id.fieldsetPersonNameContainer);
            if (fieldsetPersonNameContainer != null) {
                for (int j = 0; j < fieldsetPersonNameContainer.getChildCount(); j++) {
                    View personNameElement = fieldsetPersonNameContainer.getChildAt(j);
                    if (personNameElement.getVisibility() == View.VISIBLE) {
                        FieldsetPersonCountFlag++;
                    }
                }
            }
        }
        View fieldsetPersonTopSeparator = mPaymentContentLayout.findViewById(R.id.fieldsetPersonTopSeparator);
        if (FieldsetPersonCountFlag > 0) {
            fieldsetPersonTopSeparator.setVisibility(View.VISIBLE);
        } else {
            fieldsetPersonTopSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the set's footer, and adds the "add another" link while the fieldset has at most one
     * set. The link is tagged with the fieldset's id rather than the pair id, and it goes straight
     * into mContentLayout instead of through contentLayoutAddView.
     */
    public void addFieldsetFooter(FieldObject field) {
        View fieldsetFooter = mLayoutInflater.inflate(R.layout.fms_section_fieldset_footer, null);
        fieldsetFooter.setTag(FieldObject.getTagLookupIdFromParts(field.getFieldPairLookupId(), "FOOTER"));

        // when we add fields to the layout it will add the set LL to a grouping LL and add it in it.
        contentLayoutAddView(field, fieldsetFooter, mDefaultParams);

        // Add the "add another" option only while the fieldset has at most one set
        if (field.getFieldsetFieldObjectAnswers().size() <= 1) {
            // Read once per footer and used to hide the link when only one set is allowed.
            int totalAllowed = field.getTotalAllowed();
            View fieldsetFooterAddAnother = mLayoutInflater.inflate(R.layout.fms_section_fieldset_footer_add_another, null);
            String fieldsetFooterUniqueId = FieldObject.getTagLookupIdFromParts(field.getId(), "END");
            fieldsetFooterAddAnother.setTag(fieldsetFooterUniqueId);
            TextView fieldsetFooterAddButton = (TextView) fieldsetFooterAddAnother.findViewById(R.id.fieldsetFooterAddButton);
            fieldsetFooterAddButton.setText(field.getDuplicateText());
            fieldsetFooterAddButton.setTextColor(appearance.getPrimaryTextColor());
            // The link adds a set with fieldsetDuplication true, which also registers the new
            // fields with the condition listener.
            fieldsetFooterAddButton.setOnClickListener(view -> addFieldsetInitiated(field, true));

            mContentLayout.addView(fieldsetFooterAddAnother, mDefaultParams);

            // With a limit of one, a second set could never be added, so the link stays hidden.
            if (totalAllowed == 1) {
                fieldsetFooterAddButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates one new set. A UUID becomes the pair id, and each template field is rebuilt from its
     * JSON so every set has independent answers. Each copy is marked as a child of this fieldset
     * with the pair id, and its tracked quantities are copied from the template. The pair is
     * appended to the fieldset's answers and the id returned.
     */
    private String addFieldsetFieldsToPair(FieldObject field) {
        // get and store all new field objects into list
        String fieldPairLookupID = UUID.randomUUID().toString();
        List<FieldObject> fieldsetFieldObjects = new ArrayList<>();

        // fieldsetFieldObjects - only members of the set, used as templates for the new instances
        for (FieldObject fieldsetFieldObject : field.getFieldsetFieldObjects()) { // These are the generic template all field objects have.
            // A template whose copy fails is logged and skipped, so that set ends up with fewer
            // members rather than failing as a whole.
            try {
                // Create a new instance of the field, fields from the flat list can change from user selection and we will want seperate instances for each user selection
                // The user can select once but it will create multiple instances of the set
                FieldObject copyFieldsetFieldObject = new FieldObject(fieldsetFieldObject.getOriginalJsonData());

                // Mark the copy as a child of this fieldset.
                copyFieldsetFieldObject.setIsFieldsetChildField(true);
                copyFieldsetFieldObject.setFieldSetParentId(field.getId());

                copyFieldsetFieldObject.setFieldPairLookupId(fieldPairLookupID);

                // grab any values that an option object or payment item needs to be quantity tracked
                copyFieldsetFieldObject.copyPaymentItemQuantities(fieldsetFieldObject);
                copyFieldsetFieldObject.copyOptionQuantities(fieldsetFieldObject);
                fieldsetFieldObjects.add(copyFieldsetFieldObject);
            } catch (Exception e) {
                Log.e("Error:", "addFieldsetFieldsToPair: Error handling copy of JSON object");
            }
        }
        // Add the list with an id and pair it together so that when we set answers we can find the corrent list and update the proper object/view
        Pair<String, List<FieldObject>> fieldsetPair = new Pair<>(fieldPairLookupID, fieldsetFieldObjects);
        // Appended at the end, which is why addFieldsetElements reads the last pair as the new
        // set.
        field.getFieldsetFieldObjectAnswers().add(fieldsetPair);

        return fieldPairLookupID;
    }

    /**
     * lets the user know they can not add duplicate/ possibly add fields to the form if they have reached their max.
     * @param field          field to check against - we add by field not form.
     * @param fieldsetDuplication - Are we coming dynamically from the add fieldset/ person link or the add another link
     */
    protected void addFieldsetInitiated(FieldObject field, boolean fieldsetDuplication) {
        // Limits apply only to fieldsets that count as registrants. A positive totalAllowed caps
        // the number of sets for this fieldset, and the form's remaining registrants caps all such
        // fieldsets together. For example, totalAllowed 3 with 3 sets already shows the toast
        // instead of adding a fourth.
        boolean allowedToAddFieldSet = true;


        if (field.getcountAsRegistrants()) {
            int totalAllowed = field.getTotalAllowed();
            // Zero or a negative value means this fieldset has no cap of its own.
            if (totalAllowed > 0) {
                if (field.getFieldsetFieldObjectAnswers().size() >= totalAllowed) {
                    allowedToAddFieldSet = false;
                }
            }
            if (maxAvailableSeatsReached(field)) {
                allowedToAddFieldSet = false;
            }
        }

        if (!allowedToAddFieldSet) {
            Toast.makeText(mContext, getMaxFieldsetErrorText(field), Toast.LENGTH_SHORT).show();
        } else {
            addFieldsetElements(field, fieldsetDuplication);
        }
    }

    @SuppressWarnings("RedundantIfStatement") // takes a little more reasoning to see what we do.
    private boolean maxAvailableSeatsReached(FieldObject field) {
        // When the form has no remaining-registrants figure, the seat limit never applies.
        // Otherwise, once this fieldset has at least one set, the sets of every
        // registrant-counting fieldset are summed. For example, 4 remaining with 2 sets in one
        // fieldset and 2 in another counts 4, so no more can be added.
        int remainingRegistrants = mFormObject.getRemainingRegistrants();
        if (remainingRegistrants == FormObject.REMAINING_REGISTRANTS_NOT_APPLICABLE)
            return false;
        // With no sets yet, the limit is not checked, so the first set can always be added.
        if (field.getFieldsetFieldObjectAnswers().size() > 0) {
            int count = 0;
            for (FieldObject fieldObject : mFormObject.getFields()) {
                if (fieldObject.isFieldset()) {
                    if (fieldObject.getcountAsRegistrants()) {
                        int fieldObjectCount = fieldObject.getFieldsetFieldObjectAnswers().size();
                        count += fieldObjectCount;
                    }
                }
            }
            if (count >= mFormObject.getRemainingRegistrants()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param field          field to iterate to add the correct fields based on field type ( payment list for instance)
     * @param fieldsetDuplication - easy way to see if we come through dynamically adding via add another or from new set.
     */
    private void addFieldsetElements(FieldObject field, boolean fieldsetDuplication) {
        // This will add the members of the set and store the lookup id
        String fieldPairLookUpId = addFieldsetFieldsToPair(field);
        // The new pair id is stored on the fieldset so the header, footer and bottom rows created
        // next are tagged with it.
        field.setFieldPairLookupId(fieldPairLookUpId);

        // for the first set add the grouping container in the payment area
        if (!fieldsetDuplication) {
            // The payment-area grouping container is created only for the first set; later sets
            // find it again by its tag.
            addFieldsetFooterGroupingContainer(field);
        }

        addFieldsetHeader(field);

        List<Pair<String, List<FieldObject>>> fieldsetPairs = field.getFieldsetFieldObjectAnswers();
        // The members of the set just created are the last pair, because addFieldsetFieldsToPair
        // appends.
        List<FieldObject> filedsetFieldArrayList = fieldsetPairs.get(fieldsetPairs.size() - 1).second;

        // Members go through addElementToLayout like top-level fields, so any supported type can
        // appear inside a set.
        for (FieldObject fieldObject : filedsetFieldArrayList) {
            //Adds a new View field based on field details
            addElementToLayout(fieldObject, onDateSetListener);

            if (fieldsetDuplication) {
                // update conditions so we hide/ show new fields ( as applicable) if we just added a new set otherwise keep defaults - so we do not alter form in possibly bad ways.
                mCheckCondListener.update(fieldObject.getTagLookupId(), false);
                mCheckCondListener.addNewFieldToDependentFieldsMap(fieldObject);
            }
        }
        // The fieldset itself is registered after its new members, so conditions on it see them.
        if (fieldsetDuplication) {
            mCheckCondListener.update(field.getTagLookupId(), false);
            mCheckCondListener.addNewFieldToDependentFieldsMap(field);
        }
        // The footer goes after the members, so the set reads as header, fields, footer.
        addFieldsetFooter(field);

        // Fills in the new set's bottom rows and the separator now that the header exists.
        refreshViewFieldsetAmountBottomPaymentArea();
    }

    /**
     * Adds the container holding the fieldset's per-set name and amount rows to the payment area.
     * The tag is the fieldset id followed by ":BOTTOM_CONTAINER_SET"; addFieldsetPersonAmount and
     * checkFieldsetNonFieldsPaymentArea look it up by that exact string. If the payment area has
     * no person elements layout, nothing is added.
     */
    private void addFieldsetFooterGroupingContainer(FieldObject field) {
        View fieldsetBottomContainerSet = mLayoutInflater.inflate(R.layout.fms_person_fieldset_bottom_grouping_set, null);
        String personFieldsetBottomContainer = field.getId() + ":BOTTOM_CONTAINER_SET";
        fieldsetBottomContainerSet.setTag(personFieldsetBottomContainer);
        LinearLayout fieldsetPersonElementsLayout = mPaymentContentLayout.findViewById(R.id.fieldsetPersonElementsLayout);
        if (fieldsetPersonElementsLayout != null) {
            if (fieldsetBottomContainerSet != null) {
                fieldsetPersonElementsLayout.addView(fieldsetBottomContainerSet);
            }
        }
    }

    /**
     * For a fieldset, adds one name row and one amount row tagged with the current pair id to the
     * grouping container. The rows get a 10-pixel margin above and below. The container must
     * already exist, which addFieldsetElements ensures by creating it with the first set.
     */
    private void addFieldsetPersonAmount(FieldObject field) {
        if (field.isFieldset()) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0,10,0,10);
            String personFieldsetBottomContainer = field.getId() + ":BOTTOM_CONTAINER_SET";
            LinearLayout bottomContainerLayout = mPaymentContentLayout.findViewWithTag(personFieldsetBottomContainer);

            LinearLayout fieldsetPersonNameContainer = bottomContainerLayout.findViewById(R.id.fieldsetPersonNameContainer);
            View fieldsetBottomName = mLayoutInflater.inflate(R.layout.fms_person_fieldset_bottom_name, null);
            fieldsetBottomName.setTag(FieldObject.getTagLookupIdFromParts(field.getFieldPairLookupId(), "BOTTOM_NAME"));
            fieldsetPersonNameContainer.addView(fieldsetBottomName, linearLayoutParams);

            LinearLayout fieldsetPersonAmountContainer = bottomContainerLayout.findViewById(R.id.fieldsetPersonAmountContainer);
            View fieldsetBottomAmount = mLayoutInflater.inflate(R.layout.fms_person_fieldset_bottom_amount_total, null);
            fieldsetBottomAmount.setTag(FieldObject.getTagLookupIdFromParts(field.getFieldPairLookupId(), "BOTTOM_AMOUNT"));
            fieldsetPersonAmountContainer.addView(fieldsetBottomAmount, linearLayoutParams);
        }
    }

    /**
     * The message built from the fieldset's name is shown in the toast when a limit blocks a new
     * set.
     */
    private String getMaxFieldsetErrorText(FieldObject field) {
        return mContext.getString(R.string.error_max_fieldsets_reached, field.getName());
    }

    /**
     * initiates the flow to remove a fieldset the flow is as follows:
     * 1.) update quantities of the selected options and payment items
     * 2.) if we have conditions to update or remove do so
     * 3.) remove the views from the layout.
     *
     * @param removeButtonView = the remove button clicked inside fieldset
     * @param field            = field this belongs to
     */
    private void removeFieldsetInitiated(View removeButtonView, FieldObject field) {
        //Get FieldPairLookupId which is the field object FieldPairLookupId Value and compare with current fieldPairLookupId
        String fieldPairLookupId = removeButtonView.getTag().toString();

        // The remaining pairs are collected into a new list; the matching pair is torn down
        // instead of copied, and the new list replaces the old one once the loop ends.
        List<Pair<String, List<FieldObject>>> newFieldsetPairs = new ArrayList<>();
        for (Pair<String, List<FieldObject>> pair : field.getFieldsetFieldObjectAnswers()) {
            String pairFieldPairId = pair.first;
            // Pair ids are compared without regard to case.
            if (!pairFieldPairId.equalsIgnoreCase(fieldPairLookupId)) {
                newFieldsetPairs.add(pair);
            } else {
                // update quantities first
                for (FieldObject fieldObject : pair.second) {
                    // Selected options of radio, checkbox and dropdown members give their
                    // quantities back through the matching helper; other types are skipped.
                    for (OptionObject option : fieldObject.getSelectedOptions()) {
                        if (fieldObject.getType() == KitUtils.FormFieldType.Radio) {
                            SelectorListFieldHelper.updateFieldsetRadioButtonOptionQuantities(false, option, this, fieldObject);
                        } else if (fieldObject.getType() == KitUtils.FormFieldType.Checkbox) {
                            SelectorListFieldHelper.updateFieldsetCheckboxOptionQuantities(false, option, this, fieldObject);
                        } else if (fieldObject.getType() == KitUtils.FormFieldType.Dropdown) {
                            DropdownFieldHelper.updateFieldsetOptionQuantities(false, option, this, fieldObject);
                        }
                    }

                    // Selected payment items give their quantities back the same way, with plain
                    // PaymentList handled as a radio list.
                    for (PaymentItemObject paymentItem : fieldObject.getSelectedPaymentItems()) {
                        if (fieldObject.getType() == KitUtils.FormFieldType.PaymentList || fieldObject.getType() == KitUtils.FormFieldType.PaymentListRadio) {
                            SelectorListFieldHelper.updateFieldsetRadioButtonPaymentItemQuantities(false, paymentItem, this, fieldObject);
                        } else if (fieldObject.getType() == KitUtils.FormFieldType.PaymentListCheckbox) {
                            SelectorListFieldHelper.updateFieldsetCheckboxPaymentItemQuantities(false, paymentItem, this, fieldObject);
                        } else if (fieldObject.getType() == KitUtils.FormFieldType.PaymentListDropdown) {
                            DropdownFieldHelper.updateFieldsetPaymentItemQuantities(false, paymentItem, this, fieldObject);
                        }
                    }
                }
                // remove any payment views first - uses information from pair so has to happen prior to removing views
                checkFieldsetNonFieldsPaymentArea(field, fieldPairLookupId);

                // remove any conditions first -  needs the pair information so we have to do it before we remove the views
                removeFieldsetConditions(fieldPairLookupId);

                // remove the header view of the set
                checkFieldsetNonFields(fieldPairLookupId, "HEADER");

                // remove the field views
                removeFieldsetViews(fieldPairLookupId, pair, field);

                // footer after the views were removed.
                checkFieldsetNonFields(fieldPairLookupId, "FOOTER");
            }
        }

        // Swapping in the filtered list drops the removed set from the model after all of its
        // views have been removed.
        field.setFieldsetFieldObjectAnswers(newFieldsetPairs);


        // Numbers are reassigned before the conditions are re-checked, so the headers are already
        // correct when condition changes update the form.
        setFieldsetHeaderIterationNumbers(field);
        mCheckCondListener.checkAllConditions();
    }


    /**
     * Walks every field, including the members of every set, and removes any condition that refers
     * to the set being removed.
     */
    private void removeFieldsetConditions(String fieldPairLookupIdToRemove) {
        // check and remove any conditions that may be tied to the form that are tied to the set.
        for (FieldObject fieldObject : mFormObject.getFields()) {
            if (fieldObject.isFieldset()) {
                for (int i = 0; i < fieldObject.getFieldsetFieldObjectAnswers().size(); i++) {
                    Pair<String, List<FieldObject>> stringListPair = fieldObject.getFieldsetFieldObjectAnswers().get(i);
                    for (FieldObject field : stringListPair.second) {
                        removeAnyMatchingConditions(fieldPairLookupIdToRemove, field);
                    }
                }
            } else {
                removeAnyMatchingConditions(fieldPairLookupIdToRemove, fieldObject);
            }
        }
    }

    /**
     * Dependent ids of copied fields contain their set's pair id, so contains matches every field
     * of that set. After a removal, j is stepped back so the next condition, which moved into the
     * freed slot, is still checked. For example, with conditions a, b, c and b matching, c is
     * checked next.
     */
    private void removeAnyMatchingConditions(String fieldPairLookupIdToRemove, FieldObject fieldObject) {
        if (fieldObject.isConditional()) {
            for (int j = 0; j < fieldObject.getConditions().size(); j++) {
                ConditionObject conditionObject = fieldObject.getConditions().get(j);
                if (conditionObject.getDependentFieldId().contains(fieldPairLookupIdToRemove)) {
                    // The condition depends on the set we are removing, so it is removed from the conditions.
                    fieldObject.getConditions().remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * If the fieldset is itself a payment field, its pair id is pointed at the removed set and its
     * amount zeroed, so the entry kept for that set drops out of the totals. Each member's view is
     * then looked up by its tag and removed.
     */
    private void removeFieldsetViews(String fieldPairLookupIdToRemove, Pair<String, List<FieldObject>> pairToRemove, FieldObject field) {
        if (field.isPaymentField()) {
            field.setFieldPairLookupId(fieldPairLookupIdToRemove);
            mUpdateAmntListener.updateAmountsMap(field, 0.0, false);
        }

        for (FieldObject fieldObject : pairToRemove.second) {
            // Rebuilds the same tag the member was registered under, from the removed pair's id
            // and the template id.
            String tagLookupId = FieldObject.getTagLookupIdFromParts(fieldPairLookupIdToRemove, fieldObject.getId());

            // find the field copy of the set by the tag it was added with, so its view can be removed from mContentLayout
            FieldObject copyObject = mFormObject.getFieldWithFieldsetUniqueId(tagLookupId);

            // Payment members are zeroed under both flags before their views go, so nothing from
            // the removed set stays in the totals.
            if (copyObject.isPaymentField()) {
                // search inside our large list of pairs
                for (int i = 0; i < field.getFieldsetFieldObjectAnswers().size(); i++) {
                    Pair<String, List<FieldObject>> stringListPair = field.getFieldsetFieldObjectAnswers().get(i);
                    for (FieldObject fieldObject1 : stringListPair.second) {
                        // Matched by contains against the rebuilt tag, in the same way condition
                        // ids are matched above.
                        if (fieldObject1.getTagLookupId().contains(tagLookupId)) {
                            // update them to no amounts before removing.
                            mUpdateAmntListener.updateAmountsMap(fieldObject1, 0.0, false);
                            mUpdateAmntListener.updateAmountsMap(fieldObject1, 0.0, true);
                        }
                    }
                }
            }

            // A member whose view cannot be found is skipped, and the remaining members are still
            // removed.
            View viewToRemove = mContentLayout.findViewWithTag(copyObject.getTagLookupId());
            if (viewToRemove == null) {
                continue;
            }
            mContentLayout.removeView(viewToRemove);
        }
    }

    /**
     * Renumbers the remaining sets 1 to n in list order, on both the headers and the bottom name
     * rows, and copies each header's amount to its bottom amount row. For example, removing the
     * second of three sets leaves the titles numbered 1 and 2.
     */
    private void setFieldsetHeaderIterationNumbers(FieldObject field) {
        // upon each removal we want to resort the header iteration, so no numbers are randomly added and save any amount that was tied to the set.
        int i = 1;
        for (Pair<String, List<FieldObject>> pair : field.getFieldsetFieldObjectAnswers()) {
            String fieldPairLookupId = pair.first;

            View fieldsetHeaderView = mContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(fieldPairLookupId, "HEADER"));
            View fieldsetBottomNameView = mPaymentContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(fieldPairLookupId, "BOTTOM_NAME"));
            View fieldsetBottomAmountView = mPaymentContentLayout.findViewWithTag(FieldObject.getTagLookupIdFromParts(fieldPairLookupId, "BOTTOM_AMOUNT"));

            TextView fieldsetHeaderTitle = fieldsetHeaderView.findViewById(R.id.sectionHeaderTextView);
            TextView sectionHeaderAmountView = fieldsetHeaderView.findViewById(R.id.sectionHeaderAmount);
            TextView fieldsetPersonTitleBottom = fieldsetBottomNameView.findViewById(R.id.fieldsetPersonTitle);
            TextView fieldsetPersonAmountTextView = fieldsetBottomAmountView.findViewById(R.id.fieldsetPersonAmount);

            if (fieldsetHeaderTitle != null) {
                fieldsetHeaderTitle.setText(field.getName() + " " + i);
            }

            // The bottom rows are updated only when both text views are found; the header title is
            // updated regardless.
            if (fieldsetPersonTitleBottom != null && fieldsetPersonAmountTextView != null) {
                fieldsetPersonTitleBottom.setText(field.getName() + " " + i);
                String fieldsetPersonAmountPriceString = sectionHeaderAmountView.getText().toString();
                fieldsetPersonAmountTextView.setText(fieldsetPersonAmountPriceString);
            }

            i++;
        }
    }

    /**
     * Removes a set's HEADER or FOOTER view by its tag; does nothing when no such view exists.
     */
    private void checkFieldsetNonFields(String fieldPairLookupId, String checkAgainstFieldSet) {
        String tagLookupId = FieldObject.getTagLookupIdFromParts(fieldPairLookupId, checkAgainstFieldSet);

        View viewToRemove = mContentLayout.findViewWithTag(tagLookupId);
        if (viewToRemove == null) {
            return;
        }
        mContentLayout.removeView(viewToRemove);
    }

    /**
     * Check for any payment fields added outside of the pair that matches the fieldSets and remove those from the payment area
     *
     * @param fieldSet           this is the fieldSet
     * @param fieldPairLookupId  lookup id of the set being removed
     */
    private void checkFieldsetNonFieldsPaymentArea(FieldObject fieldSet, String fieldPairLookupId) {
        // Removes the removed set's name row and then its amount row from the fieldset's grouping
        // container in the payment area. If the name row is missing, the method returns before
        // looking for the amount row.
        String personFieldsetBottomContainer = fieldSet.getId() + ":BOTTOM_CONTAINER_SET";
        LinearLayout bottomContainerLayout = mPaymentContentLayout.findViewWithTag(personFieldsetBottomContainer);

        LinearLayout fieldsetPersonNameContainer = bottomContainerLayout.findViewById(R.id.fieldsetPersonNameContainer);
        LinearLayout fieldsetPersonAmountContainer = bottomContainerLayout.findViewById(R.id.fieldsetPersonAmountContainer);

        String bottomNameKey = FieldObject.getTagLookupIdFromParts(fieldPairLookupId, "BOTTOM_NAME");
        LinearLayout fieldsetBottomName = (LinearLayout) mPaymentContentLayout.findViewWithTag(bottomNameKey);
        if (fieldsetBottomName == null) {
            return;
        }
        fieldsetPersonNameContainer.removeView(fieldsetBottomName);

        String bottomAmountKey = FieldObject.getTagLookupIdFromParts(fieldPairLookupId, "BOTTOM_AMOUNT");
        LinearLayout fieldsetBottomAmount = (LinearLayout) mPaymentContentLayout.findViewWithTag(bottomAmountKey);
        if (fieldsetBottomAmount == null) {
            return;
        }
        fieldsetPersonAmountContainer.removeView(fieldsetBottomAmount);
    }

    /**
     * Fund ids must be positive; 0 and the -1 put on a cleared sub-fund tag both count as no fund.
     */
    private boolean fundIsValid(int fundId) {
        return fundId > 0;
    }
}
