/*
 * Wraps the date field layout: a ThemedTextFieldDate root holding a ThemedTextField, an edit text
 * and an icon. inflate builds the tree and calls bind. bind looks the three children up in a fixed
 * order and stops at the first one missing, throwing with its resource name. A returned holder
 * therefore has all four views non-null, fixed for its lifetime.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedTextField;
import com.norrevex.genesisapp.views.ThemedTextFieldDate;

public final class ThemedTextFieldDateBinding implements ViewBinding {
  @NonNull
  private final ThemedTextFieldDate rootView;

  /**
   * An inner view found by id beneath the root, separate from the root object returned by getRoot.
   */
  @NonNull
  public final ThemedTextField themedTextFieldDate;

  @NonNull
  public final TextInputEditText themedTextFieldDateEdit;

  @NonNull
  public final AppCompatImageView themedTextFieldDateIcon;

  private ThemedTextFieldDateBinding(@NonNull ThemedTextFieldDate rootView,
      @NonNull ThemedTextField themedTextFieldDate,
      @NonNull TextInputEditText themedTextFieldDateEdit,
      @NonNull AppCompatImageView themedTextFieldDateIcon) {
    this.rootView = rootView;
    this.themedTextFieldDate = themedTextFieldDate;
    this.themedTextFieldDateEdit = themedTextFieldDateEdit;
    this.themedTextFieldDateIcon = themedTextFieldDateIcon;
  }

  @Override
  @NonNull
  public ThemedTextFieldDate getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedTextFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedTextFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themed_text_field_date, parent, false);
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedTextFieldDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both the inner field and the icon are missing, the
      // message names themedTextFieldDate.
      ThemedTextField themedTextFieldDate = ViewBindings.findChildViewById(rootView, R.id.themedTextFieldDate);
      if (themedTextFieldDate == null) {
        id = R.id.themedTextFieldDate;
        break missingId;
      }

      // Edit text and icon are each searched from the root rather than from inside the inner
      // field, so finding them does not depend on their nesting under it.
      TextInputEditText themedTextFieldDateEdit = ViewBindings.findChildViewById(rootView, R.id.themedTextFieldDateEdit);
      if (themedTextFieldDateEdit == null) {
        id = R.id.themedTextFieldDateEdit;
        break missingId;
      }

      AppCompatImageView themedTextFieldDateIcon = ViewBindings.findChildViewById(rootView, R.id.themedTextFieldDateIcon);
      if (themedTextFieldDateIcon == null) {
        id = R.id.themedTextFieldDateIcon;
        break missingId;
      }

      // The root cast runs only after all three children are found, so a missing child is reported
      // even when the root type is also wrong.
      return new ThemedTextFieldDateBinding((ThemedTextFieldDate) rootView, themedTextFieldDate,
          themedTextFieldDateEdit, themedTextFieldDateIcon);
    }
    // Only reached by a break, so id always holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
