/*
 * Holds typed references to the views of the fms_submitted_fund_elements_content_layout resource,
 * whose root must be a LinearLayout. Either inflate overload loads the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and builds the object only if
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsSubmittedFundElementsContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentTextInputEditText;

  @NonNull
  public final CustomTextInputLayout commentTextInputLayout;

  @NonNull
  public final TextInputEditText editableTextInputEditText;

  @NonNull
  public final CustomTextInputLayout fundAmountTextInputLayout;

  @NonNull
  public final TextInputEditText fundDropdownTextInputEditText;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than by a
   * child lookup, so it is the outer container of the whole layout, not a nested one.
   */
  @NonNull
  public final LinearLayout fundFieldsLinearLayout;

  @NonNull
  public final CustomTextInputLayout fundNameTextInputLayout;

  @NonNull
  public final TextInputEditText fundSubFundDropdownTextInputEditText;

  @NonNull
  public final CustomTextInputLayout fundSubFundNameTextInputLayout;

  private FmsSubmittedFundElementsContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentTextInputEditText,
      @NonNull CustomTextInputLayout commentTextInputLayout,
      @NonNull TextInputEditText editableTextInputEditText,
      @NonNull CustomTextInputLayout fundAmountTextInputLayout,
      @NonNull TextInputEditText fundDropdownTextInputEditText,
      @NonNull LinearLayout fundFieldsLinearLayout,
      @NonNull CustomTextInputLayout fundNameTextInputLayout,
      @NonNull TextInputEditText fundSubFundDropdownTextInputEditText,
      @NonNull CustomTextInputLayout fundSubFundNameTextInputLayout) {
    this.rootView = rootView;
    this.commentTextInputEditText = commentTextInputEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.editableTextInputEditText = editableTextInputEditText;
    this.fundAmountTextInputLayout = fundAmountTextInputLayout;
    this.fundDropdownTextInputEditText = fundDropdownTextInputEditText;
    this.fundFieldsLinearLayout = fundFieldsLinearLayout;
    this.fundNameTextInputLayout = fundNameTextInputLayout;
    this.fundSubFundDropdownTextInputEditText = fundSubFundDropdownTextInputEditText;
    this.fundSubFundNameTextInputLayout = fundSubFundNameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSubmittedFundElementsContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no LayoutParams from a container, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmittedFundElementsContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there. LayoutInflater can then build layout
    // params from parent while still returning the new root rather than parent, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fms_submitted_fund_elements_content_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmittedFundElementsContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a single exit. id always holds the id most recently tried, so when
    // a lookup returns null the break carries exactly that id to the error message below.
    // Reordering the lookups changes which id is reported when several are missing.
    missingId: {
      id = R.id.commentTextInputEditText;
      TextInputEditText commentTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputEditText == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      CustomTextInputLayout commentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editableTextInputEditText;
      TextInputEditText editableTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (editableTextInputEditText == null) {
        break missingId;
      }

      id = R.id.fundAmountTextInputLayout;
      CustomTextInputLayout fundAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fundDropdownTextInputEditText;
      TextInputEditText fundDropdownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fundDropdownTextInputEditText == null) {
        break missingId;
      }

      // This is not a lookup, so id is not updated and nothing can be reported missing here. The
      // cast needs rootView to be a LinearLayout and throws ClassCastException otherwise.
      LinearLayout fundFieldsLinearLayout = (LinearLayout) rootView;

      id = R.id.fundNameTextInputLayout;
      CustomTextInputLayout fundNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fundSubFundDropdownTextInputEditText;
      TextInputEditText fundSubFundDropdownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fundSubFundDropdownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.fundSubFundNameTextInputLayout;
      CustomTextInputLayout fundSubFundNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundSubFundNameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new FmsSubmittedFundElementsContentLayoutBinding((LinearLayout) rootView,
          commentTextInputEditText, commentTextInputLayout, editableTextInputEditText,
          fundAmountTextInputLayout, fundDropdownTextInputEditText, fundFieldsLinearLayout,
          fundNameTextInputLayout, fundSubFundDropdownTextInputEditText,
          fundSubFundNameTextInputLayout);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // points at the view in the layout XML rather than at an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
