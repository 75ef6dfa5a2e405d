/*
 * Binds the views of the people_group_list_cell layout to typed fields. inflate creates the tree
 * and hands its root to bind, which finds five required children by id in a fixed order. When all
 * are found, bind builds the binding; the first missing one ends the search and is reported in a
 * NullPointerException. The root must be a RelativeLayout and is also exposed as the public parent
 * field.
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

public final class PeopleGroupListCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView chevronImageViewDark;

  @NonNull
  public final TextView leaderNames;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberOfMembers;

  @NonNull
  public final RelativeLayout parent;

  private PeopleGroupListCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDark,
      @NonNull TextView leaderNames, @NonNull TextView name, @NonNull TextView numberOfMembers,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.chevronImageViewDark = chevronImageViewDark;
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
  public static PeopleGroupListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleGroupListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation and only for attachToParent true, so true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.people_group_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleGroupListCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Each search sets id first and breaks out on null. The code after this block runs only for a
    // missing view, with id naming the first one absent in lookup order.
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

      // The root is cast, not searched for, so a root of another type raises ClassCastException
      // rather than the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new PeopleGroupListCellBinding((RelativeLayout) rootView, chevronImageView,
          chevronImageViewDark, leaderNames, name, numberOfMembers, parent);
    }
    // Resolves the id to its resource name, ending for example in id/leaderNames, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
