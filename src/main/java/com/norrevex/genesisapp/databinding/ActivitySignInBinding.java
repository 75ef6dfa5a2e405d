/*
 * Binds the activity_sign_in layout and exposes its two text inputs, the sign-in button, two
 * clickable frames and the header texts as typed fields. inflate creates the views and calls bind;
 * bind looks up each required child in order, stops at the first one absent, and otherwise passes
 * every view to the private constructor. The root LinearLayout appears twice, as rootView for
 * getRoot and as signInCoordinatorLayout. An instance holds references to the live views, so
 * reading emailTextInputEditText or passwordTextInputEditText gives their current contents, not a
 * snapshot.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailTextInputEditText;

  /**
   * A FrameLayout rather than a Button, so any click handling is attached to the frame itself.
   */
  @NonNull
  public final FrameLayout forgotPassword;

  @NonNull
  public final LinearLayout inputsWrapper;

  @NonNull
  public final FrameLayout noProfileButton;

  @NonNull
  public final EditText passwordTextInputEditText;

  @NonNull
  public final Button signInButton;

  /**
   * Despite its name, this is a LinearLayout: the same root object that getRoot returns, filled by
   * a cast in bind.
   */
  @NonNull
  public final LinearLayout signInCoordinatorLayout;

  @NonNull
  public final TextView signInHeaderTextView;

  @NonNull
  public final TextView signInSubTitleTextView;

  @NonNull
  public final LinearLayout titleWrapper;

  private ActivitySignInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailTextInputEditText, @NonNull FrameLayout forgotPassword,
      @NonNull LinearLayout inputsWrapper, @NonNull FrameLayout noProfileButton,
      @NonNull EditText passwordTextInputEditText, @NonNull Button signInButton,
      @NonNull LinearLayout signInCoordinatorLayout, @NonNull TextView signInHeaderTextView,
      @NonNull TextView signInSubTitleTextView, @NonNull LinearLayout titleWrapper) {
    this.rootView = rootView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.forgotPassword = forgotPassword;
    this.inputsWrapper = inputsWrapper;
    this.noProfileButton = noProfileButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.signInButton = signInButton;
    this.signInCoordinatorLayout = signInCoordinatorLayout;
    this.signInHeaderTextView = signInHeaderTextView;
    this.signInSubTitleTextView = signInSubTitleTextView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the value is the layout's own root; if attaching were left to
    // inflate, it would return parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // The attach is done by hand, which needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each assignment to id comes before its lookup, so a break reports the right view. For
    // example, if only signInSubTitleTextView is missing, the six lookups before it pass, the root
    // cast runs, then the break leaves id as R.id.signInSubTitleTextView.
    missingId: {
      id = R.id.emailTextInputEditText;
      EditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      FrameLayout forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.inputsWrapper;
      LinearLayout inputsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputsWrapper == null) {
        break missingId;
      }

      id = R.id.noProfileButton;
      FrameLayout noProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (noProfileButton == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      EditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root is cast because child lookups never return the root itself; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout signInCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.signInHeaderTextView;
      TextView signInHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInHeaderTextView == null) {
        break missingId;
      }

      id = R.id.signInSubTitleTextView;
      TextView signInSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // rootView and signInCoordinatorLayout receive the same object, so getRoot and the field are
      // interchangeable.
      return new ActivitySignInBinding((LinearLayout) rootView, emailTextInputEditText,
          forgotPassword, inputsWrapper, noProfileButton, passwordTextInputEditText, signInButton,
          signInCoordinatorLayout, signInHeaderTextView, signInSubTitleTextView, titleWrapper);
    }
    // Throws NullPointerException rather than returning null, because every field is declared
    // @NonNull and callers may rely on that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
