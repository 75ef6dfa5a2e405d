/*
 * Checks the answers a user typed into a form built from FieldObject models and, once they pass,
 * turns them into one URL-encoded "name=value&" string for submission. hasValidAnswers walks every
 * field, including the child fields of each fieldset iteration, through the static
 * validateEditText. It then checks the payment panel for the chosen payment type and the
 * recurring-payment inputs, and scrolls to the first view that failed. Error messages are placed
 * on the enclosing text input layout by setError and cleared by removeError, which clears a
 * message only when its text matches. getAnswersStringData walks the same fields through
 * parseAnswerField and then appends discount, fee, session, payment and recurring parameters,
 * reading the payment selections set beforehand through the public setters.
 */
package com.norrevex.fmskit.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.OptionObject;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.genesisapp.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Holds the three views of one form screen and the payment choices made on it. The instance state
 * feeds hasValidAnswers and getAnswersStringData, while the static validators need only a field
 * model and a container view.
 */
public class SubmissionHelper extends BaseBuilderHelper {

    private static final String TAG = "SubmissionHelper";
    /**
     * An items quantity equal to this value means stock is not limited, and validateQuantity
     * passes such a field before reading its input.
     */
    public static final int ITEM_QUANTITY_UNLIMITED = 0;
    /**
     * Static, so it is shared by every instance and every choice field. It remembers the last
     * label color seen that was not red, so a label turned red can be restored once the field
     * passes; 0 means no color has been captured yet, and restoring is skipped.
     */
    private static int previousColor;

    private FormObject mFormObject;

    /**
     * Scroll container that hasValidAnswers scrolls so the first failing view comes into sight.
     */
    private ScrollView mFormContentView;
    /**
     * mContentLayout holds the field views, which are found by their tag lookup id;
     * mPaymentContentLayout holds the payment panel, whose inputs are found by resource id.
     */
    private LinearLayout mContentLayout, mPaymentContentLayout;

    private PaymentMethod mSelectedPaymentMethod;
    /**
     * Unknown until a setter changes it; while payment is due, Unknown makes hasValidAnswers show
     * a dialog and fail.
     */
    private KitUtils.PaymentType mSelectedPaymentType = KitUtils.PaymentType.Unknown;
    /**
     * Mapped to the accepted card type name for the card-type parameter when paying by card.
     */
    private CardType mSelectedCardType = CardType.UNKNOWN;
    /**
     * Its name is sent as the ACH account-type parameter.
     */
    private KitUtils.BankAccountType mSelectedAccountType = KitUtils.BankAccountType.Unknown;
    /**
     * Sent, formatted through a string resource, as the total amount parameter; it stays 0 until
     * setmFinalAmount is called.
     */
    private double mFinalAmount = 0;
    /**
     * parseAnswerField only ever sets this to true, and getAnswersStringData returns an empty
     * string while it is false.
     */
    private boolean hasAtLeastOneValidAnswer = false;
    /**
     * Cleared at the start of each hasValidAnswers pass and set by paymentFieldsShown when the
     * payment inputs are not on screen.
     */
    private String mLatestErrorMessage = "";


    /**
     * Every later lookup goes through these views by tag or id, so they must be the views built
     * for this same form object.
     */
    SubmissionHelper(FormObject formObject, ScrollView formContentView, LinearLayout contentLayout, LinearLayout paymentContentLayout, Context context) {
        super(context);
        mFormObject = formObject;
        mFormContentView = formContentView;
        mContentLayout = contentLayout;
        mPaymentContentLayout = paymentContentLayout;
    }

    public String getLatestErrorMessage() {
        return mLatestErrorMessage;
    }

    //region Public Methods
    public void setmSelectedCardType(CardType mSelectedCardType) {
        this.mSelectedCardType = mSelectedCardType;
    }

    /**
     * Read only when ACH parameters are built, so it must be set before getAnswersStringData is
     * called for an ACH payment.
     */
    public void setmSelectedAccountType(KitUtils.BankAccountType mSelectedAccountType) {
        this.mSelectedAccountType = mSelectedAccountType;
    }

    /**
     * Selects which payment branch hasValidAnswers checks and which payment parameters
     * getAnswersStringData appends.
     */
    public void setmSelectedPaymentType(KitUtils.PaymentType mSelectedPaymentType) {
        this.mSelectedPaymentType = mSelectedPaymentType;
    }

    /**
     * Must be set before getAnswersStringData when the type is Saved, because that branch reads
     * its payment id without a null check.
     */
    public void setmSelectedPaymentMethod(PaymentMethod mSelectedPaymentMethod) {
        this.mSelectedPaymentMethod = mSelectedPaymentMethod;
    }

    /**
     * Only the answer string uses this value; validation reads the total shown on screen instead.
     */
    public void setmFinalAmount(double mFinalAmount) {
        this.mFinalAmount = mFinalAmount;
    }
    //endregion

    //region static methods
    protected static TextInputEditText findEditTextForTagInContainer(String viewTag, View container) {
        // Finds the field's root view by its tag, then the editableTextInputEditText child inside
        // it. Returns null when no view carries the tag, and also when the root has no child with
        // that id.
        if (container.findViewWithTag(viewTag) == null)
            return null;

        return container.findViewWithTag(viewTag).findViewById(R.id.editableTextInputEditText);
    }

    protected static View findViewForTagInContainer(String viewTag, View container) {
        return container.findViewWithTag(viewTag);
    }

