/*
 * Binds the service flow header layout to typed fields: a LinearLayoutCompat root holding a
 * divider, two Space views and an event-name text view. inflate builds the view tree and hands it
 * to bind. bind looks up the four children by ID in a fixed order and constructs the binding only
 * when all of them are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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
import com.norrevex.genesisapp.views.ThemedPrimaryTextView;

public final class ServicePlanningServiceFlowHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Space headerBottomSpace;

  @NonNull
  public final Space headerTopSpace;

  @NonNull
  public final ThemedPrimaryTextView txtEventName;

  private ServicePlanningServiceFlowHeaderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dividerView, @NonNull Space headerBottomSpace, @NonNull Space headerTopSpace,
      @NonNull ThemedPrimaryTextView txtEventName) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.headerBottomSpace = headerBottomSpace;
    this.headerTopSpace = headerTopSpace;
    this.txtEventName = txtEventName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePlanningServiceFlowHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePlanningServiceFlowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. Attaching afterwards means bind
    // always receives the inflated root rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.service_planning_service_flow_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePlanningServiceFlowHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup breaks out on null, which skips the constructor and lands on the
    // throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.headerBottomSpace;
      Space headerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomSpace == null) {
        break missingId;
      }

      id = R.id.headerTopSpace;
      Space headerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerTopSpace == null) {
        break missingId;
      }

      id = R.id.txtEventName;
      ThemedPrimaryTextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat and is reached only after all
      // four children are found.
      return new ServicePlanningServiceFlowHeaderItemBinding((LinearLayoutCompat) rootView,
          dividerView, headerBottomSpace, headerTopSpace, txtEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
