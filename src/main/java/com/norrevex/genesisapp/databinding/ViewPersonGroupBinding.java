/*
 * Wraps the group row layout: a themed linear layout root with a join date text, a name text and a
 * photo. inflate builds the tree and delegates to bind. bind finds the three children in a fixed
 * order and throws naming the first missing id, so a returned holder has every view non-null. The
 * fields are final and set once in the constructor.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedBackgroundLinearLayout;
import com.norrevex.genesisapp.views.ThemedTextView;
import com.norrevex.genesisapp.views.ThemedUnselectedTextView;

public final class ViewPersonGroupBinding implements ViewBinding {
  @NonNull
  private final ThemedBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedUnselectedTextView viewPersonGroupJoinDate;

  @NonNull
  public final ThemedTextView viewPersonGroupName;

  @NonNull
  public final AppCompatImageView viewPersonGroupPhoto;

  private ViewPersonGroupBinding(@NonNull ThemedBackgroundLinearLayout rootView,
      @NonNull ThemedUnselectedTextView viewPersonGroupJoinDate,
      @NonNull ThemedTextView viewPersonGroupName,
      @NonNull AppCompatImageView viewPersonGroupPhoto) {
    this.rootView = rootView;
    this.viewPersonGroupJoinDate = viewPersonGroupJoinDate;
    this.viewPersonGroupName = viewPersonGroupName;
    this.viewPersonGroupPhoto = viewPersonGroupPhoto;
  }

  @Override
  @NonNull
  public ThemedBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, not the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_person_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The join date is looked up first, so if it and the name are both missing, the message
      // names viewPersonGroupJoinDate.
      ThemedUnselectedTextView viewPersonGroupJoinDate = ViewBindings.findChildViewById(rootView, R.id.viewPersonGroupJoinDate);
      if (viewPersonGroupJoinDate == null) {
        id = R.id.viewPersonGroupJoinDate;
        break missingId;
      }

      // Searched from the root, not from the join date view; a view with this id of another type
      // fails the implicit generic cast.
      ThemedTextView viewPersonGroupName = ViewBindings.findChildViewById(rootView, R.id.viewPersonGroupName);
      if (viewPersonGroupName == null) {
        id = R.id.viewPersonGroupName;
        break missingId;
      }

      AppCompatImageView viewPersonGroupPhoto = ViewBindings.findChildViewById(rootView, R.id.viewPersonGroupPhoto);
      if (viewPersonGroupPhoto == null) {
        id = R.id.viewPersonGroupPhoto;
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is always reported before a
      // wrong root type.
      return new ViewPersonGroupBinding((ThemedBackgroundLinearLayout) rootView,
          viewPersonGroupJoinDate, viewPersonGroupName, viewPersonGroupPhoto);
    }
    // Only reached by a break, so id holds the missing child's id; a missing photo yields a name
    // ending in id/viewPersonGroupPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
