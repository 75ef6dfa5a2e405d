/*
 * Binds the activity_discover layout, a CoordinatorLayout root that also appears as
 * sermonsListCoordinatorLayout, with one required FrameLayout child, frameContainer. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up frameContainer by ID and
 * throws if it is absent; the root needs no lookup.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout sermonsListCoordinatorLayout;

  private ActivityDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull CoordinatorLayout sermonsListCoordinatorLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.sermonsListCoordinatorLayout = sermonsListCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so bind gets the root rather than the parent. Attaching,
    // when requested, uses addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is reused as sermonsListCoordinatorLayout, so both fields refer to the same
      // CoordinatorLayout; the cast throws ClassCastException for any other root type.
      CoordinatorLayout sermonsListCoordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityDiscoverBinding((CoordinatorLayout) rootView, frameContainer,
          sermonsListCoordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
