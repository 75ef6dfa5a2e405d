/*
 * Binds the activity_delete_account_processing layout, exposing its LinearLayout root as
 * deleteAccountProcessingLayout along with one required MaterialButton,
 * deleteAccountProcessingClose. Both inflate overloads end in bind, which finds the button by ID
 * and throws if it is absent; the root needs no lookup.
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

public final class ActivityDeleteAccountProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteAccountProcessingClose;

  @NonNull
  public final LinearLayout deleteAccountProcessingLayout;

  private ActivityDeleteAccountProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteAccountProcessingClose,
      @NonNull LinearLayout deleteAccountProcessingLayout) {
    this.rootView = rootView;
    this.deleteAccountProcessingClose = deleteAccountProcessingClose;
    this.deleteAccountProcessingLayout = deleteAccountProcessingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, and the
    // parent only shapes layout parameters. addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_delete_account_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountProcessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only ID that can be reported as missing is
    // deleteAccountProcessingClose.
    missingId: {
      id = R.id.deleteAccountProcessingClose;
      MaterialButton deleteAccountProcessingClose = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProcessingClose == null) {
        break missingId;
      }

      // deleteAccountProcessingLayout and rootView are the same object; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout deleteAccountProcessingLayout = (LinearLayout) rootView;

      return new ActivityDeleteAccountProcessingBinding((LinearLayout) rootView,
          deleteAccountProcessingClose, deleteAccountProcessingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
