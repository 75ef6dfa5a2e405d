/*
 * Connects the views of the discount layout to typed final fields, so callers can reach the code
 * input, the apply and remove buttons, their wrappers and the discounted-amount text without
 * looking them up. inflate builds the view tree from the layout resource and hands the root to
 * bind. bind looks up six child ids in turn. It either returns a binding holding them all or
 * throws, naming the first id it could not find. The discountElementsWrapper field and getRoot
 * refer to the same root LinearLayout.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.genesisapp.R;

public final class FmsDiscountElementsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDiscountElementsWrapper;

  @NonNull
  public final Button applyDiscountButton;

  @NonNull
  public final TextInputEditText discountCodeTextInputEditText;

  /**
   * This is not found by id: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout discountElementsWrapper;

  @NonNull
  public final TextView discountedAmountTextView;

  @NonNull
  public final Button removeDiscountButton;

  @NonNull
  public final LinearLayout removeDiscountElementsWrapper;

  private FmsDiscountElementsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDiscountElementsWrapper, @NonNull Button applyDiscountButton,
      @NonNull TextInputEditText discountCodeTextInputEditText,
      @NonNull LinearLayout discountElementsWrapper, @NonNull TextView discountedAmountTextView,
      @NonNull Button removeDiscountButton, @NonNull LinearLayout removeDiscountElementsWrapper) {
    this.rootView = rootView;
    this.addDiscountElementsWrapper = addDiscountElementsWrapper;
    this.applyDiscountButton = applyDiscountButton;
    this.discountCodeTextInputEditText = discountCodeTextInputEditText;
    this.discountElementsWrapper = discountElementsWrapper;
    this.discountedAmountTextView = discountedAmountTextView;
    this.removeDiscountButton = removeDiscountButton;
    this.removeDiscountElementsWrapper = removeDiscountElementsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsDiscountElementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the new root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsDiscountElementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout params of the parent's type, and addView attaches it below only when asked.
    View root = inflater.inflate(R.layout.fms_discount_elements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsDiscountElementsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a lookup fails and the block is left, id
      // still holds the missing id. The checks run in field-name order, so only the first missing
      // view is reported.
      id = R.id.addDiscountElementsWrapper;
      LinearLayout addDiscountElementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountElementsWrapper == null) {
        break missingId;
      }

      id = R.id.applyDiscountButton;
      Button applyDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (applyDiscountButton == null) {
        break missingId;
      }

      id = R.id.discountCodeTextInputEditText;
      TextInputEditText discountCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeTextInputEditText == null) {
        break missingId;
      }

      // The root is this wrapper, so no lookup is made. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout discountElementsWrapper = (LinearLayout) rootView;

      id = R.id.discountedAmountTextView;
      TextView discountedAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmountTextView == null) {
        break missingId;
      }

      id = R.id.removeDiscountButton;
      Button removeDiscountButton = ViewBindings.findChildViewById(rootView, id);
      if (removeDiscountButton == null) {
        break missingId;
      }

      id = R.id.removeDiscountElementsWrapper;
      LinearLayout removeDiscountElementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (removeDiscountElementsWrapper == null) {
        break missingId;
      }

      return new FmsDiscountElementsLayoutBinding((LinearLayout) rootView,
          addDiscountElementsWrapper, applyDiscountButton, discountCodeTextInputEditText,
          discountElementsWrapper, discountedAmountTextView, removeDiscountButton,
          removeDiscountElementsWrapper);
    }
    // This is reached only by a break. getResourceName turns the int id into its full resource
    // name, so a missing removeDiscountButton gives a message ending in id/removeDiscountButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
