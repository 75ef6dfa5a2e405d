/*
 * Binds the views of the people_group_detail_cell_header layout to typed fields. inflate builds
 * the tree and passes its root to bind, which fetches twelve required children by id in a fixed
 * order. If all of them exist, bind hands them with the root to the private constructor; the first
 * absent view ends the lookups and is reported by resource name in a NullPointerException. The
 * root must be a ConstraintLayout, and it is stored both as rootView and as scrollableBody.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.norrevex.genesisapp.R;

public final class PeopleGroupDetailCellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupLocation;

  /**
   * Typed only as View, so just base View operations are available without a cast; the same holds
   * for groupMemberCountBorder and groupTimeBorder.
   */
  @NonNull
  public final View groupLocationBorder;

  @NonNull
  public final ImageView groupLocationIcon;

  @NonNull
  public final TextView groupMemberCount;

  @NonNull
  public final View groupMemberCountBorder;

  @NonNull
  public final TextView groupTime;

  @NonNull
  public final View groupTimeBorder;

  @NonNull
  public final TextView groupTitle;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing, yet it
   * is still required, so a layout without it fails in bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The binding only stores the MapView and makes no calls on it, so any map lifecycle forwarding
   * or setup is left to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Not a child view: bind sets this to the root itself, so it and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout scrollableBody;

  private PeopleGroupDetailCellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupDescription, @NonNull TextView groupLocation,
      @NonNull View groupLocationBorder, @NonNull ImageView groupLocationIcon,
      @NonNull TextView groupMemberCount, @NonNull View groupMemberCountBorder,
      @NonNull TextView groupTime, @NonNull View groupTimeBorder, @NonNull TextView groupTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull MapView mapView,
      @NonNull ConstraintLayout scrollableBody) {
    this.rootView = rootView;
    this.groupDescription = groupDescription;
    this.groupLocation = groupLocation;
    this.groupLocationBorder = groupLocationBorder;
    this.groupLocationIcon = groupLocationIcon;
    this.groupMemberCount = groupMemberCount;
    this.groupMemberCountBorder = groupMemberCountBorder;
    this.groupTime = groupTime;
    this.groupTimeBorder = groupTimeBorder;
    this.groupTitle = groupTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mapView = mapView;
    this.scrollableBody = scrollableBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleGroupDetailCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleGroupDetailCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the manual addView runs only for
    // attachToParent true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.people_group_detail_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleGroupDetailCellHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Every lookup assigns id before searching and breaks out on null. The statements after this
    // block are reached only on a missing view, with id holding the first one absent in lookup
    // order; for example, a layout lacking groupTime and mapView reports groupTime.
    missingId: {
      id = R.id.groupDescription;
      TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupLocation;
      TextView groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.groupLocationBorder;
      View groupLocationBorder = ViewBindings.findChildViewById(rootView, id);
      if (groupLocationBorder == null) {
        break missingId;
      }

      id = R.id.groupLocationIcon;
      ImageView groupLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupLocationIcon == null) {
        break missingId;
      }

      id = R.id.groupMemberCount;
      TextView groupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCount == null) {
        break missingId;
      }

      id = R.id.groupMemberCountBorder;
      View groupMemberCountBorder = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCountBorder == null) {
        break missingId;
      }

      id = R.id.groupTime;
      TextView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.groupTimeBorder;
      View groupTimeBorder = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeBorder == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.mapView;
      // This is the final lookup, so getting past it means all twelve children were found.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout scrollableBody = (ConstraintLayout) rootView;

      return new PeopleGroupDetailCellHeaderBinding((ConstraintLayout) rootView, groupDescription,
          groupLocation, groupLocationBorder, groupLocationIcon, groupMemberCount,
          groupMemberCountBorder, groupTime, groupTimeBorder, groupTitle, guidelineLeft,
          guidelineRight, mapView, scrollableBody);
    }
    // Resolves the numeric id to a readable resource name, ending for example in id/mapView, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
