/*
 * Inflates and binds a list row that adds an amount TextInputEditText to an amount text, a
 * description text and two LinearLayout groups, all under a LinearLayout root. Both inflate
 * methods hand off to bind, which checks each child in turn and throws on the first one missing.
 * The root doubles as buttonListItemLayoutWrapper, so that field and getRoot return the same
 * object. The binding holds no state besides these references.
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
import com.norrevex.genesisapp.R;

public final class FmsButtonListItemWithInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText buttonListItemAmountEditText;

  @NonNull
  public final TextView buttonListItemAmountTextView;

  @NonNull
  public final TextView buttonListItemDescriptionTextView;

  @NonNull
  public final LinearLayout buttonListItemLayout;

  /**
   * Same object as rootView; bind takes it from the root by a cast and not from a child lookup.
   */
  @NonNull
  public final LinearLayout buttonListItemLayoutWrapper;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Reached only from bind; rootView and buttonListItemLayoutWrapper both get the root reference.
   */
  private FmsButtonListItemWithInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText buttonListItemAmountEditText,
      @NonNull TextView buttonListItemAmountTextView,
      @NonNull TextView buttonListItemDescriptionTextView,
      @NonNull LinearLayout buttonListItemLayout,
      @NonNull LinearLayout buttonListItemLayoutWrapper, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.buttonListItemAmountEditText = buttonListItemAmountEditText;
    this.buttonListItemAmountTextView = buttonListItemAmountTextView;
    this.buttonListItemDescriptionTextView = buttonListItemDescriptionTextView;
    this.buttonListItemLayout = buttonListItemLayout;
    this.buttonListItemLayoutWrapper = buttonListItemLayoutWrapper;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsButtonListItemWithInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root comes back detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsButtonListItemWithInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fms_button_list_item_with_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsButtonListItemWithInputLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // One labeled block serves every check: a null lookup breaks out with id still set to that
    // view and skips the return. The edit text is checked first, so if it and textLayout are both
    // missing, the error names buttonListItemAmountEditText.
    missingId: {
      id = R.id.buttonListItemAmountEditText;
      TextInputEditText buttonListItemAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemAmountEditText == null) {
        break missingId;
      }

      id = R.id.buttonListItemAmountTextView;
      TextView buttonListItemAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemAmountTextView == null) {
        break missingId;
      }

      id = R.id.buttonListItemDescriptionTextView;
      TextView buttonListItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.buttonListItemLayout;
      LinearLayout buttonListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonListItemLayout == null) {
        break missingId;
      }

      // The root is the wrapper, so id keeps the value from the previous lookup and nothing can be
      // missing at this step; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout buttonListItemLayoutWrapper = (LinearLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast of rootView repeats the one above, which has already succeeded, so it cannot fail
      // here.
      return new FmsButtonListItemWithInputLayoutBinding((LinearLayout) rootView,
          buttonListItemAmountEditText, buttonListItemAmountTextView,
          buttonListItemDescriptionTextView, buttonListItemLayout, buttonListItemLayoutWrapper,
          textLayout);
    }
    // Builds the message from the full resource name of the id whose lookup failed, then throws it
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
