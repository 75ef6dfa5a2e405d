/*
 * Binds the dialog_forgot_password layout: a LinearLayout root with an email input, its label and
 * two text views for error and success. The inflate overloads build the view tree and delegate to
 * bind. bind returns a binding only when all four children are found by id, and otherwise throws a
 * NullPointerException naming the first one missing in lookup order.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtEmailAddress;

  @NonNull
  public final TextView txtEmailLabel;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtSuccess;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText txtEmailAddress, @NonNull TextView txtEmailLabel, @NonNull TextView txtError,
      @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.txtEmailAddress = txtEmailAddress;
    this.txtEmailLabel = txtEmailLabel;
    this.txtError = txtError;
    this.txtSuccess = txtSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching
    // happens in the addView below. That call requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run txtEmailAddress, txtEmailLabel, txtError, txtSuccess. A break leaves the block
    // with id still holding the view just searched for.
    missingId: {
      id = R.id.txtEmailAddress;
      EditText txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtEmailLabel;
      TextView txtEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailLabel == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtSuccess;
      TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, txtEmailAddress,
          txtEmailLabel, txtError, txtSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
