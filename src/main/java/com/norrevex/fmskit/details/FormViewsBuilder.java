/*
 * Fronts three view builders for one form and passes each call to the builder that handles it. All
 * three are created over the same form object, scroll view, inflater and activity. Field layout
 * goes to the payment elements builder. Totals and the current payment selection are read back
 * from the pay section builder. Each listener setter hands its listener to the builders that take
 * it.
 */
package com.norrevex.fmskit.details;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.cardform.utils.CardType;
import com.norrevex.fmskit.interfaces.ActivityResumeListener;
import com.norrevex.fmskit.interfaces.OnNeedsCheckConditions;
import com.norrevex.fmskit.interfaces.OnNeedsUpdateAmounts;
import com.norrevex.fmskit.interfaces.OnRequestUserPermissions;
import com.norrevex.fmskit.interfaces.OnRetrieveFundNames;
import com.norrevex.fmskit.interfaces.OnShowDatePicker;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.FormObject;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.KitUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.List;

class FormViewsBuilder  {

    /**
     * Read only in addFieldsToLayout, where its field list decides which fields are handed on and
     * in what order.
     */
    private FormObject mFormObject;
    private FormElementsBuilder mFormElmntsBldr;
    private PaymentElementsBuilder mPmntElmntsBldr;
    private PaySectionBuilder mPaySectionBldr;

    /**
     * Each builder gets the same four arguments, so all three work on one form and share one
     * scroll view.
     */
    FormViewsBuilder(FormObject formObject, ScrollView mainScrollView, LayoutInflater mInflater, FragmentActivity context) {

        this.mFormObject = formObject;

        // Pay section builder
        mPaySectionBldr = new PaySectionBuilder(formObject,
                mainScrollView,
                mInflater,
                context);

        // Payment elements builder
        mPmntElmntsBldr = new PaymentElementsBuilder(formObject,
                mainScrollView,
                mInflater,
                context);

        // Form elements builder
        mFormElmntsBldr = new FormElementsBuilder(formObject,
                mainScrollView,
                mInflater,
                context);
    }

    /**
     * Passes the release call to all three builders: form elements first, then pay section, then
     * payment elements.
     */
    void prepareToRelease() {
        mFormElmntsBldr.prepareToRelease();
        mPaySectionBldr.prepareToRelease();
        mPmntElmntsBldr.prepareToRelease();
    }

    void addTitleElements() {
        mFormElmntsBldr.addTitleElements();
    }

    /**
     * Walks the form's fields in list order. Fieldsets go to addFieldsetInitiated with false.
     * Every other field goes through addField with the given date listener. Both paths end in the
     * payment elements builder.
     */
    void addFieldsToLayout(DatePickerDialog.OnDateSetListener dateSetListener) {
        for (FieldObject formField : mFormObject.getFields()) {

            if (formField.isFieldset()) {
                mPmntElmntsBldr.addFieldsetInitiated(formField, false);
            } else {
                addField(dateSetListener, formField);
            }
        }
    }

    /**
     * The pay section builder itself is returned, so a caller can notify it through
     * onActivityResumed.
     */
    public ActivityResumeListener getActivityResumedListener() {
        return this.mPaySectionBldr;
    }

    private void addField(DatePickerDialog.OnDateSetListener dateSetListener, FieldObject formField) {
        mPmntElmntsBldr.addElementToLayout(formField, dateSetListener);
    }

    void setSavedPaymentDetails(List<PaymentMethod> savedPaymentDetails) {
        mPaySectionBldr.setSavedPaymentDetails(savedPaymentDetails);
    }

    void setupPaySection() {
        mPaySectionBldr.addViewsForPaymentEnabledForm();
    }

    /**
     * Totals are kept by the pay section builder, and getmFinalAmount reads the result back from
     * it.
     */
    void updateAmountsMap(FieldObject amountObject, double amount, boolean isFundAmount) {
        mPaySectionBldr.updateAmountsMap(amountObject, amount, isFundAmount);
    }

    double getmFinalAmount() {
        return mPaySectionBldr.getmFinalAmount();
    }

    KitUtils.BankAccountType getmSelectedAccountType() {
        return mPaySectionBldr.getmSelectedAccountType();
    }

    CardType getmSelectedCardType() {
        return mPaySectionBldr.getmSelectedCardType();
    }

    KitUtils.PaymentType getmSelectedPaymentType() {
        return mPaySectionBldr.getmSelectedPaymentType();
    }

    PaymentMethod getmSelectedPaymentMethod() {
        return mPaySectionBldr.getmSelectedPaymentMethod();
    }

    /**
     * Only the form and payment elements builders get the condition listener; the pay section
     * builder does not.
     */
    void setmCheckCondListener(OnNeedsCheckConditions checkCondListener) {
        mFormElmntsBldr.setmCheckCondListener(checkCondListener);
        mPmntElmntsBldr.setmCheckCondListener(checkCondListener);
    }

    /**
     * The date picker hook is the only listener passed to all three builders.
     */
    void setmShowDP(OnShowDatePicker showDP) {
        mFormElmntsBldr.setmShowDP(showDP);
        mPmntElmntsBldr.setmShowDP(showDP);
        mPaySectionBldr.setmShowDP(showDP);
    }

    /**
     * Only the pay section builder receives the permissions listener, and scanCard is also routed
     * to that builder.
     */
    void setmUserPermissionsListener(OnRequestUserPermissions userPermissionsListener) {
        mPaySectionBldr.setmUserPermissionsListener(userPermissionsListener);
    }

    /**
     * Amount updates go to the form and payment elements builders, while the totals themselves
     * live in the pay section builder.
     */
    void setmUpdateAmntListener(OnNeedsUpdateAmounts updateAmntListener) {
        mFormElmntsBldr.setmUpdateAmntListener(updateAmntListener);
        mPmntElmntsBldr.setmUpdateAmntListener(updateAmntListener);
    }

    void setmRetrieveFundNames(OnRetrieveFundNames retrieveFundNames) {
        mFormElmntsBldr.setmRetrieveFundNames(retrieveFundNames);
        mPmntElmntsBldr.setmRetrieveFundNames(retrieveFundNames);
    }

    void scanCard() {
        mPaySectionBldr.scanCard();
    }
}
