/*
 * Binds the activity_delete_account layout, whose LinearLayout root is exposed both as rootView
 * and as deleteAccountLayout, alongside two required MaterialButtons, deleteAccountCancel and
 * deleteAccountConfirm. The inflate overloads produce the root and pass it to bind, which looks up
 * the two buttons by ID and throws if either is absent.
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

import com.google.android.material.button.MaterialButton;
import com.norrevex.genesisapp.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteAccountCancel;

  @NonNull
  public final MaterialButton deleteAccountConfirm;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteAccountCancel, @NonNull MaterialButton deleteAccountConfirm,
      @NonNull LinearLayout deleteAccountLayout) {
    this.rootView = rootView;
    this.deleteAccountCancel = deleteAccountCancel;
    this.deleteAccountConfirm = deleteAccountConfirm;
    this.deleteAccountLayout = deleteAccountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the LinearLayout root. Attaching is done by
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // deleteAccountCancel is searched first, so if both buttons are missing the exception names
    // deleteAccountCancel.
    missingId: {
      id = R.id.deleteAccountCancel;
      MaterialButton deleteAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCancel == null) {
        break missingId;
      }

      id = R.id.deleteAccountConfirm;
      MaterialButton deleteAccountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirm == null) {
        break missingId;
      }

      // No lookup for deleteAccountLayout because it is the root itself, so this step cannot fail,
      // though the cast throws if the root is not a LinearLayout.
      LinearLayout deleteAccountLayout = (LinearLayout) rootView;

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, deleteAccountCancel,
          deleteAccountConfirm, deleteAccountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
