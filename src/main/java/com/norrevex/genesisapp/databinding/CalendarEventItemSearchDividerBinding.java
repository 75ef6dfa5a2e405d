/*
 * Binds the calendar_event_item_search_divider layout, whose LinearLayout root must hold two
 * TextViews, one for the day and one for the year. inflate builds the tree and always finishes in
 * bind, so both inflate paths and direct bind calls share the same checks and failure messages.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class CalendarEventItemSearchDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarEventItemDividerDay;

  @NonNull
  public final TextView calendarEventItemDividerYear;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private CalendarEventItemSearchDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarEventItemDividerDay,
      @NonNull TextView calendarEventItemDividerYear) {
    this.rootView = rootView;
    this.calendarEventItemDividerDay = calendarEventItemDividerDay;
    this.calendarEventItemDividerYear = calendarEventItemDividerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params type is used for the root's layout attributes even
    // though the view is not attached yet.
    View root = inflater.inflate(R.layout.calendar_event_item_search_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventItemSearchDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The day id is checked before the year id, so when both are absent the exception names the
    // day view.
    missingId: {
      id = R.id.calendarEventItemDividerDay;
      TextView calendarEventItemDividerDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemDividerDay == null) {
        break missingId;
      }

      id = R.id.calendarEventItemDividerYear;
      TextView calendarEventItemDividerYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemDividerYear == null) {
        break missingId;
      }

      // Because the cast comes after both lookups, a root of the wrong type shows up as
      // ClassCastException only once the children were found.
      return new CalendarEventItemSearchDividerBinding((LinearLayout) rootView,
          calendarEventItemDividerDay, calendarEventItemDividerYear);
    }
    // This is reached only through a break, with id set by the last assignment before it, which is
    // the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
