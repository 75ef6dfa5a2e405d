/*
 * Collects the views of the activity_home layout into final typed fields: a RelativeLayout root,
 * two text views, two Material text inputs each with its own TextInputLayout, four buttons and a
 * scroll view. inflate builds the tree detached, attaches it by hand when asked, and hands it to
 * bind. bind looks up the eleven children in a fixed order and constructs the binding only when
 * all are found, otherwise it throws with the name of the first one missing.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.genesisapp.R;

/**
 * View binding for the {@code activity_home} layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the inflated top element to RelativeLayout,
   * so a layout with a different kind of top element throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captionTextView;

  /**
   * The edit text and its enclosing TextInputLayout are separate fields with separate ids, and
   * each must be present, so a layout lacking either id fails bind.
   */
  @NonNull
  public final TextInputEditText demoEmailTextInputEditText;

  @NonNull
  public final TextInputLayout demoEmailTextInputLayout;

  @NonNull
  public final TextInputEditText demoPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout demoPasswordTextInputLayout;

  @NonNull
  public final Button enviro1;

  @NonNull
  public final Button enviro2;

  @NonNull
  public final Button goButton;

  @NonNull
  public final Button noCodeButton;

  @NonNull
  public final ScrollView scrollViewForBackground;

  @NonNull
  public final TextView welcomeTextView;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView captionTextView,
      @NonNull TextInputEditText demoEmailTextInputEditText,
      @NonNull TextInputLayout demoEmailTextInputLayout,
      @NonNull TextInputEditText demoPasswordTextInputEditText,
      @NonNull TextInputLayout demoPasswordTextInputLayout, @NonNull Button enviro1,
      @NonNull Button enviro2, @NonNull Button goButton, @NonNull Button noCodeButton,
      @NonNull ScrollView scrollViewForBackground, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.demoEmailTextInputEditText = demoEmailTextInputEditText;
    this.demoEmailTextInputLayout = demoEmailTextInputLayout;
    this.demoPasswordTextInputEditText = demoPasswordTextInputEditText;
    this.demoPasswordTextInputLayout = demoPasswordTextInputLayout;
    this.enviro1 = enviro1;
    this.enviro2 = enviro2;
    this.goButton = goButton;
    this.noCodeButton = noCodeButton;
    this.scrollViewForBackground = scrollViewForBackground;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss, so the message names only that
    // view: if goButton and welcomeTextView were both absent, id is still R.id.goButton at the
    // break and welcomeTextView is never searched.
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.demoEmailTextInputEditText;
      TextInputEditText demoEmailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (demoEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.demoEmailTextInputLayout;
      TextInputLayout demoEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.demoPasswordTextInputEditText;
      TextInputEditText demoPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (demoPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.demoPasswordTextInputLayout;
      TextInputLayout demoPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.enviro1;
      Button enviro1 = ViewBindings.findChildViewById(rootView, id);
      if (enviro1 == null) {
        break missingId;
      }

      id = R.id.enviro2;
      Button enviro2 = ViewBindings.findChildViewById(rootView, id);
      if (enviro2 == null) {
        break missingId;
      }

      id = R.id.goButton;
      Button goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.noCodeButton;
      Button noCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (noCodeButton == null) {
        break missingId;
      }

      // The scroll view is found by id like the other children, so it is not the root of this
      // binding; the root is the RelativeLayout cast at the end.
      id = R.id.scrollViewForBackground;
      ScrollView scrollViewForBackground = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewForBackground == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every field is non-null; the cast here
      // assumes the top element is a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, captionTextView,
          demoEmailTextInputEditText, demoEmailTextInputLayout, demoPasswordTextInputEditText,
          demoPasswordTextInputLayout, enviro1, enviro2, goButton, noCodeButton,
          scrollViewForBackground, welcomeTextView);
    }
    // getResourceName turns the failing numeric id back into its package:type/entry name for the
    // message; it throws Resources.NotFoundException instead for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
