/*
 * Binds the service_file_detail_header layout, exposing its bottom spacer, its header title text
 * and the root container through typed fields. The inflate methods create the view hierarchy and
 * pass its root to bind. bind checks two children by id and takes the container from the root
 * itself, returning a fully populated binding or throwing on the first child that is missing.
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
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

/**
 * A view binding class for the service file detail header layout using the AndroidX View Binding library
 */
public final class ServiceFileDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final Space headerBottomSpace;

  @NonNull
  public final ThemedToolbarBackgroundLinearLayout llContainerView;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningListHeaderName;

  /**
   * Only bind calls this, once every required child has been found.
   */
  private ServiceFileDetailHeaderBinding(
      @NonNull ThemedToolbarBackgroundLinearLayout rootView, @NonNull Space headerBottomSpace,
      @NonNull ThemedToolbarBackgroundLinearLayout llContainerView,
      @NonNull ThemedPrimaryTextView servicePlanningListHeaderName) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.llContainerView = llContainerView;
    this.servicePlanningListHeaderName = servicePlanningListHeaderName;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFileDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. Attaching happens in the next step,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_file_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFileDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block early, and id then holds the id that was not found, for
    // the message built after the block.
    missingId: {
      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by a cast rather than a lookup and
      // cannot be reported as missing.
      ThemedToolbarBackgroundLinearLayout llContainerView = (ThemedToolbarBackgroundLinearLayout) rootView;

      id = R.id.servicePlanningListHeaderName;
      ThemedPrimaryTextView servicePlanningListHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderName == null) {
        break missingId;
      }

      // The same root object fills both rootView and llContainerView, so getRoot() and
      // llContainerView always refer to one view.
      return new ServiceFileDetailHeaderBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          headerBottomSpace, llContainerView, servicePlanningListHeaderName);
    }
    // Reached only through a break, because success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
