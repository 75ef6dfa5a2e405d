/*
 * Wraps one service-planning list item row, exposing thirteen required child views of text, image,
 * button and Space types under a toolbar-background linear layout root. inflate builds the row
 * from its layout and passes the root to bind. bind finds each child by id in alphabetical field
 * order and stops at the first one it cannot find, throwing with that view's resource name. A
 * holder is only created once all thirteen are found, so callers can use every field without null
 * checks.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedActionButton;
import com.norrevex.genesisapp.views.ThemedPrimaryMaterialOutlineButton;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryImageView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;
import com.norrevex.genesisapp.views.ThemedToolbarBackgroundLinearLayout;

public final class ServiceplanningListItemBinding implements ViewBinding {
  /**
   * The bind argument cast to ThemedToolbarBackgroundLinearLayout, and getRoot returns it.
   */
  @NonNull
  private final ThemedToolbarBackgroundLinearLayout rootView;

  /**
   * Typed as ThemedActionButton, unlike the decline and tentative buttons. If the layout element
   * under this id has another type, bind fails with ClassCastException at the assignment rather
   * than getting null.
   */
  @NonNull
  public final ThemedActionButton servicePlanningItemAccept;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningItemAt;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningItemDate;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton servicePlanningItemDecline;

  @NonNull
  public final ThemedSecondaryImageView servicePlanningItemDot;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningItemLocation;

  @NonNull
  public final ThemedSecondaryImageView servicePlanningItemLocationIcon;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningItemRole;

  /**
   * The only plain AppCompatImageView here. The other two icons are ThemedSecondaryImageView, so
   * code that sets its image does not go through the themed type.
   */
  @NonNull
  public final AppCompatImageView servicePlanningItemStatusIcon;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningItemTeam;

  @NonNull
  public final ThemedPrimaryMaterialOutlineButton servicePlanningItemTentative;

  @NonNull
  public final Space servicePlanningItemTentativeSpace;

  /**
   * Looked up with R.id.servicePlanningTime rather than an Item-prefixed id, so renaming one means
   * renaming the other together with the layout.
   */
  @NonNull
  public final ThemedPrimaryTextView servicePlanningTime;

  /**
   * Arguments follow the alphabetical order of the lookups in bind. Several share a type (three
   * ThemedPrimaryTextView, three ThemedSecondaryTextView, two ThemedSecondaryImageView, two
   * outline buttons), so swapping two of them still compiles but wires views to the wrong fields.
   */
  private ServiceplanningListItemBinding(@NonNull ThemedToolbarBackgroundLinearLayout rootView,
      @NonNull ThemedActionButton servicePlanningItemAccept,
      @NonNull ThemedSecondaryTextView servicePlanningItemAt,
      @NonNull ThemedPrimaryTextView servicePlanningItemDate,
      @NonNull ThemedPrimaryMaterialOutlineButton servicePlanningItemDecline,
      @NonNull ThemedSecondaryImageView servicePlanningItemDot,
      @NonNull ThemedSecondaryTextView servicePlanningItemLocation,
      @NonNull ThemedSecondaryImageView servicePlanningItemLocationIcon,
      @NonNull ThemedPrimaryTextView servicePlanningItemRole,
      @NonNull AppCompatImageView servicePlanningItemStatusIcon,
      @NonNull ThemedSecondaryTextView servicePlanningItemTeam,
      @NonNull ThemedPrimaryMaterialOutlineButton servicePlanningItemTentative,
      @NonNull Space servicePlanningItemTentativeSpace,
      @NonNull ThemedPrimaryTextView servicePlanningTime) {
    this.rootView = rootView;
    this.servicePlanningItemAccept = servicePlanningItemAccept;
    this.servicePlanningItemAt = servicePlanningItemAt;
    this.servicePlanningItemDate = servicePlanningItemDate;
    this.servicePlanningItemDecline = servicePlanningItemDecline;
    this.servicePlanningItemDot = servicePlanningItemDot;
    this.servicePlanningItemLocation = servicePlanningItemLocation;
    this.servicePlanningItemLocationIcon = servicePlanningItemLocationIcon;
    this.servicePlanningItemRole = servicePlanningItemRole;
    this.servicePlanningItemStatusIcon = servicePlanningItemStatusIcon;
    this.servicePlanningItemTeam = servicePlanningItemTeam;
    this.servicePlanningItemTentative = servicePlanningItemTentative;
    this.servicePlanningItemTentativeSpace = servicePlanningItemTentativeSpace;
    this.servicePlanningTime = servicePlanningTime;
  }

  @Override
  @NonNull
  public ThemedToolbarBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned row is detached and has no
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent instead of the row. Passing false and
    // adding by hand keeps the row as the root given to bind.
    View root = inflater.inflate(R.layout.serviceplanning_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each of the thirteen steps writes id before its lookup. A break therefore leaves exactly
      // the failing id behind for the message.
      id = R.id.servicePlanningItemAccept;
      ThemedActionButton servicePlanningItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemAccept == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemAt;
      ThemedSecondaryTextView servicePlanningItemAt = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemAt == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemDate;
      ThemedPrimaryTextView servicePlanningItemDate = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemDate == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemDecline;
      // findChildViewById is generic, so the cast to the outline button type happens at this
      // assignment. A view of another type here throws ClassCastException, not the missing-view
      // exception.
      ThemedPrimaryMaterialOutlineButton servicePlanningItemDecline = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemDecline == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemDot;
      ThemedSecondaryImageView servicePlanningItemDot = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemDot == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemLocation;
      ThemedSecondaryTextView servicePlanningItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemLocation == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemLocationIcon;
      ThemedSecondaryImageView servicePlanningItemLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemLocationIcon == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemRole;
      ThemedPrimaryTextView servicePlanningItemRole = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemRole == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemStatusIcon;
      AppCompatImageView servicePlanningItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemTeam;
      ThemedSecondaryTextView servicePlanningItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemTeam == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemTentative;
      ThemedPrimaryMaterialOutlineButton servicePlanningItemTentative = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemTentative == null) {
        break missingId;
      }

      id = R.id.servicePlanningItemTentativeSpace;
      // The spacer is required just like the buttons. A layout variant without it cannot be bound
      // by this class.
      Space servicePlanningItemTentativeSpace = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningItemTentativeSpace == null) {
        break missingId;
      }

      id = R.id.servicePlanningTime;
      ThemedPrimaryTextView servicePlanningTime = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningTime == null) {
        break missingId;
      }

      // Reached only after all thirteen children resolve. The root cast can still throw
      // ClassCastException if the root is another layout type.
      return new ServiceplanningListItemBinding((ThemedToolbarBackgroundLinearLayout) rootView,
          servicePlanningItemAccept, servicePlanningItemAt, servicePlanningItemDate,
          servicePlanningItemDecline, servicePlanningItemDot, servicePlanningItemLocation,
          servicePlanningItemLocationIcon, servicePlanningItemRole, servicePlanningItemStatusIcon,
          servicePlanningItemTeam, servicePlanningItemTentative, servicePlanningItemTentativeSpace,
          servicePlanningTime);
    }
    // If, say, only the status icon is missing, id is R.id.servicePlanningItemStatusIcon and the
    // message ends in id/servicePlanningItemStatusIcon. The checks before it have passed, and the
    // ones after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