    /**
     * Decides whether one field passes and, as a side effect, shows or clears its error messages.
     * Each type branch runs all of its checks as separate statements, so every failing input shows
     * its own message; hasAnswer can only move from true to false. After the switch, fieldsets
     * always pass, and so does any field whose chosen edit text is not on screen, so fields hidden
     * behind unmet conditions never block submission.
     */
    protected static boolean validateEditText(FieldObject fieldObject, View contentLayout) {
        boolean hasAnswer = true;
        // Only some field types get the generic length and required checks after the switch
        boolean checkLengths = false;
        // Default input used by the single-input types; the Address, PersonName and FundDropdown
        // branches replace it with a specific child so the visibility check at the end looks at
        // that child.
        TextInputEditText editText = findEditTextForTagInContainer(fieldObject.getTagLookupId(), contentLayout);

        switch (fieldObject.getType()) {
            case Radio:
            case Checkbox:
            case PaymentListRadio:
            case PaymentListCheckbox:
                // Choice fields have no text input to carry an error, so a failing field is
                // signalled by painting its label red.
                View containerView = findViewForTagInContainer(fieldObject.getTagLookupId(), contentLayout);
                int redColor = ContextCompat.getColor(containerView.getContext(), android.R.color.holo_red_light);
                TextView labelView = null;

                if (containerView instanceof LinearLayout) {
                    // The label is taken as the first child of the container when that child is a
                    // TextView; otherwise no color is changed, though the required check still
                    // runs.
                    View labelViewCandidate = ((LinearLayout) containerView).getChildAt(0);
                    if (labelViewCandidate instanceof TextView) {
                        labelView = (TextView) labelViewCandidate;
                        int currentColor = labelView.getCurrentTextColor();
                        // Only a color other than red is saved, so validating a label that is
                        // already red does not overwrite the remembered color with red.
                        if (currentColor != redColor) {
                            previousColor = currentColor;
                        }
                    }
                }

                // A required choice with zero selected answer indices fails. Once something is
                // selected, or when the field is optional, the remembered color is put back,
                // provided one has been captured.
                if (fieldObject.isRequired()) {
                    if (fieldObject.getAnswerIndices().length == 0) {
                        hasAnswer = false;
                        if (labelView != null)
                            labelView.setTextColor(redColor);
                    } else {
                        if (previousColor != 0 && labelView != null)
                            labelView.setTextColor(previousColor);
                    }
                } else {
                    if (previousColor != 0 && labelView != null)
                        labelView.setTextColor(previousColor);
                }
                break;
            // All four address parts are checked against the field's required flag, and each empty
            // one shows its own message. If the tagged container is missing, the field keeps
            // hasAnswer true.
            case Address:
                View container = contentLayout.findViewWithTag(fieldObject.getTagLookupId());
                if (container != null) {
                    TextInputEditText addressLineOneEditText = container.findViewById(R.id.addressLineOne),
                            addressCityEditText = container.findViewById(R.id.addressCity),
                            addressStateEditText = container.findViewById(R.id.addressState);
                    // The zip code field is the one checked for visibility at the end
                    editText = container.findViewById(R.id.addressZipCode);

                    if (!validateRequired(addressLineOneEditText, fieldObject)) hasAnswer = false;
                    if (!validateRequired(addressCityEditText, fieldObject)) hasAnswer = false;
                    if (!validateRequired(addressStateEditText, fieldObject)) hasAnswer = false;
                    if (!validateRequired(editText, fieldObject)) hasAnswer = false;
                }
                break;
            // Both name parts are checked, each showing its own required message when empty.
            case PersonName:
                container = contentLayout.findViewWithTag(fieldObject.getTagLookupId());
                if (container != null) {
                    TextInputEditText firstNameEditText = container.findViewById(R.id.personNameFirstName);
                    // The last name field is the one checked for visibility at the end
                    editText = container.findViewById(R.id.personNameLastName);

                    if (!validateRequired(firstNameEditText, fieldObject)) hasAnswer = false;
                    if (!validateRequired(editText, fieldObject)) hasAnswer = false;
                }
                break;
            // The required result is assigned first; the quantity check can then only lower it.
            // For example, a required field with "0" passes the required check but fails the
            // quantity check.
            case PaymentCalculated:
                if (editText != null) {
                    hasAnswer = validateRequired(editText, fieldObject);
                    if (!validateQuantity(editText, fieldObject)) hasAnswer = false;
                }
                break;
            case Tel:
                if (editText != null) {
                    if (!validateRequired(editText, fieldObject)) hasAnswer = false;
                }
                break;
            // When validateRequired passes and the text is empty (the field is optional and
            // blank), the method returns true at once and skips the format check. Otherwise the
            // format must match; for example, an optional "a@b" fails because the domain has no
            // dot.
            case Email:
                if (editText != null) {
                    hasAnswer = validateRequired(editText, fieldObject);
                    if (hasAnswer) {
                        String email = editText.getText().toString();
                        if (KitUtils.isNullOrEmpty(email))
                            return true;
                    }
                    if (!validateEmail(editText, fieldObject)) hasAnswer = false;
                }
                break;
            // Fund name and amount are each checked against the required flag, then
            // validateFundDropDown checks that the amount is numeric and that a child fund is
            // chosen when one exists.
            case FundDropdown:
                container = contentLayout.findViewWithTag(fieldObject.getTagLookupId());

                if (container != null) {

                    TextInputEditText fundNameEditText = container.findViewById(R.id.fundDropdownTextInputEditText);
                    editText = container.findViewById(R.id.editableTextInputEditText);

                    if (!validateRequired(fundNameEditText, fieldObject)) hasAnswer = false;
                    if (!validateRequired(editText, fieldObject)) hasAnswer = false;
                    if (!validateFundDropDown(fieldObject, container)) hasAnswer = false;
                }
                break;
            // The shared error text starts hidden and is shown again when a required signature has
            // no file URL, or when the trimmed full name contains no space. For example, "Ann"
            // fails and "Ann Lee" passes.
            case DigitalSignature:
                container = contentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextInputEditText fullNameEditText;
                TextView fileUrlView, validationTextView;

                fileUrlView = container.findViewById(R.id.fileUrl);
                validationTextView = container.findViewById(R.id.errorTextView);
                validationTextView.setVisibility(View.GONE);

                if (fieldObject.isRequired()) {
                    String fileUrl = fileUrlView.getText().toString();
                    if (KitUtils.isNullOrEmptyOrWhitespace(fileUrl)) {
                        validationTextView.setVisibility(View.VISIBLE);
                        hasAnswer = false;
                    }

                    fullNameEditText = container.findViewById(R.id.fullName);
                    String fullName = fullNameEditText.getText().toString().trim();
                    if (!fullName.contains(" ")) {
                        validationTextView.setVisibility(View.VISIBLE);
                        hasAnswer = false;
                    }
                }
                // The length checks after the switch apply only when the default editable lookup
                // found an input inside this field's view.
                checkLengths = true;
                break;
            // The error text is hidden first and shown again when a required upload has a blank
            // URL or a blank file name.
            case FileUpload:
                container = contentLayout.findViewWithTag(fieldObject.getTagLookupId());
                validationTextView = container.findViewById(R.id.errorTextView);
                validationTextView.setVisibility(View.GONE);
                if (container != null) {
                    if (fieldObject.isRequired()) {
                        TextView fileUrlTextView = container.findViewById(R.id.fileUrl);
                        String url = fileUrlTextView.getText().toString();
                        if (KitUtils.isNullOrEmptyOrWhitespace(url)) {
                            validationTextView.setVisibility(View.VISIBLE);
                            hasAnswer = false;
                        }

                        TextView fileNameTextView = container.findViewById(R.id.filenameText);
                        String fileName = fileNameTextView.getText().toString();
                        if (KitUtils.isNullOrEmptyOrWhitespace(fileName)) {
                            validationTextView.setVisibility(View.VISIBLE);
                            hasAnswer = false;
                        }
                    }
                }
                break;
            // Plain single-input types and the listed payment and fieldset types get only the
            // generic min-length, max-length and required checks that follow.
            case PaymentHidden: // To gracefully ignore PaymentHidden's
            case PaymentListButton: // To gracefully ignore PaymentListButton's
            case PaymentUser: // To gracefully ignore PaymentUser Text's
            case FieldsetBasic:
            case FieldsetPerson:
            default:
                checkLengths = true;
                break;
        }

        // Order matters because each check writes to the same layout: a later setError replaces
        // the message shown, and removeError clears only its own text. For example, a required
        // empty field with a minimum of 5 ends up showing the required message, not the
        // minimum-length one.
        if (checkLengths && editText != null) {
            if (!validateMinLength(editText, fieldObject)) hasAnswer = false;
            if (!validateMaxLength(editText, fieldObject)) hasAnswer = false;
            if (!validateRequired(editText, fieldObject)) hasAnswer = false;
        }

        // Always pass fieldsets, because there's no TextInputEditText
        // Field might not yet be shown due to being behind a condition that hasn't been met
        if (fieldObject.isFieldset() || ((editText != null) && !editText.isShown()))
            return true;
        else
            return hasAnswer;
    }

