/*
 * Binds the config-updated layout, a LinearLayout root holding a message text view and two
 * buttons, to typed fields. The inflate overloads inflate the layout and call bind. bind requires
 * three children by id and reuses the root as configUpdatedWrapperLayout. A missing child throws a
 * NullPointerException naming its id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityConfigUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView configUpdatedTextView;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills it from the root rather than by
   * a lookup.
   */
  @NonNull
  public final LinearLayout configUpdatedWrapperLayout;

  @NonNull
  public final Button okButton;

  private ActivityConfigUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView configUpdatedTextView,
      @NonNull LinearLayout configUpdatedWrapperLayout, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.configUpdatedTextView = configUpdatedTextView;
    this.configUpdatedWrapperLayout = configUpdatedWrapperLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancelButton, configUpdatedTextView, okButton. The first one to
    // return null leaves its id in id and breaks out to the throw.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.configUpdatedTextView;
      TextView configUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (configUpdatedTextView == null) {
        break missingId;
      }

      // This step has no null check because it is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout configUpdatedWrapperLayout = (LinearLayout) rootView;

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new ActivityConfigUpdatedBinding((LinearLayout) rootView, cancelButton,
          configUpdatedTextView, configUpdatedWrapperLayout, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
