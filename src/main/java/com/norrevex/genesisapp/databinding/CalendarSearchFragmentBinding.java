/*
 * Binds the calendar_search_fragment screen: a ConstraintLayout root containing a SearchView, a
 * cancel TextView, a ProgressBar, a RecyclerView list, a count row made of a LinearLayout and a
 * TextView, and an empty state made of a NonShrinkingLinearLayout and a TextView. inflate creates
 * the tree, and bind checks all eight ids one after another before building the instance. Every
 * field is final and non-null, so once bind has returned, code that holds the binding can use any
 * view without null checks.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.calendar.view.NonShrinkingLinearLayout;

public final class CalendarSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendarCountLayout;

  @NonNull
  public final TextView calendarCountText;

  @NonNull
  public final TextView calendarEmptyText;

  @NonNull
  public final ProgressBar calendarSearchProgressBar;

  /**
   * This is the androidx.appcompat SearchView, not the platform android.widget one. A layout that
   * uses the platform class under this id fails the cast in bind.
   */
  @NonNull
  public final SearchView calendarSearchView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as NonShrinkingLinearLayout, so the layout must use that class for emptyView; a plain
   * LinearLayout there ends in ClassCastException during bind.
   */
  @NonNull
  public final NonShrinkingLinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  private CalendarSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendarCountLayout, @NonNull TextView calendarCountText,
      @NonNull TextView calendarEmptyText, @NonNull ProgressBar calendarSearchProgressBar,
      @NonNull SearchView calendarSearchView, @NonNull TextView cancel,
      @NonNull NonShrinkingLinearLayout emptyView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.calendarCountLayout = calendarCountLayout;
    this.calendarCountText = calendarCountText;
    this.calendarEmptyText = calendarEmptyText;
    this.calendarSearchProgressBar = calendarSearchProgressBar;
    this.calendarSearchView = calendarSearchView;
    this.cancel = cancel;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added with addView, which
    // needs a non-null parent, and is bound afterwards.
    View root = inflater.inflate(R.layout.calendar_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is calendarCountLayout, calendarCountText, calendarEmptyText,
    // calendarSearchProgressBar, calendarSearchView, cancel, emptyView, list. The break happens at
    // the first null, so later views are not searched and the message names only that first id.
    missingId: {
      id = R.id.calendarCountLayout;
      LinearLayout calendarCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarCountLayout == null) {
        break missingId;
      }

      id = R.id.calendarCountText;
      TextView calendarCountText = ViewBindings.findChildViewById(rootView, id);
      if (calendarCountText == null) {
        break missingId;
      }

      id = R.id.calendarEmptyText;
      TextView calendarEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmptyText == null) {
        break missingId;
      }

      id = R.id.calendarSearchProgressBar;
      ProgressBar calendarSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.calendarSearchView;
      SearchView calendarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSearchView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      NonShrinkingLinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all eight lookups succeed.
      return new CalendarSearchFragmentBinding((ConstraintLayout) rootView, calendarCountLayout,
          calendarCountText, calendarEmptyText, calendarSearchProgressBar, calendarSearchView,
          cancel, emptyView, list);
    }
    // For example, with cancel missing, the five earlier lookups succeed, id is R.id.cancel at the
    // break, and the exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
