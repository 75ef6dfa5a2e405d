/*
 * Binds the views of the username-and-password link layout to typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up each of the eight required ids in field order,
 * then either returns a binding holding them all or throws, naming the first id it could not find.
 * The private constructor makes bind the only way to get an instance, so every field is non-null
 * on any instance.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

/**
 * View binding for the {@code activity_link_using_username_and_password} layout.
 */
public final class ActivityLinkUsingUsernameAndPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast from the view bind receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageButton ministryoneClose;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ConstraintLayout sccrmSignInLayout;

  @NonNull
  public final AppCompatButton signInWithUsernamePasswordBtn;

  private ActivityLinkUsingUsernameAndPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull EditText emailInput, @NonNull TextView forgotPassword,
      @NonNull ImageButton ministryoneClose, @NonNull Button nextBtn,
      @NonNull EditText passwordInput, @NonNull ConstraintLayout sccrmSignInLayout,
      @NonNull AppCompatButton signInWithUsernamePasswordBtn) {
    this.rootView = rootView;
    this.description = description;
    this.emailInput = emailInput;
    this.forgotPassword = forgotPassword;
    this.ministryoneClose = ministryoneClose;
    this.nextBtn = nextBtn;
    this.passwordInput = passwordInput;
    this.sccrmSignInLayout = sccrmSignInLayout;
    this.signInWithUsernamePasswordBtn = signInWithUsernamePasswordBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkUsingUsernameAndPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkUsingUsernameAndPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself rather
    // than the parent, and the root is added by hand below. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_link_using_username_and_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkUsingUsernameAndPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any missing view breaks out to the throw after it, while a full set returns
    // from inside.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.ministryone_close;
      ImageButton ministryoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ministryoneClose == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.sccrmSignInLayout;
      ConstraintLayout sccrmSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (sccrmSignInLayout == null) {
        break missingId;
      }

      id = R.id.signInWithUsernamePasswordBtn;
      AppCompatButton signInWithUsernamePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInWithUsernamePasswordBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new ActivityLinkUsingUsernameAndPasswordBinding((ScrollView) rootView, description,
          emailInput, forgotPassword, ministryoneClose, nextBtn, passwordInput, sccrmSignInLayout,
          signInWithUsernamePasswordBtn);
    }
    // getResourceName gives the full name, such as com.norrevex.genesisapp:id/nextBtn, so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
