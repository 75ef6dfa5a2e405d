/*
 * Wraps the themed text field layout and exposes the root field view and its inner edit text.
 * inflate builds the tree and passes it to bind. bind finds the edit text by id and throws if it
 * is absent, so a returned holder always has both views set.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedTextField;

public final class ThemedTextFieldBinding implements ViewBinding {
  @NonNull
  private final ThemedTextField rootView;

  @NonNull
  public final TextInputEditText textFieldEdit;

  private ThemedTextFieldBinding(@NonNull ThemedTextField rootView,
      @NonNull TextInputEditText textFieldEdit) {
    this.rootView = rootView;
    this.textFieldEdit = textFieldEdit;
  }

  @Override
  @NonNull
  public ThemedTextField getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themed_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched beneath the root, not on the root itself; a view with this id that is not a
      // TextInputEditText fails the implicit generic cast with ClassCastException.
      TextInputEditText textFieldEdit = ViewBindings.findChildViewById(rootView, R.id.textFieldEdit);
      if (textFieldEdit == null) {
        id = R.id.textFieldEdit;
        break missingId;
      }
      // The root must be a ThemedTextField; the cast runs only after the child has been found, so
      // a missing edit text is reported first.
      return new ThemedTextFieldBinding((ThemedTextField) rootView, textFieldEdit);
    }
    // Reached only through the break, with id holding the edit text's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
