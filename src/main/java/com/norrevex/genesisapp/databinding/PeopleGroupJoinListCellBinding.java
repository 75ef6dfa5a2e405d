/*
 * Binds the views of the people_group_join_list_cell layout to typed fields. inflate creates the
 * tree and passes its root to bind, which looks up seven required children by id in a fixed order
 * and stops at the first one missing. When all are present, bind hands them with the root to the
 * private constructor. Otherwise it throws a NullPointerException that names the missing view's
 * resource. The root must be a RelativeLayout and doubles as the public parent field.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PeopleGroupJoinListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView chevronImageViewDark;

  @NonNull
  public final TextView groupAddress;

  @NonNull
  public final TextView groupTime;

  @NonNull
  public final TextView leaderNames;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberOfMembers;

  @NonNull
  public final RelativeLayout parent;

  private PeopleGroupJoinListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDark,
      @NonNull TextView groupAddress, @NonNull TextView groupTime, @NonNull TextView leaderNames,
      @NonNull TextView name, @NonNull TextView numberOfMembers, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.chevronImageViewDark = chevronImageViewDark;
    this.groupAddress = groupAddress;
    this.groupTime = groupTime;
    this.leaderNames = leaderNames;
    this.name = name;
    this.numberOfMembers = numberOfMembers;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleGroupJoinListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleGroupJoinListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. The root is added to parent here only when
    // attachToParent is true, which means a caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.people_group_join_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleGroupJoinListCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // id is assigned before each search and each null breaks out of this block. Control reaches
    // the code after the block only for a missing view, and id then holds the first missing one in
    // lookup order; for example, absent leaderNames and name report leaderNames.
    missingId: {
      id = R.id.chevron_image_view;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.chevron_image_view_dark;
      ImageView chevronImageViewDark = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageViewDark == null) {
        break missingId;
      }

      id = R.id.groupAddress;
      TextView groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.groupTime;
      TextView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.leaderNames;
      TextView leaderNames = ViewBindings.findChildViewById(rootView, id);
      if (leaderNames == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberOfMembers;
      TextView numberOfMembers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMembers == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new PeopleGroupJoinListCellBinding((RelativeLayout) rootView, chevronImageView,
          chevronImageViewDark, groupAddress, groupTime, leaderNames, name, numberOfMembers, parent);
    }
    // Maps the numeric id to its resource name, ending for example in id/numberOfMembers, to make
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
