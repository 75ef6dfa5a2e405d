/*
 * Binds the calendar_month_picker_item layout, a LinearLayout root with one TextView for the month
 * and one for the year. inflate turns the layout into views and hands the root to bind. bind fails
 * fast with a NullPointerException naming the first absent id instead of returning a half-filled
 * binding.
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

public final class CalendarMonthPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarMonthPickerItemMonth;

  @NonNull
  public final TextView calendarMonthPickerItemYear;

  private CalendarMonthPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarMonthPickerItemMonth,
      @NonNull TextView calendarMonthPickerItemYear) {
    this.rootView = rootView;
    this.calendarMonthPickerItemMonth = calendarMonthPickerItemMonth;
    this.calendarMonthPickerItemYear = calendarMonthPickerItemYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so its layout_ attributes are not applied until a container adds it
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_picker_item, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation. It joins parent before it is bound, and bind
      // runs on it afterwards.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthPickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The month TextView is looked up before the year one, so if both ids are absent, only the
    // month id is reported.
    missingId: {
      id = R.id.calendarMonthPickerItemMonth;
      TextView calendarMonthPickerItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthPickerItemMonth == null) {
        break missingId;
      }

      id = R.id.calendarMonthPickerItemYear;
      TextView calendarMonthPickerItemYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthPickerItemYear == null) {
        break missingId;
      }

      // Both TextViews are non-null here, matching the @NonNull fields the constructor fills.
      return new CalendarMonthPickerItemBinding((LinearLayout) rootView,
          calendarMonthPickerItemMonth, calendarMonthPickerItemYear);
    }
    // id still holds the value set just before the failing lookup, for example
    // R.id.calendarMonthPickerItemYear when only the year view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
