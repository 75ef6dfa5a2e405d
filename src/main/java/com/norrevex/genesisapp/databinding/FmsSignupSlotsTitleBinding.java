/*
 * Inflates or wraps a layout whose root is itself a CustomTextInputLayout holding one
 * TextInputEditText. bind looks up only that edit field and reuses the root for both getRoot and
 * signupSlotsTitleTextInputLayout, so the binding holds two distinct views in all.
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
import com.norrevex.fmskit.utils.CustomTextInputLayout;
import com.norrevex.genesisapp.R;

public final class FmsSignupSlotsTitleBinding implements ViewBinding {
  @NonNull
  private final CustomTextInputLayout rootView;

  @NonNull
  public final TextInputEditText signupSlotsTitle;

  /**
   * Holds the same object as rootView, since bind fills both from a single cast of the root.
   */
  @NonNull
  public final CustomTextInputLayout signupSlotsTitleTextInputLayout;

  private FmsSignupSlotsTitleBinding(@NonNull CustomTextInputLayout rootView,
      @NonNull TextInputEditText signupSlotsTitle,
      @NonNull CustomTextInputLayout signupSlotsTitleTextInputLayout) {
    this.rootView = rootView;
    this.signupSlotsTitle = signupSlotsTitle;
    this.signupSlotsTitleTextInputLayout = signupSlotsTitleTextInputLayout;
  }

  @Override
  @NonNull
  public CustomTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsSignupSlotsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static FmsSignupSlotsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fms_signup_slots_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsSignupSlotsTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // This is the only lookup, so when the bind fails, the exception always names
      // signupSlotsTitle.
      id = R.id.signupSlotsTitle;
      TextInputEditText signupSlotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupSlotsTitle == null) {
        break missingId;
      }

      // A root that is not a CustomTextInputLayout fails here with a ClassCastException, after the
      // edit field lookup has already succeeded.
      CustomTextInputLayout signupSlotsTitleTextInputLayout = (CustomTextInputLayout) rootView;

      return new FmsSignupSlotsTitleBinding((CustomTextInputLayout) rootView, signupSlotsTitle,
          signupSlotsTitleTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
