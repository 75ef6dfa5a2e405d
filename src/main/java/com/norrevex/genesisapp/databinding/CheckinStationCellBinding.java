/*
 * Binds the checkin_station_cell layout: a ConstraintLayout root, exposed a second time as
 * entireCell, containing two chevron ImageViews (one of them for dark theme) and a station
 * TextView. inflate builds the tree, and bind looks up the three children by their snake_case ids.
 * Both chevrons are therefore always present in the binding, and bind sets no visibility on
 * either.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class CheckinStationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by id. bind sets it to the root view itself, so entireCell and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout entireCell;

  /**
   * the chevron image selector view
   */
  @NonNull
  public final ImageView selectChevron;

  /**
   * the chevron image for dark theme selector
   */
  @NonNull
  public final ImageView selectChevronDarkTheme;

  /**
   * the station select text view
   */
  @NonNull
  public final TextView stationSelectText;

  private CheckinStationCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entireCell, @NonNull ImageView selectChevron,
      @NonNull ImageView selectChevronDarkTheme, @NonNull TextView stationSelectText) {
    this.rootView = rootView;
    this.entireCell = entireCell;
    this.selectChevron = selectChevron;
    this.selectChevronDarkTheme = selectChevronDarkTheme;
    this.stationSelectText = stationSelectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinStationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinStationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params of parent's layout type.
    // Attaching, when asked, happens only through the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.checkin_station_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinStationCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is assigned before any id, so the cast cannot trigger the missing-view path. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout entireCell = (ConstraintLayout) rootView;

      // Ids are in snake case (select_chevron) while fields are in camel case (selectChevron). An
      // error message reports the snake-case name.
      id = R.id.select_chevron;
      ImageView selectChevron = ViewBindings.findChildViewById(rootView, id);
      if (selectChevron == null) {
        break missingId;
      }

      id = R.id.select_chevron_dark_theme;
      ImageView selectChevronDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectChevronDarkTheme == null) {
        break missingId;
      }

      id = R.id.station_select_text;
      TextView stationSelectText = ViewBindings.findChildViewById(rootView, id);
      if (stationSelectText == null) {
        break missingId;
      }

      // rootView is cast a second time here; since the first cast succeeded, this one cannot fail.
      return new CheckinStationCellBinding((ConstraintLayout) rootView, entireCell, selectChevron,
          selectChevronDarkTheme, stationSelectText);
    }
    // For example, if select_chevron_dark_theme is missing, id equals
    // R.id.select_chevron_dark_theme at the break, and the exception text ends with that id's
    // resource name, even though select_chevron was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