    /**
     * Treats the input as required whatever its field says. The TextInputLayout is taken as the
     * edit text's grandparent, since the edit text sits in the layout's inner frame. A valid value
     * clears any error on the layout, whatever its text.
     */
    protected static boolean validateRequired(TextInputEditText editText) {
        boolean hasAnswer = true;

        TextInputLayout parent = (TextInputLayout) editText.getParent().getParent();
        if (parent != null) {
            if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString())) {
                parent.setErrorEnabled(true);
                parent.setError("This field is required");
                hasAnswer = false;
            } else {
                parent.setError(null);
            }
        }
        return hasAnswer;
    }

    /**
     * Acts only on required fields; an optional field always passes and its messages are left as
     * they are. Messages go through setError and removeError, so they appear only when the
     * grandparent is a CustomTextInputLayout.
     */
    protected static boolean validateRequired(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;
        if (fieldObject.isRequired()) {
            if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString())) {
                hasAnswer = false;
                setError(editText, String.format("This field is required"), fieldObject.getPlaceholder());
            } else {
                removeError(editText, String.format("This field is required"));
            }
        }

        return hasAnswer;
    }

    /**
     * Runs its checks only when the field is required or both fund name and amount are typed; an
     * optional, half-filled field passes with its messages untouched. The amount fails only when
     * the field is required and NumberUtils does not see a number. A child fund must be picked,
     * with a tag value above 0, whenever the chosen fund has children.
     */
    protected static boolean validateFundDropDown(FieldObject fieldObject, View fundLayout) {
        boolean hasAnswer = true;

        TextInputEditText fundNameEditText = fundLayout.findViewById(R.id.fundDropdownTextInputEditText),
                subFundNameEditText = fundLayout.findViewById(R.id.fundSubFundDropdownTextInputEditText);
        CustomTextInputLayout subFundInputLayout = fundLayout.findViewById(R.id.fundSubFundNameTextInputLayout),
                amountCustomTextInputLayout = fundLayout.findViewById(R.id.fundAmountTextInputLayout);
        TextInputEditText amountEditText = fundLayout.findViewById(R.id.editableTextInputEditText);

        // The same text is passed to removeError, so only this validator's own message is cleared
        // from the amount layout.
        String errorText = String.format("Not a valid amount");
        // if the field is required OR
        // both fund and amount have been filled in, thus making it "optional" but if fund + amount is entered correctly, proceed...
        boolean isRequiredOrFundOrAmountFilledUp = fieldObject.isRequired()
                || fundNameEditText.getText().length() > 0 && amountEditText.getText().length() > 0;
        if (isRequiredOrFundOrAmountFilledUp) {
            if (fieldObject.isRequired() && !NumberUtils.isNumber(amountEditText.getText().toString())) {
                amountCustomTextInputLayout.setErrorEnabled(true);
                amountCustomTextInputLayout.setError(errorText);
                hasAnswer = false;
            } else {
                removeError(amountEditText, errorText);
            }

            // The chosen fund's id is read from the tag of the fund name input, not from its text.
            if (fieldObject.hasChildFunds(KitUtils.getTagIntValue(fundNameEditText.getTag()))) {
                int subfundId = KitUtils.getTagIntValue(subFundNameEditText.getTag());
                errorText = String.format("Please select a child fund");
                if (subfundId <= 0) {
                    subFundInputLayout.setErrorEnabled(true);
                    subFundInputLayout.setError(errorText);
                    hasAnswer = false;
                } else {
                    removeError(subFundNameEditText, errorText);
                }
            } else
                removeError(subFundNameEditText, String.format("Please select a child fund"));
        }

        return hasAnswer;
    }

    /**
     * A blank first date passes outright when allowed; otherwise it fails. A first date that is
     * valid in the send format clears its messages. Only when allowEmptyRecurringDateSecond is
     * true is the second date read; it must then be valid in the same format, and the pair must
     * satisfy the range rule below. A first date that is non-blank but invalid fails with the
     * generic date message.
     */
    protected static boolean validateRecurringDates(TextInputEditText recurringDateEditTextFirst, boolean allowEmptyRecurringDateFirst, TextInputEditText recurringDateEditTextSecond, boolean allowEmptyRecurringDateSecond) {
        boolean hasAnswer = true;
        boolean isValidSecondDate = false;
        Calendar minDate = null;

        String recurringDateFirst = recurringDateEditTextFirst.getText().toString();
        String recurringDateSecond;
        TextInputLayout recurringDateTextInputLayoutFirst = (TextInputLayout) recurringDateEditTextFirst.getParent().getParent();
        TextInputLayout recurringDateTextInputLayoutSecond;

        String errorText = String.format("Not a valid Date");
        if (KitUtils.isNullOrEmptyOrWhitespace(recurringDateFirst)) {
            if (allowEmptyRecurringDateFirst) {
                return true;
            }

            recurringDateTextInputLayoutFirst.setErrorEnabled(true);
            recurringDateTextInputLayoutFirst.setError(errorText);
            hasAnswer = false;
        } else if (KitUtils.isValidDateForFormat(recurringDateFirst, KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_SEND)) {
            removeError(recurringDateEditTextFirst, errorText);
            removeError(recurringDateEditTextFirst, String.format("This field is required"));

            if (allowEmptyRecurringDateSecond) {
                //compare the date from combined recurring start dates
                recurringDateSecond = recurringDateEditTextSecond.getText().toString();
                recurringDateTextInputLayoutSecond = (TextInputLayout) recurringDateEditTextSecond.getParent().getParent();
                isValidSecondDate = KitUtils.isValidDateForFormat(recurringDateSecond, KitUtils.DateFormatType.DATE_TIME_WEBSERVICES_SEND);
                if (!isValidSecondDate) {
                    recurringDateTextInputLayoutSecond.setErrorEnabled(true);
                    recurringDateTextInputLayoutSecond.setError(errorText);
                    return false;
                }

                // Both dates are parsed with the M/d/yyyy pattern; if either parse gives null, the
                // range check is skipped and the result stays true.
                Date selectedFirstDate = KitUtils.convertStringToDate(recurringDateFirst, "M/d/yyyy");
                Calendar startMinDate = Calendar.getInstance();

                Date selectedLastDate = KitUtils.convertStringToDate(recurringDateSecond, "M/d/yyyy");
                Calendar startMaxDate = Calendar.getInstance();

                if (selectedFirstDate != null && selectedLastDate != null) {
                    startMinDate.setTime(selectedFirstDate);
                    startMaxDate.setTime(selectedLastDate);
                    // The clone keeps startMinDate unchanged while minDate becomes the upper
                    // bound, the first date plus 30 days.
                    minDate = (Calendar) startMinDate.clone();
                    minDate.add(Calendar.DATE, 30);

                    // Passes only when the first date is strictly before the second and the second
                    // is strictly before the first plus 30 days. With first date D, a second date
                    // of D+1 passes, while D itself or D+30 fails.
                    if (!(startMinDate.compareTo(startMaxDate) < 0 && minDate.compareTo(startMaxDate) > 0)) {
                        recurringDateTextInputLayoutFirst.setErrorEnabled(true);
                        recurringDateTextInputLayoutFirst.setError("Please enter a date today or later and less than 1 month before second start date");

                        recurringDateTextInputLayoutSecond.setErrorEnabled(true);
                        recurringDateTextInputLayoutSecond.setError("Please enter a date tomorrow or later and between 1 day after and less than 1 month after start date");
                        return false;
                    } else {
                        removeError(recurringDateEditTextFirst, "Please enter a date today or later and less than 1 month before second start date");
                        removeError(recurringDateEditTextFirst, errorText);
                        removeError(recurringDateEditTextFirst, String.format("This field is required"));
                        removeError(recurringDateEditTextSecond, "Please enter a date tomorrow or later and between 1 day after and less than 1 month after start date");
                        removeError(recurringDateEditTextSecond, errorText);
                        removeError(recurringDateEditTextSecond, String.format("This field is required"));
                    }
                }
            }
        } else {
            recurringDateTextInputLayoutFirst.setErrorEnabled(true);
            recurringDateTextInputLayoutFirst.setError(errorText);
            hasAnswer = false;
        }

        return hasAnswer;
    }

    /**
     * With quantity 10 and 7 used, 3 items remain: an input of 4 fails with the items-available
     * message and 3 passes. Text that does not parse becomes -1, which fails only when the field
     * is required. When 0 items remain, the field fails whatever is typed.
     */
    protected static boolean validateQuantity(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;

        if (fieldObject.getItemsQuantity() == ITEM_QUANTITY_UNLIMITED)
            return true;

        int remainingItems = fieldObject.getItemsQuantity() - fieldObject.getItemsUsed();

        Integer number;
        try {
            number = Integer.parseInt(editText.getText().toString());
        }
        catch (NumberFormatException ex) {
            number = -1;
        }

        // Make sure value is greater than 0 if required
        int minimumRequiredValue = 0;
        // With the minimum fixed at 0, the message reads "A value greater than 0 is required", and
        // a required field with 0 or less fails.
        String errorText = String.format("A value greater than %1$d is required", minimumRequiredValue);
        if (fieldObject.isRequired() && number <= minimumRequiredValue) {
            hasAnswer = false;
            setError(editText, errorText, fieldObject.getPlaceholder());
        } else {
            removeError(editText, errorText);
        }

        // Make sure value does not exceed maximum
        if (fieldObject.getMaxQuantity() > 0 && number > fieldObject.getMaxQuantity()) {
            hasAnswer = false;
            setError(editText, String.format("Max is %1$d", fieldObject.getMaxQuantity()), fieldObject.getPlaceholder());
        } else {
            removeError(editText, String.format("Max is %1$d", fieldObject.getMaxQuantity()));
        }

        // Make sure there are items left and the number does not exceed them
        if (number > remainingItems || remainingItems == 0) {
            hasAnswer = false;
            setError(editText, String.format("There are only %1$d items available", remainingItems), fieldObject.getPlaceholder());
        } else {
            removeError(editText, String.format("There are only %1$d items available", remainingItems));
        }

        return hasAnswer;
    }

    /**
     * Counts characters with spaces removed; with a minimum of 5, "ab cd" counts 4 and fails. An
     * empty optional field passes, and when no minimum is set the message built with 0 is cleared.
     */
    protected static boolean validateMinLength(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;

        if (fieldObject.getMinLength() > 0) {
            int minLength = editText.getText().toString().replace(" ", "").length();

            // If length >= minLength OR the field isn't required AND is empty, it's fine
            if (minLength >= fieldObject.getMinLength() || (minLength == 0 && !fieldObject.isRequired())) {
                removeError(editText, String.format("Please enter at least %1$d characters", fieldObject.getMinLength()));
            } else {
                hasAnswer = false;
                setError(editText, String.format("Please enter at least %1$d characters", fieldObject.getMinLength()), fieldObject.getPlaceholder());
            }
        } else {
            removeError(editText, String.format("Please enter at least %1$d characters", fieldObject.getMinLength()));
        }

        return hasAnswer;
    }

    /**
     * Spaces are not counted, so with a maximum of 4, "ab cd" counts 4 and passes. When no maximum
     * is set, nothing is checked or cleared.
     */
    protected static boolean validateMaxLength(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;

        if (fieldObject.getMaxLength() > 0) {
            int maxLength = editText.getText().toString().replace(" ", "").length();

            //If length <= maxLength, it's fine
            if (maxLength <= fieldObject.getMaxLength()) {
                removeError(editText, String.format("Please a max of %1$d characters", fieldObject.getMaxLength()));
            } else {
                hasAnswer = false;
                setError(editText, String.format("Please a max of %1$d characters", fieldObject.getMaxLength()), fieldObject.getPlaceholder());
            }
        }

        return hasAnswer;
    }

    /**
     * The whole text must match: a local part of letters, digits and ._%+-, an @, a domain of
     * letters, digits, dots and hyphens, then a dot and 1 to 63 letters. fieldObject may be null
     * when payment-panel inputs are checked, in which case an empty hint is passed. The pattern is
     * compiled again on every call.
     */
    protected static boolean validateEmail(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;

        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{1,63}");
        if (!pattern.matcher(editText.getText().toString()).matches()) {
            hasAnswer = false;
            setError(editText, "Please enter a valid email address", fieldObject != null ? fieldObject.getPlaceholder() : "");
        } else {
            removeError(editText, "Please enter a valid email address");
        }

        return hasAnswer;
    }

    /**
     * Only checks that a required value is not blank; the text itself is not examined.
     */
    protected static boolean validatePhone(TextInputEditText editText, FieldObject fieldObject) {
        boolean hasAnswer = true;
        if (fieldObject.isRequired()) {
            if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString())) {
                hasAnswer = false;
                setError(editText, "Please enter a valid phone number", fieldObject.getPlaceholder());
            } else {
                removeError(editText, "Please enter a valid phone number");
            }
        }

        return hasAnswer;
    }

    /**
     * Acts only when the edit text's grandparent is a CustomTextInputLayout. The edit text's own
     * error is cleared so the message appears only on the layout, and helper text is turned off so
     * the error takes its place.
     */
    protected static void setError(TextInputEditText editText, String errorText, String hint) {
        if (editText.getParent().getParent() instanceof CustomTextInputLayout) {
            editText.setError(null);
            CustomTextInputLayout textInputLayout = (CustomTextInputLayout) editText.getParent().getParent();
            textInputLayout.setHelperTextEnabled(false);
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorText);
        }
    }

    /**
     * Clears the layout's error only when it equals the given text, so one validator never wipes
     * another's message; helper text is turned back on at the same time.
     */
    protected static void removeError(TextInputEditText editText, String errorToCheckForRemoval) {
        if (editText.getParent().getParent() instanceof CustomTextInputLayout) {
            CustomTextInputLayout textInputLayout = (CustomTextInputLayout) editText.getParent().getParent();
            if (textInputLayout.getError() != null && textInputLayout.getError().equals(errorToCheckForRemoval)) {
                textInputLayout.setHelperTextEnabled(true);
                textInputLayout.setErrorEnabled(false);
            }
        }
    }
    //endregion

    //region Helper Methods
    double getTotalAmount() {
        // Returns -1 when the total text, with the currency-symbol string removed, does not parse
        // as a double; for example, a total with a thousands separator yields -1, so
        // hasValidAnswers then skips the payment checks.
        double totalAmount = -1.0;

        TextView totalAmountString = mPaymentContentLayout.findViewById(R.id.totalAmountTextView);
        try {
            totalAmount = Double.parseDouble(totalAmountString.getText().toString().replace(mContext.getString(R.string.currency_symbol), ""));
        } catch (NumberFormatException ex) {
        }

        return totalAmount;
    }

    /**
     * Runs the full check before submission. Each field, and each child of each fieldset
     * iteration, is validated against mContentLayout. Then, when payment is due, the inputs for
     * the chosen payment type must be filled. When the form is recurring, the installment,
     * frequency and date inputs are checked. Every failing check shows its message rather than
     * stopping at the first, and the first failing view is scrolled into sight.
     */
    boolean hasValidAnswers() {
        // Cleared here so that a message from an earlier pass does not outlive the pass that set
        // it.
        mLatestErrorMessage = "";
        View viewFirstWithoutAnswer = null;

        boolean hasAnswer = true;
        boolean requiresPayment = false;

        for (FieldObject fieldObject : mFormObject.getFields()) {
            if (fieldObject.isFieldset()) {
                // Each answer set is one iteration of the fieldset, pairing a key with that
                // iteration's child fields; the children are validated here, and the fieldset
                // itself is then checked below like any other field.
                for (int answerSetIndex = 0; answerSetIndex < fieldObject.getFieldsetFieldObjectAnswers().size(); answerSetIndex++) {
                    Pair<String, List<FieldObject>> answerObject = fieldObject.getFieldsetFieldObjectAnswers().get(answerSetIndex);

                    for (FieldObject field : answerObject.second) {
                        requiresPayment = paymentRequired(requiresPayment, field);
                        if (!validateEditText(field, mContentLayout)) {
                            // Only the first failing view is kept as the scroll target; later
                            // failures leave it unchanged.
                            viewFirstWithoutAnswer = getFirstWithoutAnswer(viewFirstWithoutAnswer, field);
                            hasAnswer = false;
                        }
                    }
                }
            }

            requiresPayment = paymentRequired(requiresPayment, fieldObject);
            if (!validateEditText(fieldObject, mContentLayout)) {
                viewFirstWithoutAnswer = getFirstWithoutAnswer(viewFirstWithoutAnswer, fieldObject);
                hasAnswer = false;
            }
        }

        mFormObject.isPaymentEnabled();
        getTotalAmount();

        // Payment inputs are checked only when the form takes payment and the on-screen total is
        // above 0, so a total that fails to parse (-1) also skips them.
        if (mFormObject.isPaymentEnabled() && getTotalAmount() > 0) {
            // No payment type chosen: a dialog asks the user to choose one and the pass fails.
            if (mSelectedPaymentType == KitUtils.PaymentType.Unknown) {
                getMaterialDialogBuilder().title(R.string.payment_type_unknown)
                        .content(R.string.must_select_payment_type)
                        .canceledOnTouchOutside(false)
                        .positiveText(R.string.ok_button)
                        .show();
                hasAnswer = false;
            } else if (mSelectedPaymentType == KitUtils.PaymentType.ACH) {
                // Shows the choose-payment dialog and records an error message when the ACH inputs
                // exist but are not on screen.
                paymentFieldsShown(R.id.accountHolderNameTextInputEditText);

                // All seven ACH inputs must be non-blank.
                int[] idsToCheck = new int[]{
                        R.id.accountTypeTextInputEditText,
                        R.id.accountHolderNameTextInputEditText,
                        R.id.accountHolderEmailAddressTextInputEditText,
                        R.id.accountHolderAddressTextInputEditText,
                        R.id.accountHolderZipCodeTextInputEditText,
                        R.id.accountNumberTextInputEditText,
                        R.id.routingNumberTextInputEditText};

                for (int identifier : idsToCheck) {
                    TextInputEditText editText = mPaymentContentLayout.findViewById(identifier);
                    if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString())) {
                        // A blank input gets a message on both the edit text and its layout. For
                        // the email input, validateEmail then runs too, which on a
                        // CustomTextInputLayout replaces the required message with the
                        // invalid-email one.
                        editText.setError("This field is required!");

                        TextInputLayout textInputLayout = (TextInputLayout) editText.getParent().getParent();
                        if (textInputLayout != null) {
                            textInputLayout.setErrorEnabled(true);
                            textInputLayout.setError("This field is required");
                        }

                        if (editText.getId() == R.id.accountHolderEmailAddressTextInputEditText) {
                            validateEmail(editText, null);
                        }

                        // A payment input becomes the scroll target only when no form field has
                        // failed before it.
                        if (viewFirstWithoutAnswer == null) {
                            viewFirstWithoutAnswer = editText;
                        }
                        hasAnswer = false;
                    }
                }
            } else if (mSelectedPaymentType == KitUtils.PaymentType.CC) {
                paymentFieldsShown(R.id.cardholderNameTextInputEditText);

                CardForm cardForm = mPaymentContentLayout.findViewById(R.id.card_form);
                // The card form's own inputs are checked by their runtime ids alongside the three
                // cardholder inputs, and each is looked up as a TextInputEditText.
                int[] idsToCheck = new int[]{
                        R.id.cardholderNameTextInputEditText,
                        R.id.cardholderEmailAddressTextInputEditText,
                        R.id.cardholderAddressTextInputEditText,
                        cardForm.getCardEditText().getId(),
                        cardForm.getExpirationDateEditText().getId(),
                        cardForm.getCvvEditText().getId(),
                        cardForm.getPostalCodeEditText().getId()};

                for (int identifier : idsToCheck) {
                    TextInputEditText editText = mPaymentContentLayout.findViewById(identifier);
                    if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString())) {
                        TextInputLayout textInputLayout = (TextInputLayout) editText.getParent().getParent();
                        if (textInputLayout != null) {
                            textInputLayout.setErrorEnabled(true);
                            textInputLayout.setError("This field is required");
                        }

                        if (editText.getId() == R.id.cardholderEmailAddressTextInputEditText) {
                            validateEmail(editText, null);
                        }

                        if (viewFirstWithoutAnswer == null) {
                            viewFirstWithoutAnswer = editText;
                        }
                        hasAnswer = false;
                    } else if (editText.getId() == R.id.cardholderEmailAddressTextInputEditText) {
                        if (!validateEmail(editText, null))
                            hasAnswer = false;
                    }

                }
            } else if (mSelectedPaymentType == KitUtils.PaymentType.PayLater && mFormObject.isMakePaymentRecurring()) {
                hasAnswer = false;
            }
        }

        // Runs whether or not payment is due, as long as the form is recurring.
        if (mFormObject.isMakePaymentRecurring()) {
            int[] idsToCheck = new int[]{
                    R.id.paymentInstallmentsTextInputEditText,
                    R.id.paymentFrequencyTextInputEditText,
                    R.id.paymentStartDateTextInputEditText,
                    R.id.paymentSecondStartDateTextInputEditText
            };

            for (int identifier : idsToCheck) {
                TextInputEditText editText = mPaymentContentLayout.findViewById(identifier);
                TextInputLayout textInputLayout = (TextInputLayout) editText.getParent().getParent();
                // Installments may be left blank or must parse to an integer above 1: "1" fails,
                // "2" passes, and "abc" parses as 0 and fails.
                if (editText.getId() == R.id.paymentInstallmentsTextInputEditText && editText.getText() != null) {
                    if (KitUtils.isNullOrEmptyOrWhitespace(editText.getText().toString()) || positiveNumberGreaterThan(1, editText.getText().toString())) {
                        removeError(editText, "Must be empty or greater than 1");
                    } else {
                        textInputLayout.setErrorEnabled(true);
                        textInputLayout.setError("Must be empty or greater than 1");
                        hasAnswer = false;
                    }

                } else {

                    // The other recurring inputs are required only while their layout is visible;
                    // an empty hidden input passes.
                    if (KitUtils.isNullOrEmpty(editText.getText().toString()) && (textInputLayout.getVisibility() == View.VISIBLE)) {
                        if (textInputLayout != null) {
                            textInputLayout.setErrorEnabled(true);
                            textInputLayout.setError("This field is required");
                            hasAnswer = false;
                        }

                        if (viewFirstWithoutAnswer == null) {
                            viewFirstWithoutAnswer = editText;
                        }
                    } else {
                        removeError(editText, "This field is required");
                    }

                    // For twice-a-month recurrence, the two start dates are checked together when
                    // the loop reaches the second start date input, so the pair is validated once
                    // per pass.
                    boolean isTwiceAMonthRecurrence = mFormObject.getRecurringPaymentFrequency() == KitUtils.RecurrenceType.TWICE_A_MONTH.getmValue();
                    boolean isSecondStartOrRecurringDate = false;

                    if (isTwiceAMonthRecurrence) {
                        if ((editText.getId() == R.id.paymentSecondStartDateTextInputEditText) &&
                                ((editText.getId() == R.id.paymentSecondStartDateTextInputEditText)
                                || (editText.getId() == R.id.paymentStartDateTextInputEditText))) {
                            isSecondStartOrRecurringDate = true;
                        }

                        if (isSecondStartOrRecurringDate) {
                            View recurringPaymentInformationBaseLayout = mPaymentContentLayout.findViewById(R.id.recurringPaymentElementsWrapper);
                            View inputFieldsLayout = recurringPaymentInformationBaseLayout.findViewById(R.id.recurringPaymentInputsWrapper);
                            TextInputEditText recurringDateTextEditFirst = inputFieldsLayout.findViewById(R.id.paymentStartDateTextInputEditText);
                            boolean allowEmptyStartDate = true;
                            TextInputEditText recurringDateTextEditSecond = null;
                            boolean allowEmptySecondStartDate = true;


                            recurringDateTextEditSecond = inputFieldsLayout.findViewById(R.id.paymentSecondStartDateTextInputEditText);

                            // Both allow flags are true, so a blank first date passes here, and
                            // the second date is examined only after a valid first date.
                            boolean hasValidDate = validateRecurringDates(recurringDateTextEditFirst, allowEmptyStartDate, recurringDateTextEditSecond, allowEmptySecondStartDate);
                            if (!hasValidDate)
                                hasAnswer = false;
                        }
                    }
                }
            }
        }

        if (viewFirstWithoutAnswer != null) {
            scrollToView(mFormContentView, viewFirstWithoutAnswer);
        }

        return hasAnswer;
    }

    /**
     * Text that does not parse leaves the value at 0. For example, (1, "3") gives true, while (1,
     * "1") and (1, "x") give false.
     */
    public static boolean positiveNumberGreaterThan(int mustBeGreaterThanThis, String valueToParse) {
        int parsedNumber = 0;

        try {
            parsedNumber = Integer.parseInt(valueToParse);
        } catch (NumberFormatException e) {
            // swallow
        }

        return parsedNumber > mustBeGreaterThanThis;
    }

    /**
     * Returns the view already found if there is one; otherwise it looks up this field's root view
     * by tag, which may be null if none carries the tag.
     */
    private View getFirstWithoutAnswer(View viewFirstWithoutAnswer, FieldObject fieldObject) {
        if (viewFirstWithoutAnswer == null) {
            viewFirstWithoutAnswer = findViewForTagInContainer(fieldObject.getTagLookupId(), mContentLayout);
        }
        return viewFirstWithoutAnswer;
    }

    /**
     * Returns true for a payment field that is required, is a PaymentHidden field, has a numeric
     * answer above 0, or has a calculated subtotal above 0. Otherwise the incoming flag is passed
     * through, so once true it stays true across the loop.
     */
    private boolean paymentRequired(boolean requiresPayment, FieldObject fieldObject) {
        if (fieldObject.isPaymentField() && (
                fieldObject.isRequired() ||
                        fieldObject.getType().equals(KitUtils.FormFieldType.PaymentHidden) ||
                        getAmountFromAnswer(fieldObject.getAnswer()) > 0 ||
                        fieldObject.getAmountCalculatedSubtotal() > 0))
            return true;
        return requiresPayment;
    }

    /**
     * A null or empty answer gives 0; text that is not a number is logged and also gives 0.
     */
    private double getAmountFromAnswer(@Nullable String answer) {
        double value = 0;

        if (answer != null && !answer.isEmpty()) {
            try {
                value = Double.parseDouble(answer);
            } catch (NumberFormatException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return value;
    }

    /**
     * Returns false, after showing the choose-payment dialog and setting mLatestErrorMessage, when
     * the view with this id exists but is not shown (it or an ancestor is not visible). A missing
     * view counts as shown.
     */
    private boolean paymentFieldsShown(int fieldViewId) {
        boolean hasAnswer = true;

        if ((mPaymentContentLayout.findViewById(fieldViewId) != null) && !mPaymentContentLayout.findViewById(fieldViewId).isShown()) {
            getMaterialDialogBuilder().title(R.string.payment_type_unknown)
                    .content(R.string.must_select_payment_type)
                    .canceledOnTouchOutside(false)
                    .positiveText(R.string.ok_button)
                    .show();
            hasAnswer = false;
            mLatestErrorMessage = "Please make sure that you have selected a payment method";
        }

        return hasAnswer;
    }

    /**
     * Scrolls so the target sits 400 pixels below the top of the scroll view instead of flush
     * against its edge.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        // Get deep child offset.
        final Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y - 400);
    }

    /**
     * Adds each view's left and top offsets while climbing the parent chain until mainParent is
     * reached. The child must descend from mainParent. For example, a child at top 120 inside a
     * section at top 900 gives y 1020, and the screen scrolls to 620.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        final ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Builds the submission string in a fixed order: each field's answers, discount code,
     * convenience fee, user id, payment parameters, then recurring parameters. The payment type,
     * method, card or account type and final amount must be set beforehand. The whole string is
     * dropped, and an empty string returned, if no field produced any output.
     */
    String getAnswersStringData() throws UnsupportedEncodingException {
        FmsUserSession userSession = FmsUserSession.get();
        StringBuilder answersParams = new StringBuilder();

        for (FieldObject fieldObject : mFormObject.getFields()) {
            parseAnswerField(answersParams, fieldObject);
        }

        // Parse and add discount code to list of params
        if (mFormObject.hasUsedDiscountCode()) {
            answersParams.append(addAnswerForFieldName(Constants.payment_discountCodeParam, "", "", mFormObject.getUsedDiscountCode()));
        }

        // If there's a convenience fee selected, add that to the answers too
        if (mFormObject.hasConvenienceFee())
            answersParams.append(addAnswerForFieldName(Constants.payment_acceptedConvenienceFeeParam, "", "", mFormObject.getSubmitParamForConvenienceFee()));

        // The user id goes in as otherValue, which addAnswerForFieldName encodes ahead of the
        // answer in the same value.
        if (userSession != null)
            answersParams.append(addAnswerForFieldName(Constants.givingUserIdParam, "", Integer.toString(userSession.getUserId()), ""));

        if (mFormObject.isPaymentEnabled()) {
            // The total comes from mFinalAmount, not from the on-screen total that validation
            // read.
            answersParams.append(addAnswerForFieldName(Constants.payment_totalAmountParam, "", "", mContext.getString(R.string.answer_amount_format_string, mFinalAmount)));

            if (userSession != null) {
                answersParams.append(addAnswerForFieldName(Constants.userPersonIdParam, "", Integer.toString(userSession.getUserId()), ""));
                String token = userSession.getToken();
                answersParams.append(addAnswerForFieldName(Constants.userSessionTokenParam, "", token, ""));
            }

            // An Unknown payment type appends no payment-method parameters.
            switch (mSelectedPaymentType) {
                case Saved:
                    answersParams.append(addAnswerForFieldName(Constants.payment_paymentMethodIdParam, "", Integer.toString(mSelectedPaymentMethod.getPaymentId()), ""));
                    break;

                case CC:
                    answersParams.append(addParamsForCCPayment());
                    break;

                case ACH:
                    answersParams.append(addParamsForACHPayment());
                    break;

                case PayLater:
                    answersParams.append(addAnswerForFieldName(Constants.payment_paymentMethodIdParam, "", "", "pl"));
                    break;
            }
        }

        if (mFormObject.isMakePaymentRecurring()) {
            answersParams.append(addAnswerForFieldName(Constants.payment_paymentFrequencyParam, "", "", Integer.toString(mFormObject.getRecurringPaymentFrequency())));
            answersParams.append(addAnswerForFieldName(Constants.payment_paymentInstallmentsParam, "", "", Integer.toString(mFormObject.getRecurringPaymentInstallments())));
            answersParams.append(addAnswerForFieldName(Constants.payment_paymentStartDateParam, "", "", mFormObject.getRecurringPaymentStartDate()));
            // Description and second start date are sent only when they are not null; frequency,
            // installments and first start date are always sent for a recurring form.
            if (mFormObject.getRecurringPaymentDescription() != null) {
                answersParams.append(addAnswerForFieldName(Constants.payment_paymentDescriptionParam, "", "", mFormObject.getRecurringPaymentDescription()));
            }
            if (mFormObject.getRecurringPaymentSecondStartDate() != null) {
                answersParams.append(addAnswerForFieldName(Constants.payment_paymentStartDate2Param, "", "", mFormObject.getRecurringPaymentSecondStartDate()));
            }
        }

        return hasAtLeastOneValidAnswer ? answersParams.toString() : "";
    }

    /**
     * Adds one field's parameters to the shared builder. Types with several inputs append their
     * own pairs and then clear editTextAnswer, so the generic step after the switch emits nothing
     * for them. Single-answer types only set the answer and the key, and the code after the switch
     * emits them. Fieldsets recurse into each iteration's child fields.
     */
    @SuppressLint("DefaultLocale")
    private void parseAnswerField(StringBuilder answersParams, FieldObject fieldObject) throws UnsupportedEncodingException {
        String editTextAnswer = "", fieldTagLookupId = "", otherAnswerName = "", fieldName;
        boolean isOtherAnswerSelected = false, useAnswerIndices = false;

        switch (fieldObject.getType()) {
            case FundDropdown:
                // Each fund in the donations map gets three pairs, numbered from 1 in the map's
                // key order: fund id, amount with two decimals in the US format, and note. The
                // note is read from the field's one comment input, so every fund in the map gets
                // that same text.
                if (fieldObject.getFundDonationsMap() != null) {
                    int fundCounter = 0;
                    for (int fundId : fieldObject.getFundDonationsMap().keySet()) {
                        fundCounter++;

                        String answerSelected = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());

                        // Fund Name
                        answersParams.append(addAnswerForFieldName(answerSelected + String.format(Locale.US, Constants.payment_fundName, fundCounter), "", "", Long.toString(fundId), fieldObject));

                        // Fund Amount
                        answersParams.append(addAnswerForFieldName(answerSelected + String.format(Locale.US, Constants.payment_fundAmount, fundCounter), "", "", String.format(Locale.US, "%.2f", fieldObject.getFundDonationsMap().get(fundId)), fieldObject));

                        // Fund comment
                        String comment = "";
                        View fundSubFundDonationView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                        TextInputLayout commentTextInputLayout = fundSubFundDonationView.findViewById(R.id.commentTextInputLayout);
                        TextInputEditText commentTextInputEditText = fundSubFundDonationView.findViewById(R.id.commentTextInputEditText);

                        if ((commentTextInputEditText != null) && commentTextInputEditText.isShown()) {
                            if ((commentTextInputEditText.getText() != null) && !(KitUtils.isNullOrEmpty(commentTextInputEditText.getText().toString()))) {
                                comment = commentTextInputEditText.getText().toString();
                            }
                        }
                        answersParams.append(addAnswerForFieldName(answerSelected + String.format(Locale.US, Constants.payment_fundNote, fundCounter), "", "", comment, fieldObject));
                    }
                }
                break;

            // Single-choice types take the answer stored on the model. A payment field is keyed
            // with the list-item-selected format, others with the plain field id.
            case Radio:
            case PaymentListRadio:
            case Dropdown:
            case PaymentList:
            case PaymentListButton:
            case PaymentListDropdown:
                editTextAnswer = fieldObject.getAnswer();
                otherAnswerName = fieldObject.getAnswerName();
                isOtherAnswerSelected = fieldObject.isOtherAnswerSelected();

                if (fieldObject.isPaymentField())
                    fieldTagLookupId = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());
                else
                    fieldTagLookupId = fieldObject.getId();
                break;

            // Selected options are emitted per answer index after the switch. The text from the
            // field's editable input is kept, when it is shown, for the other-answer value.
            case Checkbox:
                useAnswerIndices = true;
                TextInputEditText checkboxEditText = findEditTextForTagInContainer(fieldObject.getTagLookupId(), mContentLayout);
                if (checkboxEditText != null && checkboxEditText.isShown() && checkboxEditText.getText() != null)
                    editTextAnswer = checkboxEditText.getText().toString();
                else
                    editTextAnswer = fieldObject.getAnswer();
                fieldTagLookupId = fieldObject.getEncodedName();
                isOtherAnswerSelected = fieldObject.isOtherAnswerSelected();
                break;

            // The key switches to the list-item-selected format only when the editable input is
            // shown; otherwise the encoded name is used.
            case PaymentListCheckbox:
                useAnswerIndices = true;
                checkboxEditText = findEditTextForTagInContainer(fieldObject.getTagLookupId(), mContentLayout);
                if (checkboxEditText != null && checkboxEditText.isShown() && checkboxEditText.getText() != null) {
                    editTextAnswer = checkboxEditText.getText().toString();
                    fieldTagLookupId = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());
                } else {
                    editTextAnswer = fieldObject.getAnswer();
                    fieldTagLookupId = fieldObject.getEncodedName();
                }
                isOtherAnswerSelected = fieldObject.isOtherAnswerSelected();
                break;

            // A hidden input yields an empty answer, so nothing is emitted. For a visible
            // non-payment input the key is left empty, and addAnswerForFieldName then falls back
            // to the field id.
            case Numbers:
            case Text:
            case Email:
            case Date:
            case Tel:
            case Letters:
            case Memo:
            case PaymentCalculated:
                TextInputEditText textInputEditText = findEditTextForTagInContainer(fieldObject.getTagLookupId(), mContentLayout);
                // Unlike the other cases, this lookup has no null check, so every field of these
                // types must have an editable input under its tag.
                if (textInputEditText.isShown()) {
                    editTextAnswer = textInputEditText.getText().toString();

                    if (fieldObject.isPaymentField())
                        fieldTagLookupId = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());
                    else
                        fieldTagLookupId = "";
                } else {
                    editTextAnswer = "";
                    fieldTagLookupId = "";
                }
                break;

            // Each visible, non-empty address part is emitted under its own name format; blank
            // parts are left out.
            case Address:
                View addressView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextInputEditText addressLineOne = addressView.findViewById(R.id.addressLineOne);

                if (addressLineOne.isShown()) {
                    fieldName = String.format(Locale.US, Constants.addressLine1FieldNameFormatString, fieldObject.getId());
                    editTextAnswer = addressLineOne.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                TextInputEditText addressLineTwo = addressView.findViewById(R.id.addressLineTwo);

                if (addressLineTwo.isShown()) {
                    fieldName = String.format(Locale.US, Constants.addressLine2FieldNameFormatString, fieldObject.getId());
                    editTextAnswer = addressLineTwo.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                TextInputEditText addressCity = addressView.findViewById(R.id.addressCity);

                if (addressCity.isShown()) {
                    fieldName = String.format(Locale.US, Constants.addressCityFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = addressCity.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                TextInputEditText addressState = addressView.findViewById(R.id.addressState);

                if (addressState.isShown()) {
                    fieldName = String.format(Locale.US, Constants.addressStateFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = addressState.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                TextInputEditText addressZipCode = addressView.findViewById(R.id.addressZipCode);

                if (addressZipCode.isShown()) {
                    fieldName = String.format(Locale.US, Constants.addressZipFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = addressZipCode.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                // Cleared so the generic step after the switch does not emit the last part a
                // second time under the field's own key.
                editTextAnswer = "";
                break;

            // Each visible, non-empty name part is emitted under its own name format.
            case PersonName:
                View personNameView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextInputEditText personNameFirstName = personNameView.findViewById(R.id.personNameFirstName);

                if (personNameFirstName.isShown()) {
                    fieldName = String.format(Locale.US, Constants.firstNameFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = personNameFirstName.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                TextInputEditText personNameLastName = personNameView.findViewById(R.id.personNameLastName);

                if (personNameLastName.isShown()) {
                    fieldName = String.format(Locale.US, Constants.lastNameFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = personNameLastName.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                editTextAnswer = "";
                break;

            // File name and URL are emitted only while the file name view is shown, each only when
            // non-empty.
            case FileUpload:
                View fileUploadView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextView fileUrlView = fileUploadView.findViewById(R.id.fileUrl),
                        filenameView = fileUploadView.findViewById(R.id.filenameText);

                if (filenameView.isShown()) {
                    fieldName = String.format(Locale.US, Constants.fileNameFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = filenameView.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }

                    fieldName = String.format(Locale.US, Constants.fileUrlFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = fileUrlView.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }
                }
                editTextAnswer = "";
                break;

            case DigitalSignature:
                View digitalSignatureView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextView signatureFileUrlView = digitalSignatureView.findViewById(R.id.fileUrl);
                TextView signatureStyleLabel = digitalSignatureView.findViewById(R.id.selectedFontStyleName);
                TextView signatureStyleDropdown = digitalSignatureView.findViewById(R.id.signatureFontChooser);
                TextInputEditText fullNameInputView = digitalSignatureView.findViewById(R.id.fullName);

                // A signature is sent only when the name input is shown and a file URL exists. The
                // file name is the part after the last slash, so "a/b/c.png" gives "c.png".
                if ((fullNameInputView.isShown()) && !KitUtils.isNullOrEmpty(signatureFileUrlView.getText().toString())) {
                    fieldName = signatureFileUrlView.getText().toString();
                    fieldName = fieldName.substring(fieldName.lastIndexOf("/") + 1).trim();
                    answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.fileNameFieldNameFormatString, fieldObject.getId()), "", "", fieldName, fieldObject));

                    fieldName = String.format(Locale.US, Constants.fileUrlFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = signatureFileUrlView.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }

                    fieldName = String.format(Locale.US, Constants.signatureNameFieldNameFormatString, fieldObject.getId());
                    editTextAnswer = fullNameInputView.getText().toString();
                    if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                        answersParams.append(addAnswerForFieldName(fieldName, "", "", editTextAnswer, fieldObject));
                    }

                    // The style is sent only when the style chooser is shown and the full name is
                    // not empty; the value sent is the chosen style label's text.
                    if (signatureStyleDropdown.isShown()) {
                        fieldName = String.format(Locale.US, Constants.signatureStyleFieldNameFormatString, fieldObject.getId());
                        editTextAnswer = fullNameInputView.getText().toString();
                        if (!KitUtils.isNullOrEmpty(editTextAnswer)) {
                            answersParams.append(addAnswerForFieldName(fieldName, "", "", signatureStyleLabel.getText().toString(), fieldObject));
                        }
                    }
                }
                editTextAnswer = "";
                break;

            case FieldsetPerson:
            case FieldsetBasic:
                // Iterations are numbered from 1. Each one first gets an amount pair keyed "id:n"
                // with the items-amount suffix, holding the fieldset's single amount.
                for (int answerIndex = 0; answerIndex < fieldObject.getFieldsetFieldObjectAnswers().size(); answerIndex++) {
                    int iterationNumber = answerIndex + 1;
                    // We need to add an aggregate amount field
                    answersParams.append(addAnswerForFieldName(fieldObject.getId() + ":" + iterationNumber, ":payment:items:amount", "", Double.toString(fieldObject.getAmount()), fieldObject));

                    //Iterate through every member of an iteration
                    for (FieldObject subfieldObject : fieldObject.getFieldsetFieldObjectAnswers().get(iterationNumber - 1).second) {
                        // The iteration number must be set before recursing, since
                        // addAnswerForFieldName prefixes a child's name with its parent id and
                        // this number.
                        subfieldObject.setFieldsetIterationNumber(iterationNumber);
                        parseAnswerField(answersParams, subfieldObject);
                    }
                }
                break;

            case PaymentUser:
                TextInputEditText userPayEditText = findEditTextForTagInContainer(fieldObject.getTagLookupId(), mContentLayout);
                // The amount comes from the model's stored answer, not the input's text; the input
                // only has to be shown.
                String userPayAnswer = fieldObject.getAnswer();
                if (userPayEditText.isShown() && userPayAnswer != null) {
                    // A stored answer that is not numeric is logged and no amount is sent for it.
                    try {
                        double answerAmount = Double.parseDouble(userPayAnswer);
                        editTextAnswer = mContext.getString(R.string.answer_amount_format_string, answerAmount);
                        fieldTagLookupId = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
                break;

            case PaymentHidden:
                View paymentHiddenView = mContentLayout.findViewWithTag(fieldObject.getTagLookupId());
                TextView paymentHiddenAmountTextView = paymentHiddenView.findViewById(R.id.paymentAmountTextView);

                // Sends the field's fixed amount, formatted through the amount string resource,
                // while its amount view is shown.
                if (paymentHiddenAmountTextView.isShown()) {
                    double answerAmount = fieldObject.getAmount();
                    editTextAnswer = mContext.getString(R.string.answer_amount_format_string, answerAmount);
                    fieldTagLookupId = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId());
                }
                break;
        }

        // Checkbox types emit one pair per selected index. The option name comes from the item
        // list for payment fields and from the option's item value otherwise. An option named
        // "Other" is skipped here because the other-answer pairs below cover it.
        if (useAnswerIndices && fieldObject.getAnswerIndices().length > 0) {
            for (int i = 0; i < fieldObject.getAnswerIndices().length; i++) {
                int index = fieldObject.getAnswerIndices()[i];
                String optionValueName = "";
                if (fieldObject.isPaymentField()) {
                    optionValueName = fieldObject.getItems().get(index).getName();
                } else {
                    OptionObject optionObject = fieldObject.getOptions().get(index);
                    optionValueName = optionObject.getItemValue();
                }

                if (!optionValueName.equals("Other")) {
                    String fieldNameString = "";

                    if (fieldObject.isPaymentField()) {
                        fieldNameString = String.format(Locale.US, Constants.checkboxPaymentNameFormatString, fieldObject.getId(), optionValueName);
                        // For payment fields this key replaces the one just built: the
                        // list-item-selected key, a colon, then the option name.
                        if (fieldObject.isPaymentField())
                            fieldNameString = String.format(Locale.US, Constants.payment_listItemSelectedFormatString, fieldObject.getId()) + ":" + optionValueName;
                    } else
                        fieldNameString = String.format(Locale.US, Constants.checkboxNameFormatString, fieldObject.getId(), optionValueName);

                    answersParams.append(addAnswerForFieldName(fieldNameString, "", "", Constants.onResponseParam, fieldObject));
                }
            }

            // A selected other answer adds a checked flag and the typed other value, plus the
            // answer label for payment fields.
            if (isOtherAnswerSelected) {
                answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.payment_otherCheckboxCheckedFormatString, fieldObject.getId()), "", "", Constants.onResponseParam, fieldObject));
                answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.payment_otherValueFormatString, fieldObject.getId()), "", "", fieldObject.getOtherAnswer(), fieldObject));
                if (fieldObject.isPaymentField()) {
                    answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.payment_otherLabelFormatString, fieldObject.getId()), "", "", fieldObject.getAnswerName(), fieldObject));
                }
            }
        } else if (!useAnswerIndices && (!KitUtils.isNullOrEmpty(editTextAnswer) || fieldObject.isOtherAnswerSelected())) {
            if (isOtherAnswerSelected) {
                answersParams.append(addAnswerForFieldName(fieldTagLookupId, "", "", Constants.otherResponseParam, fieldObject));
                if (fieldObject.isPaymentField()) {
                    answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.payment_otherLabelFormatString, fieldTagLookupId), "", "", otherAnswerName, fieldObject));
                }
                answersParams.append(addAnswerForFieldName(String.format(Locale.US, Constants.payment_otherValueFormatString, fieldTagLookupId), "", "", editTextAnswer, fieldObject));
            } else {
                answersParams.append(addAnswerForFieldName(fieldTagLookupId, "", "", editTextAnswer, fieldObject));
            }
        }

        // The builder is shared across the whole walk, so once any pair has been appended, this
        // and every later field set the flag.
        if (!KitUtils.isNullOrEmptyOrWhitespace(editTextAnswer) || !KitUtils.isNullOrEmptyOrWhitespace(answersParams.toString()))
            hasAtLeastOneValidAnswer = true;

    }

    @NonNull
    private StringBuilder addAnswerForFieldName(String fieldName, String prefix, String otherValue, String editTextAnswer) throws UnsupportedEncodingException {
        return this.addAnswerForFieldName(fieldName, prefix, otherValue, editTextAnswer, null);
    }

    @NonNull
    private StringBuilder addAnswerForFieldName(String fieldName, String prefix, String otherValue, String editTextAnswer, FieldObject fieldObject) throws UnsupportedEncodingException {
        StringBuilder tempAnswerParam = new StringBuilder();
        if (editTextAnswer == null) {
            editTextAnswer = "";
        }

        if (fieldObject != null && fieldObject.isFieldsetChildField()) {
            tempAnswerParam.append(fieldObject.getFieldSetParentId()).append(":").append(fieldObject.getFieldsetIterationNumber()).append(":");
        }

        if (fieldObject != null) {
            if (KitUtils.isNullOrEmptyOrWhitespace(fieldName)) {
                tempAnswerParam.append(fieldObject.getId());
            } else {
                tempAnswerParam.append(fieldName).append(prefix);
            }
        } else {
            tempAnswerParam.append(fieldName).append(prefix);
        }

        tempAnswerParam.append('=').append(
                URLEncoder.encode(otherValue == null ? "" : otherValue, "UTF-8"))
                .append(URLEncoder.encode(editTextAnswer, "UTF-8"))
                .append('&');
        return tempAnswerParam;
    }

    /**
     * Emits the ACH method marker, then holder name, address, email, zip, routing number, account
     * number and account type, each read from its panel input.
     */
    private StringBuilder addParamsForACHPayment() throws UnsupportedEncodingException {
        StringBuilder achParams = new StringBuilder();
        achParams.append(addAnswerForFieldName(Constants.payment_paymentMethodIdParam, "", "", "ach"));

        TextInputEditText editText = mPaymentContentLayout.findViewById(R.id.accountHolderNameTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_achAccountholderNameParam, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.accountHolderAddressTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_baAddressLine1Param, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.accountHolderEmailAddressTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_baEmailAddressParam, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.accountHolderZipCodeTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_baZipParam, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.routingNumberTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_achRoutingNumberParam, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.accountNumberTextInputEditText);
        achParams.append(addAnswerForFieldName(Constants.payment_achAccountNumberParam, "", "", editText.getText().toString()));

        achParams.append(addAnswerForFieldName(Constants.payment_achAccountTypeParam, "", "", mSelectedAccountType.getmName()));

        return achParams;
    }

    /**
     * Emits the card method marker, then cardholder name, address and email from the panel,
     * followed by postal code, card type, number, CVV, and expiry month and year. The card type is
     * mapped from the selected CardType, which stays UNKNOWN unless setmSelectedCardType was
     * called.
     */
    private StringBuilder addParamsForCCPayment() throws UnsupportedEncodingException {
        StringBuilder ccParams = new StringBuilder();
        ccParams.append(addAnswerForFieldName(Constants.payment_paymentMethodIdParam, "", "", "cc"));

        TextInputEditText editText = mPaymentContentLayout.findViewById(R.id.cardholderNameTextInputEditText);
        ccParams.append(addAnswerForFieldName(Constants.payment_ccCardholderNameParam, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.cardholderAddressTextInputEditText);
        ccParams.append(addAnswerForFieldName(Constants.payment_baAddressLine1Param, "", "", editText.getText().toString()));

        editText = mPaymentContentLayout.findViewById(R.id.cardholderEmailAddressTextInputEditText);
        ccParams.append(addAnswerForFieldName(Constants.payment_baEmailAddressParam, "", "", editText.getText().toString()));

        CardForm cardForm = mPaymentContentLayout.findViewById(R.id.card_form);
        ccParams.append(addAnswerForFieldName(Constants.payment_baZipParam, "", "", cardForm.getPostalCode()));

        ccParams.append(addAnswerForFieldName(Constants.payment_ccCardTypeParam, "", "", KitUtils.AcceptedCardType.fromExternalType(mSelectedCardType).getmName()));

        ccParams.append(addAnswerForFieldName(Constants.payment_ccCardNumberParam, "", "", cardForm.getCardNumber()));

        ccParams.append(addAnswerForFieldName(Constants.payment_ccCvvParam, "", "", cardForm.getCvv()));

        ccParams.append(addAnswerForFieldName(Constants.payment_ccExpirationMonthParam, "", "", cardForm.getExpirationMonth()));

        ccParams.append(addAnswerForFieldName(Constants.payment_ccExpirationYearParam, "", "", cardForm.getExpirationYear()));

        return ccParams;
    }

    //endregion
}
