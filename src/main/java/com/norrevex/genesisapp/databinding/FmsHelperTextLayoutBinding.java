/*
 * Binds the helper-text layout. inflate builds it from R.layout.fms_helper_text_layout, and bind
 * checks that the LinearLayout root contains helperTextView before wrapping both in the binding.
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

import com.norrevex.genesisapp.R;

public final class FmsHelperTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helperTextView;

  private FmsHelperTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helperTextView) {
    this.rootView = rootView;
    this.helperTextView = helperTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsHelperTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsHelperTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and a given parent only supplies
    // layout params. Attaching through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fms_helper_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsHelperTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView helperTextView = ViewBindings.findChildViewById(rootView, R.id.helperTextView);
      if (helperTextView == null) {
        id = R.id.helperTextView;
        break missingId;
      }
      // The root is cast only once helperTextView is found, so a missing child is reported before
      // a root of the wrong type is.
      return new FmsHelperTextLayoutBinding((LinearLayout) rootView, helperTextView);
    }
    // The message carries the full resource name returned by getResourceName, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
