/*
 * Binds the exit screen layout to typed fields for its cancel control, exit button, instruction
 * text and wrapper layout. inflate builds the tree from R.layout.activity_exit and passes the root
 * to bind. bind checks each required child in turn and throws on the first one missing. The
 * returned object holds references to the views that are on screen, so changes made through its
 * fields show directly.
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

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final LinearLayout exitWrapperLayout;

  @NonNull
  public final TextView howToExitTextView;

  private ActivityExitBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull Button exitButton, @NonNull LinearLayout exitWrapperLayout,
      @NonNull TextView howToExitTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
    this.exitWrapperLayout = exitWrapperLayout;
    this.howToExitTextView = howToExitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      // cancelButton is typed as a TextView, not a Button, so only TextView members are reachable
      // through this field.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The wrapper layout is the root view itself, so it is taken by a cast rather than searched
      // for among the children. It and the root field therefore point at the same object.
      LinearLayout exitWrapperLayout = (LinearLayout) rootView;

      id = R.id.howToExitTextView;
      TextView howToExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToExitTextView == null) {
        break missingId;
      }

      return new ActivityExitBinding((LinearLayout) rootView, cancelButton, exitButton,
          exitWrapperLayout, howToExitTextView);
    }
    // If, say, the instruction text is absent, id still holds R.id.howToExitTextView and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
