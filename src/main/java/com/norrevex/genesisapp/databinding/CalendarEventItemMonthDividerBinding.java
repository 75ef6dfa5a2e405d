/*
 * Binds the calendar_event_item_month_divider layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds the day and month TextViews by id and wraps them,
 * together with the root, in a new instance. The root LinearLayout is stored twice: once as
 * rootView for getRoot and once as calendarEventItemDividerMonthContainer, so both name the same
 * view.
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

public final class CalendarEventItemMonthDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarEventItemDividerDay;

  @NonNull
  public final TextView calendarEventItemDividerMonth;

  /**
   * This is the same object as rootView. bind casts the root instead of looking up a child id, so
   * this field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout calendarEventItemDividerMonthContainer;

  private CalendarEventItemMonthDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarEventItemDividerDay,
      @NonNull TextView calendarEventItemDividerMonth,
      @NonNull LinearLayout calendarEventItemDividerMonthContainer) {
    this.rootView = rootView;
    this.calendarEventItemDividerDay = calendarEventItemDividerDay;
    this.calendarEventItemDividerMonth = calendarEventItemDividerMonth;
    this.calendarEventItemDividerMonthContainer = calendarEventItemDividerMonthContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventItemMonthDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventItemMonthDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching always
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_event_item_month_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventItemMonthDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id naming the
    // first missing view in this order, day before month.
    missingId: {
      id = R.id.calendarEventItemDividerDay;
      TextView calendarEventItemDividerDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemDividerDay == null) {
        break missingId;
      }

      id = R.id.calendarEventItemDividerMonth;
      TextView calendarEventItemDividerMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemDividerMonth == null) {
        break missingId;
      }

      LinearLayout calendarEventItemDividerMonthContainer = (LinearLayout) rootView;

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new CalendarEventItemMonthDividerBinding((LinearLayout) rootView,
          calendarEventItemDividerDay, calendarEventItemDividerMonth,
          calendarEventItemDividerMonthContainer);
    }
    // For example, if the layout lacks the month TextView, the code breaks out with id set to
    // R.id.calendarEventItemDividerMonth, and the message ends with that id's resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
