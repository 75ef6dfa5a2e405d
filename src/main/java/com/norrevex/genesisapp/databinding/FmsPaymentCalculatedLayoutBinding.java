/*
 * Binds the calculated-payment layout, which holds a CustomTextInputLayout, a TextInputEditText
 * and text views for item price, maximum items and remaining items. inflate builds the tree from
 * R.layout.fms_payment_calculated_layout and hands its root to bind. bind looks up each child by
 * id and keeps the LinearLayout root as both rootView and calculatedPaymentWrapper. The binding
 * holds view references only. Its fields are final and set once in the private constructor, so
 * each inflate or bind call yields a separate binding.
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

public final class FmsPaymentCalculatedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout calculatedPaymentTextInputLayout;

  @NonNull
  public final LinearLayout calculatedPaymentWrapper;

  @NonNull
  public final TextInputEditText editableTextInputEditText;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView maxItemsTextView;

  @NonNull
  public final TextView remainingItemsTextView;

  private FmsPaymentCalculatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputLayout calculatedPaymentTextInputLayout,
      @NonNull LinearLayout calculatedPaymentWrapper,
      @NonNull TextInputEditText editableTextInputEditText, @NonNull TextView itemPriceTextView,
      @NonNull TextView maxItemsTextView, @NonNull TextView remainingItemsTextView) {
    this.rootView = rootView;
    this.calculatedPaymentTextInputLayout = calculatedPaymentTextInputLayout;
    this.calculatedPaymentWrapper = calculatedPaymentWrapper;
    this.editableTextInputEditText = editableTextInputEditText;
    this.itemPriceTextView = itemPriceTextView;
    this.maxItemsTextView = maxItemsTextView;
    this.remainingItemsTextView = remainingItemsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsPaymentCalculatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsPaymentCalculatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself. When attachToParent is true the
    // root is added by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fms_payment_calculated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsPaymentCalculatedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks out, so only the first missing view in lookup
    // order is reported. Later views are never searched.
    missingId: {
      // findChildViewById is generic, so the check against CustomTextInputLayout happens at this
      // assignment. A view of another class under this id fails here with ClassCastException
      // rather than a missing-view error.
      CustomTextInputLayout calculatedPaymentTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.calculatedPaymentTextInputLayout);
      if (calculatedPaymentTextInputLayout == null) {
        id = R.id.calculatedPaymentTextInputLayout;
        break missingId;
      }

      // The wrapper is the root, cast after the first lookup. A wrong root type therefore fails
      // only once calculatedPaymentTextInputLayout has been found.
      LinearLayout calculatedPaymentWrapper = (LinearLayout) rootView;

      TextInputEditText editableTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.editableTextInputEditText);
      if (editableTextInputEditText == null) {
        id = R.id.editableTextInputEditText;
        break missingId;
      }

      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, R.id.itemPriceTextView);
      if (itemPriceTextView == null) {
        id = R.id.itemPriceTextView;
        break missingId;
      }

      TextView maxItemsTextView = ViewBindings.findChildViewById(rootView, R.id.maxItemsTextView);
      if (maxItemsTextView == null) {
        id = R.id.maxItemsTextView;
        break missingId;
      }

      TextView remainingItemsTextView = ViewBindings.findChildViewById(rootView, R.id.remainingItemsTextView);
      if (remainingItemsTextView == null) {
        id = R.id.remainingItemsTextView;
        break missingId;
      }

      return new FmsPaymentCalculatedLayoutBinding((LinearLayout) rootView,
          calculatedPaymentTextInputLayout, calculatedPaymentWrapper, editableTextInputEditText,
          itemPriceTextView, maxItemsTextView, remainingItemsTextView);
    }
    // Resolves the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
