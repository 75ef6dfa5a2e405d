/*
 * Binds the activity_serviceplanning_assignment layout: a LinearLayout root holding a required
 * frameContainer and a required servicePlanningToolbar. inflate builds the hierarchy and hands the
 * root to bind, which checks both children in order and wraps them together with the root.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class ActivityServiceplanningAssignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar servicePlanningToolbar;

  private ActivityServiceplanningAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Toolbar servicePlanningToolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.servicePlanningToolbar = servicePlanningToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceplanningAssignmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceplanningAssignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the addView below attaches it
    // only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_serviceplanning_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceplanningAssignmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // frameContainer is checked before servicePlanningToolbar, so if both are absent,
    // frameContainer is the one reported.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.servicePlanningToolbar;
      Toolbar servicePlanningToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningToolbar == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root has no field of its own beyond rootView. The
      // LinearLayout cast happens only at construction, so a root of another class throws
      // ClassCastException after both lookups have passed.
      return new ActivityServiceplanningAssignmentBinding((LinearLayout) rootView, frameContainer,
          servicePlanningToolbar);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
