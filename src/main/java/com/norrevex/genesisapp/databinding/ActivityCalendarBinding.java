/*
 * Binds the calendar activity layout: a CoordinatorLayout root, also exposed as
 * calendarCoordinatorLayout, containing a required FrameLayout, frameContainer. Both inflate
 * overloads end in bind, which casts the root, searches for the child, and either returns the
 * binding or throws naming the missing id.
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

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout calendarCoordinatorLayout;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout calendarCoordinatorLayout, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.calendarCoordinatorLayout = calendarCoordinatorLayout;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, since addView is then skipped.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as calendarCoordinatorLayout, so no lookup can fail for it; a root
      // of another type throws ClassCastException here.
      CoordinatorLayout calendarCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((CoordinatorLayout) rootView, calendarCoordinatorLayout,
          frameContainer);
    }
    // id still holds the value set before the failed lookup, so the message names frameContainer's
    // resource, e.g. the package-qualified resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
