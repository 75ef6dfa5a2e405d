/*
 * Gives typed access to the views of fms_fund_elements_content_layout, a LinearLayout that holds
 * four TextInputEditText fields, four CustomTextInputLayout wrappers, and add and remove image
 * buttons inside a button wrapper. inflate builds the tree, and bind collects eleven children by
 * id and takes the root itself as fundFieldsLinearLayout. The instance is created only if all
 * eleven are found. A missing child makes bind throw a NullPointerException whose message holds
 * that child's resource name, and getRoot hands back the same LinearLayout that
 * fundFieldsLinearLayout holds.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsFundElementsContentLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot and passed by bind a second time as
   * fundFieldsLinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addElementsImageButton;

  @NonNull
  public final LinearLayout addRemoveButtonsWrapper;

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
   * Not a child: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout fundFieldsLinearLayout;

  @NonNull
  public final CustomTextInputLayout fundNameTextInputLayout;

  @NonNull
  public final TextInputEditText fundSubFundDropdownTextInputEditText;

  @NonNull
  public final CustomTextInputLayout fundSubFundNameTextInputLayout;

  @NonNull
  public final ImageButton removeElementsImageButton;

  /**
   * Receives thirteen references: the root twice, through rootView and fundFieldsLinearLayout,
   * plus eleven children; bind calls it only after every lookup and the root cast succeed.
   */
  private FmsFundElementsContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addElementsImageButton,
      @NonNull LinearLayout addRemoveButtonsWrapper,
      @NonNull TextInputEditText commentTextInputEditText,
      @NonNull CustomTextInputLayout commentTextInputLayout,
      @NonNull TextInputEditText editableTextInputEditText,
      @NonNull CustomTextInputLayout fundAmountTextInputLayout,
      @NonNull TextInputEditText fundDropdownTextInputEditText,
      @NonNull LinearLayout fundFieldsLinearLayout,
      @NonNull CustomTextInputLayout fundNameTextInputLayout,
      @NonNull TextInputEditText fundSubFundDropdownTextInputEditText,
      @NonNull CustomTextInputLayout fundSubFundNameTextInputLayout,
      @NonNull ImageButton removeElementsImageButton) {
    this.rootView = rootView;
    this.addElementsImageButton = addElementsImageButton;
    this.addRemoveButtonsWrapper = addRemoveButtonsWrapper;
    this.commentTextInputEditText = commentTextInputEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.editableTextInputEditText = editableTextInputEditText;
    this.fundAmountTextInputLayout = fundAmountTextInputLayout;
    this.fundDropdownTextInputEditText = fundDropdownTextInputEditText;
    this.fundFieldsLinearLayout = fundFieldsLinearLayout;
    this.fundNameTextInputLayout = fundNameTextInputLayout;
    this.fundSubFundDropdownTextInputEditText = fundSubFundDropdownTextInputEditText;
    this.fundSubFundNameTextInputLayout = fundSubFundNameTextInputLayout;
    this.removeElementsImageButton = removeElementsImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with a null parent; the caller must attach the root, and the root gets no
   * container layout parameters.
   */
  @NonNull
  public static FmsFundElementsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attachment happens through
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FmsFundElementsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_fund_elements_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsFundElementsContentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, so if both
      // commentTextInputLayout and removeElementsImageButton are missing, the exception names
      // commentTextInputLayout and the button is never searched.
      id = R.id.addElementsImageButton;
      ImageButton addElementsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addElementsImageButton == null) {
        break missingId;
      }

      id = R.id.addRemoveButtonsWrapper;
      LinearLayout addRemoveButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.commentTextInputEditText;
      TextInputEditText commentTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputEditText == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      // The edit text and its layout are looked up separately, so both ids must be present in the
      // tree, not just one of the pair.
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

      // This step checks no id, because findChildViewById searches only beneath rootView and the
      // root is this view; a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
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

      id = R.id.removeElementsImageButton;
      ImageButton removeElementsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeElementsImageButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so every field of the new binding is
      // non-null.
      return new FmsFundElementsContentLayoutBinding((LinearLayout) rootView, addElementsImageButton,
          addRemoveButtonsWrapper, commentTextInputEditText, commentTextInputLayout,
          editableTextInputEditText, fundAmountTextInputLayout, fundDropdownTextInputEditText,
          fundFieldsLinearLayout, fundNameTextInputLayout, fundSubFundDropdownTextInputEditText,
          fundSubFundNameTextInputLayout, removeElementsImageButton);
    }
    // getResourceName turns the failing int id into its package:id/entry name; for example, a tree
    // lacking fundSubFundNameTextInputLayout yields "Missing required view with ID:
    // <package>:id/fundSubFundNameTextInputLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
