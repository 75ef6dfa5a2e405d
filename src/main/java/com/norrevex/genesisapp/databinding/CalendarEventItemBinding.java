/*
 * Binds the calendar_event_item layout, a ConstraintLayout root holding an image, a
 * RoundedCornerFrameLayout container, a Space margin, a time text and a title text. The inflate
 * overloads inflate the layout and delegate to bind. bind finds the five children by ID in order
 * and throws a NullPointerException naming the first missing one. Callers read the views through
 * the public fields and reach the root through getRoot.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout;

public final class CalendarEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarEventItemImage;

  /**
   * Declared as RoundedCornerFrameLayout, so the view found under this ID must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedCornerFrameLayout calendarEventItemImageContainer;

  /**
   * A Space view, bound so callers can reach it by field like the other children.
   */
  @NonNull
  public final Space calendarEventItemImageMargin;

  @NonNull
  public final TextView calendarEventItemTime;

  @NonNull
  public final TextView calendarEventItemTitle;

  private CalendarEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarEventItemImage,
      @NonNull RoundedCornerFrameLayout calendarEventItemImageContainer,
      @NonNull Space calendarEventItemImageMargin, @NonNull TextView calendarEventItemTime,
      @NonNull TextView calendarEventItemTitle) {
    this.rootView = rootView;
    this.calendarEventItemImage = calendarEventItemImage;
    this.calendarEventItemImageContainer = calendarEventItemImageContainer;
    this.calendarEventItemImageMargin = calendarEventItemImageMargin;
    this.calendarEventItemTime = calendarEventItemTime;
    this.calendarEventItemTitle = calendarEventItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation; attaching is done by addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so if the image exists but the container does not, id
      // holds calendarEventItemImageContainer when the block is left.
      id = R.id.calendarEventItemImage;
      ImageView calendarEventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemImage == null) {
        break missingId;
      }

      id = R.id.calendarEventItemImageContainer;
      // The generic lookup result is cast to the declared type on assignment; a missing view gives
      // null and breaks out, while a wrong type throws instead.
      RoundedCornerFrameLayout calendarEventItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemImageContainer == null) {
        break missingId;
      }

      id = R.id.calendarEventItemImageMargin;
      Space calendarEventItemImageMargin = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemImageMargin == null) {
        break missingId;
      }

      id = R.id.calendarEventItemTime;
      TextView calendarEventItemTime = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemTime == null) {
        break missingId;
      }

      id = R.id.calendarEventItemTitle;
      TextView calendarEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CalendarEventItemBinding((ConstraintLayout) rootView, calendarEventItemImage,
          calendarEventItemImageContainer, calendarEventItemImageMargin, calendarEventItemTime,
          calendarEventItemTitle);
    }
    // Converts the stored ID to its resource name so the exception shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
