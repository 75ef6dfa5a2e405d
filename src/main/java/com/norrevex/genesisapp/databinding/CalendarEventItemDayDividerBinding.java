/*
 * Binds the calendar_event_item_day_divider layout, a LinearLayout root that must contain a
 * TextView with the ID calendarEventItemDividerDay. Both inflate overloads inflate the layout and
 * call bind. bind returns the binding when that TextView is present and otherwise throws a
 * NullPointerException naming the missing ID.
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

public final class CalendarEventItemDayDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound from this layout, found by the calendarEventItemDividerDay ID.
   */
  @NonNull
  public final TextView calendarEventItemDividerDay;

  private CalendarEventItemDayDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarEventItemDividerDay) {
    this.rootView = rootView;
    this.calendarEventItemDividerDay = calendarEventItemDividerDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventItemDayDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventItemDayDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, addView below attaches the root and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.calendar_event_item_day_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventItemDayDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so the code after the block can report this ID if the
      // TextView is absent.
      id = R.id.calendarEventItemDividerDay;
      TextView calendarEventItemDividerDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemDividerDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CalendarEventItemDayDividerBinding((LinearLayout) rootView,
          calendarEventItemDividerDay);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
