/*
 * Keeps typed references to the views of the fragment_people_group_join layout, so callers can
 * reach each view without repeated id lookups. inflate builds the view tree from that layout and
 * hands the root to bind. bind looks up each required child by id and throws, naming the id, at
 * the first one it cannot find. Otherwise it passes every view to the private constructor. The
 * root MotionLayout is stored twice: as rootView, which getRoot returns, and as
 * motionLayoutContainer.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.norrevex.genesisapp.R;

public final class FragmentPeopleGroupJoinBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView filters;

  @NonNull
  public final LinearLayout groupsCountLayout;

  @NonNull
  public final TextView groupsCountText;

  @NonNull
  public final SearchView groupsSearchView;

  @NonNull
  public final ConstraintLayout home;

  @NonNull
  public final TextView joinsGroupsTitle;

  @NonNull
  public final MapView mapView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final MotionLayout motionLayoutContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toggleMapVisibility;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a non-null view; no field of a built binding is null.
   */
  private FragmentPeopleGroupJoinBinding(@NonNull MotionLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView filters,
      @NonNull LinearLayout groupsCountLayout, @NonNull TextView groupsCountText,
      @NonNull SearchView groupsSearchView, @NonNull ConstraintLayout home,
      @NonNull TextView joinsGroupsTitle, @NonNull MapView mapView,
      @NonNull MotionLayout motionLayoutContainer, @NonNull RecyclerView recyclerview,
      @NonNull TextView title, @NonNull TextView toggleMapVisibility) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.filters = filters;
    this.groupsCountLayout = groupsCountLayout;
    this.groupsCountText = groupsCountText;
    this.groupsSearchView = groupsSearchView;
    this.home = home;
    this.joinsGroupsTitle = joinsGroupsTitle;
    this.mapView = mapView;
    this.motionLayoutContainer = motionLayoutContainer;
    this.recyclerview = recyclerview;
    this.title = title;
    this.toggleMapVisibility = toggleMapVisibility;
  }

  /**
   * Returns the root typed as MotionLayout, which is narrower than the View the ViewBinding
   * interface requires, so callers need no cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs that root. Handing over the parent still
    // lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_people_group_join, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleGroupJoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id it was looked up by is then reported.
    int id;
    // Lookups run in field order and the first null skips all later ones; if both filters and
    // mapView were absent, only filters would be named in the exception.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filters;
      TextView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.groups_count_layout;
      LinearLayout groupsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountLayout == null) {
        break missingId;
      }

      id = R.id.groups_count_text;
      TextView groupsCountText = ViewBindings.findChildViewById(rootView, id);
      if (groupsCountText == null) {
        break missingId;
      }

      id = R.id.groups_search_view;
      SearchView groupsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (groupsSearchView == null) {
        break missingId;
      }

      id = R.id.home;
      ConstraintLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.joinsGroupsTitle;
      TextView joinsGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinsGroupsTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A root that is not a MotionLayout throws
      // ClassCastException here, after the earlier lookups have already passed.
      MotionLayout motionLayoutContainer = (MotionLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleMapVisibility;
      TextView toggleMapVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleMapVisibility == null) {
        break missingId;
      }

      return new FragmentPeopleGroupJoinBinding((MotionLayout) rootView, cancelButton, filters,
          groupsCountLayout, groupsCountText, groupsSearchView, home, joinsGroupsTitle, mapView,
          motionLayoutContainer, recyclerview, title, toggleMapVisibility);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
