package com.norrevex.fmskit.details;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.IUserDetailsProvider;
import com.norrevex.fmskit.models.FieldObject;
import com.norrevex.fmskit.models.SubmissionValueObject;
import com.norrevex.genesisapp.R;

/**
 * What the form builders and the submission helper share: the host context and its user details,
 * the styling of edit texts, input layouts and field backgrounds in the kit's appearance, a themed
 * dialog builder and card scanning.
 */
public class BaseBuilderHelper {

    /**
     * Read once when the helper is built, so this helper never sees a later change in the host's
     * appearance.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();

    protected Context mContext;
    protected IUserDetailsProvider mUserDetailsProvider;

    /**
     * Set once a field type no builder knows is met; the builders then add nothing more.
     */
    protected boolean unknownElementFound = false;

    BaseBuilderHelper(Context context) {
        mContext = context;
        // The host activity provides the signed-in user's details when it implements the interface.
        if (context instanceof IUserDetailsProvider) {
            mUserDetailsProvider = (IUserDetailsProvider) context;
        }
    }

    /**
     * Drops the helper's hold on the host's user details; mContext is kept.
     */
    protected void prepareToRelease() {
        mUserDetailsProvider = null;
    }

    /**
     * Whether a submitted value belongs to the field; without a submission every value does.
     */
    protected boolean checkFieldsetMatchIfApplicable(FieldObject fieldObject, SubmissionValueObject svo) {
        return true;
    }

    /**
     * Each call returns a new builder, so styling set on one dialog never carries into the next.
     */
    protected MaterialDialog.Builder getMaterialDialogBuilder() {
        return new MaterialDialog.Builder(mContext)
                .titleColor(appearance.getPrimaryTextColor())
                .backgroundColor(appearance.getSecondaryButtonBackgroundColor())
                .buttonRippleColor(appearance.getAccentColor())
                .contentColor(appearance.getSecondaryTextColor())
                .positiveColor(appearance.getAccentColor());
    }

    /**
     * Starts card scanning on the card form of the host activity, once the camera permission is
     * granted.
     */
    protected void scanCard() {
        // mContext must be an Activity, and an AppCompatActivity once the card form is found;
        // otherwise the cast throws. Without a card form in the layout nothing happens.
        CardForm cardForm = ((Activity) mContext).findViewById(R.id.card_form);
        if (cardForm != null) {
            cardForm.scanCard((AppCompatActivity) mContext);
        }
    }

    protected void setEditTextStyle(EditText editText) {
        editText.setTextColor(appearance.getPrimaryTextColor());
        editText.setHintTextColor(appearance.getSecondaryTextColor());
    }

    /**
     * A read-only field's edit text takes no input.
     */
    protected void setEditTextStyle(EditText editText, @Nullable FieldObject field) {
        setEditTextStyle(editText);
        // A null field gets the colours only and leaves the edit text enabled.
        if (field != null && field.isReadOnly()) {
            editText.setEnabled(false);
        }
    }

    /**
     * The hint colour while the input is not focused.
     */
    protected void setInputTextLayoutDefaultColor(int color, TextInputLayout layout) {
        layout.setDefaultHintTextColor(ColorStateList.valueOf(color));
    }

    /**
     * The hint and box colour while the input is focused.
     */
    protected void setInputTextLayoutFocusedColor(int color, TextInputLayout layout) {
        layout.setHintTextColor(ColorStateList.valueOf(color));
        // The box stroke takes the same colour, so the outline and the floating hint match while
        // focused.
        layout.setBoxStrokeColor(color);
    }

    /**
     * Fields inside a fieldset sit on the secondary button colour, all others on the background colour.
     */
    protected void setViewBackground(View view, FieldObject field) {
        view.setBackgroundColor(field.isFieldsetChildField()
                ? appearance.getSecondaryButtonBackgroundColor()
                : appearance.getBackgroundColor());
    }
}
