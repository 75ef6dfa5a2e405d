/*
 * Wraps the family member row layout: a themed linear layout root with a name text, a photo and a
 * relationship text. inflate builds the tree and passes it to bind. bind looks up the three
 * children in a fixed order and throws at the first one missing, naming its resource id. A
 * returned holder has every field non-null and none are ever reassigned.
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

public final class ViewPersonFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ThemedBackgroundLinearLayout rootView;

  @NonNull
  public final ThemedTextView viewPersonFamilyMemberName;

  @NonNull
  public final AppCompatImageView viewPersonFamilyMemberPhoto;

  @NonNull
  public final ThemedUnselectedTextView viewPersonFamilyMemberRelationship;

  private ViewPersonFamilyMemberBinding(@NonNull ThemedBackgroundLinearLayout rootView,
      @NonNull ThemedTextView viewPersonFamilyMemberName,
      @NonNull AppCompatImageView viewPersonFamilyMemberPhoto,
      @NonNull ThemedUnselectedTextView viewPersonFamilyMemberRelationship) {
    this.rootView = rootView;
    this.viewPersonFamilyMemberName = viewPersonFamilyMemberName;
    this.viewPersonFamilyMemberPhoto = viewPersonFamilyMemberPhoto;
    this.viewPersonFamilyMemberRelationship = viewPersonFamilyMemberRelationship;
  }

  @Override
  @NonNull
  public ThemedBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent
    // because attaching is done through addView.
    View root = inflater.inflate(R.layout.view_person_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups sets which id is reported: with both the photo and relationship views
      // missing, the message names viewPersonFamilyMemberPhoto.
      ThemedTextView viewPersonFamilyMemberName = ViewBindings.findChildViewById(rootView, R.id.viewPersonFamilyMemberName);
      if (viewPersonFamilyMemberName == null) {
        id = R.id.viewPersonFamilyMemberName;
        break missingId;
      }

      // Each child is searched from the root, so it may sit at any depth beneath it; a view with
      // this id of another type fails the implicit generic cast.
      AppCompatImageView viewPersonFamilyMemberPhoto = ViewBindings.findChildViewById(rootView, R.id.viewPersonFamilyMemberPhoto);
      if (viewPersonFamilyMemberPhoto == null) {
        id = R.id.viewPersonFamilyMemberPhoto;
        break missingId;
      }

      // Last required child; if it is absent, the first two having been found makes this id the
      // one reported.
      ThemedUnselectedTextView viewPersonFamilyMemberRelationship = ViewBindings.findChildViewById(rootView, R.id.viewPersonFamilyMemberRelationship);
      if (viewPersonFamilyMemberRelationship == null) {
        id = R.id.viewPersonFamilyMemberRelationship;
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new ViewPersonFamilyMemberBinding((ThemedBackgroundLinearLayout) rootView,
          viewPersonFamilyMemberName, viewPersonFamilyMemberPhoto, viewPersonFamilyMemberRelationship);
    }
    // Reached only through a break; getResourceName turns the recorded id into package:type/entry
    // form, such as a name ending in id/viewPersonFamilyMemberName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
