/*
 * Binds the views of the people_group_detail_cell layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id in a fixed order. If
 * every child is found, bind passes them to the private constructor; at the first missing one it
 * stops and throws. The root must be a RelativeLayout, and the public parent field is that same
 * root, not a child.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class PeopleGroupDetailCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView chevronImageViewDark;

  @NonNull
  public final AppCompatImageView groupDetailsPersonImage;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personRole;

  private PeopleGroupDetailCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDark,
      @NonNull AppCompatImageView groupDetailsPersonImage, @NonNull RelativeLayout parent,
      @NonNull TextView personName, @NonNull TextView personRole) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.chevronImageViewDark = chevronImageViewDark;
    this.groupDetailsPersonImage = groupDetailsPersonImage;
    this.parent = parent;
    this.personName = personName;
    this.personRole = personRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleGroupDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleGroupDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added to parent only afterwards
    // when attachToParent is true, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.people_group_detail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleGroupDetailCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The code after the block
    // therefore runs only when a view is missing, and id then names the first absent view in
    // lookup order.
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

      id = R.id.groupDetailsPersonImage;
      AppCompatImageView groupDetailsPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailsPersonImage == null) {
        break missingId;
      }

      // Nothing is looked up here: the root itself serves as parent, so a root that is not a
      // RelativeLayout fails with a ClassCastException instead of the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personRole;
      TextView personRole = ViewBindings.findChildViewById(rootView, id);
      if (personRole == null) {
        break missingId;
      }

      return new PeopleGroupDetailCellBinding((RelativeLayout) rootView, chevronImageView,
          chevronImageViewDark, groupDetailsPersonImage, parent, personName, personRole);
    }
    // Turns the numeric id into its resource name, ending for example in id/personName, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
