/*
 * Holds typed references to nine named children of the event layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind looks up each child id under the
 * root in a fixed order, stops at the first one not found and throws with that id's resource name;
 * otherwise it hands every view to the private constructor. The public fields are final and set
 * once, so an instance stays tied to the one view tree it was built from.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedPrimaryImageView;
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;
import com.norrevex.genesisapp.views.ThemedSecondaryImageView;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class FragmentServiceplanningEventBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the concrete
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ThemedSecondaryImageView servicePlanningEventDot;

  /**
   * Shares its class with the root but is a separate child, found by its own id.
   */
  @NonNull
  public final LinearLayoutCompat servicePlanningEventMenuItemsContainer;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningEventRole;

  @NonNull
  public final ThemedPrimaryImageView servicePlanningEventStatusButtonCaret;

  @NonNull
  public final LinearLayoutCompat servicePlanningEventStatusButtonContainer;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningEventStatusButtonText;

  @NonNull
  public final AppCompatImageView servicePlanningEventStatusIcon;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningEventTeam;

  @NonNull
  public final ThemedPrimaryTextView servicePlanningEventTitleLocation;

  private FragmentServiceplanningEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ThemedSecondaryImageView servicePlanningEventDot,
      @NonNull LinearLayoutCompat servicePlanningEventMenuItemsContainer,
      @NonNull ThemedPrimaryTextView servicePlanningEventRole,
      @NonNull ThemedPrimaryImageView servicePlanningEventStatusButtonCaret,
      @NonNull LinearLayoutCompat servicePlanningEventStatusButtonContainer,
      @NonNull ThemedPrimaryTextView servicePlanningEventStatusButtonText,
      @NonNull AppCompatImageView servicePlanningEventStatusIcon,
      @NonNull ThemedSecondaryTextView servicePlanningEventTeam,
      @NonNull ThemedPrimaryTextView servicePlanningEventTitleLocation) {
    this.rootView = rootView;
    this.servicePlanningEventDot = servicePlanningEventDot;
    this.servicePlanningEventMenuItemsContainer = servicePlanningEventMenuItemsContainer;
    this.servicePlanningEventRole = servicePlanningEventRole;
    this.servicePlanningEventStatusButtonCaret = servicePlanningEventStatusButtonCaret;
    this.servicePlanningEventStatusButtonContainer = servicePlanningEventStatusButtonContainer;
    this.servicePlanningEventStatusButtonText = servicePlanningEventStatusButtonText;
    this.servicePlanningEventStatusIcon = servicePlanningEventStatusIcon;
    this.servicePlanningEventTeam = servicePlanningEventTeam;
    this.servicePlanningEventTitleLocation = servicePlanningEventTitleLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Gives the caller the root to attach or return from a fragment; the child fields are views
    // inside this same tree.
    return rootView;
  }

  @NonNull
  public static FragmentServiceplanningEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself, and the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceplanningEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the inflater returns the layout
    // root rather than parent. That keeps bind's cast to LinearLayoutCompat valid.
    View root = inflater.inflate(R.layout.fragment_serviceplanning_event, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceplanningEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookups run in field order. If both the dot and the team view were missing, only the
      // dot's id would be reported, because the first break leaves the block.
      ThemedSecondaryImageView servicePlanningEventDot = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventDot);
      if (servicePlanningEventDot == null) {
        id = R.id.servicePlanningEventDot;
        break missingId;
      }

      LinearLayoutCompat servicePlanningEventMenuItemsContainer = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventMenuItemsContainer);
      if (servicePlanningEventMenuItemsContainer == null) {
        id = R.id.servicePlanningEventMenuItemsContainer;
        break missingId;
      }

      ThemedPrimaryTextView servicePlanningEventRole = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventRole);
      if (servicePlanningEventRole == null) {
        id = R.id.servicePlanningEventRole;
        break missingId;
      }

      ThemedPrimaryImageView servicePlanningEventStatusButtonCaret = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventStatusButtonCaret);
      if (servicePlanningEventStatusButtonCaret == null) {
        id = R.id.servicePlanningEventStatusButtonCaret;
        break missingId;
      }

      LinearLayoutCompat servicePlanningEventStatusButtonContainer = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventStatusButtonContainer);
      if (servicePlanningEventStatusButtonContainer == null) {
        id = R.id.servicePlanningEventStatusButtonContainer;
        break missingId;
      }

      ThemedPrimaryTextView servicePlanningEventStatusButtonText = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventStatusButtonText);
      if (servicePlanningEventStatusButtonText == null) {
        id = R.id.servicePlanningEventStatusButtonText;
        break missingId;
      }

      AppCompatImageView servicePlanningEventStatusIcon = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventStatusIcon);
      if (servicePlanningEventStatusIcon == null) {
        id = R.id.servicePlanningEventStatusIcon;
        break missingId;
      }

      ThemedSecondaryTextView servicePlanningEventTeam = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventTeam);
      if (servicePlanningEventTeam == null) {
        id = R.id.servicePlanningEventTeam;
        break missingId;
      }

      // This is the last check, so reaching the return below means all nine lookups found a view.
      ThemedPrimaryTextView servicePlanningEventTitleLocation = ViewBindings.findChildViewById(rootView, R.id.servicePlanningEventTitleLocation);
      if (servicePlanningEventTitleLocation == null) {
        id = R.id.servicePlanningEventTitleLocation;
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several of them share a type, so
      // swapping two of those would still compile.
      return new FragmentServiceplanningEventBinding((LinearLayoutCompat) rootView,
          servicePlanningEventDot, servicePlanningEventMenuItemsContainer,
          servicePlanningEventRole, servicePlanningEventStatusButtonCaret,
          servicePlanningEventStatusButtonContainer, servicePlanningEventStatusButtonText,
          servicePlanningEventStatusIcon, servicePlanningEventTeam,
          servicePlanningEventTitleLocation);
    }
    // Reached only through a break that has set id. getResourceName turns the int into its
    // package:type/entry name; for example, a missing team view yields a message ending in
    // id/servicePlanningEventTeam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
