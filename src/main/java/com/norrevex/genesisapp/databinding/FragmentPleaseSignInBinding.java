/*
 * Keeps typed references to the four views of the fragment_please_sign_in layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and passes its root to bind. bind finds
 * each view by id in order, throws with the resource name of the first one it cannot find, and
 * otherwise builds the binding through the private constructor.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrevex.genesisapp.R;

public final class FragmentPleaseSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView guestDirectionsTextView;

  @NonNull
  public final AppCompatImageView lockIconImageView;

  @NonNull
  public final AppCompatTextView notSignedIn;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Private; bind is the only caller, so every field of a built binding is non-null.
   */
  private FragmentPleaseSignInBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView guestDirectionsTextView,
      @NonNull AppCompatImageView lockIconImageView, @NonNull AppCompatTextView notSignedIn,
      @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.guestDirectionsTextView = guestDirectionsTextView;
    this.lockIconImageView = lockIconImageView;
    this.notSignedIn = notSignedIn;
    this.signInButton = signInButton;
  }

  /**
   * Returns the root as FrameLayout rather than the plain View the interface promises.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPleaseSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPleaseSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the layout root comes back instead of parent. When attaching,
    // addView is called separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_please_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPleaseSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id it was looked up by is then reported.
    int id;
    // Lookups follow field order, and a null stops them; if notSignedIn and signInButton were both
    // missing, only notSignedIn would be reported.
    missingId: {
      id = R.id.guestDirectionsTextView;
      AppCompatTextView guestDirectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestDirectionsTextView == null) {
        break missingId;
      }

      id = R.id.lockIconImageView;
      AppCompatImageView lockIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockIconImageView == null) {
        break missingId;
      }

      id = R.id.notSignedIn;
      AppCompatTextView notSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (notSignedIn == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only once all four views are found. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentPleaseSignInBinding((FrameLayout) rootView, guestDirectionsTextView,
          lockIconImageView, notSignedIn, signInButton);
    }
    // Reached only by a break; id names the failed lookup, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
