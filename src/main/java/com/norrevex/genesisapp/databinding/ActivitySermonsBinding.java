/*
 * Binds the activity_sermons layout, whose root is a CoordinatorLayout holding one required child,
 * frameContainer. inflate creates the hierarchy and passes its root to bind, which checks for that
 * child and then wraps both views.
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

public final class ActivitySermonsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout sermonsListCoordinatorLayout;

  private ActivitySermonsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivitySermonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySermonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only afterwards, so bind receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_sermons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySermonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // frameContainer is the only child looked up, so it is the only id this block can report.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, since child lookups skip the root itself; a root
      // that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout sermonsListCoordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivitySermonsBinding((CoordinatorLayout) rootView, frameContainer,
          sermonsListCoordinatorLayout);
    }
    // Resolves id to its resource name so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
