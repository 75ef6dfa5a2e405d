/*
 * Gives typed access to one directory_people_cell row: two chevron images, a directory icon, a
 * circular person image and the name text, plus the row itself. inflate produces the view tree,
 * and bind resolves each child by id. Any absent child stops bind with a NullPointerException
 * carrying that id's resource name. personListRow is the root cast rather than a looked-up child,
 * so it and getRoot refer to the same LinearLayoutCompat.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DirectoryPeopleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView chevronImageViewDark;

  @NonNull
  public final AppCompatImageView personDirectoryIcon;

  @NonNull
  public final CircleImageView personIcon;

  @NonNull
  public final LinearLayoutCompat personListRow;

  @NonNull
  public final TextView personName;

  private DirectoryPeopleCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView chevronImageViewDark,
      @NonNull AppCompatImageView personDirectoryIcon, @NonNull CircleImageView personIcon,
      @NonNull LinearLayoutCompat personListRow, @NonNull TextView personName) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.chevronImageViewDark = chevronImageViewDark;
    this.personDirectoryIcon = personDirectoryIcon;
    this.personIcon = personIcon;
    this.personListRow = personListRow;
    this.personName = personName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryPeopleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryPeopleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.directory_people_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryPeopleCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here are chevron_image_view and chevron_image_view_dark, so an error for either
      // names the underscore form, not the field name.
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

      id = R.id.personDirectoryIcon;
      AppCompatImageView personDirectoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (personDirectoryIcon == null) {
        break missingId;
      }

      id = R.id.personIcon;
      // The lookup result is cast to CircleImageView, so another view class under this id throws
      // ClassCastException.
      CircleImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without changing id, so it can never be the
      // missing view reported below. A root of another type fails here with ClassCastException.
      LinearLayoutCompat personListRow = (LinearLayoutCompat) rootView;

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      // Reached only after all five id lookups succeed; personListRow and the root argument are
      // the same object.
      return new DirectoryPeopleCellBinding((LinearLayoutCompat) rootView, chevronImageView,
          chevronImageViewDark, personDirectoryIcon, personIcon, personListRow, personName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
