/*
 * Gives typed access to the activity_splash layout: its RelativeLayout root, exposed both by
 * getRoot and as splashLayout, and the indeterminateBar ProgressBar. inflate builds the tree and
 * delegates to bind, which either returns a complete binding or throws NullPointerException naming
 * the missing progress bar id.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RelativeLayout splashLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar indeterminateBar, @NonNull RelativeLayout splashLayout) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // The root itself serves as splashLayout, so no lookup or null check applies; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout splashLayout = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, indeterminateBar, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
