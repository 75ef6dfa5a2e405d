/*
 * Wraps one inflated layout_family_members_visibility_list_item row, exposing its member image,
 * two text views and selection icon as typed fields. Both inflate overloads hand the inflated root
 * to bind, which looks up four descendants by id in a fixed order. It builds the binding only when
 * all four are present; otherwise it throws with the resource name of the first missing view.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;

public final class LayoutFamilyMembersVisibilityListItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is not one of the four looked-up views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView MemberImageView;

  @NonNull
  public final AppCompatTextView familyMemberName;

  @NonNull
  public final AppCompatTextView familyMemberRelation;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * Private, so bind is the only way to construct; the arguments are stored unchecked because bind
   * has already rejected nulls.
   */
  private LayoutFamilyMembersVisibilityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView MemberImageView,
      @NonNull AppCompatTextView familyMemberName,
      @NonNull AppCompatTextView familyMemberRelation,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.MemberImageView = MemberImageView;
    this.familyMemberName = familyMemberName;
    this.familyMemberRelation = familyMemberRelation;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyMembersVisibilityListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params, and a true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static LayoutFamilyMembersVisibilityListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_members_visibility_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast at the constructor call throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static LayoutFamilyMembersVisibilityListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById checks only rootView's descendants, and a view of another class under
      // this id throws ClassCastException on assignment.
      id = R.id.MemberImageView;
      AppCompatImageView MemberImageView = ViewBindings.findChildViewById(rootView, id);
      if (MemberImageView == null) {
        break missingId;
      }

      id = R.id.familyMemberName;
      AppCompatTextView familyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberName == null) {
        break missingId;
      }

      id = R.id.familyMemberRelation;
      AppCompatTextView familyMemberRelation = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberRelation == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null.
      return new LayoutFamilyMembersVisibilityListItemBinding((ConstraintLayout) rootView,
          MemberImageView, familyMemberName, familyMemberRelation, selectedIcon);
    }
    // For example, if MemberImageView and familyMemberName are found but familyMemberRelation is
    // not, id holds R.id.familyMemberRelation and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
