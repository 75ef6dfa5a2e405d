/*
 * Binds the payment-elements layout to typed fields. These cover the base amount, the amount from
 * additional items, the convenience fee with its acceptance checkbox, a make-recurring checkbox, a
 * person fieldset and the total amount. inflate builds the tree from
 * R.layout.fms_payment_elements_layout and passes the root to bind, which resolves every child by
 * id in a fixed order. bind keeps the LinearLayout root as both rootView and
 * paymentElementsWrapper. The fieldsetPersonTopSeparator view is wrapped by
 * FmsSeparatorLayoutBinding.bind, and that nested binding is stored instead of the view. Any
 * missing child aborts bind with a NullPointerException naming it.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class FmsPaymentElementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountFromAdditionalItemsTextView;

  @NonNull
  public final LinearLayout baseAmountInfoElementsLayout;

  @NonNull
  public final TextView baseAmountTextView;

  @NonNull
  public final TextView baseAmountTitleTextView;

  /**
   * Both checkboxes are bound here as plain views; this class neither reads nor sets their checked
   * state.
   */
  @NonNull
  public final CheckBox convenienceFeeAcceptanceCheckbox;

  @NonNull
  public final LinearLayout convenienceFeeAcceptanceLayout;

  @NonNull
  public final TextView convenienceFeeCaptionTextView;

  @NonNull
  public final TextView convenienceFeeTextView;

  @NonNull
  public final LinearLayout fieldsetPersonElementsLayout;

  /**
   * Held as the nested FmsSeparatorLayoutBinding built in bind, not as the raw View found under
   * its id.
   */
  @NonNull
  public final FmsSeparatorLayoutBinding fieldsetPersonTopSeparator;

  @NonNull
  public final CheckBox makeRecurringCheckbox;

  @NonNull
  public final LinearLayout makeRecurringCheckboxWrapper;

  @NonNull
  public final LinearLayout paymentElementsWrapper;

  @NonNull
  public final LinearLayout recurringPaymentElementsWrapper;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalAmountTextViewCaption;

  @NonNull
  public final LinearLayout totalAmountTextViewsWrapper;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found. Arguments follow the alphabetical order of the field ids, with the root first.
   */
  private FmsPaymentElementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountFromAdditionalItemsTextView,
      @NonNull LinearLayout baseAmountInfoElementsLayout, @NonNull TextView baseAmountTextView,
      @NonNull TextView baseAmountTitleTextView,
      @NonNull CheckBox convenienceFeeAcceptanceCheckbox,
      @NonNull LinearLayout convenienceFeeAcceptanceLayout,
      @NonNull TextView convenienceFeeCaptionTextView, @NonNull TextView convenienceFeeTextView,
      @NonNull LinearLayout fieldsetPersonElementsLayout,
      @NonNull FmsSeparatorLayoutBinding fieldsetPersonTopSeparator,
      @NonNull CheckBox makeRecurringCheckbox, @NonNull LinearLayout makeRecurringCheckboxWrapper,
      @NonNull LinearLayout paymentElementsWrapper,
      @NonNull LinearLayout recurringPaymentElementsWrapper, @NonNull LinearLayout totalAmountLayout,
      @NonNull TextView totalAmountTextView, @NonNull TextView totalAmountTextViewCaption,
      @NonNull LinearLayout totalAmountTextViewsWrapper) {
    this.rootView = rootView;
    this.amountFromAdditionalItemsTextView = amountFromAdditionalItemsTextView;
    this.baseAmountInfoElementsLayout = baseAmountInfoElementsLayout;
    this.baseAmountTextView = baseAmountTextView;
    this.baseAmountTitleTextView = baseAmountTitleTextView;
    this.convenienceFeeAcceptanceCheckbox = convenienceFeeAcceptanceCheckbox;
    this.convenienceFeeAcceptanceLayout = convenienceFeeAcceptanceLayout;
    this.convenienceFeeCaptionTextView = convenienceFeeCaptionTextView;
    this.convenienceFeeTextView = convenienceFeeTextView;
    this.fieldsetPersonElementsLayout = fieldsetPersonElementsLayout;
    this.fieldsetPersonTopSeparator = fieldsetPersonTopSeparator;
    this.makeRecurringCheckbox = makeRecurringCheckbox;
    this.makeRecurringCheckboxWrapper = makeRecurringCheckboxWrapper;
    this.paymentElementsWrapper = paymentElementsWrapper;
    this.recurringPaymentElementsWrapper = recurringPaymentElementsWrapper;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTextView = totalAmountTextView;
    this.totalAmountTextViewCaption = totalAmountTextViewCaption;
    this.totalAmountTextViewsWrapper = totalAmountTextViewsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPaymentElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is not attached, and no parent is available to build
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPaymentElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned view is the layout root and not the parent.
    // Attaching by addView afterwards requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fms_payment_elements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPaymentElementsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null saves its id and breaks out of this block, skipping the
    // constructor call, and later lookups never run. If convenienceFeeTextView and
    // totalAmountLayout are both absent, the message names convenienceFeeTextView.
    missingId: {
      TextView amountFromAdditionalItemsTextView = ViewBindings.findChildViewById(rootView, R.id.amountFromAdditionalItemsTextView);
      if (amountFromAdditionalItemsTextView == null) {
        id = R.id.amountFromAdditionalItemsTextView;
        break missingId;
      }

      // Wrapper groups such as baseAmountInfoElementsLayout are found by id like leaf views. They
      // must be LinearLayouts, the type the assignment expects.
      LinearLayout baseAmountInfoElementsLayout = ViewBindings.findChildViewById(rootView, R.id.baseAmountInfoElementsLayout);
      if (baseAmountInfoElementsLayout == null) {
        id = R.id.baseAmountInfoElementsLayout;
        break missingId;
      }

      TextView baseAmountTextView = ViewBindings.findChildViewById(rootView, R.id.baseAmountTextView);
      if (baseAmountTextView == null) {
        id = R.id.baseAmountTextView;
        break missingId;
      }

      TextView baseAmountTitleTextView = ViewBindings.findChildViewById(rootView, R.id.baseAmountTitleTextView);
      if (baseAmountTitleTextView == null) {
        id = R.id.baseAmountTitleTextView;
        break missingId;
      }

      CheckBox convenienceFeeAcceptanceCheckbox = ViewBindings.findChildViewById(rootView, R.id.convenienceFeeAcceptanceCheckbox);
      if (convenienceFeeAcceptanceCheckbox == null) {
        id = R.id.convenienceFeeAcceptanceCheckbox;
        break missingId;
      }

      LinearLayout convenienceFeeAcceptanceLayout = ViewBindings.findChildViewById(rootView, R.id.convenienceFeeAcceptanceLayout);
      if (convenienceFeeAcceptanceLayout == null) {
        id = R.id.convenienceFeeAcceptanceLayout;
        break missingId;
      }

      TextView convenienceFeeCaptionTextView = ViewBindings.findChildViewById(rootView, R.id.convenienceFeeCaptionTextView);
      if (convenienceFeeCaptionTextView == null) {
        id = R.id.convenienceFeeCaptionTextView;
        break missingId;
      }

      TextView convenienceFeeTextView = ViewBindings.findChildViewById(rootView, R.id.convenienceFeeTextView);
      if (convenienceFeeTextView == null) {
        id = R.id.convenienceFeeTextView;
        break missingId;
      }

      LinearLayout fieldsetPersonElementsLayout = ViewBindings.findChildViewById(rootView, R.id.fieldsetPersonElementsLayout);
      if (fieldsetPersonElementsLayout == null) {
        id = R.id.fieldsetPersonElementsLayout;
        break missingId;
      }

      // Found as a plain View and checked for null here before it is passed to
      // FmsSeparatorLayoutBinding.bind, so that call always receives a non-null view.
      View fieldsetPersonTopSeparator = ViewBindings.findChildViewById(rootView, R.id.fieldsetPersonTopSeparator);
      if (fieldsetPersonTopSeparator == null) {
        id = R.id.fieldsetPersonTopSeparator;
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. If it throws, this bind stops before
      // makeRecurringCheckbox and the later views are searched.
      FmsSeparatorLayoutBinding binding_fieldsetPersonTopSeparator = FmsSeparatorLayoutBinding.bind(fieldsetPersonTopSeparator);

      CheckBox makeRecurringCheckbox = ViewBindings.findChildViewById(rootView, R.id.makeRecurringCheckbox);
      if (makeRecurringCheckbox == null) {
        id = R.id.makeRecurringCheckbox;
        break missingId;
      }

      LinearLayout makeRecurringCheckboxWrapper = ViewBindings.findChildViewById(rootView, R.id.makeRecurringCheckboxWrapper);
      if (makeRecurringCheckboxWrapper == null) {
        id = R.id.makeRecurringCheckboxWrapper;
        break missingId;
      }

      // The root is cast here, after the separator is bound. A root that is not a LinearLayout
      // therefore fails with ClassCastException only once the earlier lookups have passed.
      LinearLayout paymentElementsWrapper = (LinearLayout) rootView;

      LinearLayout recurringPaymentElementsWrapper = ViewBindings.findChildViewById(rootView, R.id.recurringPaymentElementsWrapper);
      if (recurringPaymentElementsWrapper == null) {
        id = R.id.recurringPaymentElementsWrapper;
        break missingId;
      }

      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, R.id.totalAmountLayout);
      if (totalAmountLayout == null) {
        id = R.id.totalAmountLayout;
        break missingId;
      }

      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, R.id.totalAmountTextView);
      if (totalAmountTextView == null) {
        id = R.id.totalAmountTextView;
        break missingId;
      }

      TextView totalAmountTextViewCaption = ViewBindings.findChildViewById(rootView, R.id.totalAmountTextViewCaption);
      if (totalAmountTextViewCaption == null) {
        id = R.id.totalAmountTextViewCaption;
        break missingId;
      }

      LinearLayout totalAmountTextViewsWrapper = ViewBindings.findChildViewById(rootView, R.id.totalAmountTextViewsWrapper);
      if (totalAmountTextViewsWrapper == null) {
        id = R.id.totalAmountTextViewsWrapper;
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null as the @NonNull
      // fields require.
      return new FmsPaymentElementsLayoutBinding((LinearLayout) rootView,
          amountFromAdditionalItemsTextView, baseAmountInfoElementsLayout, baseAmountTextView,
          baseAmountTitleTextView, convenienceFeeAcceptanceCheckbox, convenienceFeeAcceptanceLayout,
          convenienceFeeCaptionTextView, convenienceFeeTextView, fieldsetPersonElementsLayout,
          binding_fieldsetPersonTopSeparator, makeRecurringCheckbox, makeRecurringCheckboxWrapper,
          paymentElementsWrapper, recurringPaymentElementsWrapper, totalAmountLayout,
          totalAmountTextView, totalAmountTextViewCaption, totalAmountTextViewsWrapper);
    }
    // Reached only through a break; getResourceName turns the saved int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
