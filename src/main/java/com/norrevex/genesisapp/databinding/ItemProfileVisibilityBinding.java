/*
 * Wraps one inflated item_profile_visibility layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which finds thirteen
 * descendants by id inside a labeled block, takes the root itself as the ConstraintLayout for
 * parentId, and passes everything to the private constructor. The first view that cannot be found
 * ends the block and is reported in a NullPointerException, so a binding is either built with
 * every field set or not built at all. An instance holds only these view references, and none of
 * them can be reassigned after construction.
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

public final class ItemProfileVisibilityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object as parentId, so both fields name one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressDesc;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final AppCompatTextView directory;

  @NonNull
  public final AppCompatTextView groupLeaders;

  @NonNull
  public final AppCompatTextView groupMembers;

  @NonNull
  public final AppCompatImageView iconDirectory;

  @NonNull
  public final AppCompatImageView iconDirectoryToggle;

  @NonNull
  public final AppCompatImageView iconGroupLeaders;

  @NonNull
  public final AppCompatImageView iconGroupLeadersToggle;

  @NonNull
  public final AppCompatImageView iconGroupMembers;

  @NonNull
  public final AppCompatImageView iconGroupMembersToggle;

  /**
   * Unlike the other fields this is the root view itself, taken by a cast in bind rather than
   * found by id.
   */
  @NonNull
  public final ConstraintLayout parentId;

  @NonNull
  public final AppCompatTextView staffOnly;

  /**
   * Typed as plain View, so a view of any class carrying the viewOne id satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  /**
   * Private, so bind is the only way to construct; it stores the references without checks and
   * relies on bind having rejected every null.
   */
  private ItemProfileVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressDesc, @NonNull AppCompatTextView addressHeader,
      @NonNull AppCompatTextView directory, @NonNull AppCompatTextView groupLeaders,
      @NonNull AppCompatTextView groupMembers, @NonNull AppCompatImageView iconDirectory,
      @NonNull AppCompatImageView iconDirectoryToggle,
      @NonNull AppCompatImageView iconGroupLeaders,
      @NonNull AppCompatImageView iconGroupLeadersToggle,
      @NonNull AppCompatImageView iconGroupMembers,
      @NonNull AppCompatImageView iconGroupMembersToggle, @NonNull ConstraintLayout parentId,
      @NonNull AppCompatTextView staffOnly, @NonNull View viewOne) {
    this.rootView = rootView;
    this.addressDesc = addressDesc;
    this.addressHeader = addressHeader;
    this.directory = directory;
    this.groupLeaders = groupLeaders;
    this.groupMembers = groupMembers;
    this.iconDirectory = iconDirectory;
    this.iconDirectoryToggle = iconDirectoryToggle;
    this.iconGroupLeaders = iconGroupLeaders;
    this.iconGroupLeadersToggle = iconGroupLeadersToggle;
    this.iconGroupMembers = iconGroupMembers;
    this.iconGroupMembersToggle = iconGroupMembersToggle;
    this.parentId = parentId;
    this.staffOnly = staffOnly;
    this.viewOne = viewOne;
  }

  /**
   * Every other field is a view inside this root, so callers attach or display this view to show
   * them all.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and any
   * adding is done below; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_visibility, parent, false);
    // bind gives the same result whether or not the root was added, since its lookups search only
    // below the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. Lookups run in a fixed order, so
   * when several views are missing only the first in that order is named.
   */
  @NonNull
  public static ItemProfileVisibilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out to the throw after the block; only the return at its end leaves
    // normally.
    missingId: {
      id = R.id.addressDesc;
      // findChildViewById searches rootView's descendants but not rootView itself, and its generic
      // result is assigned unchecked, so a view of another class under this id throws
      // ClassCastException here.
      AppCompatTextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      AppCompatTextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.directory;
      AppCompatTextView directory = ViewBindings.findChildViewById(rootView, id);
      if (directory == null) {
        break missingId;
      }

      id = R.id.groupLeaders;
      AppCompatTextView groupLeaders = ViewBindings.findChildViewById(rootView, id);
      if (groupLeaders == null) {
        break missingId;
      }

      id = R.id.groupMembers;
      AppCompatTextView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.icon_directory;
      AppCompatImageView iconDirectory = ViewBindings.findChildViewById(rootView, id);
      if (iconDirectory == null) {
        break missingId;
      }

      id = R.id.icon_directory_toggle;
      AppCompatImageView iconDirectoryToggle = ViewBindings.findChildViewById(rootView, id);
      if (iconDirectoryToggle == null) {
        break missingId;
      }

      id = R.id.icon_group_leaders;
      AppCompatImageView iconGroupLeaders = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupLeaders == null) {
        break missingId;
      }

      id = R.id.icon_group_leaders_toggle;
      AppCompatImageView iconGroupLeadersToggle = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupLeadersToggle == null) {
        break missingId;
      }

      id = R.id.icon_group_members;
      AppCompatImageView iconGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupMembers == null) {
        break missingId;
      }

      id = R.id.icon_group_members_toggle;
      AppCompatImageView iconGroupMembersToggle = ViewBindings.findChildViewById(rootView, id);
      if (iconGroupMembersToggle == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value, and a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout parentId = (ConstraintLayout) rootView;

      id = R.id.staff_only;
      AppCompatTextView staffOnly = ViewBindings.findChildViewById(rootView, id);
      if (staffOnly == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemProfileVisibilityBinding((ConstraintLayout) rootView, addressDesc,
          addressHeader, directory, groupLeaders, groupMembers, iconDirectory, iconDirectoryToggle,
          iconGroupLeaders, iconGroupLeadersToggle, iconGroupMembers, iconGroupMembersToggle,
          parentId, staffOnly, viewOne);
    }
    // getResourceName turns the int id into its full resource name; for example, if the first four
    // lookups succeed and groupMembers is absent, id still holds R.id.groupMembers and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
