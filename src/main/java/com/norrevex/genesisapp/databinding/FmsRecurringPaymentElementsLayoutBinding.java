/*
 * Wraps the recurring-payment input layout in a holder of typed view fields. The layout has five
 * text-input fields, each a CustomTextInputLayout with a TextInputEditText, plus a helper text and
 * a header. Either inflate overload builds the layout and hands the root to bind. bind checks
 * twelve child IDs one after another and stops at the first absent one with a NullPointerException
 * that names it. Only when all twelve are present does it cast the root to LinearLayout and call
 * the private constructor. Callers therefore get either a complete set of non-null views or an
 * exception, never a partly filled holder.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsRecurringPaymentElementsLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as recurringPaymentInputsWrapper; it is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helperTextView;

  /**
   * Each TIL field and its edit text are found separately by their own IDs. bind does not check
   * that the edit text is nested inside that input layout.
   */
  @NonNull
  public final CustomTextInputLayout paymentDescriptionTIL;

  @NonNull
  public final TextInputEditText paymentDescriptionTextInputEditText;

  @NonNull
  public final CustomTextInputLayout paymentFrequencyTIL;

  @NonNull
  public final TextInputEditText paymentFrequencyTextInputEditText;

  @NonNull
  public final CustomTextInputLayout paymentInstallmentsTIL;

  @NonNull
  public final TextInputEditText paymentInstallmentsTextInputEditText;

  /**
   * The second-start-date pair is as required as every other view: binding fails if the layout
   * lacks either of its IDs.
   */
  @NonNull
  public final CustomTextInputLayout paymentSecondStartDateTIL;

  @NonNull
  public final TextInputEditText paymentSecondStartDateTextInputEditText;

  @NonNull
  public final CustomTextInputLayout paymentStartDateTIL;

  @NonNull
  public final TextInputEditText paymentStartDateTextInputEditText;

  @NonNull
  public final TextView recurringPaymentDetailsHeader;

  /**
   * This is the root view cast to LinearLayout, not a child found by ID.
   */
  @NonNull
  public final LinearLayout recurringPaymentInputsWrapper;

  private FmsRecurringPaymentElementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helperTextView, @NonNull CustomTextInputLayout paymentDescriptionTIL,
      @NonNull TextInputEditText paymentDescriptionTextInputEditText,
      @NonNull CustomTextInputLayout paymentFrequencyTIL,
      @NonNull TextInputEditText paymentFrequencyTextInputEditText,
      @NonNull CustomTextInputLayout paymentInstallmentsTIL,
      @NonNull TextInputEditText paymentInstallmentsTextInputEditText,
      @NonNull CustomTextInputLayout paymentSecondStartDateTIL,
      @NonNull TextInputEditText paymentSecondStartDateTextInputEditText,
      @NonNull CustomTextInputLayout paymentStartDateTIL,
      @NonNull TextInputEditText paymentStartDateTextInputEditText,
      @NonNull TextView recurringPaymentDetailsHeader,
      @NonNull LinearLayout recurringPaymentInputsWrapper) {
    this.rootView = rootView;
    this.helperTextView = helperTextView;
    this.paymentDescriptionTIL = paymentDescriptionTIL;
    this.paymentDescriptionTextInputEditText = paymentDescriptionTextInputEditText;
    this.paymentFrequencyTIL = paymentFrequencyTIL;
    this.paymentFrequencyTextInputEditText = paymentFrequencyTextInputEditText;
    this.paymentInstallmentsTIL = paymentInstallmentsTIL;
    this.paymentInstallmentsTextInputEditText = paymentInstallmentsTextInputEditText;
    this.paymentSecondStartDateTIL = paymentSecondStartDateTIL;
    this.paymentSecondStartDateTextInputEditText = paymentSecondStartDateTextInputEditText;
    this.paymentStartDateTIL = paymentStartDateTIL;
    this.paymentStartDateTextInputEditText = paymentStartDateTextInputEditText;
    this.recurringPaymentDetailsHeader = recurringPaymentDetailsHeader;
    this.recurringPaymentInputsWrapper = recurringPaymentInputsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsRecurringPaymentElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsRecurringPaymentElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root gets layout params matching the
    // parent's type. Attaching happens below, so the value bound is the inflated root and not the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fms_recurring_payment_elements_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsRecurringPaymentElementsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so breaking out of this block leaves id
    // naming the first missing view. The order decides what is reported: if paymentFrequencyTIL
    // and paymentStartDateTIL are both absent, the frequency ID is named, because it is the fourth
    // check and the start-date one is the tenth.
    missingId: {
      id = R.id.helperTextView;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.paymentDescriptionTIL;
      CustomTextInputLayout paymentDescriptionTIL = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionTIL == null) {
        break missingId;
      }

      id = R.id.paymentDescriptionTextInputEditText;
      TextInputEditText paymentDescriptionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentFrequencyTIL;
      CustomTextInputLayout paymentFrequencyTIL = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrequencyTIL == null) {
        break missingId;
      }

      id = R.id.paymentFrequencyTextInputEditText;
      TextInputEditText paymentFrequencyTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrequencyTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentInstallmentsTIL;
      CustomTextInputLayout paymentInstallmentsTIL = ViewBindings.findChildViewById(rootView, id);
      if (paymentInstallmentsTIL == null) {
        break missingId;
      }

      id = R.id.paymentInstallmentsTextInputEditText;
      TextInputEditText paymentInstallmentsTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInstallmentsTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentSecondStartDateTIL;
      CustomTextInputLayout paymentSecondStartDateTIL = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecondStartDateTIL == null) {
        break missingId;
      }

      id = R.id.paymentSecondStartDateTextInputEditText;
      TextInputEditText paymentSecondStartDateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecondStartDateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentStartDateTIL;
      CustomTextInputLayout paymentStartDateTIL = ViewBindings.findChildViewById(rootView, id);
      if (paymentStartDateTIL == null) {
        break missingId;
      }

      id = R.id.paymentStartDateTextInputEditText;
      TextInputEditText paymentStartDateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentStartDateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.recurringPaymentDetailsHeader;
      TextView recurringPaymentDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentDetailsHeader == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-ID error.
      LinearLayout recurringPaymentInputsWrapper = (LinearLayout) rootView;

      // The root is passed twice: once for the private rootView and once for the public wrapper
      // field. Both refer to the same view.
      return new FmsRecurringPaymentElementsLayoutBinding((LinearLayout) rootView, helperTextView,
          paymentDescriptionTIL, paymentDescriptionTextInputEditText, paymentFrequencyTIL,
          paymentFrequencyTextInputEditText, paymentInstallmentsTIL,
          paymentInstallmentsTextInputEditText, paymentSecondStartDateTIL,
          paymentSecondStartDateTextInputEditText, paymentStartDateTIL,
          paymentStartDateTextInputEditText, recurringPaymentDetailsHeader,
          recurringPaymentInputsWrapper);
    }
    // The numeric ID is turned into its package:type/entry name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
