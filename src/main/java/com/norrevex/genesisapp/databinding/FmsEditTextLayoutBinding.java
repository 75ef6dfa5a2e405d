/*
 * Binds the editable text field layout, exposing the root LinearLayout, a TextInputEditText and a
 * CustomTextInputLayout as final fields. inflate creates the views from the layout resource and
 * passes the root to bind. bind checks both child ids before building the binding and throws if
 * either is absent.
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

public final class FmsEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editTextWrapper;

  @NonNull
  public final TextInputEditText editableTextInputEditText;

  @NonNull
  public final CustomTextInputLayout editableTextInputLayout;

  private FmsEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editTextWrapper,
      @NonNull TextInputEditText editableTextInputEditText,
      @NonNull CustomTextInputLayout editableTextInputLayout) {
    this.rootView = rootView;
    // bind gives editTextWrapper and rootView the same root view, so both fields name one object.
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
  public static FmsEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView applies attachToParent after inflating, rather than the inflater doing it, so bind
    // always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fms_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsEditTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout editTextWrapper = (LinearLayout) rootView;

      // The edit text is checked first, so if both ids are absent the exception names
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

      return new FmsEditTextLayoutBinding((LinearLayout) rootView, editTextWrapper,
          editableTextInputEditText, editableTextInputLayout);
    }
    // id holds the id of the lookup that returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
