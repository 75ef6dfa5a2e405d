/*
 * Binds the calendar_loading_state layout, which needs a ConstraintLayout root containing a
 * ShimmerFrameLayout with id calendarLoadingShimmer. inflate creates the tree and always passes it
 * through bind, while bind alone can wrap a tree that was inflated elsewhere.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norrevex.genesisapp.R;

public final class CalendarLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout calendarLoadingShimmer;

  private CalendarLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout calendarLoadingShimmer) {
    this.rootView = rootView;
    this.calendarLoadingShimmer = calendarLoadingShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.calendar_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLoadingStateBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error path below can name the id that was not found. With
    // only one lookup, that id can only be calendarLoadingShimmer.
    int id;
    missingId: {
      id = R.id.calendarLoadingShimmer;
      ShimmerFrameLayout calendarLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadingShimmer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even though the
      // shimmer was found.
      return new CalendarLoadingStateBinding((ConstraintLayout) rootView, calendarLoadingShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
