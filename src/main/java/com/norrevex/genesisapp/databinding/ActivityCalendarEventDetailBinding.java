/*
 * Binds the calendar event detail layout, whose FrameLayout root is exposed both as getRoot and as
 * calendarEventDetailContainer. inflate builds the view and bind wraps it without searching for
 * children.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevex.genesisapp.R;

public final class ActivityCalendarEventDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout calendarEventDetailContainer;

  private ActivityCalendarEventDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarEventDetailContainer) {
    this.rootView = rootView;
    this.calendarEventDetailContainer = calendarEventDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added to parent afterwards only if requested.
    View root = inflater.inflate(R.layout.activity_calendar_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarEventDetailBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields always point to one FrameLayout.
    FrameLayout calendarEventDetailContainer = (FrameLayout) rootView;

    return new ActivityCalendarEventDetailBinding((FrameLayout) rootView,
        calendarEventDetailContainer);
  }
}
