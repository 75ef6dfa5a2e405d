/*
 * Binds the service flow row layout to typed fields. Its root is a
 * ThemedToolbarBackgroundLinearLayout, and the fields cover a Space, an arrow image, a
 * LinearLayout, two secondary text views and three primary text views. bind searches below the
 * root for eight children by ID, in the order written, and builds the binding only after all are
 * found; otherwise it throws with the first missing ID's name. The root doubles as
 * llContainerView: it is cast rather than looked up, so getRoot() and llContainerView return the
 * same object. Both inflate overloads end in bind.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class ServicePlanningServiceFlowItemBinding implements ViewBinding {
  @NonNull
  private final com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout rootView;

  @NonNull
  public final Space headerBottomSpace;

  @NonNull
  public final ThemedPrimaryImageView imgArrow;

  @NonNull
  public final com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout llContainerView;

  @NonNull
  public final LinearLayout llSongKey;

  @NonNull
  public final ThemedSecondaryTextView txtEndSongKey;

  @NonNull
  public final ThemedPrimaryTextView txtServiceFlowName;

  @NonNull
  public final ThemedPrimaryTextView txtServiceFlowSongName;

  @NonNull
  public final ThemedPrimaryTextView txtServiceFlowTime;

  @NonNull
  public final ThemedSecondaryTextView txtStartSongKey;

  /**
   * bind passes the same object for rootView and llContainerView, so the two fields always alias.
   */
  private ServicePlanningServiceFlowItemBinding(
      @NonNull com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull Space headerBottomSpace, @NonNull ThemedPrimaryImageView imgArrow,
      @NonNull com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout llContainerView,
      @NonNull LinearLayout llSongKey, @NonNull ThemedSecondaryTextView txtEndSongKey,
      @NonNull ThemedPrimaryTextView txtServiceFlowName,
      @NonNull ThemedPrimaryTextView txtServiceFlowSongName,
      @NonNull ThemedPrimaryTextView txtServiceFlowTime,
      @NonNull ThemedSecondaryTextView txtStartSongKey) {
    this.rootView = rootView;
    this.headerBottomSpace = headerBottomSpace;
    this.imgArrow = imgArrow;
    this.llContainerView = llContainerView;
    this.llSongKey = llSongKey;
    this.txtEndSongKey = txtEndSongKey;
    this.txtServiceFlowName = txtServiceFlowName;
    this.txtServiceFlowSongName = txtServiceFlowSongName;
    this.txtServiceFlowTime = txtServiceFlowTime;
    this.txtStartSongKey = txtStartSongKey;
  }

  @Override
  @NonNull
  public com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningServiceFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningServiceFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind gets the inflated row itself rather than the parent.
    View root = inflater.inflate(R.layout.service_planning_service_flow_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningServiceFlowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ThemedPrimaryImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // No ID lookup: the root itself is the container. A root of another class fails here with
      // ClassCastException instead of the missing-view error, after headerBottomSpace and imgArrow
      // are found and before llSongKey is checked.
      com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout llContainerView = (com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout) rootView;

      id = R.id.llSongKey;
      LinearLayout llSongKey = ViewBindings.findChildViewById(rootView, id);
      if (llSongKey == null) {
        break missingId;
      }

      id = R.id.txtEndSongKey;
      ThemedSecondaryTextView txtEndSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtEndSongKey == null) {
        break missingId;
      }

      id = R.id.txtServiceFlowName;
      ThemedPrimaryTextView txtServiceFlowName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFlowName == null) {
        break missingId;
      }

      id = R.id.txtServiceFlowSongName;
      ThemedPrimaryTextView txtServiceFlowSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFlowSongName == null) {
        break missingId;
      }

      id = R.id.txtServiceFlowTime;
      ThemedPrimaryTextView txtServiceFlowTime = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceFlowTime == null) {
        break missingId;
      }

      id = R.id.txtStartSongKey;
      ThemedSecondaryTextView txtStartSongKey = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSongKey == null) {
        break missingId;
      }

      // llContainerView is passed twice, once as the private root and once as the public container
      // field.
      return new ServicePlanningServiceFlowItemBinding(
          llContainerView,
          headerBottomSpace, imgArrow,
          llContainerView,
          llSongKey, txtEndSongKey, txtServiceFlowName, txtServiceFlowSongName, txtServiceFlowTime,
          txtStartSongKey);
    }
    // Reached only through a break, with id set to the first of the eight IDs not found. For
    // example, id is R.id.llSongKey when the Space and arrow lookups succeed and the third lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
