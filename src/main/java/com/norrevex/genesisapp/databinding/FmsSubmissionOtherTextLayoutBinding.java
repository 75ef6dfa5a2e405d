/*
 * Binds the editable text layout: a LinearLayout root wrapping a CustomTextInputLayout and a
 * TextInputEditText. inflate builds the tree and hands it to bind, which casts the root, finds
 * both inputs by id, and throws naming the first one missing.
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

public final class FmsSubmissionOtherTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editTextWrapper;

  @NonNull
  public final TextInputEditText editableTextInputEditText;

  @NonNull
  public final CustomTextInputLayout editableTextInputLayout;

  private FmsSubmissionOtherTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editTextWrapper, @NonNull TextInputEditText editableTextInputEditText,
      @NonNull CustomTextInputLayout editableTextInputLayout) {
    this.rootView = rootView;
    this.editTextWrapper = editTextWrapper;
    this.editableTextInputEditText = editableTextInputEditText;
    this.editableTextInputLayout = editableTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSubmissionOtherTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsSubmissionOtherTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind gets the inflated root. When attachToParent is true the
    // view is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fms_submission_other_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSubmissionOtherTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as editTextWrapper. This cast runs first, so a root that is not a
      // LinearLayout fails with ClassCastException before any id is searched.
      LinearLayout editTextWrapper = (LinearLayout) rootView;

      // The edit text is checked before its layout, so if both are absent the message names
      // editableTextInputEditText.
      id = R.id.editableTextInputEditText;
      TextInputEditText editableTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (editableTextInputEditText == null) {
        break missingId;
      }

      id = R.id.editableTextInputLayout;
      CustomTextInputLayout editableTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableTextInputLayout == null) {
        break missingId;
      }

      // Built only after both lookups returned non-null views.
      return new FmsSubmissionOtherTextLayoutBinding((LinearLayout) rootView, editTextWrapper,
          editableTextInputEditText, editableTextInputLayout);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
