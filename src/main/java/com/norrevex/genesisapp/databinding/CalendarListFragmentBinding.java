/*
 * Binds the calendar_list_fragment screen: a ConstraintLayout root holding a RecyclerView list, a
 * MonthPickerView, a search TextView, and an emptyView LinearLayout with two empty-state texts.
 * inflate produces the tree, and bind checks six ids in turn, building the instance only when each
 * one is found. The fields are fixed at construction, so a binding keeps pointing at the views of
 * the tree it was made from, and a new tree needs a new inflate or bind.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.calendar.view.MonthPickerView;

public final class CalendarListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarEmptySubtext;

  @NonNull
  public final TextView calendarEmptyText;

  /**
   * This view is found by its own id, independently of the two empty-state TextViews. bind does
   * not check that those texts sit inside it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MonthPickerView monthPicker;

  @NonNull
  public final TextView search;

  private CalendarListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarEmptySubtext, @NonNull TextView calendarEmptyText,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView list,
      @NonNull MonthPickerView monthPicker, @NonNull TextView search) {
    this.rootView = rootView;
    this.calendarEmptySubtext = calendarEmptySubtext;
    this.calendarEmptyText = calendarEmptyText;
    this.emptyView = emptyView;
    this.list = list;
    this.monthPicker = monthPicker;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout_ attributes be turned into
    // params of the parent's type. The root is added to parent only by the addView below.
    View root = inflater.inflate(R.layout.calendar_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, calendarEmptySubtext first and search last. The first one that
    // returns null decides which id the exception reports, and later ids are not checked.
    missingId: {
      id = R.id.calendarEmptySubtext;
      TextView calendarEmptySubtext = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmptySubtext == null) {
        break missingId;
      }

      id = R.id.calendarEmptyText;
      TextView calendarEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      // The variable is typed RecyclerView, so a view with id list of another class ends in
      // ClassCastException instead of the missing-view message.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      MonthPickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root cast to ConstraintLayout is the last
      // check that can fail.
      return new CalendarListFragmentBinding((ConstraintLayout) rootView, calendarEmptySubtext,
          calendarEmptyText, emptyView, list, monthPicker, search);
    }
    // For example, if monthPicker is missing, id equals R.id.monthPicker at the break, and the
    // message reads Missing required view with ID: followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
