/*
 * Binds the service_planning_file_item_details layout, exposing a bottom spacer, a file-type icon,
 * an action text for the item name and the root as the container. The inflate methods create the
 * hierarchy and call bind, which resolves three children by id and takes the container from the
 * root. The outcome is either a binding with every field set or an exception naming the first
 * missing child.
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
import com.norrevex.genesisapp.views.ThemedActionTextView;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

/**
 * A view binding class for the service planning file item details layout using the AndroidX View Binding library
 */
public final class ServicePlanningFileItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final Space headerBottomSpace;

  @NonNull
  public final ThemedPrimaryImageView imgFileType;

  /**
   * Set to the root view itself in bind, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ThemedToolbarBackgroundLinearLayout llContainerView;

  @NonNull
  public final ThemedActionTextView txtServiceFlowSongName;

  /**
   * Only bind constructs instances, after each required view has been resolved.
   */
  private ServicePlanningFileItemDetailsBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView, @NonNull Space headerBottomSpace,
      @NonNull ThemedPrimaryImageView imgFileType,
      @NonNull ThemedToolbarBackgroundLinearLayout llContainerView,
      @NonNull ThemedActionTextView txtServiceFlowSongName) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.imgFileType = imgFileType;
    this.llContainerView = llContainerView;
    this.txtServiceFlowSongName = txtServiceFlowSongName;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningFileItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningFileItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The view is attached in the following step, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_planning_file_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningFileItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the single failure path, and id then holds the id whose lookup
    // returned null. For example, with the icon absent, headerBottomSpace resolves, id becomes
    // R.id.imgFileType, and that id is reported.
    missingId: {
      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.imgFileType;
      ThemedPrimaryImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      // The container is the root, so it comes from a cast and cannot fail as a missing view. It
      // would throw ClassCastException if the root had another type.
      ThemedToolbarBackgroundLinearLayout llContainerView = (ThemedToolbarBackgroundLinearLayout) rootView;

      id = R.id.txtServiceFlowSongName;
      ThemedActionTextView txtServiceFlowSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFlowSongName == null) {
        break missingId;
      }

      return new ServicePlanningFileItemDetailsBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          headerBottomSpace, imgFileType, llContainerView, txtServiceFlowSongName);
    }
    // Only a break reaches this point. getResourceName supplies the readable package:type/entry
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
