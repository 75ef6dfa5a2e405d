/*
 * Binds the calendar_event_item_placeholder layout. inflate creates the view tree and passes its
 * root to bind, which requires a RoundedCornerFrameLayout with id calendarEventItemImageShimmer
 * and a ShimmerView with id calendarEventItemTimeShimmer under a ConstraintLayout root. Callers
 * reach the views only through the returned instance's final fields and getRoot, and all of them
 * point into that one inflated tree.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.calendar.view.ShimmerView;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class CalendarEventItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerFrameLayout calendarEventItemImageShimmer;

  @NonNull
  public final ShimmerView calendarEventItemTimeShimmer;

  private CalendarEventItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerFrameLayout calendarEventItemImageShimmer,
      @NonNull ShimmerView calendarEventItemTimeShimmer) {
    this.rootView = rootView;
    this.calendarEventItemImageShimmer = calendarEventItemImageShimmer;
    this.calendarEventItemTimeShimmer = calendarEventItemTimeShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument is. The optional addView is the only place
    // attaching happens, and it throws NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.calendar_event_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventItemPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block without a return means a lookup came back null. id then holds
    // the id of that lookup; the image shimmer is checked first and the time shimmer second.
    missingId: {
      id = R.id.calendarEventItemImageShimmer;
      // The result is assigned straight to the declared type, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-view error.
      RoundedCornerFrameLayout calendarEventItemImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemImageShimmer == null) {
        break missingId;
      }

      id = R.id.calendarEventItemTimeShimmer;
      ShimmerView calendarEventItemTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemTimeShimmer == null) {
        break missingId;
      }

      return new CalendarEventItemPlaceholderBinding((ConstraintLayout) rootView,
          calendarEventItemImageShimmer, calendarEventItemTimeShimmer);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
