/*
 * Binds the total cost layout under a LinearLayout root. It holds text views for a total amount,
 * its caption and an accepted convenience fee, plus three text inputs, each wrapped in a
 * CustomTextInputLayout. inflate builds the tree and passes it to bind, which searches eleven
 * children by id in a fixed order and builds the binding only if all are found. No field aliases
 * the root; paymentWrapper and totalAmountTextViewsWrapper are separate descendants found by id.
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

public final class FmsSubmissionTotalCostLayoutBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot; it is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedConvenienceFeeTextView;

  /**
   * Each TextInputEditText field has a matching CustomTextInputLayout field, and bind requires
   * both of each pair.
   */
  @NonNull
  public final TextInputEditText partialPaymentAmount;

  @NonNull
  public final CustomTextInputLayout partialPaymentAmountTextInputLayout;

  @NonNull
  public final TextInputEditText partialPaymentDate;

  @NonNull
  public final CustomTextInputLayout partialPaymentDateTextInputLayout;

  @NonNull
  public final TextInputEditText partialPaymentFrequency;

  @NonNull
  public final CustomTextInputLayout partialPaymentFrequencyTextInputLayout;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout paymentWrapper;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalAmountTextViewCaption;

  @NonNull
  public final LinearLayout totalAmountTextViewsWrapper;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so all twelve arguments are
   * non-null.
   */
  private FmsSubmissionTotalCostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptedConvenienceFeeTextView,
      @NonNull TextInputEditText partialPaymentAmount,
      @NonNull CustomTextInputLayout partialPaymentAmountTextInputLayout,
      @NonNull TextInputEditText partialPaymentDate,
      @NonNull CustomTextInputLayout partialPaymentDateTextInputLayout,
      @NonNull TextInputEditText partialPaymentFrequency,
      @NonNull CustomTextInputLayout partialPaymentFrequencyTextInputLayout,
      @NonNull LinearLayout paymentWrapper, @NonNull TextView totalAmountTextView,
      @NonNull TextView totalAmountTextViewCaption,
      @NonNull LinearLayout totalAmountTextViewsWrapper) {
    this.rootView = rootView;
    this.acceptedConvenienceFeeTextView = acceptedConvenienceFeeTextView;
    this.partialPaymentAmount = partialPaymentAmount;
    this.partialPaymentAmountTextInputLayout = partialPaymentAmountTextInputLayout;
    this.partialPaymentDate = partialPaymentDate;
    this.partialPaymentDateTextInputLayout = partialPaymentDateTextInputLayout;
    this.partialPaymentFrequency = partialPaymentFrequency;
    this.partialPaymentFrequencyTextInputLayout = partialPaymentFrequencyTextInputLayout;
    this.paymentWrapper = paymentWrapper;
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
  public static FmsSubmissionTotalCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no generated layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmissionTotalCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root and bind can search
    // it. A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fms_submission_total_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmissionTotalCostLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if only
    // paymentWrapper and totalAmountTextView are absent, id is R.id.paymentWrapper when the block
    // is left and the message names that view.
    missingId: {
      id = R.id.acceptedConvenienceFeeTextView;
      // Every lookup searches the root's descendants, so a view with a matching id may sit
      // anywhere below the root, not only directly under it.
      TextView acceptedConvenienceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedConvenienceFeeTextView == null) {
        break missingId;
      }

      id = R.id.partialPaymentAmount;
      TextInputEditText partialPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentAmount == null) {
        break missingId;
      }

      id = R.id.partialPaymentAmountTextInputLayout;
      CustomTextInputLayout partialPaymentAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.partialPaymentDate;
      TextInputEditText partialPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentDate == null) {
        break missingId;
      }

      id = R.id.partialPaymentDateTextInputLayout;
      CustomTextInputLayout partialPaymentDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.partialPaymentFrequency;
      TextInputEditText partialPaymentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentFrequency == null) {
        break missingId;
      }

      id = R.id.partialPaymentFrequencyTextInputLayout;
      CustomTextInputLayout partialPaymentFrequencyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentFrequencyTextInputLayout == null) {
        break missingId;
      }

      id = R.id.paymentWrapper;
      LinearLayout paymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapper == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextViewCaption;
      TextView totalAmountTextViewCaption = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextViewCaption == null) {
        break missingId;
      }

      id = R.id.totalAmountTextViewsWrapper;
      LinearLayout totalAmountTextViewsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextViewsWrapper == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a missing child is reported
      // before a non-LinearLayout root would raise ClassCastException.
      return new FmsSubmissionTotalCostLayoutBinding((LinearLayout) rootView,
          acceptedConvenienceFeeTextView, partialPaymentAmount,
          partialPaymentAmountTextInputLayout, partialPaymentDate,
          partialPaymentDateTextInputLayout, partialPaymentFrequency,
          partialPaymentFrequencyTextInputLayout, paymentWrapper, totalAmountTextView,
          totalAmountTextViewCaption, totalAmountTextViewsWrapper);
    }
    // getResourceName gives the package-qualified name of the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
