/*
 * Binds a group check-in list cell whose ConstraintLayout root also serves as the groupCell field.
 * bind looks up only the check icon and the selection text by id. groupCell comes from casting the
 * root, so it can never be the view reported as missing. A failed lookup ends in a
 * NullPointerException naming the resource, and both inflate overloads route through bind.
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

public final class GroupCheckinListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout groupCell;

  @NonNull
  public final TextView groupSelectText;

  private GroupCheckinListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout groupCell,
      @NonNull TextView groupSelectText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.groupCell = groupCell;
    this.groupSelectText = groupSelectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCheckinListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCheckinListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the cell itself; attaching, when asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_checkin_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCheckinListCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no id is assigned for it; a root that is
      // not a ConstraintLayout fails here with ClassCastException before the text view is looked
      // up.
      ConstraintLayout groupCell = (ConstraintLayout) rootView;

      // The resource id is spelled group_select_text while the field is groupSelectText, so a
      // missing-view message shows the underscored name.
      id = R.id.group_select_text;
      TextView groupSelectText = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectText == null) {
        break missingId;
      }

      return new GroupCheckinListCellBinding((ConstraintLayout) rootView, checkIcon, groupCell,
          groupSelectText);
    }
    // If checkIcon and the text are both missing, only checkIcon is reported, because it is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
