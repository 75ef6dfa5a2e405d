/*
 * Binds the service_planning_assignment_details_item layout: a bottom spacer, a profile avatar, a
 * service status image, a role name and an assignee name, with the root doubling as the container.
 * The inflate methods inflate the layout and pass its root to bind, which resolves five children
 * by id in declaration order. The first child not found ends the lookup and raises an exception
 * naming that id. Otherwise every field is filled, so callers can use any field without null
 * checks.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the service planning assignment details item layout using the AndroidX View Binding library
 */
public final class ServicePlanningAssignmentDetailsItemBinding implements ViewBinding {
  /**
   * The root must be a ThemedToolbarBackgroundLinearLayout, because bind casts to that type both
   * here and for llContainerView.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final Space headerBottomSpace;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final CircleImageView imgServiceStatus;

  /**
   * Not looked up: bind assigns the root view here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ThemedToolbarBackgroundLinearLayout llContainerView;

  @NonNull
  public final ThemedSecondaryTextView txtAssignmentUserName;

  @NonNull
  public final ThemedPrimaryTextView txtRoleName;

  /**
   * Private constructor, reached only from bind after all five lookups and the root cast have
   * succeeded.
   */
  private ServicePlanningAssignmentDetailsItemBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView, @NonNull Space headerBottomSpace,
      @NonNull CircleImageView imgProfileAvatar, @NonNull CircleImageView imgServiceStatus,
      @NonNull ThemedToolbarBackgroundLinearLayout llContainerView,
      @NonNull ThemedSecondaryTextView txtAssignmentUserName,
      @NonNull ThemedPrimaryTextView txtRoleName) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.imgProfileAvatar = imgProfileAvatar;
    this.imgServiceStatus = imgServiceStatus;
    this.llContainerView = llContainerView;
    this.txtAssignmentUserName = txtAssignmentUserName;
    this.txtRoleName = txtRoleName;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningAssignmentDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningAssignmentDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters. Attachment is done separately
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_planning_assignment_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningAssignmentDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one so that a break leaves
    // it on the missing view. For example, if imgServiceStatus is absent, the first two lookups
    // pass, id becomes R.id.imgServiceStatus, and the message names that id.
    missingId: {
      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.imgProfileAvatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.imgServiceStatus;
      CircleImageView imgServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceStatus == null) {
        break missingId;
      }

      // The container is the root, so it comes from a cast rather than a search and is never
      // reported missing. A root of the wrong type fails here with ClassCastException.
      ThemedToolbarBackgroundLinearLayout llContainerView = (ThemedToolbarBackgroundLinearLayout) rootView;

      id = R.id.txtAssignmentUserName;
      ThemedSecondaryTextView txtAssignmentUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtAssignmentUserName == null) {
        break missingId;
      }

      id = R.id.txtRoleName;
      ThemedPrimaryTextView txtRoleName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleName == null) {
        break missingId;
      }

      return new ServicePlanningAssignmentDetailsItemBinding(
          (ThemedToolbarBackgroundLinearLayout) rootView, headerBottomSpace, imgProfileAvatar,
          imgServiceStatus, llContainerView, txtAssignmentUserName, txtRoleName);
    }
    // Runs only after a break, since the success path returns inside the block. getResourceName
    // converts id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
