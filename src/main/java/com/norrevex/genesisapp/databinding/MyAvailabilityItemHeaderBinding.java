/*
 * Holds the views of my_availability_item_header, a LinearLayoutCompat row with a Space and two
 * themed text views for a header name and an item count. Both inflate methods end in bind, which
 * resolves the three children by ID in order. bind either builds the binding with all of them or
 * throws, so no field is ever null.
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

public final class MyAvailabilityItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Space servicePlanningListHeaderSpace;

  @NonNull
  public final ThemedSecondaryTextView txtHeaderName;

  @NonNull
  public final ThemedSecondaryTextView txtItemCount;

  private MyAvailabilityItemHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Space servicePlanningListHeaderSpace, @NonNull ThemedSecondaryTextView txtHeaderName,
      @NonNull ThemedSecondaryTextView txtItemCount) {
    this.rootView = rootView;
    this.servicePlanningListHeaderSpace = servicePlanningListHeaderSpace;
    this.txtHeaderName = txtHeaderName;
    this.txtItemCount = txtItemCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAvailabilityItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAvailabilityItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_availability_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAvailabilityItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that child. The first absent one among
    // servicePlanningListHeaderSpace, txtHeaderName and txtItemCount is the one reported.
    missingId: {
      id = R.id.servicePlanningListHeaderSpace;
      // The lookup casts its result without a check, so a view with this ID that is not the
      // imported androidx.legacy Space fails with ClassCastException at this assignment.
      Space servicePlanningListHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (servicePlanningListHeaderSpace == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      ThemedSecondaryTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txtItemCount;
      ThemedSecondaryTextView txtItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      return new MyAvailabilityItemHeaderBinding((LinearLayoutCompat) rootView,
          servicePlanningListHeaderSpace, txtHeaderName, txtItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
