/*
 * Binds the service-planning list header layout: a compat linear layout holding count and name
 * text views and a Space. inflate creates the tree and hands it to bind. bind resolves the count,
 * name and Space children by id in that order before building the holder. A missing child ends
 * binding with a NullPointerException naming that child's resource, so a built header always has
 * all three references.
 */
package com.norrevex.genesisapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.views.ThemedSecondaryTextView;

public final class ServiceplanningListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningListHeaderCount;

  @NonNull
  public final ThemedSecondaryTextView servicePlanningListHeaderName;

  /**
   * The Space draws nothing, but bind still requires it: if the layout drops this id, binding
   * fails like it would for a missing text view.
   */
  @NonNull
  public final Space servicePlanningListHeaderSpace;

  private ServiceplanningListHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ThemedSecondaryTextView servicePlanningListHeaderCount,
      @NonNull ThemedSecondaryTextView servicePlanningListHeaderName,
      @NonNull Space servicePlanningListHeaderSpace) {
    this.rootView = rootView;
    this.servicePlanningListHeaderCount = servicePlanningListHeaderCount;
    this.servicePlanningListHeaderName = servicePlanningListHeaderName;
    this.servicePlanningListHeaderSpace = servicePlanningListHeaderSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceplanningListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceplanningListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the inflater returning the
    // header root, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.serviceplanning_list_header, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent set to true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceplanningListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.servicePlanningListHeaderCount;
      ThemedSecondaryTextView servicePlanningListHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderCount == null) {
        break missingId;
      }

      id = R.id.servicePlanningListHeaderName;
      ThemedSecondaryTextView servicePlanningListHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderName == null) {
        break missingId;
      }

      id = R.id.servicePlanningListHeaderSpace;
      Space servicePlanningListHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // LinearLayoutCompat.
      return new ServiceplanningListHeaderBinding((LinearLayoutCompat) rootView,
          servicePlanningListHeaderCount, servicePlanningListHeaderName,
          servicePlanningListHeaderSpace);
    }
    // Resolves the id left by the failed check, e.g. id/servicePlanningListHeaderSpace when only
    // the Space is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
